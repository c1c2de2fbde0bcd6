/*
 * Intercepts a chain and returns the resulting Response.
 */
package http;

public interface Interceptor {
    Response intercept(Chain chain);
}
