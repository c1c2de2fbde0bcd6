/*
 * Property type that is also a BinaryFunction and declares no members of its own.
 */
package reflect;

import functions.BinaryFunction;

public interface Property2 extends PropertyBase, BinaryFunction {
}
