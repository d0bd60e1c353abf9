// A stand-in for the web page framework's EncoderUtils, written from its callers here.
package oracle.cabo.share.url;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Percent-encoding of URL parts.
 */
public class EncoderUtils
{
  /**
   * Percent-encodes the characters a URL can't hold (the bytes of the string in the encoding,
   * UTF-8 by default). In a query part (isQuery) a space becomes '+' and the query's separators
   * '&', '=', '+', '?' and '#' are encoded too; elsewhere they stay.
   */
  public static String encodeURL(String text, String encoding, boolean isQuery)
    throws UnsupportedEncodingException
  {
    if (text == null)
      return null;
    byte[] bytes = text.getBytes((encoding == null) ? "UTF-8" : encoding);
    StringBuffer buffer = new StringBuffer(bytes.length + 10);
    for (int i = 0; i < bytes.length; i++)
    {
      int b = bytes[i] & 0xFF;
      char c = (char) b;
      if (b < 0x80 && (Character.isLetterOrDigit(c) || "-_.!~*'()$,/:;@".indexOf(c) >= 0 ||
                       (!isQuery && "&=+?".indexOf(c) >= 0)))
        buffer.append(c);
      else if (isQuery && c == ' ')
        buffer.append('+');
      else
        buffer.append('%').append(_HEX[b >> 4]).append(_HEX[b & 0xF]);
    }
    return buffer.toString();
  }

  /** Appends the text encoded as a query parameter name or value. */
  public static void appendUIXQueryParameter(StringBuffer buffer, String text)
  {
    try
    {
      buffer.append(encodeURL(text, "UTF-8", true));
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  /** Decodes %XX escapes (bytes in the encoding) and '+' as a space. */
  public static String decodeString(String text, String encoding)
    throws UnsupportedEncodingException
  {
    if (text == null || (text.indexOf('%') < 0 && text.indexOf('+') < 0))
      return text;
    String charset = (encoding == null) ? "UTF-8" : encoding;
    ByteArrayOutputStream out = new ByteArrayOutputStream(text.length());
    int plain = 0;
    for (int i = 0; i <= text.length(); i++)
    {
      char c = (i < text.length()) ? text.charAt(i) : 0;
      boolean escape = c == '%' && _isHex(text, i + 1) && _isHex(text, i + 2);
      if (i < text.length() && !escape && c != '+')
        continue;
      // the characters before this escape, in the encoding
      byte[] b = text.substring(plain, i).getBytes(charset);
      out.write(b, 0, b.length);
      if (escape)
      {
        out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
        i += 2;
      }
      else if (c == '+')
        out.write(' ');
      plain = i + 1;
    }
    return out.toString(charset);
  }

  private static boolean _isHex(String text, int i)
  {
    return i < text.length() && Character.digit(text.charAt(i), 16) >= 0;
  }

  private static final char[] _HEX = "0123456789ABCDEF".toCharArray();

  private EncoderUtils()
  {
  }
}
