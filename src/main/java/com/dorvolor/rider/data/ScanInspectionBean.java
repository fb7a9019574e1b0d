package com.dorvolor.rider.data;

/**
 * One goods line of a scanned delivery: ordered against received. Field names follow the JSON keys.
 */
public class ScanInspectionBean {
    private String good_code;
    private String good_name;
    private String order_unit;
    private String sales_unit;
    private int order_qty;
    private int act_qty;
    private double act_weight;

    public String getGood_code() {
        return good_code;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getOrder_unit() {
        return order_unit;
    }

    public String getSales_unit() {
        return sales_unit;
    }

    public int getOrder_qty() {
        return order_qty;
    }

    public int getAct_qty() {
        return act_qty;
    }

    public double getAct_weight() {
        return act_weight;
    }
}
