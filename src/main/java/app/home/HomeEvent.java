/*
 * Base type that the home event classes below extend; it declares no members.
 */
package app.home;

public abstract class HomeEvent {}
