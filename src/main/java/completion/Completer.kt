// androidx.concurrent's CallbackToFutureAdapter.Completer under another name the R8 build gave it.
package completion

typealias Completer = concurrent.ResultCompleter
