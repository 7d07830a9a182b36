@file:JvmName("PoiHeaderKt")

package composables

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * The shared gradients that the colour tables (theme.LightColors, theme.DarkColors) hand out as
 * their brush tokens. It holds only the
 * members that the tables call, as plain two-colour gradients.
 */

private fun gradient(start: Long, end: Long): Brush = Brush.linearGradient(listOf(Color(start), Color(end)))

fun gradient01(): Brush = gradient(0xFF0F3D7A, 0xFF2E6BD6)

fun gradient02(): Brush = gradient(0xFF8C6B1F, 0xFFE9C46A)

fun gradient03(): Brush = gradient(0xFF6B7280, 0xFFD1D5DB)

fun gradient04(): Brush = gradient(0xFF1F2937, 0xFF6B7280)

fun gradient05(): Brush = gradient(0xFF4A148C, 0xFF8E24AA)

fun gradient06(): Brush = gradient(0xFF1B5E20, 0xFF43A047)

fun gradient07(): Brush = gradient(0xFF3E2723, 0xFFBF360C)

fun gradient08(): Brush = gradient(0xFF01579B, 0xFF4FC3F7)
