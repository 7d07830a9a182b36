// androidx.concurrent's CallbackToFutureAdapter.Resolver under the name the R8 build gave it.
package concurrent

typealias CompleterResolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
