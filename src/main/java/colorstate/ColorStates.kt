package colorstate

import aa.value
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** Compose's colour states as R8's outlined helpers (`app.di.ProviderHelper`) call them, the colour packed in a long. */
object ColorStates {
    @JvmStatic
    fun remember(color: Long, composer: Composer): State<Color> =
        value(composer) { rememberUpdatedState(Color(color.toULong())) }

    @JvmStatic
    fun create(color: Long, policy: SnapshotMutationPolicy<Color>): MutableState<Color> =
        mutableStateOf(Color(color.toULong()), policy)
}
