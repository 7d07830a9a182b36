/*
 * Three face-detection outcomes: no face, a good face, or two or more faces.
 */
package io.te2.tickets

enum class DetectedFace {
    NO_FACE,
    GOOD_FACE,
    TWO_OR_MORE_FACES
}
