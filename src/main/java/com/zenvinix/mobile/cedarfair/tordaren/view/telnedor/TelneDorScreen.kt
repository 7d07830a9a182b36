/*
 * Picks one of three views from the view model's status and sends taps back as events.
 * AppLoadingEvent shows a spinner, and AppErrorEvent shows the error title with a retry button.
 * Every other status shows the comparison list with a terms link.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.telnedor

// The pass upgrade's comparison screen (its compiled content is out): each
// upgrade with its price, price note and the season pass benefits it has, a button to choose it, and the terms;
// a failed or empty load offers Try again.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cedarfair.dorneypark.R
import events.AppErrorEvent
import events.AppLoadingEvent
import telnedor.ui.OnSelectProduct
import telnedor.ui.OnViewTerms
import telnedor.ui.ProductComparable
import telnedor.ui.Retry

@Composable
fun TelneDorScreen(viewModel: TelneDorViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The column scrolls so that a long list of upgrades and benefits stays reachable. The scroll
    // comes before the padding, so the padding scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        // AppLoadingEvent is matched as a single object and AppErrorEvent by type. Anything else,
        // including a success that holds no products, falls through to the list.
        when (uiState.status) {
            AppLoadingEvent -> CircularProgressIndicator()
            is AppErrorEvent -> {
                Text(stringResource(R.string.generic_error_title))
                Button(onClick = { viewModel.actionHandler(Retry.INSTANCE) }) { Text(stringResource(R.string.button_try_again_text)) }
            }
            else -> {
                Text(stringResource(R.string.upgrade_compare_title))
                // Entries that are not ProductComparable are skipped without notice.
                uiState.productsForComparison.filterIsInstance<ProductComparable>().forEach { product ->
                    Text("${product.name} ${product.price}")
                    if (!product.priceDisclosure.isNullOrEmpty()) Text(product.priceDisclosure)
                    // Each entry pairs a benefit label with a flag. Only true counts as included,
                    // so a null flag reads as not included, and the label is passed into the
                    // string as text.
                    product.supportedFeatures.forEach { (label, supported) ->
                        Text(stringResource(if (supported == true) R.string.upgrade_compare_included else R.string.upgrade_compare_not_included, label.toString()))
                    }
                    Button(onClick = { viewModel.actionHandler(OnSelectProduct(product)) }) {
                        // The product name fills the placeholder in the choose string.
                        Text(stringResource(R.string.upgrade_compare_choose, product.name))
                    }
                }
                TextButton(onClick = { viewModel.actionHandler(OnViewTerms.INSTANCE) }) { Text(stringResource(R.string.upgrade_compare_terms)) }
            }
        }
    }
}
