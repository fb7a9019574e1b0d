package com.dorvolor.rider.data._enum;

/**
 * Kinds of store staff: code is the staff type the server uses (the same numbers as user roles),
 * alias the label shown.
 */
public enum StoreUserTypeEnum {
    SHOPOWNER(2, "店长"),
    CLERK(3, "店员"),
    HORSEMAN(4, "骑手");

    private final int code;
    private final String alias;

    StoreUserTypeEnum(int code, String alias) {
        this.code = code;
        this.alias = alias;
    }

    public int getCode() {
        return code;
    }

    public String getAlias() {
        return alias;
    }
}
