package com.cynovia.reader.pay;

import android.content.Context;

import com.cynovia.reader.util.NetworkUtil;

/**
 * Tells whether a payment can reach the network.
 */
public class NetworkChecker {
	private Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean check() {
		return NetworkUtil.isNetworkAvailable(context);
	}
}
