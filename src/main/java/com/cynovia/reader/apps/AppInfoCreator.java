/*
 * Rebuilds AppInfo objects from a Parcel for the Parcelable framework, reading fields in exactly
 * the order AppInfo.writeToParcel writes them.
 */
package com.cynovia.reader.apps;

import android.os.Parcel;
import android.os.Parcelable;

final class AppInfoCreator implements Parcelable.Creator<AppInfo> {


	public AppInfo createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}


	public AppInfo[] newArray(int i) {
		return createArray(i);
	}

	public AppInfo readFromParcel(Parcel parcel) {
		AppInfo appInfo = new AppInfo();
		appInfo.setImageUrl(parcel.readString());
		appInfo.setName(parcel.readString());
		appInfo.setUrl(parcel.readString());
		appInfo.setPackageName(parcel.readString());
		appInfo.setCategory(parcel.readInt());
		appInfo.setVersion(parcel.readString());
		appInfo.setFileSize(parcel.readLong());
		appInfo.setDescription(parcel.readString());
		// readStringArray fills an existing array, so its size comes from the count written just
		// before the tags.
		String[] tags = new String[parcel.readInt()];
		parcel.readStringArray(tags);
		appInfo.setTags(tags);
		return appInfo;
	}

	public AppInfo[] createArray(int size){
		return new AppInfo[size];
	}
}
