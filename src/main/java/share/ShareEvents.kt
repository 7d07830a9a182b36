package share

/** What the shared season pass's message screen sends to BeldaVexShareViewModel. */
sealed interface ShareEvent

/** The message screen's share button, its don't-show-again box and back. */
sealed interface ShareEvents : ShareEvent {
    data object ShareClicked : ShareEvents

    data object ToggleTicket : ShareEvents

    data object NavigateBack : ShareEvents
}
