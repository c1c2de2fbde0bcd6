/*
 * Rebuilds an AutocompleteUiCustomization from a parcel by reading its five constructor arguments
 * in order; the density, icon and trailing int each sit behind an int flag where zero means null.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzd : Parcelable.Creator<AutocompleteUiCustomization> {

    override fun newArray(size: Int): Array<AutocompleteUiCustomization?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): AutocompleteUiCustomization {
        // Reads must follow the written order, because each flag decides whether a payload follows
        // it.
        return AutocompleteUiCustomization(
            if (parcel.readInt() == 0) {
                null
            } else {
                AutocompleteListDensity.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                AutocompleteUiIcon.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        )
    }
}
