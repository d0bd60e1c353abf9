/*
 * Parses end-to-end trace XML with a SAX callback handler and builds a TraceResults object of
 * per-request URLDataItem entries, each holding a tree of J2EEComponent nodes. startElement opens
 * requests and sets which PROPERTY text to capture, EVENT elements go to handleEventTag, and
 * characters stores the flagged text as a URL, trace context, SQL text or connection detail.
 * PhaseStart and PhaseStop events push and pop a current-node pointer, openJ2eeEvent, so the tree
 * mirrors event nesting. State events stash SQL digests and connection details in maps that
 * components created later read by noun. Parse failures mark the results and the current request
 * invalid, except when a request proves to be the handler's own trace traffic, which removes that
 * request and ends parsing without marking anything.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parse state lives in instance fields, so one handler serves one parse at a time; the OMS setters
 * and setTraceResultsObj take effect only if called before parse.
 */
public class TraceXMLHandler extends DefaultHandler {

  private static final Category m_log = 
      Category.getInstance("console.csm.target");

  private static final String TRACE_DATA_SET_TAGNAME = "TraceDataSet";

  /**
   * Element names are matched by exact, case-sensitive qName comparison in startElement and
   * endElement; any other name is logged as invalid but parsing continues.
   */
  private static final String TRANS_TRACE_TAGNAME = "transtrace";
  private static final String TRACE_TAGNAME = "trace";
  private static final String REQUEST_TAGNAME = "REQUEST";
  private static final String PROPERTY_TAGNAME = "PROPERTY";
  private static final String EVENT_TAGNAME = "EVENT";
  private static final String STATISTICS_TAGNAME = "statistics";
  private static final String NOUN_TAGNAME = "noun";

  /**
   * The constants related to the above tags
   */
  private static final String PROPERTY_NAME_ATTR = "name";
  private static final String PROPERTY_VALUE_ATTR = "value";
  private static final String ECID_ATTR_VALUE = "ecid";
  private static final String URI_ATTR_VALUE = "URI";
  private static final String TRACE_CONTEXT_ATTR_VALUE = "Oracle-TraceContext";
  private static final String ACTION_ATTR = "action";
  private static final String TIME_ATTR = "time";
  private static final String SENSOR_ATTR = "sensor";
  private static final String NOUN_ATTR = "noun";
  private static final String TYPE_ATTR = "type";
  /**
   * Values of an EVENT's action attribute; an action other than the request, phase and TraceFull
   * values falls through to handleStateEvent.
   */
  private static final String PROCESS_REQUEST_BEGIN = "RequestBegin";
  private static final String PROCESS_REQUEST_END = "RequestEnd";
  private static final String PHASE_START = "PhaseStart";
  private static final String PHASE_STOP = "PhaseStop";
  private static final String TRACE_FULL = "TraceFull";
  private static final String SQL_TEXT = "SQLText";
  private static final String STATE_UPDATE = "StateUpdate";
  private static final String STATE_VALUE = "StateValue";
  private static final String STATE_CREATE = "StateCreate";
  private static final String JDBC_CONN_URL = "JDBC_Connection_Url";
  private static final String JDBC_CONN_USERNAME = "JDBC_Connection_Username";
  /**
   * Suffixes appended to a connection noun to build connHash keys, so a URL and a username for the
   * same noun are stored under distinct keys.
   */
  private static final String CONN_URL_SUFFIX = "Connection_Url";
  private static final String CONN_USERNAME_SUFFIX = "Connection_Usename";
  
  /**
   * Compared case-insensitively to skip a client phase nested directly inside a wrapper phase of
   * the same type and noun.
   */
  private static final String WRAPPER_SENSOR = "wrapper";
  private static final String CLIENT_SENSOR = "client";
  
  
  /**
   * The parsed Tracing Data
   */
  private TraceResults traceResults = null; //main trace object

  /**
   * Points to the current REQUEST Object that is being parsed
   */
  private URLDataItem currentUrlItem = null; //per request

  /**
   * The innermost j2ee event that has been started but not yet stopped.
   * Instance of J2EEComponent class.
   * Reset to null when a REQUEST element starts.
   */
  private J2EEComponent openJ2eeEvent = null;

  /**
   * Set once the RequestBegin event of the current request has been seen
   */
  private boolean isEventExpected = false;

  /**
   * To temporarily store the event noun of a state event,
   * so that the following character data can be stored under it
   */
  private String eventNoun = null;

  /**
   * Stores the SQL Statements indexed by its unique noun
   */
  private HashMap sqlHash = null;

  /**
   * Stores the Connection informations indexed by its unique noun
   */
  private HashMap connHash = null;
  
  // Variable used to detect the case of non sequential ordering of tags.
  private long previousTime = 0;

  /**
   * Flag to determine the current noun
   * READ_SQL - set, when sqlText event is read & parsed.
   */
  private int charDataItem = 0;

  /**
   * Flag set while a ConnectionCreate phase is open
   */
  private boolean connCreateFlag = false;
  
  /**
   *  Jvm id to identify the JVM on which this tracing run
   */
  private int jvmId = 0;

  /**
   * Used by "characters()" while parsing URLs, SQL:
   * READ_NONE - When not reading Any unique text
   * READ_SQL - When reading sql, set this
   * READ_URL - When reading url, set this
   * READ_ORA_TRACE_CONTEXT - When reading Oracle-TraceContext, set this
   */        
  private static final int READ_NONE = 0;
  private static final int READ_SQL = 1;
  private static final int READ_URL = 2;
  private static final int READ_ORA_TRACE_CONTEXT = 3;
  /**
   * These two modes are set by handleStateEvent for connection state events, not by PROPERTY tags.
   */
  private static final int READ_CONN_URL = 4;
  private static final int READ_CONN_USERNAME = 5;
  
