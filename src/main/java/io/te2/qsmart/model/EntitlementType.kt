/*
 * Lists the four states that getEntitlementStatus maps raw entitlement status strings onto.
 */
package io.te2.qsmart.model

enum class EntitlementType {
    ACTIVE,
    EXPIRED,
    INACTIVE,
    REDEEMED
}
