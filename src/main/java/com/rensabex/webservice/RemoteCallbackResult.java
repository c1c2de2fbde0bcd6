package com.rensabex.webservice;

/**
 * The four outcomes RemoteCallback reports. They are declared in Java so that a subclass may take
 * the body and the messages as nullable or as non-null, as the app's callbacks do.
 */
public interface RemoteCallbackResult<T> {
    void onSuccess(T data);

    void onFailed(String error, int errorCode);

    void onUnauthorized(String error);

    /**
     * Unlike onFailed, this method takes the code before the message.
     */
    void onUnExpectedError(int errorCode, String error);
}
