package io.te2.defaults.util

import android.net.Uri

/**
 * This extension function tests whether or not the hosts of two given Uris match, ignoring a leading "www.".
 *
 * @param compareUri The Uri to compare to
 * @return `true` if the hosts match; `false` if they don't match or the comparison fails
 */
fun Uri.isToShowFoodAndBevCustomTab(compareUri: Uri): Boolean {
  return try {
    // A missing host counts as an empty string, so two Uris without hosts compare equal.
    getDomainName(this) == getDomainName(compareUri)
  } catch (e: Exception) {
    false
  }
}

private fun getDomainName(uri: Uri): String {
  val domain = uri.host ?: ""
  return if (domain.startsWith("www.")) domain.substring(4) else domain
}
