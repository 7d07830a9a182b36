package com.renvodex.te2.core.model

/**
 *  A message paired with the fields copied from one of its actions.
 */
class MessageTriggeredAction(val message: Message, messageAction: MessageAction) {
  val appNav: String?
  val label: String?
  val action: String?
  val target: String?
  init {
    // The action's fields are copied once at construction, so later changes to the action do not
    // show here.
    appNav = messageAction.appNav
    label = messageAction.label
    action = messageAction.action
    target = messageAction.target
  }
}
