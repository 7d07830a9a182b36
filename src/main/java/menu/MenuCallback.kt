// appcompat's MenuBuilder.Callback under the name the R8 build gave it.
package menu

typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
