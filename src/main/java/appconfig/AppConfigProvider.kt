package appconfig

/** The app's configuration, injected into the main activity (which reads no member of it). */
class AppConfigProvider
