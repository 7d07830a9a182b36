package ui.binding

import views.GestureScrollView

class ListenerClearer(@JvmField val gestureOrScrollView: GestureScrollView, @JvmField val kind: Int) : () -> Unit {

    // Kind 0 clears the gesture listener, any other kind the scroll listener.
    override fun invoke() {
        // Each kind clears only its own listener, so gesture and scroll collectors on the same
        // view do not detach each other.
        when (kind) {
            0 -> gestureOrScrollView.setGestureListener(null)
            else -> gestureOrScrollView.setScrollListener(null)
        }
    }
}
