/*
 * Marker contract for the browse record presenter; it adds nothing to ExtendedViewCallback.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.base.ExtendedViewCallback;

public interface SolitaireBrowseRecordPresenterContract extends ExtendedViewCallback {
}
