package com.renvodex.android.te2.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renvodex.android.te2.user.R;

import java.util.Arrays;
import java.util.List;

/**
 * Simple fragment which handles the callback logic necessary for the Facebook Login API.
 */
public class CustomFacebookLoginFragment extends FacebookLoginFragment {

    /**
     * Creates a new Facebook login fragment instance with all necessary parameters.
     *
     * @param requestEmail whether the facebook api should also request the e-mail address of the
     *                     user
     * @return new {@link CustomFacebookLoginFragment} instance
     */
    public static CustomFacebookLoginFragment newInstance(final boolean requestEmail) {
        final Bundle args = new Bundle();
        // This key has to match the one the parent class reads back into requestEmail.
        args.putBoolean("requestEmail", requestEmail);

        final CustomFacebookLoginFragment fragment = new CustomFacebookLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = createFacebookLoginButton(inflater, container);

        // A new CallbackManager is created each time the view is built; the Facebook callback
        // below is registered against that instance.
        callbackManager = CallbackManager.Factory.create();

        root.setOnClickListener((v) -> {
            getAnalyticsManager().registerClickEvent("facebookLogin");

            // The email permission is requested only when requestEmail is set; public_profile is
            // always requested.
            final List<String> permissions = requestEmail ?
                    Arrays.asList("email", "public_profile") :
                    Arrays.asList("public_profile");

            // Passing the fragment makes the login result come back through this fragment's
            // activity-result path.
            LoginManager.getInstance().logInWithReadPermissions(CustomFacebookLoginFragment.this, permissions);
        });

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The loading indicator is shown here, and it stays up until the graph or profile
                // loading path hides it.
                CustomFacebookLoginFragment.this.showLoading();
                final AccessToken accessToken = loginResult.getAccessToken();
                // Reading the email needs a Graph request using the full AccessToken; without it,
                // only the token string is passed on to load the profile.
                if (requestEmail) {
                    loadInformationViaGraphRequest(accessToken);
                } else {
                    loadInformationViaProfile(accessToken.getToken());
                }
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported under the failure event name, and no alert is
                // shown.
                getAnalyticsManager().registerCallbackSuccessEvent("facebookLoginFailure");
            }

            @Override
            public void onError(final FacebookException error) {
                CustomFacebookLoginFragment.this.showAlert(error.getLocalizedMessage());
            }
        });

        return root;
    }

    /**
     * Override this method to use a custom Facebook Create Account button.
     *
     * @param inflater  the layout inflater
     * @param container the containing view group
     * @return the root View to use
     */
    @Override
    public View createFacebookLoginButton(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_custom_facebook_login, container, false);
    }
}
