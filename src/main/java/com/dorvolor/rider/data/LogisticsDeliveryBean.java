/*
 * Holds a position as latitude and longitude strings, plus a list of LogisticsBean entries. Each
 * entry has its own coordinates, warehouse, car number, times and an int mark. Values are stored
 * and returned as given, and no coordinate is parsed or checked here.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class LogisticsDeliveryBean {

    /**
     * Coordinates are strings, so map or distance code must parse them; for example,
     * Double.parseDouble on "30.5" gives 30.5, and text that is not a number throws
     * NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private List<LogisticsBean> logistics;

    public String getLatitude() {
        return latitude;
    }

    public List<LogisticsBean> getLogistics() {
        return logistics;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLogistics(List<LogisticsBean> logistics) {
        this.logistics = logistics;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing LogisticsDeliveryBean and
     * must be created as outer.new LogisticsBean(). Its latitude and longitude fields hide the
     * outer ones, so inside its methods those names refer to the entry's own coordinates.
     */
    public class LogisticsBean {
        private String arriveTime;
        private String carNumber;
        private String latitude;
        private String longitude;
        /**
         * mark is an int that reads 0 when unset, so an unset mark cannot be told apart from a
         * real 0.
         */
        private int mark;
        private String updateTime;
        private String warehouseName;
        private String warehouseNo;

        public String getArriveTime() {
            return arriveTime;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getMark() {
            return mark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWarehouseNo() {
            return warehouseNo;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public void setWarehouseNo(String warehouseNo) {
            this.warehouseNo = warehouseNo;
        }
    }
}
