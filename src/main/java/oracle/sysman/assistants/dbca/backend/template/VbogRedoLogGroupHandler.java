/*
 * Converts a redo log group between a VbogRedoLogGroupAttributes object and a
 * RedoLogGroupAttributes template element. Writing uses the two-argument constructor's Tag list
 * for reuse, file size and thread. createElement then adds one child per member through
 * DBCAVbogRedoLogMember. Reading builds a new attributes object from startElement, characters and
 * endElement calls, adding each member element as it starts, and getAttributes hands that object
 * back.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogRedoLogGroupHandler extends ElementHandler
{
  // Constants
  public static final String VBOG_REDOLOGGROUP_ATTRIBUTES = "RedoLogGroupAttributes";
  public static final String VBOG_REDOLOG_MEMBER          = "member";
  public static final String BREUSE                       = "reuse";
  public static final String FILESIZE                     = "fileSize";
  public static final String THREAD                       = "Thread";
  public static final String MEMBER_NAME                  = "memberName";

  /**
   * Set only when the constructor receives non-null attributes; createElement reads its members,
   * so writing requires that.
   */
  private VbogRedoLogGroupAttributes m_attributes;
  private VbogRedoLogGroupAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  /**
   *  Default constructor
   */
  public VbogRedoLogGroupHandler()
  {
    super();
  }

  /**
   *  Constructor
   *
   * @param attributes VbogRedoLogGroupAttributes
   * @param objectName name of the object
   */
  public VbogRedoLogGroupHandler(VbogRedoLogGroupAttributes attributes, String objectName)
  {
    m_objectName = objectName;

    // File sizes in unit 4 are multiplied by 1024, so 50 becomes 51200; an int value above 2097151
    // overflows in that product.
    if (attributes != null)
    {
      m_attributes = attributes;
      tagList.addElement(new Tag(BREUSE, attributes.bReuse));
      // file size is always written in unit 2; unit 4 values are scaled up by 1024
      tagList.addElement(new Tag(FILESIZE, attributes.fileSizeUnit == 4 ?
                                           attributes.fileSize*1024 : attributes.fileSize,
                                           (short) 2));
      tagList.addElement(new Tag(THREAD, attributes.threadNum));
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_REDOLOGGROUP_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);
    for(int i = 0; i < m_attributes.members.size(); i++)
    {
      VbogRedoLogMember member = m_attributes.members.memberAtIndex(i);
      DBCAVbogRedoLogMember dbMember = new DBCAVbogRedoLogMember(member);
      dbMember.createElement(doc, root);
    }

    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    // create the redo log attributes
    if (name.equalsIgnoreCase(VBOG_REDOLOGGROUP_ATTRIBUTES))
    {
      m_newAttributes = new VbogRedoLogGroupAttributes();
      // The first attribute, written as id by createElement, becomes the group name.
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(FILESIZE))
      m_newAttributes.fileSizeUnit = Tag.getInternalUnit(atts.getValue(0));
    // create the redo log group members
    else if (name.equalsIgnoreCase(VBOG_REDOLOG_MEMBER))
    {
      VbogRedoLogMember member = new VbogRedoLogMember();
      // Attributes are matched by name ignoring case, so their order does not matter. ordinal is
      // parsed as a short and throws NumberFormatException if it is not numeric.
      for(int i=0; i<atts.getLength(); i++)
      {
        if(atts.getQName(i).equalsIgnoreCase("ordinal"))
          member.ordinal = Short.valueOf(atts.getValue(i)).shortValue();
        else if(atts.getQName(i).equalsIgnoreCase(MEMBER_NAME))
          member.memberName = atts.getValue(i);
        else if(atts.getQName(i).equalsIgnoreCase("filepath"))
          member.filepath = atts.getValue(i);
      }
      // Members loaded from a template are flagged as existing rather than new.
      member.isNew = false;
      m_newAttributes.members.addMember(member);
    }
    // Clearing at each start keeps the text of earlier siblings out of the next value.
    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    // Only the thread value is trimmed before parsing, so whitespace around the fileSize text
    // makes Integer.valueOf throw. reuse becomes true only for the text "true" in any case.
    if (name.equalsIgnoreCase(BREUSE))
      m_newAttributes.bReuse = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if (name.equalsIgnoreCase(FILESIZE))
      m_newAttributes.fileSize = Integer.valueOf(elemValue.toString()).intValue();
    else if (name.equalsIgnoreCase(THREAD))
      m_newAttributes.threadNum = Short.valueOf(elemValue.toString().trim()).shortValue();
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