  /**
   * Self trace exception
   */
  private static class SelfTraceException extends Exception {
	    private final TraceXMLHandler traceHandler;
	    	
	    /**
	     * Thrown from characters and wrapped in a SAXException, so parse can tell this expected
	     * stop apart from a real failure.
	     */
	    SelfTraceException(TraceXMLHandler traceHandler,String msg) {
	    	super(msg);
	    	this.traceHandler = traceHandler;
	    }
  }
  /**
   * OMS location used only by isSelfTraceURL; with a null base path no URL counts as self trace.
   */
  private String omsHostName = null;
  private String omsPort = null;
  private String omsBasePath = null;
  
  public void setOMSHostName(String inHost) {
    this.omsHostName = inHost;
  }

  public void setOMSPort(String inPort) {
    this.omsPort = inPort;
  }
  
  public void setOMSBasePath(String inBasePath) {
    this.omsBasePath = inBasePath;
  }
  
  public TraceResults getTraceResults() {
    return traceResults;
  }
  
  /**
   * Rejects a results object without an ECID; a supplied object is kept by startDocument instead
   * of a new one, though a trace element later overwrites its ECID.
   */
  public void setTraceResultsObj(TraceResults inResults) throws Exception {
    
    if( (inResults == null) || (inResults.getECID() == null) ) {
      throw new Exception("Invalid Arguments: Trace Results Object ");
    }
    this.traceResults = inResults;
  }
  
  /**
   * Null or empty input returns at once, leaving the results untouched and not marking them
   * invalid.
   */
  public void parseXML(String str) {

    if (str == null || str.length() == 0) {
      return;
    }

    StringReader reader = new StringReader(str);

    InputSource input = new InputSource(reader);
    parse(input);
  }

  /**
   * Registers this object as both content and error handler, so error and fatalError rethrow and
   * abort the parse while warning only logs.
   */
  public void parse(InputSource input) {

  	boolean exceptionOccured = false;
    try {
      //Create a Parser
      XMLReader reader = XmlUtil.createrXMLReader();

      //Set the ContentHandler
      reader.setContentHandler(this);

      //Set the ErrorHandler
      reader.setErrorHandler(this);

      //Parse the file
      reader.parse(input);
    } catch (SAXException e) {
      m_log.error("SAX Exception ", e);
      // A SelfTraceException thrown in characters arrives here wrapped by SAX; returning before
      // exceptionOccured is set keeps the finally block from marking the data invalid.
      Exception ae = e.getException();
      if (ae instanceof SelfTraceException) {
    	  if (m_log.isDebugEnabled()) {
    		  m_log.debug("No Error Set for this exception. Exception Causing SAX Exception", ae);
    		  
    	  }
    	  return;
      }
     
     exceptionOccured = true;
      m_log.error("Exception Causing SAX Exception", ae);
      return;
    } 
    catch (IOException e) {
    	exceptionOccured = true;
      m_log.error("IO Exception ", e);
      return;
    } 
    catch(Throwable e) {
    	exceptionOccured = true;
    	m_log.error("Exception ", e);
    	return;
    }
    finally {
    	// Runs for every failure path except the self-trace case, flagging the results and the
    	// request being parsed.
    	if( exceptionOccured ) {
    		setInvalidData();
    	}
    }
  }

  /**
   * Keeps a results object supplied through setTraceResultsObj, or one left from an earlier parse
   * with this handler, so a second parse adds to the same results.
   */
  public void startDocument() throws SAXException {
    if (traceResults == null) {
      traceResults = new TraceResults();
    }
  }

  public void endDocument() throws SAXException {
  }

  public void startElement(String uri, String localName, String qName,
      Attributes attributes) throws SAXException {

      if( qName.equals(EVENT_TAGNAME)) {
          handleEventTag(uri,localName,qName,attributes);
      }
      else if( qName.equals(TRACE_DATA_SET_TAGNAME)) {
          // Do nothing
      }
      else if( qName.equals(TRANS_TRACE_TAGNAME)) {
        // Counts transtrace elements so each request records which block it came from; the first
        // block gets 1.
        jvmId++;
    }
      else if (qName.equals(TRACE_TAGNAME)) {
        // Clears per-trace flags; the ECID is taken from the trace element's name attribute and
        // replaces any ECID the results held.
        isEventExpected = false;
        connCreateFlag = false;
        String ecid = attributes.getValue(PROPERTY_NAME_ATTR);
        traceResults.setECID(ecid);
      }
      else if( qName.equals(REQUEST_TAGNAME)) {
          // The item is added to the results before its URL is known; characters fills in the URL
          // later and may remove the item again if the URL is self trace.
          currentUrlItem = new URLDataItem();
          
          // Make sure jvmId is set for the request
          currentUrlItem.setJVMID(jvmId);
          traceResults.addURLItem(currentUrlItem);
          // Clearing the open node makes the root component created at RequestBegin parentless.
          openJ2eeEvent = null;
          isEventExpected = false;
          connCreateFlag = false;
        }
        else if (qName.equals(PROPERTY_TAGNAME)) {
          if(m_log.isDebugEnabled()) { 
              m_log.debug("Procssing PROPERTY tag. Value = ");
          }
          String name = attributes.getValue(PROPERTY_NAME_ATTR);
          if(m_log.isDebugEnabled()) {
            m_log.debug("Name = "+name);
         }
          // Only the URI and Oracle-TraceContext properties set a capture mode; text of other
          // properties is ignored by characters.
          if (URI_ATTR_VALUE.equals(name)) {
            if(m_log.isDebugEnabled()) {
              m_log.debug("READ URL ");
            }
            charDataItem = READ_URL;
          }
          else if (TRACE_CONTEXT_ATTR_VALUE.equals(name)) {
            if(m_log.isDebugEnabled()) {
            	m_log.debug("READ TraceContext ");
            }
            charDataItem = READ_ORA_TRACE_CONTEXT;
          }
        }
        else if( qName.equals(NOUN_TAGNAME) || qName.equals(STATISTICS_TAGNAME)) {
        	// Do nothing;
        }
        else {
          // Unknown elements are logged, not rejected, so parsing goes on.
          m_log.error("Invalid element: "+qName);
        }
  }
  
