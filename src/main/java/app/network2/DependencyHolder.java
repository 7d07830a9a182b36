package app.network2;

import io.ktor.client.HttpClient;

/**
 * Wraps a single HttpClient dependency; the reference is fixed at construction and never reassigned.
 */
public final class DependencyHolder {
    public final HttpClient dependency;

    public DependencyHolder(HttpClient dependency) {
        this.dependency = dependency;
    }
}
