/*
 * Works out the direction at the ends of a piece of text and wraps the text with Unicode marks and
 * embedding controls, so that it shows correctly in a left-to-right or right-to-left context.
 * getEntryDirection scans forward from the start and getExitDirection scans backward from the end;
 * both track embedding depth and report -1, 1 or 0. unicodeWrap combines those results with a
 * direction heuristic to choose the marks placed before and after the text.
 */
package bidi;

import android.text.SpannableStringBuilder;

import androidx.camera.core.impl.i0_2;

/**
 * Helper class to format strings so that they can be displayed correctly in a BiDi context.
 */
public final class BidiFormatter {

    public final boolean isRtlContext;
    /**
     * Bit 2 enables the leading mark in unicodeWrap; the trailing mark is chosen regardless of the
     * flags.
     */
    public final int flags;
    public final i0_2 textDirectionHeuristic;

    public BidiFormatter(boolean isRtlContext, int flags, i0_2 textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Estimates the direction at the start of the text: -1 for left-to-right,
     * 1 for right-to-left, 0 when unknown.
     */
    public static int getEntryDirection(CharSequence str) {
        var dirState = new DirectionalityState(str);

        dirState.pos = 0;

        // The depth counts open embeddings and overrides. firstNonEmptyLevel records the depth of
        // the character that ends the scan, and lastEmbeddingDirection holds the direction of the
        // most recent opener, or 0 right after a pop.
        var embeddingLevel = 0;
        var firstNonEmptyLevel = 0;
        var lastEmbeddingDirection = 0;

        // The scan stops at the end of the text or once a character inside an embedding sets
        // firstNonEmptyLevel. At depth 0, neutral characters leave it at 0, so scanning continues
        // past them.
        while (dirState.pos < dirState.length && firstNonEmptyLevel == 0) {
            int baseDir;

            dirState.currentChar = dirState.text.charAt(dirState.pos);
            // A high surrogate is read as a full code point, and pos advances by its char count: 2
            // for a valid pair and 1 for a lone surrogate.
            if (Character.isHighSurrogate(dirState.currentChar)) {
                var codePoint = Character.codePointAt(dirState.text, dirState.pos);
                dirState.pos += Character.charCount(codePoint);
                baseDir = Character.getDirectionality(codePoint);
            } else {
                dirState.pos++;
                // Characters below 0x700 are looked up in the precomputed table instead of being
                // passed to Character.
                if (dirState.currentChar < 0x700) {
                    baseDir = DirectionalityState.directionalityTable[dirState.currentChar];
                } else {
                    baseDir = Character.getDirectionality(dirState.currentChar);
                }
            }

            switch (baseDir) {
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT */ 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT */ 1:
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC */ 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case /* Character.DIRECTIONALITY_BOUNDARY_NEUTRAL */ 9:
                    break;
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING */ 14:
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE */ 15:
                    embeddingLevel++;
                    lastEmbeddingDirection = -1;
                    break;
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING */ 16:
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE */ 17:
                    embeddingLevel++;
                    lastEmbeddingDirection = 1;
                    break;
                case /* Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT */ 18:
                    embeddingLevel--;
                    lastEmbeddingDirection = 0;
                    break;
                default:
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }

        // For example, empty text, or text with only neutral characters at depth 0, returns 0.
        if (firstNonEmptyLevel == 0) return 0;

        // If the last control before the stopping character opened an embedding, that embedding's
        // direction is the answer; LRE followed by a letter returns -1.
        if (lastEmbeddingDirection != 0) return lastEmbeddingDirection;

        // Walk back to the embedding that opened the level of the first non-neutral character
        while (dirState.pos > 0) {
            // Example: LRE, RLE, PDF and then a strong letter stop the scan at depth 1 with
            // lastEmbeddingDirection 0. Walking back, PDF raises the depth to 2, RLE lowers it to
            // 1, and LRE matches depth 1 and returns -1. The loop ends only once
            // previousDirectionality has brought pos down to 0.
            switch (dirState.previousDirectionality()) {
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING */ 14:
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE */ 15:
                    if (firstNonEmptyLevel == embeddingLevel) { return -1; }
                    embeddingLevel--;
                    break;
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING */ 16:
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE */ 17:
                    if (firstNonEmptyLevel == embeddingLevel) { return 1; }
                    embeddingLevel--;
                    break;
                case /* Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT */ 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }

        return 0;
    }

    /**
     * Estimates the direction at the end of the text: -1 for left-to-right,
     * 1 for right-to-left, 0 when unknown.
     */
    public static int getExitDirection(CharSequence str) {
        var dirState = new DirectionalityState(str);

        // Scanning starts past the last char and moves backward, so each PDF raises the depth and
        // each opener lowers it.
        dirState.pos = dirState.length;

        var embeddingLevel = 0;
        // Holds the depth of the rightmost non-boundary character found inside an embedding; it is
        // assigned only while it is still 0.
        var lastNonEmptyLevel = 0;

        while (dirState.pos > 0) {
            switch (dirState.previousDirectionality()) {
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT */ 0:
                    if (embeddingLevel == 0) return -1;
                    if (lastNonEmptyLevel == 0) lastNonEmptyLevel = embeddingLevel;
                    break;
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT */ 1:
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC */ 2:
                    if (embeddingLevel == 0) { return 1; }
                    if (lastNonEmptyLevel == 0) lastNonEmptyLevel = embeddingLevel;
                    break;
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING */ 14:
                case /* Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE */ 15:
                    // An opener at the recorded depth encloses the rightmost content, so its
                    // direction is returned. Example: a, RLE, b, PDF scanned backward gives depth
                    // 1 at PDF, b records 1, and RLE matches and returns 1.
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING */ 16:
                case /* Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE */ 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case /* Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT */ 18:
                    embeddingLevel++;
                    break;
                case /* Character.DIRECTIONALITY_BOUNDARY_NEUTRAL */ 9:
                    break;
                default:
                    if (lastNonEmptyLevel == 0) lastNonEmptyLevel = embeddingLevel;
                    break;
            }
        }

        // Reached when the scan hits the start of the text without a decision, which includes
        // empty text.
        return 0;
    }

    /**
     * Wraps {@code str} with Unicode direction marks and embedding controls so that it
     * displays correctly in this formatter's context.
     *
     * @param str the input CharSequence
     * @param textDirectionHeuristic the heuristic that estimates the direction of {@code str}
     * @return the wrapped text, or {@code null} if {@code str} is {@code null}
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str,
                                            i0_2 textDirectionHeuristic) {
        if (str == null) { return null; }

        // The heuristic passed in judges whether the whole text is right-to-left, and that verdict
        // drives both the embedding and the choice of marks.
        var isRtl = textDirectionHeuristic.w(str.length(), str);

        var result = new SpannableStringBuilder();

        // Start marker
        if ((this.flags & 2) != 0) {
            boolean isRtlIsolate;

            // The same whole-text check is run again with the fixed RTL or LTR heuristic that
            // matches the first verdict.
            if (isRtl) {
                isRtlIsolate = DirectionHeuristics.RTL.w(str.length(), str);
            } else {
                isRtlIsolate = DirectionHeuristics.LTR.w(str.length(), str);
            }
            String mark = "";

            // In a left-to-right context, a mark is added when that check holds or the text starts
            // right-to-left. In a right-to-left context, a mark is added when the check fails or
            // the text starts left-to-right. Otherwise the empty string adds nothing.
            if (!this.isRtlContext && (isRtlIsolate || BidiFormatter.getEntryDirection(str) == 1)) {
                mark = BidiFormatter.ltrMark;
            } else if (this.isRtlContext && (!isRtlIsolate || BidiFormatter.getEntryDirection(str) == -1)) {
                mark = BidiFormatter.rtlMark;
            }

            result.append(mark);
        }

        // If the text's direction differs from the context, wrap it in an embedding
        // (RLE or LRE, closed by PDF)
        if (isRtl != this.isRtlContext) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }

        // End marker
        boolean isRtlIsolate;

        if (isRtl) {
            isRtlIsolate = DirectionHeuristics.RTL.w(str.length(), str);
        } else {
            isRtlIsolate = DirectionHeuristics.LTR.w(str.length(), str);
        }
        String mark = "";

        // The trailing mark uses the same conditions, with the exit direction in place of the
        // entry direction.
        if (!this.isRtlContext && (isRtlIsolate || BidiFormatter.getExitDirection(str) == 1)) {
            mark = BidiFormatter.ltrMark;
        } else if (this.isRtlContext && (!isRtlIsolate || BidiFormatter.getExitDirection(str) == -1)) {
            mark = BidiFormatter.rtlMark;
        }

        result.append(mark);

        return result;
    }

    private static final char LRM_CHAR = '\u200E';
    private static final char RLM_CHAR = '\u200F';

    /**
     * One-character strings holding U+200E and U+200F, the left-to-right and right-to-left marks.
     */
    public static final String ltrMark = Character.toString(LRM_CHAR);
    public static final String rtlMark = Character.toString(RLM_CHAR);

    /**
     * Both shared formatters set flag bit 2, so the leading mark is enabled, and both use
     * DirectionHeuristics.DEFAULT; they differ only in context direction.
     */
    public static final BidiFormatter defaultLtr = new BidiFormatter(false,
            2, DirectionHeuristics.DEFAULT);
    public static final BidiFormatter defaultRtl = new BidiFormatter(true,
            2, DirectionHeuristics.DEFAULT);
}
