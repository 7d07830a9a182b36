package sync

/** The data source that the app's graph builds under binding id 41 and hands to `settings.ApiSettings`; its callers call no member of it. */
class SyncDataSource
