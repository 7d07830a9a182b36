// Stand-in for Glide's ModelLoaderFactory as the R8 build kept it.
package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory {
    Loader build(MultiModelLoaderFactory options);
}
