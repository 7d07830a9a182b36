// Stand-in for Glide's AssetUriLoader as the R8 build kept it: the asset manager and the fetcher factory it loads with.
package loader;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public final AssetManager assetManager;
    public final AssetFetcherProvider factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherProvider factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
