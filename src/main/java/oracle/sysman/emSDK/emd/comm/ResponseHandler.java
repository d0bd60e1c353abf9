/*
 * Turns an EMD response document, read as SAX events, into a Response object. startElement creates
 * the response object for a top-level result tag, or a pending object in a field for a nested tag
 * such as an error or target type, and characters gathers the element's text. endElement then
 * hands the pending object to the current response according to the response's runtime type and
 * clears the field. Objects built outside this class come in through addParsedObject and are
 * attached the same way. getFullResponseHandler combines this handler with handlers for nested
 * data into one MultiHandler, and the result is read back with getResponse or getParsedObjects.
 */
package oracle.sysman.emSDK.emd.comm;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.BlackoutHandler;
import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.CollectionLevel;
import oracle.sysman.emSDK.emd.dtd.CredentialInfoHandler;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.DisplayHandler;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricResultHandler;
import oracle.sysman.emSDK.emd.dtd.ScheduleHandler;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One instance keeps the state of a single parse in its fields, so call init before using it on
 * another document.
 */
public class ResponseHandler extends HandlerImpl {

    /**
     * The top-level response being built: set by a response start tag, or by the end of a
     * standalone OperationRes, and null until then.
     */
    private Response               m_response     = null;

    /**
     * Pending nested objects: each is created at its start tag, filled from attributes, handed to
     * its container at the end tag and then set back to null.
     */
    private TargetType             m_targetType   = null;
    private TargetInstance         m_target       = null;
    private NoSuchTargetException  m_nstError     = null;
    private NoSuchMetricException  m_nsmError     = null;
    private MetricGetException     m_mgError      = null;
    private RefreshException       m_refError     = null;
    private RemoteOperationException  m_remopError   = null;
    private RemoteOperationResult     m_remopResult  = null;
    private OperationException     m_opError      = null;
    /**
     * Kept apart from m_response because an OperationRes may stand alone or sit inside a
     * BatchOperationRes, and endElement decides which when it closes.
     */
    private OperationResp          m_opResp       = null;
    private CollectionLevel        m_level        = null;
    
    /**
     * Text gathered since the last start tag; it is cleared at every start tag and read at the end
     * of CommString and RemoteOperationResult.
     */
    private String                 m_text         = null;
    
    private TargetException        m_tgtException = null;
    private CommString		   m_commString   = null;
    private NVProperty		   m_nvProperty   = null;
    /**
     * Used in this class only to log a failed registration in getFullResponseHandler.
     */
    private static final Category  m_log = 
        Category.getInstance("emSDK.comm");

    public ResponseHandler () {
        super();

        // Registers EMDResponse as the tag this handler answers for; getParsedObjects reports the
        // result under the same name.
        addTag("EMDResponse");
    }

    /**
     * Method to get a multihandler for any EMD response
     *
     * @return Handler which can parse all EMD responses
     */
    public static MultiHandler getFullResponseHandler() {
        // The objects the other handlers build match names that addParsedObject accepts, such as
        // MetricResult, TargetMetadata, Target, TargetCollection and Blackout.
        MultiHandler hdlr = new MultiHandler();

        // To parse <EMDResponse> tags
        ResponseHandler respHdlr = new ResponseHandler();

        // To parse <MetricResult> tags
        MetricResultHandler rsltHdlr = new MetricResultHandler();

        // To parse <TargetMetadata> tags
        TargetMetadataHandler mdataHdlr = new TargetMetadataHandler();

        // To parse <Target> tags
        TargetsHandler tgtsHdlr = new TargetsHandler();

        // To parse <TargetCollection> tags
        CollectionHandler collHdlr = new CollectionHandler(true);
        
        // To parse <Schedule> tags
        ScheduleHandler scheHdlr = new ScheduleHandler();
        
        // To parse <Blackout> tags
        BlackoutHandler bkHdlr = new BlackoutHandler();

        // To parse <CredentialInfo> tags
        CredentialInfoHandler credHdlr = new CredentialInfoHandler();
        
        // To parse <DisplayPropertyInfo> tags
        DisplayHandler dispHdlr = new DisplayHandler();

        // All nine registrations share one try block, so if one throws, the ones after it are
        // skipped, the exception is only logged at debug level, and the partly filled handler is
        // still returned.
        try {
            hdlr.registerHandler(respHdlr);
            hdlr.registerHandler(rsltHdlr);
            hdlr.registerHandler(mdataHdlr);
            hdlr.registerHandler(bkHdlr);
            hdlr.registerHandler(tgtsHdlr);
            hdlr.registerHandler(collHdlr);
            hdlr.registerHandler(scheHdlr);
            hdlr.registerHandler(credHdlr);
            hdlr.registerHandler(dispHdlr);

        } catch (AlreadyRegisteredException are) {
            m_log.debug(are, are);
        }

        return hdlr;
    }

