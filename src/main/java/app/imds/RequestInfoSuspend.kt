/*
 * Suspend lambda returning a() of what af_2.p yields for the owner's a.
 */
package app.imds

import app.poidetails.af_2
import app.imds.n_2

public class RequestInfoSuspend(private val owner: n_2) : suspend () -> Any? {

  override suspend fun invoke(): Any? = (af_2.p(owner.a, null, null) as z8.m_2).a()

}
