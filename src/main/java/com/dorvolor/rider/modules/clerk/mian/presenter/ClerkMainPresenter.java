package com.dorvolor.rider.modules.clerk.mian.presenter;

import com.dorvolor.rider.base.ViewCallback;

/**
 * 店员App
 *
 */
public interface ClerkMainPresenter  extends  ViewCallback{
}
