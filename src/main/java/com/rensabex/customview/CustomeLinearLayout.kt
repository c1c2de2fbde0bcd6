/*
 * A LinearLayout that sets its background color once, at construction, from its tag. The tag is
 * compared, ignoring case, with three string resources. Each one is tied to a color string read
 * from PreferenceHelper.getInstance(), which Color.parseColor turns into a color.
 */
package com.rensabex.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class CustomeLinearLayout @SuppressLint("NewApi") constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        // Without a tag, the background from the XML attributes is left unchanged.
        if (tag != null) {
            if (tag.toString().equals(context.getString(R.string.primarycolor), true)) {
                setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

            } else if (tag.toString().equals(context.getString(R.string.mainbackgroundcolor), true)) {
                setBackgroundColor(
                    Color.parseColor(
                        PreferenceHelper.getInstance()!!.mainBackgroundColor!!
                    )
                )

            } else if (tag.toString().equals(context.getString(R.string.secondarybackgroundcolor), true)) {
                setBackgroundColor(
                    Color.parseColor(
                        PreferenceHelper.getInstance()!!.secondaryBackgroundColor!!
                    )
                )

            } else {
                // A tag matching none of the three gets the white color resource.
                setBackgroundColor(context.getColor(R.color.white))
            }


        }
    }

}
