package app.ui3

/** The home view model's locale source (HomeViewModel is handed one and calls nothing on it). */
class LocaleProvider
