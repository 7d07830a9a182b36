/*
 * Packs many unrelated one-argument callbacks into one function class, with d fixed at
 * construction. invoke(Any?) is the entry point. Some branches compute a result inline; others
 * cast the argument and forward it to invoke(Throwable?), a, c or e, which switch on d again.
 * Every branch casts e to the type it expects, so a mismatched d and e pairing fails with a
 * ClassCastException. The branches cover resource release on completion, error mapping, header
 * editing, string rendering, reflection member filtering and length-prefixed packet framing.
 */
package io.ktor.client.engine.cio

import annotations.AnnotationResolver
import at.cancelChannel
import auth.AuthScheme
import auth.BearerScheme
import builtins.BuiltInTypes
import client.ClientConfig
import com.fenravik.api.models.approval_flow.a_2
import config.HeaderSource
import content.HeaderSnapshot
import context.ResolverContext
import descriptors.CallableMember
import descriptors.ClassDeclaration
import descriptors.MemberKind
import descriptors.Module
import http.HeaderMap
import http.PercentEncoding
import impl.FunctionDeclaration
import io.ktor.utils.io.a0_2
import io.ktor.utils.io.t_2
import io.ktor.utils.io.x_2
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.util.Arrays
import javadescriptors.ClassMemberScope
import javadescriptors.LazyClass
import javadescriptors.MemberIndex
import javadescriptors.TypeParameterDescriptorImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.DisposableHandle
import lazyjava.LazyAnnotationSet
import lazyjava.ResolverComponents
import lazyjava.TypeParameterLookup
import load.AnnotationStates
import load.SignatureTables
import mapping.ClassMappings
import names.QualifiedName
import network.SocketAddress
import network.SocketHandle
import packets.Packet
import packets.PacketWriter
import plugins.ResponseCheck
import plugins.Timeouts
import plugins.ValidatorConfig
import qualifiers.QualifierCopies
import request.RequestData
import resolve.Descriptors
import runtime.ReflectedClass
import runtime.ReflectedClassifierType
import runtime.ReflectedMethod
import runtime.ReflectedTypeParameter
import runtime.ReflectedValueParameter
import streams.Stream
import structure.AnnotationModel
import structure.ClassModel
import structure.ClassifierTypeModel
import support.CipherLoop
import support.Helpers
import support.NameUtils
import support.Signatures
import tls.Handshake
import tls.ProtocolVersion
import types.TypeVariance

