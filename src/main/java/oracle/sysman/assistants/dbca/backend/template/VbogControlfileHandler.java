/*
 * Converts control file settings between a VbogControlfileAttributes object and a
 * ControlfileAttributes template element. For writing, the two-argument constructor turns the five
 * limit values into Tags, and createElement emits an id attribute, those Tags and one child per
 * named image. For reading, the parser feeds startElement, characters and endElement in document
 * order. These calls build a fresh attributes object in m_newAttributes, which getAttributes
 * returns once parsing is done.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogControlfileHandler extends ElementHandler
{
  // Constants
  public static final String VBOG_CONTROLFILE_ATTRIBUTES = "ControlfileAttributes";
  public static final String VBOG_CONTROLFILE_IMAGE = "image";
  public static final String MAX_DATAFILES = "maxDatafiles";
  public static final String MAX_LOGFILES = "maxLogfiles";
  public static final String MAX_LOGMEMBERS = "maxLogMembers";
  public static final String MAX_LOGHISTORY = "maxLogHistory";
  public static final String MAX_INSTANCES = "maxInstances";

  /**
   * Source for the image output; createElement needs it non-null, so only the two-argument
   * constructor with real attributes supports writing.
   */
  private VbogControlfileAttributes m_attributes;
  private VbogControlfileAttributes m_newAttributes ;
  private Vector tagList = new Vector();
  /**
   * Text of the current element; startElement clears it so that each limit value holds only its
   * own characters.
   */
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;


  /**
   *  Default constructor
   */
  public VbogControlfileHandler()
  {
    super();
  }

  /**
   *  Constructor
   *
   * @param attributes the attributes
   * @param objectName the name of the object
   */
  public VbogControlfileHandler(VbogControlfileAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    m_attributes = attributes;
    if (attributes != null)
    {
      tagList.addElement(new Tag(MAX_DATAFILES, attributes.maxDatafiles));
      tagList.addElement(new Tag(MAX_LOGFILES, attributes.maxLogfiles));
      tagList.addElement(new Tag(MAX_LOGMEMBERS, attributes.maxLogMembers));
      tagList.addElement(new Tag(MAX_LOGHISTORY, attributes.maxLogHistory));
      tagList.addElement(new Tag(MAX_INSTANCES, attributes.maxInstances));
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_CONTROLFILE_ATTRIBUTES);
    createAttr(doc, root,"id",m_objectName);
    createElements(doc, root, tagList);

    // Images with a null or empty name are left out, so three images of which one has the name ""
    // yield two image children.
    for(int i = 0; i < m_attributes.images.size(); i++)
    {
      VbogControlfileImage image = m_attributes.images.imageAtIndex(i);

      if(image.name != null && !image.name.equals(""))
      {
        DBCAVbogControlfileImage dbCtrlfileImage = new DBCAVbogControlfileImage(image);
        dbCtrlfileImage.createElement(doc, root);
      }
    }
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(VBOG_CONTROLFILE_ATTRIBUTES))
    {
      m_newAttributes = new VbogControlfileAttributes();
      // The name is fixed from StorageAttributes rather than taken from the id attribute that
      // createElement writes.
      m_newAttributes.name = StorageAttributes.CONTROL_FILE_NAME;
    }
    else if(name.equalsIgnoreCase(VBOG_CONTROLFILE_IMAGE))
    {
      // An image element must follow the ControlfileAttributes start tag, because the image is
      // added to m_newAttributes. Attribute names are matched ignoring case, other attributes are
      // ignored, and every image read back gets an empty status.
      VbogControlfileImage image = new VbogControlfileImage();
      for(int i=0; i<atts.getLength(); i++)
      {
        if(atts.getQName(i).equalsIgnoreCase("name"))
          image.name = atts.getValue(i);
        else if(atts.getQName(i).equalsIgnoreCase("filepath"))
          image.filepath = atts.getValue(i);
      }
      image.status = "";
      m_newAttributes.images.addImage(image);
    }

    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    // Each limit is parsed with Short.valueOf, which throws NumberFormatException for text with
    // surrounding whitespace or outside -32768..32767, such as "40000".
    if (name.equalsIgnoreCase(MAX_DATAFILES))
      m_newAttributes.maxDatafiles = Short.valueOf(elemValue.toString()).shortValue();
    else if (name.equalsIgnoreCase(MAX_LOGFILES))
      m_newAttributes.maxLogfiles = Short.valueOf(elemValue.toString()).shortValue();
    else if (name.equalsIgnoreCase(MAX_LOGMEMBERS))
      m_newAttributes.maxLogMembers = Short.valueOf(elemValue.toString()).shortValue();
    else if (name.equalsIgnoreCase(MAX_LOGHISTORY))
      m_newAttributes.maxLogHistory = Short.valueOf(elemValue.toString()).shortValue();
    else if (name.equalsIgnoreCase(MAX_INSTANCES))
      m_newAttributes.maxInstances = Short.valueOf(elemValue.toString()).shortValue();

    elemValue.setLength(0);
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
