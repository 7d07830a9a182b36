package com.pelvirel.maplayr.model.opengl.garbage

/**
 * Frees the OpenGL objects of the render thread: what was marked ready is collected each frame, and
 * everything when the surface goes away.
 */
class GarbageCollector {
    internal val garbagable: MutableSet<Garbagable> = mutableSetOf()
    internal val garbage: MutableList<Garbagable> = mutableListOf()

    fun collectCurrentGarbage() {
        val collected = garbage.toList()
        garbage.clear()
        collected.forEach {
            it.collectGarbage()
            garbagable.remove(it)
        }
    }

    fun collectAllGarbage() {
        val collected = garbagable.toList()
        garbagable.clear()
        garbage.clear()
        collected.forEach { it.collectGarbage() }
    }
}
