package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of goods that can be added to a solitaire; callers only count them.
 */
public class SolitaireActionAddGoodsBean {
    private List<Object> content;

    public List<Object> getContent() {
        return content;
    }
}
