/*
 * Draws the bottom navigation's dining drawable as a Compose image, sized and placed by the
 * caller's modifier.
 */
package layout

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cedarfair.dorneypark.R

/** The dining entry's icon in the bottom bar. */
object IconHelper {
    @JvmStatic
    @Composable
    fun Icon(modifier: Modifier) {
        // Decorative, so it has no content description.
        Image(painterResource(R.drawable.ic_bottom_nav_dining), contentDescription = null, modifier = modifier)
    }
}
