package gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import app.mapper.VideoIdParser
import coil.compose.AsyncImage

/**
 * One page of the media gallery: a video's link (one that the
 * player reads a video id from) offers the video full screen, from its start; any other address is a picture.
 */
@Composable
fun MediaGalleryPage(url: String, page: Int, onFullscreenVideoClick: (String, Int) -> Unit) {
    if (VideoIdParser.parse(url) != null) {
        Box(Modifier.fillMaxSize().testTag("video_media_$page"), contentAlignment = Alignment.Center) {
            Text("Video", Modifier.clickable { onFullscreenVideoClick(url, 0) })
        }
    } else {
        AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize().testTag("image_media_$page"), contentScale = ContentScale.Crop)
    }
}
