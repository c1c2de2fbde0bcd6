/*
 * Callable function type that adds external, infix, inline and operator flags and redeclares
 * isSuspend.
 */
package reflect;

import base.FunctionBase;

public interface Function extends Callable, FunctionBase {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
