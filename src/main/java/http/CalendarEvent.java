/*
 * Forwarding source that, when closed, closes the owning ResponseBody's cache entry first and then
 * the wrapped source.
 */
package http;

import java.io.IOException;

import io.DataSource;
import io.ForwardingDataSource;

public final class CalendarEvent extends ForwardingDataSource {
    public final ResponseBody body;

    public CalendarEvent(DataSource source, ResponseBody responseBody) {
        super(source);
        this.body = responseBody;
    }

    @Override
    public final void close() throws IOException {
        this.body.call.close();
        super.close();
    }
}
