/*
 * Bundles unrelated helpers. An instance implements five interfaces and picks each override's
 * behaviour from the integer kind set at construction, while the companion offers static entry
 * points. These cover a lazily created shared instance and float array, retry-based removal of an
 * element from a linked chain kept in a state holder, type-alias expansion, buffer creation,
 * loading a built-ins protobuf message behind a version check, and Cache-Control parsing. The
 * snapshot helpers share state: currentSnapshot, hasCurrentSnapshot and observeReads read
 * f2.p_2.a, and registerGlobalObserver and advanceIfModified lock on f2.p_2.b.
 */
package app.poidetails

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import remote.RemoteSource

/**
 * kind is read by p, b, j and apply; a and every companion helper ignore it.
 */
class MultiTypeHelper(private var kind: Int) : q.a_2, e1.o_2, mz.n_2, o2.v0_2, k80.t_2 {

    /**
     * The no-argument form uses kind 3, the one value that apply treats specially.
     */
    constructor() : this(3)

    /**
     * Kind 0 yields an mz.m_2; every other kind yields a new, empty ConcurrentSkipListMap.
     */
    override fun p(): Any {
        return when (kind) {
            0 -> mz.m_2()
            else -> java.util.concurrent.ConcurrentSkipListMap<Any, Any>()
        }
    }

    /**
     * Ignores density and kind: it removes spacing from both sides, then halves with truncation
     * toward zero. For example, size 100 and spacing 10 give (100 - 20) / 2 = 40, and a spacing
     * above half the size gives a negative result.
     */
    override fun a(density: z3.b_2, size: Int, spacing: Int): Int {
        return (size - spacing * 2) / 2
    }

    /**
     * Both branches get f1 from density and v0.h0_2.a and wrap an n2.d_2 in an o2.k0_2. With f1 =
     * 4, kind 0 gives (0, -4, d, b + 4) and any other kind gives (-4, 0, d + 4, b), where d and b
     * are n2.f_2.d(size) and n2.f_2.b(size).
     */
    override fun b(size: Long, direction: z3.k_2, density: z3.b_2): o2.m0_2 {
        return when (kind) {
            0 -> {
                val f1 = density.i0(v0.h0_2.a)
                o2.k0_2(n2.d_2(0.0f, -f1, n2.f_2.d(size), n2.f_2.b(size) + f1))
            }
            else -> {
                val f1 = density.i0(v0.h0_2.a)
                o2.k0_2(n2.d_2(-f1, 0.0f, n2.f_2.d(size) + f1, n2.f_2.b(size)))
            }
        }
    }

    /**
     * Kind 12 resolves the value through e80.z_2.valueOf; every other kind goes through
     * e80.b1_2.valueOf.
     */
    override fun j(value: Int): k80.s_2 {
        return when (kind) {
            12 -> e80.z_2.valueOf(value)
            else -> e80.b1_2.valueOf(value)
        }
    }

