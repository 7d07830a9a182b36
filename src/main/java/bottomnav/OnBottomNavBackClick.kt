package bottomnav

/** Back pressed while the bottom bar shows (written from CfBottomBarViewModel): the stack is popped. */
object OnBottomNavBackClick : BottomNavEvent()
