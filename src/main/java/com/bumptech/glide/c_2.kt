package com.bumptech.glide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.poidetails.AppTheme

/** R8's merged text composables under this name (missing from the tree; written from the review order's calls). */
object c_2 {
    /** A heading from a string resource. */
    @Composable
    fun b(modifier: Modifier = Modifier, textRes: Int, fontSize: TextUnit = TextUnit.Unspecified, textAlign: TextAlign? = null) {
        Text(stringResource(textRes), modifier, fontSize = fontSize, textAlign = textAlign, style = AppTheme.typography.titleLarge)
    }
}
