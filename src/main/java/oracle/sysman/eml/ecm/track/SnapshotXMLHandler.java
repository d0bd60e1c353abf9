/*
 * Builds a Snapshot object from a snapshot XML document by acting as a SAX callback handler.
 * Top-level elements fill the snapshot directly: SNAPSHOT attributes initialize it, SNAPSHOT_TYPE
 * resolves the type through TypeRegistry and sizes the component array, and several text elements
 * are buffered through characters() and stored when they close. Each SNAPSHOT_COMPONENT is matched
 * by its TYPE attribute to a registered component type. Its contents are either passed element by
 * element to a per-type delegate handler or collected as text for the type's importer. Three
 * flags, m_skipUnknownComponent, m_useComponentHandler and m_collectText, decide where each
 * callback goes, and SNAPSHOT_TYPE must come before any component element.
 */
package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to create a snapshot object from an XML document.
 */
public class SnapshotXMLHandler extends DefaultHandler
{

  private static final Category s_log = 
             Category.getInstance(SnapshotXMLHandler.class.getName());

  /**
   * Used both as an element name and as the filename value stored on the snapshot when that
   * element appears.
   */
  private static final String SAME_AS_BEFORE = "SAME_AS_BEFORE";

  /**
   * Represents a snapshot object that will be built from the XML document.
   */
  private Snapshot m_snapshot = null;

  /**
   * This buffer is used for storing text while it is being build.
   */
  private String m_tempText = null;

  /**
   * This flag indicates when to collect text in the "m_tempText" buffer.
   */
  private boolean m_collectText = false;

  /**
   * This constant is used when a component index cannot be found.
   */
  private static final int UNKNOWN_INDEX = -1;

  /**
   * This variable holds a zero-based index which indicates which snapshot
   * component type is being processed.
   */
  private int m_componentIndex = UNKNOWN_INDEX;

  /**
   * This variable holds the collection status of the current component.
   */
  private String m_collectionStatus = null;

  /**
   * The snapshot component types, for the snapshot type that was found upon
   * processing the "SNAPSHOT_TYPE" tag.
   */
  private SnapshotComponentTypeInterface [] m_componentTypes = null;

  /**
   * The XML handler for the snapshot component that is currently being
   * processed.
   */
  private SnapshotComponentDefaultXMLHandler m_componentXMLHandler = null;

  /**
   * This flag indicates if the SNAPSHOT_COMP_CONTENTS elements are to be
   * processed by the "m_componentXMLHandler" object.
   */
  private boolean m_useComponentHandler = false;

  /**
   * This flag indicates if the current SNAPSHOT_COMPONENT element is to be
   * skipped. If set, everything up to the closing SNAPSHOT_COMPONENT
   * element will be ignored.
   */
  private boolean m_skipUnknownComponent = false;

  /**
   * The locator is used to report the line/column on which XML parsing
   * errors occur.
   */
  private Locator m_locator = null;

  /**
   * The constructor.
   */
  public SnapshotXMLHandler()
  {
    // The snapshot exists from construction, so getSnapshot never returns null, but it is only
    // filled in as the parser delivers callbacks.
    m_snapshot = new Snapshot();
  }

  /**
   * When parsing has finished, the caller can get the snapshot object
   * that was created by calling this method.
   *
   * @return The snapshot created by parsing the XML document.
   */
  public Snapshot getSnapshot()
  {
    return m_snapshot;
  }

  public void startDocument()
  {
    // Clears the routing flags so a document starts with top-level handling; the component types,
    // the text buffer and the snapshot are left as they are.
    m_useComponentHandler = false;
    m_skipUnknownComponent = false;
  }

