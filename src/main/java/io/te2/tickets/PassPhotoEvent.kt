/*
 * Models the pass photo flow's analytics events as a sealed hierarchy of singleton objects. Each
 * object fixes its own label. Its intermediate sealed class fixes the action through
 * PhotoPassEventActions, and every event shares the category "Pass Photo". A sender can therefore
 * read the category, the action name and the label straight off one object. Because the classes
 * are sealed, a when over them can be exhaustive.
 */
package io.te2.tickets

sealed class PassPhotoEvent(val eventAction: PhotoPassEventActions, val eventLabel: String) {
    /**
     * actionName holds the readable text for each action, separate from the constant's name.
     */
    enum class PhotoPassEventActions(val actionName: String) {
        EVENT_ACTION_PASS_PHOTO_UPLOAD(actionName = "Pass Photo Upload"),
        EVENT_ACTION_ADD_PASS_PHOTO_PROMPT(actionName = "Add Pass Photo Prompt"),
        EVENT_ACTION_ADD_PASS_PHOTO(actionName = "Add Pass Photo"),
        EVENT_ACTION_PREVIEW_PASS_PHOTO(actionName = "Preview Pass Photo"),
        EVENT_ACTION_CONFIRM_PASS_PHOTO(actionName = "Confirm Pass Photo")
    }

    /**
     * This is not a constructor parameter, so no subclass can change it.
     */
    val eventCategory: String = "Pass Photo"

    /**
     * Each nested sealed class fixes one action, so its objects differ only by label.
     */
    sealed class PassPhotoUploadAction(eventLabel: String) : PassPhotoEvent(PhotoPassEventActions.EVENT_ACTION_PASS_PHOTO_UPLOAD, eventLabel) {
        object AddPassPhotoTapped : PassPhotoUploadAction("Add Pass Photo Tapped")
    }

    sealed class AddPassPhotoPromptActions(eventLabel: String) : PassPhotoEvent(PhotoPassEventActions.EVENT_ACTION_ADD_PASS_PHOTO_PROMPT, eventLabel) {
        object TakePhotoTapped : AddPassPhotoPromptActions("Take Photo Tapped")
        object ChooseFromGalleryTapped : AddPassPhotoPromptActions("Choose from Gallery Tapped")
        /**
         * This label has the same text as ConfirmPhotoCancelTapped. The two events are told apart
         * only by their action.
         */
        object CancelPromptTapped : AddPassPhotoPromptActions("Cancel Tapped")
    }

    sealed class AddPassPhotoAction(eventLabel: String) : PassPhotoEvent(PhotoPassEventActions.EVENT_ACTION_ADD_PASS_PHOTO, eventLabel) {
        object PhotoErrorMessageCamera : AddPassPhotoAction("Photo Error Message Displayed from Camera")
        object PhotoErrorMessageGallery : AddPassPhotoAction("Photo Error Message Displayed from Gallery")
    }

    sealed class PreviewPassAction(eventLabel: String) : PassPhotoEvent(PhotoPassEventActions.EVENT_ACTION_PREVIEW_PASS_PHOTO, eventLabel) {
        object UseThisPhotoTapped : PreviewPassAction("Use This Photo Tapped")
        object TakeAnotherOneTapped : PreviewPassAction("Take Another One Tapped")
        object SelectADifferentOneTapped : PreviewPassAction("Select Different One Tapped")
    }

    sealed class ConfirmAction(eventLabel: String) : PassPhotoEvent(PhotoPassEventActions.EVENT_ACTION_CONFIRM_PASS_PHOTO, eventLabel) {
        object ConfirmPhotoConfirmTapped : ConfirmAction("Confirm Tapped")
        object ConfirmPhotoCancelTapped : ConfirmAction("Cancel Tapped")
    }
}
