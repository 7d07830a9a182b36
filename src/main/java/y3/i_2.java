package y3;

/**
 * A text alignment as the compiled composables hand it to Text: the number of Compose's TextAlign
 * (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end).
 */
public final class i_2 {
    public final int value;

    public i_2(int value) {
        this.value = value;
    }
}