  public void startElement( String uri, String name, String qName,
                            Attributes attribs ) throws SAXException
  {
    // While an unrecognized component is being skipped, every nested start tag is dropped,
    // including ones whose names are checked below.
    if ( m_skipUnknownComponent )
       return;

    // Delegation is tested before any name, so inside delegated contents even names such as
    // SNAPSHOT_DESCRIPTION go to the component handler instead of being handled here.
    if ( m_useComponentHandler )
       m_componentXMLHandler.startElement( uri, name, qName, attribs );
    else if ( qName.equals( "SNAPSHOT" ) )
    {
      m_snapshot.init( attribs );
    }
    else if ( qName.equals( "SNAPSHOT_DESCRIPTION" ) ||
              qName.equals( "SNAPSHOT_DISPLAY_TARGET_NAME" ) ||
              qName.equals( "SNAPSHOT_DISPLAY_TARGET_TYPE" ) ||
              qName.equals( "SNAPSHOT_COLLECTION_ERROR_STREAM" ) )
    {
      // The buffer is reset at each start so a value never carries text from an earlier element;
      // if the element has no character data, endElement stores null.
      m_tempText = null;
      m_collectText = true;
    }
    else if ( qName.equals( "SNAPSHOT_TYPE" ) )
    {
      // Look up the type.
      SnapshotTypeInterface type;
      type = null;

      try
      {
        type = TypeRegistry.getInstance().getSnapshotType(
                             attribs.getValue( "INTERNAL_NAME" ) );

        // The type is stored before the version check, so it is already set on the snapshot even
        // when an UnsupportedVersionException aborts the parse.
        m_snapshot.setType( type );

        TypeRegistry.checkVersionSupport( attribs.getValue( "VERSION" ),
                                          attribs.getValue( "UNDERSTOOD_BY" ) );
      }
      catch ( UnsupportedVersionException uve)
      {
        // Product name and version are read from the snapshot as it stands at this point; if
        // either is null, the product part of the message is an empty string.
        String generatedByProduct = m_snapshot.getGeneratedByProductName();
        String generatedByVersion = m_snapshot.getGeneratedByVersion();
        String prodName = "";

        if ((generatedByProduct != null) && (generatedByVersion != null))
          prodName = generatedByProduct + " " + generatedByVersion;

        String excMess = "";
        // A message "x" becomes ": x", so the resource text gets the separator only when there is
        // detail to show.
        if (uve.getMessage() != null)
          excMess = ": " + uve.getMessage(); 

        String [] args = { prodName, excMess };  

        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null, 
                                                     TrackResourceBundle.class.getName(),
                                                     "UNSUPPORTED_VERS_SW", args );
        throw new SAXParseException( errMsg , m_locator);
      }

      // Reached only when no version exception was thrown; a null lookup result means
      // INTERNAL_NAME named no registered type.
      if ( type == null )
      {
        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null, 
                                                     TrackResourceBundle.class.getName(), 
                                                     "SNAP_TYPE_NOT_FOUND", null );
        throw new SAXParseException( errMsg , m_locator );
      }

      m_componentTypes = TypeRegistry.getInstance().
                         getSnapshotComponentTypes( type );

