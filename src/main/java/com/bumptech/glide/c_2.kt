package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R
import content.Link
import content.MobileCta

/**
 * The compiled code's name for two of the home's cards (missing; written from HomeContent): a call to action (its
 * heading and subheading; a tap hands on its link), and the park switcher.
 */
object c_2 {
    @Composable
    @JvmStatic
    fun g(modifier: Modifier, contentScale: ContentScale, cta: MobileCta, onClick: (Link) -> Unit) {
        Column(modifier.clickable { onClick(cta.link) }.padding(24.dp)) {
            Text(cta.heading)
            Text(cta.subheading)
        }
    }

    @Composable
    @JvmStatic
    fun i(modifier: Modifier, park: Any, onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.home_change_park)) }
    }
}
