package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of stores to choose from.
 */
public class SelectStoreBean {
    private List<StoreInfoBean> list;

    public List<StoreInfoBean> getList() {
        return list;
    }
}
