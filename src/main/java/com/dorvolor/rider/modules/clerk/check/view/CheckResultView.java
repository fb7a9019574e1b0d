/*
 * Screen contract for outcomes that are either success or an error.
 */
package com.dorvolor.rider.modules.clerk.check.view;

public interface CheckResultView {
    void showError(Throwable e);
    void showSuccess();
}
