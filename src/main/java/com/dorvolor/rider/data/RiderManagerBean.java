/*
 * Holds order counters for one rider together with that rider's name, id, phone, coordinates and
 * store. Each counter is a plain int and every other field a String, each with one getter and one
 * setter and no logic, so the counts are stored as received and never cross-checked.
 */
package com.dorvolor.rider.data;

public class RiderManagerBean {

    /**
     * cancel : 0
     * cancleQuantity : 0
     * delivering : 0
     * deliveryedQuantity : 0
     * deliveryingQuantity : 0
     * finish : 0
     * horseman : 示例骑手
     * horsemanId : 17
     * latitude :
     * longitude :
     * normal : 0
     * normalQuantity : 0
     * overTime : 0
     * overtimeQuantity : 0
     * refund : 0
     * refundQuantity : 0
     * serviceCancel : 0
     * storeName :
     * storeNo :
     * success : 0
     * telPhone : 10000000000
     * timeOut : 0
     * total : 0
     * unpick : 0
     * untake : 0
     * waitQuantity : 0
     */

    private int cancel;
    /**
     * Cancel, normal, overtime and refund each have a plain counter and a Quantity counter held as
     * separate ints; setting one leaves its partner unchanged.
     */
    private int cancleQuantity;
    private int delivering;
    private int deliveryedQuantity;
    private int deliveryingQuantity;
    private int finish;
    private String horseman;
    /**
     * Kept as text even though the example value is numeric, so ids compare as strings, e.g.
     * "17".equals(getHorsemanId()), not as numbers.
     */
    private String horsemanId;
    /**
     * Coordinates are strings; numeric use needs parsing, e.g. Double.parseDouble, which throws
     * NumberFormatException on text that is not a number.
     */
    private String latitude;
    private String longitude;
    private int normal;
    private int normalQuantity;
    /**
     * overTime, overtimeQuantity and timeOut are three independent fields with no link in code.
     */
    private int overTime;
    private int overtimeQuantity;
    private int refund;
    private int refundQuantity;
    /**
     * serviceCancel is kept apart from cancel and cancleQuantity; nothing adds it into either.
     */
    private int serviceCancel;
    /**
     * storeName and storeNo are set independently; the class does not look one up from the other.
     */
    private String storeName;
    private String storeNo;
    private int success;
    /**
     * Text keeps leading zeros and avoids int overflow: an 11-digit number such as 10000000000
     * exceeds Integer.MAX_VALUE, 2147483647.
     */
    private String telPhone;
    private int timeOut;
    /**
     * Set on its own; nothing here adds up the other counters, so a total of 5 beside counts of 2
     * and 1 is kept as given without any check.
     */
    private int total;
    private int unpick;
    private int untake;
    private int waitQuantity;

    public int getCancel() {
        return cancel;
    }

    public int getCancleQuantity() {
        return cancleQuantity;
    }

    public int getDelivering() {
        return delivering;
    }

    public int getDeliveryedQuantity() {
        return deliveryedQuantity;
    }

    public int getDeliveryingQuantity() {
        return deliveryingQuantity;
    }

    public int getFinish() {
        return finish;
    }

    public String getHorseman() {
        return horseman;
    }

    public String getHorsemanId() {
        return horsemanId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getNormal() {
        return normal;
    }

    public int getNormalQuantity() {
        return normalQuantity;
    }

    public int getOverTime() {
        return overTime;
    }

    public int getOvertimeQuantity() {
        return overtimeQuantity;
    }

    public int getRefund() {
        return refund;
    }

    public int getRefundQuantity() {
        return refundQuantity;
    }

    public int getServiceCancel() {
        return serviceCancel;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public int getSuccess() {
        return success;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getTotal() {
        return total;
    }

    public int getUnpick() {
        return unpick;
    }

    public int getUntake() {
        return untake;
    }

    /**
     * Reads 0 both for a real zero and when the field was never set, as with every int counter
     * here.
     */
    public int getWaitQuantity() {
        return waitQuantity;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setCancleQuantity(int cancleQuantity) {
        this.cancleQuantity = cancleQuantity;
    }

    public void setDelivering(int delivering) {
        this.delivering = delivering;
    }

    public void setDeliveryedQuantity(int deliveryedQuantity) {
        this.deliveryedQuantity = deliveryedQuantity;
    }

    public void setDeliveryingQuantity(int deliveryingQuantity) {
        this.deliveryingQuantity = deliveryingQuantity;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setHorseman(String horseman) {
        this.horseman = horseman;
    }

    public void setHorsemanId(String horsemanId) {
        this.horsemanId = horsemanId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setNormalQuantity(int normalQuantity) {
        this.normalQuantity = normalQuantity;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setOvertimeQuantity(int overtimeQuantity) {
        this.overtimeQuantity = overtimeQuantity;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public void setRefundQuantity(int refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public void setServiceCancel(int serviceCancel) {
        this.serviceCancel = serviceCancel;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Accepts negative values as well, since no setter here checks its argument.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnpick(int unpick) {
        this.unpick = unpick;
    }

    public void setUntake(int untake) {
        this.untake = untake;
    }

    public void setWaitQuantity(int waitQuantity) {
        this.waitQuantity = waitQuantity;
    }
}
