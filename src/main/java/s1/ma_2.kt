@file:JvmName("ma_2")

package s1

import aa.content
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material 3's Text as the compiled composables call it: colours and text sizes as their packed
 * longs, the alignment as y3.i_2, and a mask whose bits mark the arguments left at their default.
 */
fun b(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: y3.i_2?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
    changed1: Int, defaults: Int,
) = content(composer) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = if (defaults and 4 != 0) Color.Unspecified else color(color),
        fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign?.let { textAlign(it.value) },
        lineHeight = if (defaults and 0x400 != 0) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (defaults and 0x800 != 0) TextOverflow.Clip else textOverflow(overflow),
        softWrap = if (defaults and 0x1000 != 0) true else softWrap,
        maxLines = if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (defaults and 0x4000 != 0) 1 else minLines,
        onTextLayout = onTextLayout ?: {},
        style = style ?: LocalTextStyle.current,
    )
}

/** A colour from its packed value. */
fun color(value: Long): Color = Color(value.toULong())

/** A text size from its packed value: the unit in the high word (1 sp, 2 em), the size's float bits in the low. */
fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

fun textAlign(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    6 -> TextAlign.End
    else -> TextAlign.Start
}

fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
