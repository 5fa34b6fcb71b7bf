/*
 * Encodes bytes as Base64 text into a stream. Each 3 input bytes become 4 characters from the
 * alphabet table, and a 1- or 2-byte tail is padded with '='. The constructor also builds a
 * reverse table from characters to 6-bit values, which encode does not use.
 */
package app.vpn.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base64Encoder {
    public final byte[] alphabet = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    // Reverse lookup from an alphabet character to its 6-bit value
    public final byte[] decodeTable = new byte[128];

    public Base64Encoder() {
        int index = 0;
        while (true) {
            byte[] table = this.alphabet;
            if (index >= table.length) {
                return;
            }
            // Each alphabet byte is used as an index into the 128-slot table, and its position is
            // stored there.
            this.decodeTable[table[index]] = (byte) index;
            index++;
        }
    }

    public final void encode(byte[] data, int length, ByteArrayOutputStream output) throws IOException {
        // Only the first length bytes are read, not all of data. Example: length 5 gives remainder
        // 2 and fullLength 3, so one group writes 4 characters and the tail writes 3 more plus
        // '=', 8 in all; length 0 writes nothing.
        int remainder = length % 3;
        int fullLength = length - remainder;
        int position = 0;
        int end;
        while (true) {
            end = fullLength;
            if (position >= end) {
                break;
            }
            int first = data[position] & 0xff;
            int second = data[position + 1] & 0xff;
            int third = data[position + 2] & 0xff;
            // The 24 bits of three bytes split into four 6-bit indexes, highest first; & 63 keeps
            // each index within the table.
            output.write(this.alphabet[(first >>> 2) & 63]);
            byte[] table = this.alphabet;
            output.write(table[((first << 4) | (second >>> 4)) & 63]);
            output.write(table[((second << 2) | (third >>> 6)) & 63]);
            output.write(table[third & 63]);
            position += 3;
        }
        if (remainder != 1) {
            if (remainder == 2) {
                int first = data[end] & 0xff;
                int second = data[end + 1] & 0xff;
                output.write(this.alphabet[(first >>> 2) & 63]);
                byte[] table = this.alphabet;
                output.write(table[((first << 4) | (second >>> 4)) & 63]);
                output.write(table[(second << 2) & 63]);
                output.write('=');
            }
        } else {
            int first = data[end] & 0xff;
            output.write(this.alphabet[(first >>> 2) & 63]);
            output.write(this.alphabet[(first << 4) & 63]);
            output.write('=');
            output.write('=');
        }
    }
}
