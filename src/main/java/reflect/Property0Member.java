/*
 * Subtype of Property0 that declares nothing beyond its two parent interfaces.
 */
package reflect;

public interface Property0Member extends Property0, PropertyBase {
}
