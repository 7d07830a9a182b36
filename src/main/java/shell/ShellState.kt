package shell

/** The app shell's state that the graph hands the lookup's view model; the view model reads none of it. */
class ShellState
