package i

/** The home view model's time source (written from HomeViewModel, which is handed one and calls nothing on it). */
class TimeProvider
