package oracle.sysman.eml.ecm.util;

import java.util.Random;

/** 
 * The Util class contains a set of static functions for
 * data conversion and memory manipulation.
 *
 * @see oracle.sysman.eml.ecm.util.Text
 * @see oracle.sysman.eml.ecm.util.Trace
 */
public class Util
  {
  private Util()
  {
  }
  
  private static Random s_random = new Random();  
  
  /**
   * Converts a boolean value to an integer.
   * 
   * @param  value The boolean value to be converted.
   * @return 1 if true, else 0.
   */
  public static int convertBoolean(boolean value)
  {
    return value ? 1 : 0;  
  }
  
  /**
   * Returns a random integer restricted to the bits set in the given mask.
   * 
   * @param  mask The bitmask selecting which bits of the random number may be
   *              set. Bits that are zero in the mask are zero in the result.
   * @return A random integer with only bits of the mask possibly set.
   */
  public static int nextRandom(int mask)
  {
    // Example: a mask of 0xFF gives a value from 0 to 255. A negative mask can keep the sign bit.
    return s_random.nextInt() & mask; 
  }  
  
  /**
   * Copies a given number of bytes from a source byte array to a target
   * byte array starting at the given index from both source and target.
   * 
   * @param  out The destination array.
   * @param  out_offset The starting index in the destination array.
   * @param  in The source array.
   * @param  in_offset The starting index in the source array.
   * @param  len The number of bytes to copy from the source to the
   *             target arrays.
   */
  public static void memcpy(byte[] out, int out_offset, byte[] in, int in_offset,
                            int len)
    {
    // Argument order differs from System.arraycopy: the destination comes first, as in C memcpy.
    System.arraycopy(in, in_offset, out, out_offset, len);

    }

  /**
   * Copies the given value to the first 'len' items of the given
   * array.
   * 
   * @param  out The array.
   * @param  c The value to copy to the first 'len' items.
   * @param  len The number of items to set.
   */
  public static void memset(byte[] out, byte c, int len)
  {
    for (int i = 0; i < len; i++)
      out[i] = c; 
  }

  /**
   * Copies the given value to the first 'len' items of the given
   * array.
   * 
   * @param  out The array.
   * @param  c The value to copy to the first 'len' items.
   * @param  len The number of items to set.
   */
  public static void memset(int[] out, int c, int len)
  {
    for (int i = 0; i < len; i++)
      out[i] = c; 
  }

  /**
   * Copies the given value to the first 'len' items of the given
   * array.
   * 
   * @param  out The array.
   * @param  c The value to copy to the first 'len' items.
   * @param  len The number of items to set.
   */
  public static void memset(char[] out, char c, int len)
  {
    for (int i = 0; i < len; i++)
      out[i] = c; 
  }
  
  /**
   * Prints data in hexadecimal format.
   * 
   * @param array The byte array to print in hexadecimal.
   */
  public static void printhex(byte[] array)
  {
    StringBuffer sb = new StringBuffer();
    // Prints one line per 8 bytes, formatted as "0xAB ". A partial last line is printed from
    // inside the loop when the bytes run out. An empty array prints nothing.
    for ( int i=0; i<(array.length + 7)/8; i++)
    {
      for (int j=0; j<8; j++)
      {
        if ( (i*8 + j) >= array.length)
        {
          Trace.println( sb.toString());
          return;
        }
        // Masks to 0 to 15 before shifting, so sign extension of negative bytes cannot leak in.
        byte hival = (byte)((array[i*8+j] & 0xF0) >>> 4);
        byte loval = (byte)(array[i*8+j] & 0x0F);

        char ch;
        sb.append("0x");
        if (hival < 10)
        {
          ch = (char)('0'+hival);
        }
        else
        {
          ch = (char)('A'+hival-10);
        }
        sb.append(ch);
        if (loval < 10)
        {
          ch = (char)('0'+loval);
        }
        else
        {
          ch = (char)('A'+loval-10);
        }
        sb.append(ch);
        sb.append(' ');
      }
      Trace.println( sb.toString());
      sb = new StringBuffer();
    }
  }
  
  /**
   * Parses a string and convert it to a boolean.
   * 
   * @param  flag The string flag to parse.
   * @return The parameter converted to a boolean or false by default.
   */
  public static boolean parseBoolean(String flag)
    {
    boolean value = false;
    try
      {
      // Only text equal to "true", ignoring case, gives true. Null gives false.
      value = new Boolean(flag).booleanValue();
      }
    catch (Exception ignore)
      {
      }
    return value;
    }

  /**
   * Parses a string and convert it to an integer.
   * 
   * @param  number The string to parse.
   * @return The parameter converted to an integer or -1 by default.
   */
  public static int parseInt(String number)
    {
    // -1 is returned both for bad input and for a real "-1", so callers cannot tell the two apart.
    int value = -1;
    try
      {
      value = Integer.parseInt(number);
      }
    catch (Exception ignore)
      {
      }
    return value;
    }

  /**
   * Parses a string and convert it to a long.
   * 
   * @param  number The string to parse.
   * @return The parameter converted to a long or -1 by default.
   */
  public static long parseLong(String number)
    {
    long value = -1;
    try
      {
      value = Long.parseLong(number);
      }
    catch (Exception ignore)
      {
      }
    return value;
    }
  
}
