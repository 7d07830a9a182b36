/*
 * Shows the contact-us button, passing a Hilt-provided ContactUsViewModel's actionHandler as the
 * button's callback.
 */
@file:JvmName("ComposableUtilsKt")
@file:JvmMultifileClass

package app.ui3

// The contact-us route (in the ComposableUtilsKt facade).

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel
import components.contactUsButton

@Composable
fun ContactUsRoute() {
    val viewModel = hiltViewModel<ContactUsViewModel>()
    contactUsButton(actionCallback = viewModel.actionHandler)
}
