package signupdata

import app.auth.CognitoAuthDataSource
import app.auth.SignUpFlow
import app.auth.model.SignUpParams
import dates.BirthdayDate
import requests.RequestFlow

/** The registration of a new account in Cognito's user pool (SignUpFlow), with the park the user chose. */
class SignUpRepository(private val dataSource: CognitoAuthDataSource) {

    /** The registration as a request; its result tells whether the mailed code must confirm the account. */
    fun register(email: String, password: String, firstName: String, lastName: String, birthday: BirthdayDate, phone: String) =
        RequestFlow { SignUpFlow(SignUpParams(firstName, lastName, email, birthday.date.toString(), password, phone), dataSource)() }
}
