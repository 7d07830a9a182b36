package com.pelvirel.maplayr.model.geometry.vector

/**
 * Zero components stay 0F rather than becoming -0F, so the negated vector never carries a signed
 * zero.
 */
operator fun Vector4.unaryMinus() =
    Vector4(if (x != 0F) -x else 0F, if (y != 0F) -y else 0F, if (z != 0F) -z else 0F, if (w != 0F) -w else 0F)
