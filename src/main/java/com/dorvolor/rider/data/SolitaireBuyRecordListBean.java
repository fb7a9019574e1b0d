/*
 * Holds one page of buy records for an activity. The top-level fields describe the activity and
 * the paging, and socialEnrollAppVOS lists enrollment entries, each of which lists its products as
 * EnrollProductVosBean rows. The data nests three levels deep, and every level is a plain
 * getter/setter bean with no logic, so values come back exactly as set. Lists are null until set
 * and are stored and returned by reference.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class SolitaireBuyRecordListBean {

    private int activityId;
    private String deliverTime;
    private String endTime;
    /**
     * pageNum and totalElements are independent ints; nothing checks that the list size fits the
     * total or that pageNum is in range.
     */
    private int pageNum;
    private String startTime;
    private String title;
    private int totalElements;
    /**
     * Null until set; the same list object that was passed in is returned, so changes made through
     * it show up here.
     */
    private List<SocialEnrollAppVOSBean> socialEnrollAppVOS;

    public int getActivityId() {
        return activityId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public List<SocialEnrollAppVOSBean> getSocialEnrollAppVOS() {
        return socialEnrollAppVOS;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setSocialEnrollAppVOS(List<SocialEnrollAppVOSBean> socialEnrollAppVOS) {
        this.socialEnrollAppVOS = socialEnrollAppVOS;
    }

    /**
     * Static nested so entries can be created on their own; its activityId is stored apart from
     * the outer one, and nothing keeps the two equal.
     */
    public static class SocialEnrollAppVOSBean {

        private int activityId;
        private int enrollId;
        /**
         * number is kept as a String, so leading zeros or non-digit characters survive as given.
         */
        private String number;
        private String receiverName;
        private String receiverPhone;
        /**
         * An int status, which defaults to 0 when never set.
         */
        private int status;
        private List<EnrollProductVosBean> enrollProductVos;

        public int getActivityId() {
            return activityId;
        }

        public int getEnrollId() {
            return enrollId;
        }

        public String getNumber() {
            return number;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public int getStatus() {
            return status;
        }

        public List<EnrollProductVosBean> getEnrollProductVos() {
            return enrollProductVos;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setEnrollId(int enrollId) {
            this.enrollId = enrollId;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setEnrollProductVos(List<EnrollProductVosBean> enrollProductVos) {
            this.enrollProductVos = enrollProductVos;
        }

        /**
         * One product line of an enrollment; num is an int count and price is a double.
         */
        public static class EnrollProductVosBean {

            private String image;
            private int num;
            /**
             * No total is computed here: with num 3 and price 2.5, num * price is 7.5, evaluated
             * in double because price is a double.
             */
            private double price;
            private String productName;

            public String getImage() {
                return image;
            }

            public int getNum() {
                return num;
            }

            public double getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
