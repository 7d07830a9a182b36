// appcompat's MenuBuilder under the name the R8 build gave it.
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
