/*
 * Restores an Orientation by reading one string from the parcel and looking it up through valueOf;
 * null strings throw.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzg : Parcelable.Creator<Orientation> {
    override fun createFromParcel(parcel: Parcel): Orientation {
        return Orientation.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Orientation?> {
        return arrayOfNulls(size)
    }
}
