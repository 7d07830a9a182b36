package com.zenvinix.mobile.cedarfair.router

import android.app.Activity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import app.navigation.WalletDetailsRoute
import app.navigation.WalletLookupRoute
import app.navigation.WalletRoute
import app.navigation.WalletVerification
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import routes.BarcodeRoute

/** Stores [parkId] as the chosen park, in the park store as the park selector does, before a test starts program A. */
fun chooseParkBeforeStart(parkId: String = "cp") {
    @Suppress("UNCHECKED_CAST")
    runBlocking { RuntimeEnvironment.getApplication().parkDataStore.edit(ParkIdCollector(parkId, null) as suspend (MutablePreferences) -> Unit) }
}

/** Signs [user] up in the Amplify stand-in (with the names given), confirms the account with the mailed code and signs in, as a test's user. */
suspend fun signUpAndSignIn(user: String, givenName: String? = null, familyName: String? = null) {
    val names = listOfNotNull(givenName?.let { AuthUserAttribute(AuthUserAttributeKey.givenName(), it) }, familyName?.let { AuthUserAttribute(AuthUserAttributeKey.familyName(), it) })
    Amplify.Auth.signUp(user, "Passw0rd!", AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), user)) + names).build())
    Amplify.Auth.confirmSignUp(user, Amplify.Auth.deliveredCode(user)!!)
    Amplify.Auth.signIn(user, "Passw0rd!")
}

/** Adds the pass [passNumber] by number from the wallet, waits for [passName] in the wallet's list and opens its details. */
fun addPassAndOpenDetails(activity: Activity, navController: NavHostController, passNumber: String, passName: String) {
    navController.navigate(WalletRoute.INSTANCE.key)
    awaitMain(60) { activity.hasTag("button_add_pass") }
    activity.tap("button_add_pass")
    awaitRoute(navController, BarcodeRoute.key)
    activity.fill("input_pass_number", passNumber)
    activity.tap("button_submit")
    awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key && passName in activity.texts() && activity.hasTag("card_ticket") }
    activity.tap("card_ticket")
    awaitRoute(navController, WalletDetailsRoute.INSTANCE.key)
}

/** Looks the stand-in's pass up by its holder's e-mail and birthday from the wallet, picks it and has its code texted. */
fun lookUpPassAndTextCode(activity: Activity, navController: NavHostController) {
    navController.navigate(WalletRoute.INSTANCE.key)
    awaitMain(60) { activity.hasTag("button_add_pass") }
    activity.tap("button_add_pass")
    awaitRoute(navController, BarcodeRoute.key)
    activity.fill("input_email", "pat.guest@example.com")
    activity.fill("input_birthday", "1990-04-12")
    step()
    activity.tap("button_submit")
    awaitMain(60) { navController.currentDestination?.route == WalletLookupRoute.INSTANCE.key && activity.hasTag("card_found_ticket") }
    activity.tap("card_found_ticket")
    awaitMain(60) { navController.currentDestination?.route == WalletVerification.INSTANCE.key && activity.hasTag("button_text_code") }
    activity.tap("button_text_code")
    awaitMain(60) { activity.hasTag("input_code") }
}

/** Opens the lookup form from the wallet: add a pass, then its "Find my pass". */
fun openFindMyPass(activity: Activity, navController: NavHostController) {
    navController.navigate("wallet")
    awaitMain { activity.hasTag("button_add_pass") }
    activity.tap("button_add_pass")
    awaitMain { navController.currentDestination?.route == BarcodeRoute.key }
    activity.tapText("Find my pass")
    awaitMain { navController.currentDestination?.route == WalletLookupRoute.INSTANCE.key && activity.hasTag("input_first_name") }
}
