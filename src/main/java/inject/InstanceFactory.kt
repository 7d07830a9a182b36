package inject

/** Makes the instance it stands for on each call. */
interface InstanceFactory {
    fun create(): Any?
}
