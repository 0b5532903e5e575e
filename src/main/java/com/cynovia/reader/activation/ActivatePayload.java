/*
 * Builds the activation JSON: action "activate" plus the device fields and signature from
 * DeviceParams. Returns null when a JSONException is thrown.
 */
package com.cynovia.reader.activation;

import org.json.JSONException;
import org.json.JSONObject;

class ActivatePayload {

	public String buildJson() {
		String payload = null;
		try {
			JSONObject payloadJson = new JSONObject();
			payloadJson.put("action", "activate");
			DeviceParams.getInstance().fillInto(payloadJson);
			payload = payloadJson.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload;
	}

}
