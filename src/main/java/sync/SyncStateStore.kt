package sync

/** The state store that the app's graph builds under binding id 45 and hands to `settings.ApiSettings`; its callers call no member of it. */
class SyncStateStore
