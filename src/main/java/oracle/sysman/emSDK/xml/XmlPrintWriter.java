/*
 * Writes XML text to a stream or writer. Tag and attribute helpers emit markup, attribute text
 * passes through encodeChars, and element text passes through getPCData. The printXml overloads
 * pass this writer to each XmlPrintable so each object prints itself. Indent depth is state shared
 * by every call on one instance, so indentIn and indentOut must be paired around nested output.
 * The static getXmlStr helpers render into an in-memory buffer and return it decoded as UTF-8.
 */
package oracle.sysman.emSDK.xml;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Category;

public class XmlPrintWriter extends PrintWriter
{
  private static final Category m_log = Category.getInstance("emSDK.xml");
  /**
   * Current nesting depth; printIndent writes one tab per level and writes none when the depth is
   * zero or negative.
   */
  private int    m_indent      = 0;
  /**
   * Only stored and reported through shouldNotEncrypt, so printable objects handed this writer can
   * read it; nothing in this class acts on it.
   */
  private boolean m_dontEncrypt = false;

  private static final String CDATA_START = "<![CDATA[";
  private static final String CDATA_END   = "]]>";
  private static final String CDATA_END_REPLACEMENT = "]]&gt;";

  public XmlPrintWriter(OutputStream out) {
    super(getOST(out));
  }

  public XmlPrintWriter(OutputStream out, boolean autoFlush) {
    super(getOST(out), autoFlush);
  }

  /**
   * If the UTF-8 writer cannot be made, a warning is logged and the platform default encoding is
   * used, so the output encoding then differs.
   */
  private static OutputStreamWriter getOST(OutputStream os) {
    OutputStreamWriter ost = null;

    try {
      ost = new OutputStreamWriter(os, "UTF8");
    } catch (UnsupportedEncodingException uee) {
      m_log.warn("Could not create a output stream with UTF8 encoding");
      ost = new OutputStreamWriter(os);
    }

    return ost;
  }

  public XmlPrintWriter(Writer out) {
    super(out);
  }

  public XmlPrintWriter(Writer out, boolean autoFlush) {
    super(out, autoFlush);
  }

  public void indentIn() {
    ++m_indent;
  }

  public void indentOut() {
    --m_indent;
  }

  public void setDontEncrypt(boolean dontEncrypt) {
    m_dontEncrypt = dontEncrypt;
  }

  public boolean shouldNotEncrypt() { return m_dontEncrypt; }

  public void printIndent() {
    for (int i = 0; i < m_indent; ++i) {
      print('\t');
    }
  }

  //attr="val"
  private void printAttribute(String name, String value) {
    print(' ');
    print(name);
    print("=\"");
    print(value);
    print('"');
  }

  /**
   * Null or empty values write nothing, so the attribute is left out rather than written as
   * name="".
   */
  public void printAttr(String name, String value) {
    if (value == null || value.length() == 0) {
      return;
    }

    value = encodeChars(value);

    printAttribute(name, value);
  }

  /**
   * With printIfEmpty true, an empty string is written as name=""; null is still left out.
   */
  public void printAttr(String name, String value, boolean printIfEmpty) {
    if (value == null || (!printIfEmpty && value.length() == 0)) {
      return;
    }

    value = encodeChars(value);

    printAttribute(name, value);
  }

  public void printAttr(String name, long value) {

    printAttribute(name, String.valueOf(value));
  }

  public void printAttr(String name, int value) {
    printAttribute(name, String.valueOf(value));
  }

  public void printAttr(String name, boolean value) {
    printAttribute(name, value ? "TRUE" : "FALSE");
  }

  /**
   * The attribute is written only when it differs from defVal, e.g. (name, false, false) writes
   * nothing while (name, true, false) writes name="TRUE".
   */
  public void printAttr(String name, boolean value, boolean defVal) {
    if (value != defVal) {
      printAttribute(name, (value ? "TRUE" : "FALSE"));
    }
  }

  public void printPCData(String value) {
    value = getPCData(value);

    if (value != null) {
      print(value);
    }
  }

  /**
   * The raw text is cut to len characters before any CDATA wrapping, so the printed text may be
   * longer than len.
   */
  public void printPCData(String value, int len) {
    printPCData( substring(value, len));
  }

  public void printTagValue(String tag, String value, int len) {
    printTagValue(tag, substring(value, len));
  }

  /**
   * startTag stays on the line and endTag ends it, so the element takes one indented line; null or
   * empty text gives <tag></tag>.
   */
  public void printTagValue(String tag, String value) {
    printIndent();
    startTag(tag);
    printPCData(value);
    endTag(tag);
  }

  public void printTagValue(String tag, int value) {
    printIndent();
    startTag(tag);
    print(value);
    endTag(tag);
  }

