/*
 * Lists the park's fast-lane products from the view model's state under a fixed title, with a
 * spinner while loading and the error text when there is one. Each row's tap hands an
 * OnSuflItemClick carrying that product back to the view model, which decides where it leads.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl

// The single-use fast lane list's screen:
// the park's fast-lane products, each opening its fast lane.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import sufl.OnSuflItemClick

/** The fast lane's products route (`FastLaneScreen`). */
@Composable
fun SuflListScreen(model: SuflListViewModel = hiltViewModel()) {
    // Reading .value here makes the screen recompose on each new state the view model emits.
    val state = model.uiState.collectAsState().value
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.single_use_fast_lane), Modifier.padding(16.dp), style = AppTheme.typography.titleLarge)
        // Spinner, error and list are not exclusive: an empty error string hides the error, and
        // rows already in products stay visible while loading.
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        if (state.errorMessage.isNotEmpty()) Text(state.errorMessage, Modifier.padding(16.dp))
        LazyColumn {
            items(state.products) { product ->
                Text(product.name, Modifier.fillMaxWidth().clickable { model.actionHandler(OnSuflItemClick(product)) }.padding(16.dp))
            }
        }
    }
}
