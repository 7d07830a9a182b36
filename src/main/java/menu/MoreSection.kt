package menu

/** A section of the More screen: its heading and its entries. */
data class MoreSection(
    val sectionLabelId: Int,
    val labelProperty: String,
    val moreItems: MutableList<MoreMenuItem>,
)
