/*
 * Pairs a substring to find in text with the action run when it is clicked.
 */
package com.renvodex.te2.core.util

class SpannableText(val subString: String, val action: () -> Unit)
