/*
 * Restores an AutocompleteUiIcon by reading a single int from the parcel and passing it to the
 * constructor; newArray returns all-null arrays.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zze : Parcelable.Creator<AutocompleteUiIcon> {

    override fun newArray(size: Int): Array<AutocompleteUiIcon?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): AutocompleteUiIcon {
        val iconValue = parcel.readInt()
        return AutocompleteUiIcon(iconValue)
    }
}
