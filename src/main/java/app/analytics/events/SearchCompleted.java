/*
 * Records a finished search as an analytics event identified by its search term, which must be
 * non-null.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCompleted extends AnalyticsEvent {
    public final String searchTerm;

    public SearchCompleted(String searchTerm) {
        super();
        // Failing fast on null keeps hashCode and toString free of null handling. An empty term is
        // still accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        this.searchTerm = searchTerm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchCompleted)) {
            return false;
        }
        SearchCompleted other = (SearchCompleted) obj;
        if (!Intrinsics.areEqual(searchTerm, other.searchTerm)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Comparison is case-sensitive: "A" hashes to 65 and "a" to 97, and equals likewise tells
        // them apart.
        return searchTerm.hashCode();
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("SearchCompleted(searchTerm="), searchTerm, ")");
    }
}
