package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/** Stand-in for ML Kit's detected face: where it is in the image. */
public final class FirebaseVisionFace {
    private final Rect boundingBox;

    FirebaseVisionFace(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
