/*
 * Consumer whose behaviour is chosen by kind. Kind 0 forwards a FontLoadResult to the
 * ResultCallback in target and substitutes a -3 result for null. Any other kind treats target as a
 * String key: it removes the pending consumer list for that key from FontLoader.pendingRequests
 * and passes the result to each consumer in order.
 */
package fonts;

import androidx.collection.k_2;

import java.util.ArrayList;

import callback.ValueConsumer;
import handlers.ResultCallback;

public final class ResultConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList;
        int i;
        switch (this.kind) {
            case 0:
                FontLoadResult result = (FontLoadResult) obj;
                if (result == null) {
                    result = new FontLoadResult(-3);
                }
                ((ResultCallback) this.target).onResult(result);
                return;
            default:
                FontLoadResult loadResult = (FontLoadResult) obj;
                Object lock = FontLoader.lock;
                // The list is fetched and removed under FontLoader.lock, but the consumers run
                // after the lock is released, so no callback executes while holding it.
                synchronized (lock) {
                    k_2 requests = FontLoader.pendingRequests;
                    ArrayList pending = (ArrayList) requests.get((String) this.target);
                    // With no list under the key there is nothing to notify, and the result is
                    // dropped; a second delivery for the same key therefore does nothing.
                    if (pending == null) {
                        return;
                    }
                    requests.remove((String) this.target);
                    arrayList = pending;
                }
                for (i = 0; i < arrayList.size(); i++) {
                    ((ValueConsumer) arrayList.get(i)).accept(loadResult);
                }
                return;
        }
    }
}
