package content;

import hashutil.HashUtils;

import app.wallet.ui.d0_2;

import textutil.TextUtils2;

/**
 * Only link is nullable among the references; order is a plain int that also takes part in
 * equality.
 */
public final class MobileCta {
    public final String buttonColor;
    public final String heading;
    public final String image;
    public final String imageAltText;
    public final Link link;
    public final int order;
    public final String screenPlacement;
    public final String subheading;
    public final String textColor;
    public final String textPosition;

    public MobileCta(String screenPlacement, int order, Link link, String heading, String subheading, String textPosition, String textColor, String buttonColor, String image, String imageAltText) {
        d0_2.m(screenPlacement, "screenPlacement");
        d0_2.m(heading, "heading");
        d0_2.m(subheading, "subheading");
        d0_2.m(textPosition, "textPosition");
        d0_2.m(textColor, "textColor");
        d0_2.m(buttonColor, "buttonColor");
        d0_2.m(image, "image");
        d0_2.m(imageAltText, "imageAltText");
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileCta)) {
            return false;
        }
        MobileCta mobileCta = (MobileCta) obj;
        return d0_2.h(this.screenPlacement, mobileCta.screenPlacement) && this.order == mobileCta.order && d0_2.h(this.link, mobileCta.link) && d0_2.h(this.heading, mobileCta.heading) && d0_2.h(this.subheading, mobileCta.subheading) && d0_2.h(this.textPosition, mobileCta.textPosition) && d0_2.h(this.textColor, mobileCta.textColor) && d0_2.h(this.buttonColor, mobileCta.buttonColor) && d0_2.h(this.image, mobileCta.image) && d0_2.h(this.imageAltText, mobileCta.imageAltText);
    }

    @Override
    public final int hashCode() {
        // Starts from screenPlacement and order, then link, which adds 0 when absent; the
        // remaining strings are required and hashed without null checks.
        int a = HashUtils.addIntHash(this.order, this.screenPlacement.hashCode() * 31, 31);
        Link link = this.link;
        // Field order here must match equals' field set; adding a field to one without the other
        // breaks hash-based collections.
        return this.imageAltText.hashCode() + TextUtils2.addStringHash(this.image, TextUtils2.addStringHash(this.buttonColor, TextUtils2.addStringHash(this.textColor, TextUtils2.addStringHash(this.textPosition, TextUtils2.addStringHash(this.subheading, TextUtils2.addStringHash(this.heading, (a + (link == null ? 0 : link.hashCode())) * 31, 31), 31), 31), 31), 31), 31);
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
        return HashUtils.appendStringAndBuild(sb, this.imageAltText, ")");
    }
}
