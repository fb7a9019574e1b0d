/*
 * Buy record presenter contract: look up a receiver phone by list position and load a title text.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface SolitaireBuyRecordPresenterContract extends ExtendedViewCallback {

    String getReceiverPhone3(int position);

    void loadTitle();

}