    /**
     * Kinds other than 3 return the input unchanged.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            3 -> {
                input as c0.c_2
                throw NullPointerException()
            }
            else -> input
        }
    }

    // Kinds 5..29 are kept as given, anything else falls back to 1
    constructor(kind: Int, extra: Int) : this(
            when (kind) {
                in 5..29 -> kind
                else -> 1
            }
    )

    companion object {
        // Holds the shared instance and stays null until ensureInstance runs.
        @JvmField
        var instance : MultiTypeHelper? = null

        // Synchronized, so concurrent first calls create only one kind-0 instance; later calls
        // keep the existing one.
        @Synchronized
        @kotlin.jvm.JvmStatic
        fun ensureInstance() {
            if (instance == null) {
                instance = MultiTypeHelper(0)
            }
        }

        // Lazily allocates the shared 91-entry table.
        @JvmStatic
        fun getCachedFloatArray(): FloatArray {
            var array = u0.v_2.s
            // Once the array is stored in u0.v_2.s, later calls return that same array, so every
            // caller shares its contents.
            if (array == null) {
                array = FloatArray(91)
                u0.v_2.s = array
            }
            return array
        }

        // Unlinks the element from the ordered set held in the state and retries until the swap succeeds.
        @JvmStatic
        fun removeFromStateMap(element: RemoteSource?) {
            var oldState: y1.g_2
            var newState: b2.b_2
            do {
                val stateFlow = v1.m2_2.v
                oldState = stateFlow.getValue() as y1.g_2
                newState = oldState as b2.b_2
                var links = newState.c
                // When the element has no link, newState stays identical to oldState, so the loop
                // ends without calling stateFlow.i.
                val link = links.get(element) as b2.a_2?
                if (link != null) {
                    val hash = element?.hashCode() ?: 0
                    val root = links.a
                    // If v returns a different root, the map shrinks: it becomes a2.d_2.c when no
                    // root remains, or otherwise a new a2.d_2 with count b - 1.
                    val newRoot = root.v(hash, 0, element)
                    if (root !== newRoot) {
                        links = if (newRoot == null) a2.d_2.c else a2.d_2(newRoot, links.b - 1)
                    }
                    // Each link keeps the previous element in a and the next in b, and c2.b_2.a
                    // marks either end of the chain; the neighbours are rewired to point past the
                    // removed element.
                    val endOfChain = c2.b_2.a
                    var previous = link.a
                    val next = link.b
                    if (previous !== endOfChain) {
                        val previousLink = links.get(previous)!! as b2.a_2
                        links = links.b(previous, b2.a_2(previousLink.a, next))
                    }
                    if (next !== endOfChain) {
                        val nextLink = links.get(next)!! as b2.a_2
                        links = links.b(next, b2.a_2(previous, nextLink.b))
                    }
                    // Ends change only when the removed element held them. Removing B from A-B-C
                    // links A to C and keeps both ends, removing A makes B first, and removing C
                    // makes B last through previous.
                    val first = if (previous !== endOfChain) newState.a else next
                    if (next !== endOfChain) {
                        previous = newState.b
                    }
                    newState = b2.b_2(first, previous, links)
                }
            } while (oldState !== newState && !stateFlow.i(oldState, newState))
        }

        @JvmStatic
        fun expandTypeAlias(
            parent: a90.o0_2?,
            typeAliasDescriptor: o70.g_2,
            arguments: List<*>
        ): a90.o0_2 {
            // Pairs each parameter's a() with the argument at the same position. zip stops at the
            // shorter list, so surplus parameters or arguments get no entry, and a repeated key
            // keeps its last argument.
            val parameters = typeAliasDescriptor.g.parameters as Iterable<l70.b1_2>
            val substitutionContext = parameters.map { typeParameter -> typeParameter.a() }
                .zip(arguments)
                .toMap()
            return a90.o0_2(parent, typeAliasDescriptor, arguments, substitutionContext)
        }

        @JvmStatic
        fun createBuffer(i: Int, i1: Int, b0: ka0.b0_2, byteArray: ByteArray): ma0.d_2 {
            // ma0.f_2.a receives the array length and both ints before the buffer is built;
            // ma0.d_2 takes i1 before i.
            ma0.f_2.a(byteArray.size, i, i1)
            return ma0.d_2(i1, i, b0, byteArray)
        }

        @JvmStatic
        fun loadBuiltInsPackage(
            fqName: j80.c_2,
            storageManager: z80.t_2,
            module: l70.d0_2,
            stream: InputStream
        ): x80.d_2 {
            val version: f80.a_2
            val ourVersion: g80.a_2
            // use closes the stream whether the block returns a message, returns null or throws.
            // version and ourVersion are assigned inside it so the exception text below can quote
            // them.
            val proto: e80.e0_2? = stream.use {
                version = w50.r_2.S(stream)
                ourVersion = f80.a_2.f
                // A zero major version must match exactly; otherwise majors match and the minor may not be newer
                val compatible = if (version.b == 0) {
                    ourVersion.b == 0 && version.c == ourVersion.c
                } else {
                    version.b == ourVersion.b && version.c <= ourVersion.c
                }
                // Only compatible input is parsed. With ours at 1.4, a file at 1.3 passes while
                // 1.5 and 2.0 fail; a file at 0.x passes only when ours is also major 0 with the
                // same minor.
                if (compatible) {
                    // The registry is filled by f80.b_2.a, then handed to the parser together with
                    // the k80.f_2 wrapper around the stream.
                    val registry = k80.i_2()
                    f80.b_2.a(registry)
                    val parser = e80.e0_2.k
                    val input = k80.f_2(stream)
                    val message = parser.b(input, registry)
                    // A failure from input.a(0) is rethrown with the parsed message attached in
                    // e.a.
                    try {
                        input.a(0)
                    } catch (e: InvalidProtocolBufferException) {
                        e.a = message
                        throw e
                    }
                    // When message.a() is false, parsing is rejected the same way, using the
                    // message text of a new UninitializedMessageException.
                    if (!message.a()) {
                        val cause = UninitializedMessageException()
                        val e = InvalidProtocolBufferException(cause.message)
                        e.a = message
                        throw e
                    }
                    message as e80.e0_2
                } else {
                    null
                }
            }
            // Null means the version check failed; the exception names both the expected and the
            // actual version.
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " +
                            ourVersion + ", actual " + version + ". " +
                            "Please update Kotlin"
                )
            }
            return x80.d_2(fqName, storageManager, module, proto, version)
        }

        @JvmStatic
        fun currentSnapshot(): f2.i_2? {
            // Reads the value in f2.p_2.a, which observeReads also treats as the current snapshot;
            // it is null when none is set.
            return f2.p_2.a.a() as f2.i_2?
        }

        @JvmStatic
        fun hasCurrentSnapshot(): Boolean {
            return f2.p_2.a.a() != null
        }

        @JvmStatic
        fun optimizeSnapshot(snapshot: f2.i_2): f2.i_2 {
            // An m0_2 whose u, or an n0_2 whose j, equals c70.h0_2.q() is reused in place with its
            // s or i cleared. Anything else is replaced by f2.p_2.g(snapshot, null, false), with
            // j() called on it before it is returned.
            if(snapshot is f2.m0_2){
                if(snapshot.u == c70.h0_2.q()) {
                    snapshot.s = null
                    return snapshot
                }
            }
            if(snapshot is f2.n0_2) {
                if(snapshot.j == c70.h0_2.q()) {
                    snapshot.i = null
                    return snapshot
                }
            }
            val created = f2.p_2.g(snapshot, null, false)
            created.j()
            return created
        }

        @JvmStatic
        fun observeReads(block: kotlin.jvm.functions.Function0<Any?>, readObserver: kotlin.jvm.functions.Function1<Any?, Unit>?): Any? {
            // Without an observer, the block runs directly and no snapshot is touched.
            if (readObserver == null) {
                return block.invoke()
            }
            val current = f2.p_2.a.a() as f2.i_2?
            if (current is f2.m0_2 && current.u == c70.h0_2.q()) {
                val previousReadObserver = current.s
                val previousWriteObserver = current.t
                try {
                    current.s = f2.p_2.k(readObserver, previousReadObserver, true)
                    current.t = f2.p_2.a(null, previousWriteObserver)
                    return block.invoke()
                } finally {
                    current.s = previousReadObserver
                    current.t = previousWriteObserver
                }
            }
            val snapshot: f2.i_2
            // Otherwise a nested snapshot is taken: current.t(readObserver) for a non-c_2
            // snapshot, or a new m0_2 over current (null when absent) for a c_2 or no snapshot.
            if (current != null && current !is f2.c_2) {
                snapshot = current.t(readObserver)
            } else {
                snapshot = f2.m0_2(current as? f2.c_2, readObserver, null, true, false)
            }
            // j() returns the previously active value. The inner finally block restores it through
            // f2.i_2.p before the outer one calls c(), so restoring happens first even when the
            // block throws.
            return try {
                val previous = snapshot.j()
                try {
                    block.invoke()
                } finally {
                    f2.i_2.p(previous)
                }
            } finally {
                snapshot.c()
            }
        }

        @JvmStatic
        fun registerGlobalObserver(observer: t0.g_2): f2.h_2 {
            // f2.p_2.e(f2.o_2.f) runs before registration. Replacing f2.p_2.g is a
            // read-modify-write, so it is done under the f2.p_2.b lock to keep concurrent
            // registrations from overwriting each other.
            f2.p_2.e(f2.o_2.f)
            synchronized(f2.p_2.b) {
                f2.p_2.g = j60.u_2.G0(observer, f2.p_2.g as Collection<*>)
            }
            return f2.h_2(observer, 0)
        }

        @JvmStatic
        fun applySnapshotObserver(previous: f2.i_2, snapshot: f2.i_2, observer: kotlin.jvm.functions.Function1<Any?, Unit>?) {
            // The same object means an m0_2 or n0_2 was reused in place, so only its observer
            // field is set. For a different snapshot, previous is restored and then c() is called,
            // in the same order as in observeReads.
            if (previous === snapshot) {

                if (previous is f2.m0_2) {
                    previous.s = observer
                } else if (previous is f2.n0_2) {
                    previous.i = observer
                } else {
                    throw IllegalStateException("Non-transparent snapshot was reused: $previous")
                }
            } else {
                f2.i_2.p(previous)
                snapshot.c()
            }
        }

        @JvmStatic
        fun advanceIfModified() {
            // The pending check runs under f2.p_2.b, and a null pending value counts as
            // unmodified. f2.p_2.e(f2.o_2.e) runs only after the lock is released, and only when
            // c() returned true.
            val modified = synchronized(f2.p_2.b) {
                val pending = (f2.p_2.i.get() as f2.b_2).i
                pending != null && pending.c()
            }
            if (modified) {
                f2.p_2.e(f2.o_2.e)
            }
        }

        @JvmStatic
        fun takeMutableSnapshot(readObserver: r0.h0_2?, writeObserver: v0.v_2?): f2.c_2 {
            // Only a c_2 can produce the mutable snapshot through B. A current value that is not a
            // c_2, or a null from B, ends in the IllegalStateException.
            val current = f2.p_2.j()
            val mutable = current as? f2.c_2
            if (mutable != null) {
                val created = mutable.B(readObserver, writeObserver)
                if (created != null) {
                    return created
                }
            }
            throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        }

        @JvmStatic
        fun parseCacheControl(headers: ka0.x_2): ka0.c_2 {
            // Numeric fields stay at -1 unless their directive appears.
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            var canUseHeaderValue = true
            var headerValue: String? = null
            var i = 0
            val size = headers.size()
            while (i < size) {
                val name = headers.c(i)
                val value = headers.n(i)
                if (j90.q_2.P(name, "Cache-Control")) {
                    if (headerValue != null) {
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (!j90.q_2.P(name, "Pragma")) {
                    i++
                    continue
                } else {
                    canUseHeaderValue = false
                }
                var pos = 0
                // For "max-age=60, no-cache", the first pass reads max-age, takes 60 up to the
                // comma and sets maxAgeSeconds. The comma then yields an empty directive that
                // matches nothing, and the last pass reads no-cache.
                while (pos < value.length) {
                    val tokenStart = pos
                    // The directive runs up to the first '=', ',' or ';'
                    while (pos < value.length && value[pos] !in "=,;") {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        pos++
                        parameter = null
                    } else {
                        pos++
                        var spaceTabPos = pos
                        while (spaceTabPos < value.length &&
                            (value[spaceTabPos] == ' ' || value[spaceTabPos] == '\t')) {
                            spaceTabPos++
                        }
                        // A quoted parameter runs to the closing quote, or to the end when there
                        // is none, and pos moves past the quote. An unquoted parameter stops at
                        // ',' or ';' and is trimmed.
                        if (spaceTabPos < value.length && value[spaceTabPos] == '"') {
                            pos = spaceTabPos + 1
                            val parameterEnd = value.indexOf('"', pos).let { if (it == -1) value.length else it }
                            parameter = value.substring(pos, parameterEnd)
                            pos = parameterEnd + 1
                        } else {
                            var parameterEnd = spaceTabPos
                            while (parameterEnd < value.length && value[parameterEnd] !in ",;") {
                                parameterEnd++
                            }
                            parameter = value.substring(spaceTabPos, parameterEnd).trim()
                            pos = parameterEnd
                        }
                    }

                    val s = directive
                    // Unknown directives are ignored, and a repeated directive overwrites the
                    // earlier value, so the last one wins.
                    when {
                        s.equals("no-cache", ignoreCase = true) -> noCache = true
                        s.equals("no-store", ignoreCase = true) -> noStore = true
                        s.equals("max-age", ignoreCase = true) -> maxAgeSeconds =
                                ma0.f_2.o(-1, parameter)
                        s.equals(
                            "s-maxage",
                            ignoreCase = true
                        ) -> sMaxAgeSeconds = ma0.f_2.o(-1, parameter)
                        s.equals("private", ignoreCase = true) -> isPrivate = true
                        s.equals("public", ignoreCase = true) -> isPublic = true
                        s.equals("must-revalidate", ignoreCase = true) -> mustRevalidate = true
                        s.equals(
                            "max-stale",
                            ignoreCase = true
                        ) -> maxStaleSeconds = ma0.f_2.o(Integer.MAX_VALUE, parameter)
                        s.equals(
                            "min-fresh",
                            ignoreCase = true
                        ) -> minFreshSeconds = ma0.f_2.o(-1, parameter)
                        s.equals("only-if-cached", ignoreCase = true) -> onlyIfCached = true
                        s.equals("no-transform", ignoreCase = true) -> noTransform = true
                        s.equals("immutable", ignoreCase = true) -> immutable = true
                    }
                }
                i++
            }
            if (!canUseHeaderValue) {
                headerValue = null
            }
            return ka0.c_2(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                headerValue
            )
        }
    }
}
