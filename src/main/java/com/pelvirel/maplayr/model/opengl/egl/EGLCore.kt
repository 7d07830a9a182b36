/*
 * Opens the default EGL display and picks a config with 8-bit RGB and 4x multisampling, falling
 * back to one without multisampling. It then creates an OpenGL ES 2 context, optionally sharing
 * objects with another context. Callers create a window or 1x1 pbuffer surface, make it current,
 * draw and swap, then release the surface and finally the core. Most failures throw
 * RuntimeException with the thread name, and config or surface errors add a dump of every config
 * on the display.
 */
package com.pelvirel.maplayr.model.opengl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Log
import android.view.Surface

/**
 * sharedEGLContext defaults to EGL_NO_CONTEXT, so the new context shares nothing. Passing another
 * context lets both use the same buffers and textures.
 */
class EGLCore(sharedEGLContext: EGLContext = EGL14.EGL_NO_CONTEXT) {
    /**
     * This is set to null only when eglInitialize fails, just before the constructor throws.
     */
    private var display: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    private var eglConfig: EGLConfig? = null
    /**
     * This stays EGL_NO_CONTEXT when creation fails, and makeCurrent then does nothing.
     */
    var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
        private set
    private val redSize = 8
    private val greenSize = 8
    private val blueSize = 8
    /**
     * EGL treats these sizes as minimums, so 0 for alpha, depth and stencil accepts configs with
     * or without those buffers.
     */
    private var alphaSize = 0
    private var depthSize = 0
    private var stencilSize = 0
    /**
     * One sample buffer with 4 samples asks for 4x multisampling. Only the first attribute list
     * uses these values.
     */
    private val sampleBuffers = 1
    private val samples = 4

    // Using samples.
    private val configAttributes = intArrayOf(
        EGL14.EGL_RED_SIZE, redSize,
        EGL14.EGL_GREEN_SIZE, greenSize,
        EGL14.EGL_BLUE_SIZE, blueSize,
        EGL14.EGL_ALPHA_SIZE, alphaSize,
        EGL14.EGL_DEPTH_SIZE, depthSize,
        EGL14.EGL_STENCIL_SIZE, stencilSize,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_SAMPLE_BUFFERS, sampleBuffers,
        EGL14.EGL_SAMPLES, samples,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_NONE
    )

    // Same as above except without samples as a fallback.
    private val fallbackConfigAttributes = intArrayOf(
        EGL14.EGL_RED_SIZE, redSize,
        EGL14.EGL_GREEN_SIZE, greenSize,
        EGL14.EGL_BLUE_SIZE, blueSize,
        EGL14.EGL_ALPHA_SIZE, alphaSize,
        EGL14.EGL_DEPTH_SIZE, depthSize,
        EGL14.EGL_STENCIL_SIZE, stencilSize,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_NONE
    )

    private val clientVersion = 2
    private val contextAttributes = intArrayOf(
        EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion,
        EGL14.EGL_NONE
    )

