/*
 * Immutable value describing a call-to-action card. It carries a numeric id, a screen placement
 * and a sort order, an optional Link, heading texts, text position and colour settings, and an
 * image with alt text. Every String argument is checked for null on construction. link is the only
 * reference field allowed to be null, and both equals and hashCode treat it with a null guard. All
 * eleven fields take part in equals, hashCode and toString, in declaration order.
 */
package mobile;

import kotlin.jvm.internal.Intrinsics;

public final class MobileCtaEntity
{
    public final long id;
    public final String screenPlacement;
    /**
     * Held as a plain int; nothing here checks its range or its uniqueness.
     */
    public final int order;
    public final Link link;
    public final String heading;
    public final String subheading;
    public final String textPosition;
    public final String textColor;
    public final String buttonColor;
    public final String image;
    public final String imageAltText;
    
    /**
     * The eight String parameters are checked in order, so the first null found is the one
     * reported. id and order are primitives, and link is stored without a check.
     */
    public MobileCtaEntity(final long id, final String screenPlacement, final int order, final Link link, final String heading, final String subheading, final String textPosition, final String textColor, final String buttonColor, final String image, final String imageAltText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPlacement, "screenPlacement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heading, "heading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subheading, "subheading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPosition, "textPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textColor, "textColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonColor, "buttonColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageAltText, "imageAltText");
        this.id = id;
        this.screenPlacement = screenPlacement;
        this.order = order;
        this.link = link;
        this.heading = heading;
        this.subheading = subheading;
        this.textPosition = textPosition;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.image = image;
        this.imageAltText = imageAltText;
    }
    
    @Override
    public boolean equals(final Object o) {
        // id and order are compared with ==. link is compared through Link.equals, which means two
        // cards with different Link objects holding the same five values still count as equal.
        return this == o || (o instanceof MobileCtaEntity && ((MobileCtaEntity)o).id == this.id && kotlin.jvm.internal.Intrinsics.areEqual(this.screenPlacement, ((MobileCtaEntity)o).screenPlacement) && ((MobileCtaEntity)o).order == this.order && kotlin.jvm.internal.Intrinsics.areEqual(this.link, ((MobileCtaEntity)o).link) && kotlin.jvm.internal.Intrinsics.areEqual(this.heading, ((MobileCtaEntity)o).heading) && kotlin.jvm.internal.Intrinsics.areEqual(this.subheading, ((MobileCtaEntity)o).subheading) && kotlin.jvm.internal.Intrinsics.areEqual(this.textPosition, ((MobileCtaEntity)o).textPosition) && kotlin.jvm.internal.Intrinsics.areEqual(this.textColor, ((MobileCtaEntity)o).textColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonColor, ((MobileCtaEntity)o).buttonColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.image, ((MobileCtaEntity)o).image) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageAltText, ((MobileCtaEntity)o).imageAltText));
    }
    
    @Override
    public int hashCode() {
        // id is folded in with Long.hashCode. link adds 0 when null, otherwise its own field-based
        // hash. The String fields have no null guards because the constructor rejects null for all
        // of them.
        return this.imageAltText.hashCode() + strings.HashUtils.hash(this.image, strings.HashUtils.hash(this.buttonColor, strings.HashUtils.hash(this.textColor, strings.HashUtils.hash(this.textPosition, strings.HashUtils.hash(this.subheading, strings.HashUtils.hash(this.heading, (strings.HashUtils.hash(this.order, strings.HashUtils.hash(this.screenPlacement, Long.hashCode(this.id) * 31, 31), 31) + ((this.link == null) ? 0 : this.link.hashCode())) * 31, 31), 31), 31), 31), 31), 31);
    }
    
    @Override
    public String toString() {
        // link is appended with its own toString; a null link prints as "null".
        return strings.HashUtils.appendField(new StringBuilder("MobileCtaEntity(id=").append(this.id).append(", screenPlacement=").append(this.screenPlacement).append(", order=").append(this.order).append(", link=").append(this.link).append(", heading=").append(this.heading).append(", subheading=").append(this.subheading).append(", textPosition=").append(this.textPosition).append(", textColor=").append(this.textColor).append(", buttonColor=").append(this.buttonColor).append(", image=").append(this.image).append(", imageAltText="), this.imageAltText, ")");
    }
}
