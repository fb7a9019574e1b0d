/*
 * Contract for the rider screen's two asynchronous fetches, which deliver their results through
 * callbacks rather than return values.
 */
package com.dorvolor.rider.modules._rider.manage.model;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface RiderDataCallback {

    void fetchMessages(BaseInterfaceList callBack);

    void fetchManager(BaseInterfaceObject callBack);
}
