// Stand-in for CameraX's FutureCallback (camera-core is not served here).
package futures

interface ResultCallback<V> {
    fun onSuccess(result: V)
    fun onFailure(e: Throwable)
}
