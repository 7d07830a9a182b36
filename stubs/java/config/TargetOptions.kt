// Stand-in for CameraX's TargetConfig option names (camera-core is not served here).
package config

object TargetOptions {
    @JvmField
    val TARGET_CLASS = "camerax.core.target.class"

    @JvmField
    val TARGET_NAME = "camerax.core.target.name"
}
