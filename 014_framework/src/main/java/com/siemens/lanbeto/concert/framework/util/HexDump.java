/*
 * Renders byte arrays or strings as text dump rows on a PrintWriter. All public overloads check
 * for a null writer or null data and then hand off to hexDumpAt or hexDumpStringAt. Bytes are
 * shown 16 per row with an 8-digit hex address, and characters 10 per row with a decimal address.
 * Both formats add a printable-character column. Rows are aligned to multiples of the row width,
 * so positions before the offset get placeholders. The PrintStream overloads wrap the stream in a
 * non-autoflushing PrintWriter and rely on the flush in the delegated method.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Utility for dumping octet string contents.
 */
public final class HexDump
{
    // Constructor

    private HexDump() // ctor
    {
    }

    // Octet String

    /**
     * Dump data contents.
     *
     * @param out     the output print writer
     * @param data    the data contents
     */
    public static void hexDump(final PrintWriter out,
                               final byte[] data)
    {
        // A null array throws NullPointerException at data.length before the null check of the
        // four-argument overload is reached.
        hexDump(out, data, 0, data.length);
    }

    /**
     * Dump data contents.
     *
     * @param out     the output print writer
     * @param data    the data contents
     * @param off     the offset into the data contents
     * @param len     the length of the data contents
     */
    public static void hexDump(final PrintWriter out,
                               final byte[] data,
                               final int off,
                               final int len)
    {
        // A null writer produces no output and no error.
        if(out == null)
        {
            return;
        }

        if(data == null)
        {
            out.println("Null");
            return;
        }

        hexDumpAt(out, data, off, len, 0);
        // Needed because the PrintStream overloads create writers without autoflush; without it
        // their output could stay buffered.
        out.flush();
    }

    /**
     * Dump data contents.
     *
     * @param out     the output print stream
     * @param data    the data contents
     */
    public static void hexDump(final PrintStream out,
                               final byte[] data)
    {
        hexDump(new PrintWriter(out, false), data, 0, data.length);
    }

    /**
     * Dump data contents.
     *
     * @param out     the output print writer
     * @param data    the string
     */
    public static void hexDump(final PrintWriter out,
                               final String data)
    {
        hexDump(out, data, 0, data.length());
    }

    /**
     * Dump data contents.
     *
     * @param out     the output print writer
     * @param data    the string
     * @param off     the offset into the strng 
     * @param len     the length of the string
     */
    public static void hexDump(final PrintWriter out,
                               final String data, 
                               final int off,
                               final int len)
    {
        if(out == null)
        {
            return;
        }

        if(data == null)
        {
            out.println("Null");
            return;
        }

        hexDumpStringAt(out, data, off, len, 0);
        out.flush();
    }

    /**
     * Dump data contents.
     *
     * @param out     the output print stream
     * @param data    the string
     */
    public static void hexDump(final PrintStream out,
                               final String data)
    {
        hexDump(new PrintWriter(out, false), data, 0, data.length());
    }

    // Utility

    public static void hexDumpAt(final PrintWriter out,
                                 final byte[] data,
                                 int off,
                                 int len,
                                 int base)
    {
        // An offset past the end is clamped so len becomes 0 and nothing is printed; a negative
        // len also makes end fall before off and returns.
        if(off >= data.length)
        {
            off = data.length;
        }
        int end = off + len;
        if(end >= data.length)
        {
            end = data.length;
        }
        len = end - off;

        if(len <= 0)
        {
            return;
        }

        // Rounds the start down to a 16-byte row, e.g. off=20 gives loc=16, and the first row
        // prints four ".." placeholders for bytes 16 to 19.
        int loc = (off / 16) * 16;

        for(int i = loc; i < end; i += 16, loc += 16)
        {
            // The address is printed as 8 hex digits, most significant nibble first (shift 28 down
            // to 0), so base 0 and loc 32 print "00000020".
            int v = base + loc;
            int j;
            for(j = 28; j >= 0; j -= 4)
            {
                // Maps a nibble to '0'-'9' or 'A'-'F'; for example 11 becomes 'A' + 1 = 'B'.
                int d = (v>>>j) & 0x0f;
                if(d < 10)
                {
                    d += '0';
                }
                else
                {
                    d += 'A' - 10;
                }
                out.print((char)d);
            }
            out.print("  ");

            for(j = 0; i + j < off; j++)
            {
                out.print(".. ");
            }

            for(; j < 16 && i + j < end; j++)
            {
                // An extra space before the ninth column splits each row into two groups of eight.
                if(j == 8)
                {
                    out.print(' ');
                }

                // Masking turns the signed byte into 0..255, so (byte)0xF0, which is -16, prints
                // as "F0" rather than producing a negative value.
                int d = ((int)(data[i + j]) & 0xff);

                int dL = (d>>>4) & 0x0f;
                if(dL < 10)
                {
                    dL += '0';
                }
                else
                {
                    dL += 'A' - 10;
                }
                out.print((char)dL);

                int dR = d & 0x0f;
                if(dR < 10)
                {
                    dR += '0';
                }
                else
                {
                    dR += 'A' - 10;
                }
                out.print((char)dR);

                out.print(' ');
            }

            // Pads a short last row with ".." so the character column stays aligned.
            for(; j < 16; j++)
            {
                if(j == 8)
                {
                    out.print(' ');
                }
                out.print(".. ");
            }

            out.print(" |");

            for(j = 0; i + j < off; j++)
            {
                out.print(' ');
            }

            for(; j < 16 && i + j < end; j++)
            {
                int d = ((int)(data[i + j]) & 0xff);
                // Control characters and 0x7F to 0x9F are shown as '.'.
                if(d < 32 || (d >= 0x7f && d < 0xa0) || d > 0xff)
                {
                    d = '.';
                }
                out.print((char)d);
            }
            for(; j < 16; j++)
            {
                out.print(' ');
            }

            out.println("|");
        }
    }