// Shared function object: [d] selects which body runs, [e] holds the captured value.
class c_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Inline branches return their computed value. Branches that forward to invoke(Throwable?), c
     * or e return Unit, and branches 21 and 24 return the Boolean from a.
     */
    override fun invoke(arg0: Any?): Any? {
        val captured = e
        return when (d) {
            0 -> {
                // The cast selects the Throwable? overload below instead of recursing into this
                // method. Branches 2, 3, 4, 7, 11, 15 and 16 route the same way.
                invoke(arg0 as Throwable?)
                Unit
            }
            1 -> {
                e(arg0 as HeaderMap)
                Unit
            }
            2 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            3 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            4 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            5 -> {
                val cause = arg0 as Throwable?
                var rootCause: Throwable? = null
                // Walks the cause chain down to its deepest cause. For example, an IOException
                // caused by a SocketTimeoutException has the timeout as its root, so the error is
                // rebuilt by Timeouts.socketTimeout with the captured request. Any other root
                // returns the original cause unchanged, and a null cause returns null.
                if (cause != null) {
                    var current: Throwable? = cause
                    while (current?.cause != null) {
                        current = current.cause
                    }
                    rootCause = current
                }
                if (rootCause is SocketTimeoutException) Timeouts.socketTimeout(captured as RequestData, cause) else cause
            }
            6 -> {
                val validator = arg0 as ValidatorConfig
                // Copies expectSuccess from the captured client config and adds one more response
                // validator; validators already in the list are kept.
                validator.expectSuccess = (captured as ClientConfig).expectSuccess
                validator.responseValidators.add(ResponseCheck(2, null))
                Unit
            }
            7 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            8 -> {
                captured as AuthScheme
                false
            }
            9 -> {
                e(arg0 as HeaderMap)
                Unit
            }
            10 -> {
                // Each byte is percent-encoded and appended to the captured builder, so feeding
                // bytes in order builds the encoded string piece by piece.
                val byteValue = (arg0 as Number).toByte()
                (captured as StringBuilder).append(PercentEncoding.encode(byteValue))
                Unit
            }
            11 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            12 -> {
                c(arg0 as PacketWriter)
                Unit
            }
            13 -> {
                c(arg0 as PacketWriter)
                Unit
            }
            14 -> {
                c(arg0 as PacketWriter)
                Unit
            }
            15 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            16 -> {
                invoke(arg0 as Throwable?)
                Unit
            }
            // Renders one collection element. An element that is the collection itself prints as a
            // placeholder instead of recursing forever, and a null element prints "null" through
            // the nullable toString.
            17 -> if (arg0 === (captured as AbstractCollection<*>)) "(this Collection)" else arg0.toString()
            18 -> {
                val entry = arg0 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key = entry.key
                // Renders one entry as key=value. Either side that is the map itself becomes a
                // placeholder, which guards against self-reference recursion.
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as ArrayList<String>).add(arg0 as String)
                Unit
            }
            20 -> {
                val projection = arg0 as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, printed as "*". Otherwise the type text
                // gets its variance as a prefix: an OUT projection of T prints "out T", and an
                // INVARIANT one prints just "T". TypeReference types are rendered with
                // asString(true), all others with toString.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            // Branches 21 and 24 share the Boolean check in a, which splits on d again.
            21 -> a(arg0 as CallableMember)
            22 -> {
                val module = arg0 as Module
                // Builds an invariant array type of the captured built-ins' String type, taken
                // from the module's own built-ins.
                module.getBuiltIns().getArrayType((captured as BuiltInTypes).getStringType(), TypeVariance.INVARIANT)
            }
            23 -> {
                val method = arg0 as Method
                // Filters declared methods. Synthetic methods are dropped. On enum classes, the
                // implicit no-parameter values() and valueOf(String) are also dropped, while
                // overloads with other parameters are kept. On non-enum classes every
                // non-synthetic method passes.
                var keep = false
                if (!method.isSynthetic) {
                    if ((captured as ReflectedClass).klass.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            if (method.parameterTypes.isNotEmpty()) {
                                keep = true
                            }
                        } else if (name != "valueOf"
                            || !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        ) {
                            keep = true
                        }
                    } else {
                        keep = true
                    }
                }
                keep
            }
            24 -> a(arg0 as CallableMember)
            25 -> {
                val name = arg0 as QualifiedName
                val states = (captured as AnnotationStates).states
                // Keeps only state entries whose name equals the requested name or its parent. A
                // root name has no parent, so for it only an exact match qualifies.
                val filtered = LinkedHashMap<Any?, Any?>()
                for (entry in states.entries) {
                    val key = entry.key as QualifiedName
                    if (name != key && (if (name.isRoot()) null else name.parent()) != key) {
                        continue
                    }
                    filtered[entry.key] = entry.value
                }
                // When no entry matches, the result is null.
                val matching: Map<Any?, Any?>? = if (filtered.isEmpty()) null else filtered
                var result: Any? = null
                if (matching != null) {
                    // Picks the entry whose name leaves the shortest tail of the requested name.
                    val iterator = matching.entries.iterator()
                    var best: Map.Entry<Any?, Any?>? = null
                    if (iterator.hasNext()) {
                        best = iterator.next()
                        if (iterator.hasNext()) {
                            var bestLength = NameUtils.tail(best.key as QualifiedName, name).asString().length
                            do {
                                val candidate = iterator.next()
                                val length = NameUtils.tail(candidate.key as QualifiedName, name).asString().length
                                // The strict comparison keeps the earlier entry when tail lengths
                                // are equal, so map order breaks ties.
                                if (bestLength > length) {
                                    best = candidate
                                    bestLength = length
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    if (best != null) {
                        result = best.value
                    }
                }
                result
            }
            26 -> {
                val annotation = arg0 as AnnotationModel
                val annotations = captured as LazyAnnotationSet
                AnnotationResolver.resolve(annotations.context, annotation, annotations.freshlyLoaded)
            }
            27 -> {
                val typeParameter = arg0 as ReflectedTypeParameter
                val lookup = captured as TypeParameterLookup
                // A type parameter missing from the lookup's index map yields null.
                val index = lookup.indices[typeParameter] as Int?
                var descriptor: TypeParameterDescriptorImpl? = null
                if (index != null) {
                    val context = lookup.context
                    val child = ResolverContext(
                        context.components as ResolverComponents,
                        lookup,
                        context.qualifiers as Lazy<*>,
                    )
                    val owner = lookup.owner
                    val annotated = QualifierCopies.withAnnotations(child, owner.getAnnotations())
                    // The position is offset by indexOffset: offset 2 with local index 1 gives 3.
                    // The child context reuses the lookup's components and qualifiers and carries
                    // the owner's annotations.
                    descriptor = TypeParameterDescriptorImpl(annotated, typeParameter, lookup.indexOffset + index, owner)
                }
                descriptor
            }
            28 -> {
                val method = arg0 as ReflectedMethod
                var accepted = false
                // Methods that the index's member filter rejects are refused before the Object
                // check runs.
                if ((captured as MemberIndex).memberFilter(method)) {
                    val declaringClass = (method.getMember() as Method).declaringClass
                    // Methods of java.lang.Object redeclared in an interface are skipped.
                    var objectMethod = false
                    if (declaringClass.isInterface) {
                        // Only the no-argument forms of toString and hashCode count as Object
                        // methods; overloads that take parameters are kept.
                        when (method.getName().asString()) {
                            "toString" -> objectMethod = method.getValueParameters().isEmpty()
                            "hashCode" -> objectMethod = method.getValueParameters().isEmpty()
                            "equals" -> {
                                // equals counts as the Object method only when its single
                                // parameter's classifier is java.lang.Object; other overloads are
                                // kept.
                                val firstParameter = method.getValueParameters().singleOrNull() as ReflectedValueParameter?
                                val classifierType = firstParameter?.type as? ClassifierTypeModel
                                if (classifierType != null) {
                                    val classifier = (classifierType as ReflectedClassifierType).classifier
                                    if (classifier is ClassModel) {
                                        objectMethod = (classifier as ReflectedClass).getQualifiedName().asString() == "java.lang.Object"
                                    }
                                }
                            }
                        }
                    }
                    if (!objectMethod) {
                        accepted = true
                    }
                }
                accepted
            }
            else -> {
                // Any d not listed above builds a member scope for the captured lazy class,
                // flagging whether an extra supertype is present.
                val lazyClass = captured as LazyClass
                ClassMemberScope(
                    lazyClass.context,
                    lazyClass,
                    lazyClass.sourceClass,
                    lazyClass.extraSupertype != null,
                    lazyClass.memberScope,
                )
            }
        }
    }

    /**
     * Completion handler for the release branches. Only branches 3 and 15 and the fallback use the
     * cause; the others release their captured resource whatever the cause. The fallback, reached
     * for d 16, resumes the captured continuation with a failure only when the cause is non-null,
     * and does nothing otherwise.
     */
    fun invoke(cause: Throwable?) {
        val captured = e
        when (d) {
            0 -> cancelChannel(captured as x_2)
            2 -> {
                val endpoint = captured as e_2
                SocketAddress(endpoint.a, endpoint.b)
                throw NullPointerException()
            }
            3 -> (captured as a0_2).d(cause)
            // A null stream is skipped rather than closed.
            4 -> (captured as Stream?)?.close()
            7 -> (captured as DisposableHandle).dispose()
            11 -> (captured as SocketHandle).dispose()
            15 -> (captured as t_2).d(cause)
            else -> if (cause != null) {
                (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(cause))
            }
        }
    }

    /**
     * For d 21 the argument is checked: only DECLARATION members whose containing class's
     * qualified name is a key of the mutable-to-read-only mapping pass, and any other kind returns
     * false. For 24 the argument is ignored; the captured function declaration's signature is
     * looked up in the JVM signature table instead.
     */
    fun a(descriptor: CallableMember): Boolean {
        val captured = e
        return when (d) {
            21 -> {
                if (descriptor.getKind() == MemberKind.DECLARATION) {
                    val declaration = descriptor.getContainingDeclaration() as ClassDeclaration
                    ClassMappings.mutableToReadOnly.containsKey(Descriptors.qualifiedNameOf(declaration))
                } else {
                    false
                }
            }
            else -> SignatureTables.jvmSignatures.containsKey(Signatures.signatureOf(captured as FunctionDeclaration))
        }
    }

    fun c(packet: PacketWriter) {
        val captured = e
        when (d) {
            12 -> {
                a_2.v(captured)
                val body = PacketWriter()
                val built: Packet
                try {
                    built = body.build()
                } catch (t: Throwable) {
                    // The writer is closed when the build fails, and the original error is
                    // rethrown.
                    body.close()
                    throw t
                }
                // Three-byte length prefix followed by the body.
                val size = built.remaining().toInt()
                // For example, a body of 0x012345 bytes writes the byte 0x01 and then the short
                // 0x2345. Bits above the lowest 24 are lost to the mask.
                packet.writeByte((size ushr 16 and 0xff).toByte())
                Helpers.writeShort(packet, (size and 0xffff).toShort())
                packet.writePacket(built)
            }
            13 -> {
                val version = ProtocolVersion.TLS12
                captured as Handshake
                throw NullPointerException()
            }
            else -> {
                captured as CipherLoop
                throw NullPointerException()
            }
        }
    }

    fun e(headers: HeaderMap) {
        val captured = e
        when (d) {
            1 -> {
                captured as HeaderSource
                headers.appendAll(HeaderSnapshot(null))
                throw NullPointerException()
            }
            else -> {
                val builder = StringBuilder("Bearer ")
                captured as BearerScheme
                val value = builder.append(null as String?).toString()
                // Any earlier Authorization value is removed first, so the new one is not appended
                // next to an old one.
                if (headers.contains("Authorization")) {
                    headers.values.remove("Authorization")
                }
                headers.append("Authorization", value)
            }
        }
    }
}
