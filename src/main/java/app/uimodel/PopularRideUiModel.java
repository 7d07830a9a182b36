/*
 * Value object for one popular ride: two identifiers, title, a type given as plain text and an
 * image URL. The constructor requires every String to be non-null. equals, hashCode and toString
 * all use the same field order.
 */
package app.uimodel;

import kotlin.jvm.internal.Intrinsics;

public final class PopularRideUiModel {
    public final String fimsId;
    public final int id;
    public final String title;
    /**
     * A String here rather than an enum, so equals compares it by text.
     */
    public final String type;
    public final String imageUrl;

    /**
     * All four String arguments are checked, which is why hashCode uses no null guards.
     */
    public PopularRideUiModel(String fimsId, int id, String title, String type, String imageUrl) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.fimsId = fimsId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopularRideUiModel)) {
            return false;
        }
        PopularRideUiModel popularRideUiModel = (PopularRideUiModel) o;
        String otherFimsId = popularRideUiModel.fimsId;
        // Compares the fields in the constructor's order and stops at the first difference. id is
        // a primitive and is compared with !=.
        if (!Intrinsics.areEqual(this.fimsId, otherFimsId)) {
            return false;
        }
        if (this.id != popularRideUiModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, popularRideUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, popularRideUiModel.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, popularRideUiModel.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fimsId, id, title and type with multiplier 31, then adds imageUrl's hash last
        // without a multiply. Swapping two fields' values generally changes the result.
        return this.imageUrl.hashCode() + strings.HashUtils.hash(this.type, strings.HashUtils.hash(this.title, strings.HashUtils.hash(this.id, this.fimsId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PopularRideUiModel(fimsId=");
        sb.append(this.fimsId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", imageUrl=");
        // Ends the text with imageUrl and a closing parenthesis through HashUtils.appendField.
        return strings.HashUtils.appendField(sb, this.imageUrl, ")");
    }
}