    companion object
    {
        // The boolean result of eglGetConfigAttrib is ignored, so a failed query yields the
        // array's initial 0.
        private fun getConfigAttribute(display: EGLDisplay?, config: EGLConfig?, attribute: Int): Int
        {
            val array = IntArray(1)
            EGL14.eglGetConfigAttrib(display, config, attribute, array, 0)
            return array[0]
        }

        // Starts with the raw hex value and appends the names of known bits, so 0x5 gives "0x5 -
        // EGL_WINDOW_BIT - EGL_PBUFFER_BIT".
        private fun surfaceTypeToString(surfaceType: Int): String
        {
            val results = mutableListOf<String>(java.lang.String.format("0x%x", surfaceType))

            if ((surfaceType and EGL14.EGL_WINDOW_BIT) > 0)
            {
                results.add("EGL_WINDOW_BIT")
            }
            if ((surfaceType and EGL14.EGL_PBUFFER_BIT) > 0)
            {
                results.add("EGL_PBUFFER_BIT")
            }

            return results.joinToString(separator = " - ")
        }

        // Builds a log dump with the total config count, then the chosen config's id or a
        // not-found line, then one describeConfig line per config.
        private fun describeConfigs(display: EGLDisplay?, config: EGLConfig? = null): String
        {
            val description = StringBuilder("\n")
            val count = IntArray(1)
            // The first call gets us the number of available configurations.
            EGL14.eglGetConfigs(display, null, 0, 0, count, 0)
            description.append("Total EGL Configurations: " + count[0])
            description.append('\n')

            if (config != null)
            {
                description.append("Chosen Configuration ID: " + getConfigAttribute(display, config, EGL14.EGL_CONFIG_ID))
                description.append('\n')
            }
            else
            {
                description.append("No Configuration Found.\n")
            }

            val configs = arrayOfNulls<EGLConfig>(count[0])
            EGL14.eglGetConfigs(display, configs, 0, configs.count(), count, 0)

            for (i in 0 until configs.count())
            {
                description.append(describeConfig(display, configs[i]))
                description.append('\n')
            }

            return description.toString()
        }

        // Gives one line per config, such as "ID: 5 | R:8 | G:8 | B:8 | A:0 | D:0 | S:0 | ST: 0x5
        // - EGL_WINDOW_BIT - EGL_PBUFFER_BIT | SaBu:1 | Sam:4".
        private fun describeConfig(display: EGLDisplay?, config: EGLConfig?): String
        {
            val id = "ID: " + getConfigAttribute(display, config, EGL14.EGL_CONFIG_ID) + " | "
            val r = "R:" + getConfigAttribute(display, config, EGL14.EGL_RED_SIZE) + " | "
            val g = "G:" + getConfigAttribute(display, config, EGL14.EGL_GREEN_SIZE) + " | "
            val b = "B:" + getConfigAttribute(display, config, EGL14.EGL_BLUE_SIZE) + " | "
            val a = "A:" + getConfigAttribute(display, config, EGL14.EGL_ALPHA_SIZE) + " | "
            val d = "D:" + getConfigAttribute(display, config, EGL14.EGL_DEPTH_SIZE) + " | "
            val s = "S:" + getConfigAttribute(display, config, EGL14.EGL_STENCIL_SIZE) + " | "
            val st = "ST: " + surfaceTypeToString(getConfigAttribute(display, config, EGL14.EGL_SURFACE_TYPE)) + " | "
            val sabu = "SaBu:" + getConfigAttribute(display, config, EGL14.EGL_SAMPLE_BUFFERS) + " | "
            val sam = "Sam:" + getConfigAttribute(display, config, EGL14.EGL_SAMPLES)

            return id + r + g + b + a + d + s + st + sabu + sam
        }

        // Only the listed codes get names. Any other code is shown in hex without a prefix, so 255
        // gives "Unknown error: ff".
        fun eglErrorToString(error: Int): String
        {
            return when (error)
            {
                EGL14.EGL_SUCCESS -> "EGL_SUCCESS"
                EGL14.EGL_NOT_INITIALIZED -> "EGL_NOT_INITIALIZED"
                EGL14.EGL_BAD_ALLOC -> "EGL_BAD_ALLOC"
                EGL14.EGL_BAD_ATTRIBUTE -> "EGL_BAD_ATTRIBUTE"
                EGL14.EGL_BAD_CONFIG -> "EGL_BAD_CONFIG"
                EGL14.EGL_BAD_DISPLAY -> "EGL_BAD_DISPLAY"
                EGL14.EGL_BAD_SURFACE -> "EGL_BAD_SURFACE"
                EGL14.EGL_BAD_MATCH -> "EGL_BAD_MATCH"
                EGL14.EGL_BAD_PARAMETER -> "EGL_BAD_PARAMETER"
                EGL14.EGL_BAD_NATIVE_WINDOW -> "EGL_BAD_NATIVE_WINDOW"
                else ->
                    "Unknown error: " + "%x".format(error)
            }
        }
    }

    /**
     * eglGetError returns this thread's last error and resets it, so this must run right after the
     * failing call.
     */
    private fun currentErrorString(): String
    {
        return EGLCore.eglErrorToString(EGL14.eglGetError())
    }

    init
    {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)

        if (display == EGL14.EGL_NO_DISPLAY)
        {
            throw RuntimeException("MapView | " + Thread.currentThread().name + " | " +"EGL | Unable to open a connection to the default display")
        }

        // eglInitialize writes the major version to index 0 and the minor version to index 1.
        val version = IntArray(2)

        if (!EGL14.eglInitialize(display, version, 0, version, /* minor offset */1))
        {
            display = null
            throw RuntimeException("MapView | " + Thread.currentThread().name + " | " +"EGL | Unable to initialise EGL")
        }

