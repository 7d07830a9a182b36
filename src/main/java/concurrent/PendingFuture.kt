// Guava's ListenableFuture under the name the R8 build gave it.
package concurrent

typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<*>
