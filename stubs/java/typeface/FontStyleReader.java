// Stand-in for androidx.core's private StyleExtractor: reads a font's weight and slant.
package typeface;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
