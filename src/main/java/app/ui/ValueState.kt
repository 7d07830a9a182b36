package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state (read by the wallet and single-use screens). */
@Composable
fun <T> StateFlow<T>.rememberValueState(): State<T> = collectAsState()
