/*
 * Declares a generic interface whose one method, a, returns an int.
 */
package com.chad.library.a.a.e;

public interface a_2<T> {
    int a();
}
