package session

/** The session's store that ValviLixViewModel is handed; it calls no member of it. */
class SessionStore
