// Stand-in for the CameraX use case that a kind-8 DelegateHolder's config targets (camera-core is not served here).
package camera

class CameraUseCase