  public void endElement(String uri, String localName, String qName) throws SAXException {

    if(qName.equals(EVENT_TAGNAME) || qName.equals(TRACE_DATA_SET_TAGNAME) ) {
      // Do nothing
    }
    else if (qName.equals(TRANS_TRACE_TAGNAME)) {
      // SQL digests are shared by all requests in a transtrace and dropped at its end, while
      // connection details are also dropped at the end of each request.
      sqlHash = null; //reset sqlHash for next transtrace.
      connHash = null;
      connCreateFlag = false;
      isEventExpected = false;
	}
    else if (qName.equals(TRACE_TAGNAME)) {
    	connCreateFlag = false;
    	isEventExpected = false;
    } 
    else if (qName.equals(REQUEST_TAGNAME)) {
    	// Resetting previousTime lets the next request start at any time without tripping the
    	// ordering check in handleEventTag.
    	previousTime = 0;
    	connCreateFlag = false;
    	connHash = null;
    	isEventExpected = false;
    }
    else if (qName.equals(PROPERTY_TAGNAME)) {
      // Clears the capture mode in case the property had no text, so the next text is not stored
      // under it.
      charDataItem = READ_NONE;
    }
    else if ( qName.equals(NOUN_TAGNAME) || qName.equals(STATISTICS_TAGNAME)) {
    	// Do nothing
    }
    else {
      m_log.error("Invalid element: "+qName);
    }
  }

  /**
   * Only the first text chunk after a capture mode is set is stored, because the finally block
   * resets the mode and noun after every call; a value the parser delivers in several calls keeps
   * only its first part.
   */
  public void characters(char[] ch, int start, int length) throws SAXException {
	  String charData = null;
  	  
	  try {
		  switch (charDataItem) {

		  case READ_NONE:
			  break; //nothing to do.

		  case READ_SQL:
		  {
			  /**
			   * If we get characters method invoked  more than once
			   * for data in one SQL Text
			   */
			  charData = new String(ch, start, length);
			  charData = charData.trim();

			  if( (charData != null) && (eventNoun != null) ) {
				  // The text is stored under noun;digest, the same form getSQLStmtNoun builds for
				  // statement names. Example: noun c1/s1 with digest D gives key c1/s1;D.
				  String md5Hash = GUIDGen.generateGUID(charData);

				  traceResults.addSQLStmt(eventNoun + ";" +md5Hash,charData);

				  if( sqlHash == null ) {
					  sqlHash = new HashMap();
				  }

				  // Remembers the digest per noun so a later PhaseStart for that statement can
				  // name its component with it.
				  sqlHash.put(eventNoun, md5Hash);
			  }
			  
			  break;
		  }
		  case READ_URL:
		  {
			  charData = new String(ch, start, length);
			  charData = charData.trim();

			  if( (charData == null) || (currentUrlItem == null)) {
				  m_log.error("Invalid URL: No URL available for this request " );
				  throw new SAXException(
				  		new Exception("Invalid URL: No URL available for this request "));
			  }
			  
			  if( currentUrlItem == null ) {
				  m_log.error("Invalid URL Object: No URL Object available for this request " );
				  throw new SAXException(
				  		new Exception("Invalid URL Object: No URL Object available for this request "));
			  }
			  
			  // When the URL is one of the handler's own trace pages, the request item just added
			  // is removed and parsing ends through SelfTraceException.
			  if( isSelfTraceURL(charData)) {
				  
				   traceResults.removeLastURLItem(); //remove last URL object.
				   
				   //Just make sure that the reference is  set to null.
				   currentUrlItem = null;
				   
				   if( m_log.isDebugEnabled() ) {
			    	   m_log.debug("Trace data collected for the URLs which are not part of the transaction");
				   }
			       throw new SelfTraceException(this,"Trace data collected for the URLs which are not part of the transaction");
			  }
			  
			  currentUrlItem.setURL(charData);
			  
			  break;
		  }

		  case READ_ORA_TRACE_CONTEXT:
		  {
			  charData = new String(ch, start, length);
			  charData = charData.trim();
			  if( currentUrlItem == null ) {
				  m_log.error("Invalid URL Object: No URL Object available for this request " );
				  throw new SAXException(
				  		new Exception("Invalid URL Object: No URL Object available for this request "));
			  }
			  currentUrlItem.setTraceContext(charData);
			  break;
		  }
		  case READ_CONN_URL:
		  {
			  charData = new String(ch, start, length);
			  charData = charData.trim();
			  if( (charData != null) && (eventNoun != null) ) {
				  if( connHash == null ) {
					  connHash = new HashMap();
				  }

				  // Example: noun c1 gives key c1Connection_Url, read back by
				  // getConnInfoFromConnHash when createJ2EEComponent builds the connection.
				  String name = eventNoun + CONN_URL_SUFFIX;
				  connHash.put(name, charData);
			  }
			  break;
		  }
		  case READ_CONN_USERNAME:
		  {
			  charData = new String(ch, start, length);
			  charData = charData.trim();

			  if( (charData != null) && (eventNoun != null) ) {
				  if( connHash == null ) {
					  connHash = new HashMap();
				  }

				  String name = eventNoun + CONN_USERNAME_SUFFIX;
				  connHash.put(name, charData);
			  }
			  break;
		  }
		  } //end switch
	  }
	  catch(Exception e) {
		  // Wraps every exception, SelfTraceException included, so parse can unwrap it with
		  // getException.
		  throw new SAXException(e);
	  }
	  finally {
	      charDataItem = READ_NONE;
  	      eventNoun = null; //reset eventNoun value for next SQL Text.
  	  }
  }