    /**
     * Clears the current response, the text buffer and several pending nested objects before
     * another document is parsed.
     */
    public void init() {
        m_response     = null;
        m_targetType   = null;
        m_text         = null;
        m_target       = null;
        m_nstError     = null;
        m_mgError      = null;
        m_refError     = null;
        m_remopError   = null;
        m_opError      = null;
    }

    public void startElement ( String uri, String localName,  String qName, 
                               Attributes attribs)
        throws SAXException {

        // Because the buffer is cleared here, text written before a child element is dropped once
        // the child starts, so m_text only holds text that follows the latest start tag.
        m_text = null;

        // Tag names match case-insensitively. A tag not listed here creates nothing, and each
        // created object reads its own attributes through init.
        if (qName.equalsIgnoreCase("GetTTRes")) {
            m_response = new TargetTypesResp();
            m_response.init(attribs);
        } else if(qName.equalsIgnoreCase("CommString")) {
	    // These three are held until their end tags: a CommString then joins the pending
	    // TargetError, and a TargetError or Property joins the current response.
	    m_commString = new CommString();
	    m_commString.init(attribs);
	} else if(qName.equalsIgnoreCase("Property")) {
	    m_nvProperty = new NVProperty();
	    m_nvProperty.init(attribs);
	} else if(qName.equalsIgnoreCase("TargetError")) {
	    m_tgtException = new TargetException();
	    m_tgtException.init(attribs);

        } else if(qName.equalsIgnoreCase("UploadManagerStatusRes")) {
            m_response = new UploadManagerStatusRes();
            m_response.init(attribs);
        } else if(qName.equalsIgnoreCase("MonitorTestRes")) {
            m_response = new MonitorTestRes();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetTIRes")) {
            m_response = new TargetInstancesResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetTMRes")) {
            m_response = new TargetMDataResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetMDRes")) {
            m_response = new MetricDataResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetBatchMDRes")) {
            m_response = new BatchMetricDataResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("RefreshRes")) {
            m_response = new RefreshResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("OperationRes")) {
            // Goes to m_opResp, not m_response, so at its end tag it can either be added to a
            // batch or become the response itself.
            m_opResp = new OperationResp();
            m_opResp.init(attribs);
        } else if (qName.equalsIgnoreCase("EMDError")) {
            m_response = new ErrorResponse();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("TargetType")) {
            m_targetType = new TargetType();
            m_targetType.init(attribs);
        } else if (qName.equalsIgnoreCase("NoSuchTargetError")) {
            m_nstError = new NoSuchTargetException();
            m_nstError.init(attribs);
        } else if (qName.equalsIgnoreCase("NoSuchMetricError")) {
            m_nsmError = new NoSuchMetricException();
            m_nsmError.init(attribs);
        } else if (qName.equalsIgnoreCase("MetricGetError")) {
            m_mgError = new MetricGetException();
            m_mgError.init(attribs);
        } else if (qName.equalsIgnoreCase("RefreshError")) {
            m_refError = new RefreshException();
            m_refError.init(attribs);
        } else if (qName.equalsIgnoreCase("OperationError")) {
            m_opError = new OperationException();
            m_opError.init(attribs);
        } else if (qName.equalsIgnoreCase("RemoteOperationRes")) {
            m_response = new RemoteOperationResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("RemoteOperationResult")) {
	    // Both kinds of remote result share m_remopResult; the matching end tag decides which
	    // response receives it.
	    m_remopResult = new RemoteOperationResult();
            m_remopResult.init(attribs);
        } else if (qName.equalsIgnoreCase("RemoteStreamOperationRes")) {
            m_response = new RemoteStreamOperationResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("RemoteStreamOperationResult")) {
	    m_remopResult = new RemoteStreamOperationResult();
            m_remopResult.init(attribs);
        } else if (qName.equalsIgnoreCase("RemoteOperationError")) {
            m_remopError = new RemoteOperationException();
            m_remopError.init(attribs);
        } else if (qName.equalsIgnoreCase("GetTgRes")) {
            m_response = new GetTargetResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("FileFromRemoteEMDRes")) {
            m_response = new FileFromRemoteEMDResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("PipedRemoteOpsRes")) {
            m_response = new PipedRemoteOpsResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("DiscoverNowRes")) {
            m_response = new DiscoverTargetsNowResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("BatchOperationRes")) {
            m_response = new BatchOperationResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetCollectionLevelsRes")) {
            m_response = new GetCollectionLevelsResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("CollectionLevel")) {
            m_level = new CollectionLevel();
            m_level.init(attribs);

        } else if (qName.equalsIgnoreCase("GetTargetCollectionRes")) {
            m_response = new GetTargetCollectionResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("SetTargetCollectionRes")) {
            m_response = new SetTargetCollectionResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetBlackoutRes")) {
            m_response = new GetBlackoutResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetBlackoutsRes")) {
            m_response = new GetBlackoutsResp();
            m_response.init(attribs);
        } else if (qName.equalsIgnoreCase("GetCompositeMembersRes")) {
            m_response = new GetCompositeMembersResp();
            m_response.init(attribs);
        }
    }

