package oracle.sysman.util.jdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.StringTokenizer;

public class StringUtil
{
  // Helper Byte methods
  private static char byteToAsciiLN(byte b)
  {
    return Character.forDigit((b & 0x0F),16);
  }

  private static char byteToAsciiHN(byte b)
  {
    return Character.forDigit(((b >>> 4) & 0x0F),16);
  }

  private static byte nibblesToByte(char highNibble, char lowNibble)
  {
    byte b1 = (byte) Character.digit(highNibble, 16);
    b1 = (byte)(b1 << 4);
    byte b2 = (byte) Character.digit(lowNibble, 16);
    // Masking b2 drops the sign bits; a non-hex character gives -1 from Character.digit and
    // corrupts the byte without an error.
    byte result = (byte)(b1 | (b2 & 0x0F));

    return result;

  }
  /**
   * Decodes hex text two digits per byte, high nibble first. An odd-length input is left-padded
   * with "0", so "abc" reads as "0abc" and gives {0x0a, 0xbc}.
   */
  public static byte[] asciiStringToByteArray(String asciiString)
  {
      // The number of characters in the asciiString should
      // be evenly divisible by the number of bytes they represents.
      // Just in case, we'll pad the input string to make sure we have an even number.
      String modifiedAsciiString;
      
      if ( asciiString.length() % 2 != 0 )
      {
          modifiedAsciiString = "0"+asciiString;
      }
      else
      {
          modifiedAsciiString = asciiString;
      }
      
      final int length = modifiedAsciiString.length();
      final int lengthByHalf = length / 2;
      final byte[] byteArray = new byte[lengthByHalf];
      char asciiCharArray[] = new char[length];

      modifiedAsciiString.getChars(0, length, asciiCharArray, 0);

      for (int i = 0; i < lengthByHalf; i++)
      {
          // Notice that the nibbles are packed with the "high nibble" element in
          // the even array indexes.
          byteArray[i] = nibblesToByte(asciiCharArray[i * 2], asciiCharArray[i * 2 + 1]);
      }
      return byteArray;
  }
  
  /**
   * Produces lowercase hex, two digits per byte including leading zeros; {0x0a, (byte)0xff} gives
   * "0aff".
   */
  public static String byteArrayToAsciiString(byte[] byteArray)
  {
      final StringBuffer sb = new StringBuffer(byteArray.length*2);
      for (int i = 0; i < byteArray.length; i++)
      {
          sb.append(byteToAsciiHN(byteArray[i]));
          sb.append(byteToAsciiLN(byteArray[i]));
      }
      return sb.toString();
  }

  /**
   * Returns Java serialization bytes, stream header included, not the characters' encoding;
   * toString(byte[]) reverses it.
   */
  public static byte[] getBytes(String inString) throws IOException
  {
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     ObjectOutputStream oos = new ObjectOutputStream(baos);

     oos.writeObject(inString);
     
     return baos.toByteArray();
  }

  public static String toString(byte[] byteArray) throws IOException, ClassNotFoundException
  {
      ByteArrayInputStream BAstrm = new ByteArrayInputStream(byteArray);
      ObjectInputStream OIstrm = new ObjectInputStream(BAstrm);
      // Throws ClassCastException if the stream holds an object that is not a String.
      return (String)OIstrm.readObject();      
  }

  /*
   * matchNumber parses a comma separated list of one or more integer
   * values or min..max ranges.  If a lone asterisk is found, returns true.
   * Otherwise checks to see if the number passed in matches any of the list
   * items.
   */
  public static boolean matchNumber(String pattern, int num)
    throws	ParseException, NumberFormatException
  {
    StringTokenizer stok;
    stok = new StringTokenizer(pattern, ",");
    while (stok.hasMoreElements())
    {
      String candidate = (String)stok.nextElement();
      if (candidate.equals("*"))
      {
        return true;
      }
      else if (candidate.indexOf("..")>0)
      {
        StringTokenizer rtok;
        // StringTokenizer treats each '.' as a delimiter and merges consecutive dots, so "1...5"
        // also parses as 1..5.
        rtok = new StringTokenizer(candidate, "..");
        String minStr = null;
        String maxStr = null;
        if (rtok.hasMoreElements())
        {
          minStr = (String)rtok.nextElement();
          if (rtok.hasMoreElements())
          {
            maxStr = (String)rtok.nextElement();
          }
          else
          {
            throw new ParseException("Invalid range specification",0);
          }
        }
        else
        {
          throw new ParseException("Invalid range specification",0);
        }
        if (rtok.hasMoreElements())
        {
          throw new ParseException("Invalid range specification",0);
        }
        // The range is inclusive at both ends; if min is greater than max it matches nothing.
        int min = Integer.parseInt(minStr);
        int max = Integer.parseInt(maxStr);
        if ((num >= min) && (num <= max))
        {
          return true;
        }
      }
      else if (num == Integer.parseInt(candidate))
      {
        return true;
      }
    }
    return false;
  }

