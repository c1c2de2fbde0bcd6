/*
 * Single-method callback taking no arguments; implementers react in finishPressed.
 */
package com.rensabex.fragments.leave.listener;

public interface Callbackfinish {

    void finishPressed();
}
