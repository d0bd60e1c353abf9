/*
 * Static XML helpers: a well-formedness check, a normalizer for formatted numbers, CDATA wrapping
 * for element text, and factories that build SAX readers on SAXParser. parse joins a factory
 * reader to a file, decodes it as UTF-8 and sends its events to the caller's ContentHandler.
 */
package oracle.sysman.emSDK.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.xml.parser.v2.SAXParser;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.ParserAdapter;

public class XmlUtil
{
  private static final Category m_log = Category.getInstance("emSDK.xml");
  private static final String CDATA_START = "<![CDATA[";
  private static final String CDATA_END   = "]]>";
  public static final String CDATA_END_REPLACEMENT = "]]&gt;";

  /**
   * Any SAXException counts as invalid and gives false, while I/O errors propagate. The file is
   * read in the platform default encoding and the reader is closed either way.
   */
  public static boolean isValidXML(File infile) throws  IOException
  {
    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(infile)));
      SAXParser parser = new SAXParser();
      parser.parse(in);
    }
    catch(SAXException saxe) { return false; }
    finally
    { if (in != null) in.close(); }
    return true;
  }

  //this method is used to parse formatted numbers
  public static String parseNumber(String value) {

    // Returns null for null, empty or non-numeric input; otherwise returns the number without
    // commas or surrounding spaces, e.g. " -1,234.5 " gives "-1234.5".
    if (value == null || value.length() == 0) {
      return null;
    }

    char ch = 0;

    int i;

    for (i = 0; i < value.length(); ++i) {
      ch = value.charAt(i);

      if (ch < '0' || ch > '9') {
        break;
      }
    }

    // The scan stops at the first non-digit, so ch is a digit only when every character is one,
    // and such a string is returned unchanged.
    if (ch >= '0' && ch <= '9') {
      return value;
    }

    char result[] = new char[value.length()];

    int pos = 0;
    int len = 0;

    for (pos = 0;
      pos < value.length() && value.charAt(pos) == ' ';
      ++pos) {
      ;
    }

    // A value of only spaces gives null.
    if (pos >= value.length()) {
      return null;
    }

    //handle sign
    ch = value.charAt(pos);

    if (ch == '+') {
      ++pos;
    } else if (ch == '-') {
      result[len++] = '-';
      ++pos;
    }

    //integer part
    for (; pos < value.length(); ++pos) {
      ch = value.charAt(pos);

      // Commas anywhere in the integer part are dropped without checking their grouping, so
      // "1,2,3" gives "123".
      if (ch == ',') {
      } else if (ch >= '0' && ch <= '9') {
        result[len++] = ch;
      } else {
        break;
      }
    }

    //if there is a fractional part
    if (ch == '.') {
      ++pos;
      result[len++] = '.';

      while (pos < value.length()) {
        ch = value.charAt(pos);

        if (ch < '0' || ch > '9') {
          break;
        }

        result[len++] = ch;
        ++pos;
      }
    }

    // Rejects results that hold no digit: "", "-", "." and "-.".
    if (len == 0) {
      return null;
    } else if (len == 1 && (result[0] == '-' || result[0] == '.')) {
      return null;
    } else if (len == 2 && result[0] == '-' && result[1] == '.') {
      return null;
    }

    //is there is an exponent
    if (pos < value.length() && (ch == 'E' || ch == 'e')) {
      ++pos;
      result[len++] = ch;

      if (pos == value.length()) {
        return null;
      }

      ch = value.charAt(pos);

      if (ch == '-' || ch == '+') {
        result[len++] = ch;
        ++pos;
      }

      while (pos < value.length()) {
        ch = value.charAt(pos++);

        if (ch < '0' || ch > '9') {
          return null;
        }

        result[len++] = ch;
      }
    }

    // Only spaces may follow the number, so "12abc" returns null.
    while (pos < value.length()) {
      ch = value.charAt(pos);

      if (ch != ' ') {
        return null;
      }

      ++pos;
    }

    return new String(result, 0, len);
  }

  /**
   * value must not be null; text from the first NUL character on is removed.
   */
  public static String fix_null(String value) {
    int index = value.indexOf((char)0);

    if (index == -1) {
      return value;
    }

    return value.substring(0, index);
  }

  public static String getCData(String value) {
    if (value == null || value.length() == 0) {
      return null;
    }

    value = fix_null(value);

    // Unlike XmlPrintWriter.getPCData, '>' also triggers wrapping. Each "]]>" inside closes the
    // section, adds "]]&gt;" and reopens it.
    if (value.indexOf('<') == -1 && value.indexOf('&') == -1 && value.indexOf('>') == -1) //&lt;, &amp;,&gt;
    {
      return value;
    }

    int lastIndex = 0;
    int currentIndex = 0;
    StringBuffer result = new StringBuffer(XmlUtil.CDATA_START);

    while ((currentIndex = value.indexOf(XmlUtil.CDATA_END, lastIndex)) != -1) {
      result.append(value.substring(lastIndex, currentIndex));
      result.append(XmlUtil.CDATA_END);
      result.append(XmlUtil.CDATA_END_REPLACEMENT);
      result.append(XmlUtil.CDATA_START);
      lastIndex = currentIndex + XmlUtil.CDATA_END.length();
    }

    result.append(value.substring(lastIndex, value.length()));
    result.append(XmlUtil.CDATA_END);

    return result.toString();
  }

  public static String limitLength(String value, int size) {
    if (value != null && value.length() > size) {
      return value.substring(0, size);
    }

    return value;
  }

  /**
   * Truncation applies to the raw text, so the wrapped result can be longer than len.
   */
  public static String getCData(String value, int len) {
    value = limitLength(value, len);
    return XmlUtil.getCData(value);
  }

  public static XMLReader createrXMLReader() {
  
    // ParserAdapter exposes the parser through the SAX1 Parser interface as an XMLReader; unlike
    // createXMLReader, this sets no base URL.
    XMLReader rdr = new ParserAdapter(new SAXParser());
    return rdr;
  }

  public static XMLReader createXMLReader(File xmlFile) {
    SAXParser parser = new SAXParser();

    try {
      // The base URL lets relative references such as an external DTD resolve against the file's
      // location; if it cannot be built, the reader is returned without one.
      parser.setBaseURL(new URL("file://"+xmlFile.getAbsolutePath()));
    } catch (MalformedURLException e) {
      m_log.warn("Unable to set base URL for " + xmlFile + " because " + e.getMessage());
    }

    return parser;
  }

  public static XMLReader createValidatingXMLReader(File xmlFile)
    throws SAXException {
    XMLReader rdr = XmlUtil.createXMLReader(xmlFile);

    try {
      // Turns on DTD validation with the standard SAX feature; if the parser refuses it, the error
      // is logged and rethrown.
      rdr.setFeature("http://xml.org/sax/features/validation", true);
    } catch (SAXException e) {
      m_log.error("Unable to activate DTD validation for " + xmlFile + " because " + e.getMessage());
      throw e;
    }

    return rdr;
  }

  public static void parse(File xmlFile, ContentHandler handler)
    throws SAXException, IOException {
    FileInputStream istream = null;
    try {
      XMLReader reader = XmlUtil.createXMLReader(xmlFile);
      istream = new FileInputStream(xmlFile);
      reader.setContentHandler(handler);
      // The bytes are decoded as UTF-8 here regardless of any encoding the file declares.
      reader.parse(new InputSource(new InputStreamReader(istream, "UTF8")));
    }
    catch (SAXParseException se) {
      // The error position is folded into the message of a plain SAXException; other SAXExceptions
      // and IOExceptions pass through unchanged.
      throw new SAXException(" Line = " + se.getLineNumber() +", col = " +se.getColumnNumber()+", Message = "+se.getMessage());
    }
    finally {
      if (istream != null) {
        try{
          // A close failure is swallowed so it does not replace an exception thrown by parsing.
          istream.close();
        }
        catch (IOException e) {}
      }
    }
  }
}
