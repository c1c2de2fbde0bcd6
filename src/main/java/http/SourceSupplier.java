/*
 * No-argument function chosen by kind: kind 0 returns the stored list itself. Every other kind
 * casts the list's first element to TypeImpl and returns the result of resolve().
 */
package http;

import java.util.List;

import functions.NullaryFunction;
import reflect.TypeRef;
import runtime.TypeImpl;

public final class SourceSupplier implements NullaryFunction {
    public final int kind;
    public final List list;

    public SourceSupplier(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.list;
            case 1:
                // Kind 1 and the default case behave the same, and an empty list throws
                // IndexOutOfBoundsException.
                return ((TypeImpl) ((TypeRef) this.list.get(0))).resolve();
            default:
                return ((TypeImpl) ((TypeRef) this.list.get(0))).resolve();
        }
    }
}
