/*
 * Opens the food and beverage menu activity for the selected venue whenever a non-null POI menu is
 * emitted. The start call runs in a coroutine launched in the activity's scope. Failures are
 * logged and shown in a dialog, with a separate message for an unknown host. Dismissing either
 * dialog clears the messages view model's linkPressed flag.
 */
package io.te2.refapp

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import te2.io.commerce.CommerceModule

internal class PoiMenuObserver(private val activity: NavigationActivity) : Observer<ApiPoiMenu?> {

    override fun onChanged(menu: ApiPoiMenu?) {
        menu?.let {
            activity.launch {
                try {
                    CommerceModule.startFoodAndBevActivityInMenu(activity, activity.selectedVenueId, it)
                } catch (e: UnknownHostException) {
                    Log.e("NavigationActivity", "observePoiViewModel: ", e)

                    AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.error_loading_messages_failure))
                        .setPositiveButton(activity.getString(R.string.dismiss)) { dialog, _ ->
                            activity.messagesViewModel.linkPressed = false
                            dialog.dismiss()
                        }.show()

                } catch (e: Exception) {
                    Log.e("NavigationActivity", "observePoiViewModel: ", e)

                    AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.message_problem_loading_menu_parks))
                        .setPositiveButton(activity.getString(R.string.dismiss)) { dialog, _ ->
                            activity.messagesViewModel.linkPressed = false
                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }
}
