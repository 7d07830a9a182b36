/*
 * Extends Link with a recipient address, a subject and a body, which are parcelled after Link's
 * own fields. Both the Parcel constructor and writeToParcel call the super version first, then
 * handle the three strings in the same order.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;

/**
 * An info entry that writes an e-mail to the venue.
 */
public class EmailLink extends Link {
    private String toAddress;
    private String subject;
    private String body;

    public EmailLink() {
    }

    protected EmailLink(Parcel in) {
        super(in);
        toAddress = in.readString();
        subject = in.readString();
        body = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(toAddress);
        dest.writeString(subject);
        dest.writeString(body);
    }

    /**
     * Parcel lookups by class find this field, so unparcelling gives back an EmailLink with its
     * three strings rather than whatever Link's creator builds.
     */
    public static final Creator<EmailLink> CREATOR = new Creator<EmailLink>() {
        @Override
        public EmailLink createFromParcel(Parcel in) {
            return new EmailLink(in);
        }

        @Override
        public EmailLink[] newArray(int size) {
            return new EmailLink[size];
        }
    };

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
