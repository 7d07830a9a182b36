/*
 * Accepts http and https Uris and passes each on to a delegate as a CacheableUrl built from its
 * text, keeping width, height and options unchanged.
 */
package app.image;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.image.a0_2;
import app.image.z_2;

public final class HttpUriLoader implements a0_2 {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http", "https"})));
    public final a0_2 delegate;

    public HttpUriLoader(a0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final z_2 a(Object model, int width, int height, ue.k_2 options) {
        Uri uri = (Uri) model;
        return this.delegate.a(new CacheableUrl(uri.toString()), width, height, options);
    }

    @Override
    public final boolean b(Object model) {
        Uri uri = (Uri) model;
        // Scheme matching is case-sensitive; a Uri without a scheme yields null, which the set
        // never contains, so it is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
