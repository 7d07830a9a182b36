/*
 * Bound function reference run as a suspend lambda: invoking it casts the receiver to n_2, fails
 * on null, and returns d().
 */
package app.imds

import kotlin.jvm.internal.FunctionReferenceImpl
import app.imds.n_2

public class ClientCallReference(
  arity: Int, profiles: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, profiles, owner, name, signature, flags), suspend () -> Any? {

  override suspend operator fun invoke(): Any? = ((receiver as n_2?)!!).d()

}
