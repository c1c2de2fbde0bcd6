/*
 * Restores an AttributionPosition from a parcel by passing the string read from it to valueOf; a
 * null string throws.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zza : Parcelable.Creator<AttributionPosition> {

    override fun newArray(size: Int): Array<AttributionPosition?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): AttributionPosition {
        return AttributionPosition.valueOf(parcel.readString()!!)
    }
}