    public static void hexDumpStringAt(final PrintWriter out,
                                       final String data,
                                       int off,
                                       int len,
                                       int base)
    {
        if(off >= data.length())
        {
            off = data.length();
        }
        int end = off + len;
        if(end >= data.length())
        {
            end = data.length();
        }
        len = end - off;

        if(len <= 0)
        {
            return;
        }

        // String rows hold 10 characters, so off=25 starts the first row at 20 with five "...."
        // placeholders.
        int loc = (off / 10) * 10;
        char[] h = new char[10];

        for(int i = loc; i < end; i += 10, loc += 10)
        {
            int v = base + loc;
            int j;

            // base in 0..9999999999 in decimal, right justified
            for(j = 1; j <= 10; j++)
            {
                // Writes v right to left as exactly 10 decimal digits, e.g. 120 becomes
                // "0000000120".
                h[10-j] = (char)((v % 10) + '0');
                v = v/10;
            }

            // now convert as leading zeroes into spaces
            for(j = 0; j < 9 && h[j] == '0'; j++)
            {
                // At most nine leading zeros are blanked, so the last digit always remains and
                // address 0 still shows "0".
                h[j] = ' ';
            }
            // Skips at most six leading blanks, so the address is at least four columns wide: 120
            // prints " 120", while 12345 prints all five digits.
            for(j = 0; j < 6 && h[j] == ' '; j++) {}

            for(; j < 10; j++)
            {
                out.print(h[j]);
            }
            out.print(": ");

            for(j = 0; i + j < off; j++)
            {
                out.print(".... ");
            }

            for(; j < 10 && i + j < end; j++)
            {
                // Each char is printed as its full 16-bit value in four hex digits, e.g. 'A'
                // prints "0041".
                int d = data.charAt(i + j);

                int dQQQ = (d>>>12) & 0x0f;
                if(dQQQ < 10)
                {
                    dQQQ += '0';
                }
                else
                {
                    dQQQ += 'A' - 10;
                }
                out.print((char)dQQQ);

                int dQQ = (d>>>8) & 0x0f;
                if(dQQ < 10)
                {
                    dQQ += '0';
                }
                else
                {
                    dQQ += 'A' - 10;
                }
                out.print((char)dQQ);

                int dL = (d>>>4) & 0x0f;
                if(dL < 10)
                {
                    dL += '0';
                }
                else
                {
                    dL += 'A' - 10;
                }
                out.print((char)dL);

                int dR = d & 0x0f;
                if(dR < 10)
                {
                    dR += '0';
                }
                else
                {
                    dR += 'A' - 10;
                }
                out.print((char)dR);

                out.print(' ');
            }

            for(; j < 10; j++)
            {
                out.print(".... ");
            }
            out.print('|');

            for(j = 0; i + j < off; j++)
            {
                out.print(' ');
            }

            for(; j < 10 && i + j < end; j++)
            {
                int d = data.charAt(i + j);
                // Besides control characters, any char above 0xFF is shown as '.'.
                if(d < 32 || (d >= 0x7f && d < 0xa0) || d > 0xff)
                {
                    d = '.';
                }
                out.print((char)d);
            }
            for(; j < 10; j++)
            {
                out.print(' ');
            }

            out.println("|");
        }
    }
    
}
