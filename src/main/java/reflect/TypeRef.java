/*
 * Annotated type reference; SourceSupplier resolves instances of it through TypeImpl.
 */
package reflect;

public interface TypeRef extends Annotated {
}