        val configs = arrayOfNulls<EGLConfig>(1)
        val num_config = IntArray(1)
        // A false result and zero matches both count as failure. The retry drops the two sample
        // attributes.
        if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, configs.count(), num_config, /* offset */0) || num_config[0] <= 0)
        {
            if (!EGL14.eglChooseConfig(display, fallbackConfigAttributes, 0, configs, 0, configs.count(), num_config, /* offset */0) || num_config[0] <= 0)
            {
                // eglConfig is still null here, so the dump reports no chosen configuration and
                // lists every config.
                val str = EGLCore.describeConfigs(display, eglConfig)
                throw RuntimeException("MapView | " + Thread.currentThread().name + " | " +"EGL | Unable to find suitable EGL configuration | $str")
            }
        }

        eglConfig = configs[0]

        eglContext = EGL14.eglCreateContext(display, eglConfig, sharedEGLContext, contextAttributes, 0)

        if (eglContext == EGL14.EGL_NO_CONTEXT)
        {
            // The error is only logged, so construction still succeeds without a usable context.
            Log.e("MapView", "MapView | " + "Error creating EGL Context. Likely there are too many contexts for this device: ${currentErrorString()}")
        }
    }

    /**
     * A 1x1 pbuffer lets the context be made current without a window. The chosen config allows
     * pbuffers because both attribute lists require EGL_PBUFFER_BIT.
     */
    fun createOffscreenSurface(): EGLSurface
    {
        val surfaceAttributes = intArrayOf(
            EGL14.EGL_WIDTH, 1,
            EGL14.EGL_HEIGHT, 1,
            EGL14.EGL_NONE
        )
        val surface = EGL14.eglCreatePbufferSurface(display, eglConfig, surfaceAttributes, 0)

        if (surface == EGL14.EGL_NO_SURFACE)
        {
            val str = EGLCore.describeConfigs(display, eglConfig)

            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error creating offscreen surface: ${currentErrorString()} | $str")
        }
        else if (surface == null)
        {
            // This is reached only if EGL hands back null instead of EGL_NO_SURFACE, which the
            // Kotlin platform type allows.
            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error creating offscreen surface. EGLSurface was null")
        }

        return surface
    }

    /**
     * Window support comes from EGL_WINDOW_BIT in both attribute lists. The empty attribute list
     * takes EGL's defaults.
     */
    fun createWindowSurface(surface: Surface): EGLSurface
    {
        val surfaceAttributes = intArrayOf(EGL14.EGL_NONE)
        val eglSurface = EGL14.eglCreateWindowSurface(display, eglConfig, surface, surfaceAttributes, 0)

        if (eglSurface == EGL14.EGL_NO_SURFACE)
        {
            val str = EGLCore.describeConfigs(display, eglConfig)

            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error creating window surface: ${currentErrorString()} | $str")
        }
        else if (eglSurface == null)
        {
            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error creating window surface. EGLSurface was null")
        }

        return eglSurface
    }

    /**
     * Binds the context to eglSurface for both drawing and reading on the calling thread. If
     * context creation failed it returns quietly, so later GL calls run without this core's
     * context.
     */
    fun makeCurrent(eglSurface: EGLSurface)
    {
        if (eglContext == EGL14.EGL_NO_CONTEXT)
        {
            // Nothing to do.
        }
        else if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext))
        {
            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error making surface $eglSurface current")
        }
    }

    /**
     * Detaches any context and surface from the calling thread. The call is skipped once release
     * has reset the display.
     */
    fun makeNothingCurrent()
    {
        if (display == EGL14.EGL_NO_DISPLAY)
        {
            // Nothing to do.
        }
        else if (!EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT))
        {
            throw RuntimeException("MapView | ${Thread.currentThread().name} | EGL | Error making nothing current ${currentErrorString()} | " + (display == EGL14.EGL_NO_DISPLAY) + " $display")
        }
    }

    /**
     * Detaches first so the context is not current when destroyed, then frees thread state and
     * terminates the display. Fields are reset so that a second call skips every EGL call.
     * releaseSurface needs the stored display, so call it before this.
     */
    fun release()
    {
        if (display != EGL14.EGL_NO_DISPLAY)
        {
            makeNothingCurrent()
            EGL14.eglDestroyContext(display, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }

        display = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglConfig = null
    }

    fun releaseSurface(eglSurface: EGLSurface): Boolean
    {
        // Uses the stored display, so it fails after release has reset it. Returns EGL's success
        // flag.
        return EGL14.eglDestroySurface(display, eglSurface)
    }

    fun swapBuffers(eglSurface: EGLSurface): Boolean
    {
        // A false result is returned to the caller, not thrown.
        return EGL14.eglSwapBuffers(display, eglSurface)
    }
}