  /*
   * substituteValues parses a string that may have tokens embedded
   * of the form %ParamName%.  With these tokens, the final string
   * will replace the token with the String contained as a value
   * in the hashValues map.  If the value is an array, the first
   * item in the array is used unless an index follows the token.
   */
  public static String substituteValues(String strFullValue,
                                        HashMap hashValues)
  {
    StringBuffer strbufValue = new StringBuffer();
    String pendingToken = null;

    // Match on pattern %<name>%[index]<singleticks stuff>
    StringTokenizer tokenizerValue = new StringTokenizer(strFullValue,
                                                         "%[",
                                                         true);

    while (tokenizerValue.hasMoreElements())
    {
      // Passing the delimiters each time resets them after the "]" switch used for index parsing.
      String strToken = (pendingToken != null) ? pendingToken : tokenizerValue.nextToken("%[");
      pendingToken = null;

      if (strToken.equals("%"))
      {
        if (tokenizerValue.hasMoreElements())
        {
          strToken = tokenizerValue.nextToken();
          // "%%" produces no output; both percent signs are dropped.
          if (strToken.equals("%"))
          {
            continue;
          }
          if (tokenizerValue.hasMoreElements())
          {
            // This skips the closing %, but it consumes whatever token comes next without checking
            // it.
            tokenizerValue.nextToken();
          }

          Object strValueObj = hashValues.get(strToken);
          boolean isScalarParam = (strValueObj instanceof String);
          int index = -1;
         String toAppend = null;

          if (tokenizerValue.hasMoreElements())
          {
            String possibleVector = tokenizerValue.nextToken();
            if (possibleVector.equals("[") == true)
            {
              String idxString = null;
              if (tokenizerValue.hasMoreElements())
              {
                idxString = tokenizerValue.nextToken("]");
                // The index text is itself substituted, so "[%i%]" can take its position from
                // another parameter.
                idxString = substituteValues(idxString, hashValues);
              
                try 
                {
                  // indexes in the pattern start at 1
                  index = Integer.parseInt(idxString)-1;
                }
                catch (NumberFormatException ex) { }
                // A non-numeric index or an index below 1 falls back to the first element.
                if (index < 0)
                {
                  index = -1;
                }

                if (tokenizerValue.hasMoreElements())
                  tokenizerValue.nextToken("]");
              
              }
              else
                break;
            }
            else if (possibleVector.equals("%") && tokenizerValue.hasMoreElements())
            {
              pendingToken = possibleVector;
            }
            else
            {
              toAppend = possibleVector;
            }
          }

          String strValue = null;
          try 
          {
            if (index == -1)
            {
              if (isScalarParam)
              {
                strValue = (String)strValueObj;
              }
              else if (strValueObj != null)
              {
                // Any value that is neither a String nor null must be a String[]; otherwise
                // ClassCastException escapes.
                strValue = ((String[])strValueObj)[0];
              }
            }
            else if ((index >= 0) &&
                     (isScalarParam == false) &&
                     strValueObj != null)
              strValue = ((String[])strValueObj)[index];
          
          }
          catch(ArrayIndexOutOfBoundsException ae)
          {
            // An out-of-range index inserts an empty string instead of failing.
            strValue = "";
          }
           // An unknown parameter name yields an empty string.
           if (strValue != null)
            strbufValue.append(strValue);
           else // just in case  don't want to print null
            strbufValue.append("");
           if (toAppend != null)
            strbufValue.append(toAppend);
        }
        else
        {
          break;
        }
      }
      else
      {
        strbufValue.append(strToken);
      }
    }
    return strbufValue.toString();
  }	

  // command-line test for matchNumber
  public static void main(String[] args)
  {
    if (args.length < 2)
    {
      System.out.println("Usage: <pattern> <number>");
      System.exit(1);
    }
    String pattern = args[0];
    String numberStr = args[1];
    try
    {
      int num = Integer.parseInt(numberStr);
      if (matchNumber(pattern, num))
      {
        System.out.println("Number matches pattern");
      }
      else
      {
        System.out.println("Number does not match pattern");
      }
    }
    catch (NumberFormatException e)
    {
      System.out.println("Formatting error " + e);
      e.printStackTrace();
    }
    catch (ParseException e)
    {
      System.out.println("Parse error " + e);
      e.printStackTrace();
    }
  }
}
