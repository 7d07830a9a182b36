// kotlinx.coroutines' MutableStateFlow under the name the R8 build gave it.
package flow

typealias StateCell = kotlinx.coroutines.flow.MutableStateFlow<Any?>
