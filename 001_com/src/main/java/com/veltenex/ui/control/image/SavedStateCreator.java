/*
 * Builds BBTouchViewPager.SavedState objects from a parcel using the given class loader, along
 * with typed arrays of them, for the support library's parcelable creator callbacks.
 */
package com.veltenex.ui.control.image;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

	@Override
	public final Object createFromParcel(Parcel in, ClassLoader loader) {
		return new BBTouchViewPager.SavedState(in, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BBTouchViewPager.SavedState[size];
	}
}
