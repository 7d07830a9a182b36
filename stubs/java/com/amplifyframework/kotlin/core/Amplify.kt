// Stand-in of Amplify Android's Kotlin facade (com.amplifyframework:core-kotlin) with its Auth category, the AWS
// Cognito sign-in service, which no registry here serves and which is not rebuilt. Called members only.
// Auth keeps a plain user pool in this process: sign-up makes an unconfirmed user and a code, which
// confirmSignUp checks; sign-in checks the password; a password reset sends a new code. Nobody is signed in
// and no user exists unless the program's own calls (or a test's) make one; the codes that Cognito would
// mail are read with deliveredCode. The Hub hands each published event to the flows of its channel's subscribers;
// Auth publishes SIGNED_IN and SIGNED_OUT on the AUTH channel, as Amplify does.
package com.amplifyframework.kotlin.core

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.cognito.AuthSessionResult
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.NotAuthorizedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

object Amplify {
    @JvmField val Hub = Hub()
    @JvmField val Auth = Auth()
}

class Hub {
    private val events = MutableSharedFlow<Pair<HubChannel, HubEvent<*>>>(extraBufferCapacity = 64)

    fun publish(channel: HubChannel, event: HubEvent<*>) {
        events.tryEmit(channel to event)
    }

    /** The events published on this channel after the flow is collected. */
    fun subscribe(channel: HubChannel): Flow<HubEvent<*>> = events.filter { it.first == channel }.map { it.second }
}

class Auth {
    private class User(val id: String, val username: String, var password: String,
                       val attributes: MutableMap<AuthUserAttributeKey, String>) {
        var confirmed = false
        var code: String? = null
    }

    private val users = mutableMapOf<String, User>()
    private var current: User? = null
    private var tokens: AWSCognitoUserPoolTokens? = null

    /** The last code that the pool sent to this user (what Cognito would mail), or null. */
    @Synchronized fun deliveredCode(username: String): String? = users[username]?.code

    private fun user(username: String) = users[username] ?: throw UserNotFoundException("User does not exist.")

    private fun newCode(user: User) = String.format("%06d", Random.nextInt(1_000_000)).also { user.code = it }

    private fun checkPassword(password: String) {
        if (password.length < 8) throw InvalidPasswordException("Password does not conform to policy: Password not long enough")
    }

    private fun checkCode(user: User, code: String) {
        if (user.code == null || user.code != code) throw CodeMismatchException("Invalid verification code provided, please try again.")
        user.code = null
    }

    suspend fun signUp(username: String, password: String, options: AuthSignUpOptions): AuthSignUpResult {
        if (username in users) throw UsernameExistsException("User already exists")
        checkPassword(password)
        // Ids are numbered in sign-up order (user-1, user-2, ...), the accounts the stand-in server's data is keyed by.
        val user = User("user-${users.size + 1}", username, password,
            options.userAttributes.associate { it.key to it.value }.toMutableMap())
        user.attributes.getOrPut(AuthUserAttributeKey.custom("custom:cuid")) { user.id }
        users[username] = user
        newCode(user)
        return AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP), user.id)
    }

    suspend fun confirmSignUp(username: String, confirmationCode: String): AuthSignUpResult {
        val user = user(username)
        checkCode(user, confirmationCode)
        user.confirmed = true
        return AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE), user.id)
    }

    suspend fun resendSignUpCode(username: String) {
        newCode(user(username))
    }

    suspend fun signIn(username: String?, password: String?): AuthSignInResult {
        val user = user(username ?: "")
        if (user.password != password) throw NotAuthorizedException("Incorrect username or password.")
        if (!user.confirmed) throw UserNotConfirmedException("User is not confirmed.")
        current = user
        tokens = AWSCognitoUserPoolTokens(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString())
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent<Any>("SIGNED_IN"))
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE))
    }

    /** The pool asks for no new password at sign-in, so there is never a challenge to answer. */
    suspend fun confirmSignIn(challengeResponse: String): AuthSignInResult =
        throw NotAuthorizedException("No sign-in challenge is in progress.")

    suspend fun fetchAuthSession(): AuthSession {
        val user = current
        return AWSCognitoAuthSession(user != null, AuthSessionResult(user?.id), AuthSessionResult(tokens))
    }

    suspend fun getCurrentUser(): AuthUser {
        val user = current ?: throw AuthException("There is no user signed in.", "Sign in first.")
        return AuthUser(user.id, user.username)
    }

    suspend fun fetchUserAttributes(): List<AuthUserAttribute> {
        val user = current ?: throw AuthException("There is no user signed in.", "Sign in first.")
        return user.attributes.map { AuthUserAttribute(it.key, it.value) }
    }

    suspend fun updateUserAttributes(attributes: List<AuthUserAttribute>) {
        val user = current ?: throw AuthException("There is no user signed in.", "Sign in first.")
        attributes.forEach { user.attributes[it.key] = it.value }
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String) {
        val user = current ?: throw AuthException("There is no user signed in.", "Sign in first.")
        if (user.password != oldPassword) throw NotAuthorizedException("Incorrect username or password.")
        checkPassword(newPassword)
        user.password = newPassword
    }

    suspend fun resetPassword(username: String) {
        newCode(user(username))
    }

    suspend fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String) {
        val user = user(username)
        if (user.code == null || user.code != confirmationCode) throw CodeMismatchException("Invalid verification code provided, please try again.")
        checkPassword(newPassword)
        checkCode(user, confirmationCode)
        user.password = newPassword
    }

    suspend fun signOut() {
        current = null
        tokens = null
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent<Any>("SIGNED_OUT"))
    }
}
