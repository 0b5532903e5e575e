/*
 * Handles PaymentRequest messages for PaymentFragment: a message with what 1 closes the progress
 * dialog and shows an alert built from the result string in msg.obj.
 */
package com.cynovia.reader.ui;

import android.os.Handler;
import android.os.Message;

import com.cynovia.reader.R;
import com.cynovia.reader.pay.DialogUtils;

class PaymentHandler extends Handler {
	final PaymentFragment fragment;

	PaymentHandler(PaymentFragment paymentFragment) {
		super();
		this.fragment = paymentFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			String str = (String) msg.obj;
			switch (msg.what) {
			case 1:
				this.fragment.dismissProgress();
				try {
					// The status code sits between "resultStatus={" and "};memo="
					int statusIdx = str.indexOf("resultStatus=");
					// For "resultStatus={9000};memo={}" the start is 0 + 14 and the end is the
					// index of "};memo=", giving "9000". Missing markers throw, and the alert then
					// falls back to the raw string.
					String status = str.substring("resultStatus={".length() + statusIdx,
							str.indexOf("};memo="));
					if (status.equals("9000")) {
						DialogUtils.showAlert(
								this.fragment.getActivity(),
								"提示",
								"支付成功。交易状态码：" + status,
								R.drawable.infoicon);
					} else {
						DialogUtils.showAlert(
								this.fragment.getActivity(),
								"提示", "支付失败。交易状态码:"
										+ status, R.drawable.infoicon);
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showAlert(
							this.fragment.getActivity(),
							"提示", str, R.drawable.infoicon);
				}
			break;
			}
			// Other what values reach only super; outer errors, such as a non-string obj, are
			// printed.
			super.handleMessage(msg);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

}
