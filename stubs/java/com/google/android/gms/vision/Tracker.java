/* Stand-in for Google Mobile Vision (play-services-vision is not served): the members that program B's scanners call. The camera is a device and is not rebuilt: CameraSource opens none; a frame handed to a detector (receiveFrame) is decoded for real with ZXing. */
package com.google.android.gms.vision;

/** Follows one detected item from frame to frame. */
public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
