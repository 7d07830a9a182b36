/*
 * Base class for the app's fragments that gives each screen a shared way to show and hide one
 * loading dialog, show a message dialog, and report errors and screen names to analytics. The
 * progress methods and the showProgress and hideProgress view callbacks all work through the one
 * progressDialog field. Message dialogs are skipped when inDangerZone reports that the fragment
 * can no longer host UI.
 */
package biz.te2.seasonpasses.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import biz.te2.seasonpasses.R;
import biz.te2.seasonpasses.BeldaVexModule;
import biz.te2.seasonpasses.custom.interfaces.BackPressFragment;
import biz.te2.seasonpasses.mvp.views.BaseView;

public class BaseFragment extends Fragment implements BaseView, BackPressFragment {

    /**
     * Holds the dialog that was created last, so hideProgressDialog and onDestroyView dismiss the
     * same instance that showProgressDialog opened.
     */
    protected ProgressDialog progressDialog;

    public int getTitle() {
        return R.string.app_name;
    }

    protected boolean inDangerZone() {
        // True when the fragment has no activity, its activity is finishing, or it is detached or
        // not added. In any of these cases it is not used to create a window.
        return getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded();
    }

    protected void showProgressDialog() {
        try {
            // A dialog that is already showing is kept, so repeated showProgress calls do not
            // stack dialogs. A dismissed one is replaced by a fresh instance.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            // Any exception from building or showing the dialog is printed and swallowed, so
            // callers never see it.
            e.printStackTrace();
        }
    }

    protected void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog before the view is torn down, so it does not outlive the screen
        // that opened it.
        hideProgressDialog();
        super.onDestroyView();
    }

    protected void showDialog(String message) {
        if (!inDangerZone()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            // With a null listener, the close button only dismisses the dialog.
            dialog.setPositiveButton(R.string.close, null)
                    .setMessage(message)
                    .setTitle(R.string.app_name);
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        // The error is sent to analytics first, so it is recorded even when showDialog then skips
        // the dialog.
        BeldaVexModule.Companion.getInstance().getAnalyticsListener().beldaVexSendErrorEvent(message);
        showDialog(message);
    }

    public void sendScreenNameToGA(String screenName) {
        BeldaVexModule.Companion.getInstance().getAnalyticsListener().beldaVexSendScreenHit(screenName);
    }

    @Override
    public boolean doBack() {
        // By default the back press is reported as not handled. Subclasses can override this.
        return false;
    }
}
