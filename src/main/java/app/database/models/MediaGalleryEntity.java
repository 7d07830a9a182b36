/*
 * Immutable value holder for one media gallery item, with twelve fields covering text, links, a
 * media type and playback flags, marked @Serializable so kotlinx.serialization can read and write
 * it. Two constructors build it: the public one for ordinary code, which requires only type to be
 * non-null, and a bitmask-checked one that the serializer calls after decoding. equals, hashCode
 * and toString all walk the fields in the same declaration order and treat null as an ordinary
 * value, so two entities match only when every field matches.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
@Serializable
public final class MediaGalleryEntity {
    public final String altText;
    public final Boolean autoloop;
    public final Boolean autoplay;
    public final Boolean fullscreen;
    public final String id;
    public final String image;
    public final String label;
    public final String link;
    public final Boolean mute;
    public final String title;
    public final String type;
    public final String videoService;

    @NotNull
    public static final MediaGalleryEntityCompanion Companion = new MediaGalleryEntityCompanion();

    /**
     * Every parameter except type may be null; only type is checked, and a null type throws before
     * any field is assigned.
     */
    public MediaGalleryEntity(String altText, Boolean autoloop, Boolean autoplay, Boolean fullscreen, String id, String image, String label, String link, Boolean mute, String title, String type, String videoService) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.altText = altText;
        this.autoloop = autoloop;
        this.autoplay = autoplay;
        this.fullscreen = fullscreen;
        this.id = id;
        this.image = image;
        this.label = label;
        this.link = link;
        this.mute = mute;
        this.title = title;
        this.type = type;
        this.videoService = videoService;
    }

    // Used by the generated serializer; seen1 is a bitmask of the decoded fields.
    public MediaGalleryEntity(int seen1, Boolean autoloop, Boolean autoplay, Boolean fullscreen, Boolean mute, String altText, String id, String image, String label, String link, String title, String type, String videoService) {
        // 4095 has the twelve low bits set, one per field, so every field must have appeared in
        // the input; any single missing field leaves its bit clear, the masked value drops below
        // 4095, and a MissingFieldException is thrown. The parameter order here puts the four
        // Booleans first, unlike the public constructor.
        if (4095 != (seen1 & 4095)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 4095, MediaGalleryEntitySerializer.instance.getDescriptor());
        }
        // This path does not null-check type; the bitmask only shows that each field was present
        // in the input.
        this.altText = altText;
        this.autoloop = autoloop;
        this.autoplay = autoplay;
        this.fullscreen = fullscreen;
        this.id = id;
        this.image = image;
        this.label = label;
        this.link = link;
        this.mute = mute;
        this.title = title;
        this.type = type;
        this.videoService = videoService;
    }

    /**
     * Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals, and the method returns false at the first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaGalleryEntity)) {
            return false;
        }
        MediaGalleryEntity that = (MediaGalleryEntity) other;
        if (!Intrinsics.areEqual(this.altText, that.altText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoloop, that.autoloop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoplay, that.autoplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullscreen, that.fullscreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mute, that.mute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoService, that.videoService)) {
            return false;
        }
        return true;
    }

    /**
     * Each field is folded into a running value that is multiplied by 31, and a null field
     * contributes 0. type is folded in through strings.HashUtils.hash, with the accumulator and 31
     * as arguments, and videoService is added last without a further multiply.
     */
    public final int hashCode() {
        String altText = this.altText;
        int result = (altText == null ? 0 : altText.hashCode()) * 31;
        Boolean bool = this.autoloop;
        int result2 = (result + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.autoplay;
        int result3 = (result2 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.fullscreen;
        int result4 = (((result3 + (bool3 == null ? 0 : bool3.hashCode())) * 31) + (this.id == null ? 0 : this.id.hashCode())) * 31;
        String image = this.image;
        int result5 = (result4 + (image == null ? 0 : image.hashCode())) * 31;
        String label = this.label;
        int result6 = (result5 + (label == null ? 0 : label.hashCode())) * 31;
        String link = this.link;
        int result7 = (result6 + (link == null ? 0 : link.hashCode())) * 31;
        Boolean bool4 = this.mute;
        int result8 = (result7 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        String title = this.title;
        int result9 = strings.HashUtils.hash(this.type, (result8 + (title == null ? 0 : title.hashCode())) * 31, 31);
        String videoService = this.videoService;
        return result9 + (videoService == null ? 0 : videoService.hashCode());
    }

    /**
     * Prints every field by name in declaration order, and null fields appear as the text null.
     */
    public final String toString() {
        return "MediaGalleryEntity(altText=" + this.altText + ", autoloop=" + this.autoloop + ", autoplay=" + this.autoplay + ", fullscreen=" + this.fullscreen + ", id=" + this.id + ", image=" + this.image + ", label=" + this.label + ", link=" + this.link + ", mute=" + this.mute + ", title=" + this.title + ", type=" + this.type + ", videoService=" + this.videoService + ")";
    }
}
