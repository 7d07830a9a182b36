/*
 * Holds a call-to-action card for a mobile screen: its placement, a sort order, an optional Link
 * target, heading text, colours, and an image with alt text. The constructor null-checks eight
 * string fields, and link is the one reference field left unchecked. equals, hashCode and toString
 * all run over the ten fields in the order screenPlacement, order, link, heading, subheading,
 * textPosition, textColor, buttonColor, image, imageAltText.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

public final class MobileCta {
    public final String buttonColor;
    public final String heading;
    public final String image;
    public final String imageAltText;
    /**
     * Nullable. When it is present, equals delegates to Link.equals, so two cards whose links have
     * equal fields match even if the Link objects are different.
     */
    public final Link link;
    /**
     * A plain int, compared with == in equals and folded into hashCode straight after
     * screenPlacement.
     */
    public final int order;
    public final String screenPlacement;
    public final String subheading;
    public final String textColor;
    public final String textPosition;

    /**
     * link is the only argument without a null check.
     */
    public MobileCta(String screenPlacement, int order, Link link, String heading, String subheading, String textPosition, String textColor, String buttonColor, String image, String imageAltText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPlacement, "screenPlacement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heading, "heading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subheading, "subheading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPosition, "textPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textColor, "textColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonColor, "buttonColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageAltText, "imageAltText");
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileCta)) {
            return false;
        }
        MobileCta mobileCta = (MobileCta) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.screenPlacement, mobileCta.screenPlacement) && this.order == mobileCta.order && kotlin.jvm.internal.Intrinsics.areEqual(this.link, mobileCta.link) && kotlin.jvm.internal.Intrinsics.areEqual(this.heading, mobileCta.heading) && kotlin.jvm.internal.Intrinsics.areEqual(this.subheading, mobileCta.subheading) && kotlin.jvm.internal.Intrinsics.areEqual(this.textPosition, mobileCta.textPosition) && kotlin.jvm.internal.Intrinsics.areEqual(this.textColor, mobileCta.textColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonColor, mobileCta.buttonColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.image, mobileCta.image) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageAltText, mobileCta.imageAltText);
    }

    @Override
    public final int hashCode() {
        // Starts from screenPlacement.hashCode() * 31 and then folds in order. screenPlacement
        // needs no null guard because the constructor rejects null.
        int a = strings.HashUtils.hash(this.order, this.screenPlacement.hashCode() * 31, 31);
        Link link = this.link;
        // link is the one field guarded here and adds 0 when absent. The required strings follow
        // without guards, and imageAltText is added last with no final multiply by 31.
        return this.imageAltText.hashCode() + strings.HashUtils.hash(this.image, strings.HashUtils.hash(this.buttonColor, strings.HashUtils.hash(this.textColor, strings.HashUtils.hash(this.textPosition, strings.HashUtils.hash(this.subheading, strings.HashUtils.hash(this.heading, (a + (link == null ? 0 : link.hashCode())) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileCta(screenPlacement=");
        sb.append(this.screenPlacement);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", heading=");
        sb.append(this.heading);
        sb.append(", subheading=");
        sb.append(this.subheading);
        sb.append(", textPosition=");
        sb.append(this.textPosition);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", buttonColor=");
        sb.append(this.buttonColor);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", imageAltText=");
        // imageAltText and the closing ")" go through appendField, whose String result is
        // returned.
        return strings.HashUtils.appendField(sb, this.imageAltText, ")");
    }
}
