/*
 * Wraps one captured value and an id into a no-argument function. invoke switches on id, casts
 * data to the type that branch expects and returns a result derived from it. Three helpers handle
 * groups of ids: clearing listeners, building log text and creating a dispatcher. Each helper
 * switches on the same id again. A data value of the wrong type for its id fails with
 * ClassCastException at the cast.
 */
package app.integration

import a20.u_2
import android.net.Uri
import android.view.View
import com.urbanairship.android.layout.ui.ModalActivity
import d20.r0_2
import f70.g0_2
import f70.j0_2
import f70.k0_2
import f70.m0_2
import f70.n0_2
import f70.o0_2
import f70.r1_2
import f70.t1_2
import java.io.File
import java.util.Arrays
import kotlin.jvm.internal.m_2
import l40.s_2
import app.ui.compose2.a0_2
import app.ui.compose2.q0_2
import m10.l0_2
import app.poidetails.ce_2
import app.poidetails.t9_2
import app.poidetails.vb_2
import app.poidetails.yd_2
import u10.y2_2

class SwitchLambda(val data: Any?, val id: Int) : m_2<Any?>(
    0
), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when(id) {
        0 -> {
            val activity = data as ModalActivity
            val provider = gj.c_2(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )
            // The key is the fixed prefix plus the class name, so every request for this class
            // uses the same key. When n() returns null, the method throws instead.
            val modelClass = yd_2.k(OrderRepository::class.java)
            val name = modelClass.n()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.H("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass) as OrderRepository
        }
        // Ids 1 to 3 run clearListener, which sets the listener on data to null, and invoke then
        // returns Unit.
        1, 2, 3 -> {
            clearListener()
            Unit
        }
        // Id 7 is left out here because it has its own branch. Id 15 reaches logMessage's else
        // branch.
        4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15 -> logMessage()
        7 -> {
            // A null provider gives u_2(null) rather than an exception.
            val provider = (data as t7.n_2).a as b20.a_2?
            u_2(provider?.get() as n30.i_2?)
        }
        // Id 18 falls into createDispatcher's else branch.
        16, 18 -> createDispatcher()
        17 -> {
            data as t9_2
            u90.j_2.a(0)
        }
        19 -> ((data as z40.f_2) as z40.e_2).e()
        20 -> (data as s_2).c
        21 -> {
            data as x40.c_2
            throw NullPointerException()
        }
        22 -> ce_2.k(data as Array<Any?>)
        23 -> (data as Iterable<*>).iterator()
        24 -> t1_2.a((data as g0_2).b())
        25 -> j0_2(data as k0_2)
        26 -> f70.l0_2(data as m0_2)
        27 -> n0_2(data as o0_2)
        // Maps each upper bound of the wrapped type variable through f70.p1 with null.
        28 -> (data as r1_2).a.upperBounds.map { f70.p1(it, null) }
        else -> {
            // Sum of (value hash xor key hash * 127) over all entries, arrays hashed by content
            var hash = 0
            // Keys must be Strings and values non-null, otherwise the cast or !! throws. For
            // example, the single entry "a" to 1 gives 1 xor (97 * 127) = 1 xor 12319 = 12318.
            for ((key, value) in data as Map<*, *>) {
                hash += (when (value) {
                    is BooleanArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value!!.hashCode()
                }) xor ((key as String).hashCode() * 127)
            }
            hash
        }
    }

    fun clearListener() {
        when(id) {
            // Id 1 clears the checked listener and id 2 the click listener; every other id,
            // including 3, clears the score listener.
            1 -> (data as n10.b_2).setCheckedChangeListener(null)
            2 -> (data as View).setOnClickListener(null)
            else -> (data as l0_2).setScoreSelectedListener(null)
        }
    }

    fun logMessage(): String = when(id) {
        // Nullable casts let most ids print "null", so id 12 with null data gives "Failed to
        // resolve deferred: null". Id 10 returns text from the data itself rather than a fixed
        // message.
        4 -> "can't find device property " + (data as p10.e_2).b.jsonValue
        5 -> "Cancelling schedules with type " + (data as q10.n_2?) + ")"
        6 -> "Failed to process trigger result " + (data as v10.n_2?)
        8 -> "Failed to convert schedule entity to schedule data " + (data as y2_2?)
        9 -> "Failed to parse a schedule from " + (data as e30.f_2?)
        10 -> (data as d20.o_2).h.c()
        11 -> "Creating channel with payload: " + (data as r0_2?)
        12 -> "Failed to resolve deferred: " + (data as Uri?)
        13 -> "Failed to record event " + (data as t20.j_2?)
        14 -> "Failed to set cache behavior group! " + (data as File?)
        else -> "Start top: " + (data as com.urbanairship.iam.view.a_2).a
    }

    fun createDispatcher(): a0_2 = when(id) {
        16 -> {
            q0_2.a
            (data as i40.b_2).d!!
            vb_2.j("ktor-android-dispatcher")
        }
        else -> {
            q0_2.a
            data as io.ktor.client.engine.cio.a_2
            throw NullPointerException()
        }
    }
}
