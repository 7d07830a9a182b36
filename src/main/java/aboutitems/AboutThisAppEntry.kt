package aboutitems

import app.about.AboutThisAppAction
import app.navigation.PrivacyPolicy
import app.navigation.TermsAndConditions
import navigation.NavEntry

/**
 * The entries of the About This App screen, listed in declaration order: the
 * app's legal pages, each opening its route.
 */
enum class AboutThisAppEntry(val route: NavEntry) {
    PRIVACY_POLICY(PrivacyPolicy.INSTANCE),
    TERMS_AND_CONDITIONS(TermsAndConditions.INSTANCE),
}

/** A row of the About This App screen tapped: the view model opens its entry's route. */
data class OnAboutEntryClick(val entry: AboutThisAppEntry) : AboutThisAppAction()
