package com.dorvolor.rider.modules._rider.setting.presenter;

/**
 * PresenterMarker
 * 标记接口
 */

public interface PresenterMarker {
}
