/*
 * Stores and loads Topic objects at TOPIC_URI through the ContentResolver of the Context passed
 * in. Each topic is saved as one inserted row, getTopics rebuilds Topic objects from every row
 * with the highest id first, and clearTopics removes all rows.
 */
package com.cynovia.reader.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.cynovia.reader.model.Topic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TopicManager {
    private Context context;

    public TopicManager(Context context) {
        super();
        this.context = context;
    }

    public void saveTopic(Topic topic) {
        List bookIdList = topic.getBookIdList();
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        for (int i = 0; i < bookIdList.size(); i++) {
            strBuilder.append(bookIdList.get(i));
            if (i == bookIdList.size() - 1) {
                strBuilder.append("]");
            } else {
                strBuilder.append(",");
            }
        }
        ContentValues values = new ContentValues();
        values.put("id", topic.getId());
        values.put("title", topic.getTitle());
        values.put("picurl", topic.getPicUrl());
        values.put("createtime", topic.getCreateTime());
        values.put("describe",
                topic.getDescribe());
        // bookids is stored as whatever getBookIds returns; getTopics later parses this column as
        // a JSON array.
        values.put("bookids", topic.getBookIds());
        values.put("banner", topic.getBanner());

        context.getContentResolver().insert(ReaderUriMatcher.TOPIC_URI, values);
    }

    public void saveTopics(List topics) {
        for (Object topic : topics) {
            // Each element must be a Topic, otherwise the cast throws ClassCastException and later
            // elements are not saved.
            saveTopic((Topic) topic);
        }
    }

    public List getTopics() {

        Cursor cursor = context.getContentResolver().query(ReaderUriMatcher.TOPIC_URI,
                null, null, null, "id desc");

        List topics = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                Topic topic = new Topic();
                topic.setId(cursor.getInt(cursor.getColumnIndex("id")));
                topic.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                topic.setPicUrl(cursor.getString(cursor.getColumnIndex("picurl")));
                topic.setDescribe(cursor.getString(cursor.getColumnIndex("describe")));
                topic.setCreateTime(cursor.getLong(cursor
                        .getColumnIndex("createtime")));
                // Unlike the other columns, a missing banner column throws
                // IllegalArgumentException rather than giving index -1.
                topic.setBanner(cursor.getString(cursor.getColumnIndexOrThrow("banner")));
                try {
                    topic.setBookIds(new JSONArray(cursor.getString(cursor
                            .getColumnIndex("bookids"))));
                } catch (JSONException e) {
                    // A bookids value that is not valid JSON is only logged; the topic is still
                    // added with its book ids unset.
                    Log.i("TopicManager", e.getMessage());
                }
                topics.add(topic);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return topics;
    }

    public int clearTopics() {
        // A null selection deletes every topic row; the result is the deleted count reported by
        // the provider.
        return context.getContentResolver().delete(ReaderUriMatcher.TOPIC_URI, null, null);
    }

}
