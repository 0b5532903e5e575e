package com.cynovia.reader.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.model.ApiResult;
import com.cynovia.reader.model.UserInfo;
import com.cynovia.reader.model.PayRecord;
import com.cynovia.reader.network.ApiRequest;

import org.geometerplus.zlibrary.a.k.b;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Observable;

/**
 * The user's session: who is logged in (kept across starts) and their profile. Observers are told
 * when the user logs in or out.
 */
public class AppEngine extends Observable {
    private static AppEngine instance;

    private SharedPreferences preferences;
    private UserInfo userInfo;

    /**
     * The book whose record ContentLoadTask loads through recordLoader and hands to recordListener.
     */
    long bookId;
    UserInfo record;
    RecordLoader recordLoader;
    RecordListener recordListener;

    private AppEngine() {
        preferences = ApplicationContextHolder.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static synchronized AppEngine getInstance() {
        if (instance == null) {
            instance = new AppEngine();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return getUserId() > 0;
    }

    /**
     * 0 when nobody is logged in.
     */
    public long getUserId() {
        return preferences.getLong("user_id", 0);
    }

    /**
     * The user as the reading calls send it: the user id, 0 when nobody is logged in.
     */
    public int getStartIndex() {
        return (int) getUserId();
    }

    /**
     * How many items a page of the server's lists holds.
     */
    public int getPageSize() {
        return 20;
    }

    public ApiResult login(String username, String password) {
        return logIn(new ApiRequest("login").with("username", username).with("password", password));
    }

    /**
     * A new user is logged in at once; the server refuses a confirmation that differs.
     */
    public ApiResult register(String username, String password, String confirm) {
        return logIn(new ApiRequest("register").with("username", username).with("password", password)
                .with("confirm", confirm));
    }

    public void logout() {
        preferences.edit().remove("user_id").commit();
        userInfo = null;
        setChanged();
        notifyObservers();
    }

    /**
     * The logged-in user's profile, loaded again from the server when refresh is set or nothing
     * is loaded yet; null when nobody is logged in or the server cannot be reached.
     */
    public synchronized UserInfo getUserInfo(boolean refresh) {
        if (isLoggedIn() && (refresh || userInfo == null)) {
            try {
                userInfo = UserInfo.fromJson(new ApiRequest("user_info").with("user_id", getUserId()).send());
            } catch (b e) {
                e.printStackTrace();
            }
        }
        return isLoggedIn() ? userInfo : null;
    }

    /**
     * The logged-in user's paid recharges, newest first; null when the server cannot be reached.
     */
    public List getPayRecords() {
        try {
            JSONArray items = new ApiRequest("pay_records").with("user_id", getUserId()).send().optJSONArray("items");
            return PayRecord.listFromJson(items == null ? new JSONArray() : items);
        } catch (b e) {
            return null;
        }
    }

    private ApiResult logIn(ApiRequest request) {
        try {
            JSONObject json = request.send();
            ApiResult result = ApiResult.fromJson(json);
            if (result.getCode() > 0) {
                synchronized (this) {
                    userInfo = null;
                }
                preferences.edit().putLong("user_id", json.optLong("user_id")).commit();
                setChanged();
                notifyObservers();
            }
            return result;
        } catch (b e) {
            return new ApiResult(0, e.getMessage());
        }
    }
}
