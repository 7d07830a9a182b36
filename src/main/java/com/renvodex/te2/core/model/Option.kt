/*
 * Pairs each option with the string value it carries.
 */
package com.renvodex.te2.core.model

enum class Option(val value: String) {
  TITLE("title"),
  URL("url"),
  UNKNOWN("")
}
