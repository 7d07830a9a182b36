package requests

/**
 * One call to a back end that a screen starts (a sign-in, a password update): asFlow (flowutils) runs it as the
 * loading, success and error events that the screen's collector turns into its state.
 */
class RequestFlow(val request: suspend () -> Any?)
