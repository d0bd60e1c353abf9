/*
 * Converts one tablespace's settings to and from XML. Built from a VbogTablespaceAttributes
 * object, it writes a TablespaceAttributes element with the given name as its id attribute, one
 * child per setting from tagList, and a datafilesList whose entries are written by
 * VbogTablespaceDatafileHandler. As a SAX-style handler, startElement, characters and endElement
 * fill a fresh VbogTablespaceAttributes. While a datafile element is open, each event is also
 * forwarded to a nested datafile handler, and its result is appended to datafilesList when that
 * element closes. getAttributes returns the parsed object.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * This file is an XML HANDLER class for the tablespace entry in the XML.
 */

public class VbogTablespaceHandler
  extends ElementHandler
{

  public static final String VBOG_TABLESPACE_ATTRIBUTES = "TablespaceAttributes";

  public static final String BONLINE = "online";

  public static final String OFFLINEMODE = "offlineMode";

  public static final String BREADONLY = "readOnly";

  public static final String BTEMP = "temporary";

  public static final String BDEFAULTTEMP = "defaultTemp";

  public static final String BUNDO = "undo";

  public static final String BLOCAL = "local";

  public static final String BLOCKSIZE = "blockSize";

  public static final String ALLOCATION = "allocation";

  public static final String UNIALLOCSIZE = "uniAllocSize";

  public static final String INITSIZE = "initSize";

  public static final String INCREMENT = "increment";

  public static final String INCREMENTPERCENT = "incrementPercent";

  public static final String MINEXTENDS = "minExtends";

  public static final String MAXEXTENDS = "maxExtends";

  public static final String MINEXTENTSIZE = "minExtendsSize";

  public static final String LOGGING = "logging";

  public static final String RECOVERABLE = "recoverable";

  public static final String MAXFREESPACE = "maxFreeSpace";

  public static final String AUTOSEGMENTMGMT = "autoSegmentMgmt";

  public static final String DATAFILESLIST = "datafilesList";
  
  public static final String BIGFILE = "bigfile";

  /**
   * Source object for writing; createElement reads its datafilesList, and only the two-argument
   * constructor with non-null attributes sets it.
   */
  private VbogTablespaceAttributes m_attributes;

  /**
   * Result of parsing; it is created anew when a TablespaceAttributes start tag arrives, so every
   * other element must come after that tag.
   */
  private VbogTablespaceAttributes m_newAttributes;

  /**
   * Ordered child tags for writing; createElements emits them in the order the constructor adds
   * them.
   */
  private Vector tagList = new Vector();

  /**
   * Text seen since the last start tag; endElement parses it, so an element's value is its own
   * text only when it has no child elements.
   */
  private StringBuffer elemValue = new StringBuffer();

  /**
   * Non-null only between the start and end of a datafile element; while it is set, events are
   * forwarded to it.
   */
  private VbogTablespaceDatafileHandler m_datafileHandler = null;

  /**
   * Written as the root's id attribute by createElement.
   */
  private String m_objectName;

  /**
   * Used for parsing; m_newAttributes stays null until the root start tag is seen.
   */
  public VbogTablespaceHandler()
  {
  }

  public VbogTablespaceHandler(VbogTablespaceAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    if (attributes != null)
    {
      m_attributes = attributes;
      tagList.addElement(new Tag(BONLINE, attributes.bOnline));
      tagList.addElement(new Tag(OFFLINEMODE, attributes.offlineMode));
      tagList.addElement(new Tag(BREADONLY, attributes.bReadOnly));
      tagList.addElement(new Tag(BTEMP, attributes.bTemp));
      tagList.addElement(new Tag(BDEFAULTTEMP, attributes.bDefaultTemp));
      tagList.addElement(new Tag(BUNDO, attributes.bUndo));
      tagList.addElement(new Tag(BLOCAL, attributes.bLocal));
      tagList.addElement(new Tag(BLOCKSIZE, attributes.blockSize));
      tagList.addElement(new Tag(ALLOCATION, attributes.allocation));
      // Size settings carry a unit as well as a number; the parser reads the unit back from the
      // element's first attribute in startElement.
      tagList.addElement(new Tag(UNIALLOCSIZE, attributes.uniAllocSize, attributes.uniAllocSizeUnit));
      tagList.addElement(new Tag(INITSIZE, attributes.initSize, attributes.initSizeUnit));
      tagList.addElement(new Tag(INCREMENT, attributes.increment, attributes.incrementUnit));
      // Unlike the other settings, incrementPercent is turned into a String before tagging, and it
      // carries no unit.
      tagList.addElement(new Tag(INCREMENTPERCENT, String.valueOf(attributes.incrementPercent)));
      tagList.addElement(new Tag(MINEXTENDS, attributes.minExtends));
      tagList.addElement(new Tag(MAXEXTENDS, attributes.maxExtends));
      tagList.addElement(new Tag(MINEXTENTSIZE, attributes.minExtentSize, attributes.minExtentSizeUnit));
      tagList.addElement(new Tag(LOGGING, attributes.logging));
      tagList.addElement(new Tag(RECOVERABLE, attributes.recoverable));
      tagList.addElement(new Tag(MAXFREESPACE, attributes.maxFreeSpace));
      tagList.addElement(new Tag(AUTOSEGMENTMGMT, attributes.m_bAutoSegmentMgmt));
      tagList.addElement(new Tag(BIGFILE, attributes.bigfile));

    }
  }

  
  	/**
	* Creates the XML contents for this tablespace and its datafiles under the given parent.
	*/
	public void createElement(XMLDocument doc, XMLElement parent){
				
		// create the root node for this type of object
		XMLElement root = (XMLElement)doc.createElement(VBOG_TABLESPACE_ATTRIBUTES);
		
		// put the tablespace name as the id attribute of the root node
		createAttr(doc,root, VbogTablespaceDatafileHandler.ID, m_objectName);

		// create the contents for the root node 
		createElements(doc,root,tagList);

		// create contents for the datafileslist sub-node 	
		XMLElement element = (XMLElement)doc.createElement(DATAFILESLIST);
		// The list node is appended even when there are no datafiles, which gives an empty
		// datafilesList element.
		root.appendChild(element);	
			
		// Each datafile is written by its own handler, with the datafile's name as its id
		// attribute and its numeric id as a child element.
		for(int i=0;i<m_attributes.datafilesList.size();i++)
		{
			VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes)
			m_attributes.datafilesList.elementAt(i);
			VbogTablespaceDatafileHandler datafileHandler =	
				new VbogTablespaceDatafileHandler(datafileAttr,datafileAttr.name);
			datafileHandler.createElement(doc, element);
		}
		
		// The root is attached to the parent only after all its children are built.
		parent.appendChild(root);
	}
 
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(VBOG_TABLESPACE_ATTRIBUTES))

    {
      // A new object is made for each root tag, so parsing a second tablespace with the same
      // handler replaces the first result; the name comes from the first attribute, whatever that
      // attribute is called.
      m_newAttributes = new VbogTablespaceAttributes();
      m_newAttributes.name = atts.getValue(0);
    }
    else
    {

      // For size elements the unit is read from the first attribute at the start tag, and the
      // number arrives later at endElement. Example: an initSize start tag with one unit attribute
      // sets initSizeUnit through Tag.getInternalUnit, characters adds "100", and endElement sets
      // initSize to 100.
      if (name.equalsIgnoreCase(INITSIZE))
      {
        m_newAttributes.initSizeUnit = Tag.getInternalUnit(atts.getValue(0));
      }
      else if (name.equalsIgnoreCase(UNIALLOCSIZE))
      {
        m_newAttributes.uniAllocSizeUnit = Tag.getInternalUnit(atts.getValue(0));
      }
      else if (name.equalsIgnoreCase(INCREMENT))
      {
        m_newAttributes.incrementUnit = Tag.getInternalUnit(atts.getValue(0));
      }
      else if (name.equalsIgnoreCase(MINEXTENTSIZE))
      {
        m_newAttributes.minExtentSizeUnit = Tag.getInternalUnit(atts.getValue(0));
      }

    }

    /**
     * reset the StringBuffer
     */
    elemValue.setLength(0);

    // A datafile root starts a fresh nested handler, and any later start tag, such as its id
    // element, is forwarded while that handler is open; the buffer reset above comes first, so
    // this handler's own buffer also starts empty.
    if (name.equalsIgnoreCase(VbogTablespaceDatafileHandler.VBOG_TABLESPACEDATAFILE_ATTRIBUTES))
    {
      m_datafileHandler = new VbogTablespaceDatafileHandler();
      m_datafileHandler.startElement(name, atts);
    }
    else if (m_datafileHandler != null)
    {
      m_datafileHandler.startElement(name, atts);
    }
  }

  public void endElement(String name)
  {
    // Boolean.valueOf yields true only for the text "true", ignoring case, so any other text,
    // including an empty element, gives false.
    if (name.equalsIgnoreCase(BONLINE))
    {
      m_newAttributes.bOnline = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(OFFLINEMODE))
    {
      // Integer.valueOf throws NumberFormatException on empty or non-numeric text, including
      // surrounding whitespace, so numeric elements must hold bare digits.
      m_newAttributes.offlineMode = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BREADONLY))
    {
      m_newAttributes.bReadOnly = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BTEMP))
    {
      m_newAttributes.bTemp = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BDEFAULTTEMP))
    {
      m_newAttributes.bDefaultTemp = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BUNDO))
    {
      m_newAttributes.bUndo = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BLOCAL))
    {
      m_newAttributes.bLocal = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(BLOCKSIZE))
    {
      m_newAttributes.blockSize = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(ALLOCATION))
    {
      m_newAttributes.allocation = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(UNIALLOCSIZE))
    {
      m_newAttributes.uniAllocSize = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(INITSIZE))
    {
      m_newAttributes.initSize = Integer.valueOf(elemValue.toString());

    }
    else if (name.equalsIgnoreCase(INCREMENT))
    {
      m_newAttributes.increment = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(INCREMENTPERCENT))
    {
      m_newAttributes.incrementPercent = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MINEXTENDS))
    {
      m_newAttributes.minExtends = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MAXEXTENDS))
    {
      m_newAttributes.maxExtends = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MINEXTENTSIZE))
    {
      m_newAttributes.minExtentSize = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(LOGGING))
    {
      m_newAttributes.logging = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(RECOVERABLE))
    {
      m_newAttributes.recoverable = Boolean.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(MAXFREESPACE))
    {
      m_newAttributes.maxFreeSpace = Integer.valueOf(elemValue.toString());
    }
    else if (name.equalsIgnoreCase(AUTOSEGMENTMGMT))
    {
      m_newAttributes.m_bAutoSegmentMgmt = Boolean.valueOf(elemValue.toString());
    } 
    else if (name.equalsIgnoreCase(BIGFILE))
    {
      m_newAttributes.bigfile = Boolean.valueOf(elemValue.toString());
    } 
	
    else if (name.equalsIgnoreCase(VbogTablespaceDatafileHandler.VBOG_TABLESPACEDATAFILE_ATTRIBUTES) && 
    m_datafileHandler != null)
    {
      // The datafile's child elements are forwarded while it is open; this closes its root.
      m_datafileHandler.endElement(name);
      // The nested handler's parsed object is appended, and the handler is then cleared so that
      // later events are no longer forwarded.
      m_newAttributes.datafilesList.addElement(m_datafileHandler.getAttributes());
      m_datafileHandler = null;
    }
    else if (m_datafileHandler != null)
    {
      // Names not matched above, such as a datafile's id element, reach the nested handler only
      // while it is open; a datafile child whose name matches a tablespace setting is taken by the
      // tablespace branches instead.
      m_datafileHandler.endElement(name);
    }
  }

  public void characters(char[] cbuf, int start, int len)
  { /**
     * append data to the element's value
     */
    elemValue.append(new String(cbuf, start, len));

    // Text goes to both buffers so that the nested handler sees the same content for its own
    // elements.
    if (m_datafileHandler != null)
    {
      m_datafileHandler.characters(cbuf, start, len);
    }
  }

  /**
   * Returns null if no TablespaceAttributes start tag has been seen.
   */
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
