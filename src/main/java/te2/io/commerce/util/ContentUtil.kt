package te2.io.commerce.util

import java.util.Locale

object ContentUtil {
    private const val PDF_VIEWER_BASE_URL = "https://docs.google.com/gview?embedded=true&url="

    fun createPdfUrl(link: String): String {
        return PDF_VIEWER_BASE_URL + link
    }

    /**
     * Checks whether the link ends in ".pdf". If it does, the link is wrapped in the PDF viewer URL; otherwise it is returned unchanged.
     */
     fun checkAndCreatePdfUrl(link: String): String {
        // Lowercasing with a fixed locale makes ".PDF" match too and avoids locale-specific case
        // rules.
        return if (link.lowercase(Locale.ENGLISH).endsWith(".pdf")) createPdfUrl(link) else link
    }
}
