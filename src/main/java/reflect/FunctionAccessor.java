/*
 * Subtype of Function that declares no members of its own.
 */
package reflect;

public interface FunctionAccessor extends Function {
}
