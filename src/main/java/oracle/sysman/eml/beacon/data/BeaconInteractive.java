/*
 * Drives the beacon's interactive test page, which runs a network ping, an HTTP ping or a
 * traceroute and shows the results. The caller sets the transaction data, the event, the agent URL
 * and the locale, then calls initialize. initialize hands the work to BeaconPingHttp or
 * BeaconPing, depending on the event, and copies their result tables, chart data and error table
 * into this object for the page getters. The properties table is built the first time it is asked
 * for, from the first step of the transaction data. Labels come from the beacon resource bundle
 * unless a getter names another bundle.
 */
package oracle.sysman.eml.beacon.data;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;

import org.apache.log4j.Category;

public class BeaconInteractive extends MetricBaseObject
{

	private static final Category m_log = Category.getInstance("console.csm.beacon");
	/**
	 * Fixes the bundle used by the one-argument getString.
	 */
	private static final String className = oracle.sysman.resources.beacon.BeaconResourceBundle.class.getName();
	private String mode = null;
	private String transactionType = null;
	private String transactionGUID = null;
	private String okButtonLabel = null;
	private String okEvent = null;
	private String objectID = null;
	private String formDestination = null;
	private String emdUrl = null;
	private Vector barChartData = null;
	/**
	 * Column types for the two-column properties table built in getPropsTbl.
	 */
	private final static int[] pingPropsColumnTypes = { 0, 0 };
	private TableUIDataSourceImpl resultTbl = null;
	private TableUIDataSourceImpl contentTbl = null;
	private TableUIDataSourceImpl brokenContentTbl = null;
	private TableUIDataSourceImpl propsTbl = null;
	/**
	 * Only the HTTP path changes this; ping and traceroute keep "false".
	 */
	private String showBrokenContent = "false";
	private String event = null;
	private TransactionData txnData = null;
	
	public String getString(String key)
	{
		return super.getString(className,key);
	}

	public void setMode(String newMode)
	{
		mode = newMode;
		return;
	}

	public void setTxnData(TransactionData txnData)
	{
		this.txnData = txnData;
		return;
	}
	

	/**
	 * Accepts only event_traceroute, event_ping or event_http_ping; anything else, or null, sets
	 * the inherited error state and leaves the current event as it was.
	 */
	public void setEvent(String event)
	{

		if(event == null || (event.equals("event_traceroute") == false &&
							 event.equals("event_ping") == false &&
			                 event.equals("event_http_ping") == false) ) {
			 setInternalError();
			 return;
		}

		this.event = event;

	}

	public String getEvent()
	{

		return event;
	}
	
	/**
	 * Needs an event to be set first, or the comparison throws; traceroute reports as event_ping.
	 */
	public String getPingType()
	{

		if(event.equals("event_http_ping"))
			return "event_http_ping";

		return "event_ping";
	}

	/**
	 * Only the first value sticks; later calls are ignored while a value is already held.
	 */
	public void setOkEvent(String event)
	{
		if(okEvent == null)
			okEvent = event;

		return;
	}

	public void setObjectID(String id)
	{
		if(objectID == null)
			objectID = id;
			
		return;
	}

	/**
	 * A base path of "/em" gives "/em/monitoring/beacon/beaconInteractive".
	 */
	public void setFormDestination(String basePath)
	{
		formDestination = basePath + "/" + "monitoring/beacon/beaconInteractive";
	}

	public void setEmdUrl(String emdUrl)
	{
		this.emdUrl = emdUrl;

		return;
	}

	public void setTransactionType(String type)
	{
		transactionType = type;
		return;
	}

	public void setTransactionGUID(String guid)
	{
		transactionGUID = guid;
		return;
	}

	public TableUIDataSourceImpl getResultTbl()
	{

		return resultTbl;
	}

	/**
	 * With no valid event it only flags an internal error, and every result table stays null.
	 */
	public void initialize()
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Entering initialize()");

		if(event == null) {
			m_log.debug("event is null");
			setInternalError();
			return;
		}

		if(m_log.isDebugEnabled())
			m_log.debug("event: " + event);

