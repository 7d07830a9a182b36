package i

/** The home view model's time source (HomeViewModel is handed one and calls nothing on it). */
class TimeProvider
