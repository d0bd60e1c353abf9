/*
 * Serves one HTTP request end to end: the request body's XML, up to the closing EMDRequest tag, is
 * parsed into a Request, dispatched by its type code to the RequestImplementor given to the
 * constructor, and the resulting Response is printed as XML to the servlet output. Parse failures
 * and runtime failures become an ErrorResponse instead of propagating, so a reply is still
 * attempted. For streaming remote operations, the bytes after the XML header become the request's
 * input stream, and the servlet output stream is handed to the response so command output can go
 * straight to the client.
 */
package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RequestDispatcher
{
	/**
	 * Debug logger; RequestHandler logs under the same category name.
	 */
	private static final Category m_log =
		Category.getInstance("emSDK.comm");

	/**
	 * Backend that does the real work for every request type; set once in the constructor and used
	 * only by getResponseForRequest.
	 */
	private RequestImplementor m_impl = null;

	public RequestDispatcher(RequestImplementor impl)
	{
		m_impl = impl;
	}

	/**
	 * Runs parse, dispatch and write in that order. A non-null response after parsing means
	 * parsing failed, so dispatch is skipped and that ErrorResponse is sent. An IOException while
	 * writing is only logged, so the servlet caller never sees an error from here.
	 */
	public void handleRequest(HttpServletRequest srvRequest,
							  HttpServletResponse srvResponse)
	{
		Request request = null;
		Response response = null;

		m_log.debug("handling Request");

		try
		{
			// A SAXException or IOException leaves request null and sets an ErrorResponse, which
			// makes the dispatch step below skip.
			request = parseRequest(srvRequest);
		}
		catch(SAXException se)
		{
			m_log.debug(se, se);

			response = new ErrorResponse(
					"SAX Exception in parsing request ::" + se.getMessage());
		}
		catch(IOException ioe)
		{
			m_log.debug(ioe, ioe);

			response = new ErrorResponse(
				"IO Exception in reading request ::" + ioe.getMessage());
		}

		if(request != null)
		{
			// Goes to standard error whatever the log level is, unlike the m_log debug calls.
			System.err.println("RequestDispatcher :: "
							   + "Successfully read "
							   + request.getClass().getName());
		}

		try
		{
			// if there was an error reading the Request
			// send back the ErrorResponse
			if(response == null)
			{
				try
				{
					// no errors so far - process the request and generate response
					response = getResponseForRequest(request,
										 srvResponse.getOutputStream());
				}
				catch(RuntimeException rte)
				{
					m_log.debug("*********" + rte.toString(), rte);

					// Only RuntimeExceptions are converted here; the message is the exception
					// class name, then "::", then its message.
					response = new ErrorResponse(
								rte.getClass().getName() + "::" + rte.getMessage());
				}
			}

			m_log.debug("response is ready, writing it back");

			// The same servlet output stream carries the XML reply, whether it came from dispatch
			// or from an ErrorResponse.
			XmlPrintWriter pw = new XmlPrintWriter(srvResponse.getOutputStream());

			response.printXml(pw);

			pw.flush();
		}
		catch(IOException ioe)
		{
			m_log.debug(ioe, ioe);
		}

		if(response != null)
		{
			System.err.println("RequestDispatcher :: "
							   + "Successfully generated "
							   + response.getClass().getName());
		}
	}

	/**
	 * Dispatches the request to the implementor by its request type.
	 */
	public Response getResponseForRequest(Request request,
										  OutputStream srvOutput)
	{
		// Every case assigns a response. Checked failures from the implementor are wrapped in that
		// case's own response type rather than thrown, and an unknown type code yields an
		// ErrorResponse. RuntimeExceptions pass through to handleRequest.
		Response response = null;

		// Each case casts the request to the class RequestHandler built for that tag, so the type
		// code must match the class.
		switch(request.getReqType())
		{
			case Request.REQ_TARGET_TYPES:
			{
				TargetTypesReq ttreq = (TargetTypesReq)request;
				String[] ttypes = m_impl.getTargetTypes();

				response = new TargetTypesResp(ttypes);
				break;
			}
			case Request.REQ_TARGET_INSTANCES:
			{
				TargetInstancesReq tireq = (TargetInstancesReq)request;

				TargetInstance[] tinstances
					= m_impl.getTargetInstances(tireq.getTargetType());

				response = new TargetInstancesResp(tinstances);
				break;
			}
			case Request.REQ_TARGET_MDATA:
			{
				TargetMDataReq tmreq = (TargetMDataReq)request;

				try
				{
					TargetMetadata metadata
						= m_impl.getTargetMetadata(tmreq.getTargetType(),
												   tmreq.getTargetName());

					response = new TargetMDataResp(metadata);
				}
				catch(NoSuchTargetException nste)
				{
					// A missing target still produces a TargetMDataResp, carrying the exception in
					// place of metadata.
					response = new TargetMDataResp(nste);
				}

				break;
			}
			case Request.REQ_METRIC_DATA:
			{
				MetricDataReq mdreq = (MetricDataReq)request;

				try
				{
					MetricResult result = m_impl.getMetric(mdreq.getQuery(),
														   mdreq.getCache());

					response = new MetricDataResp(result);
				}
				catch(MetricGetException mge)
				{
					response = new MetricDataResp(mge);
				}
				catch(NoSuchTargetException nste)
				{
					response = new MetricDataResp(nste);
				}
				catch(NoSuchMetricException nsme)
				{
					response = new MetricDataResp(nsme);
				}

				break;
			}
			case Request.REQ_REFRESH:
			{
				RefreshReq refreq = (RefreshReq)request;

				try
				{
					m_impl.refreshSubsystems();

					response = new RefreshResp();
				}
				catch(RefreshException refe)
				{
					response = new RefreshResp(refe);
				}

				break;
			}
			case Request.REQ_REMOTE_OP:
			{
				RemoteOperationReq roreq = (RemoteOperationReq)request;

				try
				{
					// A streaming request carries the trailing body bytes as its input stream and
					// goes to the longer runRemoteCommand overload. The result is cast to
					// RemoteStreamOperationResp, so that overload must return one here.
					if(isStreaming(roreq))
					{
						m_log.debug("running RSO command");

						RemoteStreamOperationReq rsoreq
							= (RemoteStreamOperationReq)roreq;

						RemoteStreamOperationResp rsoResp
							= (RemoteStreamOperationResp)m_impl.runRemoteCommand(rsoreq.getUsername(),
												rsoreq.getPassword(),
												rsoreq.getCommand(),
												rsoreq.getArgs(),
												rsoreq.getInputStream(),
												rsoreq.isSynchronous(),
												rsoreq.getNotificationId(),
												rsoreq.isCommandChannel());

						// This is the same stream handleRequest later wraps to print the XML
						// reply.
						rsoResp.setOutput(srvOutput);

						response = rsoResp;
					}
					else
					{
						RemoteOperationResult result
							= m_impl.runRemoteCommand(roreq.getUsername(),
													  roreq.getPassword(),
													  roreq.getCommand(),
													  roreq.getArgs(),
													  roreq.getInput());

						response = new RemoteOperationResp(result);
					}
				}
				catch(RemoteOperationException remope)
				{
					// Failures from either the streaming or the plain path produce a
					// RemoteStreamOperationResp.
					response = new RemoteStreamOperationResp(remope);
				}

				break;
			}
			case Request.REQ_BATCH_METRIC_DATA:
			{
				BatchMetricDataReq mdreq = (BatchMetricDataReq)request;

				// No checked exception is handled here; whatever Vector the implementor returns is
				// wrapped as is.
				Vector responses = m_impl.getMetrics(mdreq.getQueries(),
													 mdreq.getCache());

				response = new BatchMetricDataResp(responses);
				break;
			}
			case Request.REQ_UPLOAD:
			{
				UploadReq upreq = (UploadReq)request;

				try
				{
					m_impl.uploadData();
					// Upload and save-target both reply with a generic OperationResp tagged with
					// the request type code.
					response = new OperationResp(Request.REQ_UPLOAD);
				}
				catch(OperationException upe)
				{
					response = new OperationResp(Request.REQ_UPLOAD, upe);
				}

				break;
			}
			case Request.REQ_SAVE_TARGET:
			{
				SaveTargetReq savereq = (SaveTargetReq)request;

				try
				{
					m_impl.saveTarget(savereq.getTarget(), savereq.getStartColl());
					response = new OperationResp(Request.REQ_SAVE_TARGET);
				}
				catch(OperationException oe)
				{
					response = new OperationResp(Request.REQ_SAVE_TARGET, oe);
				}

				break;
			}
			case Request.REQ_GET_TARGET:
			{
				GetTargetReq getreq = (GetTargetReq)request;

				try
				{
					TargetInstance target
						= m_impl.getTarget(getreq.getTargetType(), getreq.getTargetName());

					response = new GetTargetResp(target);
				}
				catch(NoSuchTargetException nste)
				{
					response = new GetTargetResp(nste);
				}

				break;
			}
			case Request.REQ_FILE_FROM_REMOTE_EMD:
			{
				FileFromRemoteEMDReq ffrereq = (FileFromRemoteEMDReq)request;

				try
				{
					m_impl.getFileFromRemoteEMD(ffrereq.getDestUsername(),
												ffrereq.getDestPassword(),
												ffrereq.getDestPath(),
												ffrereq.getSourceURL(),
												ffrereq.getSourceUsername(),
												ffrereq.getSourcePassword(),
												ffrereq.getSourcePath(),
												ffrereq.getNotificationId());

					response = new FileFromRemoteEMDResp();
				}
				catch(RemoteOperationException roe)
				{
					response = new FileFromRemoteEMDResp(roe);
				}

				break;
			}
			case Request.REQ_PIPED_REMOTE_OPS:
			{
				m_log.debug("RequestDispatcher, running PipedRemoteOpsReq");

				PipedRemoteOpsReq proreq = (PipedRemoteOpsReq)request;

				try
				{
					// The implementor runs the source and destination operations parsed into this
					// request, passing the notification id along.
					m_impl.pipedRemoteOps(proreq.getSourceURL(),
										  proreq.getSourceOp(),
										  proreq.getDestOp(),
										  proreq.getNotificationId());

					response = new PipedRemoteOpsResp();
				}
				catch(RemoteOperationException roe)
				{
					response = new PipedRemoteOpsResp(roe);
				}
				catch(IOException ie)
				{
					// IO and SAX failures are wrapped in a RemoteOperationException, with the
					// exception kind as a message prefix, so the reply type stays
					// PipedRemoteOpsResp.
					response = new PipedRemoteOpsResp(
						new RemoteOperationException("IOException: " + ie.getMessage()));
				}
				catch(SAXException se)
				{
					response = new PipedRemoteOpsResp(
						new RemoteOperationException("SAXException: " + se.getMessage()));
				}
				break;
			}
			default:
			{
				// The numeric type code is echoed back so the caller can see which request was
				// refused.
				response
					= new ErrorResponse("Request not understood : "
										+ request.getReqType());

				break;
			}
		}

		return response;
	}

	private Request parseRequest(HttpServletRequest srvRequest)
		throws SAXException, IOException
	{
		m_log.debug("parsing Request");

		// Must match the root element that readRequestXML looks up under the key EMDRequest.
		String delim = "</EMDRequest>";

		// read the request XML up to the closing request tag;
		// whatever follows is kept as the trailer stream
		InputStream srvInput = srvRequest.getInputStream();

		HeaderInputStream xmlInput = new HeaderInputStream(srvInput, delim);

		// now create the Request
		Request request = readRequestXML(xmlInput);

		// The header stream is closed before its trailer stream is fetched. Only a streaming
		// remote operation request receives the trailer; for other requests it is left unread.
		xmlInput.close();

		if(request instanceof RemoteStreamOperationReq)
		{
			m_log.debug("set trailer stream in RSORequest");

			RemoteStreamOperationReq rsoreq = (RemoteStreamOperationReq)request;

			srvInput = xmlInput.getTrailerStream();
			rsoreq.setInputStream(srvInput);
		}

		return request;
	}

	private boolean isStreaming(RemoteOperationReq roreq)
	{
		// Separates streamed remote operations, whose input follows the XML, from ones whose input
		// is embedded in the XML.
		if(roreq instanceof RemoteStreamOperationReq)
		{
			return true;
		}

		return false;
	}

	/**
	 * package visible
	 */
	static Request readRequestXML(InputStream xmlStream)
		throws SAXException, IOException
	{
		// The reader is borrowed from ReaderFactory and given back in the finally block, whether
		// parsing succeeds or throws. The catch blocks rethrow the exception unchanged.
		m_log.debug("reading Request XML");

		ReaderFactory rdrFactory = ReaderFactory.instance();
		XMLReader rdr = null;
		Request request = null;

		try
		{
			rdr = rdrFactory.getReader();

			// A fresh handler is built for each parse, so no parse state carries over between
			// requests.
			MultiHandler rqsHandler = RequestHandler.getFullRequestHandler();

			InputSource is = new InputSource(xmlStream);
			rdr.setContentHandler(rqsHandler);

			rdr.parse(is);

			Hashtable objs = rqsHandler.getParsedObjects();

			// Looked up under the key RequestHandler.getParsedObjects uses for its request.
			request = (Request)(objs.get("EMDRequest"));
		}
		catch(SAXException saxe)
		{
			throw saxe;
		}
		catch(IOException ioe)
		{
			throw ioe;
		}
		finally
		{
			if(rdr != null)
			{
				rdrFactory.returnReader(rdr);
			}
		}

		return request;
	}

}
