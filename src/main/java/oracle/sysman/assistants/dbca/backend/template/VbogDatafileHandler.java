/*
 * Converts datafile settings between a VbogDatafileAttributes object and a DatafileAttributes
 * template element. The two-argument constructor turns the fields into an ordered Tag list, and
 * createElement writes them under an element whose id attribute is the object name. Reading works
 * through callbacks: startElement creates the attributes object and records unit attributes,
 * characters collects text, and endElement parses that text into the matching field. getAttributes
 * then returns the result.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogDatafileHandler extends ElementHandler
{
  // Constants
  public static final String VBOG_DATAFILE_ATTRIBUTES = "DatafileAttributes";
  public static final String TABLESPACE = "tablespace";
  public static final String BTEMP      = "temporary";
  public static final String BONLINE    = "online";
  public static final String STATUS     = "status";
  public static final String SIZE       = "size";
  public static final String BREUSE     = "reuse";

  public static final String BAUTOEXTEND= "autoExtend";
  public static final String INCREMENT  = "increment";
  public static final String MAXSIZE    = "maxSize";

  private VbogDatafileAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  /**
   *  Default constructor
   */
  public VbogDatafileHandler()
  {
    super();
  }

  /**
   *  Constructor
   *
   * @param attributes The attributes
   * @param objectName name of the object
   */
  public VbogDatafileHandler(VbogDatafileAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    // Null attributes leave the tag list empty, so createElement writes only the id attribute.
    // Tags are written in the order they are added here. The size scaling below uses integer
    // division and truncates, so 3000 in unit 2 becomes 2 in unit 4.
    if (attributes != null)
    {
      tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
      tagList.addElement(new Tag(BTEMP, attributes.bTemp));
      tagList.addElement(new Tag(BONLINE, attributes.bOnline));
      tagList.addElement(new Tag(STATUS, attributes.status));

      // size is always written in unit 4; unit 2 values are scaled down by 1024
      tagList.addElement(new Tag(SIZE, attributes.sizeUnit == 2
                         ? attributes.size/1024 : attributes.size, (short) 4));
      tagList.addElement(new Tag(BREUSE, attributes.bReuse));

      tagList.addElement(new Tag(BAUTOEXTEND, attributes.bAutoExtend));
      tagList.addElement(new Tag(INCREMENT,attributes.increment, attributes.incrementUnit));
      tagList.addElement(new Tag(MAXSIZE, attributes.maxSize, attributes.maxSizeUnit));
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_DATAFILE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    // Each child must come after the DatafileAttributes start tag, which creates m_newAttributes.
    // The size, increment and maxSize children read their unit from their first attribute through
    // Tag.getInternalUnit.
    if (name.equalsIgnoreCase(VBOG_DATAFILE_ATTRIBUTES))
    {
      m_newAttributes = new VbogDatafileAttributes();
      // The first attribute, which createElement writes as id, becomes the name; this relies on id
      // being listed first.
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(SIZE))
      m_newAttributes.sizeUnit = Tag.getInternalUnit(atts.getValue(0));
    else if(name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.incrementUnit = Tag.getInternalUnit(atts.getValue(0));
    else if(name.equalsIgnoreCase(MAXSIZE))
      m_newAttributes.maxSizeUnit = Tag.getInternalUnit(atts.getValue(0));

    // Clearing here means a value holds only the text since its own start tag; endElement does not
    // clear it.
    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    // Boolean fields become true only for the text "true" in any case, and any other text gives
    // false. Numeric fields use Integer.valueOf, which throws NumberFormatException on whitespace
    // or non-digits. Tag names not listed here, including the root, change nothing.
    if (name.equalsIgnoreCase(TABLESPACE))
      m_newAttributes.tablespace = elemValue.toString();
    else if(name.equalsIgnoreCase(BTEMP))
      m_newAttributes.bTemp = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if(name.equalsIgnoreCase(BONLINE))
      m_newAttributes.bOnline = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if(name.equalsIgnoreCase(SIZE))
      m_newAttributes.size = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(STATUS))
      m_newAttributes.status = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(BREUSE))
      m_newAttributes.bReuse = Boolean.valueOf(elemValue.toString()).booleanValue();

    else if(name.equalsIgnoreCase(BAUTOEXTEND))
      m_newAttributes.bAutoExtend = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if(name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.increment = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(MAXSIZE))
      m_newAttributes.maxSize = Integer.valueOf(elemValue.toString()).intValue();
  }

  public void characters (char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }

  public Object getAttributes()
  {
    return (m_newAttributes);
  }

}
