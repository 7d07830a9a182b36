package app.poidetails

object fb_2 {
    /** The cached Filled.Close icon (the field behind Material's Icons.Filled.Close under R8's name), built on first use. */
    @JvmField
    var a: u2.f_2? = null
}
