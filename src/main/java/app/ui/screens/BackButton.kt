/*
 * Draws a 34 dp circular surface with a 15 dp shadow that holds an icon. The surface is aligned to
 * the start edge of its box and centred vertically, and a tap runs the given callback. From Java
 * the function is reached through the RideScreensKt facade, which the JvmMultifileClass annotation
 * lets other files share.
 */
@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

// The round back button of the top bars.

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * As a BoxScope extension it can only be called inside a Box, and that scope supplies the align
 * used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.BackButton(modifier: Modifier = Modifier, contentDescriptionRes: Int, onBackButtonClick: () -> Unit): Unit
{
    Surface(onClick = onBackButtonClick, modifier = modifier.size(34.dp).align(Alignment.CenterStart).testTag("button_back"), shape = CircleShape, shadowElevation = 15.dp)
    {
        // contentDescriptionRes is used as the icon's drawable, and the icon itself gets no
        // content description.
        Icon(painter = painterResource(contentDescriptionRes), contentDescription = null)
    }
}
