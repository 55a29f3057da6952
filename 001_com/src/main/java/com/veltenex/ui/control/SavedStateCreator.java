/*
 * Parcelable creator for BBCirclePageIndicator.SavedState that rebuilds one state from a parcel
 * and allocates typed arrays of the requested size.
 */
package com.veltenex.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    SavedStateCreator() {}
    public final Object createFromParcel(Parcel source) {
        return new BBCirclePageIndicator.SavedState(source, (byte)0);
    }

    public final Object[] newArray(int size) {
        return new BBCirclePageIndicator.SavedState[size];
    }
}
