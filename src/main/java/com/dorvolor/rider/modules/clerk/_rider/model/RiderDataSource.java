/*
 * Contract for loading rider lists and details and for changing a rider's status. Each method
 * starts a request and hands its result to the given listener instead of returning it.
 */
package com.dorvolor.rider.modules.clerk._rider.model;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface RiderDataSource {

    void loadRiderList(String keywords, BaseInterfaceList listener);

    void loadRiderDetail(int id, BaseInterfaceObject listener);

    void loadLeaderRiders(Integer status, String keywords, BaseInterfaceList listener);

    void loadLeaderRiderDetails(Integer id, Integer status, BaseInterfaceObject listener);

    void changeRiderStatus(int id, Integer status,Integer leave, String rejectReason, BaseInterfaceObject listener);

}
