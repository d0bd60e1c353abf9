package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler that handles clone temp file attributes.
 */
public class CloneTempfileHandler extends ElementHandler
{	
  /**Tempfiles tag*/
  public static final String TEMPFILES    = "TempFiles";

  /**Tag array to hold data file attributes for temp files */
  private Tag [][] m_fileAttrArrays;

  /**Tag array list to hold tags for temp file names */
  private Tag[] fileTagList;

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer elemValue          = new StringBuffer();

  /**New temp files */
  private Vector m_newTempfiles;

  private String m_id;
  private String m_tblspace;
  private String m_size;
  private String m_tblSpaceContents;

  /**
   *Constructs the temp files handler
   * @param cloneAttr Clone Attributes holding the temp files
   */
  public CloneTempfileHandler(CloneAttributes cloneAttr)
  {
    // Temp files reuse the datafile attribute names, so both sections share one XML vocabulary.
    Vector tempfiles = cloneAttr.m_tempfiles;
    m_newTempfiles = new Vector();

    if (tempfiles != null){
      m_fileAttrArrays = new Tag[tempfiles.size()][];
      // These arrays remain null with no temp files, and createElement then writes an empty
      // TempFiles element.
      fileTagList = new Tag[tempfiles.size()];
      for (int i=0; i<tempfiles.size();i++){

        // Four attributes per file: id, tablespace, contents and size, with no autoextend or
        // blocksize.
        m_fileAttrArrays[i] = new Tag[4];

        CloneTempfileAttributes file = (CloneTempfileAttributes)tempfiles.elementAt(i);

        m_fileAttrArrays[i][0] = new Tag(CloneDatafileHandler.ID, file.m_ID);
        m_fileAttrArrays[i][1] = new Tag(CloneDatafileHandler.TABLE_SPACE, file.m_tblSpace);
        m_fileAttrArrays[i][2] = new Tag(CloneDatafileHandler.CONTENTS, file.m_tblSpaceContents);
        m_fileAttrArrays[i][3] = new Tag(CloneDatafileHandler.SIZE, file.m_size);

        fileTagList[i] = new Tag(CloneDatafileHandler.FILE_NAME, file.getName());
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(TEMPFILES);

    for (int i=0; fileTagList != null && i<fileTagList.length;i++){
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
    // Attributes are read from every start tag and held until the matching Name end tag builds the
    // entry.
    elemValue.setLength(0);

    //deal with tablespace attributes
    for(int i=0; i<atts.getLength(); i++) {
      if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.ID))
        m_id = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.CONTENTS))
        m_tblSpaceContents = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.TABLE_SPACE))
        m_tblspace = atts.getValue(i);

      if (atts.getQName(i).equalsIgnoreCase(CloneDatafileHandler.SIZE))
        m_size = atts.getValue(i);
    }
  }


  /**
   * End an element event
   * @see ElementHandler#endElement
   */
  public void endElement(String name)
  {
    // Each Name end tag adds one temp file; its text is the file name and the held attributes
    // describe it.
    if (name.equalsIgnoreCase(CloneDatafileHandler.FILE_NAME))
      m_newTempfiles.addElement(new CloneTempfileAttributes(elemValue.toString(), m_tblspace, m_id, m_size, m_tblSpaceContents));

    //set to null
    m_id = null;
    m_tblspace = null;
    m_tblSpaceContents = null;
    m_size = null;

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
   * @return		parsed attributes for clone temp files
   */
  public Object	getAttributes()
  {
    return m_newTempfiles;
  }

}
