package app.iwantto

import navigation.NavCommand

/** The "I want to" menu's actions. */
sealed interface IWantToAction

/** An entry of the menu was picked: its destination's navigation command is sent. */
data class NavigateToCommand(val destination: IWantToDestination) : IWantToAction

/** The menu is shown again: the sign-in status is read anew. */
data object RefreshLocation : IWantToAction

/** Where an entry of the menu leads. */
class IWantToDestination(val command: NavCommand)
