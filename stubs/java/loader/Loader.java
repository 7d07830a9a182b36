// Stand-in for Glide's ModelLoader as the R8 build kept it (no members are called).
package loader;

public interface Loader {
}
