/*
 * Shows one of three thank-you messages, picked by an int mode, in a full-screen dialog with a
 * transparent window background, and notifies an optional listener before dismissing when the
 * close button is tapped. newInstance stores the mode in the arguments; onCreate reads it back and
 * logs an extra page view only for the password-reset mode. getMessageText maps the same mode to
 * the text shown on screen and to the screen title in the payload that the base class sends on
 * resume. The layout id comes from the injected layout provider.
 */
package com.renvodex.android.te2.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.analytics.UsersPayload;
import com.renvodex.android.te2.user.dagger.Dagger;
import com.renvodex.te2.core.analytics.AnalyticsEvent;
import com.renvodex.te2.core.analytics.AnalyticsHelper;

/**
 * Displays a "thank you" message and dismiss button, either for "thank you for creating your account", "your
 * account has been verified", or "password has been reset".
 */
public class ThankYouFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the mode.
     */
    private static final String ARG_MODE = "mode";
    public static final int MODE_ACCOUNT_CREATED = 0;
    public static final int MODE_ACCOUNT_VERIFIED = 1;
    public static final int MODE_PASSWORD_RESET = 2;
    private OnDialogDismissedListener dialogListener;
    /**
     * Kept when there are no arguments; any value other than 0, 1 or 2 leads to an empty message.
     */
    private int mode = MODE_ACCOUNT_CREATED;

    /**
     * The mode is not checked: newInstance(5) stores 5, onCreate keeps it, and getMessageText
     * returns "".
     */
    public static ThankYouFragment newInstance(int mode) {
        ThankYouFragment fragment = new ThankYouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Held only in this field, not in the arguments, so an instance recreated by the framework has
     * no listener until this is called again.
     */
    public void setDialogListener(OnDialogDismissedListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dagger.getComponent().inject(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to MODE_ACCOUNT_CREATED.
            mode = bundle.getInt(ARG_MODE, MODE_ACCOUNT_CREATED);
        }

        // Only password reset logs here; this is on top of the "thankYou" page view that the base
        // class sends on every resume.
        switch (mode) {
            case MODE_ACCOUNT_CREATED:
                break;

            case MODE_ACCOUNT_VERIFIED:
                break;

            case MODE_PASSWORD_RESET:
                AnalyticsHelper.registerAnalyticsEvent(getContext(),
                        AnalyticsEvent.PAGE_VIEW, getString(R.string.module_users_password_confirmation), null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a non-null container, the two-argument inflate attaches the layout to it and
        // returns the container; with null, it returns the inflated root.
        return inflater.inflate(getUserLayoutProvider().getThankYouScreenLayoutId(), container);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The base call may wrap the view in a loading container, but the view stays the same
        // object, so the lookups below still find its children.
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.closeButton).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.thank_you_message_text_view)).setText(getMessageText());
    }

    @NonNull
    @Override
    protected UsersPayload getAnalyticsPayload() {
        // The title is the same text shown on screen, so it follows the mode in the same way.
        return UsersPayload.builder().setScreenTitle(getMessageText()).build();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Content is an empty FrameLayout that fills the window; the fragment's own view is placed
        // in the dialog later by DialogFragment.
        ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(frameLayoutParams);

        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(frameLayout);

        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent background together with a MATCH_PARENT window makes the dialog cover
            // the screen and show only the layout's own drawing.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener is told before dismiss(), while the fragment is still attached.
        if (dialogListener != null) {
            dialogListener.onDialogDismissed();
        }
        dismiss();
    }

    private String getMessageText() {
        switch (mode) {
            case MODE_ACCOUNT_CREATED:
                return getString(R.string.sign_in_account_created);

            case MODE_ACCOUNT_VERIFIED:
                return getString(R.string.account_verified);

            case MODE_PASSWORD_RESET:
                return getString(R.string.thank_you_message_password_reset);
        }

        // Reached only for a mode outside the three constants.
        return "";
    }

    @Override
    protected String getEventKey() {
        // Page view key that the base class sends in onResume, whatever the mode.
        return "thankYou";
    }

    /**
     * Called when the close button dismisses the dialog.
     */
    public interface OnDialogDismissedListener {
        void onDialogDismissed();
    }
}
