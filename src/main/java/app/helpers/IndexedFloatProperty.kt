/*
 * Reads and writes one slot, at index, of an AnimatedDrawable's values array. A write that changes
 * the slot also pushes currentValue() times 0.11, truncated to Int, into the handler's
 * MaterialButton field T, then invalidates the drawable.
 */
package app.helpers

import com.google.android.gms.internal.measurement.r5_2
import com.google.android.material.button.MaterialButton

class IndexedFloatProperty(val index: Int) : r5_2() {

    override fun w(`object`: AnimationTarget?, value: Float) {
        val graph = `object` as AnimatedDrawable?
        if (graph!!.values != null && graph.values!![index] != value) {
            graph.values!![index] = value
            val handler = graph.handler
            if (handler != null) {
                val colorValue = graph.currentValue()
                val child = handler.A as MaterialButton
                // A current value of 50 gives 5, since 5.5 is truncated.
                val v = (colorValue * 0.11f).toInt()
                if (child.T != v) {
                    child.T = v
                    child.j()
                    child.invalidate()
                }
            }
            graph.invalidateSelf()
        }
    }

    /**
     * A null values array reads as 0; a null target throws NullPointerException.
     */
    override fun j(`object`: AnimationTarget?): Float {
        val graph = `object` as AnimatedDrawable?
        return if (graph!!.values != null) graph.values!![index] else 0f
    }
}