  /**
   * Checks run in a fixed order: missing action, missing request, TraceFull, time ordering, the
   * first-event rule, RequestEnd, missing type or noun, then PhaseStart, PhaseStop and finally
   * state events.
   */
  public void handleEventTag(String uri, String localName,
                        String qName, Attributes attributes)
      throws SAXException {

      String action = attributes.getValue(ACTION_ATTR); //eg. RequestBegin
      // Parsed before the action is checked, so a missing or non-numeric time aborts the parse
      // even for a TraceFull event.
      long time = parseTimeString(attributes.getValue(TIME_ATTR));

      String sensor = attributes.getValue(SENSOR_ATTR); //eg. wrapper
      String noun = attributes.getValue(NOUN_ATTR);
      String type = attributes.getValue(TYPE_ATTR); //eg. Servlet
      
      if( action == null ) {
    	  m_log.error("Invalid Event Format: Event action should never be null");
    	  return;
      }
      
      if( (traceResults == null) || (currentUrlItem == null) ) {
	      m_log.error("Invalid URL Object: No URL Object available for this request " );
	      throw new SAXException(
	      		new Exception("Invalid URL Object: No URL Object available for this request "));
      }
      
       // TraceFull marks truncation and returns before the time check, so it neither is checked
       // against nor updates previousTime.
       if (action.equals(TRACE_FULL)) {
          traceResults.setTraceTruncated(true);
          currentUrlItem.setTraceTruncated(true);
          traceResults.addToIncompleteURLList(currentUrlItem);
          return;
      }
       
       // Parallemism not supported
       if((previousTime > 0) && (time < previousTime)) {
    	   throw new SAXException(
           		new Exception("INVALID TIME: PARELLELISM"));
       }
       
       // Times within a request must not decrease; equal times pass. Example: events at 100 and
       // 150 pass, then one at 140 throws; a previousTime of 0 skips the check for the first
       // event.
       previousTime = time;
       
      /**
       * Out of order event detection
       */
      if( !isEventExpected ) {
          // Until RequestBegin is seen any other action is a format error; RequestBegin creates
          // the root component named by the URL already read from the URI property and makes it
          // the open node.
          if(!action.equals(PROCESS_REQUEST_BEGIN)) {
           m_log.error("Invalid Format: The "+PROCESS_REQUEST_BEGIN+" Event should be the first event  " );
           throw new SAXException(
           	new Exception("Invalid Format: The "+PROCESS_REQUEST_BEGIN+" Event should be the first event"));
          }
          isEventExpected = true;
          currentUrlItem.setStartTime(time);
	      J2EEComponent newJ2eeEvent = null;
	      try {
	    	   newJ2eeEvent = new J2EEComponent(currentUrlItem.getURL(),time,true);
	      }
	      catch(Exception e) {
	    	  throw new SAXException(e);
	      }
	      
	      newJ2eeEvent.setParent(openJ2eeEvent);//set the parent
	      openJ2eeEvent = newJ2eeEvent;
	      
	      /* Update the URL object with the reference to the root component*/
          currentUrlItem.addJ2EEComponent(openJ2eeEvent);
          return;
      }

    //RequestEnd
    if( action.equals(PROCESS_REQUEST_END) ) {
    	// After RequestEnd the next event must again be RequestBegin; the open node is left as it
    	// is and only the root's stop time is set.
    	isEventExpected = false;
    	try {
    		currentUrlItem.setStopTime(time);
    		currentUrlItem.getRootJ2EEComponent().setStopTime(time);
    		return;
    	}
    	catch(Exception e) {
    		throw new SAXException(e);
    	}
    }

    // Type and noun are required from here on; a missing one skips the event after logging,
    // without aborting.
    if ((type == null) || (noun == null)) { //event attributes cannot be null
      m_log.error("Invalid Event Format: type, noun should never be null" );
      return;
    }

    // PhaseStart event
    if (action.equals(PHASE_START)) {
    	
      // The number from J2EEComponent.getType picks the handling; createJ2EEComponent builds a
      // JDBCStatement for 5 and a JDBCConnection for 4.
      int j2eeType = J2EEComponent.getType(type);
      if(j2eeType == 2) {
    	  
    	// A client event for the same type and noun nested directly in a wrapper event does not start a new component.
          if( openJ2eeEvent.getName().equals(noun) &&
    			  openJ2eeEvent.getTypeString().equals(type) &&
    			  (!openJ2eeEvent.getSensor().equals(sensor)) &&
    			  (openJ2eeEvent.getSensor().equalsIgnoreCase(WRAPPER_SENSOR)) &&
    			  (sensor.equalsIgnoreCase(CLIENT_SENSOR))) {
    		  return;
    	  }
      }
      // If the event noun represents a jsp, do not process the event
      if( J2EEComponent.isJSPServlet(type, noun)) { 
          return;
      }
	  // While set, statements started before the matching PhaseStop are kept off the URL component
	  // list and out of URL totals.
	  if( (j2eeType == 3) && (sensor.equalsIgnoreCase("ConnectionCreate"))) {
          connCreateFlag = true;
      }

      J2EEComponent j2eeParentComp = openJ2eeEvent;
      J2EEComponent newJ2eeEvent = null;

      boolean isNew = false;
      // An open parent is required; extra PhaseStop events that pop past the root leave none.
      if (j2eeParentComp == null) {
          m_log.error("J2EE Parent Copmonent object not found for the Event "+
                  type+", "+noun+", "+sensor+"action "+action);
          throw new SAXException("J2EE Parent Copmonent object not found for the Event "+
                  type+", "+noun+", "+sensor+"action "+action);
      }

      if (j2eeType == 5) {
        // Statements are looked up by their noun;digest name, so a repeat of the same statement
        // with the same SQL finds its earlier node.
        String origStmtNoun = JDBCStatement.getOriginalSQLStmtNoun(noun, j2eeType,sensor);
        String sqlNoun = getSQLStmtNoun(origStmtNoun);
        newJ2eeEvent = j2eeParentComp.getChildNode(type, sqlNoun);
      }
      else {
        newJ2eeEvent = j2eeParentComp.getChildNode(type, noun); //search for appropriate noun, type combination.
      }

      // With no matching child a new node is created and attached; otherwise the existing child
      // with the same type and name is reused and its start time reset, so repeats share one node.
      if (newJ2eeEvent == null) {
      	try {
      		newJ2eeEvent = createJ2EEComponent(type, noun,sensor,time,j2eeType);
      	}
      	catch(Exception e) {
    		throw new SAXException(e);
    	}
        
        j2eeParentComp.addChild(newJ2eeEvent);
        isNew = true; 
      }
      else {
      	newJ2eeEvent.resetStartTime(sensor,time); //push down event
      }

      openJ2eeEvent = newJ2eeEvent;
      
      // Statements started while a connection is being created are not added to the URL
      if( isNew ) {
          if( (j2eeType != 5) || (connCreateFlag == false) ) {
	          currentUrlItem.addJ2EEComponent(openJ2eeEvent);
        	}
      }
      
      return;
    } //end processing of PhaseStart logic

    ////////////////////////////////////////////////////////////////////////
    /////////////////////// PhaseStop Event Processing Logic  //////////////
    ////////////////////////////////////////////////////////////////////////
    if (action.equals(PHASE_STOP)) {
      if (openJ2eeEvent == null) {
	        m_log.error("J2EE Copmonent object not found for the Event "+
                        type+", "+noun+", "+sensor);
          throw new SAXException(
      			new Exception("Invalid Format: No corresponding PhaseStart event for this PhaseStop Event, "+
         			type+", "+noun+", "+sensor));
      }

      if( J2EEComponent.getType(type) == 2 ) {
    	  
    	// A client event for the same type and noun nested directly in a wrapper event was not started, so it is not stopped.
            if( openJ2eeEvent.getName().equals(noun) &&
      			  openJ2eeEvent.getTypeString().equals(type) &&
      			  (!openJ2eeEvent.getSensor().equals(sensor)) &&
      			  (openJ2eeEvent.getSensor().equalsIgnoreCase(WRAPPER_SENSOR)) &&
      			  (sensor.equalsIgnoreCase(CLIENT_SENSOR))) {
      		  return;
      	  }
      }
      
      // If the event noun represents a jsp, do not process the event.
      if( J2EEComponent.isJSPServlet(type, noun)) {
          return;
      }
      
      /* Calculate the time's for the component */
      int j2eeType = J2EEComponent.getType(type);
        
      String currEventNoun = noun;
      // Statements are matched by the same noun;digest name used at PhaseStart.
      if (j2eeType == 5) {
        String origStmtNoun = JDBCStatement.getOriginalSQLStmtNoun(noun, j2eeType,sensor);
        currEventNoun = getSQLStmtNoun(origStmtNoun);
      }

      // The stop must match the open node on type, name and sensor exactly or parsing aborts,
      // which keeps pushes and pops balanced.
      if (  openJ2eeEvent.getTypeString().equals(type) == false ||
            openJ2eeEvent.getName().equals(currEventNoun) == false  ||
            openJ2eeEvent.getSensor().equals(sensor) == false ) {
          m_log.error("OpenEvent type, noun, sensor does not match this phaseStop event.\n"+
                        "PhaseStop Event type = "+type+", noun = "+noun+", sensor = "+sensor+
                        "\nOpen Event type = "+openJ2eeEvent.getTypeString()+
                        ", noun = "+openJ2eeEvent.getName()+
                        ", sensor = "+openJ2eeEvent.getSensor());
          throw new SAXException(
              new Exception("Invalid Format: PhaseStop Event does not match the openevent type, noun, and sensor\n"+
          		"PhaseStopEvent type = "+type+", noun = "+noun+
          		", sensor = "+sensor+
          		"\nOpenEven type= "+openJ2eeEvent.getTypeString()+
          		", noun= "+openJ2eeEvent.getName()+
          		", sensor = "+openJ2eeEvent.getSensor()));
      }

      // Snapshots taken before setStopTime; subtracting them afterwards gives only what this stop
      // added. Example: a repeat with total 40 before and 65 after counts 25.
      long totalTime = openJ2eeEvent.getTotalTime();
      long pureNodeTime = openJ2eeEvent.getPureNodeTime();

      try {
      	openJ2eeEvent.setStopTime(time); //update stop time for the event
      	
      	if( openJ2eeEvent.getCount() > 1 ) { //only the time of this occurrence
            totalTime = openJ2eeEvent.getTotalTime() - totalTime;
      	}
      	else {
      		totalTime = openJ2eeEvent.getTotalTime(); //stopTime - startTime
      	}
      }
      catch(Exception e) {
    	  throw new SAXException(e);
      }
      
      pureNodeTime = openJ2eeEvent.getPureNodeTime() - pureNodeTime;

      /**
       * When a ConnectionCreate phase stops, its total time is charged
       * to the created JDBC connection.
       * Statements running while a connection is being created are not
       * added to the URL totals.
       */

      boolean updateTimeInURL = true;
      if( (j2eeType == 3) && 
      		(sensor.equalsIgnoreCase("ConnectionCreate"))) {
          connCreateFlag = false;

          // The phase time is charged to the connection node found under this phase, and the URL
          // total is then booked under that connection's type and sensor with the full phase time.
          JDBCConnection jdbcConnNode = JDBCConnection.getChildJDBCConnItem(openJ2eeEvent);
          if (jdbcConnNode != null) {
        	jdbcConnNode.setConnectionTime(totalTime);
          	jdbcConnNode.setIsNewConnection(true);
          	j2eeType = J2EEComponent.getType(jdbcConnNode.getTypeString());
          	sensor = jdbcConnNode.getSensor();
  		    pureNodeTime = totalTime;
          }
      }

      // Statements ending while a ConnectionCreate phase is still open add nothing to URL totals,
      // matching how they were kept off the URL list at PhaseStart.
      if( (j2eeType == 5) && (connCreateFlag == true) ) {
    	  updateTimeInURL = false;
      }
      
      if( updateTimeInURL ) {
          //update url aggregate here.
          currentUrlItem.updateTotalTime(j2eeType, sensor, pureNodeTime);
      }
      // Pops to the parent so the next event nests under it.
      openJ2eeEvent = (J2EEComponent)openJ2eeEvent.getParent();
      return;
    } //end phase stop logic

    //process the State Event
    handleStateEvent(type,noun,sensor,action);
  }

