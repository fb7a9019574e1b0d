/*
 * Callback that hands a single result of type T to its receiver.
 */
package com.dorvolor.rider.net;

public interface BaseInterfaceObject<T> {
    void returnData(T t);
}
