/*
 * Holds a shorter staff record of nine fields with getters and setters and no logic.
 */
package com.dorvolor.rider.data;

public class StoreStaffDetailsBean {

    /**
     * id reads 0 when never set, so a 0 id cannot be told apart from a missing one.
     */
    private int id;
    private String userName;
    private String telPhone;
    /**
     * Unlike StoreStaffBean, status here is a String, so moving a status between the two classes
     * needs a conversion between text and int.
     */
    private String status;
    private int type;
    private String storeNo;
    /**
     * The three int flags read 0 when never set and accept any int.
     */
    private int solitaireAble;
    private int refundAble;
    private int writeOffClerk;

    public int getId() {
        return id;
    }

    public int getRefundAble() {
        return refundAble;
    }

    public int getSolitaireAble() {
        return solitaireAble;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public int getWriteOffClerk() {
        return writeOffClerk;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRefundAble(int refundAble) {
        this.refundAble = refundAble;
    }

    public void setSolitaireAble(int solitaireAble) {
        this.solitaireAble = solitaireAble;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWriteOffClerk(int writeOffClerk) {
        this.writeOffClerk = writeOffClerk;
    }
}
