/*
 * Builds a form with a code field, a submit button and a back button. Submit trims the typed text
 * and runs ExchangeTask through TaskExecutor. The task sends the user id and code as an exchange
 * request off the main thread, parses the reply into an ApiResult and shows its message as a toast
 * on the main thread. If the request throws, the task builds a local result with code 0 and the
 * network error text instead, so the toast still has a message.
 */
package com.cynovia.reader.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.cynovia.reader.engine.AppEngine;
import com.cynovia.reader.model.ApiResult;
import com.cynovia.reader.network.ApiRequest;
import com.cynovia.reader.util.TaskExecutor;

import org.geometerplus.zlibrary.a.k.b;

/**
 * Redeems an exchange code: the server credits an unused code to the balance, else says why not.
 */
public class ExchangeFragment extends BaseFragment implements View.OnClickListener {
	private EditText codeInput;

	public static ExchangeFragment newInstance() {
		return new ExchangeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new view is inflated on every call, so the code field starts empty each time the
		// screen is shown.
		View rootView = inflater.inflate(R.layout.fragment_exchange, container, false);
		((TextView) rootView.findViewById(R.id.textTitle)).setText(R.string.exchange_title);
		rootView.findViewById(R.id.imgBtnBack).setOnClickListener(this);
		rootView.findViewById(R.id.submit).setOnClickListener(this);
		codeInput = (EditText) rootView.findViewById(R.id.input);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtnBack:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.submit:
			// The code is not checked here, so an empty trimmed string is still sent, and the
			// server's reply decides the outcome.
			TaskExecutor.execute(new ExchangeTask(codeInput.getText().toString().trim()), new Void[0]);
			break;
		}
	}

	/**
	 * Sends the code off the main thread and shows the server's answer.
	 */
	private class ExchangeTask extends AsyncTask<Void, Void, ApiResult> {
		private String code;

		ExchangeTask(String code) {
			this.code = code;
		}

		@Override
		protected ApiResult doInBackground(Void... params) {
			try {
				return ApiResult.fromJson(new ApiRequest("exchange")
						.with("user_id", AppEngine.getInstance().getUserId()).with("code", code).send());
			} catch (b e) {
				// The exception is caught inside doInBackground, so onPostExecute gets a result
				// rather than the task failing.
				return new ApiResult(0, getAppContext().getString(R.string.network_error));
			}
		}

		@Override
		protected void onPostExecute(ApiResult result) {
			Toast.makeText(getAppContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
