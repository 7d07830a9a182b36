package session

/** The main activity's visit session (it holds none until one starts). */
class Session