  /**
   * Method to handle the event's of type state
   */
  private void handleStateEvent(String type,String noun,String sensor,String action) {
    // Any null part skips the event after logging.
    if( (type == null) || (noun == null) ||
        (sensor == null) || (action == null) ) {
          m_log.error(type+", "+noun+", "+sensor+", "+action);
          return;
    }

    // Only update and value actions set a capture mode, arming characters to store the next text
    // under this noun; other state actions are ignored.
    if( action.equals(STATE_UPDATE) || action.equals(STATE_VALUE)) {
        if( J2EEComponent.getType(type) == 5 ) {
            if( sensor.equals(SQL_TEXT) ) {
                charDataItem = READ_SQL;
                eventNoun = noun;
            }
        }
        else if (J2EEComponent.getType(type) == 4) {
            if( sensor.equals(JDBC_CONN_URL)) {
                charDataItem = READ_CONN_URL;
                eventNoun = noun;
            }
            else if ( sensor.equals(JDBC_CONN_USERNAME) ) {
                charDataItem = READ_CONN_USERNAME;
                eventNoun = noun;
            }
        }
    }
 }

  /**
   * Creates the component for a started event; statements and connections
   * get their SQL and connection information from the collected state data.
   */
  private J2EEComponent createJ2EEComponent(String type, String noun, String sensor, long time,int j2eeType) 
  		throws Exception{
    J2EEComponent j2eeComp = null;

    // The statement name gets its digest suffix; the digest itself falls back to the plain noun
    // when none was recorded for it.
    if( j2eeType == 5 ) {
      String sqlNoun = getSQLStmtNoun(noun);
      j2eeComp = new JDBCStatement(type,sqlNoun,sensor,time);
      ((JDBCStatement)j2eeComp).setSQLMD5(getSQLMD5FromSQLHash(noun));

      //get the corresponding connection object.
      //The connection noun is the statement noun without its last "/" segment (empty without a "/").

      int endIndex = noun.lastIndexOf("/");
      // Example: noun pool/c1/s3 gives connection noun pool/c1; a noun without a slash gives an
      // empty string.
      String connNoun = noun.substring(0,Math.max(endIndex, 0));

      // A connection not known to the request leaves the statement without data source and schema.
      JDBCConnection conn = currentUrlItem.getConnectionItem(connNoun);

      if (conn != null) {
        ((JDBCStatement)j2eeComp).setConnDataSource(conn.getDataSource());
        ((JDBCStatement)j2eeComp).setConnSchema(conn.getConnSchema());
      }
    }
    else if ( j2eeType == 4 ) {
      j2eeComp =  new JDBCConnection(type,noun,sensor,time);

      // URL and username come from state text captured for this noun in the current request;
      // missing values leave the connection fields unset.
      String connUrl = getConnInfoFromConnHash(noun,CONN_URL_SUFFIX);
      String connUsername = getConnInfoFromConnHash(noun,CONN_USERNAME_SUFFIX);

      if( connUrl != null ) {
        ((JDBCConnection)j2eeComp).setDataSource(connUrl);
      }

      if( connUsername != null ) {
         ((JDBCConnection)j2eeComp).setConnSchema(connUsername);
      }
    }
    else {
      j2eeComp = new J2EEComponent(type,noun,sensor,time);
    }

    return j2eeComp;
  }

