/*
 * One-argument property that also exposes a Setter through getSetter.
 */
package reflect;

public interface MutableProperty1 extends Property1, PropertyBase {
    Setter getSetter();
}
