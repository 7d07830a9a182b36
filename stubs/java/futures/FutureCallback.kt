// Stand-in for the success side of CameraX's FutureCallback as the R8 build named it (camera-core is not served here).
package futures

interface FutureCallback {
    fun onSurfaceReady(result: Any?)
}
