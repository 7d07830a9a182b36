package events

/**
 * The result of a repository call as the view models collect it: loading, a success with its data, or an error.
 * The callers name these in several packages and under several names (`AppEventData`, `AppResultEvent`,
 * `AppToggleEvent` for the success; `AppEventNone`, `AppNoticeEvent`, `AppIdleEvent` for the loading one).
 */
sealed class AppEvent

object AppLoadingEvent : AppEvent()

data class AppSuccessEvent(@JvmField val data: Any?) : AppEvent()

data class AppErrorEvent(@JvmField val error: Throwable?) : AppEvent()
