/*
 * Describes one way to pay: either a stored card reference or a payment token, plus its
 * PaymentType, last four digits and card nickname. Payment has no setters, and instances come only
 * from Builder.build or from a Parcel; build enforces the rules below, but the Parcel path accepts
 * whatever was written. The Builder is itself Parcelable, so a partly filled builder can be passed
 * between components and finished later.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Payment implements Parcelable {
    private String cardId;
    private String paymentToken;
    private PaymentType paymentType;
    private String lastFourDigits;
    private String cardNickname;

    /**
     * Private, so outside code must go through Builder.build and its checks.
     */
    private Payment(
            String cardId,
            String paymentToken,
            PaymentType paymentType,
            String lastFourDigits,
            String cardNickname) {
        this.cardId = cardId;
        this.paymentToken = paymentToken;
        this.paymentType = paymentType;
        this.lastFourDigits = lastFourDigits;
        this.cardNickname = cardNickname;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; none of the build checks are
     * repeated here.
     */
    protected Payment(Parcel in) {
        cardId = in.readString();
        paymentToken = in.readString();
        paymentType = in.readParcelable(PaymentType.class.getClassLoader());
        lastFourDigits = in.readString();
        cardNickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(paymentToken);
        dest.writeParcelable(paymentType, flags);
        dest.writeString(lastFourDigits);
        dest.writeString(cardNickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardId() { return cardId; }

    public String getPaymentToken() { return paymentToken; }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getCardNickname() {
        return cardNickname;
    }

    public boolean usesPaymentToken() {
        // TextUtils.isEmpty is true for both null and "", so either one counts as no token. A
        // Payment produced by build that carries a token never also carries a cardId.
        return !TextUtils.isEmpty(paymentToken);
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public static class Builder implements Parcelable {
        private final int DIGITS_SIZE = 4;

        private String mCardId;
        private String mPaymentToken;
        private PaymentType mPaymentType;
        private String mLastFourDigits;
        private String mCardNickname;

        public Builder() {
        }

        /**
         * Restores a builder partway through construction; the field order must mirror the
         * builder's own writeToParcel.
         */
        protected Builder(Parcel in) {
            mCardId = in.readString();
            mPaymentToken = in.readString();
            mPaymentType = in.readParcelable(PaymentType.class.getClassLoader());
            mLastFourDigits = in.readString();
            mCardNickname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mCardId);
            dest.writeString(mPaymentToken);
            dest.writeParcelable(mPaymentType, flags);
            dest.writeString(mLastFourDigits);
            dest.writeString(mCardNickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Builder setCardId(String cardId) {
            mCardId = cardId;
            return this;
        }

        public Builder setPaymentToken(String paymentToken) {
            mPaymentToken = paymentToken;
            return this;
        }

        public Builder setPaymentType(PaymentType paymentType) {
            mPaymentType = paymentType;
            return this;
        }

        public Builder setLastFourDigits(String lastFourDigits) {
            mLastFourDigits = lastFourDigits;
            return this;
        }

        public Builder setCardNickname(String cardNickname) {
            mCardNickname = cardNickname;
            return this;
        }

        public Payment build() {
            // The checks run in order and the first failure throws: exactly one of cardId and
            // paymentToken must be non-empty, a type is required, and a nickname is required
            // unless the type is ANDROID_PAY. Example: cardId "c1", no token, VISA and an empty
            // nickname pass the first three checks and fail the fourth; token "t", ANDROID_PAY and
            // no nickname build successfully.
            if (TextUtils.isEmpty(mCardId) && TextUtils.isEmpty(mPaymentToken)) {
                throw new IllegalArgumentException("Cannot create Payment without specifying either cardId or paymentToken");
            }

            if (!TextUtils.isEmpty(mCardId) && !TextUtils.isEmpty(mPaymentToken)) {
                throw new IllegalArgumentException("Payment can have either a cardId or a paymentToken but not both");
            }

            if (mPaymentType == null) {
                throw new IllegalArgumentException("Cannot create payment without a type.");
            }

            if (mPaymentType != PaymentType.ANDROID_PAY && TextUtils.isEmpty(mCardNickname)) {
                throw new IllegalArgumentException("Cannot create a payment without providing a cardnickname");
            }

            // lastFourDigits is passed through unchecked, so it may be null or any length.
            return new Payment(
                    mCardId,
                    mPaymentToken,
                    mPaymentType,
                    mLastFourDigits,
                    mCardNickname);
        }

        /**
         * Lets a Builder be rebuilt from a Parcel through the protected constructor.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
