/*
 * Holds three permission values as boxed Integers that are set and read back unchanged; each is
 * null until set, so unboxing an unset one to int throws NullPointerException.
 */
package com.dorvolor.rider.data;

public class SolitairePermissionBean {

    /**
     * Any int value is accepted; this class gives no meaning to specific codes.
     */
    private Integer socialGroupAuth;
    private Integer socialGroupStoreAuth;
    private Integer userSocialAble;

    public Integer getSocialGroupAuth() {
        return socialGroupAuth;
    }

    public Integer getSocialGroupStoreAuth() {
        return socialGroupStoreAuth;
    }

    public Integer getUserSocialAble() {
        return userSocialAble;
    }

    public void setSocialGroupAuth(Integer socialGroupAuth) {
        this.socialGroupAuth = socialGroupAuth;
    }

    public void setSocialGroupStoreAuth(Integer socialGroupStoreAuth) {
        this.socialGroupStoreAuth = socialGroupStoreAuth;
    }

    public void setUserSocialAble(Integer userSocialAble) {
        this.userSocialAble = userSocialAble;
    }
}
