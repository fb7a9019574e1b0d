package com.dorvolor.rider.data._enum;

/**
 * States of a solitaire activity: value is what the server sends and takes as status, name is the
 * label shown.
 */
public enum SolitaireActionStatusEnum {
    NOT_START("NOT_START", "未开始"),
    DOING("DOING", "进行中"),
    FINISH("FINISH", "已结束"),
    OFFLINE("OFFLINE", "已下线");

    private final String value;
    private final String label;

    SolitaireActionStatusEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return label;
    }
}
