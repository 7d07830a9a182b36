// Stand-in for Glide's HttpGlideUrlLoader as the R8 build kept it: a loader over a model cache.
package cached;

import com.bumptech.glide.load.model.ModelCache;
import loader.Loader;

public class CachedLoader implements Loader {
    public final ModelCache<Object, Object> cache;

    public CachedLoader(ModelCache<Object, Object> cache) {
        this.cache = cache;
    }
}
