/*
 * Parcelable creator callbacks for BBTouchViewPager.SavedState. They rebuild a state from a Parcel
 * using the given class loader and allocate typed arrays.
 */
package com.ixtefen.android.uikit.image.browser;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
	@Override
	public final Object createFromParcel(Parcel source, ClassLoader loader) {
		return new BBTouchViewPager.SavedState(source, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BBTouchViewPager.SavedState[size];
	}
}
