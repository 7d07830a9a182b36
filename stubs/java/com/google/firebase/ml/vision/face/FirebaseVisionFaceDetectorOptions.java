package com.google.firebase.ml.vision.face;

/** Stand-in for ML Kit's face detector options; the platform detector has one mode, so they are only kept. */
public final class FirebaseVisionFaceDetectorOptions {
    public static final int FAST = 1;
    public static final int ACCURATE = 2;
    public static final int NO_LANDMARKS = 1;
    public static final int ALL_LANDMARKS = 2;
    public static final int NO_CONTOURS = 1;
    public static final int ALL_CONTOURS = 2;

    final int performanceMode;

    private FirebaseVisionFaceDetectorOptions(int performanceMode) {
        this.performanceMode = performanceMode;
    }

    public static final class Builder {
        private int performanceMode = FAST;

        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        /**
         * Landmark and contour modes are dropped here; ML Kit uses them to choose which points
         * faces carry.
         */
        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public Builder setContourMode(int mode) {
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(performanceMode);
        }
    }
}
