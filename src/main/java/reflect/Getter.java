/*
 * Accessor function that is also a NullaryFunction; it declares no members.
 */
package reflect;

import functions.NullaryFunction;

public interface Getter extends FunctionAccessor, NullaryFunction {
}
