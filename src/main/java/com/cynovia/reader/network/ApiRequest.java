package com.cynovia.reader.network;

import com.cynovia.reader.settings.AppSettings;
import com.cynovia.reader.util.StringIoUtil;

import org.geometerplus.zlibrary.a.k.b;
import org.geometerplus.zlibrary.a.k.c;
import org.geometerplus.zlibrary.a.k.j;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * One call to the server's api: the parameters are posted to api/<name> and the answer is a JSON
 * object.
 */
public class ApiRequest extends j {
    private String body;

    public ApiRequest(String name) {
        super(AppSettings.getInstance().getServerUrl() + "api/" + name, false);
    }

    public ApiRequest with(String name, Object value) {
        a(name, String.valueOf(value));
        return this;
    }

    @Override
    public void a(InputStream in, int length) {
        body = StringIoUtil.readStreamToString(in);
    }

    /**
     * An unreachable server and an answer that is not JSON both throw b.
     */
    public JSONObject send() throws b {
        c.a().a(this);
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new b("bad answer", e);
        }
    }
}
