// androidx.concurrent's CallbackToFutureAdapter.Completer under the name the R8 build gave it.
package concurrent

typealias ResultCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
