package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This file is an XML HANDLER class for the datafile entry in the XML.
 */
public class VbogTablespaceDatafileHandler 
  extends VbogDatafileHandler
{
  public static final String VBOG_TABLESPACEDATAFILE_ATTRIBUTES = "TablespaceDatafileAttributes";

  public static final String ID = "id";

  public static final String BCREATING = "creating";

  private VbogTablespaceDatafileAttributes m_newAttributes;

  private Vector tagList = new Vector();

  private StringBuffer elemValue = new StringBuffer();

  private String m_objectName;

  /**
   * Parsing constructor: the attributes object is created up front because startElement fills it
   * without checking for null.
   */
  public VbogTablespaceDatafileHandler()
  {
    m_newAttributes = new VbogTablespaceDatafileAttributes();
  }

  /**
   * Only the id is serialized; the datafile name goes in as the id attribute of the root element,
   * taken from objectName rather than from attributes.
   */
  public VbogTablespaceDatafileHandler(VbogTablespaceDatafileAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    if (attributes != null)
    {
      tagList.addElement(new Tag(ID, attributes.id));
    }
  }

  /**
   * Creates the XML contents for this datafile under the given parent.
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {

    // create the root node for this type of object
    XMLElement root = (XMLElement) doc.createElement(VBOG_TABLESPACEDATAFILE_ATTRIBUTES);

    // put the name as the id attribute of the root node
    createAttr(doc, root, ID, m_objectName);

    // create the contents for the root node
    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {

    if (name.equalsIgnoreCase(VBOG_TABLESPACEDATAFILE_ATTRIBUTES))
    {
      // Only the first attribute is read, which is taken to be the id attribute written by
      // createElement; a root element without attributes makes getValue(0) return null.
      m_newAttributes.name = atts.getValue(0);
    }

    /**
     * reset the StringBuffer
     */
    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    if (name.equalsIgnoreCase(ID))
    {
      // Integer.valueOf throws NumberFormatException on empty or non-numeric text, so an empty id
      // element aborts the parse.
      m_newAttributes.id = Integer.valueOf(elemValue.toString());
    }
  }

  public void characters(char[] cbuf, int start, int len)
  { /**
     * append data to the element's value
     */
    elemValue.append(new String(cbuf, start, len));
  }

  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
