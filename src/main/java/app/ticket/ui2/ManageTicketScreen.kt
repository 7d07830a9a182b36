package app.ticket.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The manage-ticket route's screen (`manage`, ManageTicketRoute, which a pass's details open when a ticket's removal is
 * confirmed), written from its compiled destination body ManageTicketLambda (out: R8's layout-node calls): a box 200
 * high holding "Manage ticket" at its top start.
 */
@Composable
fun ManageTicketScreen() {
    Box(Modifier.height(200.dp), contentAlignment = Alignment.TopStart) {
        Text("Manage ticket")
    }
}
