package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import composables.PrimaryTextButton
import com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotScreen

/**
 * Base type whose companion holds the screen composables and the mapping, networking, XML and
 * camera helpers used alongside them.
 */
abstract class ScreenComposables {

    /**
     * Writes data into the half-open range from start to end; each subclass decides where the
     * bytes go.
     */
    abstract fun writeRange(start: Int, end: Int, data: ByteArray)

    companion object {

        // Resolves the FunPix view model and hands a callback bound to it to the screen content.
        @JvmStatic
        @Composable
        fun funPixScreen() {
            // resolves the view model from the current ViewModelStoreOwner
            val model = hiltViewModel<FunPixViewModel>()
            FunPixScreen(model.actionHandler)
        }

        // The parking spot screen (plain; its compiled form stays in ScreenComposablesMoved.kt).
        @JvmStatic
        @Composable
        fun findMyParkingSpotScreen() = FindMyParkingSpotScreen()

        // Full-width error layout (the compiled form's logic, written as a plain composable): an image at most 80
        // high, a title, a description, a full-width try-again button and optional extra content below. The outer
        // column fills the width and centres its children; the caller's modifier applies only to the inner column.
        @JvmStatic
        @Composable
        fun errorContent(
            modifier: Modifier = Modifier,
            iconRes: Int,
            imageTestTag: String = "",
            title: String,
            titleTestTag: String = "",
            description: String,
            descriptionTestTag: String = "",
            onButtonClicked: () -> Unit,
            content: (@Composable () -> Unit)? = null,
        ) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(53.dp))
                    Image(painterResource(iconRes), null, Modifier.heightIn(max = 80.dp).testTag(imageTestTag))
                    Spacer(Modifier.height(22.dp))
                    Text(
                        title, Modifier.testTag(titleTestTag), textAlign = TextAlign.Center,
                        style = AppTheme.typography.headlineSmall.copy(color = Color(AppTheme.colors.textPrimary.toULong())),
                    )
                    Spacer(Modifier.height(14.dp))
                    Text(
                        description, Modifier.testTag(descriptionTestTag), textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(40.dp))
                    // The button's test tag is fixed, so it is the same on every error screen.
                    PrimaryTextButton(
                        text = stringResource(R.string.button_try_again_text),
                        modifier = Modifier.fillMaxWidth().testTag("button_try_again"),
                        onClick = onButtonClicked,
                    )
                }
                Spacer(Modifier.height(36.dp))
                content?.invoke()
            }
        }

        // A labeled text field with an optional header, trailing icon and error line (the compiled form's logic,
        // written as a plain composable). Any non-null errorMessage, even an empty one, counts as an error and turns
        // the text and label into the error color; a caller's text or label style replaces the computed one.
        @JvmStatic
        @JvmName("formTextField")
        @Composable
        fun formTextField(
            modifier: Modifier = Modifier,
            labelRes: Int? = null,
            placeholderRes: Int? = null,
            labelColor: Color = Color(AppTheme.colors.textSecondary.toULong()),
            textColor: Color = Color(AppTheme.colors.textPrimary.toULong()),
            placeholderColor: Color = Color(AppTheme.colors.textSecondary.toULong()),
            errorColor: Color = Color(AppTheme.colors.error.toULong()),
            errorMessage: String? = null,
            onValueChange: (String) -> Unit = {},
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            keyboardActions: KeyboardActions = KeyboardActions.Default,
            enabled: Boolean = true,
            value: String,
            trailingIcon: (@Composable () -> Unit)? = null,
            labelAccessory: (@Composable () -> Unit)? = null,
            headerContent: (@Composable () -> Unit)? = null,
            iconSize: Float = 24f,
            onIconClick: (() -> Unit)? = null,
            labelTestTag: String = "",
            fieldTestTag: String = "",
            errorTestTag: String = "",
            textStyle: TextStyle? = null,
            labelStyle: TextStyle? = null,
            visualTransformation: VisualTransformation = VisualTransformation.None,
        ) {
            // A disabled field mixes the outline's color down to the disabled alpha.
            val cursorColor = MaterialTheme.colorScheme.onSurface.let { if (enabled) it else it.copy(alpha = 0.38f) }
            val hasError = errorMessage != null
            val fieldStyle = textStyle
                ?: AppTheme.typography.bodyLarge.copy(color = if (hasError) errorColor else textColor)
            val labelTextStyle = labelStyle ?: AppTheme.typography.labelMedium.copy(
                color = if (hasError) errorColor else labelColor, fontSize = 14.sp, lineHeight = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // A null label resource shows no label text; the accessory is still drawn in the same row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (labelRes != null) Text(stringResource(labelRes), Modifier.testTag(labelTestTag), style = labelTextStyle)
                    labelAccessory?.invoke()
                }
                headerContent?.invoke()
                Spacer(Modifier.height(12.dp))
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().testTag(fieldTestTag),
                    enabled = enabled,
                    textStyle = fieldStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                ) { innerTextField ->
                    // The field's box: outlined in the error color on error, its placeholder while the value is
                    // empty, and the trailing icon (clickable when onIconClick is given) at iconSize.
                    Row(
                        Modifier.border(1.dp, if (hasError) errorColor else cursorColor, RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(Modifier.weight(1f)) {
                            if (value.isEmpty() && placeholderRes != null) {
                                Text(stringResource(placeholderRes), style = fieldStyle.copy(color = placeholderColor))
                            }
                            innerTextField()
                        }
                        if (trailingIcon != null) {
                            Box(
                                Modifier.size(iconSize.dp)
                                    .let { if (onIconClick != null) it.clickable(onClick = onIconClick) else it },
                                contentAlignment = Alignment.Center,
                            ) { trailingIcon() }
                        }
                    }
                }
                if (errorMessage != null) {
                    Text(
                        errorMessage, Modifier.testTag(errorTestTag),
                        style = AppTheme.typography.labelLarge.copy(color = errorColor, fontSize = 12.sp, lineHeight = 20.sp),
                    )
                }
            }
        }
    }
}
