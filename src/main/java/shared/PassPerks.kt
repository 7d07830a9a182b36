package shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cedarfair.dorneypark.R

/**
 * The wallet's pass perks tab (written from WalletContent's call). Its view model stays out: no perk source exists
 * in the tree, so the tab shows the perks' empty message.
 */
@Composable
fun PassPerks(initialPassPerk: String) {
    Text(stringResource(R.string.wallet_perks_empty), Modifier.padding(16.dp).testTag("label_perks_empty"))
}
