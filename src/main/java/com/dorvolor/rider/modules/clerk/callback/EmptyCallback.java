/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.dorvolor.rider.modules.clerk.callback;

public interface EmptyCallback {
}
