/*
 * Accessor function that is also a ValueFunction; it adds no members.
 */
package reflect;

import functions.ValueFunction;

public interface Getter1 extends FunctionAccessor, ValueFunction {
}
