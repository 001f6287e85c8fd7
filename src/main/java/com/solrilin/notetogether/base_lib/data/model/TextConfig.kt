/*
 * Holds text styling: colors, text, size, font file name and gravity alignment. It is made
 * Parcelable by hand.
 */
package com.solrilin.notetogether.base_lib.data.model

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class TextConfig(
    var textColor: Int = 0,
    var backgroundColor: Int = 0,
    var text: String = "",
    var textSize: Float = 0f,
    var font: String = "sofia_sans_bold.ttf",
    var align: Int = Gravity.CENTER
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, or every later value
     * shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textColor)
        out.writeInt(backgroundColor)
        out.writeString(text)
        out.writeFloat(textSize)
        out.writeString(font)
        out.writeInt(align)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextConfig> {
        /**
         * The !! on both strings holds because writeToParcel always writes the non-nullable text
         * and font.
         */
        override fun createFromParcel(parcel: Parcel): TextConfig {
            return TextConfig(
                textColor = parcel.readInt(),
                backgroundColor = parcel.readInt(),
                text = parcel.readString()!!,
                textSize = parcel.readFloat(),
                font = parcel.readString()!!,
                align = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TextConfig?> {
            return arrayOfNulls(size)
        }
    }
}
