/*
 * Reads a blackouts XML file into a table of Blackout objects. parse wires this handler and a
 * ScheduleHandler into a MultiHandler and runs the SAX parse. A Blackout start tag builds the
 * current blackout, which later Target tags and incoming schedules fill in. Its end tag files the
 * blackout under its GUID, or under its name when it has none. Errors are collected as text
 * instead of stopping the parse, and getParseError returns them afterwards.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Parses the Blackout object from the XML file.
 */
public class BlackoutHandler extends HandlerImpl
{
    private static final Category m_log =
        Category.getInstance("emd.blackout");

    public static final String TAGNAME = "Blackouts";

    /**
     * Holds finished blackouts keyed by GUID or by name; both kinds of key share this one table,
     * and parse returns it.
     */
    private Hashtable m_blackoutList = new Hashtable();
    /**
     * The blackout whose element is open; null after a bad attribute or schedule, so its later
     * targets and end tag are skipped.
     */
    private Blackout  m_tempBlackout = null;
    /**
     * Stays null until the first error; each error then appends one line to it.
     */
    private String    m_errStr       = null;
    private File      m_xmlFile      = null; // for error report

    /** locator from SAX parser, for error report */
    private Locator   m_locator ;


    public BlackoutHandler()
    {
        // Schedule is not among these tags; schedules come in as parsed objects through
        // addParsedObject from the ScheduleHandler that parse registers.
        addTag( TAGNAME );
        addTag(Blackout.TAGNAME);
        addTag(Target.TAGNAME);
    }

    //-------------------------------------------------------------------------
    //--                       Overrides
    //-------------------------------------------------------------------------
    public void init() {}

    public void addParsedObject( String tagName, XmlParseable parsedObj )
    {
        // A schedule with its own parse error, or one addSchedule rejects (for example a start
        // that is not before the end), drops the whole current blackout, so its end tag stores
        // nothing.
        if (tagName.equals(Schedule.TAGNAME)) {
            // discard the current blackout if its schedule is invalid
            if (m_tempBlackout != null && parsedObj instanceof Schedule) {
                Schedule sch = (Schedule)parsedObj;
                if( sch.getParseError() == null ) {
                    try {
                        m_tempBlackout.addSchedule(sch);
                    }catch (BlackoutException be) {
                        m_log.error( "Schedule error: " + be.getMessage() + 
                                     ", blackout discarded:" + 
                                     m_tempBlackout.getName() );
                        m_tempBlackout = null; // INVALIDATE m_tempBlackout
                    }
                } else {
                    m_log.error( "Schedule error: " + sch.getParseError() +
                                 ", blackout discarded:" + 
                                 m_tempBlackout.getName() );
                    m_tempBlackout = null; // INVALIDATE m_tempBlackout
                }
            }
        }
        else {
            System.err.println("Adding "+ parsedObj.getClass().getName() );
        }
    }

    /**
     * Holds at most the current blackout, under the key "Blackout"; the table is empty when that
     * blackout is null.
     */
    public Hashtable getParsedObjects()
    {
        Hashtable retHash = new Hashtable();
        if (m_tempBlackout != null)
            retHash.put("Blackout", m_tempBlackout);
        return retHash;
    }

    //---------------------------parser requirement
    public void setDocumentLocator(Locator locator) 
    {
        m_locator = locator;
    }

    //--------------------------parser requirement
    private void logError(String s) 
    {
        // Writes the header with the file path once, so it needs m_xmlFile to have been set by
        // parse.
        if (m_errStr == null) {
            m_errStr ="Error Parsing: " + m_xmlFile.getAbsolutePath() +"\n";
        }
        // Adds the line number when the parser has supplied a locator.
        m_errStr += "\t" + (m_locator != null ? m_locator.getLineNumber() + ": " : "") + s + "\n";
    }

    //-------------------------------------------------------------------------
    //--                       Overrides
    //-------------------------------------------------------------------------
    public void startElement( String uri, String localName, String qName, 
                              Attributes attribs ) throws SAXException
    {
        if (qName.equals(Blackout.TAGNAME)) {
            try {
                // Replaces any previous blackout. init throws when NAME is missing or empty; the
                // error is logged and the blackout is cleared.
                m_tempBlackout = new Blackout();
                m_tempBlackout.init(attribs);
            } catch(SAXException e) {
                logError(e.getMessage());
                m_tempBlackout = null;
            }
        }
        else if (qName.equals(Target.TAGNAME)) {
            try {
                Target t = new Target();
                t.init(attribs);
                // Skip adding a target to a null blackout
                // that could happen if an invalid blackout is found
                if (m_tempBlackout != null)
                    m_tempBlackout.addTarget(t);
            } catch(SAXException e) {
                // A bad Target is logged and skipped, and the blackout keeps its other targets.
                logError(e.getMessage());
            }
        }
    }

    public void endElement( String uri, String localName, String qName )
        throws SAXException
    {
        // For example, GUID "g1" is stored under "g1". A second blackout with "g1" is only logged,
        // and the first one stays. Without a GUID, the name is the key, with the same rule for
        // duplicates.
        if (qName.equals(Blackout.TAGNAME) && m_tempBlackout != null) {
            String name = m_tempBlackout.getName();
            String GUID = m_tempBlackout.getGUID();
    
            if(GUID == null || GUID.equals("")){
                // add to global table
                if(name == null || name.equals(""))
                    return;
                else {
                    // check for uniqueness of name
                    if(m_blackoutList.get(name) != null)
                        logError("duplicate blackout name: "+ name);
                    else
                        m_blackoutList.put(name, m_tempBlackout);
               }
                
            }
            else {
                // check for uniqueness of guid
                if(m_blackoutList.get(GUID) != null)
                    logError("duplicate guid for blackout"+GUID);
                else
                    m_blackoutList.put(GUID, m_tempBlackout);
            }
        }
    }

    //-------------------------------------------------------------------------
    //--                       Public
    //-------------------------------------------------------------------------

    public Hashtable parse(File f)
    {
        // Set before parsing so that logError can name the file in its report.
        m_xmlFile = f;
        try {
            MultiHandler handler = new MultiHandler();
            // register the interested handlers (BlackoutHandler and
            // ScheduleHandler)
            handler.registerHandler(this);
            handler.registerHandler(new ScheduleHandler());
            // IO and SAX failures become entries in the error text, and the table is still
            // returned with whatever blackouts were stored before the failure.
            XmlUtil.parse( f, handler );
        } catch (AlreadyRegisteredException e) {
            throw new RuntimeException("not possible");
        } catch (IOException e) {
            logError(e.getMessage());
        } catch (SAXException e) {
            logError(e.getMessage());
        }
        return m_blackoutList;
    }

    public String getParseError()
    {
        return m_errStr;
    }
}
