package com.cynovia.reader.model;

import org.json.JSONObject;

/**
 * The server's answer to an account request: a code above 0 means success, else the message
 * says why not.
 */
public class ApiResult {
    private int code;
    private String message;

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static ApiResult fromJson(JSONObject json) {
        return new ApiResult(json.optInt("code"), json.optString("message"));
    }
}
