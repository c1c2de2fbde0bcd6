/*
 * Lets a callback stub set, read and clear the listener holder it dispatches through.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.k_2;

public interface ListenerHolderSource {
    void setListenerHolder(k_2 listenerHolder);
    k_2 getListenerHolder();
    void clearListenerHolder();
}
