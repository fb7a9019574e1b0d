/*
 * Single-method listener that receives a PrinterBean once printing for it is reported.
 */
package com.dorvolor.rider.modules.clerk.printer.callback;

import com.dorvolor.rider.data.PrinterBean;

public interface PrinterCallback {
    void onPrinted(PrinterBean printerBean);
}
