/*
 * Provides one process-wide OkHttp client whose interceptor retries failed GET requests with a
 * random backoff. The Application passed to init is read only by the network check, so retries
 * happen only after init has been called. Other clients are made through newOkHttpClientBuilder,
 * which starts from this client's configuration, retry interceptor included.
 */
package com.renvodex.te2.core.network

import android.app.Application
import android.system.ErrnoException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.debug.DebugConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.security.cert.CertPathValidatorException
import java.util.Random
import javax.net.ssl.SSLHandshakeException

object SharedOkHttpClient {
    private var application: Application? = null
    /**
     * Runs once, when the object is first accessed, and registers the debug keys at that point.
     */
    val okHttpClient: OkHttpClient = run {

        DebugConfig.register("http", "http request url")
        DebugConfig.register("http.header", "http header info")
        DebugConfig.register("http.body", "body")
        OkHttpClient.Builder()
                .addInterceptor(RetryInterceptor)
                .build()
    }

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Creates and returns a new OkHttpClient.Builder based on the singleton client
     * held in this class
     *
     * @return a new OkHttpClient.Builder instance
     */
    val newOkHttpClientBuilder: OkHttpClient.Builder
        @JvmName("newOkHttpClientBuilder") get() = okHttpClient.newBuilder()

    fun getNewOkHttpClientBuilder(): OkHttpClient.Builder = newOkHttpClientBuilder

    private object RetryInterceptor : Interceptor {
        private const val maxRetryCount: Int = 2
        private const val timeSlot = 10000

        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            var response: Response? = null
            var responseException: Exception? = null
            try {
                response = chain.proceed(request)
            } catch (e: IOException) {
                responseException = e
            }
            var retryCount = 0
            // Stops retrying after two extra attempts, for non-GET methods, when the network check
            // fails, and on 404 or 401, since repeating those cannot succeed.
            while ((response == null || !response.isSuccessful) && retryCount < maxRetryCount
                    && request.method == "GET" && isNetworkAvailable()
                    && (response == null || response.code != 404) && (response == null || response.code != 401)) {
                try {
                    // The sleep is a multiple of 10 seconds: before the first retry it is 0 or
                    // 10000 ms, and before the second it is 0, 10000, 20000 or 30000 ms.
                    val sleepTime = timeSlot * getRetryInterval(retryCount)
                    Thread.sleep(sleepTime.toLong())
                } catch (interruptedEx: Exception) {
                    break
                }
                try {
                    // The previous response is closed before proceeding again, and response is
                    // cleared so that a failed attempt leaves it null.
                    response?.close()
                    response = null
                    response = chain.proceed(request)
                } catch (ex: Exception) {
                    // SSLHandshakeException is already an IOException. The two other kinds are
                    // kept so the loop can continue, and any other exception escapes at once.
                    if (ex is IOException || ex is SSLHandshakeException
                            || ex is CertPathValidatorException || ex is ErrnoException) {
                        responseException = ex
                    } else {
                        throw ex
                    }
                }
                ++retryCount
            }
            // With no response left, the last caught exception is thrown; anything that is not an
            // IOException is logged, recorded and wrapped in one.
            if (response == null) {
                if (responseException == null) {
                    throw IOException("Error in SharedOkHttpClient.")
                } else if (responseException is IOException) {
                    throw responseException
                } else {
                    responseException.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(responseException)
                    throw IOException(responseException.message ?: "Unknown error")
                }
            } else {
                // This may still be an unsuccessful response, such as a 500, once the retries are
                // used up.
                return response
            }
        }

        private fun getRetryInterval(retryCount: Int): Int {
            // Shift binds looser than plus, so this is 1 shl (retryCount + 1), giving a bound of 2
            // and then 4.
            return Random().nextInt(1 shl retryCount + 1)
        }

        private fun isNetworkAvailable(): Boolean {
            // Returns false while init has not been called.
            return application?.let { Utils.isNetworkAvailable(it) } == true
        }
    }
}
