package app.commerce

import requests.RequestFlow

/** The signed-in user's new names and phone, sent to Cognito with the profile's e-mail (EditProfileViewModel's save). */
fun CommerceTokenManager.exchangeToken(firstName: String, lastName: String, email: String, phone: String) =
    RequestFlow { repository.updateUserAttributes(firstName, lastName, email, phone) }
