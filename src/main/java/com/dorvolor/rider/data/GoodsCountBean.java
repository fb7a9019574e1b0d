/*
 * Holds one item's count for a delivery date: an int cnt with the item's id, name and picture
 * path, all stored and returned unchanged.
 */
package com.dorvolor.rider.data;

public class GoodsCountBean {
    /**
     * cnt reads 0 when unset. deliveryDate is unparsed text, so grouping by date compares the
     * strings exactly as given.
     */
    private int cnt;
    private String deliveryDate;
    private String itemId;
    private String itemName;
    private String pic;

    public int getCnt() {
        return cnt;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPic() {
        return pic;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
