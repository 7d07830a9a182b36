package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
 * A tab's top bar: its title, with a dot when there are unread messages, and the cart button, marked when the cart
 * holds items, which sends the top navigation's cart action (written from its caller, the wallet, and
 * CfTopNavigationViewModel).
 */
@Composable
fun TopNavigationBar(titleText: String, isThereUnreadMessages: Boolean, hasCartItems: Boolean, isShoppingCartEmpty: Boolean) {
    val model = hiltViewModel<CfTopNavigationViewModel>()
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 4.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(titleText + (if (isThereUnreadMessages) " \u2022" else ""), modifier = Modifier.weight(1f).padding(16.dp).testTag("label_heading"))
            TextButton(onClick = { model.actionHandler(TopNavAction.CART) }, modifier = Modifier.testTag("button_cart")) {
                Text(stringResource(R.string.cart_title) + (if (hasCartItems && !isShoppingCartEmpty) " \uD83D\uDED2" else ""))
            }
        }
    }
}
