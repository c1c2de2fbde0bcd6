/*
 * Reflective view of a callable declaration: it can be invoked with positional arguments or an
 * argument map, and it exposes its name, parameters, return type, type parameters, visibility and
 * modifier flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
