package oracle.sysman.emSDK.emd.comm;

import java.io.UnsupportedEncodingException;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RemoteOperationResult implements
                      XmlPrintable, XmlParseable
{
  public static final String  TAGNAME = "RemoteOperationResult";

  protected static final String ATTR_OUTPUT = "OUTPUT";
  protected static final String ATTR_EXITVAL = "EXITVAL";

  private String m_output = null;
  private int    m_exitval = 0;

  public RemoteOperationResult()
  {
  }

  public RemoteOperationResult( String output, int exitval )
  {
    m_output = output;
    m_exitval = exitval;
  }

  /**
   * The output starts empty for parsed character data. A missing EXITVAL attribute makes parseInt
   * throw NumberFormatException, so it is reported as a SAXException too.
   */
  public void init(Attributes atts)
    throws SAXException
  {

    m_output = "";
    try {
      m_exitval = Integer.parseInt( atts.getValue( ATTR_EXITVAL ) );
    }
    catch (NumberFormatException e) {
      throw new SAXException( "Invalid value for exit value " + " : "
                              + atts.getValue( ATTR_EXITVAL ) + " in " + TAGNAME);
    }
  }

  public String getOutput() { return m_output; }

  public void setOutput( String output ) { m_output = output; }

  /**
   * Takes a hex dump of the output bytes and stores the decoded UTF-8 text.
   */
  public void setRawOutput(String rawOutput) throws UnsupportedEncodingException {
    m_output = convertOutput(rawOutput);
  }

  public int getExitVal() { return m_exitval; }

  public void setExitVal( int exitval ) { m_exitval = exitval; }

  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print( TAGNAME );
    pw.printAttr( ATTR_EXITVAL, m_exitval );
    pw.print(">");

    // The output goes as the hex dump of its UTF-8 bytes, the form setRawOutput reads back.
    pw.printPCData( hexOutput( m_output ) );

    pw.endTag(TAGNAME);
  }

  private static String hexOutput(String output)
  {
    if (output == null)
      return null;
    StringBuffer hex = new StringBuffer();
    byte[] bytes = output.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    for (int i = 0; i < bytes.length; i++)
    {
      hex.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
      hex.append(Character.forDigit(bytes[i] & 0xf, 16));
    }
    return hex.toString();
  }

  /**
   * Converts the given hexadecimal representation of a character-string
   * back to its original form, decoded as UTF-8.
   *
   * rawOutput  : the character-string as a hex dump, two hex digits per byte.
   */
  private String convertOutput(String rawOutput) throws UnsupportedEncodingException {

    // Decode the hex output.
    String decodedStr;

    char[] encodedStrInChars = rawOutput.toCharArray();
    int encodedLen = encodedStrInChars.length;
    // An odd trailing digit is ignored. A non-hex character gives digit -1, which corrupts that
    // byte instead of raising an error. For example, "4869" decodes to the two bytes 0x48 and
    // 0x69.
    byte[] decodedStrInBytes = new byte[encodedLen/2];

    // Each char, in pairs, represents a byte in hex-format.
    for(int iter=0; (iter+1)<encodedLen; iter+=2) {
      byte high = (byte) Character.digit(encodedStrInChars[iter],16);
      byte low = (byte) Character.digit(encodedStrInChars[iter+1],16);
      decodedStrInBytes [iter/2] = (byte) (((high << 4)|(low)));
    }
    // Convert primitive byte to String format.
    decodedStr = new String(decodedStrInBytes,"UTF8");

    return decodedStr;
  }

}
