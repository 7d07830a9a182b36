/*
 * Wraps an image address, given as a URL or as non-empty text, with the default headers so it can
 * act as a key. equals, hashCode, toString and the digest all read getStringUrl, so a URL and its
 * exact text give matching keys, while toUrl separately escapes the text and caches the parsed
 * URL. Digest bytes, hash and URL are each computed on first use and then reused.
 */
package app.image;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import app.image.v_2;

public final class CacheableUrl implements ue.h_2 {
    public final HeaderProvider headers;
    public final URL sourceUrl;
    public final String stringUrl;
    /**
     * Zero means not yet computed.
     */
    public int hashValue;
    public URL url;
    public String safeUrl;
    public volatile byte[] bytes;

    public CacheableUrl(URL url) {
        v_2 defaultHeaders = HeaderProvider.DEFAULT_HEADERS;
        if (url == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.sourceUrl = url;
        this.stringUrl = null;
        if (defaultHeaders == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.headers = defaultHeaders;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        if (this.bytes == null) {
            // Only the address text feeds the digest; headers do not.
            this.bytes = getStringUrl().getBytes(ue.h_2.a);
        }
        messageDigest.update(this.bytes);
    }

    /**
     * Each constructor sets exactly one of stringUrl and sourceUrl.
     */
    public final String getStringUrl() {
        String value = this.stringUrl;
        if (value != null) {
            return value;
        }
        URL source = this.sourceUrl;
        u9.c0_2.o(source);
        return source.toString();
    }

    public final URL toUrl() throws MalformedURLException {
        if (this.url == null) {
            if (TextUtils.isEmpty(this.safeUrl)) {
                String value = this.stringUrl;
                if (TextUtils.isEmpty(value)) {
                    URL source = this.sourceUrl;
                    u9.c0_2.o(source);
                    value = source.toString();
                }
                // Letters, digits and the listed characters are kept, so existing percent escapes
                // and separators survive while a space becomes %20.
                this.safeUrl = Uri.encode(value, "@#&=*+-_.,:!?()/~'%;$");
            }
            String encoded = this.safeUrl;
            // On MalformedURLException url stays null, so a later call retries.
            this.url = new URL(encoded);
        }
        return this.url;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof CacheableUrl)) {
            return false;
        }
        CacheableUrl cacheableUrl = (CacheableUrl) o;
        return getStringUrl().equals(cacheableUrl.getStringUrl()) && this.headers.equals(cacheableUrl.headers);
    }

    public final int hashCode() {
        if (this.hashValue == 0) {
            int urlHash = getStringUrl().hashCode();
            this.hashValue = urlHash;
            // 31 * urlHash + headersHash, built from the same two parts that equals compares.
            this.hashValue = urlHash * 31 + this.headers.hashCode();
        }
        return this.hashValue;
    }

    public final String toString() {
        return getStringUrl();
    }

    public CacheableUrl(String url) {
        v_2 defaultHeaders = HeaderProvider.DEFAULT_HEADERS;
        this.sourceUrl = null;
        // Null or empty text is rejected before anything is stored.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        if (defaultHeaders == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.headers = defaultHeaders;
    }
}
