/*
 * Shows a payment type as this view's background, picking the type's tinted or plain drawable from
 * the tint flag. Changing either the type or the flag redraws from the current value of both. The
 * content description is rebuilt from the type's name at the same time.
 */
package com.renvodex.te2.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renvodex.te2.core.R;
import com.renvodex.te2.core.model.PaymentType;

@Deprecated
public class PaymentImageView extends AppCompatImageView {

	private boolean isTinted;
	private PaymentType paymentType;

	public PaymentImageView(Context context) {
		super(context);
		init();
	}

	public PaymentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PaymentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public PaymentImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Starting from the UNKNOWN type means paymentType already holds a value and a background is
	 * drawn before any caller sets a type.
	 */
	private void init() {
		setPaymentType(PaymentType.UNKNOWN);
	}

	public PaymentType getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(PaymentType paymentType) {

		// Assigned first because updateBackground and the content description both read the field
		// back.
		this.paymentType = paymentType;
		updateBackground();

		// Update the content description
		setContentDescription(getContext().getString(R.string.payment_type) + getPaymentType().name());
	}

	public boolean isTinted() {
		return isTinted;
	}

	public void setTinted(boolean tinted) {
		isTinted = tinted;
		updateBackground();
	}

	/**
	 * Reads both fields, so setPaymentType and setTinted can be called in either order and the
	 * last call draws the final image.
	 */
	private void updateBackground() {
		if (isTinted) {
			setBackground(ContextCompat.getDrawable(getContext(), paymentType.getTintImageId()));
		} else {
			setBackground(ContextCompat.getDrawable(getContext(), paymentType.getImageId()));
		}
	}
}
