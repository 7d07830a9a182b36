/*
 * Bundles several deferred computations behind one Function0 and picks one by kind, reusing the
 * value, code and source fields with a different meaning for each. Kind 0 builds a page-load
 * failure message. Kind 1 resolves a type argument from a reflected type. Kind 2 builds an array
 * of descriptors whose names come from a prefix and indexed suffixes. Any other kind calls B.j
 * with the code and CANCEL, then removes the code from E.
 */
package app.html.adapter

import app.poidetails.BeldaVexItemRow
import ea0.g_2
import ea0.k_2
import ea0.o_2
import f70.p1
import ga0.z_2
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import sa0.b_2
import sa0.s_2

internal class HtmlLazyResult(private val value: Any?, private val code: Int, private val source: Any?, private val kind: Int) : Function0<Any?> {

    /**
     * This constructor fixes kind 2, so code is the descriptor count and source supplies the name
     * suffixes.
     */
    constructor(code: Int, value: String, source: z_2) : this(value, code, source, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> "HtmlActivity - Failed to load page " + value + " with error " + code + " " + source
        1 -> {
            var result = (value as p1).b?.invoke()
            if (result is Class<*>) {
                // A plain class resolves to its array component type, or to Object when it is not
                // an array.
                result = if (result.isArray) result.componentType else Any::class.java
            } else {
                if (result is GenericArrayType) {
                    if (code != 0) throw u60.c_2("Array type has been queried for a non-0th argument: " + value)
                    result = result.genericComponentType
                } else if (result is ParameterizedType) {
                    // For a parameterized type, source lazily holds a list of types indexed by
                    // code. A wildcard resolves to its first lower bound, else its first upper
                    // bound, so ? super String gives String and ? extends Number gives Number.
                    result = (source as Lazy<*>).value as List<*>
                    val jsonValue = result[code] as Type
                    result = if (jsonValue is WildcardType) {
                        jsonValue.lowerBounds.firstOrNull()
                            ?: jsonValue.upperBounds.first()
                    } else {
                        jsonValue
                    }
                } else {
                    throw u60.c_2("Non-generic type has been queried for arguments: " + value)
                }
            }
            result
        }
        2 -> {
            // One descriptor per name: entry i joins the prefix, a dot and source.e[i], so prefix
            // Foo with names a and b gives Foo.a and Foo.b.
            val result = arrayOfNulls<g_2>(code)
            var index = 0
            while (index < code) {
                result[index] = BeldaVexItemRow.buildDescriptor(value as String + "." + (source as z_2).e[index],
                        o_2.d, arrayOfNulls<g_2>(0), k_2.d)
                ++index
            }

            result
        }
        else -> {
            val value = value as s_2
            val code = code
            try {
                // An IOException thrown by j skips the removal and is swallowed; the removal
                // itself runs under the object's lock.
                value.B.j(code, b_2.CANCEL)
                synchronized(value) { value.E.remove(code) }
            } catch (e: IOException) {
            }

            Unit
        }
    }
}
