package com.dorvolor.rider.base;

import com.dorvolor.rider.utils.ToastUtils;

/**
 * Delivers a result of type T, an error tip, or refresh state.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    /** Shows the tip as a toast unless the view does otherwise. */
    default void onError2(String tips) {
        ToastUtils.show(tips);
    }

    void setRefreshing(boolean refreshing);
}
