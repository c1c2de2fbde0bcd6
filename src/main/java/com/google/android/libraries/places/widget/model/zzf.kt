/*
 * Restores a MediaSize by passing the string read from the parcel to valueOf; a null string
 * throws.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

class zzf : Parcelable.Creator<MediaSize> {

    override fun newArray(size: Int): Array<MediaSize?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): MediaSize {
        return MediaSize.valueOf(parcel.readString()!!)
    }
}
