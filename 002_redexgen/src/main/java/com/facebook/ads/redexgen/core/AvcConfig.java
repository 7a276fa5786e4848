/*
 * Parses an AVC decoder configuration record from a ByteReader into an immutable holder. The
 * holder keeps the record's parameter-set NAL units, the NAL length-field size, and the picture
 * size and pixel aspect read from the first sequence parameter set. parse reads the record in
 * order, and readNalUnit pulls each length-prefixed unit. decodeString builds the error message
 * from a slice of the byte table filled when the class loads.
 */
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AvcConfig {
    public static byte[] encodedStrings;
    /**
     * Sequence parameter sets come first, in record order, followed by picture parameter sets.
     */
    public final List<byte[]> initializationData;
    public final int nalUnitLengthSize;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    static {
        initEncodedStrings();
    }

    public AvcConfig(List<byte[]> initializationData, int nalUnitLengthSize, int width, int height, float pixelWidthHeightRatio) {
        this.initializationData = initializationData;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static AvcConfig parse(ByteReader byteReader) throws ParserException {
        try {
            byteReader.skipBytes(4);
            // The low two bits plus one give 1, 2 or 4, so byte 0xFF gives 3 + 1 = 4. A result of
            // 3 throws IllegalStateException, which the catch below does not turn into a
            // ParserException.
            int nalUnitLengthSize = (byteReader.readUnsignedByte() & 3) + 1;
            if (nalUnitLengthSize == 3) {
                throw new IllegalStateException();
            }
            List list = new ArrayList();
            // Only the low five bits count, so byte 0xE1 yields 1 set, while the picture-set count
            // below uses the whole byte.
            int numSequenceParameterSets = byteReader.readUnsignedByte() & 31;
            for (int index = 0; index < numSequenceParameterSets; index++) {
                byte[] data;
                data = readNalUnit(byteReader);
                list.add(data);
            }
            int numPictureParameterSets = byteReader.readUnsignedByte();
            for (int ppsIndex = 0; ppsIndex < numPictureParameterSets; ppsIndex++) {
                list.add(readNalUnit(byteReader));
            }
            // These defaults of -1, -1 and 1.0 are returned when the record holds no sequence
            // parameter set.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            if (numSequenceParameterSets > 0) {
                byte[] spsData = (byte[]) list.get(0);
                byte[] spsData2 = (byte[]) list.get(0);
                int spsLength = spsData.length;
                SpsInfo spsInfo = NalUtil.parseSpsInfo(spsData2, nalUnitLengthSize, spsLength);
                width = spsInfo.width;
                height = spsInfo.height;
                pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
            }
            return new AvcConfig(list, nalUnitLengthSize, width, height, pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            int width = 93;
            throw new ParserException(decodeString(0, 24, width), e);
        }
    }

    // Reads a length-prefixed NAL unit and returns it with a start code in front.
    public static byte[] readNalUnit(ByteReader byteReader) {
        // An unsigned 16-bit length precedes each unit, capping it at 65535 bytes. The position is
        // taken after that length so the copy starts at the payload, and the skip leaves the
        // reader at the next entry.
        int offset = byteReader.readUnsignedShort();
        int position = byteReader.getPosition();
        byteReader.skipBytes(offset);
        return AacHeaderUtil.prependStartCode(byteReader.data, position, offset);
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte is XORed with key and 69, so key 1 turns byte 70 into 2. The loop stops
        // once the index reaches the copy's length, so a zero length returns an empty string.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) (decoded[index] ^ key ^ 69);
                    index++;
                    state = 2;
                    break;
                case 2:
                    state = index < decoded.length ? 1 : 0;
                    break;
                default:
                    break;
            }
        }
        return new String(decoded);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{93, 106, 106, 119, 106, 56, 104, 121, 106, 107, 113, 118, 127, 56, 89, 78, 91, 56, 123, 119, 118, 126, 113, 127};
    }
}
