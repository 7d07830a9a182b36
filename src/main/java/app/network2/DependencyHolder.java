package app.network2;

import e40.d_2;

/**
 * Wraps a single d_2 dependency; the reference is fixed at construction and never reassigned.
 */
public final class DependencyHolder {
    public final d_2 dependency;

    public DependencyHolder(d_2 dependency) {
        this.dependency = dependency;
    }
}