    /**
     * Appends each characters() chunk to the text of the current element, since SAX may split
     * text across several calls.
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException {
        // Example: text delivered as "ab" and then "c" leaves m_text as "ab" after the first call
        // and "abc" after the second.
        if (m_text == null) {
            m_text = new String(ch, start, length);
        } else {
            m_text = m_text + new String(ch, start, length);
        }
    }

    /**
     * Attaches the finished nested element to its containing response.
     */
    public void endElement (String uri, String localName, String qName)
        throws SAXException {

        // Each error goes to whichever response type can hold it: single-result responses set one
        // error, while BatchMetricDataResp adds one per occurrence. If no response type fits, the
        // SAXException ends the parse.
        if (qName.equalsIgnoreCase("NoSuchTargetError")) {
            if(m_response instanceof MetricDataResp) {
                ((MetricDataResp)m_response).setNSTError(m_nstError);
            } else if(m_response instanceof BatchMetricDataResp) {
                ((BatchMetricDataResp)m_response).addNSTError(m_nstError);
            } else if(m_response instanceof TargetMDataResp) {
                ((TargetMDataResp)m_response).setError(m_nstError);
            } else if(m_response instanceof GetTargetResp) {
                ((GetTargetResp)m_response).setError(m_nstError);
            } else if(m_response instanceof GetTargetCollectionResp) {
                ((GetTargetCollectionResp)m_response).setError(m_nstError);
            } else if(m_response instanceof GetCollectionLevelsResp) {
                ((GetCollectionLevelsResp)m_response).setError(m_nstError);
            } else if(m_response instanceof SetTargetCollectionResp) {
                ((SetTargetCollectionResp)m_response).setNoSuchTarget(m_nstError);
            } else if(m_response instanceof GetBlackoutsResp) {
                ((GetBlackoutsResp)m_response).setError(m_nstError);
            } else {
                throw new SAXException("No container for NoSuchTargetError");
            }
            // Clearing the field after each hand-off keeps a finished error from being attached
            // again by a later tag.
            m_nstError = null;

        } else if(qName.equalsIgnoreCase("Property")) {
            if(m_response instanceof UploadManagerStatusRes) {
                ((UploadManagerStatusRes)m_response).addNVProperty(m_nvProperty);
            } else {
                throw new SAXException("No container for Property");
            }
            m_nvProperty = null;

        } else if(qName.equalsIgnoreCase("TargetError")) {
            if(m_response instanceof MonitorTestRes) {
                ((MonitorTestRes)m_response).addTargetError(m_tgtException);
            } else {
                throw new SAXException("No container for TargetError");
            }
            m_tgtException = null;

	} else if(qName.equalsIgnoreCase("CommString")) {
	    // A CommString with no text keeps whatever value its init gave it; if it has text, that
	    // text is stored before the CommString is attached.
	    if(m_text != null) {
		m_commString.setCommString(m_text);
		m_text = null;
	    }
	    // A CommString must sit inside a TargetError, because m_tgtException stays set only until
	    // that TargetError closes.
	    if(m_tgtException != null) {
		m_tgtException.addErrorString(m_commString);
	    } else {
		throw new SAXException("No container for CommString");
	    }
	    m_commString = null;
        } else if (qName.equalsIgnoreCase("NoSuchMetricError")) {
            if(m_response instanceof MetricDataResp) {
                ((MetricDataResp)m_response).setNSMError(m_nsmError);
            } else if (m_response instanceof BatchMetricDataResp) {
                ((BatchMetricDataResp)m_response).addNSMError(m_nsmError);
            } else {
                throw new SAXException("No container for NoSuchMetricError");
            }
            m_nsmError = null;
        } else if (qName.equalsIgnoreCase("MetricGetError")) {
            if(m_response instanceof MetricDataResp) {
                ((MetricDataResp)m_response).setMGError(m_mgError);
            } else if (m_response instanceof BatchMetricDataResp) {
                ((BatchMetricDataResp)m_response).addMGError(m_mgError);
            } else {
                throw new SAXException("No container for MetricGetError");
            }
            m_mgError = null;
        } else if (qName.equalsIgnoreCase("RefreshError")) {
            if(m_response instanceof RefreshResp) {
                ((RefreshResp)m_response).addRefreshException(m_refError);
            } else {
                throw new SAXException("No container for RefreshError");
            }
            m_refError = null;
        } else if (qName.equalsIgnoreCase("OperationError")) {
            // m_opResp is checked first, so inside an open OperationRes the error belongs to that
            // operation and not to the outer response.
            if(m_opResp != null) {
                m_opResp.setError(m_opError);
            }  else if(m_response instanceof SetTargetCollectionResp) {
                ((SetTargetCollectionResp)m_response).addOperationError(m_opError);
            } else if(m_response instanceof MetricDataResp) {
                ((MetricDataResp)m_response).setMOError(m_opError);
            } else if(m_response instanceof BatchMetricDataResp) {
                ((BatchMetricDataResp)m_response).addMOError(m_opError);
            } else {
                throw new SAXException("No container for OperationError");
            }
            m_opError = null;
        } else if (qName.equalsIgnoreCase("RemoteOperationError")) {
            if(m_response instanceof RemoteOperationResp) {
                ((RemoteOperationResp)m_response).setRemoteOperationException(m_remopError);
            } else if(m_response instanceof FileFromRemoteEMDResp) {
                ((FileFromRemoteEMDResp)m_response).setRemoteOperationException(m_remopError);
            } else if(m_response instanceof PipedRemoteOpsResp) {
                ((PipedRemoteOpsResp)m_response).setRemoteOperationException(m_remopError);
            } else {
                throw new SAXException("No container for RemoteOperationError");
            }
            m_remopError = null;
        } else if(qName.equalsIgnoreCase("RemoteOperationResult")) {
	    // The element text becomes the raw output. An UnsupportedEncodingException from that step
	    // is rethrown as a SAXException, which stops the parse.
	    if(m_text != null) {
		try {
		    m_remopResult.setRawOutput(m_text);
		} catch(UnsupportedEncodingException uee) {
		    throw new SAXException("Unsupported encoding: " +
			uee.getMessage());
		}
	    }
            // Only a RemoteOperationResp may hold this result; any other current response ends the
            // parse.
            if(!(m_response instanceof RemoteOperationResp)) {
                throw new SAXException("No container for RemoteOperationResult");
            }
	    ((RemoteOperationResp)m_response).setResult(m_remopResult);
	    m_remopResult = null;
        } else if(qName.equalsIgnoreCase("RemoteStreamOperationResult")) {
            // Unlike RemoteOperationResult, this element's text is not read here; only the
            // container type is checked before the result is stored.
            if(!(m_response instanceof RemoteStreamOperationResp)) {
                throw new SAXException("No container for RemoteStreamOperationResult");
            }
	    ((RemoteOperationResp)m_response).setResult(m_remopResult);
	    m_remopResult = null;
        } else if (qName.equalsIgnoreCase("TargetType")) {
            if(m_response instanceof TargetTypesResp) {
                ((TargetTypesResp)m_response).addTargetType(m_targetType);
            } else {
                throw new SAXException("No container for TargetType");
            }
            m_targetType = null;
        } else if (qName.equalsIgnoreCase("OperationRes")) {
            // Inside a BatchOperationRes each closed operation is added to the batch, and on its
            // own it becomes the response. Example: a batch with two OperationRes children ends
            // with two entries, while a second standalone OperationRes finds m_response already
            // set and fails with "already have response".
            if(m_response instanceof BatchOperationResp) {
                ((BatchOperationResp)m_response).addResponse(m_opResp);
            } else if(m_response == null) {
                m_response = m_opResp;
            } else {
                throw new SAXException("already have response");
            }
            // Must be cleared so that a later OperationError is not routed to this finished
            // operation.
            m_opResp = null;

        } else if (qName.equalsIgnoreCase("CollectionLevel")) {
            if(m_response instanceof GetCollectionLevelsResp) {
                ((GetCollectionLevelsResp)m_response).addLevel(m_level);
            } else {
                throw new SAXException("No container for CollectionLevel");
            }
            m_level = null;

        }
    }

