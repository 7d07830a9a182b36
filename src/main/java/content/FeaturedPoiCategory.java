/*
 * Groups featured points of interest under a heading, tagged with a list type. withDocuments
 * builds a fresh category that copies the heading and list type of an existing one and carries a
 * new documents list. equals and hashCode both cover heading, listType and documents.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeaturedPoiCategory {
    public final List documents;
    public final String heading;
    /**
     * This is an enum constant, so equals compares it by identity with == instead of areEqual.
     */
    public final FeaturedPoiListType listType;

    /**
     * documents is not null-checked here, so a category built through this constructor may hold a
     * null list.
     */
    public FeaturedPoiCategory(String heading, FeaturedPoiListType listType, List documents) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heading, "heading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listType, "listType");
        this.heading = heading;
        this.listType = listType;
        this.documents = documents;
    }

    /**
     * Returns a new instance and leaves the argument unchanged, since every field is final. A null
     * documents list throws here, so categories produced this way always carry a list.
     */
    public static FeaturedPoiCategory withDocuments(FeaturedPoiCategory featuredPoiCategory, List documents) {
        String heading = featuredPoiCategory.heading;
        FeaturedPoiListType listType = featuredPoiCategory.listType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heading, "heading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listType, "listType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documents, "documents");
        return new FeaturedPoiCategory(heading, listType, documents);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturedPoiCategory)) {
            return false;
        }
        FeaturedPoiCategory featuredPoiCategory = (FeaturedPoiCategory) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.heading, featuredPoiCategory.heading) && this.listType == featuredPoiCategory.listType && kotlin.jvm.internal.Intrinsics.areEqual(this.documents, featuredPoiCategory.documents);
    }

    @Override
    public final int hashCode() {
        // A null documents list hashes as 0, consistent with equals, which accepts it.
        return (this.documents == null ? 0 : this.documents.hashCode()) + ((this.listType.hashCode() + (this.heading.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.heading;
        FeaturedPoiListType featuredPoiListType = this.listType;
        List list = this.documents;
        StringBuilder sb = new StringBuilder("FeaturedPoiCategory(heading=");
        sb.append(str);
        sb.append(", listType=");
        sb.append(featuredPoiListType);
        sb.append(", documents=");
        // The documents list and the closing ")" go through appendField, whose String result is
        // returned.
        return strings.HashUtils.appendField(sb, list, ")");
    }
}
