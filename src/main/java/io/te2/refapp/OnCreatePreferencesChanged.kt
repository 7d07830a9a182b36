package io.te2.refapp

import com.renvodex.android.te2.user.UserModule
import io.te2.defaults.BaseApplication

/**
 * Notifies the [UserModule] that the plugin preferences data set has changed.
 */
val OnCreatePreferencesChanged: (Boolean) -> Unit = {
    BaseApplication.getInstance().userModule?.notifyDataSetPluginPreferencesChanged()
}
