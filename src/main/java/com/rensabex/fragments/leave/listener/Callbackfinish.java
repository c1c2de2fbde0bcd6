package com.rensabex.fragments.Leave.Listener;

/**
 * Single no-argument callback, invoked when finish is pressed.
 */
public interface Callbackfinish {

    void finishPressed();
}
