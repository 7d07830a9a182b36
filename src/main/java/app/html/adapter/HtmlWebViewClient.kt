/*
 * Drives an HtmlActivity's WebView. A dismiss command carries JSON in its second path segment,
 * which is parsed and passed to finishWithButtonInfo before the activity finishes. onReceivedError
 * stores an error code in the activity's i field, but only for the activity's own URL.
 * onPageFinished reads that field to fade the page in, call n for some codes, or clear the error
 * and load an empty page.
 */
package app.html.adapter

import android.net.Uri
import android.webkit.WebView
import android.widget.ProgressBar
import app.animation.ViewAnimatorListener
import com.urbanairship.UALog
import com.urbanairship.iam.adapter.html.HtmlActivity
import com.urbanairship.json.JsonException
import e30.JsonValue
import j90.i_2

internal class HtmlWebViewClient(options: e30.b_2, private val activity: HtmlActivity, private val progressBar: ProgressBar?, delegate: gj.d_2) :
        l20.x_2(delegate, options) {

    override fun e(view: WebView, command: String, uri: Uri) {
        if (command == "dismiss") {
            val pathAndQuery = uri.encodedPath
            if (pathAndQuery == null) {
                UALog.e("Unable to decode message resolution, missing path")
                return
            }
            val splits = i_2("/").g(0, pathAndQuery)
            // trailing empty segments are dropped
            val pathIndex = splits.indexOfLast { it.isNotEmpty() }
            val pathExp = (if (pathIndex < 0) {
                emptyList<String>()
            } else {
                splits.take(pathIndex + 1)
            }).toTypedArray()
            // At least two segments are required because the JSON is read from index 1.
            if (pathExp.size <= 1) {
                UALog.e("Unable to decode message resolution, invalid path")
                return
            }
            try {
                val map: JsonValue = JsonValue.parseString(Uri.decode(pathExp[1]))
                finishWithButtonInfo(map)
            } catch (e: JsonException) {
                UALog.e("Unable to decode message resolution from JSON.", e)
            }
        }
    }

    fun finishWithButtonInfo(map: JsonValue) {
        val htmlActivity = activity

        try {
            // A missing button_info still finishes the activity, and a malformed one is logged
            // before finishing.
            val b = map.o().b("button_info")
            if (b != null) {
                val buttonInfo = cw.e_2.X(b)
                htmlActivity.f?.s(buttonInfo)
            }
        } catch (e: JsonException) {
            UALog.e(e, HtmlErrorMessages.PARSE_ERROR_MESSAGE)
        }
        htmlActivity.finish()
    }

    override fun onPageFinished(view: WebView?, str: String?) {
        super.onPageFinished(view, str)
        val htmlActivity = activity
        val errorCode = htmlActivity.i
        if (errorCode == null) {
            view?.animate()?.alpha(1f)?.setDuration(200)
            progressBar?.animate()?.alpha(0f)?.setDuration(200)?.setListener(ViewAnimatorListener(progressBar, 9))
        } else if (errorCode == -6 || errorCode == -8 || errorCode == -2) {
            htmlActivity.n(20000)
        } else {
            // Other errors are cleared and a blank page is loaded, so the next onPageFinished
            // finds no error and fades in.
            htmlActivity.i = null
            view?.loadData("", "text/html", null)
        }
    }

    override fun onReceivedError(view: WebView, code: Int, description: String, failingUrl: String) {
        val htmlActivity = activity
        // Only failures of the activity's own data URL are recorded; errors from other URLs are
        // ignored.
        if (failingUrl == htmlActivity.intent.dataString) {
            UALog.e { HtmlLazyResult(failingUrl, code, description, 0).invoke() as String }
            htmlActivity.i = code
        }
    }
}
