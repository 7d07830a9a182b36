// Stand-in for CameraX's option bundles (camera-core is not served here), under the names the R8 build gave
// them: v0_2 an options bundle, t0_2 its mutable form, s0_2 the mutable-config view, w0_2 a use-case config
// built on a bundle, o1_2 the use-case config builder, m0_2 the image-output options. Options are keyed by name.
package androidx.camera.core.impl

open class v0_2(@JvmField val options: MutableMap<String, Any?>) {
    /** The option's value; an option never set throws, as CameraX's retrieveOption does. */
    fun c(option: String): Any? {
        if (!options.containsKey(option)) throw IllegalArgumentException("Option does not exist: $option")
        return options[option]
    }

    companion object {
        /** A copy of the bundle's options (CameraX's OptionsBundle.from). */
        @JvmStatic
        fun b(config: v0_2): v0_2 = v0_2(LinkedHashMap(config.options))
    }
}

interface s0_2 {
    /** Sets the option (CameraX's insertOption). */
    fun n(option: String, value: Any?)
}

class t0_2 : v0_2(LinkedHashMap()), s0_2 {
    override fun n(option: String, value: Any?) {
        options[option] = value
    }

    companion object {
        /** An empty mutable bundle (CameraX's MutableOptionsBundle.create). */
        @JvmStatic
        fun d(): t0_2 = t0_2()
    }
}

class w0_2(@JvmField val config: v0_2)

interface o1_2 {
    fun h(): w0_2?
    fun f(): s0_2?
}

interface m0_2 {
    companion object {
        /** The image-output option that the kind-8 builder sets to 2. */
        @JvmField
        val W = "camerax.core.imageOutput.W"
    }
}