		if(event.equals("event_http_ping")) {

			// The HTTP path needs the locale and agent URL set before its initialize, so these
			// calls must come in this order.
			BeaconPingHttp bcnHttpPing = new BeaconPingHttp(txnData);
			bcnHttpPing.setLocale(getLocale());
			bcnHttpPing.setEmdUrl(emdUrl);
			bcnHttpPing.initialize();
			resultTbl = bcnHttpPing.getResultTbl();
			contentTbl = bcnHttpPing.getContentTbl();
			brokenContentTbl = bcnHttpPing.getBrokenContentTbl();
			showBrokenContent = bcnHttpPing.getShowBrokenContent();
			barChartData = bcnHttpPing.getBarChartData();
			// Takes over the helper's error table, so errors reported by the page come from the
			// test that actually ran.
			errHashTable = bcnHttpPing.getErrorHashTable();
		} else {

			BeaconPing bcnPing = new BeaconPing(txnData);
			bcnPing.setLocale(getLocale());
			
			// Traceroute runs the ping helper in advanced mode; a plain ping turns advanced mode
			// off.
			if(event.equals("event_traceroute")) {
				bcnPing.setAdvancedMode("true");
				bcnPing.setTraceroute();
			} else {
				bcnPing.setAdvancedMode("false");
				bcnPing.setPing();
			}
				
			bcnPing.setEmdUrl(emdUrl);
			bcnPing.initialize();
			resultTbl = bcnPing.getResultTbl();
			// Ping and traceroute give only one table, so the content and broken-content tables
			// point to that same result table.
			contentTbl = resultTbl;
			brokenContentTbl = resultTbl;
			errHashTable = bcnPing.getErrorHashTable();
		}
	}

	public String getShowBrokenContent()
	{
		return showBrokenContent;
	}

	public TableUIDataSourceImpl getBrokenContentTbl()
	{
		return brokenContentTbl;
	}

	public TableUIDataSourceImpl getContentTbl()
	{

		return contentTbl;
	}

	public Vector getBarChartData()
	{
		return barChartData;
	}
	
	/**
	 * Built on the first call and cached after that; it needs txnData with at least one step and a
	 * valid event.
	 */
	public TableUIDataSourceImpl getPropsTbl()
	{
		if(m_log.isDebugEnabled())
			m_log.debug("Entering getPropsTbl()");

		if(propsTbl != null)
			return propsTbl;
		
		propsTbl = new TableUIDataSourceImpl(pingPropsColumnTypes);
		String[] colNames = {getString("PROP_NAME"), getString("PROP_VALUE")};
		propsTbl.setColumnNames(colNames);

		TransactionData.Step step = (TransactionData.Step)txnData.getSteps().get(0);
		
		// An HTTP ping shows a single URL row; the other events show four rows: host, packet
		// count, maximum TTL and timeout.
		if(event.equals("event_http_ping")) {
			propsTbl.addRows(1);
			propsTbl.setDataAt(0, 0, getString("URL"));
			propsTbl.setDataAt(0, 1, step.getURL());
		} else {
			propsTbl.addRows(4);
			propsTbl.setDataAt(0, 0, getString("HOST"));
			propsTbl.setDataAt(0, 1, step.getPingHostname());
			propsTbl.setDataAt(1, 0, getString("NUMPACKETS"));
			propsTbl.setDataAt(1, 1, Integer.toString(step.getPingNumPackets()));
			propsTbl.setDataAt(2, 0, getString("TTL"));
			propsTbl.setDataAt(2, 1, Integer.toString(step.getPingMaxTtl()));
			propsTbl.setDataAt(3, 0, getString("TIMEOUT_SECONDS"));
			propsTbl.setDataAt(3, 1, Integer.toString(step.getPingTimeout()));
		}
		
		return propsTbl;
	}
	
	/**
	 * Reads the inherited error flag, so any internal error set by setEvent or initialize hides
	 * the table.
	 */
	public String getTblVisible()
	{
		if(error)
			return "no";

		return "yes";
	}

	public Hashtable getErrorHashTable()
	{

		return errHashTable;
	}
	
	/**
	 * Only traceroute gets the route title; both ping kinds get the response title, followed by
	 * the transaction name.
	 */
	public String getHeader()
	{
		if(event.equals("event_traceroute")) {
			return getString("TEST_ROUTE") + ": " + txnData.getName();
		}
		
		return getString("TEST_RESPONSE") + ": " + txnData.getName();
	}

	public String getResultHeader()
	{
		return getString("RESULTS");
	}

	public String getPropertiesHeader()
	{
		return getString("PROPERTIES");
	}
	
	/**
	 * Looked up once and cached for later calls.
	 */
	public String getOkButtonLabel()
	{
		if(okButtonLabel == null)
			okButtonLabel = getString("OK");

		return okButtonLabel;
	}

	public String getOkEvent()
	{
		return okEvent;
	}

	public String getFormDestination()
	{
		return formDestination;
	}

	/**
	 * This getter and the three after it return an empty string instead of null, so the page
	 * always gets text.
	 */
	public String getObjectID()
	{
		if(objectID != null)
			return objectID;
		else
			return "";
	}

	public String getMode()
	{
		if(mode != null)
			return mode;
		else
			return "";
	}

	public String getTransactionType()
	{
		if(transactionType != null)
			return transactionType;
		else
			return "";
	}

	public String getTransactionGUID()
	{
		if(transactionGUID != null)
			return transactionGUID;
		else
			return "";
	}

	/**
	 * Uses the inherited two-argument getString with the website bundle rather than the class's
	 * beacon bundle.
	 */
	public String getNoDataText()
	{
		return getString("oracle.sysman.resources.website.WebsiteResourceBundle","NO_DATA_TEXT");
	}

	public String getNoPropertiesText()
	{
		return getString("oracle.sysman.resources.website.WebsiteResourceBundle","NO_PROPS_TEXT");
	}

}
