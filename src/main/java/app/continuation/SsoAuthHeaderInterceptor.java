/*
 * Serves two roles from one optional authorization string. It builds JSON requests that carry the
 * string as the Authorization header, and it acts as a character filter that flags a span equal to
 * the string.
 */
package app.continuation;

import android.text.TextUtils;

import app.support.ParcelHelpers;
import app.util2.RequestBuilderInterceptor;
import http.HttpRequestBuilder;
import textfilter.CharFilter;
import textfilter.FilterState;

public final class SsoAuthHeaderInterceptor implements RequestBuilderInterceptor, CharFilter {
    public String authorization;

    @Override
    public boolean filter(CharSequence charSequence, int start, int end, FilterState filterState) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.authorization)) {
            // Keeps the two low bits, clears the rest and sets bit 2, so a priority of 9 becomes
            // 5. A null authorization matches no non-null span.
            filterState.priority = (filterState.priority & 3) | 4;
            return false;
        }
        return true;
    }

    public SsoAuthHeaderInterceptor() {
    }

    public SsoAuthHeaderInterceptor(String str) {
        this.authorization = str;
    }

    @Override
    public HttpRequestBuilder buildRequest(Object input) {
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.headers.getClass();
        ParcelHelpers.setHeader(request, "Accept", "application/json");
        ParcelHelpers.setHeader(request, "Accept-Encoding", "identity");
        String str = this.authorization;
        // Without a value the request carries only the two Accept headers.
        if (str != null) {
            ParcelHelpers.setHeader(request, "Authorization", str);
        }
        return request;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
