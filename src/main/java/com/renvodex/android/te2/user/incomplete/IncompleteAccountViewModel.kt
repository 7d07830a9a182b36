/*
 * Empty view model for the incomplete-account screen, holding no state.
 */
package com.renvodex.android.te2.user.incomplete

import androidx.lifecycle.ViewModel

class IncompleteAccountViewModel : ViewModel() {

}
