/* Stand-in for Google Mobile Vision (play-services-vision is not served): the members that program B's scanners call. The camera is a device and is not rebuilt: CameraSource opens none; a frame handed to a detector (receiveFrame) is decoded for real with ZXing. */
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Finds items of type T in frames and hands each frame's items to its processor. */
public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
