package com.renvodex.android.te2.user.util

import android.telephony.PhoneNumberFormattingTextWatcher

/**
 * Formats a phone number as it is typed in the US form "(123) 456-7890" that the forms check.
 */
class PhoneNumberTextWatcher : PhoneNumberFormattingTextWatcher("US")
