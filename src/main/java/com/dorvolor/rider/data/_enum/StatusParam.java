package com.dorvolor.rider.data._enum;

/**
 * Order list filters; callers send the constant's name (toString) as statusParam.
 */
public enum StatusParam {
    WAIT_SORT,
    DOING,
    FINISHED,
    REFUNDING,
    REFUNDED,
    WAIT_PICKUP,
    PICK_UPPED,
    CLOSED
}
