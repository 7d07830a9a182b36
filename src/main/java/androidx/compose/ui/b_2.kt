@file:JvmName("b_2")

package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Modifier materialization (Composer.materialize) as the compiled composables call it: composer first, as a plain function. */
fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
