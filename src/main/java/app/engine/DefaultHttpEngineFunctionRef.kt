/*
 * Exposes DefaultHttpEngine construction as a function value that takes an engine config block and
 * returns a closeable engine.
 */
package app.engine

import aws.smithy.kotlin.runtime.http.engine.CloseableHttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig

// Function reference to DefaultHttpEngine
internal class DefaultHttpEngineFunctionRef :
  (HttpClientEngineConfig.Builder.() -> Unit) -> CloseableHttpClientEngine {
  /**
   * The config block is passed through unchanged, and the engine DefaultHttpEngine returns is
   * handed back as is.
   */
  override fun invoke(p1: HttpClientEngineConfig.Builder.() -> Unit) = DefaultHttpEngine(p1)
}
