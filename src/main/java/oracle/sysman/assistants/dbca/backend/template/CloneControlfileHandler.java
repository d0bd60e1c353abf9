package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler that handles Clone Controlfile attributes.
 */
public class CloneControlfileHandler extends ElementHandler
{	
  /**Controlfiles tag*/
  public static final String CONTROLFILES = "Controlfiles";

  /**Controlfile name tag*/
  public static final String FILE_NAME = "Name";

  /**Tag List to hold tags for controlfiles*/
  private Vector      tagList             = new Vector();

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer elemValue          = new StringBuffer();

  /**Vector to hold controlfile names */
  private Vector m_controlfiles, m_newControlfiles;

  /**
   *Constructs the controlfile handler
   * @param cloneAttr Clone Attributes
   */
  public CloneControlfileHandler(CloneAttributes cloneAttr)
  {
    // The same handler serves both writing and parsing: the source names feed the output tags,
    // while parsed names collect separately in m_newControlfiles.
    m_controlfiles = cloneAttr.m_controlfiles;
    m_newControlfiles = new Vector();

    // A null list from the clone attributes yields an empty Controlfiles element rather than a
    // failure.
    if (m_controlfiles != null){
      for (int i=0; i<m_controlfiles.size();i++){
        tagList.addElement(new Tag(FILE_NAME, (String)m_controlfiles.elementAt(i)));
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(CONTROLFILES);

    createElements(doc, root, tagList);
    parent.appendChild(root);
  }


  /********************** ElementHandler interfaces ************************
   *
   *************************************************************************/
  /**
   * Start an element event
   * @see ElementHandler#startElement
   */
  public void startElement(String name, Attributes atts)
  {
    // Text is buffered per element, so clearing here keeps whitespace between tags out of a file
    // name.
    elemValue.setLength(0);
  }


  /**
   * End an element event
   * @see ElementHandler#endElement
   */
  public void endElement(String name)
  {

    // Every Name end tag adds one entry, so duplicate names in the template are kept as
    // duplicates, in document order.
    if (name.equalsIgnoreCase(FILE_NAME))
      m_newControlfiles.addElement(elemValue.toString());

    elemValue.setLength(0);
  }

  /**
   * Receive element events
   * @see ElementHandler#characters
   */
  public void characters(char cbuf[], int start, int len)
  {
    // SAX may split one text run across several calls, so chunks are appended rather than
    // assigned.
    elemValue.append(new String(cbuf, start, len));
  }


  /**
   * Get parsed attribues
   * @return		parsed attributes for clone controlfiles
   */
  public Object	getAttributes()
  {
    return m_newControlfiles;
  }

}