  /**
   * Falls back to the noun itself, logging an error, when no digest was recorded; a null noun
   * returns null.
   */
  private String getSQLMD5FromSQLHash(String inNoun) {
    if( inNoun == null ) { return null; }

    String sqlMd5 = null;
    if( sqlHash != null ) {
      sqlMd5 = (String)sqlHash.get(inNoun);
    }

    if( sqlMd5 == null ) {
      m_log.error("SQL MD5 is not available for this SQL "+inNoun);
      return inNoun; //sql Md5 is not stored. Therefore, the noun is used as the MD5
    }

    return sqlMd5;
  }

  /**
   * Comparing the digest with the noun tells a real digest from the fallback. Example: digest D
   * gives c1/s1;D, while the fallback leaves c1/s1 unchanged.
   */
  private String getSQLStmtNoun(String inNoun) {
    if( inNoun == null ) { return null; }

    String sqlStmtNoun = null;
    String sqlMd5 = getSQLMD5FromSQLHash(inNoun);

    if( sqlMd5.equals(inNoun) == false ) {
      sqlStmtNoun = inNoun + ";" + sqlMd5;
    }
    else {
      sqlStmtNoun = inNoun;
    }

    return sqlStmtNoun;
  }

  /**
   * Returns null and logs when the map or the key is missing.
   */
  private String getConnInfoFromConnHash(String inNoun,String suffix) {
    if( (inNoun == null) || (suffix == null)) {
      return null;
    }

    String name = inNoun + suffix;
    String connInfo = null;

    if( connHash != null ) {
      connInfo = (String)connHash.get(name);
    
      if( connInfo == null ) {
        m_log.error("Connection URL is not available for this connection "+name);
        return null;
      }
    }
    else {
      m_log.error("Connection Hash is null");
      return null;
    }

    return connInfo;
  }

