/*
 * Accessor that is also a BinaryFunction and declares no members itself.
 */
package reflect;

import functions.BinaryFunction;

public interface Setter extends Accessor, BinaryFunction {
}
