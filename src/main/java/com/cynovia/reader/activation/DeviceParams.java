/*
 * A singleton that reads device and app details once, on the first getInstance, and writes them
 * into a JSON object with the current time and a signature derived from them. The signature is an
 * MD5 of the MD5 of a fixed-order concatenation. The fields it covers and their order therefore
 * decide every sign value.
 */
package com.cynovia.reader.activation;

import android.text.TextUtils;

import com.cynovia.reader.util.AppMetadata;
import com.cynovia.reader.util.Md5Util;
import com.cynovia.reader.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParams {

	private static DeviceParams instance;

	public static DeviceParams getInstance() {
		if (instance == null) {
			synchronized (DeviceParams.class) {
				if (instance == null) {
					instance = new DeviceParams();
				}
			}
		}
		return instance;
	}

	private String model;
	private String osName;
	private String osVersion;
	private String display;
	private String operator;
	private String channel;
	private String imei;
	private String mac;
	private int appVersion;

	private DeviceParams() {
		model = com.cynovia.reader.util.DeviceInfo.getModel();
		osName = "android";
		osVersion = com.cynovia.reader.util.DeviceInfo.getOsVersion();
		// Short side first: short side 720 and long side 1280 give "720x1280".
		display = com.cynovia.reader.util.DeviceInfo.getScreenShortSide()
				+ "x" + com.cynovia.reader.util.DeviceInfo.getScreenLongSide();
		operator = com.cynovia.reader.util.DeviceInfo.getSimOperator();
		channel = AppMetadata.getUmengChannel();
		imei = com.cynovia.reader.util.DeviceInfo.getDeviceId();
		mac = com.cynovia.reader.util.DeviceInfo.getMacAddress();
		appVersion = AppMetadata.getVersionCode();
	}

	public void fillInto(JSONObject target) {
		try {
			target.put("model", model);
			target.put("os", osName);
			target.put("os_version", osVersion);
			target.put("display", display);
			target.put("op", operator);
			target.put("channel", channel);
			target.put("imei", imei);
			target.put("mac", mac);
			target.put("app_ver", appVersion);
			// Time is read on each call, so every filled object gets a fresh timestamp and a
			// matching sign.
			long time = TimeUtil.currentTimeSeconds();
			target.put("time", time);
			target.put("sign", sign(time));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String sign(long time) {
		// The order is imei, mac, osName, osVersion, display, operator, channel, with empty ones
		// skipped and no separator; model is not included. For example, only osName "android" with
		// appVersion 5 and time 100 gives "android5100".
		StringBuilder signs = new StringBuilder();
		if (!TextUtils.isEmpty(imei)) {
			signs.append(imei);
		}
		if (!TextUtils.isEmpty(mac)) {
			signs.append(mac);
		}
		if (!TextUtils.isEmpty(osName)) {
			signs.append(osName);
		}
		if (!TextUtils.isEmpty(osVersion)) {
			signs.append(osVersion);
		}
		if (!TextUtils.isEmpty(display)) {
			signs.append(display);
		}
		if (!TextUtils.isEmpty(operator)) {
			signs.append(operator);
		}
		if (!TextUtils.isEmpty(channel)) {
			signs.append(channel);
		}
		signs.append(appVersion).append(time);
		String signSource = signs.toString();
		String md5 = Md5Util.md5OfString(signSource);
		String sign = Md5Util.md5OfString(md5);
		return sign;
	}
}
