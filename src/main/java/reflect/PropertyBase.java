/*
 * Base for property types: a Callable that adds const and lateinit flags.
 */
package reflect;

public interface PropertyBase extends Callable {
    boolean isConst();

    boolean isLateinit();
}
