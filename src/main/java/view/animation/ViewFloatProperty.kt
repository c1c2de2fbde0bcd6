/*
 * Exposes one View float property, chosen by propertyIndex, to the animation base type: j reads it
 * and w writes it. Indices 0 to 4 select alpha, scaleX, scaleY, rotation and rotationX; any other
 * value selects rotationY.
 */
package view.animation

import android.view.View

import com.google.android.gms.internal.measurement.r5_2

import motion.AnimationTarget

class ViewFloatProperty(val propertyIndex: Int) : r5_2() {

    override fun j(target: AnimationTarget): Float {
        return when (propertyIndex) {
            0 -> (target as View).getAlpha()
            1 -> (target as View).getScaleX()
            2 -> (target as View).getScaleY()
            3 -> (target as View).getRotation()
            4 -> (target as View).getRotationX()
            else -> (target as View).getRotationY()
        };
    }

    /**
     * The target must be a View, or the cast throws.
     */
    override fun w(target: AnimationTarget, value: Float) {
        when (propertyIndex) {
            0 -> (target as View).setAlpha(value)
            1 -> (target as View).setScaleX(value)
            2 -> (target as View).setScaleY(value)
            3 -> (target as View).setRotation(value)
            4 -> (target as View).setRotationX(value)
            else -> (target as View).setRotationY(value)
        }
    }

}
