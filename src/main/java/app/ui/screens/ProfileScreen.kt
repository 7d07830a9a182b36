@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

// The profile screen. Its view model's onEvent suspends: the
// screen's events go to its actionHandler, which runs onEvent in the view model's scope.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel

@Composable
fun ProfileScreen(): Unit
{
    val viewModel: ProfileViewModel = hiltViewModel()
    val state = viewModel.state.collectAsState()
    ScreenLifecycleEffect(onResume = { viewModel.onResume() })
    ProfileContent(onEvent = lambda@ { event ->
        viewModel.actionHandler(event)
        return@lambda Unit
    }, state = state.value)
}
