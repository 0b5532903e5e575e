/*
 * Passes a category item between components through a Parcel. writeToParcel and createFromParcel
 * must keep the same field order (int id, then string name, then int position), or values would be
 * read into the wrong fields.
 */
package com.cynovia.reader.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-category of a category group: its id (0 for all of the group), its name and its place
 * among the group's tabs.
 */
public class CategoryItem implements Parcelable {
    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            // Reads the fields in the same order writeToParcel writes them.
            return new CategoryItem(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    private int id;
    private String name;
    private int position;

    public CategoryItem(int id, String name, int position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeInt(position);
    }
}
