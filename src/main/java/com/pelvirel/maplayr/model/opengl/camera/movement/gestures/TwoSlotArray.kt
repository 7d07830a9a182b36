/*
 * Holds at most two non-null elements, one per slot. offer fills the first empty slot and refuses
 * a third element, and remove clears the slot holding an equal element.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures

class TwoSlotArray<T : Any> {
    var firstSlot: T? = null
    var secondSlot: T? = null

    fun clear() {
        this.firstSlot = null
        this.secondSlot = null
    }

    fun offer(element: T): Boolean {
        return if (this.firstSlot == null) {
            this.firstSlot = element
            true
        } else if (this.secondSlot == null) {
            this.secondSlot = element
            true
        } else {
            false
        }
    }

    /**
     * Compares with ==, so equals decides the match. If both slots match, only the first is
     * cleared.
     */
    fun remove(element: T): Boolean {
        return if (this.firstSlot == element) {
            this.firstSlot = null
            true
        } else if (this.secondSlot == element) {
            this.secondSlot = null
            true
        } else {
            false
        }
    }
}
