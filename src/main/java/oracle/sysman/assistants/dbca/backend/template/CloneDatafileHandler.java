package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler that handles clone datafiles attributes.
 */
public class CloneDatafileHandler extends ElementHandler
{	
  /**Datafiles tag*/
  public static final String DATAFILES    = "DataFiles";

  /**Jar tag*/
  public static final String LOCATION    = "Location";

  /**source db name tag*/
  public static final String SOURCE_DB   = "SourceDBName";

  /**tablespace id tag, it is not data file id*/
  public static final String ID = "id";

  /**Datafile name tag*/
  public static final String FILE_NAME = "Name";

  /**Tablespace name tag*/
  public static final String TABLE_SPACE = "Tablespace";

  /**Tablespace contents tag*/
  public static final String CONTENTS = "Contents";

  /**Datafile size tag*/
  public static final String SIZE = "Size";

  /**Datafile autoextend tag*/
  public static final String AUTOTEXTEND = "autoextend";

  /**Blocksize tag*/
  public static final String BLOCK_SIZE = "blocksize";

  /**Jar tag*/
  private Tag locationTag;

  /**source db name tag*/
  private Tag sourceDBTag;

  /**Tag List to hold tags for data file names*/
  private Tag [] fileTagList;

  /**Tag array to hold data file attributes */
  private Tag [][] m_fileAttrArrays;

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer elemValue          = new StringBuffer();

  /**Jar Datafiles name */
  private String m_datafilesJarFile;

  /**Source database name*/
  private String m_sourceDBName;

  /**Vector to hold data file names */
  private Vector m_newDatafiles;

  private String m_id;
  private String m_size;
  private String m_tblSpace;
  private String m_tblSpaceContents;
  private boolean m_autoextend;
  private String m_blocksize;

  /**
   *Constructs the datafiles handler
   * @param cloneAttr Clone Attributes holding the datafiles
   */
  public CloneDatafileHandler(CloneAttributes cloneAttr)
  {

    Vector datafiles = cloneAttr.m_datafiles;
    // If both parts are null the concatenation gives the string "nullnull", never null, so the
    // check below always passes and a Location tag is always made.
    String newDatafilesJarFile = cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName;
    m_newDatafiles = new Vector();

    if (newDatafilesJarFile !=  null) {
      locationTag = new Tag(LOCATION, newDatafilesJarFile);
    }

    //source db name
    if (cloneAttr.m_sourceDBName != null) {
      sourceDBTag = new Tag(SOURCE_DB, cloneAttr.m_sourceDBName);
    }

    if (datafiles != null){
      // Both arrays stay null when there are no datafiles, and createElement then dereferences
      // fileTagList, so writing needs a non-null datafile list.
      m_fileAttrArrays = new Tag[datafiles.size()][];
      fileTagList = new Tag[datafiles.size()];

      for (int i=0; i<datafiles.size();i++){

        // Six attributes per file, in this fixed order; createElement emits them in the same order
        // as attributes of the Name element.
        m_fileAttrArrays[i] = new Tag[6];

        CloneDatafileAttributes file = (CloneDatafileAttributes)datafiles.elementAt(i);

        m_fileAttrArrays[i][0] = new Tag(ID, file.m_ID);
        m_fileAttrArrays[i][1] = new Tag(TABLE_SPACE, file.m_tblSpace);
        m_fileAttrArrays[i][2] = new Tag(CONTENTS, file.m_tblSpaceContents);
        m_fileAttrArrays[i][3] = new Tag(SIZE, file.m_size);
        m_fileAttrArrays[i][4] = new Tag(AUTOTEXTEND, file.m_autoextend);
        m_fileAttrArrays[i][5] = new Tag(BLOCK_SIZE, file.m_blocksize);

        // The file name becomes the element text, while the six tags above become its attributes.
        fileTagList[i] = new Tag(FILE_NAME, file.getName());
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(DATAFILES);

    createElement(doc, root, locationTag);
    createElement(doc, root, sourceDBTag);

    for (int i=0; i<fileTagList.length;i++){
      XMLElement fileRoot = (XMLElement)doc.createElement(fileTagList[i].getName());
      fileRoot.appendChild(doc.createTextNode(fileTagList[i].getValue()));

      for (int j=0; j<m_fileAttrArrays[i].length;j++){
        XMLAttr attr = (XMLAttr)doc.createAttribute(m_fileAttrArrays[i][j].getName());
        attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
        fileRoot.setAttributeNode(attr);
      }

      root.appendChild(fileRoot);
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
    // Attributes are captured on every start tag, because the tablespace details ride on the Name
    // element and are needed only when it ends.
    elemValue.setLength(0);

    //deal with tablespace attributes
    for(int i=0; i<atts.getLength(); i++) {
      if (atts.getQName(i).equalsIgnoreCase(ID))
        m_id = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(CONTENTS))
        m_tblSpaceContents = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(TABLE_SPACE))
        m_tblSpace = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(SIZE))
        m_size = atts.getValue(i);

      // Any value other than a case-insensitive "true" parses as false.
      if (atts.getQName(i).equalsIgnoreCase(AUTOTEXTEND))
        m_autoextend = new Boolean(atts.getValue(i)).booleanValue();

      if (atts.getQName(i).equalsIgnoreCase(BLOCK_SIZE))
        m_blocksize = atts.getValue(i);
    }

  }


  /**
   * End an element event
   * @see ElementHandler#endElement
   */
  public void endElement(String name)
  {

    if (name.equalsIgnoreCase(LOCATION)){
      m_datafilesJarFile = elemValue.toString();
    }
    if (name.equalsIgnoreCase(SOURCE_DB)){
      m_sourceDBName = elemValue.toString();
    }
    // A Name entry combines its buffered text with the attributes captured at its start tag.
    if (name.equalsIgnoreCase(FILE_NAME))
      m_newDatafiles.addElement(new CloneDatafileAttributes(elemValue.toString(), m_tblSpace, m_id, m_size, m_tblSpaceContents, m_autoextend, m_blocksize));

    //reset values
    m_id = null;
    // Attributes are cleared after every end tag so one file's values never leak into the next;
    // m_autoextend is not cleared and carries over.
    m_tblSpace = null;
    m_tblSpaceContents = null;
    m_size = null;
    m_blocksize = null;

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
   * @return		parsed attributes for clone datafiles
   */
  public Object	getAttributes()
  {
    return m_newDatafiles;
  }

  /**
   * Get Jar data files
   * @return		jar data files
   */
  public String getDatafilesJarFile()
  {
    return m_datafilesJarFile;
  }

  /**
   * Get source DB name
   * @return		source db name
   */
  public String getSourceDBName()
  {
    return m_sourceDBName;
  }

}
