package tabs

import androidx.annotation.StringRes

/**
 * A tab of the top bar: TopBarDataStoreImpl lists them, the top bar's tab row hands the
 * selected one to CfTopBarViewModel, which tells tabs by label.
 */
data class TabItem(@StringRes val labelRes: Int)
