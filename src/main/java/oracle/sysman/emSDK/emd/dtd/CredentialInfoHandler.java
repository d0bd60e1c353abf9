/*
 * Builds a CredentialInfo object tree from SAX callbacks. startElement creates and initialises one
 * object for each recognised tag and keeps it in the field for that element kind. endElement
 * attaches the finished object to its parent and clears its own field, so the non-null fields
 * describe the chain of elements currently open. Display children arrive separately through
 * addParsedObject and go to the innermost open element that can take one. After parsing,
 * getParsedObjects hands out the root, and init clears the state so the handler can be reused.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/*
 *  <!ELEMENT CredentialInfo (CredentialType*, CredentialSet*)>
 */

public class CredentialInfoHandler extends HandlerImpl
{
  private static final Category m_log = Category.getInstance("emSDK.dtd");

  /**
   * Root of the result; set at the CredentialInfo start tag and kept after its end tag, since
   * endElement has no CredentialInfo branch.
   */
  private CredentialInfo m_credInfo = null;
  /**
   * Each field holds the single open element of its kind; a second start tag of the same kind
   * before the end tag replaces the earlier object, which is then never attached.
   */
  private CredentialType m_credType = null;
    private CredentialTypeColumn m_credTypeCol = null;
	private CredentialTypeColumnValue m_credTypeColVal = null;
  private CredentialTypeRef m_credTypeRef = null;
    private CredentialTypeRefColumn m_credTypeRefCol = null;
  private CredentialSet m_credSet = null;
    private CredentialSetColumn m_credSetCol = null;

  /**
   * Passed to each SAXParseException so a missing-parent error reports the position where it
   * happened.
   */
  private Locator m_locator;

  /**
   * Passes the root tag name to the base handler.
   */
  public CredentialInfoHandler()
  {
    addTag("CredentialInfo");
  }

  /**
   * Clears all element state, including the root, so a new parse starts empty; the locator is left
   * as it is.
   */
  public void init()
  {
    m_credInfo = null;
    m_credType = null;
      m_credTypeCol = null;
		  m_credTypeColVal = null;
	  m_credTypeRef = null;
        m_credTypeRefCol = null;
  	m_credSet = null;
        m_credSetCol = null;
  }
  
