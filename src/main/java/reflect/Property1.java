/*
 * Property read from a given object through get(obj), with a delegate per object and a Getter1.
 */
package reflect;

import functions.ValueFunction;

public interface Property1 extends PropertyBase, ValueFunction {
    Object get(Object obj);

    Object getDelegate(Object obj);

    Getter1 getGetter();
}
