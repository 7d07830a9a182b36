/*
 * Value object for one featured show: identifiers, type, image URL, title, venue and an optional
 * formatted date. equals and hashCode cover all seven fields in one order. toString lists them in
 * that same order.
 */
package app.uimodel;

import app.events.EventType;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedShowEventUiModel {
    /**
     * Compared by reference in equals, so two models match only if they hold the very same type
     * value.
     */
    public final EventType type;
    public final String imageUrl;
    public final String venue;
    /**
     * Not null-checked, unlike every other reference field, so it may be null. toString then
     * prints "null".
     */
    public final String formattedDate;
    public final String fimsId;
    public final int id;
    public final String title;

    /**
     * The parameter order (fimsId, id, type, imageUrl, title, venue, formattedDate) differs from
     * the field declaration order. equals, hashCode and toString follow the parameter order.
     */
    public FeaturedShowEventUiModel(String fimsId, int id, EventType type, String imageUrl, String title, String venue, String formattedDate) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(venue, "venue");
        this.type = type;
        this.imageUrl = imageUrl;
        this.venue = venue;
        this.formattedDate = formattedDate;
        this.fimsId = fimsId;
        this.id = id;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeaturedShowEventUiModel)) {
            return false;
        }
        FeaturedShowEventUiModel featuredShowEventUiModel = (FeaturedShowEventUiModel) o;
        String otherFimsId = featuredShowEventUiModel.fimsId;
        // fimsId is checked first, so models for different shows differ at once.
        if (!Intrinsics.areEqual(this.fimsId, otherFimsId)) {
            return false;
        }
        if (this.id != featuredShowEventUiModel.id) {
            return false;
        }
        if (this.type != featuredShowEventUiModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, featuredShowEventUiModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, featuredShowEventUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venue, featuredShowEventUiModel.venue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedDate, featuredShowEventUiModel.formattedDate)) {
            return false;
        }
        return true;
    }

    /**
     * Treats a null formattedDate as hash 0, since the constructor accepts it.
     */
    @Override
    public final int hashCode() {
        // Folds fimsId, id, type, imageUrl, title and venue in turn with multiplier 31, then adds
        // the date's hash (or 0) last without a final multiply.
        return (this.formattedDate == null ? 0 : this.formattedDate.hashCode()) + strings.HashUtils.hash(this.venue, strings.HashUtils.hash(this.title, strings.HashUtils.hash(this.imageUrl, (this.type.hashCode() + strings.HashUtils.hash(this.id, this.fimsId.hashCode() * 31, 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeaturedShowEventUiModel(fimsId=");
        sb.append(this.fimsId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", venue=");
        sb.append(this.venue);
        sb.append(", formattedDate=");
        // Closes the text through HashUtils.appendField, which takes a possibly null date.
        return strings.HashUtils.appendField(sb, this.formattedDate, ")");
    }
}
