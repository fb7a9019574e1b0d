/*
 * Holds two series of dated amounts, list7 and list30, each with its own double, top7 or top30.
 * The lists and the tops are stored independently, and nothing here derives a top from its list's
 * amounts.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class DaliyLineBean {
    private List<ListBean> list30;
    private List<ListBean> list7;
    private double top30;
    private double top7;

    public List<ListBean> getList30() {
        return list30;
    }

    public List<ListBean> getList7() {
        return list7;
    }

    public double getTop30() {
        return top30;
    }

    public double getTop7() {
        return top7;
    }

    public void setList30(List<ListBean> list30) {
        this.list30 = list30;
    }

    public void setList7(List<ListBean> list7) {
        this.list7 = list7;
    }

    public void setTop30(double top30) {
        this.top30 = top30;
    }

    public void setTop7(double top7) {
        this.top7 = top7;
    }

    /**
     * One point of a series: a double amount with its date kept as unparsed text, so any sorting
     * or range checks on dates happen in the caller.
     */
    public static class ListBean {
        private double amount;
        private String date;

        public double getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
