/*
 * Declares the task operations a screen can request: picking, cancelling, taking, loading,
 * confirming delivery, reporting errors and looking up refunds. Methods return nothing, so any
 * result must come back through some other channel.
 */
package com.dorvolor.rider.modules._rider.task.presenter;

/**
 * 任务相关用户操作接口
 */
public interface TaskActions {
    //确认取货
    void completePicking(String id);

    //取消任务
    void cancelTask(String id);

    //接单
    void takeTask(String id, double longitude, double latitude);

    void loadTasks(Integer status, Integer type, String keyword, int page, int pageSize);//加载配送任务

    void confirmDelivery(String orderId, String code, double longitude, double latitude,
                         String correctImages, String wrongImages);      //确认配送完成

    void reportDeliveryError(String orderId, Integer reason);//提交配送异常

    void findRefundOrderDetail(String orderId);//查询退款订单

    void getTaskDetails(String id);

    /**
     * Same parameters as loadTasks plus an explicit date string.
     */
    void loadTasksByFilter(Integer status, String date, Integer type, String keyword, int page, int pageSize);
}
