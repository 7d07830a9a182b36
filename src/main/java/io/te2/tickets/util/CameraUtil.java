/*
 * Reports whether the device has a back-facing or front-facing camera by scanning the info of
 * every camera through android.hardware.Camera.
 */
package io.te2.tickets.util;

import android.hardware.Camera;

public class CameraUtil {
    /**
     * 0 and 1 match the values Camera.CameraInfo puts in facing for back and front cameras.
     */
    private final static int CAMERA_FACING_BACK = 0;
    private final static int CAMERA_FACING_FRONT = 1;

    private CameraUtil() {}

    private static boolean checkCameraFacing(final int facing) {
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // One CameraInfo is refilled for each index. The loop returns at the first match and
        // yields false when there are no cameras.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasBackFacingCamera() {
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    public static boolean hasFrontFacingCamera() {
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }
}
