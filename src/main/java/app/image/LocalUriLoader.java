/*
 * Accepts file, content and android.resource Uris and answers each with a z_2 pairing an nf.b_2
 * built from the Uri with the loader's m result for the same Uri.
 */
package app.image;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.image.a0_2;
import app.image.n0_2;
import app.image.z_2;

public final class LocalUriLoader implements a0_2 {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", "content",
            "android.resource"})));
    public final n0_2 loader;

    public LocalUriLoader(n0_2 loader) {
        this.loader = loader;
    }

    @Override
    public final z_2 a(Object model, int width, int height, ue.k_2 options) {
        Uri uri = (Uri) model;
        return new z_2(new nf.b_2(uri), this.loader.m(uri));
    }

    @Override
    public final boolean b(Object model) {
        Uri uri = (Uri) model;
        // A Uri with no scheme, or one in another case such as FILE, is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
