package bottomnav

/** Back pressed while the bottom bar shows: the stack is popped. */
object OnBottomNavBackClick : BottomNavEvent()
