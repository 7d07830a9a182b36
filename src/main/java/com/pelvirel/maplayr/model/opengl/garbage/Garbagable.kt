/*
 * Registers every instance in its collector's garbagable collection on construction;
 * readyForGarbageCollection adds it to garbage, and subclasses implement collectGarbage.
 */
package com.pelvirel.maplayr.model.opengl.garbage

abstract class Garbagable(val garbageCollector: GarbageCollector) {
    init {
        garbageCollector.garbagable.add(this)
    }

    internal fun readyForGarbageCollection() {
        garbageCollector.garbage.add(this)
    }

    abstract fun collectGarbage()
}
