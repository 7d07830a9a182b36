/*
 * Draws a full-width raised bar holding a title and four buttons; each button only forwards its
 * TopNavAction to the Hilt-provided CfTopNavigationViewModel, which decides what happens. The bar
 * keeps no state: the unread and cart flags come from the caller on each recomposition.
 */
package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel
import topnav.TopNavAction

/**
 * A tab's top bar: its title and the buttons of the top navigation's actions that a tab's bar has (used by the wallet and CfTopNavigationViewModel): search, the message center (with a dot when there are unread
 * messages), the account page, and the cart, marked when the cart holds items.
 */
@Composable
fun TopNavigationBar(titleText: String, isThereUnreadMessages: Boolean, hasCartItems: Boolean, isShoppingCartEmpty: Boolean) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same model.
    val model = hiltViewModel<CfTopNavigationViewModel>()
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 4.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take all the width the buttons leave, pushing them to the
            // row's end; the test tags name each element for UI tests.
            Text(titleText, modifier = Modifier.weight(1f).padding(16.dp).testTag("label_heading"))
            IconButton(onClick = { model.actionHandler(TopNavAction.SEARCH) }, modifier = Modifier.testTag("button_search")) {
                Icon(Icons.Default.Search, contentDescription = stringResource(R.string.home_search_title))
            }
            IconButton(onClick = { model.actionHandler(TopNavAction.MESSAGES) }, modifier = Modifier.testTag("button_messages")) {
                // The unread flag adds a marker character to the content description only; the
                // drawn icon is the same either way.
                Icon(Icons.Default.Email, contentDescription = stringResource(R.string.top_nav_messages) + (if (isThereUnreadMessages) " \u2022" else ""))
            }
            IconButton(onClick = { model.actionHandler(TopNavAction.ACCOUNT) }, modifier = Modifier.testTag("button_account")) {
                Icon(Icons.Default.Person, contentDescription = stringResource(R.string.account_title))
            }
            TextButton(onClick = { model.actionHandler(TopNavAction.CART) }, modifier = Modifier.testTag("button_cart")) {
                // The marker shows only when hasCartItems is true and isShoppingCartEmpty is
                // false; hasCartItems true with isShoppingCartEmpty true shows the plain title.
                Text(stringResource(R.string.cart_title) + (if (hasCartItems && !isShoppingCartEmpty) " \uD83D\uDED2" else ""))
            }
        }
    }
}
