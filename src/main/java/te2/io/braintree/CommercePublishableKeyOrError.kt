/*
 * Result holder with an optional publishable key plus an optional error code and message, all null
 * by default.
 */
package te2.io.braintree

import com.renvodex.te2.core.api.commerce.ApiPublishableKey

class CommercePublishableKeyOrError(
    val publishableKey: ApiPublishableKey? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
