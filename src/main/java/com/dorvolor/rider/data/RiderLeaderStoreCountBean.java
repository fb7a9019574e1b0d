/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.dorvolor.rider.data;

public class RiderLeaderStoreCountBean {
}
