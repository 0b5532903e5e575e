/*
 * Holds one recommended app's display and download data and writes it into a Parcel.
 * AppInfoCreator rebuilds it by reading the fields back in the same order writeToParcel writes
 * them, so a field added or moved here must change in both places.
 */
package com.cynovia.reader.apps;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable{
	private static final String[] EMPTY_ARRAY = {};
	public static final Parcelable.Creator CREATOR = new AppInfoCreator();
	private String imageUrl;
	private String name;
	private int category;
	private String version;
	private long   fileSize;  
	private String packageName;
	private String description;
    private String url;
    /**
     * Starts as a shared empty array; writeToParcel reads tags.length, so setTags must be given a
     * non-null array for parcelling to work.
     */
    private String[] tags = EMPTY_ARRAY;
    
    
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	public long getFileSize() {
		return fileSize;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setTags(String[] tags) {
		this.tags = tags;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel Parcel, int flags) {
		Parcel.writeString(imageUrl);
		Parcel.writeString(name);
		Parcel.writeString(url);
		Parcel.writeString(packageName);
		Parcel.writeInt(category);
		Parcel.writeString(version);
		Parcel.writeLong(fileSize);
		Parcel.writeString(description);
		// The count goes first so the reader can allocate an array of the right size before
		// readStringArray fills it.
		Parcel.writeInt(tags.length);
		Parcel.writeStringArray(tags);
	}
}
