/*
 * Immutable holder for one Request and one Connection.
 */
package http;

public final class Pair {
    public final Request first;
    public final Connection second;

    public Pair(Request request, Connection connection) {
        this.first = request;
        this.second = connection;
    }
}
