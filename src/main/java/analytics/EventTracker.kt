package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The profile screen's tracker: each named set
 * of values goes to the crash reporter's log, with the reports that follow it.
 */
class EventTracker(private val crashlytics: FirebaseCrashlytics) {
    fun set(name: String, values: Map<String, String>) = crashlytics.log("$name $values")
}
