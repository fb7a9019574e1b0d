/*
 * Holds refund status codes as int constants and has no instance state.
 */
package com.dorvolor.rider.data;

public class StautsCode {
    /**
     * 退款状态 0 退款处理中 1 已退款 2 退款关闭 3 已申请 4 退款失败
     */
    public static final int REFUND_ING = 0;
    public static final int REFUND_SUCCESS = 1;
    public static final int REFUND_CLOSE = 2;
    public static final int REFUND_APPLY = 3;
    public static final int REFUND_FAIL = 4;
    /**
     * REFUND_OTHER takes 5, the value right after the five codes described in the comment above.
     */
    public static final int REFUND_OTHER= 5;
}
