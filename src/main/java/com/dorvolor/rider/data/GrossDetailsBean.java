/*
 * Holds a dated series of amounts with its startDate, endDate and an int range, all stored
 * independently. Nothing here checks that list entries fall between the two dates or that range
 * matches the size of the list.
 */
package com.dorvolor.rider.data;

import java.io.Serializable;
import java.util.List;

public class GrossDetailsBean implements Serializable {
    private String endDate;
    private List<ListBean> list;
    private int range;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getRange() {
        return range;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public static class ListBean implements Serializable{
        /**
         * amount is a String here, so sums need parsing first; for example,
         * Double.parseDouble("12.5") gives 12.5, and text that is not a number throws
         * NumberFormatException.
         */
        private String amount;
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