    /**
     * True only for URLs on the OMS host and port whose path is one of two trace pages under
     * omsBasePath; the query string is not compared.
     */
    private boolean isSelfTraceURL(String inUrl) {
    	if( m_log.isDebugEnabled() ) {
    		m_log.debug("URL "+inUrl);
    	}
    	
      if( inUrl == null ) {
    	  m_log.error("Invalid URL "+inUrl);
        return false;
      }

      URL urlObj = null;
      try {
        urlObj = new URL(inUrl);
      }catch(MalformedURLException e) {
    	  m_log.error("Invalid URL "+inUrl);
        return false;
      }
      
      if( this.omsBasePath == null ) {
          return false;
      }
   
      if( m_log.isDebugEnabled() ) {
    	  m_log.debug("OMS Host  " +this.omsHostName+", OMS Port"+omsPort);
      }
      
      // Default web ports are normalized to -1 on both sides, matching the -1 URL.getPort returns
      // for an absent port. Example: a URL with no port checked against omsPort 80 compares -1
      // with -1 and matches.
      int port = urlObj.getPort();
      if( (port == 80) || (port == 443) ) {
    	  port = -1;
      }
      int omsPortInt = -1;
      // A non-numeric port stays -1, which then matches only URLs on a default port or with none.
      try {
    	  omsPortInt = Integer.parseInt(this.omsPort);
      }
      catch(Exception e) {
    	  //Do nothing
      }
      
      if( (this.omsPort == null) || 
          this.omsPort.equals("80") || 
          this.omsPort.equals("443") ) {
    	  omsPortInt = -1;
      }
      
      if( (urlObj.getHost().equals(omsHostName)) && (port == omsPortInt) ) {
        String path = urlObj.getPath(); //this method will not return query param.
        if( m_log.isDebugEnabled() ) {
          	m_log.debug("path "+ path);
        }
	  
        // omsBasePath is joined directly, so it needs a trailing slash: base /em/ matches
        // /em/webapp/e2e/trace/postresults.
        if( path.equals(this.omsBasePath + "webapp/e2e/trace/iasdmsloginpage") || 
				path.equals(this.omsBasePath + "webapp/e2e/trace/postresults")) {
        	return true;
        }
      }
      
      return false;
  }
  
    /**
     * Any parse failure, including a null string, becomes a SAXException that aborts parsing.
     */
    private long parseTimeString(String timeStr) throws SAXException{
    	long time = 0;
    	try {
    		time = Long.parseLong(timeStr);
    		return time;
    	}
    	catch(Exception e) {
    		m_log.error("Invalid time " + timeStr, e);
    		throw new SAXException("Invalid Time format ",e);
    	} 
    }

  /**
   * Rethrowing makes a recoverable parse error abort the parse, which parse then records as
   * invalid data.
   */
  public void error(SAXParseException e) throws SAXException {
      m_log.error("Parsing Error Occured at "+e.getLineNumber()
                      +", "+e.getColumnNumber()
                      +"\n"+" Stop parsing.",e);
      m_log.error("Exception ", e.getException());
      throw e;
  }

