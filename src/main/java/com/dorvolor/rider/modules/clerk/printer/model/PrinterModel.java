package com.dorvolor.rider.modules.clerk.printer.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

/**
 * Fetches the current store's printer and reports it to a listener.
 */
public interface PrinterModel {
    void fetchPrinter(BaseInterfaceObject listener);
}
