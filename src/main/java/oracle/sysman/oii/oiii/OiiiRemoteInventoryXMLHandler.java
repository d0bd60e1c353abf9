package oracle.sysman.oii.oiii;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads a copy of another node's central inventory file (SAX): the homes it lists
 * (OiiiOracleHomeInfo), the installer version it needs at least (VERSION_INFO/MINIMUM_VER, 0 when
 * it names none), and whether the node is attached to the inventory, that is, it lists a home.
 * Parse errors are thrown, warnings ignored.
 */
public class OiiiRemoteInventoryXMLHandler extends HandlerBase
{
   private final Vector m_homes = new Vector();
   private Document m_doc;
   private Element m_home;
   private String m_element;
   private StringBuffer m_minVer = new StringBuffer();

   public OiiiRemoteInventoryXMLHandler()
   {
   }

   public void startDocument() throws SAXException
   {
      try
      {
         // One DOM document per parse; it only serves to create the HOME elements handed to
         // OiiiOracleHomeInfo.
         m_doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      }
      catch (Exception e)
      {
         throw new SAXException(e);
      }
   }

   public void startElement(String name, AttributeList atts) throws SAXException
   {
      m_element = name;
      // && binds tighter than ||: HOME is always taken, but NODE and LOCAL_NODE only inside a
      // HOME. They hang directly under it, where getElementsByTagName still finds them.
      if ("HOME".equals(name) || ("NODE".equals(name) || "LOCAL_NODE".equals(name)) && m_home != null)
      {
         Element e = m_doc.createElement(name);
         for (int i = 0; i < atts.getLength(); i++)
            e.setAttribute(atts.getName(i), atts.getValue(i));
         if ("HOME".equals(name))
            m_home = e;
         else
            m_home.appendChild(e);
      }
   }

   public void endElement(String name) throws SAXException
   {
      if ("HOME".equals(name) && m_home != null)
      {
         OiiiOracleHomeInfo home = new OiiiOracleHomeInfo(m_home);
         // Removed homes are dropped, so they never count toward isAttached.
         if (!home.isRemoved())
            m_homes.addElement(home);
         m_home = null;
      }
      // Cleared at every end tag, so text is gathered only while MINIMUM_VER is the latest opened
      // element.
      m_element = null;
   }

   public void characters(char[] ch, int start, int length) throws SAXException
   {
      if ("MINIMUM_VER".equals(m_element))
         m_minVer.append(ch, start, length);
   }

   public void error(SAXParseException e) throws SAXException
   {
      // Recoverable parse errors abort the read. Warnings keep HandlerBase's default, which
      // ignores them.
      throw e;
   }

   public Vector getAllHomes()
   {
      return m_homes;
   }

   public OiiiVersion getMinOUIVersion()
   {
      return OiiiInstallXMLStreamReader.version(m_minVer.toString().trim());
   }

   public boolean isAttached()
   {
      return !m_homes.isEmpty();
   }
}
