/*
 * Callback that hands a finished list of T to its receiver.
 */
package com.dorvolor.rider.net;

import java.util.List;

public interface BaseInterfaceList<T> {
	void returnData(List<T> list);
}
