/*
 * Marker type for a call that only extends Cloneable and declares no methods.
 */
package http;

public interface Call2 extends Cloneable {
}
