/*
 * Two kinds of fast-track entry: from an entitlement or a user tag.
 */
package io.te2.qsmart.view

enum class FastTrackType {
    ENTITLEMENT,
    USER_TAG
}
