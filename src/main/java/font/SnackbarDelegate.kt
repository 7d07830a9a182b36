// androidx.core's FontInfo under the name the R8 build gave it.
package font

typealias SnackbarDelegate = androidx.core.provider.FontsContractCompat.FontInfo
