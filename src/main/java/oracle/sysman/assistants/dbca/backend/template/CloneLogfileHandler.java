package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneRedoLogGr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler that handles Clone Logfile attributes.
 */
public class CloneLogfileHandler extends ElementHandler
{	
  /**Logfiles tag*/
  public static final String REDOLOGFILES = "RedoLogGroups";

  /**Logfiles group tag*/
  public static final  String GROUP = "Group";

  /**Logfiles Group name tag*/
  public static final  String ID = "id";

  /**Size of Group name tag*/
  public static final String SIZE = "size";

  /**Size unit of Group tag*/
  public static final String UNIT = "unit";

  /**Logfile name tag*/
  public static final String MEMBER_NAME = "Member";

  /**Tag List to hold tags for logfiles*/
  private Vector[]      tagLists;

  /**Tag Arrays to hold tags for logfiles' groups*/
  private Tag[][]      tagArrays;

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer elemValue          = new StringBuffer();

  /**Vector to hold log files */
  private Vector m_newLogfiles;

  /**Log file group to store an group object */
  private CloneRedoLogGr m_currGroup;


  /**
   *Constructs the logfiles handler
   * @param cloneAttr Clone Attributes holding the redo log groups
   */
  public CloneLogfileHandler(CloneAttributes cloneAttr)
  {

    Vector logfiles = cloneAttr.m_redoLogGrps;

    m_newLogfiles = new Vector();

    if (logfiles != null){
      tagArrays = new Tag[logfiles.size()][];
      tagLists = new Vector[logfiles.size()];
      for (int i=0; i<logfiles.size();i++){

        tagArrays[i] = new Tag[3];
        tagLists[i] = new Vector();

        CloneRedoLogGr group = (CloneRedoLogGr)logfiles.elementAt(i);
        tagArrays[i][0] = new Tag(ID, group.getName());
        tagArrays[i][1] = new Tag(SIZE, group.getSize());
        // unit code 2 is KB
        tagArrays[i][2] = new Tag(UNIT, group.getSizeUnit()==2 ? "KB" : "MB");

        for (int j=0; j<group.countMembers(); j++) {
          tagLists[i].addElement(new Tag(MEMBER_NAME, group.memberAt(j)));
        }
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(REDOLOGFILES);

    // tagArrays is null when the clone attributes had no redo log groups, so writing needs a
    // non-null group list.
    for (int i=0; i<tagArrays.length;i++){

      XMLElement groupRoot = (XMLElement)doc.createElement(GROUP);

      // Exactly three attributes per group: id, size and unit.
      for (int j=0; j<3; j++){
        createAttr(doc, groupRoot, tagArrays[i][j].getName(), tagArrays[i][j].getValue());
      }

      createElements(doc, groupRoot, tagLists[i]);
      root.appendChild(groupRoot);
    }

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
    if (name.equalsIgnoreCase (GROUP))
    {
      // A group missing attributes defaults to an empty name, size 0 and unit code 2 (KB).
      String grName = "";
      int size = 0;
      short unit = 2;

      for(int i=0; i<atts.getLength(); i++) 
      {
        if (atts.getQName(i).equalsIgnoreCase(ID))
          grName = atts.getValue(i);
        else if (atts.getQName(i).equalsIgnoreCase(SIZE))
          size = (new Integer(atts.getValue(i))).intValue ();
        else if (atts.getQName(i).equalsIgnoreCase(UNIT))
          unit = atts.getValue(i).equalsIgnoreCase("KB") ? (short)2 : (short)4;

      }

      m_currGroup = new CloneRedoLogGr(grName);
      m_currGroup.setSize (size, unit);
    }

    elemValue.setLength(0);
  }


  /**
   * End an element event
   * @see ElementHandler#endElement
   */
  public void endElement(String name)
  {

    // A group is stored only at its end tag, after all its Member children have been added.
    if (name.equalsIgnoreCase(GROUP))
    {
      m_newLogfiles.addElement(m_currGroup);
      m_currGroup = null;
    }

    // A Member outside any Group finds m_currGroup null and throws.
    if (name.equalsIgnoreCase(MEMBER_NAME))
      m_currGroup.addmember(elemValue.toString());

    elemValue.setLength(0);
  }

  /**
   * Receive element events
   * @see ElementHandler#characters
   */
  public void characters(char cbuf[], int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }


  /**
   * Get parsed attribues
   * @return		parsed attributes for clone logfiles
   */
  public Object	getAttributes()
  {
    return m_newLogfiles;
  }
}
