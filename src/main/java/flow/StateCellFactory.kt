// kotlinx.coroutines' MutableStateFlow factory under the name the R8 build gave it.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateCellFactory {
    @JvmStatic
    fun create(value: Any?): StateCell = MutableStateFlow(value)
}
