/*
 * Converts strings to and from a UTF-8 percent-encoded form, builds URLs tied to HTTPClient
 * protocol handlers, and assembles page addresses with query strings. encode keeps ASCII letters,
 * digits, '.' and '/' as they are, prefixes '$' and '=' with '$', and turns every other char into
 * uppercase %XX bytes. decode gathers runs of %XX into bytes and reads them back as UTF-8.
 * getDestination calls encode on each query value. All members are static, and the pass-through
 * bitset is built once in the static block.
 */
package oracle.sysman.util.jdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.BitSet;
import java.util.Iterator;
import java.util.Map;

public class URLUtil
{
   /**
    * Each non-plain char is written alone through the UTF-8 writer, so buf holds just that char's
    * bytes; for example 'é' gives bytes C3 A9 and then "%C3%A9", and a space gives "%20".
    */
   public static String encode(String sString)
   {
      if (sString == null)
         return null;

      final int MAX_BYTES_PER_CHAR = 10;
      StringBuffer out;
      out = new StringBuffer(sString.length());
      ByteArrayOutputStream buf;
      buf = new ByteArrayOutputStream(MAX_BYTES_PER_CHAR);
      OutputStreamWriter writer = null;

      try
      {
         writer = new OutputStreamWriter(buf, "UTF-8");
         for (int i = 0; i < sString.length(); i++)
         {
            int c = (int) sString.charAt(i);
            // Codes of 256 and above are outside the set, so BitSet.get returns false for them.
            if (_DONT_ENCODE_SET.get(c))
            {
               out.append((char) c);
            }
            else if ((char) c == '$' || (char) c == '=')
            {
               // escape $ and = chars
               out.append('$');
               out.append((char) c);
            }
            else
            {
               //convert to external encoding before hex conversion
               try
               {
                  writer.write(c);
                  writer.flush();
               }
               catch (IOException e)
               {
                  // If a char cannot be written it is dropped, and buf is cleared so its partial
                  // bytes do not mix with the next char's bytes.
                  buf.reset();
                  continue;
               }

               byte[] ba = buf.toByteArray();
               for (int j = 0; j < ba.length; j++)
               {

                  out.append('%');
                  // The mask is needed because bytes are signed; for (byte)0xC3 the shift alone
                  // gives a negative value, while & 0xF gives 12, which becomes 'c' and then 'C'.
                  char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);

                  // converting to uppercase b/c
                  // java.net.URLEncoder uses uppercase
                  // letters and we want to be equivalient
                  if (Character.isLetter(ch))
                     ch -= _CASE_DIFF;

                  out.append(ch);

                  ch = Character.forDigit(ba[j] & 0xF, 16);
                  if (Character.isLetter(ch))
                     ch -= _CASE_DIFF;

                  out.append(ch);
               }

               // Clearing buf after each char keeps the next toByteArray limited to the next
               // char's bytes.
               buf.reset();
            }
         }
      }
      catch (IOException e)
      {
            // do nothing because not possible
      }

