package com.dorvolor.rider.net;

/**
 * The error the net layer hands to subscribers when the server answers with a failure code. The
 * code stays text, as the server sent it; the message is the server's or the app's own.
 * Serializable like every Throwable, so it can travel in an Intent extra.
 */
public class ResponseError extends Exception {

    private final String errorCode;

    public ResponseError(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
