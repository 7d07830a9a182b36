package o2

/** Compose's SolidColor under R8's name, in the form that compiled Java makes it: the box of a packed colour. */
class x0_2(@JvmField val a: Long)
