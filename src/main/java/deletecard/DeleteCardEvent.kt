package deletecard

/** What the delete-card screen sends to its view model. */
sealed interface DeleteCardEvent

/** The delete-card dialog's two buttons. */
sealed interface DeleteCardAction : DeleteCardEvent {
    data object Cancel : DeleteCardAction

    data object Confirm : DeleteCardAction
}
