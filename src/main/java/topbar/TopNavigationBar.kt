package topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A tab's top bar: its title, with a dot when there are unread messages and a cart mark when the cart holds items
 * (written from its caller, the wallet).
 */
@Composable
fun TopNavigationBar(titleText: String, isThereUnreadMessages: Boolean, hasCartItems: Boolean, isShoppingCartEmpty: Boolean) {
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 4.dp) {
        val marks = (if (isThereUnreadMessages) " \u2022" else "") + (if (hasCartItems && !isShoppingCartEmpty) " \uD83D\uDED2" else "")
        Text(titleText + marks, modifier = Modifier.padding(16.dp).testTag("label_heading"))
    }
}
