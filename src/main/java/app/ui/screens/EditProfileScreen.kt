/*
 * Builds the edit-profile form inside AuthScreenLayout from the view model's state, with the
 * account e-mail as the second text, and sends every edit, focus loss and click to actionHandler.
 * A loading state hides the three fields and the save button but keeps the change-e-mail link. The
 * fields come from one list, and each gets its own focus flag and tags taken from its field name.
 */
package app.ui.screens

// The profile's edit screen: it loads the signed-in
// user's profile when it opens (refreshProfile, as the view model's test notes); the names and phone are checked when
// their field loses focus (ValidateField), save sends them (saveClick), the e-mail link opens the change of e-mail.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.VerticalSpacer
import app.ui.components.FormTextField
import app.ui.components.TextLinkButton
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel
import editprofile.EditProfileField
import editprofile.OnBackClick
import editprofile.OnFirstNameChange
import editprofile.OnLastNameChange
import editprofile.OnPhoneChange
import editprofile.ProfileActionSingleton
import editprofile.ValidateField

@Composable
fun EditProfileScreen(modifier: Modifier = Modifier, model: EditProfileViewModel = hiltViewModel()) {
    val state = model.uiState.collectAsState().value
    val onEvent = model.actionHandler
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { model.refreshProfile() }
    AuthScreenLayout(
        modifier,
        stringResource(R.string.editProfile_title), "label_screen_heading",
        state.profile?.email.orEmpty(), "label_email",
        { onEvent(OnBackClick.INSTANCE) },
    ) {
        TextLinkButton(R.string.editProfile_change_email, Modifier.testTag("button_change_email")) { onEvent(ProfileActionSingleton.changeEmailClick) }
        if (state.isLoading) {
            CircularProgressIndicator()
            // Returning from the content lambda leaves only the change-e-mail link and the
            // spinner.
            return@AuthScreenLayout
        }
        // Each entry pairs a field with its label, its current value and its error resource, in
        // on-screen order. The remember below is tied to each slot's position, so reordering the
        // list moves the focus flags with it.
        listOf(
            Triple(EditProfileField.FIRST_NAME, R.string.signUp_name_label, state.firstName.let { it.value to it.errorResource }),
            Triple(EditProfileField.LAST_NAME, R.string.signUp_lastName_label, state.lastName.let { it.value to it.errorResource }),
            Triple(EditProfileField.PHONE, R.string.signUp_phoneNumber_label, state.phone.let { it.value to it.errorResource }),
        ).forEach { (field, label, valueAndError) ->
            val focused = remember { mutableStateOf(false) }
            // For example, FIRST_NAME gives input_first_name, and its error tag is
            // error_input_first_name.
            val tag = "input_" + field.name.lowercase()
            VerticalSpacer(16.dp)
            // An error resource of -1 means the field shows no error; any other value is looked up
            // as a string.
            FormTextField(
                modifier = Modifier.fillMaxWidth().onFocusChanged {
                    // A field stays quiet until it has had focus once, and after that each loss of
                    // focus sends ValidateField for that field only.
                    if (it.isFocused) focused.value = true else if (focused.value) onEvent(ValidateField(field))
                },
                labelRes = label,
                error = valueAndError.second.takeIf { it != -1 }?.let { stringResource(it) },
                onValueChange = {
                    onEvent(when (field) {
                        // Because this when is used as a value, it must name every field, so a new
                        // EditProfileField entry needs its own change event here.
                        EditProfileField.FIRST_NAME -> OnFirstNameChange(it)
                        EditProfileField.LAST_NAME -> OnLastNameChange(it)
                        EditProfileField.PHONE -> OnPhoneChange(it)
                    })
                },
                value = valueAndError.first,
                inputTag = tag,
                errorTag = "error_$tag",
            )
        }
        VerticalSpacer(32.dp)
        // Saving has its own flag, so the fields stay on screen while only the button turns into a
        // spinner.
        if (state.isSaveLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { focusManager.clearFocus(); onEvent(ProfileActionSingleton.saveClick) },
                modifier = Modifier.fillMaxWidth().testTag("button_save"),
            ) { Text(stringResource(R.string.editProfile_save)) }
        }
    }
}
