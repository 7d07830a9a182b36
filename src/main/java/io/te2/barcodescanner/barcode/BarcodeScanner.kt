package io.te2.barcodescanner.barcode

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import kotlinx.coroutines.tasks.await

/**
 * Finds the barcodes in a camera frame with ML Kit's barcode detector.
 */
class BarcodeScanner {
    private val detector by lazy { FirebaseVision.getInstance().visionBarcodeDetector }

    suspend fun scan(image: FirebaseVisionImage): List<FirebaseVisionBarcode> = detector.detectInImage(image).await()
}
