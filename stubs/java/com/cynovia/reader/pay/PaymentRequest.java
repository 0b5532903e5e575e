// Stand-in for the pay service's SDK (billing): it asks the server's stand-in pay service whether
// the trade is paid, which answers unpaid unless a test's own call has switched it to paid.
package com.cynovia.reader.pay;

import android.app.Activity;
import android.os.Handler;

import com.cynovia.reader.network.ApiRequest;

import org.geometerplus.zlibrary.a.k.b;

/**
 * Pays a trade off the main thread and sends the SDK's result string to the handler:
 * resultStatus 9000 when paid, 4000 when not, 6002 when the service cannot be reached.
 */
public class PaymentRequest {

	public boolean pay(final String tradeNo, final Handler handler, final int what, Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result;
				try {
					boolean paid = new ApiRequest("trade_pay").with("trade_no", tradeNo).send().optBoolean("paid");
					result = paid ? "resultStatus={9000};memo=支付成功;" : "resultStatus={4000};memo=未支付;";
				} catch (b e) {
					result = "resultStatus={6002};memo=网络连接出错;";
				}
				handler.obtainMessage(what, result).sendToTarget();
			}
		}).start();
		return true;
	}
}