  public static String substring(String value, int size) {
    if (value != null && value.length() > size) {
      return value.substring(0, size);
    }

    return value;
  }

  /**
   * Drops everything from the first NUL character on, e.g. "ab\0cd" becomes "ab".
   */
  private static String checkCharRange(String value) {
    int index = value.indexOf((char)0);

    if (index == -1) {
      return value;
    }

    return value.substring(0, index);
  }

  public static String getPCData(String value) {
    if (value == null || value.length() == 0) {
      return null;
    }

    value = checkCharRange(value);

    // Without '<' or '&' the text is returned as is; otherwise the whole value is wrapped in
    // CDATA, e.g. "a<b" becomes "<![CDATA[a<b]]>".
    if (value.indexOf('<') == -1 && value.indexOf('&') == -1) //&lt;, &amp;
    {
      return value;
    }

    int lastIndex = 0;
    int currentIndex = 0;
    StringBuffer result = new StringBuffer(XmlPrintWriter.CDATA_START);

    // A literal "]]>" would end the section early, so each one closes the section, adds "]]&gt;"
    // as text and reopens it. Example: "a]]>b" gives "<![CDATA[a]]>]]&gt;<![CDATA[b]]>".
    while ((currentIndex = value.indexOf(XmlPrintWriter.CDATA_END, lastIndex)) != -1) {
      result.append(value.substring(lastIndex, currentIndex));
      result.append(XmlPrintWriter.CDATA_END);
      result.append(XmlPrintWriter.CDATA_END_REPLACEMENT);
      result.append(XmlPrintWriter.CDATA_START);
      lastIndex = currentIndex + XmlPrintWriter.CDATA_END.length();
    }

    result.append(value.substring(lastIndex, value.length()));
    result.append(XmlPrintWriter.CDATA_END);

    return result.toString();
  }

  /**
   * Escapes &, <, ' and " for a double-quoted attribute; other characters, '>' among them, are
   * copied. The buffer is made only at the first character that needs an escape, seeded with the
   * text before it, so a string that needs none is returned as the same instance. Example: x"y
   * gives x&quot;y.
   */
  public static String encodeChars(String value) {
    if ((value == null) || (value.length() == 0)) {
      return value;
    }

    StringBuffer sbuf = null;

    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);

      String escape = null;

      switch (c) {
      case '&':  escape = "&amp;"; break;
      case '<':  escape = "&lt;"; break;
      case '\'': escape = "&#39;"; break;
      case '"':  escape = "&quot;"; break;
      }

      if ((escape != null) && (sbuf == null)) {
        sbuf = new StringBuffer(value.substring(0, i));
      }

      if (sbuf != null) {
        if (escape != null) {
          sbuf.append(escape);
        } else {
          sbuf.append(c);
        }
      }
    }

    return (sbuf != null) ? sbuf.toString() : value;
  }


  /**
   * Unlike startTag, ends the line after the tag, so child elements start on their own lines.
   */
  public void beginTag(String tag) {
    print('<');
    print(tag);
    println('>');
  }

  public void endTag(String tag) {
    print("</");
    print(tag);
    println('>');
  }

  public void startTag(String tag) {
    print('<');
    print(tag);
    print('>');
  }

  public void printXml(XmlPrintable [] array) {
    if (array == null) {
      return;
    }

    for (int i = 0; i < array.length; ++i) {
      printXml(array[i]);
    }
  }

  public void printXml(Vector vector) {
    if (vector == null) {
      return;
    }

    printXml(vector.elements());
  }

  /**
   * Each element is cast to XmlPrintable, so an element of any other type throws
   * ClassCastException; null elements are skipped.
   */
  public void printXml(Enumeration enumeration) {
    if (enumeration == null) {
      return;
    }

    while (enumeration.hasMoreElements()) {
      XmlPrintable obj = (XmlPrintable) enumeration.nextElement();
      printXml(obj);
    }
  }

  public void printXml(XmlPrintable obj) {
    if (obj != null)
      obj.printXml(this);
  }

  public static String getXmlStr(XmlPrintable obj) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The writer is flushed so output reaches the byte buffer before it is decoded.
    XmlPrintWriter pw = new XmlPrintWriter(baos, true);
    pw.printXml(obj);
    pw.flush();
    try {
      return baos.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      return baos.toString();
    }
  }

  /**
   * Works like the single-object version but renders every element in turn into one string.
   */
  public static String getXmlStr(Enumeration enumeration) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    XmlPrintWriter pw = new XmlPrintWriter(baos, true);
    pw.printXml(enumeration);
    pw.flush();
    try {
      return baos.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      return baos.toString();
    }
  }
}
