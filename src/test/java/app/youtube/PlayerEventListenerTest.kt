/*
 * Calls onReady of PlayerEventListener with a recording YouTubePlayer proxy, once with a start
 * time and once without, and compares the recorded player calls.
 */
package app.youtube

import androidx.compose.runtime.mutableStateOf
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref

class PlayerEventListenerTest {

    /**
     * A reflection proxy that records each call as its name with the arguments joined by comma and
     * space. Methods returning a primitive boolean get false, since a null could not be unboxed.
     */
    private fun recordingPlayer(calls: MutableList<String>) = Proxy.newProxyInstance(
        YouTubePlayer::class.java.classLoader, arrayOf(YouTubePlayer::class.java),
    ) { _, method, args -> calls += "${method.name}(${args?.joinToString()})"; if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as YouTubePlayer

    @Test
    fun aStartTimePlaysTheLinkedVideoFromThereWithoutOneItIsOnlyCuedAtZero() {
        val link = "https://www.youtube.com/watch?v=abcdefghijk&t=3"

        val resumed = mutableListOf<String>()
        val playerRef = Ref.ObjectRef<YouTubePlayer?>()
        val player = recordingPlayer(resumed)
        // A start time of 42 wins over the link's t=3, and onReady stores the player in the ref.
        PlayerEventListener(mutableStateOf(0f), playerRef, 42f, link).onReady(player)
        assertSame(player, playerRef.element)
        assertEquals(listOf("loadVideo(abcdefghijk, 42.0)"), resumed)

        val fresh = mutableListOf<String>()
        // Without a start time the video is only cued, at 0 rather than at the link's t=3.
        PlayerEventListener(mutableStateOf(0f), Ref.ObjectRef(), null, link).onReady(recordingPlayer(fresh))
        assertEquals(listOf("cueVideo(abcdefghijk, 0.0)"), fresh)
    }
}