    /**
     * Returns null until a response start tag, or the end tag of a standalone OperationRes, has
     * been seen.
     */
    public Response getResponse() {
        return m_response;
    }

    public Hashtable getParsedObjects() {
        Hashtable retHash = new Hashtable();
        // Hashtable rejects null values, so this throws NullPointerException if no response has
        // been parsed yet.
        retHash.put("EMDResponse", m_response);
        return retHash;
    }
    
    /**
     * Attaches an object built elsewhere, named by its element, to the current response based on
     * the response's runtime type. Unlike endElement, a missing container is ignored here, except
     * for TargetMetadata, and unknown names are dropped.
     */
    public void addParsedObject(String name, XmlParseable p) {
        if(name.equalsIgnoreCase("TargetMetadata")) {
            // TargetMetadata is only expected in a TargetMDataResp; with any other current
            // response this cast fails with ClassCastException.
            TargetMetadata tm = (TargetMetadata)p;
            ((TargetMDataResp)m_response).setTargetMetadata(tm);
            
        } else if(name.equalsIgnoreCase("TargetError")) {
            TargetException te = (TargetException)p;
	    if(m_response instanceof MonitorTestRes) {
                ((MonitorTestRes)m_response).addTargetError(te);
            }

	} else if(name.equalsIgnoreCase("Property")) {
            NVProperty tp = (NVProperty)p;
	    if(m_response instanceof UploadManagerStatusRes) {
                ((UploadManagerStatusRes)m_response).addNVProperty(tp);
            }

	} else if(name.equalsIgnoreCase("CommString")) {
            CommString tp = (CommString)p;
	    if(m_tgtException != null) {
                m_tgtException.addErrorString(tp);
            }

        } else if(name.equalsIgnoreCase("MetricResult")) {
            MetricResult mres = (MetricResult)p;
            // A pending MetricGetError takes the result first, so a MetricResult nested in that
            // error stays with the error rather than becoming response data; m_mgError is cleared
            // only when the error element closes.
            if(m_mgError != null) {
                m_mgError.setResult(mres);
            } else if(m_response instanceof MetricDataResp) {
                ((MetricDataResp)m_response).setResult(mres);
            } else if(m_response instanceof BatchMetricDataResp) {
                ((BatchMetricDataResp)m_response).addResult(mres);
            }
            
        } else if(name.equalsIgnoreCase("Target")) {
            TargetInstance ti = (TargetInstance)p;
            // GetTargetResp keeps a single target, replaced each time one arrives, while the
            // list-style responses add every target they receive.
            if(m_response instanceof TargetInstancesResp) {
                ((TargetInstancesResp)m_response).addTargetInstance(ti);
            } else if(m_response instanceof GetTargetResp) {
                ((GetTargetResp)m_response).setTarget(ti);
            } else if(m_response instanceof DiscoverTargetsNowResp) {
                ((DiscoverTargetsNowResp)m_response).addTargetInstance(ti);
            } else if(m_response instanceof GetCompositeMembersResp) {
                ((GetCompositeMembersResp)m_response).addTargetInstance(ti);
            }
        } else if(name.equalsIgnoreCase("TargetCollection")) {
            TargetCollection tc = (TargetCollection)p;
            if(m_response instanceof GetTargetCollectionResp) {
                ((GetTargetCollectionResp)m_response).setTargetCollection(tc);
            }
        } else if(name.equalsIgnoreCase("DiscoveryWarning")) {
            DiscoveryWarning dw = (DiscoveryWarning)p;
            if(m_response instanceof DiscoverTargetsNowResp) {
                ((DiscoverTargetsNowResp)m_response).addWarning(dw);
            }
        } else if(name.equalsIgnoreCase("Blackout")) {
            Blackout bk = (Blackout)p;
            if(m_response instanceof GetBlackoutResp) {
                ((GetBlackoutResp)m_response).setBlackout(bk);
            } else if(m_response instanceof GetBlackoutsResp) {
                ((GetBlackoutsResp)m_response).addBlackout(bk);
            }
        } 
    }
}
