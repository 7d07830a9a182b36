@file:JvmName("a_2")

package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** The test tag modifier, as the compiled composables call it. */
fun k(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
