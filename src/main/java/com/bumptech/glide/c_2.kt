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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import content.Link
import commerce.cart.ShoppingCart
import content.MobileCta
import suflmodel.SuflCart
import suflmodel.SuflCartLine

/**
 * R8's merged composables under this name: a heading from a string
 * resource (the review order), two of the home's cards: a call to action (its heading and subheading; a tap hands
 * on its link), and the park switcher, and the single-use fast lane's cart mapping.
 */
object c_2 {
    /** A heading from a string resource. */
    @Composable
    fun b(modifier: Modifier = Modifier, textRes: Int, fontSize: TextUnit = TextUnit.Unspecified, textAlign: TextAlign? = null) {
        Text(stringResource(textRes), modifier, fontSize = fontSize, textAlign = textAlign, style = AppTheme.typography.titleLarge)
    }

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

    /** The cart as the single-use fast lane reads it: each line's product code and quantity. */
    @JvmStatic
    fun E(cart: ShoppingCart): SuflCart = SuflCart(cart.lineItems.map { SuflCartLine(it.productKey, it.quantity) })
}
