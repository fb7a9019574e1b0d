/*
 * Marker type for the clerk home data model; it declares no methods.
 */
package com.dorvolor.rider.modules.clerk.mian.model;

public interface ClerkModel {
}
