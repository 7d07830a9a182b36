// Stand-in for CameraX's ListFuture (camera-core is not served here): holds the completer attached to it.
package futures

import concurrent.ResultCompleter

class CombinedFuture {
    @JvmField
    var completer: ResultCompleter? = null
}