      return out.toString();
  }

   /**
    * Consecutive %XX bytes are decoded together when a plain char appears or the input ends, so
    * multi-byte sequences such as %C3%A9 become one 'é'; a '%' without two hex digits after it is
    * kept as a literal. ba can hold as many bytes as the input has chars, and since each byte
    * takes three chars it never fills up.
    */
   public static final String decode(String sString)
   {
      if (sString == null)
         return null;

      StringBuffer sb = new StringBuffer();
      byte[] ba = new byte[sString.length()];
      int idx = 0;
      for (int i = 0; i < sString.length(); i++)
      {
         char c = sString.charAt(i);
         switch(c)
         {
            case '%':
               try
               {
                  ba[idx] = (byte)Integer.parseInt(
                              sString.substring(i+1, i+3), 16);
                  idx++;
                  // Skips both hex digits, and the loop's i++ then moves past them.
                  i+=2;
               }
               catch (NumberFormatException e)
               {
                  // ignore because these are normal chars
                  sb.append(c);
               }
               catch (IndexOutOfBoundsException e)
               {
                  // ignore because these are normal chars
                  sb.append(c);
               }
               break;
            default:
               try
               {
                  if (idx != 0)
                  {
                     sb.append(new String(ba, 0, idx, "UTF-8"));
                     idx=0;
                  }
                  sb.append(c);
               }
               catch (IOException e)
               {
                  // do nothing because not possible
               }
               break;
         }
      }

      // Decodes the bytes that are still pending when the input ends in %XX.
      try
      {
         if (idx != 0)
         {
            sb.append(new String(ba, 0, idx, "UTF-8"));
            idx=0;
         }
      }
      catch (IOException e)
      {
         //do nothing
      }

      String result = sb.toString();
      return result;
   }

   /**
    * The scheme prefix check is case-sensitive, so "HTTP:" is rejected; a null url throws
    * NullPointerException.
    */
   public static URL getURL(String url) throws java.net.MalformedURLException,
                                               HTTPClient.ProtocolNotSuppException
   {
      URL retURL = null;
      // Since we are supporting http and https, we do this check.
      if ( url.startsWith("http:") )
         retURL = new URL(null, url, new HTTPClient.http.Handler());
      else if (url.startsWith("https:"))
        retURL = new URL(null, url, new HTTPClient.https.Handler());
      else
         throw new java.net.MalformedURLException("Unsupported protocol in \""+url+"\"");

      return retURL;
   }

   /**
    * protocol must be exactly "http" or "https".
    */
   public static URL getURL(String protocol, String host, int port, String path) throws java.net.MalformedURLException,
                                                                                       HTTPClient.ProtocolNotSuppException
   {
      URL retURL = null;

      // Only http and https are supported.
      if ( protocol.equals("http") )
         retURL = new URL(protocol, host, port, path, new HTTPClient.http.Handler() );
      else if ( protocol.equals("https") )
         retURL = new URL(protocol, host, port, path, new HTTPClient.https.Handler() );
      else
         throw new java.net.MalformedURLException("Unsupported protocol : \""+protocol+"\"");

      return retURL;
   }
   
   
   private URLUtil() {}


   /**
    * Holds the char codes that encode copies unchanged.
    */
   private static final BitSet _DONT_ENCODE_SET;
   static
   {
      _DONT_ENCODE_SET = new BitSet(256);

      // a-z
      for (int i=97; i<=122; ++i) _DONT_ENCODE_SET.set(i);
      // A-Z
      for (int i=65; i<=90; ++i) _DONT_ENCODE_SET.set(i);
      // 0-9
      for (int i=48; i<=57; ++i) _DONT_ENCODE_SET.set(i);
      // '.', '/'
      _DONT_ENCODE_SET.set(46);
      _DONT_ENCODE_SET.set(47);
   }

   /**
    * Equals 32, so subtracting it turns 'a'–'f' into 'A'–'F'.
    */
   private static final int _CASE_DIFF = (int)'a' - (int)'A';

   /**
    * For example, page "p" with {a="x y"} gives "p?a=x%20y". Keys are not encoded, and the pairs
    * follow the map's iteration order. A null value appends "null", because encode returns null
    * and StringBuffer.append writes "null".
    */
   public static String getDestination(String sPageName, Map pageProperties)
   {
      StringBuffer dest = new StringBuffer(100);
      if (sPageName != null)
         dest.append(sPageName);

      if (pageProperties == null || pageProperties.isEmpty())
         return dest.toString();

      dest.append('?');
      Iterator iter = pageProperties.keySet().iterator();
      // The first pair is written before the loop so that '&' appears only between pairs.
      String key = (String)iter.next();
      dest.append(key);
      dest.append('=');
      String val = (String)pageProperties.get(key);
      dest.append(URLUtil.encode(val));

      while (iter.hasNext())
      {
         dest.append('&');
         key = (String)iter.next();
         dest.append(key);
         dest.append('=');
         val = (String)pageProperties.get(key);
         dest.append(URLUtil.encode(val));
      }
      return dest.toString();
   }

}
