package com.dorvolor.rider.data._enum;

/**
 * Order types sent as orderType when listing or writing off pickup orders.
 */
public enum OrderTypeEnum {
    NORMAL(0),
    NEXT_DAY(1),
    SOCIAL(2),
    STORE_SOCIAL(3);

    /**
     * Boxed, because callers mix it with null in one conditional expression.
     */
    private final Integer code;

    OrderTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
