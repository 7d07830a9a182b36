// Stand-in for the WebView support library's boundary interface (androidx.webkit is not served here).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
