package mobile;

import hashing.HashUtils;

import app.wallet.ui.d0_2;

import strings.TextUtils2;

public final class MobileCtaEntity
{
    public final long id;
    public final String screenPlacement;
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
     * Every string field except link is checked for null; link may be null and is compared and
     * hashed as such.
     */
    public MobileCtaEntity(final long id, final String screenPlacement, final int order, final Link link, final String heading, final String subheading, final String textPosition, final String textColor, final String buttonColor, final String image, final String imageAltText) {
        d0_2.m(screenPlacement, "screenPlacement");
        d0_2.m(heading, "heading");
        d0_2.m(subheading, "subheading");
        d0_2.m(textPosition, "textPosition");
        d0_2.m(textColor, "textColor");
        d0_2.m(buttonColor, "buttonColor");
        d0_2.m(image, "image");
        d0_2.m(imageAltText, "imageAltText");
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
        // id and order are compared as primitives and the rest by value, so two rows with equal
        // content but different ids are not equal.
        return this == o || (o instanceof MobileCtaEntity && ((MobileCtaEntity)o).id == this.id && d0_2.h(this.screenPlacement, ((MobileCtaEntity)o).screenPlacement) && ((MobileCtaEntity)o).order == this.order && d0_2.h(this.link, ((MobileCtaEntity)o).link) && d0_2.h(this.heading, ((MobileCtaEntity)o).heading) && d0_2.h(this.subheading, ((MobileCtaEntity)o).subheading) && d0_2.h(this.textPosition, ((MobileCtaEntity)o).textPosition) && d0_2.h(this.textColor, ((MobileCtaEntity)o).textColor) && d0_2.h(this.buttonColor, ((MobileCtaEntity)o).buttonColor) && d0_2.h(this.image, ((MobileCtaEntity)o).image) && d0_2.h(this.imageAltText, ((MobileCtaEntity)o).imageAltText));
    }
    
    @Override
    public int hashCode() {
        // Hashes the fields in declaration order with multiplier 31; link adds 0 when null, and
        // the other strings are dereferenced because the constructor rejects null for them.
        return this.imageAltText.hashCode() + TextUtils2.c(this.image, TextUtils2.c(this.buttonColor, TextUtils2.c(this.textColor, TextUtils2.c(this.textPosition, TextUtils2.c(this.subheading, TextUtils2.c(this.heading, (HashUtils.a(this.order, TextUtils2.c(this.screenPlacement, Long.hashCode(this.id) * 31, 31), 31) + ((this.link == null) ? 0 : this.link.hashCode())) * 31, 31), 31), 31), 31), 31), 31);
    }
    
    @Override
    public String toString() {
        return HashUtils.k(new StringBuilder("MobileCtaEntity(id=").append(this.id).append(", screenPlacement=").append(this.screenPlacement).append(", order=").append(this.order).append(", link=").append(this.link).append(", heading=").append(this.heading).append(", subheading=").append(this.subheading).append(", textPosition=").append(this.textPosition).append(", textColor=").append(this.textColor).append(", buttonColor=").append(this.buttonColor).append(", image=").append(this.image).append(", imageAltText="), this.imageAltText, ")");
    }
}
