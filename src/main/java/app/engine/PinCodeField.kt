/*
 * Draws a code input as a row of maxLength bordered cells on top of a BasicTextField, with an
 * optional message below it. Each cell shows the character of otpValue at its index. The caller
 * owns the text: onValueChange passes only values that differ from otpValue to onCodeChange, and
 * the field shows whatever the caller passes back. When testTag is non-empty, it turns every cell
 * border to focusColor and appears as small text under the cells.
 */
package app.engine

// The code field of the account screens.

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.VerticalSpacer

@Composable
fun PinCodeField(
    modifier: Modifier = Modifier,
    otpValue: String,
    maxLength: Int = 4,
    onCodeChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    borderColor: Color = MaterialTheme.colorScheme.onSurface,
    focusColor: Color = MaterialTheme.colorScheme.error,
    enabled: Boolean = true,
    testTag: String? = null,
) {
    // Example with the default maxLength 4: 3 gaps × 10dp + 4 cells × 40dp = 190dp. The text field
    // and the message below share this width so they line up.
    val cellWidth = 40.dp
    // Both the Row's gaps and fieldWidth read this value, so the drawn cells fill exactly the
    // width given to the text field and the message.
    val spacing = 10.dp
    // Width of all cells plus the gaps between them.
    val fieldWidth = spacing * (maxLength - 1) + cellWidth * maxLength
    // The caller's modifier goes on the Column. Centring matters because the field and the message
    // both have fieldWidth and may be narrower than the Column.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The decorationBox never calls its inner text field argument, so the typed text is drawn
        // only through the cells. The NumberPassword keyboard asks for digits.
        BasicTextField(
            value = otpValue,
            onValueChange = { if (it != otpValue) onCodeChange(it) },
            modifier = Modifier.width(fieldWidth),
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    // With otpValue "12" and maxLength 4, indices 0 to 3 show "1", "2", "" and "".
                    // Characters past maxLength are kept in otpValue but have no cell.
                    repeat(maxLength) { index ->
                        Box(
                            Modifier
                                .width(cellWidth)
                                .border(
                                    1.dp,
                                    if (testTag.isNullOrEmpty()) borderColor else focusColor,
                                    RoundedCornerShape(4.dp),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Cells past the entered text show an empty string.
                            Text(
                                otpValue.getOrNull(index)?.toString().orEmpty(),
                                color = backgroundColor,
                                style = textStyle,
                            )
                        }
                    }
                }
            },
        )
        // This is the same non-empty check that picks focusColor for the borders, so the red
        // borders and the message appear together.
        if (!testTag.isNullOrEmpty()) {
            // A small 2dp gap separates the message from the cells.
            VerticalSpacer(2.dp)
            // The fixed width with start alignment lines the message up with the left edge of the
            // first cell, not with the centre of the Column.
            Text(
                testTag,
                Modifier.width(fieldWidth),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall.copy(color = focusColor),
            )
        }
    }
}

