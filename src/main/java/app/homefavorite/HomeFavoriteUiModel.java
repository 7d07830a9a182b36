/*
 * Immutable display model for one home-screen favourite: an id, a title, an optional image
 * location, two optional styled subtitles and an optional test tag for each subtitle. Only fimsId
 * and title are required; equals, hashCode and toString cover all seven fields in declaration
 * order.
 */
package app.homefavorite;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;

public final class HomeFavoriteUiModel {

    public final String fimsId;

    public final String title;

    /**
     * URL of the image.
     */
    public final String imageUrl;

    /**
     * Nullable styled text; a null subtitle compares equal only to another null and hashes to 0.
     */
    public final AnnotatedString subtitleOne;

    public final AnnotatedString subtitleTwo;

    /**
     * Optional tags paired with subtitleOne and subtitleTwo; each may be null independently of its
     * subtitle.
     */
    public final String subtitleOneTestTag;

    public final String subtitleTwoTestTag;

    /**
     * Only fimsId and title are checked for null; the other five arguments are stored as given.
     */
    public HomeFavoriteUiModel(String fimsId, String title, String imageUrl, AnnotatedString subtitleOne, AnnotatedString subtitleTwo, String subtitleOneTestTag, String subtitleTwoTestTag) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.fimsId = fimsId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.subtitleOneTestTag = subtitleOneTestTag;
        this.subtitleTwoTestTag = subtitleTwoTestTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof HomeFavoriteUiModel) == false) return false;
        HomeFavoriteUiModel that = (HomeFavoriteUiModel) other;
        if (!Intrinsics.areEqual(fimsId, that.fimsId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.subtitleOne, that.subtitleOne)) return false;
        if (!Intrinsics.areEqual(this.subtitleTwo, that.subtitleTwo)) return false;
        if (!Intrinsics.areEqual(this.subtitleOneTestTag, that.subtitleOneTestTag)) return false;
        if (!Intrinsics.areEqual(this.subtitleTwoTestTag, that.subtitleTwoTestTag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the same order equals compares them, using a multiplier of
        // 31 between steps. A null subtitleOne, subtitleTwo or subtitleTwoTestTag contributes 0.
        int result = fimsId.hashCode() * 31;
        // title, imageUrl and subtitleOneTestTag are folded through HashUtils.hash with 31 instead
        // of the inline null checks used for the other nullable fields.
        result = strings.HashUtils.hash(title, result, 31);
        result = strings.HashUtils.hash(this.imageUrl, result, 31);
        result = ((this.subtitleOne == null ? 0 : this.subtitleOne.hashCode()) + result) * 31;
        result = ((this.subtitleTwo == null ? 0 : this.subtitleTwo.hashCode()) + result) * 31;
        result = strings.HashUtils.hash(this.subtitleOneTestTag, result, 31);
        return (this.subtitleTwoTestTag == null ? 0 : this.subtitleTwoTestTag.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeFavoriteUiModel(fimsId=");
        sb.append(this.fimsId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", subtitleOne=");
        // The Object cast selects StringBuilder.append(Object), which appends the subtitle's
        // String.valueOf form, so a null subtitle prints as null.
        sb.append((Object) this.subtitleOne);
        sb.append(", subtitleTwo=");
        sb.append((Object) this.subtitleTwo);
        sb.append(", subtitleOneTestTag=");
        sb.append(this.subtitleOneTestTag);
        sb.append(", subtitleTwoTestTag=");
        return strings.HashUtils.appendField(sb, this.subtitleTwoTestTag, ")");
    }
}
