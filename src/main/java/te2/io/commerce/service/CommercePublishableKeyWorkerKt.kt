/*
 * Turns the key's ephemeral key into JSON using the repository Moshi, returning null when no
 * publishable key exists.
 */
@file:JvmName("CommercePublishableKeyWorkerKt")

package te2.io.commerce.service

import te2.io.braintree.CommercePublishableKeyOrError
import te2.io.commerce.CommerceRepository

fun CommercePublishableKeyOrError.getEphemeralKeyString(): String? {
    return publishableKey?.let {
        CommerceRepository.moshi.adapter(Any::class.java).toJson(publishableKey?.ephemeralKey)
    }
}
