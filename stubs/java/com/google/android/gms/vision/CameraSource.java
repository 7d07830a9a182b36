/* Stand-in for Google Mobile Vision (play-services-vision is not served): the members that program B's scanners call. The camera is a device and is not rebuilt: CameraSource opens none; a frame handed to a detector (receiveFrame) is decoded for real with ZXing. */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The camera that would feed a detector: here no device is opened, and frames reach the detector through receiveFrame. */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private final Detector<?> detector;
    private int facing = CAMERA_FACING_BACK;
    private boolean started;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public int getCameraFacing() {
        return facing;
    }

    public boolean isStarted() {
        return started;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        started = true;
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
