package com.rensabex.activity.pathway

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rensabex.activity.pathway.adapter.PathwayCardAdapter

/**
 * Raises the step card that is coming to the centre of the pager and lowers the one leaving it,
 * from the adapter's base elevation up to MAX_ELEVATION_FACTOR times it; with scaling enabled the
 * centred card is also drawn a little larger.
 */
class ShadowTransformer(viewPager: ViewPager, private val adapter: PathwayCardAdapter) :
    ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private var scalingEnabled = false

    init {
        viewPager.addOnPageChangeListener(this)
    }

    fun enableScaling(enable: Boolean) {
        scalingEnabled = enable
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val baseElevation = adapter.baseElevation
        // The extra elevation on top of the base, so a centred card reaches base ×
        // MAX_ELEVATION_FACTOR. With a base of 2 and a factor of 3, lift is 4.
        val lift = baseElevation * (PathwayCardAdapter.MAX_ELEVATION_FACTOR - 1)
        adapter.getCardViewAt(position)?.let {
            // positionOffset runs from 0 to 1 as the next page slides in. This card falls from
            // base + lift to base while the next rises by the same amount. In the example above,
            // both are at 4 halfway.
            it.cardElevation = baseElevation + lift * (1 - positionOffset)
            if (scalingEnabled) {
                // The scale goes from 1.1 at the centre down to 1.0 as the card leaves.
                it.scaleX = 1 + SCALE * (1 - positionOffset)
                it.scaleY = 1 + SCALE * (1 - positionOffset)
            }
        }
        // The last card has no next card to raise.
        if (position + 1 < adapter.countCard) {
            adapter.getCardViewAt(position + 1)?.let {
                it.cardElevation = baseElevation + lift * positionOffset
                if (scalingEnabled) {
                    it.scaleX = 1 + SCALE * positionOffset
                    it.scaleY = 1 + SCALE * positionOffset
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun transformPage(page: View, position: Float) {}

    private companion object {
        const val SCALE = 0.1f
    }
}
