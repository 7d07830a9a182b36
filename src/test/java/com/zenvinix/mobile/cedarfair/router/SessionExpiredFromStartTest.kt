package com.zenvinix.mobile.cedarfair.router

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.AccountTarget
import app.network2.SharedPrefsStore
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the account's session expires, the user is signed out locally, the session-expired dialog
 * shows, and its action opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SessionExpiredFromStartTest {

    @Test
    fun anExpiredSessionAsksToSignInAgain() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                SharedPrefsStore(activity).setCognitoCredentials("refresh", "access", "id")
                // What Amplify's Auth publishes when it can no longer refresh the signed-in user's session.
                Amplify.Hub.publish(HubChannel.AUTH, HubEvent<Any>("SESSION_EXPIRED"))
                awaitRoute(navController, "sessionExpired")
                assertNull(SharedPrefsStore(activity).preferences.getString("cognito_access_token", null))

                val dialog = dialogNodes(merged = false)
                val texts = dialog.mapNotNull { it.text() }
                assertTrue(texts.toString(), "Session expired" in texts)
                dialog.first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_info_action" }.config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, AccountTarget.key)
            }
        }
    }
}
