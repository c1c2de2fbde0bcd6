/*
 * Stores the results of k4_2.v on a Point2's x and y as two ints. Text form, equality and hash use
 * only those ints, so different points with equal results are equal.
 */
package app.points

import com.google.android.gms.internal.measurement.k4_2

class RoundedPoint {

    val roundedX: Int
    val roundedY: Int

    constructor(point: Point2) {
        roundedX = k4_2.v(point.x)
        roundedY = k4_2.v(point.y)
    }

    override fun toString(): String {
        return "$roundedX,$roundedY"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || RoundedPoint::class.java != obj.javaClass) return false
        val that = obj as RoundedPoint
        if (roundedX != that.roundedX) return false
        if (roundedY != that.roundedY) return false
        return true
    }

    override fun hashCode(): Int {
        // For (1, 2) the hash is 1 * 31 + 2 = 33.
        var h = roundedX.hashCode()
        h *= 31
        h += roundedY.hashCode()
        return h
    }
}
