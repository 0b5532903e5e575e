/*
 * Builds a page from a result code and text taken from its arguments and shows both through a
 * format string. It offers two exits: back pops the top page off the activity's back stack, and
 * the records title pushes a RecordFragment through MainActivity.showFragment.
 */
package com.cynovia.reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.reader.R;

/**
 * Shows how a payment ended, with a link to the pay records.
 */
public class PaymentResultFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Both values go into the arguments, so they survive when the fragment is recreated, and
	 * onCreateView reads them back from there.
	 */
	public static PaymentResultFragment newInstance(int resultCode, String resultText) {
		PaymentResultFragment fragment = new PaymentResultFragment();
		Bundle args = new Bundle();
		args.putInt("result_code", resultCode);
		args.putString("result_text", resultText);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.payment_success, container, false);
		((TextView) rootView.findViewById(R.id.textTitle)).setText(R.string.payment_success_title);
		((TextView) rootView.findViewById(R.id.message)).setText(getString(R.string.payment_result_format,
				getArguments().getString("result_text"), getArguments().getInt("result_code")));
		rootView.findViewById(R.id.imgBtnBack).setOnClickListener(this);
		rootView.findViewById(R.id.record_title).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtnBack:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.record_title:
			// The records are pushed above this page, so going back from them returns here.
			MainActivity.showFragment(RecordFragment.newInstance());
			break;
		}
	}
}
