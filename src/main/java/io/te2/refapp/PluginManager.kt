package io.te2.refapp

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.user.plugin.AccountPluginItem
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.model.User
import io.te2.defaults.BaseApplication
import io.te2.tickets.TicketsViewModel
import io.te2.refapp.remote_config.RemoteConfigRepository
import io.te2.usercore.PluginListener
import io.te2.usercore.UserPreferencesAccountPlugin
import te2.io.userpreferences.viewmodel.UserPreferencesPluginViewModel

/**
 * Builds the sections of the account overview: the tickets section (when ticketing is on), the order history (when it
 * is on), the user's preferences
 * (when the questionnaire is on) and My Tools, made of the
 * application's tool items and its layout-keyed [Plugin]s, and hands them to the user module.
 */
class PluginManager(
    private val application: BaseApplication,
    private val myToolsPlugins: MutableList<AccountPluginItem>?,
    private val authManager: AuthManager
) {
    private var pluginsByLayout: Map<Int, Plugin> = emptyMap()

    /** The tickets of the account overview's tickets section, once that section has been shown. */
    var ticketsViewModel: TicketsViewModel? = null
        private set

    fun updateMyToolsPlugins(plugins: Map<Int, Plugin>) {
        pluginsByLayout = HashMap(plugins)
        setUpUserModuleAccountOverviewFragmentPlugin()
    }

    fun getUserPluginSections(): MutableList<AccountPluginSection> {
        val sections = ArrayList<AccountPluginSection>()
        if (application.isTicketModuleEnabled && authManager.hasUserAccount()) {
            sections.add(AccountPluginSection(R.layout.ticket_plugin_view, object : PluginListener() {
                override fun onVisible(view: View, user: User?) {
                    ticketsViewModel = ViewModelProviders.of(view.context as FragmentActivity).get(TicketsViewModel::class.java)
                }
            }, emptyList()))
        }
        // the signed-in user's latest orders (OrderHistoryPluginView, fed by the commerce repository's order history); an
        // order or the see-all link is handed to its view model, whose clicks NavigationActivity follows
        if (RemoteConfigRepository.isOrderHistoryEnabled() && authManager.hasUserAccount()) {
            sections.add(AccountPluginSection(R.layout.order_history_plugin_view, null, emptyList()))
        }
        // the signed-in user's answers to the venue's questionnaire (UserPreferencesPluginView), which the plug-in's
        // view model reads with the answers selected; a question's edit link opens its editor
        if (RemoteConfigRepository.isUserPreferencesEnabled() && authManager.hasUserAccount()) {
            sections.add(AccountPluginSection(application.getString(R.string.preferences), null,
                listOf(AccountPluginItem(R.layout.user_preferences_plugin_view, object : PluginListener() {
                    override fun onVisible(view: View, user: User?) {
                        val activity = view.context as FragmentActivity
                        ViewModelProviders.of(activity).get(UserPreferencesPluginViewModel::class.java)
                            .getVenueUserPreferencesAsync()
                            .observe(activity) { (view as? UserPreferencesAccountPlugin)?.setUserPreferences(it) }
                    }
                }))))
        }
        val tools = ArrayList<AccountPluginItem>()
        myToolsPlugins?.let { tools.addAll(it) }
        for ((layout, plugin) in pluginsByLayout) {
            val listener = plugin.onSelectedListener ?: continue
            tools.add(AccountPluginItem(layout, object : PluginListener() {
                override fun shouldShow() = listener.shouldShow()
                override fun shouldShow(user: User?) = listener.shouldShow(user)
                override fun onSelection(user: User?) = listener.onSelection(user)
                override fun onVisible(view: View, user: User?) {
                    view.findViewById<TextView>(R.id.item_title_text_view)?.apply {
                        setText(plugin.text)
                        setCompoundDrawablesWithIntrinsicBounds(plugin.icon, 0, 0, 0)
                    }
                    listener.onVisible(view, user)
                }
            }))
        }
        if (tools.isNotEmpty()) {
            sections.add(AccountPluginSection(application.getString(R.string.account_my_tools), null, tools))
        }
        return sections
    }

    fun setUpUserModuleAccountOverviewFragmentPlugin() {
        application.userModule?.setAccountOverviewFragmentPlugin(getUserPluginSections())
    }
}
