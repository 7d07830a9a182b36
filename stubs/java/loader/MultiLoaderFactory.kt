// Glide's MultiModelLoaderFactory under the name the R8 build gave it.
package loader

typealias MultiLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
