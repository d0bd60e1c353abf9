/*
 * Builds an in-memory model of a targets document from SAX callbacks. startElement creates a fresh
 * object for each recognized tag and initializes it from the tag's attributes, and characters
 * accumulates text. endElement then attaches the finished child to the current Target, or the
 * finished Target to the Targets root. One current object is kept per element kind, so a property,
 * MemberOf, Member or AssocTargetInstance is valid only inside an open Target. Discovery warnings
 * are gathered in a separate vector, and parseTargetsFromStream wires a reader to a new handler
 * and returns the targets it collected.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Parser call backs for the targets.xml objects.
 */
public class TargetsHandler extends HandlerImpl {

    /**
     * Shared logger, used when a property fails to initialize and is dropped.
     */
    private static final Category m_log = Category.getInstance("emd.targets");
    
    /**
     * Objects under construction; each child object is set at its start tag and cleared once its
     * end tag hands it to its parent.
     */
    private Targets m_targets = null;
    private TargetInstance m_target = null;
    private TargetProperty m_targetProp = null;
    private CompositeTarget m_comptgt = null;
    private Member m_member = null;
    private Vector m_discWarns = null;
    private DiscoveryWarning m_discWarn = null;
    private AssocTargetInstance m_assocInstance = null;

    /**
     * Text gathered since the most recent start tag; for an element with children it holds only
     * what follows the last child's start tag.
     */
    private String m_text = null;

    /**
     * Passed to every TargetProperty before its init, controlling whether its attributes are
     * decrypted with m_encryptionKey.
     */
    private boolean m_autoEncrypt = true;
    private String m_encryptionKey = null;

    /**
     * Default Constructor.
     */
    public TargetsHandler() {
        super();
        // Only the root, Target and DiscoveryWarning tags are registered, matching the kinds that
        // getParsedObjects reports.
        addTag(Targets.TAGNAME);
        addTag("Target");
        addTag("DiscoveryWarning");
    }

    /**
     * Set if property attributes will be auto decrypted.
     *
     * @param  autoEnc  If true auto decrypt property attributes.
     * @param  encryptionKey    Encryption/decryption key
     */
    public void setAutoEncrypt(boolean autoEnc, String encryptionKey) {
        m_autoEncrypt = autoEnc;
        m_encryptionKey = encryptionKey;
    }

    /**
     * @see HandlerImpl#init()
     */
    public void init() {
       // Clears parse state so the handler can be reused; the encryption settings set earlier are
       // kept.
       m_targets = null;
       m_target = null;
       m_discWarn = null;
       m_discWarns = null;
       m_targetProp = null;
       m_comptgt = null;
       m_assocInstance = null;
       
       m_text = null;
    }

    /**
     * @see HandlerImpl#startElement
     */
    public void startElement(String uri, String localName, String qName,
                             Attributes attribs)
         throws SAXException {

        // Text belongs to one element, so a new start tag discards whatever was buffered.
        m_text = null;

        try {
          if(qName.equalsIgnoreCase(Targets.TAGNAME)){
             m_targets = new Targets();
             m_targets.init(attribs);
          } else if(qName.equalsIgnoreCase("Target")){
             m_target = new TargetInstance();
             m_target.init(attribs);
          } else if(qName.equalsIgnoreCase("DiscoveryWarning")){
             m_discWarn = new DiscoveryWarning();
             m_discWarn.init(attribs);
          } else if (qName.equalsIgnoreCase(TargetProperty.TAGNAME)){
             m_targetProp = new TargetProperty();
             // Must come before init, which reads the attributes under these decryption settings.
             m_targetProp.setAutoEncrypt(m_autoEncrypt,m_encryptionKey);
             try{
		m_targetProp.init(attribs);
             } catch (SAXException se){
                /**
                 * This could be a decrypt failure. The exception is caught
                 * and the property dropped, so that the rest of targets.xml
                 * is still parsed.
                 */
		m_log.warn("Failure in parse of property :" + m_targetProp.getName() + " of target {" + m_target.getName() + ", " + m_target.getType() + "} :: decryption error");
                // Null marks the property as dropped, so endElement skips it instead of adding it
                // to the Target.
                m_targetProp = null;
             }
          } else if (qName.equalsIgnoreCase("MemberOf")){
             m_comptgt = new CompositeTarget();
             m_comptgt.init(attribs);
          } else if (qName.equalsIgnoreCase("Member")){
             m_member = new Member();
             m_member.init(attribs);
          } else if (qName.equalsIgnoreCase("AssocTargetInstance")){
             m_assocInstance = new AssocTargetInstance();
             m_assocInstance.init(attribs);
          }
        }
        catch(SAXException e){
          // Wraps any init failure with the locator so the error carries the document position.
          throw new SAXParseException(null, m_locator, e);
        }
     }

