/* Stand-in for Google Mobile Vision (play-services-vision is not served): the members that program B's scanners call. The camera is a device and is not rebuilt: CameraSource opens none; a frame handed to a detector (receiveFrame) is decoded for real with ZXing. */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** One picture that a detector looks at. */
public class Frame {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
