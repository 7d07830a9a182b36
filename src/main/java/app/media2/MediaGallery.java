/*
 * Immutable value holder for one gallery item: twelve public final fields set once by the
 * constructor, with equals, hashCode and toString all driven by the same fields in constructor
 * order. Only type is required; every other field may be null, and all three methods handle null
 * field by field. Because equals and hashCode use exactly the same fields, two instances that
 * compare equal always hash alike, so instances can serve as map keys or set members.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaGallery {
    /**
     * Boxed Boolean, so each flag can be null as well as true or false; equals treats null and
     * false as different values.
     */
    public final Boolean autoloop;
    public final Boolean autoplay;
    public final String altText;
    public final Boolean fullscreen;
    public final String id;
    public final String image;
    public final String label;
    public final String link;
    public final Boolean mute;
    public final String title;
    /**
     * The one field the constructor forbids to be null; hashCode dereferences it without a null
     * check.
     */
    public final MediaType type;
    public final String videoService;

    public MediaGallery(String label, String altText, String link, String image, Boolean autoloop, Boolean autoplay, Boolean fullscreen, Boolean mute, String id, String title, String videoService, MediaType type) {
        // Fails on a null type before any field is assigned, so no instance with a null type is
        // built; the other eleven arguments are stored as given.
        Intrinsics.checkNotNullParameter(((Object)type), "type");
        this.label = label;
        this.altText = altText;
        this.link = link;
        this.image = image;
        this.autoloop = autoloop;
        this.autoplay = autoplay;
        this.fullscreen = fullscreen;
        this.mute = mute;
        this.id = id;
        this.title = title;
        this.videoService = videoService;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaGallery)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls are equal, a null and a non-null are not,
        // otherwise equals decides; the same rule holds for each nullable field below.
        if (!Intrinsics.areEqual(this.label, ((MediaGallery)other).label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altText, ((MediaGallery)other).altText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, ((MediaGallery)other).link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, ((MediaGallery)other).image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoloop, ((MediaGallery)other).autoloop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoplay, ((MediaGallery)other).autoplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullscreen, ((MediaGallery)other).fullscreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mute, ((MediaGallery)other).mute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((MediaGallery)other).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((MediaGallery)other).title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoService, ((MediaGallery)other).videoService)) {
            return false;
        }
        // MediaType is an enum, so identity comparison is enough here.
        if (this.type == ((MediaGallery)other).type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object hashCode = this.label;
        // Holds the videoService hash, left 0 when that field is null.
        int i2 = 0;
        // Each step adds a field's hash, 0 for null, then multiplies by 31, with overflow
        // wrapping; if only label is set with hash 5, the result is 5 * 31^11 plus
        // type.hashCode().
        int v = (hashCode == null ? 0 : hashCode.hashCode()) * 0x1F;
        hashCode = this.altText;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.link;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.image;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.autoloop;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.autoplay;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.fullscreen;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.mute;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.id;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.title;
        v = (v + (hashCode == null ? 0 : hashCode.hashCode())) * 0x1F;
        hashCode = this.videoService;
        if (hashCode != null) {
            i2 = hashCode.hashCode();
        }
        // Enum hashCode is the identity hash, so the result can differ between JVM runs.
        return (v + i2) * 0x1F + this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Null fields print as the text null, giving output such as MediaGallery(label=null, ...,
        // type=IMAGE).
        stringBuilder.append("MediaGallery(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", altText=");
        stringBuilder.append(this.altText);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", autoloop=");
        stringBuilder.append(this.autoloop);
        stringBuilder.append(", autoplay=");
        stringBuilder.append(this.autoplay);
        stringBuilder.append(", fullscreen=");
        stringBuilder.append(this.fullscreen);
        stringBuilder.append(", mute=");
        stringBuilder.append(this.mute);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", videoService=");
        stringBuilder.append(this.videoService);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
