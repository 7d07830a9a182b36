/*
 * Shows the platform date picker inside a dialog fragment. It opens on the date held by a Calendar
 * created when the fragment is constructed. newInstance passes optional date bounds and a theme
 * through the arguments bundle. The chosen date goes to a listener that is kept only in a field
 * and never written to the bundle.
 */
package com.renvodex.te2.core.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.renvodex.te2.core.R;

import java.util.Calendar;

/**
 * Simple TE2.0 date picker dialog extension of android's DialogFragment
 */

public class Te2DatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private static final String EXTRA_MAX_DATE = "max_date";
	private static final String EXTRA_MIN_DATE = "min_date";
	private static final String EXTRA_THEME_STYLE_RES = "theme_res";

	Calendar calendar;
	Te2DatePickerDialogListener listener;

	/**
	 * The bounds are passed to DatePicker as milliseconds since the epoch. Keeping them in the
	 * arguments lets a fragment rebuilt through the no-argument constructor read them again.
	 */
	public static Te2DatePickerDialog newInstance(long maxDate, long minDate, int themeStyleRes) {

		Te2DatePickerDialog te2DatePickerDialog = new Te2DatePickerDialog();
		Bundle args = new Bundle();

		args.putLong(EXTRA_MAX_DATE, maxDate);
		args.putLong(EXTRA_MIN_DATE, minDate);
		args.putInt(EXTRA_THEME_STYLE_RES, themeStyleRes);
		te2DatePickerDialog.setArguments(args);

		return te2DatePickerDialog;
	}

	public Te2DatePickerDialog() {
		// The starting date is fixed when the object is created, not when the dialog is shown.
		calendar = Calendar.getInstance();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// These defaults stand only when no arguments bundle is set, for example when the public
		// constructor is used directly; the picker is then left without min and max dates.
		long maxDate = -1;
		long minDate = -1;
		int themeStyleRes = R.style.DialogTheme;

		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so March is 2, which is the form DatePickerDialog takes.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		Bundle args = getArguments();
		if (args != null) {
			maxDate = args.getLong(EXTRA_MAX_DATE);
			minDate = args.getLong(EXTRA_MIN_DATE);
			themeStyleRes = args.getInt(EXTRA_THEME_STYLE_RES);
		}

		DatePickerDialog dialog = new DatePickerDialog(getActivity(), themeStyleRes, this, year, month, day);
		if (args != null) {
			dialog.getDatePicker().setMinDate(minDate);
			dialog.getDatePicker().setMaxDate(maxDate);
		}

		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// With no listener set, the chosen date is dropped.
		if (listener != null) listener.onDialogDateSet(year, monthOfYear, dayOfMonth);
	}

	public void setOnDateSetListener(Te2DatePickerDialogListener listener) {
		this.listener = listener;
	}

	public Te2DatePickerDialogListener getOnDateSetListener() {
		return this.listener;
	}

	public interface Te2DatePickerDialogListener {
		void onDialogDateSet(int year, int monthOfYear, int dayOfMonth);
	}
}