      if ( m_componentTypes == null )
      {
        String [] args = { type.getExternalName() };
        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null,
                                                     TrackResourceBundle.class.getName(), 
                                                     "NO_REG_SNAPSHOT_COMPONENT_TYPES", args );
        throw new SAXParseException( errMsg, m_locator);
      }

      // One empty slot per registered component type, indexed like m_componentTypes; slots are
      // filled as component contents end, and a type absent from the document leaves its slot
      // null.
      SnapshotComponentInterface [] components =
                         new SnapshotComponentInterface[ m_componentTypes.length ];
      m_snapshot.setComponents( components );
    }
    else if ( qName.equals( "SNAPSHOT_COMPONENT" ) )
    {
      // A component before SNAPSHOT_TYPE has no type list to match against, so it aborts the
      // parse.
      if ( m_componentTypes == null )
      {
        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null,
                                                     TrackResourceBundle.class.getName(), 
                                                     "INVALID_SNAPSHOT_COMPONENT", null );
        throw new SAXParseException( errMsg, m_locator );
      }

      String componentType = attribs.getValue( "TYPE" );
      m_componentIndex = UNKNOWN_INDEX;
      // Linear search by internal name; the first match wins, and a TYPE that matches nothing
      // leaves the index at UNKNOWN_INDEX.
      for(int i = 0; i < m_componentTypes.length; i++)
      {
        if ( m_componentTypes[i].getInternalName().equals( componentType ) )
        {
          m_componentIndex = i;
          break;
        }
      }
      
      m_collectionStatus = attribs.getValue( "STATUS" );

      // An unknown component is not an error: skip mode swallows all its nested callbacks until
      // its closing tag clears the flag in endElement.
      if ( m_componentIndex == UNKNOWN_INDEX )
      {
        // Unknown component structure.  Skip over this component.
        m_useComponentHandler = false;
        m_tempText = null;
        m_collectText = false;
        m_skipUnknownComponent = true;
      }
      else
      {
        m_snapshot.setComponentStatus( m_componentIndex, m_collectionStatus );

        // Only these three statuses are accepted; for example, STATUS="PENDING" on a known type
        // aborts with a message naming the type and that status.
        if ( m_collectionStatus.equals( "COLLECTED" ) ||
             m_collectionStatus.equals( "COLLECTION_FAILED" ) ||
             m_collectionStatus.equals( "NOT_FOUND" ) )
        {
          // Do nothing.  Wait for the nested SNAPSHOT_COMP_CONTENTS or
          // SNAPSHOT_COMP_MESSAGE element.
        }
        else
        {
          String [] args = { m_componentTypes[m_componentIndex].getExternalName(), m_collectionStatus };
          String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null, 
                                                       TrackResourceBundle.class.getName(),
                                                       "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS", args );
          throw new SAXParseException( errMsg, m_locator );
        }
      }
    }
    else if ( qName.equals( "SNAPSHOT_COMP_CONTENTS" ) )
    {
      if ( m_componentTypes == null )
      {
        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null, 
                                                     TrackResourceBundle.class.getName(), 
                                                     "INVALID_SNAPSHOT_COMPONENT", null );
        throw new SAXParseException( errMsg, m_locator );
      }

      // Only the value "N" routes contents to the type's own SAX handler; any other value collects
      // the contents as text for the type's importer when the element closes.
      if ( attribs.getValue( "CONTENTS_AS_STRING" ).equals("N") )
      {
        m_componentXMLHandler =
              m_componentTypes[m_componentIndex].getXMLHandler( m_locator );

        if ( m_componentXMLHandler == null )
        {
          String [] args = { m_componentTypes[m_componentIndex].getExternalName() };
          String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null,
                                                       TrackResourceBundle.class.getName(), 
                                                       "CANNOT_FIND_XMLPARSER", args );
          throw new SAXParseException( errMsg, m_locator );
        }

        // The delegate gets a startDocument here and an endDocument when SNAPSHOT_COMP_CONTENTS
        // closes, but never the SNAPSHOT_COMP_CONTENTS tags themselves, because the flag is set
        // after this element and endElement handles its close before forwarding.
        m_componentXMLHandler.startDocument();
        m_useComponentHandler = true;
      }
      else
      {
        m_useComponentHandler = false;
        m_tempText = null;
        m_collectText = true;
      }
    }
    else if ( qName.equals( "SNAPSHOT_COMP_MESSAGE" ) )
    {
      // Turning delegation off keeps the message text in this handler's own buffer.
      m_useComponentHandler = false;
      m_tempText = null;
      m_collectText = true;
    }
    else if ( qName.equals( SAME_AS_BEFORE ) )
    {
      m_snapshot.setFilename( SAME_AS_BEFORE );
    }
  }

  public void endElement( String uri, String name, String qName ) throws SAXException
  {
    // The component close is tested before the skip flag, so it is the one tag that ends skip
    // mode.
    if ( qName.equals( "SNAPSHOT_COMPONENT" ) )
    {
      if ( m_skipUnknownComponent )
      {
        m_skipUnknownComponent = false;
      }
      else if ( m_collectionStatus.equals( "COLLECTED" ) &&
                m_snapshot.getComponents()[m_componentIndex] == null )
      {
        // A COLLECTED component must have produced an object from its contents, while
        // COLLECTION_FAILED and NOT_FOUND components may close with an empty slot.
        String errMsg = EcmUIUtil.getResourceString( (HttpServletRequest)null,
                                                     TrackResourceBundle.class.getName(), 
                                                     "UNEXPECTED_COMP_ERROR", null );
        throw new SAXParseException( errMsg, m_locator );
      }
    }
    else if ( m_skipUnknownComponent )
    {
      // Ignore everything else for unknown components.
    }
    else if ( qName.equals( "SNAPSHOT_COMP_CONTENTS" ) )
    {
      // Contents and message closes are tested before m_useComponentHandler, so these closing tags
      // are handled here and never forwarded to the delegate.
      if ( (m_componentIndex != UNKNOWN_INDEX) &&
           m_collectionStatus.equals( "COLLECTED" ) )
      {
        if (m_useComponentHandler)
        {
          m_componentXMLHandler.endDocument();
          m_useComponentHandler = false;
          // The delegate's result fills the slot reserved when SNAPSHOT_TYPE was read.
          m_snapshot.getComponents()[m_componentIndex] =
                              m_componentXMLHandler.getSnapshotComponent();

          String warning0 = m_snapshot.getCollectionMessage( m_componentIndex );
          String warning1 = m_componentXMLHandler.getWarningMessage();

          // Merges the stored collection message with the handler's warning: "A" and "B" give "A",
          // a line separator, then "B". A single non-null one is stored alone, and if both are
          // null the message is left untouched.
          if ( (warning0 != null) || (warning1 != null) )
          {
            m_snapshot.setCollectionMessage(
              m_componentIndex,
              ((warning0 == null) ? "" : warning0) +
                ( ((warning0 != null) && (warning1 != null)) ? BaseTrackUtilities.getLineSeparator() : "") +
                ((warning1 == null) ? "" : warning1) );
          }
        }
        else
        {
          // Importer stores it.
          try
          {
            m_snapshot.getComponents()[m_componentIndex] = 
               m_componentTypes[m_componentIndex].importSnapshotComponent( m_tempText );
          }
          catch (SAXParseException spe)
          {
            // The importer's parse error is rethrown as a plain SAXException that carries only its
            // message.
            throw new SAXException( spe.getMessage() );
          }
          m_collectText = false;
          m_tempText = null;
        }
      }
      else
      {
        // Contents of a component not marked COLLECTED are discarded, and delegation is switched
        // off.
        m_useComponentHandler = false;
      }
    }
    else if ( qName.equals( "SNAPSHOT_COMP_MESSAGE" ) )
    {
      if ( m_componentIndex != UNKNOWN_INDEX )
      {
        // Stores the buffered text, or null when the element was empty; if this element comes
        // before SNAPSHOT_COMP_CONTENTS of a delegated component, its text is later joined with
        // the delegate's warning.
        m_snapshot.setCollectionMessage( m_componentIndex, m_tempText );
        m_collectText = false;
        m_tempText = null;
      }
    }
    else if ( m_useComponentHandler )
      m_componentXMLHandler.endElement( uri, name, qName );
    else if ( qName.equals( "SNAPSHOT_DESCRIPTION" ) )
    {
      m_snapshot.setDescription( m_tempText );
      m_collectText = false;
      m_tempText = null;
    }
    else if ( qName.equals( "SNAPSHOT_DISPLAY_TARGET_NAME" ) )
    {
      m_snapshot.setDisplayTargetName( m_tempText );
      m_collectText = false;
      m_tempText = null;
    }
    else if ( qName.equals( "SNAPSHOT_DISPLAY_TARGET_TYPE" ) )
    {
      m_snapshot.setDisplayTargetType( m_tempText );
      m_collectText = false;
      m_tempText = null;
    }
    else if ( qName.equals( "SNAPSHOT_COLLECTION_ERROR_STREAM" ) )
    {
      m_snapshot.setCollectionErrorStreamMsg( m_tempText );
      m_collectText = false;
      m_tempText = null;
    }
  }

  public void characters( char [] ch, int start, int length ) throws SAXException
  {
    if ( m_skipUnknownComponent )
      return;

    // Character data follows the same routing as start tags. It is dropped in skip mode, forwarded
    // while delegating, and otherwise buffered only inside a text element. Each chunk goes to
    // XMLUtilities together with the current buffer and the result is kept, because a SAX parser
    // may deliver one text value in several calls.
    if ( m_useComponentHandler )
      m_componentXMLHandler.characters( ch, start, length );
    else if ( m_collectText )
      m_tempText = XMLUtilities.characters( ch, start, length, m_tempText );
  }

  public void setDocumentLocator( Locator locator )
  {
    // SAX parsers call this before parsing starts; the locator is attached to every
    // SAXParseException raised here and passed to each component type's handler so errors can
    // report a position.
    this.m_locator = locator;
  }

}
