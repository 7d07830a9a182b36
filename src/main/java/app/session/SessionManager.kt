package app.session

/**
 * Where the session's tokens are kept, implemented by app.network2.SharedPrefsStore (the "session" preferences), which
 * the token manager reads through; the app's graph also names it session.SessionManager.
 */
interface SessionManager
