package com.ixtefen.android.uikit.image.browser;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Recreates the pager SavedState from a parcel with the given class loader.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
	@Override
	public final Object createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader) {
		return new BBTouchViewPager.SavedState(paramParcel, paramClassLoader);
	}

	@Override
	public final Object[] newArray(int arg1) {
		return new BBTouchViewPager.SavedState[arg1];
	}
}
