package com.dorvolor.rider.modules._rider.task.model;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

/**
 * All calls are asynchronous and return nothing. Results arrive through the callback object, and
 * only when the server returns a non-null body. The store number for delivery lists is not a
 * parameter here. The implementation reads it from the current user session.
 */
public interface TaskApi {

    /**
     * 拣货检查接口
     */
    void checkPicking(String id, BaseInterfaceObject o);

    /**
     * 获取任务详情
     */
    void getTaskDetails2(String id, BaseInterfaceObject o);

    /**
     * 接单接口
     */
    void confirmTake(String id, BaseInterfaceObject o);

    /**
     * 取消任务接口
     */
    void cancelTask2(String id, BaseInterfaceObject o);

    /**
     * 确认取货中接口
     */
    void startPicking2(String id, BaseInterfaceObject o);

    /**
     * 完成分拣接口
     */
    void completePicking2(String id, BaseInterfaceObject o);

    /**
     * 门店自提
     */
    void markSelfCollected(String id, BaseInterfaceObject o);

    //接单
    void takeTask2(String id, double longitude, double latitude, BaseInterfaceObject o);

    /**
     * 根据条件返回配送任务列表
     *
     * @param type     返回的任务类型
     * @param page     页码
     * @param pageSize 每页大小
     */
    void loadDeliveryOrders(Integer type, String date, Integer status, String keyword, int page, int pageSize, BaseInterfaceObject o);

    /**
     * 确认配送任务
     *
     * @param orderId       配送任务id
     * @param code          唯一验证码
     * @param longitude     经度
     * @param latitude      纬度
     * @param correctImages 正确照片
     * @param wrongImages   错误照片
     */
    void confirmDeliveryTask2(String orderId, String code, double longitude, double latitude, String correctImages, String wrongImages, BaseInterfaceObject o);

    /**
     * 根据订单id查询退款的订单
     */
    void loadRefundOrderDetail(String orderId, BaseInterfaceList o);

    /**
     * 配送异常任务汇报
     *
     * @param orderId 配送任务id
     * @param reason  异常原因
     */
    void reportDeliveryError(String orderId, Integer reason, BaseInterfaceObject o);

}
