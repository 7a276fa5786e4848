/*
 * Parses and builds the bit fields of an audio specific config. A02 takes the object type from
 * A00, the sample rate from A01 and a 4-bit channel configuration. It can also walk the
 * type-specific part through A06. It returns a pair of sample rate and channel count. A03 runs
 * that parse on a raw byte array without the specific part, A07 packs the reverse two-byte form,
 * and A08 puts the four bytes of A01 in front of data. A04 builds message text from slices of A00,
 * so the static block calls A05 to fill A00 before anything else.
 */
package com.facebook.ads.redexgen.X;

import android.util.Pair;

import java.util.Arrays;

public final class IN {
   public static byte[] A00;
   public static final byte[] A01;
   public static final int[] A03;
   public static final int[] A02;

   static {
      A05();
      A01 = new byte[]{(byte)0, (byte)0, (byte)0, (byte)1};
      // Index 15 never reaches this table because A01 handles it separately, and indexes 13 and 14
      // are the values the IJ.A03 condition excludes.
      A03 = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
      // Maps channel configuration to channel count: 0 to 6 map to themselves, 7, 12 and 14 map to
      // 8, and 11 maps to 7. The -1 entries mark values that A02 guards against with its IJ.A03
      // condition.
      A02 = new int[]{0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
   }

   public static int A00(Ih bitReader) {
      int objectType = bitReader.A04(5);
      // 31 is an escape: the next 6-bit value is added to 32, so 31 followed by 3 gives 35, while
      // any other 5-bit value is returned unchanged.
      return objectType == 31 ? 32 + bitReader.A04(6) : objectType;
   }

   public static int A01(Ih bitReader) {
      int frequencyIndex = bitReader.A04(4);
      if(frequencyIndex == 15) {
         // Sample rate is given explicitly in 24 bits
         return bitReader.A04(24);
      }
      IJ.A03(frequencyIndex < 13);
      // For example, index 3 gives 48000 and index 4 gives 44100.
      return A03[frequencyIndex];
   }

   public static Pair<Integer, Integer> A02(Ih bitReader, boolean parseSpecificConfig) throws AF {
      int objectType = A00(bitReader);
      int sampleRate = A01(bitReader);
      int channelConfiguration = bitReader.A04(4);
      // For types 5 and 29 the first rate is replaced by the one that follows and the object type
      // is taken again, so the pair reports the extension rate.
      if(objectType == 5 || objectType == 29) {
         // Extension object types carry a second sample rate and object type
         sampleRate = A01(bitReader);
         objectType = A00(bitReader);
         if(objectType == 22) {
            channelConfiguration = bitReader.A04(4);
         }
      }
      if(parseSpecificConfig) {
         switch(objectType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
               break;
            default:
               // Any type outside this list ends parsing with AF, whose message is text from A04
               // followed by the type number.
               throw new AF(A04(22, 31, 40) + objectType);
         }
         A06(bitReader, objectType, channelConfiguration);
         switch(objectType) {
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23: {
               int epConfig = bitReader.A04(2);
               if(epConfig == 2 || epConfig == 3) {
                  throw new AF(A04(0, 22, 51) + epConfig);
               }
               break;
            }
            default:
               break;
         }
      }
      // Configuration 0 yields 0 channels here, which can only happen when parseSpecificConfig is
      // false, because A06 throws on 0.
      int channelCount = A02[channelConfiguration];
      IJ.A03(channelCount != -1);
      return Pair.create(sampleRate, channelCount);
   }

   public static Pair<Integer, Integer> A03(byte[] config) throws AF {
      // Passing false skips the type check, A06 and the epConfig field, so only the leading fields
      // are needed.
      return A02(new Ih(config), false);
   }

   /**
    * Steps through the fields after the channel configuration in a fixed order on the same reader.
    * Extra fields are taken for types 6 and 20, and, when the extension flag is set, for 22 and
    * for 17, 19, 20 and 23. The branches must match the layout, or the epConfig value that A02
    * takes next comes from the wrong position.
    */
   public static void A06(Ih bitReader, int objectType, int channelConfiguration) {
      bitReader.A08(1);
      if(bitReader.A0F()) {
         bitReader.A08(14);
      }
      boolean extensionFlag = bitReader.A0F();
      if(channelConfiguration == 0) {
         throw new UnsupportedOperationException();
      }
      if(objectType == 6 || objectType == 20) {
         bitReader.A08(3);
      }
      if(extensionFlag) {
         if(objectType == 22) {
            bitReader.A08(16);
         }
         if(objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
            bitReader.A08(3);
         }
         bitReader.A08(1);
      }
   }

   // Builds a two-byte audio specific config from object type, sample rate index and channel configuration
   public static byte[] A07(int objectType, int sampleRateIndex, int channelConfiguration) {
      // Example: type 2, index 4 and configuration 2 give byte 0 = 16 | 2 = 0x12 and byte 1 = 0 |
      // 16 = 0x10.
      return new byte[]{(byte)(objectType << 3 & 0xf8 | sampleRateIndex >> 1 & 7), (byte)(sampleRateIndex << 7 & 0x80 | channelConfiguration << 3 & 0x78)};
   }

   // Copies the given data behind the start code prefix in A01
   public static byte[] A08(byte[] data, int offset, int length) {
      byte[] prefix = A01;
      byte[] result = new byte[prefix.length + length];
      System.arraycopy(prefix, 0, result, 0, prefix.length);
      // The data starts at A01.length, the same offset as prefix.length, so a length of 10 gives a
      // 14-byte result.
      System.arraycopy(data, offset, result, A01.length, length);
      return result;
   }

   // Decodes an obfuscated string stored in A00
   public static String A04(int offset, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(A00, offset, offset + length);
      for(int index = 0; index < bytes.length; index++) {
         // Each byte is lowered by key plus 1, and the String uses the platform default charset;
         // offset plus length must stay within A00.
         bytes[index] = (byte)(bytes[index] - key - 1);
      }
      return new String(bytes);
   }

   public static void A05() {
      A00 = new byte[]{-119, -94, -89, -87, -92, -92, -93, -90, -88, -103, -104, 84, -103, -92, 119, -93, -94, -102,
            -99, -101, 110, 84, 126, -105, -100, -98, -103, -103, -104, -101, -99, -114, -115, 73, -118, -98, -115,
            -110, -104, 73, -104, -117, -109, -114, -116, -99, 73, -99, -94, -103, -114, 99, 73};
   }
}
