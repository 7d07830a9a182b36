package app.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel

/**
 * Base type whose companion holds the screen composables and the mapping, networking, XML and
 * camera helpers used alongside them.
 */
abstract class ScreenComposables {

    /**
     * Writes data into the half-open range from start to end; each subclass decides where the
     * bytes go.
     */
    abstract fun writeRange(start: Int, end: Int, data: ByteArray)

    companion object {

        // Resolves the FunPix view model and hands a callback bound to it to the screen content.
        @JvmStatic
        @Composable
        fun funPixScreen() {
            // resolves the view model from the current ViewModelStoreOwner
            val model = hiltViewModel<FunPixViewModel>()
            FunPixScreen(model.actionHandler)
        }
    }
}
