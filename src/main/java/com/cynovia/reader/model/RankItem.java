/*
 * Rank grid entries that come from a JSON array through listFromJson and can be passed in a
 * Parcel. writeToParcel writes id, title and imageUrl, and CREATOR reads them back in that same
 * order into a new item. The image URL is read from the key image.
 */
package com.cynovia.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A rank of the rank grid: its id, title and picture.
 */
public class RankItem implements Parcelable {
    public static final Parcelable.Creator<RankItem> CREATOR = new Parcelable.Creator<RankItem>() {
        @Override
        public RankItem createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel, an int and then two strings;
            // swapping the two strings would put the title in imageUrl without any error.
            RankItem item = new RankItem();
            item.id = in.readInt();
            item.title = in.readString();
            item.imageUrl = in.readString();
            return item;
        }

        @Override
        public RankItem[] newArray(int size) {
            return new RankItem[size];
        }
    };

    private int id;
    private String title;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A null array gives an empty list.
     */
    public static List<RankItem> listFromJson(JSONArray array) {
        List<RankItem> items = new ArrayList<RankItem>();
        // The null test sits in the loop condition, so null never reaches array.length().
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            RankItem item = new RankItem();
            item.id = json.optInt("id");
            item.title = json.optString("title");
            item.imageUrl = json.optString("image");
            items.add(item);
        }
        return items;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(imageUrl);
    }
}
