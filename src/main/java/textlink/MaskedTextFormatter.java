/*
 * Formats typed text against the fixed mask "##/##", where each '#' takes one input character and
 * any other mask character is inserted as a literal. The constructor records the literal positions
 * once. format walks the input and the mask together, emitting pending literals before each input
 * character. It pairs the result with an OffsetTranslator built on this formatter.
 */
package textlink;

import ranges.NumberIterator;
import ranges.NumberProgression;
import ranges.SteppedIntRange;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import text.StyledText;

import textfield.OffsetTranslator;

import input.FormattedText;
import input.TextTransformation;

public final class MaskedTextFormatter implements TextTransformation {
    public final String mask;
    public final ArrayList maskIndices;

    public MaskedTextFormatter() {
        final String str = "##/##";
        mask = str;
        // The inclusive range 0..4 covers every mask position; for "##/##" only position 2, the
        // '/', is kept.
        final NumberProgression positions = new SteppedIntRange(0, str.length() - 1, 1);
        // Positions of the literal (non-'#') characters of the mask
        final ArrayList destination = new ArrayList();
        final NumberIterator iterator = positions.iterator();
        while (iterator.hasNext) {
            final Object element = iterator.next();
            if (mask.charAt(((Number) element).intValue()) != '#') {
                destination.add(element);
            }
        }
        maskIndices = destination;
    }

    @Override
	public final FormattedText format(final StyledText input) {
        Intrinsics.checkNotNullParameter(input, "text");

        int tIndex = 0;
        int maskIndex = tIndex;
        String formattedText = "";
        while (tIndex < input.text.length()) {
            final char tChar = input.text.charAt(tIndex);
            // Insert the literal mask characters that come before the next input character
            while (maskIndices.contains(maskIndex)) {
                final char str = mask.charAt(maskIndex);
                formattedText += str;
                maskIndex++;
            }
            formattedText += tChar;
            // Once maskIndex passes the end of the mask no more literals match, so extra
            // characters are appended unchanged: "123456" gives "12/3456".
            maskIndex++;
            tIndex++;
        }

        return new FormattedText(new StyledText(formattedText, null, 6), new OffsetTranslator(this, 1));
    }
}
