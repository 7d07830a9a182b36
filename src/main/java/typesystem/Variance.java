/*
 * Three variance kinds, each printing its keyword through toString; INV prints an empty string.
 */
package typesystem;

import org.jetbrains.annotations.NotNull;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    @NotNull
    private final String presentation;

    Variance(String presentation) {
        this.presentation = presentation;
    }

    @Override
    @NotNull
    public String toString() {
        return this.presentation;
    }
}
