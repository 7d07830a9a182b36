/*
 * Implements many callback interfaces in one class, and the id given to the constructor picks the
 * branch each override runs. The same id means different things in different methods: id 0
 * serializes an event in apply, builds AbtRegistrar's component in s and calls b1_2.c in f.
 * Response handling in e turns a status, body and headers into a result. Most cases parse the body
 * with e30.f_2.q only when p30.h_2.p accepts the status. An instance holds only id; the one shared
 * object is the static zy.c_2.c, which s creates lazily.
 */
package app.integration

import android.view.View
import c5.b1_2
import c5.l2_2
import c5.y_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.json.JsonException
import ex.r_2
import i60.w_2
import io.vrap.rmf.base.client.utils.json.JsonUtils
import io.vrap.rmf.base.client.utils.json.modules.ModuleOptions
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledExecutorService
import k20.u_2
import kotlin.jvm.internal.a0_2
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.output.AbstractByteArrayOutputStream
import org.apache.commons.io.output.ThresholdingOutputStream
import yy.f0_2

class ServiceAdapter(
    val id: Int
) : y_2, dt.e_2, fv.g_2, b20.a_2, b5.e_2, u_2, l10.c_2, l10.e_2, ModuleOptions,
    IOFunction<Any?, Any?>, AbstractByteArrayOutputStream.InputStreamConstructor<InputStream>, ex.f_2 {

    /**
     * Ignores the key and returns null for every id.
     */
    override fun get(
        s: String
    ) = null

    /**
     * Ids 5 and 8 both return field s. Any id outside 5 to 9, such as 0, takes the else branch.
     */
    override fun get(): Any? = when(id) {
        5 -> UAirship.h().s
        6 -> UAirship.h().j
        7 -> UAirship.h().k
        8 -> UAirship.h().s
        9 -> UAirship.h().i.let {
            d20.k_2(it, it.k)
        }
        else -> UAirship.h().r.let {
            f20.l_2(it, it.i)
        }
    }

    override fun e(
        status: Int,
        body: String,
        headers: LinkedHashMap<String, String>
    ): Any? = when(id) {
        11 -> {
            WalletLoadingActivity.d
            // Integer division keeps only the status class, so 302 / 100 = 3 returns the Location
            // header, while 200 or 404 give null.
            if(status / 100 == 3) headers["Location"] else null
        }
        12 -> z00.f_2(headers)
        // The parsed body may be null, and then the result is null rather than an exception.
        15 -> if(p30.h_2.p(status)) {
            val jsonValue = e30.f_2.q(body)

            if(jsonValue != null)
                s10.b_2.a(jsonValue)
            else
                null
        } else
            null
        16 -> if(p30.h_2.p(status))
            e30.f_2.q(body).o().e("channel_id").t()
        else
            null
        17 -> if(p30.h_2.p(status)) {
            // A body without channel_id throws JsonException, while a rejected status still
            // returns null.
            val field = e30.f_2.q(body).s().b("channel_id")
                ?: throw JsonException("Missing required field: 'channel_id'")
            val reflection = a0_2.a
            val type = reflection.b(String::class.java)

            // Typed field read; the requested type is String, so the first branch applies
            when(type) {
                reflection.b(String::class.java) -> field.l()
                reflection.b(java.lang.Boolean.TYPE) -> field.b(false) as String
                reflection.b(java.lang.Long.TYPE) -> field.i(0L) as String
                reflection.b(w_2::class.java) -> w_2(field.i(0L)) as String
                reflection.b(java.lang.Double.TYPE) -> field.d(0.0) as String
                reflection.b(java.lang.Float.TYPE) -> field.f(0.0f) as String
                reflection.b(Int::class.javaObjectType) -> field.g(0) as String
                reflection.b(i60.u_2::class.java) -> i60.u_2(field.g(0)) as String
                reflection.b(e30.a_2::class.java) -> field.n() as String
                reflection.b(e30.b_2::class.java) -> field.o() as String
                reflection.b(e30.f_2::class.java) -> field as String
                else -> throw JsonException(
                    i1.l_2.h(String::class.java, StringBuilder("Invalid type '"), "' for field 'channel_id'")
                )
            }
        } else
            null
        // Unlike the other cases, a rejected status gives e30.f_2.b instead of null.
        18 -> if(p30.h_2.p(status)) {
            e30.f_2.q(body)
        } else
            e30.f_2.b
        // Returns Unit whatever the status or body.
        19 -> Unit
        22 -> if(p30.h_2.p(status))
            e30.f_2.q(body).o().e("messages").r()
        else
            null

        // Reads user_id and password from the body's object and pairs them in an h30.b0_2.
        23 -> if(p30.h_2.p(status)) {
            val message = e30.f_2.q(body).s()
            h30.b0_2(
                message.e("user_id").t(),
                message.e("password").t()
            )
        } else
            null

        else -> null
    }

    /**
     * Delegates every option lookup to JsonUtils.i, whatever the id.
     */
    override fun getOption(
        s: String
    ) = JsonUtils.i(s)

    /**
     * Builds a new q30.h_2 on each call.
     */
    override fun create(): Any = q30.h_2()

    override fun apply(
        t: Any?
    ): Any? = when(id) {
        // If writing the event throws IOException, the exception is dropped and the bytes written
        // so far are returned.
        0 -> {
            val event = t as ly.e_2
            ByteArrayOutputStream().apply {
                try {
                    ky.q_2.a.m(this, event)
                }
                catch(_: IOException) {
                }
            }.toByteArray()
        }
        1 -> (t as f0_2).j()
        27 -> IOFunction.m(t)
        else -> ThresholdingOutputStream.a(t as ThresholdingOutputStream?)
    }

    /**
     * ByteArrayInputStream reads the given slice of buf in place, so later changes to buf show
     * through the stream.
     */
    override fun construct(
        buf: ByteArray,
        offset: Int,
        length: Int
    ) = ByteArrayInputStream(buf, offset, length)

    /**
     * Each id maps to one registrar factory. Ids 1 to 3 read three different ExecutorsRegistrar
     * fields, and each value is cast to ScheduledExecutorService.
     */
    override fun s(
        container: z00.c_2
    ): Any? = when(id) {
        0 -> AbtRegistrar.a(container)
        1 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        2 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        3 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        4 -> {
            ExecutorsRegistrar.a
            fx.l_2.INSTANCE
        }
        5 -> TransportRegistrar.b(container)
        6 -> TransportRegistrar.c(container)
        7 -> TransportRegistrar.a(container)
        8 -> FirebaseInstallationsRegistrar.a(container)
        9 -> FirebasePerfRegistrar.a(container)
        10 -> {
            val set = container.e(
                r_2.a(zy.a_2::class.java)
            )
            // Shared instance, created once under the class lock
            var shared = zy.c_2.c
            if(shared == null) {
                shared = synchronized(zy.c_2::class.java) {
                    zy.c_2.c ?: zy.c_2(0).also { zy.c_2.c = it }
                }
            }
            zy.b_2(set, shared)
        }

        11 -> FirebaseSessionsRegistrar.a(container)
        else -> FirebaseSessionsRegistrar.b(container)
    }

    /**
     * Both branches only cast t, which is allowed to be null, then return qu.o_2.l(null). A t of
     * another type fails with ClassCastException.
     */
    override fun d(t: Any?) = when(id) {
        2 -> {
            t as bz.h_2?
            qu.o_2.l(null)
        }
        else -> {
            t as bz.f_2?
            qu.o_2.l(null)
        }
    }

    override fun f(
        v: View,
        insets: l2_2
    ): l2_2 {

        // Id 0 returns what b1_2.c gives; any other id calls b1_2.j and returns the incoming
        // insets unchanged.
        return if(id == 0)
            b1_2.c(v, insets)
        else {
            FullscreenActivity.i
            b1_2.j(v, insets)
            insets
        }
    }
}
