/*
 * Builds Home beans from a SAX stream of home inventory XML. startElement creates a Home for each
 * HOME element and attaches PATCHSET, PROPERTY and FILE children to the home currently open. It
 * also switches on text collection for the PATCHSET_EXT_NAME and PATCHSET_DESC elements.
 * characters accumulates that text and endElement stores it on the open patch set, then clears the
 * current patch set or home when its element closes. The handler's fields hold this parse state
 * between callbacks, so one instance serves one document. getHomes is meant to be called after
 * parsing; it reorders the collected homes so each sits at the position named by its IDX
 * attribute.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler building the list of homes from a HOME_LIST document.
 */
public class HomeXMLHandler extends DefaultHandler
{  
  /**************************************************************************
   * public
   *************************************************************************/

  /**
   * Constructor. The locator object is injected into this class to pick up
   * file/line number for use in error messages.
   */
  public HomeXMLHandler(Locator locator)
  {
    // SAX parsers update the locator as they advance, so each SAXParseException thrown below
    // reports the position reached when the error was found.
    m_locator = locator;
    // The capacity of 3 is only a sizing hint; the list grows as HOME elements arrive.
    m_homes = new ArrayList(3);
  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#startDocument
   */
  public void startDocument()
  {
  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#endDocument
   */
  public void endDocument()
  {
  }
  
  /**
   * @return ArrayList containing beans for Home and PatchSet instances. This
   * array is built as parsing occurs.
   * @throws SAXException if a home index is out of range or used twice
   */
  public ArrayList getHomes() throws SAXException
  {
    if (m_homes == null)
    {
      return null;
    }
    // sort m_homes in home's index order

    int numOfHomes = m_homes.size();
    // currentIndex advances only once the home in that slot carries that same index. Otherwise the
    // home is swapped toward its own slot and the same position is examined again.
    int currentIndex = 0;
    Home currentHome = null;
    int homeIndex = 0;
    Home tempHome = null;

    // Sorts in place by swapping each home straight into the slot its index names. This only works
    // when the indexes are exactly 0 to n-1. Example with indexes [2,0,1]: slot 0 holds 2, so swap
    // with slot 2 to get [1,0,2]. Slot 0 now holds 1, so swap with slot 1 to get [0,1,2]. The loop
    // then advances three times.
    while (currentIndex < numOfHomes)
    {
      currentHome = (Home) m_homes.get(currentIndex);
      homeIndex = currentHome.getIndex();
      if (currentIndex == homeIndex)
      {
        currentIndex++;
      }
      else
      {
        // An index outside 0..n-1 has no slot to move to. The message arguments are the bad index
        // and the highest allowed one; for 3 homes with IDX 5, those are "5" and "2".
        if (homeIndex < 0 || homeIndex >= numOfHomes)
        {
          String[] args = new String[] {Integer.toString(homeIndex), Integer.toString(numOfHomes -1)};
          String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null,
            TrackResourceBundle.class.getName(), "HOME_OUT_OF_RANGE", args);
          throw new SAXParseException(errMsg, m_locator);
        }
        else 
        {
          tempHome = (Home) m_homes.get(homeIndex);

          if (tempHome == null)
          {
            throw new SAXParseException(InventoryXMLHandler.wrongHomeIndexMessage(homeIndex),
                                        m_locator);
          }
          else if(tempHome.getIndex() == homeIndex)
          {
            // The target slot already holds a home with this index, so two homes claim it.
            // Swapping would only trade them back and forth, so the loop stops with
            // HOME_WITH_SAME_INDEX instead.
            String[] args = new String[] {Integer.toString(homeIndex) };
            String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null,
              TrackResourceBundle.class.getName(), "HOME_WITH_SAME_INDEX", args);
            throw new SAXParseException(errMsg, m_locator);
          }
          
          // After the swap the target slot is final, while currentIndex stays put so the home just
          // moved in gets checked.
          m_homes.set(currentIndex, tempHome);          
          m_homes.set(homeIndex, currentHome);
        }
      }
    }
    // Returns the same list the handler fills, now reordered in place. A HOME parsed after this
    // call would be appended out of order.
    return m_homes;
  }
  
