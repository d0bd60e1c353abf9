/*
 * Wraps the input text sent along with a remote command and prints it as a RemoteOperationInput
 * element.
 */
package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class RemoteOperationInput
  implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "RemoteOperationInput";

  private String m_text = null;

  public RemoteOperationInput()
  {
  }

  public RemoteOperationInput( String text
                      )
  {
    m_text = text;
  }

  public void init( Attributes atts )
    throws SAXException
  {
    m_text = "";
  }

  public String getText() { return m_text; }

  public void setText( String text ) { m_text = text; }

  public void printXml( XmlPrintWriter pw )
  {
    // Unless the writer reports that encryption is off, only the text's character count is
    // written, e.g. "abc" prints as (3 bytes suppressed); null text is passed through unchanged.
    boolean obscureContents = ! pw.shouldNotEncrypt();
    // startTag: the text follows the tag on its line, so it reaches the command as given.
    pw.startTag(TAGNAME);
    if (obscureContents && m_text != null) {
    	pw.printPCData("("+m_text.length()+" bytes suppressed)");
    } else {
        pw.printPCData(m_text);
    }
    pw.endTag(TAGNAME);
  }
}
