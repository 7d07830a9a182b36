/*
 * Fetches string values by key: fetch builds a Unit-to-String request carrying the key, the
 * builder's config and the store, then attaches the caller's coroutine context, the middleware,
 * the pipeline and an ApplyLocaleOverrides interceptor in mode 0 that writes the key before the
 * next handler, and finally executes it with ul.a_2.E against cacheMiddleware.
 */
package app.imds

import app.util2.o0_2
import kotlin.coroutines.coroutineContext
import app.imds.d_2
import app.imds.e_2
import app.imds.n_2
import app.imds.o_2
import app.imds.p_2
import app.imds.u_2

public class ImdsClient public constructor(
  builder: e_2,
) : p_2 {

  private val config = builder.b
  /**
   * Only a client created here is released by close(); a client supplied through the builder is
   * left open for its owner.
   */
  private val ownsClient = builder.c == null
  private val client = builder.c ?: wa.c_2.d(d_2(0))
  private val cacheMiddleware = bb.p_2(client)
  private val middleware = f9.b_2(ry.b_2.C(d9.a_2("imds", "unknown"), null))
  private val store = n_2(builder.e)
  private val pipeline = u_2(cacheMiddleware, store, builder.a, builder.d)

  public constructor() : this(e_2())

  public suspend fun fetch(key: String): String {
    val request = s8.a_2(Unit::class, String::class).also {
      val serializer = o0_2.a
      it.g = serializer
      it.h = bb.t_2(serializer)
      val deserializer = w50.r_2(1)
      it.i = deserializer
      it.j = bb.s_2(deserializer)
      it.a = key
      it.b = "IMDS"
      (it.l as kb.a_2).e(ka.u_2.d, config)
      (it.k as android.support.v4.media.b_2).f = store
    }.a().apply {
      a.h = o_2(coroutineContext)
      middleware.b(this)
      pipeline.c(this)
      (a.b as hb.e_2).b(hb.c_2(ApplyLocaleOverrides(0, key)), hb.f_2.Before)
    }
    return ul.a_2.E(request, cacheMiddleware, Unit)
  }

  override fun close() {
    if (ownsClient) qu.sa_2.l(client)
  }

}