  /**
   * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String,
   * String, Attributes)
   */
  public void startElement(String uri, String localName, String qName,
                           Attributes attribs) throws SAXException
  {
    // Matching uses qName, so an element name with a namespace prefix matches no branch and is
    // ignored.
    if (qName.equals("HOME"))
    {
      this.m_home = new Home();
      // Home.init parses IDX with Integer.valueOf, so a missing or non-numeric IDX throws
      // NumberFormatException out of this callback.
      m_home.init(attribs);
      this.m_homes.add(this.m_home);
    }
    else if (qName.equals("PATCHSET"))
    {
      // m_home is non-null only between a HOME start and its end tag, because endElement clears
      // it.
      if (this.m_home == null)
      {
        throw new SAXParseException(outsideOfHomeMessage("PATCHSET"), m_locator);
      }
      this.m_patchSet = (PatchSet) this.m_home.getOrCreatePatchSet(attribs
                                                                   .getValue("NAME"), attribs
                                                                   .getValue("VER"));
      // A null patch set is reported as a bad NAME or VER attribute on the PATCHSET element.
      if (this.m_patchSet == null)
      {
        throw new SAXParseException(InventoryXMLHandler.wrongAttributeMessage(
                                                           "PATCHSET",
                                                           new String[] {"NAME", "VER"}), m_locator);
      }
      this.m_patchSet.init(attribs);
    }
    else if (qName.equals("PROPERTY"))
    {
      if (this.m_home == null)
      {
        throw new SAXParseException(outsideOfHomeMessage("PROPERTY"),
                                    m_locator);
      }
      this.m_home.setProperty(attribs.getValue("NAME"), attribs
                                                             .getValue("VALUE"));
    }
    else if (qName.equals("PATCHSET_EXT_NAME"))
    {
      // Text may arrive over several characters calls; it builds up in m_tempText until the
      // matching end tag.
      this.m_collectText = true;
    }
    else if (qName.equals("PATCHSET_DESC"))
    {
      this.m_collectText = true;
    }
    else if (qName.equals("FILE"))
    {
      if (this.m_home == null)
      {
        throw new SAXParseException(outsideOfHomeMessage("FILE"),
                                    m_locator);
      }
      PatchedFile file = (PatchedFile) this.m_home.getOrCreateFile(attribs
                                                                   .getValue("NAME"));
      // A null file is reported as a bad NAME attribute on the FILE element.
      if (file == null)
      {
        throw new SAXParseException(InventoryXMLHandler.wrongAttributeMessage(
                                                           "FILE",
                                                           new String[] {"NAME"}), m_locator);
      }
      file.init(attribs);
    }

  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#endElement(String, String, String)
   */
  public void endElement(String uri, String localName, String qName)
  {
    if (qName.equals("PATCHSET_EXT_NAME"))
    {
      // Text found outside any open PATCHSET is discarded. An element with no text passes null to
      // the setter.
      if (this.m_patchSet != null)
      {
        this.m_patchSet.setExternalName(this.m_tempText);
      }
      // Turning collection off and clearing the buffer keeps text from later elements out of the
      // next collected value.
      this.m_collectText = false;
      this.m_tempText = null;
    }
    else if (qName.equals("PATCHSET_DESC"))
    {
      if (this.m_patchSet != null)
      {
        this.m_patchSet.setDescription(this.m_tempText);
      }
      this.m_collectText = false;
      this.m_tempText = null;
    }
    else if (qName.equals("PATCHSET"))
    {
      // Clearing the patch set makes later name or description text outside a PATCHSET be dropped
      // rather than stored on the previous one.
      this.m_patchSet = null;
    }
    else if (qName.equals("HOME"))
    {
      // With m_home cleared, a later PATCHSET, PROPERTY or FILE outside a HOME raises the
      // outside-of-home error.
      this.m_home = null;
    }
  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
   */
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (this.m_collectText)
    {
      // The running text is passed in and replaced by the result, so chunks split across callbacks
      // can be joined into one value.
      this.m_tempText = XMLUtilities.characters(ch, start, length,
                                                this.m_tempText);
    }
  }

  /**************************************************************************
   * package-private
   *************************************************************************/

  static String outsideOfHomeMessage(String tag)
  {
    // Built by plain concatenation, so unlike the getHomes errors this message is not localized.
    return "Invalid data: " + tag + " tag inside " + "HOME_LIST"
           + " tag is found outside of any " + "HOME" + " tag ";
  }

  /**************************************************************************
   * properties
   *************************************************************************/
  /**
   * Log4j usage
   */
  private static final Category s_log =
    Category.getInstance(HomeXMLHandler.class.getName());

  /**
   * List of Home objects built while parsing the XML file.
   */
  private ArrayList m_homes = null;

  /**
   * Current bean being built while parsing the XML file.
   */
  private Home m_home = null;

  /**
   * Bean being created for patch sets.
   */
  private PatchSet m_patchSet = null;

  /**
   * Flag indicating whether or not text is being collected while parsing the
   * XML.
   */
  private boolean m_collectText = false;

  /**
   * Holds the current element's text content while parsing the XML.
   */
  private String m_tempText = null;

  /**
   * Saves the Locator instance which provides current file/line number.
   */
  private Locator m_locator = null;
}
