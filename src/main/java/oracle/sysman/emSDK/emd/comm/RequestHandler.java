/*
 * Builds a Request from EMDRequest XML through SAX callbacks. startElement creates an object for
 * each recognised tag, characters collects the current element's text, and endElement attaches
 * each finished child to its container: properties to a MetricQuery, queries to metric requests,
 * arguments and input to a command, commands to remote operation requests, and nested operations
 * to piped or file-copy requests. A child with no fitting container raises a SAXException, which
 * fails the whole parse. addParsedObject also accepts Target objects parsed by another handler and
 * attaches them to the current request.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RequestHandler extends HandlerImpl
{
	/**
	 * The top-level request; each request tag replaces it, so the last one seen wins.
	 */
	private Request m_request = null;
	private MetricQuery m_query = null;
	private NVProperty m_property = null;
	private RemoteOperationCommand m_command = null;
	private RemoteOperationInput m_input = null;
	private RemoteOperationArgument m_arg = null;
	/**
	 * A RemoteOperationReq nested in a PipedRemoteOpsReq or FileFromRemoteEMDReq, held until a
	 * SourceRemoteOperation or DestinationRemoteOperation end tag attaches it.
	 */
	private RemoteOperationReq m_op = null;
	private String m_whichOp = null;
	/**
	 * Text of the current element: reset at every start tag and joined across characters calls.
	 */
	private String m_text = null;
	private TargetInstance m_targetInstance = null;

	private static final Category m_log =
		Category.getInstance("emSDK.comm");

	public RequestHandler()
	{
		addTag("EMDRequest");
	}

	public static MultiHandler getFullRequestHandler()
	{
		// Pairs this handler with TargetsHandler so that Target elements inside a request are
		// parsed too. A duplicate registration is only logged, and the handler is returned either
		// way.
		MultiHandler hdlr = new MultiHandler();

		RequestHandler reqHdlr = new RequestHandler();

		TargetsHandler tgtsHdlr = new TargetsHandler();

		try
		{
			hdlr.registerHandler(reqHdlr);

			hdlr.registerHandler(tgtsHdlr);
		}
		catch(AlreadyRegisteredException are)
		{
			m_log.debug(are, are);
		}

		return hdlr;
	}

	/**
	 * Clears the request, the partly built children and the text; m_op, m_whichOp and
	 * m_targetInstance keep their values.
	 */
	public void init()
	{
		m_request = null;
		m_query = null;
		m_property = null;
		m_command = null;
		m_input = null;
		m_arg = null;
		m_text = null;
	}

	/**
	 * Creates the request objects for the opening tags.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attribs)
		throws SAXException
	{
		// Keeps text from an earlier element, such as whitespace between tags, out of this
		// element's value.
		m_text = null;

		// Tag names match case-insensitively. Unknown tags, including SourceRemoteOperation and
		// DestinationRemoteOperation, create nothing here.
		if(qName.equalsIgnoreCase("GetTTReq"))
		{
			m_request = new TargetTypesReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("Target"))
		{
			// A Target built here is attached at its end tag to a MonitorTestReq or
			// RecomputeDynPropsReq.
			m_targetInstance = new TargetInstance();
			m_targetInstance.init(attribs);
		}
		else if(qName.equalsIgnoreCase("UploadManagerStatusReq"))
		{
			m_request = new UploadManagerStatusReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("MonitorTestReq"))
		{
			m_request = new MonitorTestReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetTIReq"))
		{
			m_request = new TargetInstancesReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetTMReq"))
		{
			m_request = new TargetMDataReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetMDReq"))
		{
			m_request = new MetricDataReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetBatchMDReq"))
		{
			m_request = new BatchMetricDataReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("MetricQuery"))
		{
			m_query = new MetricQuery();
			m_query.init(attribs);
		}
		else if(qName.equalsIgnoreCase("Property"))
		{
			m_property = new NVProperty();
			m_property.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RefreshReq"))
		{
			m_request = new RefreshReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("UploadReq"))
		{
			m_request = new UploadReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RemoteOperationReq"))
		{
			// A RemoteOperationReq nests only when a piped or file-copy request is already open;
			// otherwise it becomes the top-level request and replaces any earlier one.
			if(m_request != null
			   && (m_request instanceof PipedRemoteOpsReq
			       || m_request instanceof FileFromRemoteEMDReq))
			{
				m_log.debug("Found RemoteOperationReq, child of a Piped...");
				m_op = new RemoteOperationReq();
				m_op.init(attribs);
			}
			else
			{
				m_log.debug("Found RemoteOperationReq, free-standing");
				m_request = new RemoteOperationReq();
				m_request.init(attribs);
			}
		}
		else if(qName.equalsIgnoreCase("RemoteStreamOperationReq"))
		{
			m_log.debug("parsing RSORequest");
			m_request = new RemoteStreamOperationReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RemoteOperationCommand"))
		{
			m_command = new RemoteOperationCommand();
			m_command.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RemoteOperationArgument"))
		{
			m_arg = new RemoteOperationArgument();
			m_arg.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RemoteOperationInput"))
		{
			m_input = new RemoteOperationInput();
			m_input.init(attribs);
		}
		else if(qName.equalsIgnoreCase("SaveTargetReq"))
		{
			m_request = new SaveTargetReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("SetMasterAgentStatusForTgtReq"))
		{
			m_request = new SetMasterAgentStatusForTgtReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetTgReq"))
		{
			m_request = new GetTargetReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("FileFromRemoteEMDReq"))
		{
			m_request = new FileFromRemoteEMDReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("PipedRemoteOpsReq"))
		{
			m_log.debug("Found PipedRemoteOpsReq");
			m_request = new PipedRemoteOpsReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("DiscoverNowReq"))
		{
			m_log.debug("Found DiscoverTargetsNowReq");
			m_request = new DiscoverTargetsNowReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("GetCompositeMembersReq"))
		{
			m_log.debug("Found GetCompositeMembersReq");
			m_request = new GetCompositeMembersReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("DiscardStateReq"))
		{
			m_log.debug("Found DiscardStateReq");
			m_request = new DiscardStateReq();
			m_request.init(attribs);
		}
		else if(qName.equalsIgnoreCase("RecomputeDynPropsReq"))
		{
			m_log.debug("Found RecomputeDynPropsReq");
			m_request = new RecomputeDynPropsReq();
			m_request.init(attribs);
		}
	}

	public void characters(char[] ch, int start, int length)
		throws SAXException
	{
		String chunk = new String(ch, start, length);
		// SAX may split text across calls, so chunks are joined: "ab" followed by "c" gives "abc".
		m_text = (m_text == null) ? chunk : m_text + chunk;
	}

	public void endElement(String uri, String localName, String qName)
		throws SAXException
	{
		// Each end tag hands the finished object to its container and clears its field, so the
		// next sibling starts fresh.
		if(qName.equalsIgnoreCase("MetricQuery"))
		{
			// A MetricDataReq takes a single query, while a BatchMetricDataReq gets each query
			// added in turn.
			if(m_request != null
				&& m_request instanceof MetricDataReq)
			{
				((MetricDataReq)m_request).setQuery(m_query);
			}
			else if(m_request != null
					&& m_request instanceof BatchMetricDataReq)
			{
				((BatchMetricDataReq)m_request).addQuery(m_query);
			}
			else
			{
				throw new SAXException("No container for "
									   + "MetricQuery");
			}

			m_query = null;
		}
		else if(qName.equalsIgnoreCase("Target"))
		{
			// A Target under any other request type fails the parse here; a SaveTargetReq gets its
			// target only through addParsedObject.
			if(m_request != null
				&& m_request instanceof MonitorTestReq)
			{
				((MonitorTestReq)m_request).addTarget(m_targetInstance);
			}
			else if(m_request != null
					&& m_request instanceof RecomputeDynPropsReq)
			{
				((RecomputeDynPropsReq)m_request).addTarget(m_targetInstance);
			}
			else
			{
				throw new SAXException("No container for "
									   + "Target");
			}

			m_targetInstance = null;
		}
		else if(qName.equalsIgnoreCase("Property"))
		{
			// For example, with text 42 inside a MetricQuery, the value becomes "42" and the
			// property joins that query; the same Property outside a MetricQuery fails the parse.
			// Empty text leaves the value unchanged.
			if(m_text != null)
			{
				m_property.setValue(m_text);
				m_text = null;
			}

			if(m_query != null)
			{
				m_query.addNVProperty(m_property);
			}
			else
			{
				throw new SAXException("No container for "
									   + "Property");
			}

			m_property = null;
		}
		else if(qName.equalsIgnoreCase("RemoteOperationInput"))
		{
			// Input is accepted only inside an open RemoteOperationCommand, which is attached to
			// its request later, at its own end tag.
			if(m_text != null)
			{
				m_input.setText(m_text);
				m_text = null;
			}

			if(m_command != null)
			{
				m_command.setInput(m_input);
			}
			else
			{
				throw new SAXException("No container for "
									   + "RemoteOperationInput");
			}

			m_input = null;
		}
		else if(qName.equalsIgnoreCase("RemoteOperationArgument"))
		{
			// Arguments are added to the open command one at a time as their end tags close.
			if(m_command != null)
			{
				m_command.addArg(m_arg);
			}
			else
			{
				throw new SAXException("No container for "
									   + "RemoteOperationArgument");
			}

			m_arg = null;
		}
		else if(qName.equalsIgnoreCase("RemoteOperationCommand"))
		{
			// The top-level request is checked first, so the command goes to it whenever it is a
			// RemoteOperationReq; only otherwise is it attached to the nested m_op.
			if(m_request != null
			   && m_request instanceof RemoteOperationReq)
			{
				((RemoteOperationReq)m_request).setCommand(m_command);
			}
			else if(m_op != null
			   && m_op instanceof RemoteOperationReq)
			{
				m_op.setCommand(m_command);
			}
			else
			{
				throw new SAXException("No container for "
									   + "RemoteOperationCommand");
			}

			m_command = null;
		}
		else if(qName.equalsIgnoreCase("SourceRemoteOperation"))
		{
			m_log.debug("Attaching RemoteOperationReq as source command");
			// Source and destination share the single m_op field, so each nested operation must
			// close its wrapper tag before the next RemoteOperationReq starts, or it is
			// overwritten.
			if(m_request != null
			   && m_request instanceof PipedRemoteOpsReq)
			{
				((PipedRemoteOpsReq)m_request).setSourceOp(m_op);
			}
			else if(m_request != null
			   && m_request instanceof FileFromRemoteEMDReq)
			{
				((FileFromRemoteEMDReq)m_request).setSourceOp(m_op);
			}
			else
			{
				throw new SAXException("No container for "
									   + "SourceRemoteOperation");
			}

			m_op = null;
		}
		else if(qName.equalsIgnoreCase("DestinationRemoteOperation"))
		{
			m_log.debug("Attaching RemoteOperationReq as destination command");
			// Only piped requests accept a destination; a FileFromRemoteEMDReq takes a source
			// only.
			if(m_request != null
			   && m_request instanceof PipedRemoteOpsReq)
			{
				((PipedRemoteOpsReq)m_request).setDestOp(m_op);
			}
			else
			{
				throw new SAXException("No container for "
									   + "DestinationRemoteOperation");
			}

			m_op = null;
		}
	}

	public Request getRequest()
	{
		return m_request;
	}

	public Hashtable getParsedObjects()
	{
		// A new table is built on each call with the single EMDRequest key. Hashtable rejects null
		// values, so if no request tag was seen the put throws NullPointerException.
		Hashtable retHash = new Hashtable();

		retHash.put("EMDRequest", m_request);

		return retHash;
	}

	public void addParsedObject(String tagName, XmlParseable parsedObj)
	{
		// Only Target objects are handled: one is set on a SaveTargetReq or added to a
		// MonitorTestReq, and anything else is dropped without error.
		if(tagName.equalsIgnoreCase("Target"))
		{
			TargetInstance target = (TargetInstance)parsedObj;

			if(m_request instanceof SaveTargetReq)
			{
				((SaveTargetReq)m_request).setTarget(target);
			}
			else if(m_request instanceof MonitorTestReq)
			{
				((MonitorTestReq)m_request).addTarget(target);
			}
		}
	}
}
