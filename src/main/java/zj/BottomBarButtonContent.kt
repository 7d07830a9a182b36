package zj

import aa.content
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cedarfair.dorneypark.R

/**
 * The face of the bottom bar's "I want to" button (its one caller is app.root.BottomBarContent, R8's
 * lambda class 2): a close mark while the menu is shown, else the button's own mark, described as the button.
 */
class BottomBarButtonContent(private val menuShown: Boolean, private val classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = content(composer) {
        Icon(
            painterResource(if (menuShown) R.drawable.ic_bottomsheet_close else R.drawable.ic_bottom_bar_iwantto),
            contentDescription = stringResource(R.string.bottom_bar_iwantto),
        )
    }
}