  public void fatalError(SAXParseException e) throws SAXException {
      m_log.error("Fatal Error Occured at "+e.getLineNumber()
                      +", "+e.getColumnNumber()
                      + "Stop parsing.", e);
      
      m_log.error("Exception ", e.getException());
      throw e;
  }
  
  /**
   * Flags both the results and the request being parsed, and adds that request to the incomplete
   * list.
   */
  private void setInvalidData() {
	  if( traceResults != null ) {
		  traceResults.setIsInvalidData(true);
	  }
	  
	  if( currentUrlItem != null ) {
		  currentUrlItem.setIsInvalidData(true);
		  traceResults.addToIncompleteURLList(currentUrlItem);
	  }
  }

  /**
   * Logged at error level, but parsing continues because nothing is thrown.
   */
  public void warning(SAXParseException e) throws SAXException {
      m_log.error("Fatal Error Occured at "+e.getLineNumber()+", "
                      +e.getColumnNumber()+"\n Continue parsing ...",e);
      
      m_log.error("Exception ", e.getException());
  }

  /**
   * Logs each noun with its SQL digest at debug level; prints nothing once the end of a transtrace
   * has cleared the map.
   */
  private void dumpSQL() {
      if( sqlHash != null ) {
        Iterator keys = sqlHash.keySet().iterator();
        String key = null;
        while(keys.hasNext()) {
          key = (String)keys.next();
          if( m_log.isDebugEnabled() ) {
              m_log.debug(key + " = " + (String)sqlHash.get(key));
          }
        }
      }
  }

  /**
   * Dumps the SQL digests, then the results with a null log argument.
   */
  public void dump() {
      dumpSQL();
      if( traceResults != null ) {
          traceResults.dump(null);
      }
  }

  /**
   * Test driver: args[0] names the trace XML file and args[1] the file that receives log output;
   * file lines are joined without separators before parsing.
   */
  public static void main(String args[]) {
    String fileName = args[0];
    String outFile = args[1];
    Category log = Category.getInstance("csm.target.e2e.test");
    File file = null;

    try {
      FileAppender appender = new FileAppender(new PatternLayout(
                "%m \n"), outFile);
      log.addAppender(appender);

      file = new File(fileName);

      TraceXMLHandler xmlHandler = new TraceXMLHandler();

      BufferedReader reader = new BufferedReader(new FileReader(file));

      StringBuffer strBuf = new StringBuffer();
      String line = reader.readLine();

      while (line != null) {
        strBuf.append(line);
        line = reader.readLine();
      }

      long startTime = System.currentTimeMillis();
      xmlHandler.parseXML(strBuf.toString());
      long endTime = System.currentTimeMillis();

      long parseTime = endTime - startTime;

      TraceResults traceResults = xmlHandler.getTraceResults();
      // Fixed browser samples are attached to the parsed results before aggregates are computed
      // and dumped.
      ArrayList brList = new ArrayList();
      String modeStr = Integer.toString(1);
      String recMatStr = Integer.toString(0);
      String trcCtxStr = Integer.toString(0);
      
      BrowserResults br = new BrowserResults("http://shop.example:7777/onlineorders/main.jsp",
                                      Integer.toString(300), modeStr,recMatStr,trcCtxStr);
      brList.add(br);
      br = new BrowserResults("http://shop.example:7777/onlineorders/navigate.jsp",
                                      Integer.toString(280), modeStr,recMatStr,trcCtxStr);
      brList.add(br);
      br = new BrowserResults("http://shop.example:7777/onlineorders/contents.jsp",
                                      Integer.toString(205), modeStr,recMatStr,trcCtxStr);
      brList.add(br);
      br = new BrowserResults("http://shop.example:7777/onlineorders/category.jsp",
                                      Integer.toString(2300), modeStr,recMatStr,trcCtxStr);
      brList.add(br);
      br = new BrowserResults("http://shop.example:7777/onlineorders/srch_results.jsp?cid=2",
                                      Integer.toString(1589), modeStr,recMatStr,trcCtxStr);
      brList.add(br);
      br = new BrowserResults("http://shop.example:7777/onlineorders/srch_results.jsp?cid=3",
                                      Integer.toString(1674), "1","0","0");
      brList.add(br);
      traceResults.setBrowserData(brList);
      
      startTime = System.currentTimeMillis();
      traceResults.computeResponseAgg();
      endTime = System.currentTimeMillis();
      long computeAggTime = endTime - startTime;
      
      startTime = System.currentTimeMillis();
      traceResults.dump(log);
      endTime = System.currentTimeMillis();
      long dumpTime = endTime-startTime;
      
      // Timings of parse, aggregation and dump are logged only when debug is enabled for this
      // category.
      if(log.isDebugEnabled()) {
    	  log.debug("***************** Trace Performance *******");
    	  log.debug("XML Parse = " + parseTime + " milliseconds");
    	  log.debug("Computing Aggregates = "+ computeAggTime + " milliseconds");
    	  log.debug("Dumping Results = " + dumpTime + " milliseconds");
    	  log.debug("***************** Trace Performance *******");
      }
      
    } catch (Throwable th) {
      if( log.isDebugEnabled() ) {
    	  log.error("Exception "+th.getMessage());
      }
      th.printStackTrace();
    }
  }
}
