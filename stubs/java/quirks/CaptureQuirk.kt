// Stand-in for a CameraX device quirk (camera-core is not served here).
package quirks

interface CaptureQuirk
