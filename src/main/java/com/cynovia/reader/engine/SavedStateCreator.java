package com.cynovia.reader.engine;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Rebuilds SlidePager.SavedState from a parcel using the given class loader, and allocates
 * typed arrays for it.
 */
final class SavedStateCreator implements
        ParcelableCompatCreatorCallbacks {
    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return this.createSavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newSavedStateArray(size);
    }

    public SlidePager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new SlidePager.SavedState(in, loader);
    }

    public SlidePager.SavedState[] newSavedStateArray(int size) {
        return new SlidePager.SavedState[size];
    }
}
