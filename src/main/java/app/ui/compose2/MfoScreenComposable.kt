package app.ui.compose2

// The mobile-ordering screen for the nav host (MfoScreen, `mfo?fimsId=...&isMenu=...`, which a flagged POI's action on
// the explore map opens). mfoRoute shows the view model's page in a
// web view, with a back button (MfoViewModelAction 0); the camera permission that the page may ask for is checked
// (CameraPermissionCheck) and, when the state asks for it, requested, which clears the request (MfoViewModelAction 1).

import android.Manifest
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mfo.CameraPermissionCheck
import app.mfo.MfoViewModelAction
import com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel

@Composable
fun mfoRoute(model: MfoViewModel = hiltViewModel()) {
    val state by model.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { MfoViewModelAction(model, 1).invoke() }
    LaunchedEffect(model) { CameraPermissionCheck(context, model, null).invoke(this, null) }
    LaunchedEffect(state.triggerCameraPermission) { if (state.triggerCameraPermission) cameraPermission.launch(Manifest.permission.CAMERA) }
    Column {
        Text("Back", Modifier.clickable { MfoViewModelAction(model, 0).invoke() })
        val url = state.url
        if (url != null) {
            AndroidView(
                factory = { WebView(it).apply { settings.javaScriptEnabled = true } },
                update = { it.loadUrl(url) },
                modifier = Modifier.testTag("mfo_page").fillMaxSize(),
            )
        }
    }
}
