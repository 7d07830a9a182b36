/*
 * Draws the profile screen from a ProfileState, keeps no state of its own and reports every click
 * to onEvent. Which dialog appears is decided only by state.dialog, so opening and closing one
 * depends on whoever handles the events and updates the state. SectionHeader gives both card
 * sections the same row of heading and edit link.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.components.VerticalSpacer
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import profile.ProfileAction
import profile.ProfileDialog
import profile.ProfileDismiss
import profile.ProfileEvent
import profile.ProfileState

/**
 * The profile screen's body (the compiled
 * form of the same screen is `TripComposables.ProfileScreen`, which stays out): a progress indicator while loading;
 * else the title with its back button, the card of the account's information (name, e-mail, phone when there is one)
 * and password, each with its edit link, the delete-account link and the open dialog.
 */
@Composable
fun ProfileContent(onEvent: (ProfileEvent) -> Unit, state: ProfileState) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp).padding(top = 100.dp))
            // The early return leaves the column holding only the spinner, with no header, card or
            // dialog while loading.
            return@Column
        }
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back sends ProfileDismiss, which is a different event from the dialogs'
            // OnDialogDismiss.
            TextButton(onClick = { onEvent(ProfileDismiss) }, modifier = Modifier.testTag("button_back")) { Text("<") }
            Text(stringResource(R.string.profile_title), style = MaterialTheme.typography.headlineSmall)
        }
        VerticalSpacer(32.dp)
        // The theme keeps its colours as Long values, so toULong rebuilds the packed Color value
        // from them.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            shape = RoundedCornerShape(10),
            colors = CardDefaults.cardColors(containerColor = Color(AppTheme.colors.cardBackground.toULong())),
            elevation = CardDefaults.cardElevation(defaultElevation = 24.dp),
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                // The information section's edit link sends OnUpdateInfoClick. The UPDATE_INFO
                // dialog below appears only once the state's dialog is set to it.
                SectionHeader(stringResource(R.string.profile_my_information), "button_edit_information") { onEvent(ProfileAction.OnUpdateInfoClick) }
                VerticalSpacer(16.dp)
                // Without a profile, the section shows only its heading and edit link.
                state.profile?.let { profile ->
                    Text(stringResource(R.string.profile_name_pattern, profile.firstName, profile.lastName))
                    Text(profile.email)
                    // The phone line only for a number.
                    if (profile.phone.isNotEmpty()) Text(profile.phone)
                }
                VerticalSpacer(32.dp)
                SectionHeader(stringResource(R.string.password_hint), "button_edit_password") { onEvent(ProfileAction.OnChangePasswordClick) }
                VerticalSpacer(16.dp)
                // The password line is a fixed string resource and never the password itself.
                Text(stringResource(R.string.profile_password_pattern))
                VerticalSpacer(32.dp)
            }
        }
        VerticalSpacer(32.dp)
        // The link only sends OnDeleteAccountClick. The DELETE_ACCOUNT dialog below shows only
        // when the state's dialog holds that value.
        Text(
            text = stringResource(R.string.profile_delete_account_link),
            modifier = Modifier.clickable { onEvent(ProfileAction.OnDeleteAccountClick) }.testTag("button_delete_account"),
            color = Color(AppTheme.colors.link.toULong()),
            textDecoration = TextDecoration.Underline,
        )
        // Each dialog value draws its own AlertDialog, and every way out of either dialog sends
        // OnDialogDismiss, except the update dialog's confirm.
        when (state.dialog) {
            // This dialog has only a confirm button, which sends OnEditProfileConfirm. Tapping
            // outside it or pressing back sends OnDialogDismiss.
            ProfileDialog.UPDATE_INFO -> AlertDialog(
                onDismissRequest = { onEvent(ProfileAction.OnDialogDismiss) },
                title = { Text(stringResource(R.string.update_account_info_title)) },
                text = { Text(stringResource(R.string.update_account_info_description)) },
                confirmButton = {
                    TextButton(onClick = { onEvent(ProfileAction.OnEditProfileConfirm) }) { Text(stringResource(R.string.update_account_info_dialog_button)) }
                },
            )
            // The app offers no deletion of its own: the dialog tells how, and either button closes it.
            ProfileDialog.DELETE_ACCOUNT -> AlertDialog(
                onDismissRequest = { onEvent(ProfileAction.OnDialogDismiss) },
                title = { Text(stringResource(R.string.account_delete)) },
                text = { Text(stringResource(R.string.account_delete_msg)) },
                confirmButton = { TextButton(onClick = { onEvent(ProfileAction.OnDialogDismiss) }) { Text(stringResource(R.string.button_ok)) } },
                dismissButton = { TextButton(onClick = { onEvent(ProfileAction.OnDialogDismiss) }) { Text(stringResource(R.string.button_cancel)) } },
            )
            // A null dialog means none is open, so nothing is drawn.
            null -> Unit
        }
    }
}

/** A card section's heading with its edit link at the end. */
@Composable
private fun SectionHeader(title: String, editTag: String, onEdit: () -> Unit) {
    // SpaceBetween puts the title at the start and pushes the edit link to the row's far end.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // Both sections use the same profile_edit text for this link, and only the test tag and
        // the callback differ.
        Text(
            text = stringResource(R.string.profile_edit),
            modifier = Modifier.clickable(onClick = onEdit).testTag(editTag),
            color = Color(AppTheme.colors.link.toULong()),
            textDecoration = TextDecoration.Underline,
        )
    }
}
