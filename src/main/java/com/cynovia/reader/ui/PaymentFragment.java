/*
 * Shows the payment screen for a logged-in user: a list of payment methods from PaymentManager, a
 * detail view for the chosen method, and a pay button. Helper classes share its package-visible
 * fields. PaymentItemClickListener swaps the detail view, PaymentTaskCallback reacts to the order
 * task, PaymentHandler reports the external payment result, and PaymentSelectListener forwards
 * detail view results. Pay runs a PaymentTask; when that task returns a trade number, startPay
 * hands it to PaymentRequest with the handler, and a progress dialog stays up until a result
 * message arrives. The view is built once and reused across onCreateView calls.
 */
package com.cynovia.reader.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.model.PaymentResult;
import com.cynovia.reader.payment.PaymentCallback;
import com.cynovia.reader.payment.PaymentManager;
import com.cynovia.reader.payment.PaymentMethod;
import com.cynovia.reader.payment.PaymentTask;
import com.cynovia.reader.payment.ui.PaymentDetailView;
import com.cynovia.reader.payment.ui.PaymentListView;
import com.cynovia.reader.pay.DialogUtils;
import com.cynovia.reader.pay.NetworkChecker;
import com.cynovia.reader.pay.PaymentRequest;
import com.cynovia.reader.util.TaskExecutor;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.view.LoadingDialog;
import com.cynovia.reader.view.PaymentResultListener;

public class PaymentFragment extends BaseFragment implements View.OnClickListener {
	private ViewGroup titleBarContainer;
	private ImageView backButton;
	private TextView titleView;
	Context context;

	private View rootView;
	private LayoutInflater layoutInflater;

	LoadingDialog loadingDialog;

	PaymentListView listView;
	PaymentDetailView detailView;

	private View.OnClickListener itemClickListener = new PaymentItemClickListener(this);
	PaymentResultListener detailCallback = new PaymentSelectListener(this);

	private TextView payButton;

	public static PaymentFragment newInstance() {
		PaymentFragment result = new PaymentFragment();
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.context = this.getAppContext();
		this.layoutInflater = inflater;
		// Without a login it opens another page and skips initPaymentViews, so the list, detail
		// view and pay button stay unwired.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.slide_payment, container,
					false);
			this.initTitleBar();
			if (!AppEngine.getInstance().isLoggedIn()) {
				MainActivity.openPage((Context) getActivity(), 5);
			} else {
				initPaymentViews();
			}

		}
		// The cached view is reused, so detach it from its previous parent first
		if (this.rootView.getParent() != null) {
			((ViewGroup) this.rootView.getParent()).removeAllViews();
		}

		return this.rootView;
	}

	/**
	 * Field initializers run at construction wherever they sit in the class, so this callback
	 * exists before any click.
	 */
	private PaymentCallback payCallback = new PaymentTaskCallback(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtnBack:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.btn_pay:
			// Orders the method currently shown in the detail view; detailView is set only by
			// initPaymentViews, which is also what wires this button.
			TaskExecutor.execute(new PaymentTask(
					this.detailView.getCurrentPayment(), this.payCallback), new Void[0]);
			break;
		default:
			break;
		}
	}

	private void initPaymentViews() {
		this.payButton = (TextView) this.rootView.findViewById(R.id.btn_pay);
		this.payButton.setOnClickListener(this);

		this.detailView = (PaymentDetailView) this.rootView
				.findViewById(R.id.detail);
		this.listView = (PaymentListView) this.rootView.findViewById(R.id.list);
		this.listView.setPaymentList(PaymentManager.getInstance().getPayments());
		this.listView.setOnClickListener(this.itemClickListener);
		// Preselects the first method from PaymentManager, so the list must hold at least one
		// entry.
		this.detailView.setPayment((PaymentMethod) PaymentManager.getInstance().getPayments().get(0), this.context,
				this.detailCallback);
	}



	private void initTitleBar() {
		this.titleBarContainer = (ViewGroup) this.rootView
				.findViewById(R.id.titleBarContainer);
		this.backButton = (ImageView) this.titleBarContainer
				.findViewById(R.id.imgBtnBack);
		this.backButton.setOnClickListener(this);
		this.titleView = (TextView) this.titleBarContainer
				.findViewById(R.id.textTitle);
		this.titleView.setText(getString(R.string.title_payment));
	}


	/**
	 * Closes this screen first, then shows a result page built from the result's code and text.
	 */
	void onPaymentResult(PaymentResult result) {
		getActivity().getSupportFragmentManager().popBackStack();
		MainActivity.showFragment(PaymentResultFragment.newInstance(result.getResultCode(), result.getResultText()));
	}

	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, so
	 * PaymentRequest's messages are handled on that thread.
	 */
	private Handler payHandler = new PaymentHandler(this);
	private ProgressDialog progressDialog = null;

	void startPay(String tradeNo) {
		NetworkChecker checker = new NetworkChecker(this.context);
		// Returns with no message of its own when the checker reports no network.
		if (!checker.check()) {
			return;
		}

		try {
			boolean result = new PaymentRequest().pay(tradeNo,
					this.payHandler, 1, getActivity());
			// Any earlier progress dialog is dismissed before a new one is shown, so at most one
			// is tracked; a false result shows none.
			if (result) {
				this.dismissProgress();
				this.progressDialog = DialogUtils.showProgress(
						getActivity(), null, "正在支付", false, true);
			}
		} catch (Exception e) {
			// Any exception from the request is reported as a short toast instead of propagating.
			Toast.makeText(this.context,
					R.string.payment_request_failed, Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Nulls the field after dismissing, so repeated calls do nothing; errors from dismiss are
	 * printed, not thrown.
	 */
	void dismissProgress() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Exceptions from dismissing are caught and printed so that destruction carries on.
		try {
			this.progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
