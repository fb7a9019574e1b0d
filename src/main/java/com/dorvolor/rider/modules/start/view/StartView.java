/*
 * Declares no methods; LoginPresenterImpl constructors accept one as an argument.
 */
package com.dorvolor.rider.modules.start.view;

public interface StartView {
}
