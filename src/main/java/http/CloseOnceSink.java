/*
 * Forwarding sink whose close takes effect once per ImageSourceLauncher. The crop flag is checked
 * and set under the shared lock, so after either this close or the launcher's cancel has run, any
 * later close returns without doing anything.
 */
package http;

import com.google.android.gms.measurement.internal.i1;

import io.DataSink;
import io.ForwardingDataSink;

public final class CloseOnceSink extends ForwardingDataSink {
    public final Lock lock;
    public final ImageSourceLauncher state;

    public CloseOnceSink(Lock lock, ImageSourceLauncher imageSourceLauncher, DataSink sink) {
        super(sink);
        this.lock = lock;
        this.state = imageSourceLauncher;
    }

    @Override
    public final void close() {
        Lock lock = this.lock;
        ImageSourceLauncher imageSourceLauncher = this.state;
        synchronized (lock) {
            if (imageSourceLauncher.crop) {
                return;
            }
            imageSourceLauncher.crop = true;
        }
        // The wrapped sink is closed, and f() is then called on the target, both outside the lock
        // and only by the first caller.
        super.close();
        ((i1) imageSourceLauncher.target).f();
    }
}
