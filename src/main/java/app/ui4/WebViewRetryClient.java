/*
 * A web view client that keeps the page hidden behind a progress bar until a load finishes without
 * error, and reposts a retry task after failed loads with a delay that doubles each time. The
 * error callback only sets a flag. The finish callback reads that flag, chooses between retrying
 * and revealing the page, and then clears it.
 */
package app.ui4;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import store.sync.RetryTask;

public final class WebViewRetryClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final Runnable retryAction;
    /**
     * Starts at 1000 ms and grows to 2000, 4000 and so on with each scheduled retry; nothing here
     * resets it after a successful load.
     */
    public long retryDelayMillis;
    public boolean hasError;

    public WebViewRetryClient(RetryTask retryTask, ProgressBar progressBar) {
        super();

        this.progressBar = progressBar;
        this.retryAction = retryTask;
        this.retryDelayMillis = 1000L;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        handlePageFinished(webView, url);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                      WebResourceError webResourceError) {
        handleReceivedError(webView, webResourceRequest, webResourceError);
    }

    public final void handlePageFinished(WebView view, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);

        if (this.hasError) {
            // Retry later, doubling the delay each time
            view.postDelayed(this.retryAction, this.retryDelayMillis);
            this.retryDelayMillis *= 2;
        } else {
            view.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        }
        // Cleared after every finish so that the next load is judged only by errors reported
        // during that load.
        this.hasError = false;
    }

    public final void handleReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);

        // Only records the failure; the retry is scheduled once the page-finished callback sees
        // this flag.
        this.hasError = true;
    }
}
