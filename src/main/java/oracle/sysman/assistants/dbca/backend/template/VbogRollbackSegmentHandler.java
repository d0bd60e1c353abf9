/*
 * Converts rollback segment settings between a VbogRollbackSegmentAttributes object and a
 * RollbackSegmentAttributes template element. Either constructor fills an ordered Tag list, which
 * createElement writes under an element carrying the segment name as id. When the host is OPS, the
 * Host-aware constructor first adds an instance tag, found by searching the rollback_segments init
 * parameters for the segment. Reading goes through startElement, characters and endElement, which
 * fill a new attributes object that getAttributes returns.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogRollbackSegmentHandler extends ElementHandler
{
  // Constants
  public static final String VBOG_ROLLBACKSEGMENT_ATTRIBUTES = "RollbackSegmentAttributes";
  public static final String PUBLICOWNED = "publicOwned";
  public static final String TABLESPACE = "tablespace";
  public static final String OFFLINE = "offLine";
  public static final String STATUS = "status";
  public static final String INIEXTENT = "iniExtent";
  public static final String NEXTEXTENT = "nextExtent";
  public static final String OPTIMALEXTENT = "optimalExtent";
  public static final String MINEXTENT = "minExtent";
  public static final String MAXEXTENTUNLIMITED = "maxExtentUnlimited";
  public static final String MAXTENT = "maxExtent";
  public static final String INSTANCE = "instance";

  /**
   * Init parameter looked up on OPS hosts; each of its DBParameter entries carries an instance and
   * a list of segment names.
   */
  private final String ROLLBACK_SEGMENTS = "rollback_segments";

  /**
   * Built by startElement on the root tag; later elements assume it exists, so the root must open
   * first.
   */
  private VbogRollbackSegmentAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  /**
   *  Default constructor
   */
  public VbogRollbackSegmentHandler()
  {
    super();
  }

  /**
   *  Constructor
   *
   * @param attributes VbogRollbackSegmentAttributes
   * @param  objectName name of the object
   */
  public VbogRollbackSegmentHandler(VbogRollbackSegmentAttributes attributes, String objectName)
  {
    m_objectName = objectName;

    // Attributes must be non-null here; unlike the other constructor, this one never writes an
    // instance tag.
    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT,attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  /**
   * @param attributes VbogRollbackSegmentAttributes object
   * @param  objectName Name of the rollback segment
   * @param  host Host object
   */
  public VbogRollbackSegmentHandler(VbogRollbackSegmentAttributes attributes, String objectName, Host host)
  {
    m_objectName = objectName;

    // Add the parameter "instance" for OPS
    if (host.isOPS())
    {
      // Tracing runs only on OPS hosts and records the segment name, the parameter count and each
      // match attempt.
      Trace.out("VbogRollbackSegmentHandler->constructor: objectName="+objectName);
      InitParamAttributes initParamAttributes = host.getInitParamAttributes();
      DBParameter dbParams[] = initParamAttributes.getDBParameterArray(ROLLBACK_SEGMENTS);
      String instance = null;
      int index;
      String DELIM = ",";
      String END = ")";

      Trace.out("VbogRollbackSegmentHandler->constructor: length of dbParams = " + dbParams.length);
      // Entries are scanned in order, and the first included entry that lists the segment supplies
      // the instance.
      for (int i=0; i<dbParams.length; i++)
      {
        // Entries not marked for inclusion are skipped even if they name the segment.
        if (dbParams[i].isInclude())
        {
          Trace.out("VbogRollbackSegmentHandler->constructor: dbParams["+i+"] value = " + dbParams[i].getStringValue());
          // A name counts as found when it is followed by a comma or a closing parenthesis. For
          // the value "(rbs1,rbs2)" and objectName "rbs2", the comma search returns -1 and the
          // parenthesis search finds index 6.
          index = dbParams[i].getStringValue().indexOf(objectName + DELIM);
          if (index < 0) // Could be the last element in the list
            index = dbParams[i].getStringValue().indexOf(objectName + END);
          Trace.out("VbogRollbackSegmentHandler->constructor: index = " + index);
          if (index >= 0)
          { // Found rollback segment
            Trace.out("VbogRollbackSegmentHandler->constructor: object is found");
            instance = dbParams[i].getInstance();
            break;
          }
        }
      }

      // A single space, not null or an empty string, is written as the instance when no included
      // entry lists the segment.
      if (instance == null)
        instance = " "; // meaning the rollback segment is not used by any instance
      Trace.out("VbogRollbackSegmentHandler->constructor: instanceName="+instance);
      // Added before the other tags, so instance is the first child written.
      tagList.addElement(new Tag(INSTANCE, instance));
    }

    // The remaining tags match the other constructor's list and order.
    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT,attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_ROLLBACKSEGMENT_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    // create the attribute
    if (name.equalsIgnoreCase(VBOG_ROLLBACKSEGMENT_ATTRIBUTES))
    {
      m_newAttributes = new VbogRollbackSegmentAttributes();
      // The first attribute, written as id by createElement, becomes the segment name.
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(INIEXTENT))
      m_newAttributes.iniExtentUnit = Tag.getInternalUnit(atts.getValue(0));
    else if (name.equalsIgnoreCase(NEXTEXTENT))
      m_newAttributes.nextExtentUnit = Tag.getInternalUnit(atts.getValue(0));

    else if (name.equalsIgnoreCase(OPTIMALEXTENT))
      m_newAttributes.optimalExtentUnit = Tag.getInternalUnit(atts.getValue(0));

    // Each element's text starts empty, so the values of neighbouring elements do not run
    // together.
    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    // Booleans are true only for the text "true" in any case. Integers use Integer.valueOf, which
    // throws NumberFormatException for untrimmed or non-numeric text. Element names not matched
    // here, such as instance, leave the object unchanged.
    if (name.equalsIgnoreCase(PUBLICOWNED))
      m_newAttributes.publicOwned = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if (name.equalsIgnoreCase(TABLESPACE))
      m_newAttributes.tablespace = elemValue.toString();
    else if (name.equalsIgnoreCase(OFFLINE))
      m_newAttributes.offLine = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if(name.equalsIgnoreCase(STATUS))
      m_newAttributes.status = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(INIEXTENT))
      m_newAttributes.iniExtent = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(NEXTEXTENT))
      m_newAttributes.nextExtent = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(OPTIMALEXTENT))
      m_newAttributes.optimalExtent = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(MINEXTENT))
      m_newAttributes.minExtent = Integer.valueOf(elemValue.toString()).intValue();
    else if(name.equalsIgnoreCase(MAXEXTENTUNLIMITED))
      m_newAttributes.maxExtentUnlimited = Boolean.valueOf(elemValue.toString()).booleanValue();
    else if(name.equalsIgnoreCase(MAXTENT))
      m_newAttributes.maxExtent = Integer.valueOf(elemValue.toString()).intValue();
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
