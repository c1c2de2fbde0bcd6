/*
 * Holds two optional control points. Equality and hashing use both, so two empty instances are
 * equal.
 */
package app.points

class ControlTimedPoints {
    var firstControl: Point2? = null
    var secondControl: Point2? = null

    override fun toString(): String {
        return "ControlTimedPoints(c1=$firstControl, c2=$secondControl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlTimedPoints) return false
        if (firstControl != other.firstControl) return false
        return secondControl == other.secondControl
    }

    override fun hashCode(): Int {
        // A null control hashes as 0, so two nulls give 0.
        return (firstControl?.hashCode() ?: 0) * 31 + (secondControl?.hashCode() ?: 0)
    }
}
