package com.dorvolor.rider.base;

/**
 * Delivers a result of type T, an error tip, or refresh state.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    void onError2(String tips);

    void setRefreshing(boolean refreshing);
}
