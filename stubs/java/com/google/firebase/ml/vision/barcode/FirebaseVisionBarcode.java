package com.google.firebase.ml.vision.barcode;

/** Stand-in for ML Kit's detected barcode: its text. */
public final class FirebaseVisionBarcode {
    private final String rawValue;

    public FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }
}
