/*
 * Forwards each value to m3_2.d with a KeyboardActionHandler built from store and 2.
 */
package app.resetpassword

import a3.x_2
import app.ui.forms.KeyboardActionHandler
import m2.j_2
import x0.m3_2

class SessionCollector(private val store: j_2) {
  suspend operator fun invoke(value: x_2) {
    m3_2.d(value, null, KeyboardActionHandler(store, 2), 7)
  }
}
