/*
 * Reacts to connectivity changes by showing or hiding the connectivity error snackbar on the
 * navigation activity.
 */
package io.te2.refapp

import io.te2.refapp.connectivity.ConnectivitySnackBar

internal class ConnectivityChangeHandler(private val activity: NavigationActivity) : (Boolean) -> Unit {

    override fun invoke(badConnectivity: Boolean) {
        // True shows the snackbar in the container view and hands it a callback to the
        // connectivity view model; false hides it.
        if (badConnectivity) {
            ConnectivitySnackBar.showConnectivityErrorMessage(activity, activity.findViewById(R.id.container)) {
                activity.connectivityViewModel.badConnectivityDismissed()
            }
        } else {
            ConnectivitySnackBar.unShowConnectivityErrorMessage()
        }
    }
}
