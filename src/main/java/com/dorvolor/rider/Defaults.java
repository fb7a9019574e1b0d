/*
 * Holds one public constant, the boxed Integer zero, in a final class.
 */
package com.dorvolor.rider;

public final class Defaults {

	public static final Integer zero = 0;
}
