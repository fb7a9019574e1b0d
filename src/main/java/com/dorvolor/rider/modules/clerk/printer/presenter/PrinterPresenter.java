package com.dorvolor.rider.modules.clerk.printer.presenter;

/**
 * Loads the printer and reports it to the printer screen.
 */
public interface PrinterPresenter {
    void loadPrinter();
}
