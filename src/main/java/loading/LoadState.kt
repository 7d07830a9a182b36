package loading

/**
 * A load as the view models see it: under way, its output, or its error
 * (PassesAndTicketsViewModel, ValviLixViewModel).
 */
sealed class LoadState<out T> {
    object Loading : LoadState<Nothing>()

    data class Success<T>(val output: T) : LoadState<T>()

    data class Error(val error: Throwable) : LoadState<Nothing>()
}
