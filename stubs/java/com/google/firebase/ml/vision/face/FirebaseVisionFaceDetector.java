package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for ML Kit's face detector: finds faces with the platform's android.media.FaceDetector. */
public final class FirebaseVisionFaceDetector implements Closeable {
    private static final int MAX_FACES = 8;
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor();

    /**
     * ML Kit applies these options; this stub ignores them.
     */
    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.call(DETECTOR, () -> {
            Bitmap source = image.getBitmap();
            // the platform detector reads RGB_565 bitmaps of even width
            int width = source.getWidth() - source.getWidth() % 2;
            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, width, source.getHeight()).copy(Bitmap.Config.RGB_565, false);
            FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
            int count = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES).findFaces(bitmap, found);
            List<FirebaseVisionFace> faces = new ArrayList<>();
            PointF middle = new PointF();
            for (int i = 0; i < count; i++) {
                found[i].getMidPoint(middle);
                // ML Kit measures the box; here it is a square one eye distance each way from the
                // midpoint: (100,80), eyes 30 apart, gives (70,50)-(130,110).
                int half = (int) found[i].eyesDistance();
                faces.add(new FirebaseVisionFace(new Rect((int) middle.x - half, (int) middle.y - half,
                        (int) middle.x + half, (int) middle.y + half)));
            }
            return faces;
        });
    }

    /** As ML Kit's detector, which frees its native model here; this one holds nothing to free. */
    @Override
    public void close() {
    }
}
