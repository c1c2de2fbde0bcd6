/*
 * Property read with no argument through get(), also exposing its delegate and its Getter.
 */
package reflect;

import functions.NullaryFunction;

public interface Property0 extends PropertyBase, NullaryFunction {
    Object get();

    Object getDelegate();

    Getter getGetter();
}
