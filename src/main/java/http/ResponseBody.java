/*
 * Response body backed by a cache entry. The entry's source at index 1 is wrapped in a
 * CalendarEvent, so closing the buffered source also closes the entry. Length and type are derived
 * from the stored header strings each time they are requested.
 */
package http;

import com.google.android.gms.internal.measurement.k4_2;

import cache.CacheEntry;
import io.BufferedDataSource;
import io.BufferedDataSourceImpl;
import io.DataSource;
import parse.MediaTypeParser;
import text.RegexPattern;
import util.HttpUtil;

public final class ResponseBody extends FavouriteResponse {
    public final CacheEntry call;
    public final BufferedDataSourceImpl bufferedSource;
    public final String contentLengthHeader;
    public final String contentTypeHeader;

    public ResponseBody(CacheEntry entry, String contentType, String contentLength) {
        this.call = entry;
        this.contentTypeHeader = contentType;
        this.contentLengthHeader = contentLength;
        // The entry's sources list must hold at least two elements, or this throws.
        DataSource source = (DataSource) entry.sources.get(1);
        this.bufferedSource = k4_2.d(new CalendarEvent(source, this));
    }

    @Override
    public final long contentLength() {
        long length;
        String str = this.contentLengthHeader;
        if (str == null) {
            return -1L;
        }
        byte[] bytes = HttpUtil.BYTES;
        try {
            length = Long.parseLong(str);
        } catch (NumberFormatException unused) {
            length = -1;
        }
        return length;
    }

    @Override
    public final MediaType contentType() {
        String str = this.contentTypeHeader;
        if (str != null) {
            RegexPattern pattern = MediaType.PATTERN;
            return MediaTypeParser.parseMediaType(str);
        }
        return null;
    }

    @Override
    public final BufferedDataSource source() {
        return this.bufferedSource;
    }
}
