package app.text

/** The text before the first occurrence of [part] and the text after it; without it, all and "". */
fun splitAround(text: String, part: String): Pair<String, String> {
    val start = text.indexOf(part)
    return if (start < 0) text to "" else text.substring(0, start) to text.substring(start + part.length)
}
