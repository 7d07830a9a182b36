package com.zenvinix.mobile.cedarfair.view.more.myrewards

// The my-rewards route: the page's top bar over its title,
// whose back sends the view model's only action, as the other more pages do. The view model loads no rewards.

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import composables.g0_2
import myrewards.MyRewardsAction

@Composable
fun MyRewardsScreen() {
    val viewModel = hiltViewModel<MyRewardsViewModel>()
    g0_2.c(title = stringResource(R.string.more_my_rewards), onBack = { viewModel.actionHandler(MyRewardsAction) })
}
