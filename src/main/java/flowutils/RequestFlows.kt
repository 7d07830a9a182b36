package flowutils

import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import requests.RequestFlow

/** The request's events: loading, then its result as a success, or what it threw as an error. */
fun RequestFlow.asFlow(): Flow<AppEvent> = flow {
    emit(AppLoadingEvent)
    val event = try {
        AppSuccessEvent(request())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppErrorEvent(e)
    }
    emit(event)
}
