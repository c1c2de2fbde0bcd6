/*
 * Response body that returns the media type, length and buffered source passed at construction,
 * with no parsing or wrapping. The length is returned exactly as given, so callers see whatever
 * value the creator passed.
 */
package http;

import io.BufferedDataSource;

public final class SizedBody extends FavouriteResponse {
    public final MediaType mediaType;
    public final long length;
    public final BufferedDataSource source;

    public SizedBody(MediaType mediaType, long length, BufferedDataSource source) {
        this.mediaType = mediaType;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final BufferedDataSource source() {
        return this.source;
    }
}
