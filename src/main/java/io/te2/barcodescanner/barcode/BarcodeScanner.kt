package io.te2.barcodescanner.barcode

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage

import kotlinx.coroutines.tasks.await

/**
 * Reads the barcodes of one camera frame with the vision barcode detector.
 */
class BarcodeScanner {
    private val detector by lazy { FirebaseVision.getInstance().visionBarcodeDetector }

    suspend fun scan(image: FirebaseVisionImage): List<FirebaseVisionBarcode> = detector.detectInImage(image).await()
}
