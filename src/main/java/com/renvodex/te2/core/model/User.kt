package com.renvodex.te2.core.model

/**
 * The signed-in user as the modules see them.
 */
class User {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var uuid: String? = null
    var favoriteStoreId: String? = null
}