     /**
      * @see HandlerImpl#characters(char[], int, int)
      */
     public void characters(char[] ch, int start, int length) 
         throws SAXException{
         // SAX may deliver one text node in several chunks; for example "abc" arriving as "ab"
         // then "c" is concatenated back into "abc".
         String text = new String(ch, start, length);
         if(m_text != null) {
           m_text += text;
         } else {
           m_text = text;
         }
     }

     /**
      * Get the text associated with the element since characters()
      * is could be called multiple times.
      */
     private String getText() {
         return m_text;
     }

     /**
      * @see HandlerImpl#endElement
      */
     public void endElement(String uri, String localName, String qName)
         throws SAXException {
        try {
          if(qName.equalsIgnoreCase(TargetProperty.TAGNAME)){
             // A property dropped in startElement ends here without error.
             if (m_targetProp == null) return; 
             TargetProperties props = null;
             // A property outside any Target is a structural error and is reported with its
             // position.
             if (m_target == null) {
                throw new SAXParseException("No container <Target> found for " +
                    TargetProperty.TAGNAME, m_locator);
             }
             props =  m_target.getProperties();
             props.setProperty(m_targetProp);
             m_targetProp = null;
          } else  if (qName.equalsIgnoreCase("MemberOf")){
             if (m_target == null) {
                throw new SAXParseException("No container  <Target> found for MemberOf", m_locator);
             }
            m_target.addMembership(m_comptgt);
            m_comptgt = null;
          } else if (qName.equalsIgnoreCase("Member")){
             if (m_target == null) {
                throw new SAXParseException("No container  <Target> found for Member", m_locator);
             }
            m_target.addMember(m_member);
            m_member = null;
          } else if (qName.equalsIgnoreCase("AssocTargetInstance")){
             if (m_target == null) {
                throw new SAXParseException("No container  <Target> found for AssocTargetInstance", m_locator);
             }
            m_target.addAssocTargetInstance(m_assocInstance);
            m_assocInstance = null;
          } else if(qName.equalsIgnoreCase("Target")){
            // With no root element, the finished Target stays current and is still reported by
            // getParsedObjects.
            if (m_targets != null){
               m_targets.addTarget(m_target);
               m_target = null;
            }
          } else if(qName.equalsIgnoreCase("DiscoveryWarning")){
            // The list is created lazily, so getDiscWarns returns null when the document had no
            // warnings.
            if (m_discWarns == null){
               m_discWarns = new Vector();
            }
            if (m_discWarns != null){
               // The warning message is the element's buffered text content.
               m_discWarn.setWarningMsg(getText());
               m_discWarns.addElement(m_discWarn);
            }
          }
       }
       catch(SAXException e){
         throw new SAXParseException(null, m_locator, e);
       }
    }

    /**
     * Returns the Target list held by the root object, so it needs a parse that has seen the root
     * element.
     */
    public Vector getTargets() {
      return m_targets.getTargets();
    }

    /**
     * Get vector of DiscoveryWarnings.
     */
    public Vector getDiscWarns() {
      return m_discWarns;
    }

    /**
     * Reports the root, the current Target and the current warning by tag name; the warning's
     * message is refreshed from the buffered text first.
     */
    public Hashtable getParsedObjects() {
       Hashtable retHash = new Hashtable();

       if (m_targets != null){
         retHash.put(Targets.TAGNAME, m_targets);
       }

       if (m_target != null){
         retHash.put("Target", m_target);
       }
       if (m_discWarn != null){
          m_discWarn.setWarningMsg(getText());
          retHash.put("DiscoveryWarning", m_discWarn);
       }

       return retHash;
    }

    /**
     * Objects offered from outside are ignored; this handler builds its tree only from its own
     * callbacks.
     */
    public void addParsedObject(String tagName, XmlParseable parsedObj) {
       return;
    }

    private Locator m_locator = null;

    /**
     * Keeps the document locator for error reporting.
     */
    public void setDocumentLocator(Locator locator) {
        // Gives the SAXParseExceptions thrown above their line and column.
        m_locator = locator;
    }

    /**
     * Parse a list of targets from an input stream.
     *
     * @param  istream  Input stream to parse.
     * @return Vector of <code>TargetInstance</code> objects
     * @throws  SAXException If a sax error occurs
     * @throws  IOException If a IO error occurs
     */
    public static Vector parseTargetsFromStream(InputStream istream)
        throws SAXException, IOException {

        // A new handler per call keeps parse state separate between calls.
        TargetsHandler tgtsHdlr = new TargetsHandler();
        InputSource is = new InputSource(istream);

        XMLReader rdr = XmlUtil.createrXMLReader();
        // external entities are not resolved
        try {
            // With external entities off, the parse reads only the given stream; a reader that
            // rejects these features falls through and parses with its defaults.
            rdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            rdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // the reader does not support these features
        }
        rdr.setContentHandler(tgtsHdlr);
        rdr.parse(is);

        return tgtsHdlr.getTargets();
    }
}
