/*
 * Translates a C printf pattern for one integer into java.util.Formatter syntax once, in the
 * constructor, and lets sprintf hand the stored pattern to String.format. The constructor reads
 * the pattern left to right, copies plain text, keeps doubled percent signs, and rebuilds each
 * conversion from its flags, width and letter.
 */
package com.siemens.lanbeto.concert.framework.xmlbind;

import java.util.Locale;

/**
 * A C printf format for integer values, e.g. new PrintfFormat("%02i").sprintf(7) gives "07".
 * The conversions i, d, x, X and o take flags and width as in C; the length modifiers l and h are
 * accepted and ignored; text around the conversion is copied, "%%" gives one percent sign.
 * The format is parsed once; sprintf is thread safe.
 */
public class PrintfFormat {

    /** the format translated to java.util.Formatter syntax */
    private final String javaFormat;

    /**
     * A null format fails with NullPointerException at the first length call; an empty one gives
     * an empty pattern, so sprintf returns "".
     */
    public PrintfFormat(String format) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i++);
            if (c != '%') {
                sb.append(c);
                continue;
            }
            // Formatter also reads %% as one literal percent sign, so the pair is copied unchanged
            // rather than parsed as a conversion.
            if (i < format.length() && format.charAt(i) == '%') {
                sb.append("%%");
                i++;
                continue;
            }
            StringBuilder spec = new StringBuilder("%");
            while (i < format.length() && "-+ 0#".indexOf(format.charAt(i)) >= 0) {
                spec.append(format.charAt(i++));
            }
            while (i < format.length() && Character.isDigit(format.charAt(i))) {
                spec.append(format.charAt(i++));
            }
            // Formatter has no l or h, and the value is always a long, so these letters are
            // skipped.
            while (i < format.length() && (format.charAt(i) == 'l' || format.charAt(i) == 'h')) {
                i++;
            }
            // A percent sign at the end of the pattern, or followed only by flags, width or
            // modifiers, is refused here.
            if (i >= format.length()) {
                throw new IllegalArgumentException("incomplete conversion in " + format);
            }
            char conversion = format.charAt(i++);
            // i becomes d, while x, X and o are the same letters in Formatter. A precision such as
            // %.2d is refused, because the dot reaches this switch as the conversion letter.
            switch (conversion) {
                case 'i':
                case 'd':
                    spec.append('d');
                    break;
                case 'x':
                case 'X':
                case 'o':
                    spec.append(conversion);
                    break;
                default:
                    throw new IllegalArgumentException("unsupported conversion %" + conversion + " in " + format);
            }
            sb.append(spec);
        }
        this.javaFormat = sb.toString();
    }

    /**
     * Formats one integer value.
     */
    public String sprintf(long value) {
        // Locale.ROOT keeps the digits ASCII whatever the default locale is. A pattern with no
        // conversion ignores the value and returns its text, e.g. "ab" gives "ab".
        return String.format(Locale.ROOT, javaFormat, value);
    }
}
