package app.ui.screens

import java.util.concurrent.CompletableFuture

/** A result that another thread sets and the caller waits for with `get`. */
class StateHolder : CompletableFuture<Any?>()