  /**
   * Builds a new table on each call. It holds the root under the key "CredentialInfo", or it is
   * empty if no CredentialInfo start tag has been seen, for example right after init.
   */
  public Hashtable getParsedObjects()
  {
    Hashtable retHash = new Hashtable();

    if(m_credInfo != null)
    {
      retHash.put("CredentialInfo", m_credInfo);
    }
    
    return(retHash);
  }


  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
    // Only Display objects are handled; any other tag name is ignored.
    if(tagName.equalsIgnoreCase("Display"))
    {
      // The checks run innermost first and rely on endElement clearing each field. For a Display
      // inside a CredentialTypeColumn, the set column and set fields are null and m_credTypeCol is
      // not, so the column receives it rather than its CredentialType. If none of the four fields
      // is set, the Display is dropped.
      Display display = (Display)parsedObj;

      // the Display belongs to the innermost element currently open
      if(m_credSetCol != null)
      {
        m_credSetCol.setDisplay(display);
      }
      else if(m_credSet != null)
      {
        m_credSet.setDisplay(display);
      }
      else if(m_credTypeCol != null)
      {
        m_credTypeCol.setDisplay(display);
      }
      else if(m_credType != null)
      {
        m_credType.setDisplay(display);
      }
    }

  }


  /**
   * Tag names match regardless of case. Each recognised tag creates a fresh object whose init
   * reads and checks its attributes, and a SAXException from init, such as a missing NAME, ends
   * the parse. Unrecognised tags are only logged as warnings.
   */
  public void startElement(String uri, String localName, String qName, Attributes attribs) throws SAXException
  {
    if(qName.equalsIgnoreCase("CredentialInfo"))
    {
      m_credInfo = new CredentialInfo();
      m_credInfo.init(attribs);
    }
    else if(qName.equalsIgnoreCase(CredentialType.TAGNAME))
    {
      m_credType = new CredentialType();
      m_credType.init(attribs);
    }
    else if(qName.equalsIgnoreCase(CredentialTypeColumn.TAGNAME))
    {
      m_credTypeCol = new CredentialTypeColumn();
      m_credTypeCol.init(attribs);
    }
	else if(qName.equalsIgnoreCase(CredentialTypeColumnValue.TAGNAME))
	{
	  m_credTypeColVal = new CredentialTypeColumnValue();
	  m_credTypeColVal.init(attribs);
	}
    else if(qName.equalsIgnoreCase(CredentialTypeRef.TAGNAME))
    {
      m_credTypeRef = new CredentialTypeRef();
      m_credTypeRef.init(attribs);
    }
    else if(qName.equalsIgnoreCase(CredentialTypeRefColumn.TAGNAME))
    {
      m_credTypeRefCol = new CredentialTypeRefColumn();
      m_credTypeRefCol.init(attribs);
    }
    else if(qName.equalsIgnoreCase(CredentialSet.TAGNAME))
    {
      m_credSet = new CredentialSet();
      m_credSet.init(attribs);
    }
    else if(qName.equalsIgnoreCase(CredentialSetColumn.TAGNAME))
    {
      m_credSetCol = new CredentialSetColumn();
      m_credSetCol.init(attribs);
    }
    else
    {
      m_log.warn("Unknown element:"+qName);
    }
  }


  /**
   * Attaches the finished object to its parent and clears its field, so later Display routing and
   * parent checks treat that element as closed. A CredentialTypeColumn end tag with no open
   * CredentialType, for example, raises SAXParseException. The CredentialInfo end tag and unknown
   * tags fall through with no action.
   */
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if(qName.equalsIgnoreCase(CredentialType.TAGNAME))
    {
      // CredentialType and CredentialSet need the root to be open; every other kind needs its own
      // parent field to be set.
      if(m_credInfo == null) 
        throw new SAXParseException("No container for CredentialType", m_locator);

      m_credInfo.addCredentialType(m_credType);
      m_credType = null;
    }
    else if(qName.equalsIgnoreCase(CredentialTypeColumn.TAGNAME))
    {
      if(m_credType == null) 
        throw new SAXParseException("No container for CredentialTypeColumn", m_locator);

      m_credType.addCredentialTypeColumn(m_credTypeCol);
      m_credTypeCol = null;
    }
	else if(qName.equalsIgnoreCase(CredentialTypeColumnValue.TAGNAME))
	{
	   if(m_credTypeCol == null) 
	      throw new SAXParseException("No container for CredentialTypeColumnValue", m_locator);

	   m_credTypeCol.addCredentialTypeColumnValue(m_credTypeColVal);
	   m_credTypeColVal = null;
	}
    else if(qName.equalsIgnoreCase(CredentialTypeRef.TAGNAME))
    {
      if(m_credType == null) 
        throw new SAXParseException("No container for CredentialTypeRef", m_locator);

      m_credType.addCredentialTypeRef(m_credTypeRef);
      m_credTypeRef = null;
    }
    else if(qName.equalsIgnoreCase(CredentialTypeRefColumn.TAGNAME))
    {
      if(m_credTypeRef == null) 
        throw new SAXParseException("No container for CredentialTypeRefColumn", m_locator);

      m_credTypeRef.addCredentialTypeRefColumn(m_credTypeRefCol);
      m_credTypeRefCol = null;
    }
    else if(qName.equalsIgnoreCase(CredentialSet.TAGNAME))
    {
      if(m_credInfo == null) 
        throw new SAXParseException("No container for CredentialSet", m_locator);

      m_credInfo.addCredentialSet(m_credSet);
      m_credSet = null;
    }
    else if(qName.equalsIgnoreCase(CredentialSetColumn.TAGNAME))
    {
      if(m_credSet == null) 
        throw new SAXParseException("No container for CredentialSetColumn", m_locator);

      m_credSet.addCredentialSetColumn(m_credSetCol);
      m_credSetCol = null;
    }
  }


  public void setDocumentLocator(Locator locator)
  {
    m_locator = locator;
  }

}
