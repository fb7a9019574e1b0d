/*
 * Presenter contract for rider management, covering list loading, rider and leader detail lookup,
 * and status changes with leave and rejection reason arguments.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

public interface RiderManagePresenter {

    void loadRiderList(String keywords);

    void getRiderDetails(int id);

    void getRiderLeaderRider(Integer status, String keyword);

    void getRiderLeaderRiderDetails(Integer id, Integer status);

    void changeRiderStatus(int riderId, Integer status,Integer leave, String rejectReason);
}
