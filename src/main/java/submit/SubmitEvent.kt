package submit

/**
 * What a form's buttons and check box hand to its submit action (from the click and input handlers
 * of `app/editcard`): the primary button, the secondary one, the check box changed.
 */
enum class SubmitEvent { PRIMARY_CLICK, SECONDARY_CLICK, CHECKED_CHANGE }
