/*
 * Parses an agent upload XML document with a SAX reader, turning each ROW element into a map from
 * column name to text and handing every row that passes a set of filters to the loader context,
 * while calling repository stored procedures at upload and rowset boundaries. split resets the
 * per-load state and drives the parse. startElement reacts to UPLOAD (begin-upload and preload
 * calls), to ROWSET (table switch and targets or memberships setup), and to a leading SNAPSHOT,
 * which diverts the whole file to SnapshotFactory. characters collects text, and endElement stores
 * columns, filters and dispatches finished rows, runs the rowset end procedures and, at the UPLOAD
 * end, records the latest raw timestamps and commits. The duplicate, deleted and standby target
 * tables filled by the begin-upload and targets-rowset calls are state shared with the row
 * filters, so rows are only filtered correctly once those calls have run.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emdrep.blackout.BlackoutWindowGraph;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

// NOTE : If a target is DELETED from the EM Repository then its metrics/snapshots
//		  CANNOT be loaded using the XML Loader. We keep the list of Duplicate
//		  targets in an hash table in the memory ( m_dup_targets) and before
//		  committing each metric we check if the current metric is part of the
//		  duplicate targets list.

public class XMLDocumentSplitter extends DefaultHandler
{

	/**
	 * Loader context that supplies the connection, cached callable statements, the metadata cache
	 * and row loading; every database step here goes through it.
	 */
	private XMLLoaderContext m_ctxt = null;
	/**
	 * Created once in the constructor with this object as content and error handler, then reused
	 * by every split call.
	 */
	private XMLReader m_xr = null;

	public static final Category m_log = Category.getInstance("eml.XMLLoader.Splitter");
	/**
	 * Local name of the element treated as one row; split sets it to ROW before every parse.
	 */
	private String m_splitOnElement = null;

	/**
	 * Becomes true after the first element start, so a SNAPSHOT element diverts the load only when
	 * it is the document element.
	 */
	private boolean m_seenFirstElementYet = false;
	/**
	 * True between the start and end of a row element; endElement uses it to treat other closing
	 * tags as columns of that row.
	 */
	private boolean m_seenDocElementYet = false;
	/**
	 * Counts SAX events (document start and end, every element start, row and rowset ends) rather
	 * than physical text lines; it feeds getLineCount and debug messages.
	 */
	private int m_lineCount;
	private int m_executeCount = 0;
	/**
	 * Batch size handed to handleSubDocument; values above 1 are also what turns constraint errors
	 * into RetryLoadException.
	 */
	private int m_batchUpdateSize = 0;

	/**
	 * EMD_URL of the current UPLOAD element; passed to the begin/end upload and targets procedures
	 * and used to reach the agent through EMDClient.
	 */
	private String m_emdURLString = null;
	private String m_version = null;
	private String m_docOmsProtocolVer = null;
	/**
	 * UPLOAD_TYPE attribute; the value uploadonfetch (any case) makes onEndUpload skip the
	 * timestamp report.
	 */
	private String m_uploadType = null;
	/**
	 * MERGE_TIMESTAMP text in the formatter's pattern; used as the collection time of rows that
	 * carry no COLLECTION_TIMESTAMP column.
	 */
	private String m_uploadTime = null;
	// Latest collection timestamp per target GUID for the raw metric tables
	private HashMap m_rawTSList = new HashMap(100);
	/**
	 * Latest collection timestamp per target GUID for MGMT_RT_METRICS_RAW rows.
	 */
	private HashMap m_rtRawTSList = new HashMap(100);
	/**
	 * Latest collection timestamp per target GUID for MGMT_E2E_SUMMARY rows.
	 */
	private HashMap m_e2eRawTSList = new HashMap(100);
	/**
	 * DATE returned by START_MGMT_TARGETS_ROWSET; onEndTargetsRowSet sends it back formatted as
	 * text.
	 */
	private Timestamp m_startProcessingTS = null;
	// Stores the list of duplicate targets. Used to verify if a metric needs to
	// be loaded or not.
	private Hashtable m_dup_targets = new Hashtable();
	/**
	 * Deleted targets keyed by GUID, with delete request and completion times; replaced as a whole
	 * by onBeginUpload.
	 */
	private Hashtable m_deleted_targets = new Hashtable();
	/**
	 * GUIDs of standby targets found at the end of the MGMT_TARGETS rowset; only rows of
	 * MGMT_TARGET_PROPERTIES are filtered by it.
	 */
	private HashMap m_standby_targets = new HashMap(); //list of standby targets


	// Config upload attributes
	private String m_targetGUID = null;
	private String m_collectionName = null;
	private String m_collectionTS = null;
	/**
	 * Full anonymous-block call text, built by toLoadProcCall or taken from the configuration
	 * default, never a bare procedure name.
	 */
	private String m_preLoadProc = null;
	private String m_postLoadProc = null;
	/**
	 * Name/value pairs returned by the preload procedure, names upper-cased; merged into every row
	 * of a CONFIG rowset and passed as the second input of the post load procedure.
	 */
	private String m_preLoadColValArray[][] = null;
	/**
	 * The five name/value pairs sent to the preload procedure; the post load procedure receives
	 * the same array as its first input.
	 */
	private Object m_preLoadProcNVArray[][] = null;
	private HashMap m_preLoadColValList = new HashMap(); // values returned by the pre load proc

	/**
	 * TABLE attribute of the current ROWSET; it stays set after the rowset closes until the next
	 * ROWSET start, which needs it to close the last metadata set.
	 */
	private String m_tableName = null;
	private String m_rowsetOmsProtocolVer = null;
	/**
	 * Set by CONFIG="TRUE" on a ROWSET and cleared at its end; only then are preload values merged
	 * into rows.
	 */
	private boolean m_configMetric = false;

	// to keep track of metadata tables
	private String m_currTargetType = "";
	/**
	 * The curr fields describe the row just finished, the prev fields the metadata set currently
	 * running; a difference between them marks the end of a set.
	 */
	private String m_currTypeMetaVer = "";
	private String m_prevTargetType = "";
	private String m_prevTypeMetaVer = "";

	// Column value list - Set when characters are parsed for individual element(cloumn names)
	private HashMap m_columnValueList = new HashMap(75);
	/**
	 * Text collected by characters for the element being read; reset at every element start and
	 * after each column is stored.
	 */
	private String m_currentColumnValue = null;
	// Old and new agent URLs kept from the change-agent-URL row for the end of its rowset
	private String m_changeOldURL = null;
	/**
	 * With several rows in the change-URL rowset, the values of the last row are the ones passed
	 * to END_CHANGE_AGENT_URL.
	 */
	private String m_changeNewURL = null;

	private java.io.InputStream m_inStream;
	/**
	 * Second-precision, 24-hour pattern shared by timestamp parsing in the row filters and
	 * maintainTargetTS and by formatting the targets start time.
	 */
	private java.text.SimpleDateFormat m_dateFormatter = new java.text.SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");


	private static final String UPLOAD_TAG = "UPLOAD";
	private static final String OMS_PROTOCOL_VER_ATTR = "OMS_PROTOCOL_VERSION";
	private static final String VERSION_ATTR = "VERSION";
	private static final String EMDURL_ATTR = "EMD_URL";
	private static final String UPLOADTIME_ATTR = "MERGE_TIMESTAMP";
	private static final String UPLOADTYPE_ATTR = "UPLOAD_TYPE";
	// Specific to Config - New attributes
	private static final String TARGET_GUID_ATTR = "TARGET_GUID";
	private static final String COLL_TS_ATTR = "COLLECTION_TIMESTAMP";
	private static final String COLL_NAME_ATTR = "COLLECTION_NAME";
	private static final String PRELOAD_PROC_ATTR = "PRELOAD_PROC";
	private static final String POSTLOAD_PROC_ATTR = "POSTLOAD_PROC";
	private static final String CONFIG_COLL_ATTR = "CONFIG";



	private static final String ROWSET_TAG = "ROWSET";
	private static final String TABLE_ATTR = "TABLE";
	private static final String DATECOLUMNS_ATTR = "DATECOLUMNS";
	private static final String CONFIG_METRIC_ATTR = "CONFIG";

	private static final String SNAPSHOT_TAG = "SNAPSHOT";

	/**
	 * Table and column names of the agent URL change rowset; NEWURL_NAME also names the URL pair
	 * sent to the preload procedure.
	 */
	private static final String CHANGEURL_TABLE = "MGMT_CHANGE_AGENT_URL";
	private static final String OLDURL_NAME = "LAST_EMD_URL";
	private static final String NEWURL_NAME = "EMD_URL";

	/**
	 * One OUT DATE parameter that becomes m_startProcessingTS.
	 */
	private static final String START_TARGET_ROWSET_SQL =
			"BEGIN EMD_LOADER.START_MGMT_TARGETS_ROWSET(?); END;";
	/**
	 * Inputs are agent URL, formatted start time and upload time; the three OUT cursors are
	 * resolved duplicates, duplicates and standby targets, in that order.
	 */
	private static final String END_TARGET_ROWSET_SQL =
			"BEGIN EMD_LOADER.END_MGMT_TARGETS_ROWSET(?, ?, ?, ?,?, ?); END;";
	private static final String START_MEMBERSHIPS_ROWSET_SQL =
			"BEGIN EMD_LOADER.START_MEMBERSHIPS_ROWSET; END;";
	private static final String END_MEMBERSHIPS_ROWSET_SQL =
			"BEGIN EMD_LOADER.END_MEMBERSHIPS_ROWSET; END;";
	private static final String END_CHANGE_URL_SQL =
			"BEGIN EMD_LOADER.END_CHANGE_AGENT_URL(?, ?); END;";

	/**
	 * Input is the agent URL; the two OUT cursors list duplicate and deleted targets.
	 */
	private static final String START_UPLOAD_SQL =
			"BEGIN EMD_LOADER.START_UPLOAD(?, ?, ?); END;";
	/**
	 * Inputs are agent URL, upload time and one (GUID, timestamp) array each for raw, RT raw and
	 * E2E summary tables.
	 */
	private static final String END_UPLOAD_SQL =
			"BEGIN EMD_LOADER.END_UPLOAD(?, ?, ?, ?, ?); END;";
	/**
	 * SQL collection type whose records hold a target GUID and a timestamp string, which is why
	 * the record size is 2.
	 */
	private static final String LOADER_UPLOAD_TIME_ARRAY = "EM_LOADER_UPLOAD_TIME_ARRAY";
	private static final int LOADER_UPLOAD_TIME_REC_SIZE = 2;

	/**
	 * Default procedures used when CONFIG is TRUE on the UPLOAD element and no procedure is named
	 * there.
	 */
	private static final String ECM_PRELOAD_PROC =
			"BEGIN ECM_CT.PRELOAD_CALLBACK(?, ?); END;";
	private static final String ECM_POSTLOAD_PROC =
			"BEGIN ECM_CT.POSTLOAD_CALLBACK(?, ?); END;";
	/**
	 * SQL collection of name/value records used for both inputs and outputs of the load
	 * procedures.
	 */
	private static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";

	// [schema.][package.]procedure, each part a plain or quoted identifier
	private static final Pattern PROC_NAME_PATTERN = Pattern.compile(
			"(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"]+\")(?:\\.(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"]+\"))*");



	/**
	 * XMLDocumentSplitter Constructor.
	 */
	public XMLDocumentSplitter(XMLLoaderContext ctx) throws SAXException
	{
		m_ctxt = ctx;
		// The named SAX parser class must be loadable, otherwise createXMLReader throws
		// SAXException and no splitter is built.
		m_xr = XMLReaderFactory.createXMLReader("oracle.xml.parser.v2.SAXParser"); //$NON-NLS-1$
		m_xr.setContentHandler(this);
		m_xr.setErrorHandler(this);
	}

	/**
	 * Splits the input stream into <rows> and calls the DataLoader.
	 */
	public void split(InputStream inStream, int batchUpdateSize)
		throws SAXParseException, SAXException, IOException, Exception
	{
		// Reset for every load
		m_emdURLString = null;
		// The same splitter can parse many documents, so every field describing the previous
		// document is cleared before this one is read.
		m_version = null;
		m_docOmsProtocolVer = null;
		m_uploadType = null;
		m_uploadTime = null;
		m_rawTSList.clear();
		m_rtRawTSList.clear();
		m_e2eRawTSList.clear();
		m_startProcessingTS = null;
		m_dup_targets.clear();
		m_deleted_targets.clear();
		m_standby_targets.clear();

		//Reset for every table - currently it is for each metadata table
		m_tableName = null;
		m_rowsetOmsProtocolVer = null;
		m_configMetric = false;

		// to keep track of metadata tables - init
		m_currTargetType = "";
		m_currTypeMetaVer = "";

		m_prevTargetType = "";
		m_prevTypeMetaVer = "";

		m_currentColumnValue = new String("");
		m_lineCount = 0;
		m_executeCount = 0;
		m_seenFirstElementYet = false;
		m_seenDocElementYet = false;
		m_columnValueList.clear();
		m_changeOldURL = null;
		m_changeNewURL = null;
		m_inStream = inStream;
		// Setting the row element here means the first-element fallback in startElement never runs
		// for loads started through split.
		m_splitOnElement = "ROW"; //$NON-NLS-1$
		m_batchUpdateSize = batchUpdateSize;

		try
		{
			// All database work happens inside the parse callbacks, so this single call performs
			// the whole load.
			InputSource is = new InputSource(m_inStream);
			m_xr.parse(is);
		}
		catch (SAXParseException spx)
		{
			// SAXParseException is a subclass of SAXException, so it is caught first and rethrown
			// unchanged with its location information.
			throw spx;
		}
		catch (InventoryFileException ife)
		{
			// This is an Snapshot fragment. Close and skip parsing of documents.
			m_inStream.close();
			// The parser has already consumed part of the stream, so it is discarded and the load
			// file is reopened to give SnapshotFactory the document from its first byte; with no
			// load file the snapshot cannot be reread and the load fails.
			m_inStream = null;
			// Reopen the load file to hand the snapshot to SnapshotFactory.
			if (m_ctxt.getLoadFile() != null)
				m_inStream = new FileInputStream(m_ctxt.getLoadFile());
			else
				throw new Exception("Inventory file descriptor is null");

			try
			{
				// the context is deregistered while SnapshotFactory works on the connection
				// and registered again afterwards.
				m_ctxt.deregister();
				// Any Throwable from the snapshot capture is rethrown as a plain Exception
				// carrying only its text.
				SnapshotFactory.captureSnapshotIntoRepository(m_inStream, (OracleConnection) m_ctxt.getConnection());
			}
			catch (Throwable ex)
			{
				throw new Exception(ex.toString());
			}
			finally
			{
				// Runs on success and failure alike, so the context is always registered again
				// after the snapshot capture.
				m_ctxt.register();
			}
		}

		catch (SAXException sx)
		{
			// Callbacks wrap their real failures (SQLException, RetryLoadException) in
			// SAXException; rethrowing the embedded exception lets the caller react to the
			// original type.
			Exception ex = sx.getException();
			throw ex;
		}
		catch (IOException iox)
		{
			throw iox;
		}
		finally
		{
			// Closes whichever stream is current, including the one reopened for a snapshot.
			if (m_inStream != null)
				m_inStream.close();
		}
	}

	/**
	 * Null until an UPLOAD element has been parsed or when it has no EMD_URL attribute.
	 */
	public String getEMDURL()
	{
		return m_emdURLString;
	}

	public String getUploadType()
	{
		return m_uploadType;
	}

	/**
	 * Reflects counted SAX events, not lines of the input text.
	 */
	public int getLineCount()
	{
		return m_lineCount;
	}

	public void startDocument()
	{
		++m_lineCount;
	}

	public void endDocument()
	{
		++m_lineCount;
	}

	/*
	 * StartElement
	 */
	public void startElement(String namespaceURI, String localName,
							 String qName, Attributes atl) throws SAXException
	{

		++m_lineCount;
		// Discarding text at each element start means whitespace between tags never reaches a
		// column value; only text after the last opening tag is kept.
		m_currentColumnValue = new String("");

		// use the first element as the split element if none was set
		if (m_splitOnElement == null && !m_seenDocElementYet)
		{
			// split always sets the row element first, so this branch does not run for loads
			// started through split.
			m_splitOnElement = localName;
			m_seenDocElementYet = true;
		}

		if (m_splitOnElement.equals(localName))
		{
			// From here until the row closes, every other closing tag is stored as a column.
			m_seenDocElementYet = true;
		}
		else if (ROWSET_TAG.equals(localName))
		{
			/**
			 * We cache the metadata that we already loaded based on target_type, type_meta_ver
			 * and table name. The previous table/ttype/meta_ver set is added to the cache here.
			 */
			if (m_tableName != null)
			{
				// endElement only notices that a metadata set ended when a later row differs, so
				// the last set of the previous table is closed here when the next ROWSET starts;
				// for example rows (host,1.0),(host,1.0),(db,2.0) close (host,1.0) at the third
				// row and (db,2.0) here.
				if (isMetadataRowset(m_tableName))
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("End of last metadata set for table = " + m_tableName + " ttype = " +
									m_prevTargetType + " meta_ver = " + m_prevTypeMetaVer + " Line # = " +
									m_lineCount);
					}

					onEndMetadataSet(m_prevTargetType, m_prevTypeMetaVer,
									 m_tableName);
				}
			}
			// next table
			m_tableName = atl.getValue(namespaceURI, TABLE_ATTR);
			// The TABLE attribute becomes the current table for all following rows; the targets
			// and memberships start procedures run below for those two tables before any of their
			// rows are loaded.
			m_rowsetOmsProtocolVer = atl.getValue(namespaceURI,
					OMS_PROTOCOL_VER_ATTR);
			if (m_rowsetOmsProtocolVer == null)
				m_rowsetOmsProtocolVer = "4.0.0.0.0";

			// Set TargetType and META_TYPE_VER to null for next table
			m_currTargetType = "";
			m_currTypeMetaVer = "";
			m_prevTargetType = "";
			m_prevTypeMetaVer = "";

			String confMetric = atl.getValue(namespaceURI, CONFIG_METRIC_ATTR);

			// Only the exact text TRUE after trimming marks a config rowset; other values leave
			// the flag as it was.
			if ((confMetric != null) &&
				(confMetric.trim().equals("TRUE")))
				m_configMetric = true;

			// Target serialization
			if (m_tableName.equalsIgnoreCase("MGMT_TARGETS"))
				onBeginTargetsRowSet();
			else if (m_tableName.equalsIgnoreCase("MGMT_TARGET_MEMBERSHIPS"))
				onBeginMembershipsRowSet();
		}

		else if (UPLOAD_TAG.equals(localName))
		{
			// start upload
			m_version = atl.getValue(namespaceURI, VERSION_ATTR);
			// These attributes apply to the whole upload and are read by the begin/end upload
			// calls and the row filters.
			m_emdURLString = atl.getValue(namespaceURI, EMDURL_ATTR);
			// OMS_PROTOCOL_VERSION falls back to a default when the document has none.
			m_docOmsProtocolVer = atl.getValue(namespaceURI,
					OMS_PROTOCOL_VER_ATTR);
			// A missing protocol version falls back to a fixed default string.
			if (m_docOmsProtocolVer == null)
				m_docOmsProtocolVer = "4.0.0.0.0";
			m_uploadType = atl.getValue(namespaceURI, UPLOADTYPE_ATTR);
			m_uploadTime = atl.getValue(namespaceURI, UPLOADTIME_ATTR);

			m_targetGUID = atl.getValue(namespaceURI, TARGET_GUID_ATTR);
			m_collectionName = atl.getValue(namespaceURI, COLL_NAME_ATTR);
			m_collectionTS = atl.getValue(namespaceURI, COLL_TS_ATTR);

			m_preLoadProc = atl.getValue(namespaceURI, PRELOAD_PROC_ATTR);
			// The name is checked and wrapped into a call block; an invalid name throws
			// SAXException and stops the parse before any database call for this upload.
			if (m_preLoadProc != null)
				m_preLoadProc = toLoadProcCall(m_preLoadProc);
			m_postLoadProc = atl.getValue(namespaceURI, POSTLOAD_PROC_ATTR);
			if (m_postLoadProc != null)
				m_postLoadProc = toLoadProcCall(m_postLoadProc);

			String configCollection = atl.getValue(namespaceURI, CONFIG_COLL_ATTR);

			// A missing CONFIG attribute counts as FALSE and only the exact text TRUE enables the
			// defaults.
			configCollection = (configCollection == null) ? "FALSE" :
								configCollection.trim();
			// Use the Configuration Management pre load/post load procs for config files
			if (configCollection.equals("TRUE"))
			{
				// Procedures named on the UPLOAD element take precedence over the configuration
				// defaults.
				if (m_preLoadProc == null)
					m_preLoadProc = ECM_PRELOAD_PROC;
				if (m_postLoadProc == null)
					m_postLoadProc = ECM_POSTLOAD_PROC;
			}

			if (m_log.isDebugEnabled())
			{
				m_log.debug("m_docOmsProtocolVer = " + m_docOmsProtocolVer + " m_version = " +
							m_version);
				m_log.debug("m_emdURLString = " + m_emdURLString);
				m_log.debug("upload Type = " + m_uploadType + " upload time = " +
							m_uploadTime);
				m_log.debug("m_targetGUID = " + m_targetGUID +
							" m_collectionName = " + m_collectionName +
							" m_collectionTS = " + m_collectionTS);
				m_log.debug("m_preLoadProc = " + m_preLoadProc + " m_postLoadProc = " +
							m_postLoadProc +
							" configCollection = " + configCollection);
			}

			// Begin-upload must run before any row so the duplicate and deleted target tables
			// exist for filtering, and the preload call follows it so its output is ready before
			// the first CONFIG row.
			onBeginUpload();

			if (m_preLoadProc != null)
				preLoadProc();

		}
		else if (!m_seenFirstElementYet && SNAPSHOT_TAG.equals(localName))
		{
			// A SNAPSHOT document element means the file is not a rowset upload; throwing unwinds
			// the parser back to split, which hands the file to SnapshotFactory.
			throw new InventoryFileException(this, SNAPSHOT_TAG);
		}

		// Set only at the end of the first call, so the SNAPSHOT test above sees false solely for
		// the document element.
		if (!m_seenFirstElementYet)
			m_seenFirstElementYet = true;
	}


	/*
	 * EndElement
	 */
	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException
	{
		// Called on every closing tag, so it runs once per column and per row.
		m_ctxt.keepAlive();

		// Closing tag of a row: the collected columns are complete and the row is filtered and
		// loaded.
		if (m_splitOnElement.equals(localName))
		{
			++m_lineCount;

			// Set metadata changed info
			try
			{
				// The set fields must be updated before canProcessSubDocument, because
				// isExistingMetadata checks the cache with m_currTargetType and m_currTypeMetaVer.
				if (isMetadataRowset(m_tableName))
				{

					// get details from the column value list; only done for metadata tables.
					m_currTargetType = (String) m_columnValueList.get(
							"TARGET_TYPE");
					// Rows without a version column get 1.0, so (host, missing) and (host, 1.0)
					// count as the same set.
					m_currTypeMetaVer = getTypeMetaVer(m_tableName, m_columnValueList);

					// Check for change in the values of TargetType or MetaVersion

					if ((!m_prevTargetType.equals(m_currTargetType)) ||
						(!m_prevTypeMetaVer.equals(m_currTypeMetaVer)))
					{

						// Notify start of next set if we were not just beginning
						if (!m_prevTargetType.equals(""))
						{
							// A non-empty previous type means a set was running and has now ended;
							// an empty one marks the first row of the table.
							if (m_log.isDebugEnabled())
							{
								m_log.debug("End of metadata set (" +
											m_prevTargetType + ", " +
											m_prevTypeMetaVer + ", " +
											m_tableName + ") begining of set (" +
											m_currTargetType + ", " +
											m_currTypeMetaVer + ", " +
											m_tableName + ") at Line # " +
											m_lineCount);
							}
							onEndMetadataSet(m_prevTargetType,
											 m_prevTypeMetaVer, m_tableName);
						}

						// The row that broke the set becomes the start of the next set.
						m_prevTargetType = m_currTargetType;
						m_prevTypeMetaVer = m_currTypeMetaVer;
					}
				}

				// Rows rejected by any filter are dropped without error; the rest of the upload
				// continues.
				if (canProcessSubDocument())
				{
					// add preload col val array for config metrics
					if (m_configMetric && (m_preLoadColValArray != null))
					{
						// Preload pairs are added after the row's own columns, so a preload name
						// equal to a column name replaces the row's value.
						for (int i = 0; i < m_preLoadColValArray.length;
							 i++)
							m_columnValueList.put(m_preLoadColValArray[i][0],
									m_preLoadColValArray[i][1]);
					}

					//process the file

					m_ctxt.handleSubDocument(m_version, m_tableName,
											 m_batchUpdateSize,
											 m_columnValueList);

					// For Raw, RT Raw and E2E summary metrics
					// add the time stamp to the metric time stamp list, which
					// will be used to complete the upload of the table
					if (m_tableName.equalsIgnoreCase("MGMT_METRICS_RAW"))
					{
						// Only rows that passed the filters and were handed on contribute to the
						// timestamps reported by onEndUpload.
						maintainTargetTS(m_columnValueList, m_rawTSList);
					}
					else if (m_tableName.equalsIgnoreCase("MGMT_RT_METRICS_RAW"))
					{
						maintainTargetTS(m_columnValueList, m_rtRawTSList);
					}
					else if (m_tableName.equalsIgnoreCase("MGMT_E2E_SUMMARY"))
					{
						maintainTargetTS(m_columnValueList, m_e2eRawTSList);
					}

				}

			}
			catch (Exception ex)
			{
				// Any failure is wrapped in SAXException so the parser stops; split unwraps it for
				// the caller.
				m_log.debug("Exception caught in endElement for table: " +
							m_tableName);
				m_log.debug("Exception is: " + ex.toString());
				SAXException sx = new SAXException(ex);
				throw sx;
			}


			// Leaving the row, so closing tags outside it are no longer stored as columns.
			m_seenDocElementYet = false;
			// The change-URL values are copied before the map is cleared because
			// END_CHANGE_AGENT_URL only runs when the rowset closes.
			if (CHANGEURL_TABLE.equals(m_tableName))
			{
				m_changeOldURL = (String) m_columnValueList.get(OLDURL_NAME);
				m_changeNewURL = (String) m_columnValueList.get(NEWURL_NAME);
			}
			// The same map object is reused for the next row and was passed to handleSubDocument,
			// so its contents disappear here.
			m_columnValueList.clear();
		}
		else if (ROWSET_TAG.equals(localName))
		{
			// Cleared so the next rowset must declare CONFIG itself before preload values are
			// merged again.
			m_configMetric = false;
			++m_lineCount;

			// Closing a rowset triggers the table's end procedure; other tables need no end step
			// here.
			if (m_tableName.equalsIgnoreCase("MGMT_TARGETS"))
				onEndTargetsRowSet();

			else if (m_tableName.equalsIgnoreCase(
					"MGMT_TARGET_MEMBERSHIPS"))
				onEndMembershipsRowSet();
			else if (m_tableName.equals(CHANGEURL_TABLE))
			{
				String oldURL = m_changeOldURL;
				String newURL = m_changeNewURL;

				// Either URL is null when the rowset had no row or the row lacked that column, and
				// it is passed on as it is.
				onEndChangeURL(oldURL, newURL);
			}
		}
		else if (UPLOAD_TAG.equals(localName))
		{
			// We have reached here without an exception - commit
			onEndUpload();

			// Notify starting/ending of files, with post load proc
			if (m_postLoadProc != null)
				postLoadProc();
		}
		else if (m_seenDocElementYet) //was already in the middle of the sub document
		{
			// Any other closing tag inside a row is a column: its name is trimmed and upper-cased,
			// so target_guid is stored as TARGET_GUID, and a repeated column keeps only its last
			// value.
			m_columnValueList.put(
					localName.trim().toUpperCase(),
					m_currentColumnValue);
			m_currentColumnValue = new String("");
		}

	}

	private static String toLoadProcCall(String procName) throws SAXException
	{
		// The name is pasted into PL/SQL text, so it must match PROC_NAME_PATTERN in full: dotted
		// plain or double-quoted identifiers, e.g. ECM_CT.PRELOAD_CALLBACK is accepted while names
		// containing spaces, parentheses or semicolons are rejected.
		String name = procName.trim();
		if (!PROC_NAME_PATTERN.matcher(name).matches())
			throw new SAXException("Invalid load procedure name: " + name);
		// For ECM_CT.PRELOAD_CALLBACK this yields BEGIN ECM_CT.PRELOAD_CALLBACK(?, ?); END; with
		// the two binds used by preLoadProc and postLoadProc.
		return "BEGIN " + name + "(?, ?); END;";
	}

	private boolean canProcessSubDocument() throws SQLException
	{
		// Checks run in order and stop at the first match, so the blackout graph and metadata
		// cache are only consulted for rows that are neither deleted nor duplicate targets.
		boolean retVal = true;
		if (isDeletedTarget())
			retVal = false;
		else if (isDuplicateTarget())
			retVal = false;
		else if (isBlackedOut())
			retVal = false;
		else if (isExistingMetadata())
			retVal = false;
		else if (isStandbyAgent())
			retVal = false;

		return retVal;

	}

	/*
	 * Characters
	 */
	public void characters(char cbuf[], int start, int len)
	{

		// SAX may deliver one element's text in several chunks, so chunks are appended; chunks
		// "ab" and "cd" give "ab" + "cd" = "abcd".
		if (m_currentColumnValue == null)
			m_currentColumnValue = new String(cbuf, start, len);
		else
			m_currentColumnValue = m_currentColumnValue +
								   new String(cbuf, start, len);
	}


	/**
	 * Keeps, per target GUID, the latest COLLECTION_TIMESTAMP seen; for one GUID, rows at
	 * 10:00:00, 09:59:59 and 10:05:00 leave 10:05:00 stored.
	 */
	public void maintainTargetTS(HashMap columnValueList,
								 HashMap timestampList)
	{
		String targetGUID = (String) columnValueList.get(
				"TARGET_GUID");
		String insertDateStr = (String) columnValueList.get(
				"COLLECTION_TIMESTAMP");

		String maxDateStr = (String) timestampList.get(
				targetGUID);

		// The first row of a GUID is stored without parsing; later rows are compared as parsed
		// dates, not as strings.
		if (maxDateStr == null)
			timestampList.put(
					targetGUID, insertDateStr);
		else
		{

			ParsePosition pos = new ParsePosition(0);
			Date inDate = m_dateFormatter.parse(insertDateStr, pos);

			// parse advances the position, so it is reset to 0 before the second string is parsed.
			pos.setIndex(0);
			Date maxDate = m_dateFormatter.parse(maxDateStr, pos);

			// Only a strictly later time replaces the stored one; equal times keep the first
			// string.
			if (inDate.compareTo(maxDate) > 0)
				timestampList.put(
						targetGUID, insertDateStr);
		}
	}

	/**
	 * JDBC Rollback.
	 */

	private static void rollbackTransaction(Connection c, boolean txnDone)
	{
		// Called from finally blocks: txnDone is set only after commit, so any failure before the
		// commit rolls the work back and success skips the rollback.
		if (!txnDone) JDBCUtil.forceTransactionRollback(c);
	}

	//-------------------------------------------------------------------------------------------------------
	//
	//	This section includes the basic (non-config) loading methods.
	//
	//-------------------------------------------------------------------------------------------------------


	/* ----------------------------------------------------------------------------------------------------
			 Before Targets RowSet:
			 Records the processing start time returned by the repository.
		   ----------------------------------------------------------------------------------------------------
		 */
	private void onBeginTargetsRowSet() throws SAXException
	{
		Connection conn = null;
		CallableStatement cStmt = null;
		boolean txnDone = false;
		try
		{
			conn = m_ctxt.getConnection();

			// Prepared on the connection and closed in finally, unlike statements obtained from
			// the context.
			cStmt = conn.prepareCall(START_TARGET_ROWSET_SQL);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1,
									   java.sql.Types.DATE);

			cStmt.execute();
			// Must succeed before the targets rowset ends, because onEndTargetsRowSet formats this
			// value.
			m_startProcessingTS = cStmt.getTimestamp(1);

			// Committed at once, so the start time is recorded even if loading the target rows
			// fails later.
			conn.commit();
			txnDone = true;

		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onBeginTargetsRowSet " +
							   se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}

			throw new SAXException(se);
		}
		finally
		{

			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isDebugEnabled())
				m_log.debug(
						"Exitting onBeginTargetsRowSet. m_startTS " +
						m_startProcessingTS);
		}
	}


	/* ----------------------------------------------------------------------------------------------------
		End Targets RowSet:
		When all targets are loaded, process duplicate and standby targets.
	   ----------------------------------------------------------------------------------------------------
	 */
	private void onEndTargetsRowSet() throws SAXException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;

		// declare result sets
		ResultSet resolvedDupTargetRs = null;
		ResultSet dupTargetRs = null;
		ResultSet standbyTargetRs = null;

		try
		{
			// The statement comes from the context and is not closed here; only the three cursors
			// are.
			conn = m_ctxt.getConnection();

			// use callable because of multiple cursor retrieval
			cStmt = m_ctxt.getCallableStatement(END_TARGET_ROWSET_SQL);

			// set parameters
			cStmt.clearParameters();
			cStmt.setString(1, m_emdURLString);
			// Requires onBeginTargetsRowSet to have run for this rowset, since the start time is
			// formatted here.
			cStmt.setString(2,
							m_dateFormatter.format(m_startProcessingTS));
			cStmt.setString(3, m_uploadTime);
			cStmt.registerOutParameter(4,
									   OracleTypes.CURSOR);
			cStmt.registerOutParameter(5,
									   OracleTypes.CURSOR);
			cStmt.registerOutParameter(6,
									   OracleTypes.CURSOR);

			// execute loading procedure
			cStmt.execute();

			// process cursor results
			resolvedDupTargetRs = (ResultSet) cStmt.getCursor(4);
			// Cursors are read by the OUT parameter positions registered above: 4 resolved
			// duplicates, 5 duplicates, 6 standby targets.
			dupTargetRs = (ResultSet) cStmt.getCursor(5);
			standbyTargetRs = (ResultSet) cStmt.getCursor(6);

			// Replaces the duplicate table from begin-upload, so later rows of this upload are
			// filtered with the list as it stands after the targets were loaded.
			processDuplicateTargetsRS(dupTargetRs);

			// Each resolved duplicate target (name, type) is sent a discardState request to the
			// uploading agent.
			EMDClient emdClnt = EMDClient.createRemoteEMDClient(
					m_emdURLString);
			while (resolvedDupTargetRs.next())
			{
				String targetName = resolvedDupTargetRs.getString(1);
				String targetType = resolvedDupTargetRs.getString(2);
				try
				{
					emdClnt.discardState(targetType,
										 targetName, true, null);
				}
				catch (Exception e)
				{
					if (m_log.isDebugEnabled())
					{
						StringBuffer infoBuf = new StringBuffer();
						infoBuf.append("Error in onEndTargetsRowSet " +
									   e.getMessage());
						infoBuf.append(" loadFile = " +
									   m_ctxt.getLoadFile());
						m_log.debug(infoBuf.toString());
					}
					// The first failing agent call stops the remaining calls, but the standby list
					// is still built and the transaction committed.
					break;

				}
			}

			//create the hashmap for the standby targets.
			while (standbyTargetRs.next())
			{
				// The value only marks presence; isStandbyAgent checks for a non-null entry.
				m_standby_targets.put(standbyTargetRs.getString(1), java.lang.Boolean.TRUE);
			}

			// commit results
			conn.commit();
			txnDone = true;

		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onEndTargetsRowSet " +
							   se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}
			// the commit sends the batched target rows: a target there already forces a retry row by row
			if ((m_batchUpdateSize > 1) && (se.getErrorCode() == 1))
				throw new SAXException(new RetryLoadException("PKviolation during commit..", se));

			// Other SQL errors, and any error with a batch size of 1, propagate as a plain wrapped
			// SAXException.
			throw new SAXException(se);
		}
		finally
		{

			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(resolvedDupTargetRs);
			JDBCUtil.close(dupTargetRs);
			JDBCUtil.close(standbyTargetRs);

			if (m_log.isDebugEnabled())
				m_log.debug(
						"Exitting onEndTargetsRowSet for URL = " +
						m_emdURLString +
						" startProcessing = " +
						m_dateFormatter.format(m_startProcessingTS) +
						" upLoad Time = " +
						m_uploadTime);
		}
	}

	private void onBeginMembershipsRowSet() throws SAXException
	{
		Connection conn = null;
		CallableStatement cStmt = null;
		boolean txnDone = false;
		try
		{
			conn = m_ctxt.getConnection();

			// Runs when the memberships ROWSET starts, before any of its rows are handed on.
			cStmt = conn.prepareCall(START_MEMBERSHIPS_ROWSET_SQL);
			cStmt.execute();

			conn.commit();
			txnDone = true;
		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onBeginMembershipsRowSet " +
							   se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}

			throw new SAXException(se);
		}
		finally
		{
			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isDebugEnabled())
				m_log.debug("Exitting onBeginMembershipsRowSet");
		}
	}


	private void onEndMembershipsRowSet() throws SAXException
	{
		Connection conn = null;
		CallableStatement cStmt = null;
		boolean txnDone = false;

		try
		{
			conn = m_ctxt.getConnection();
			// the rowset's rows still batched go in first: the procedure completes them
			m_ctxt.flushAllStatements();
			// Runs after the flush so the procedure sees every membership row of the rowset.
			cStmt = conn.prepareCall(END_MEMBERSHIPS_ROWSET_SQL);

			cStmt.execute();

			conn.commit();
			txnDone = true;
		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onEndMembershipsRowSet " +
							   se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}

			throw new SAXException(se);
		}
		finally
		{
			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isDebugEnabled())
				m_log.debug(
						"Exitting onEndMembershipsRowSet");
		}
	}


	/* ----------------------------------------------------------------------------------------------------
		End change URL:
		Process targets migrated from the old agent URL to the new one.
	   ----------------------------------------------------------------------------------------------------
	 */
	private void onEndChangeURL(String oldAgentURL,
								String newAgentURL) throws
			SAXException
	{
		Connection conn = null;
		CallableStatement cStmt = null;
		boolean txnDone = false;

		try
		{
			conn = m_ctxt.getConnection();

			cStmt = conn.prepareCall(END_CHANGE_URL_SQL);
			cStmt.clearParameters();
			// Both URLs come from the last change-URL row seen, copied in endElement before the
			// row map was cleared.
			cStmt.setString(1, oldAgentURL);
			cStmt.setString(2, newAgentURL);

			cStmt.execute();

			conn.commit();
			txnDone = true;

		}
		catch (SQLException se)
		{
			throw new SAXException(se);
		}
		finally
		{
			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isDebugEnabled())
				m_log.debug("Exitting onChangeURL");
		}
	}


	//-------------------------------------------------------------------------------------------------------
	//
	//	This section includes the methods that do loading and related logic for config
	//
	//-------------------------------------------------------------------------------------------------------


	private void processDuplicateTargetsRS(ResultSet dupTargetRs) throws
			SQLException
	{
		// The splitter may be reused across loads, so start from an empty table.
		m_dup_targets.clear();

		// Columns are GUID, detection time and resolved time; a GUID listed twice keeps its last
		// row.
		while (dupTargetRs.next())
		{
			DuplicateTarget dt = new DuplicateTarget();
			dt.targetGUID = dupTargetRs.getString(1);
			dt.detectionTime = dupTargetRs.getTimestamp(2);
			dt.resolvedTime = dupTargetRs.getTimestamp(3);


			m_dup_targets.put(dt.targetGUID, dt);
		}
	}

	private void onBeginUpload() throws SAXException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;
		ResultSet dupTargetRs = null;
		ResultSet delTargetRs = null;
		// Deleted targets are collected in a local table and installed only after the whole cursor
		// is read.
		Hashtable deletedTargets = new Hashtable();
		long startTime = 0;
		try
		{
			startTime = System.currentTimeMillis();
			conn = m_ctxt.getConnection();

			//
			// This gets a list of duplicate and deleted targets
			//
			// get cursor for running procedure
			cStmt = m_ctxt.getCallableStatement(START_UPLOAD_SQL);

			// setup inputs
			cStmt.clearParameters();
			// The agent URL from the UPLOAD element selects which duplicate and deleted targets
			// the procedure returns.
			cStmt.setString(1, m_emdURLString);

			// populate out parameters
			cStmt.registerOutParameter(2, OracleTypes.CURSOR);
			cStmt.registerOutParameter(3, OracleTypes.CURSOR);

			cStmt.execute();

			dupTargetRs = (ResultSet) cStmt.getCursor(2);
			delTargetRs = (ResultSet) cStmt.getCursor(3);

			// Duplicate targets are replaced here and again at the end of the MGMT_TARGETS rowset.
			processDuplicateTargetsRS(dupTargetRs);

			deletedTargets.clear();
			while (delTargetRs.next())
			{
				DeletedTarget dt = new DeletedTarget();
				dt.targetGUID = delTargetRs.getString(1);
				dt.deleteRequestTime = delTargetRs.getTimestamp(2);
				dt.deleteCompleteTime = delTargetRs.getTimestamp(3);

				deletedTargets.put(dt.targetGUID, dt);
			}

			// The new table replaces the field, so the deleted-target filter only sees this
			// upload's list.
			m_deleted_targets = deletedTargets;
			conn.commit();
			txnDone = true;

		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onBeginTargetsRowSet " +
							   se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}

			throw new SAXException(se);
		}
		finally
		{

			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(dupTargetRs);
			JDBCUtil.close(delTargetRs);

			// Logged in finally, so the counts are reported even when the call failed.
			if (m_log.isInfoEnabled())
			{
				StringBuffer iMsg = new StringBuffer();
				iMsg.append("DONE Begin Upload for emdURL = ").append(m_emdURLString)
					.append(" Duplicate Targets = ").append(m_dup_targets.size())
					.append(" Deleted Targets = ").append(m_deleted_targets.size())
					.append(" Time taken = ").append(System.currentTimeMillis() - startTime).append(" ms");
				m_log.info(iMsg.toString());

				if (m_log.isDebugEnabled())
				{
					Enumeration e = m_dup_targets.keys();
					while (e.hasMoreElements())
					{
						DuplicateTarget dt = (DuplicateTarget) m_dup_targets.get(e.nextElement());
						m_log.debug("Duplicate target guid -" +
									dt.targetGUID + "-" + " Detected Time -" +
									dt.detectionTime + "-" +
									" Resolved Time -" + dt.resolvedTime +
									"-");
					}

					Enumeration e1 = m_deleted_targets.keys();
					while (e1.hasMoreElements())
					{
						DeletedTarget dt = (DeletedTarget) m_deleted_targets.get(e1.nextElement());
						m_log.debug("Deleted target guid -" +
									dt.targetGUID + "-" + " Requested Time -" +
									dt.deleteRequestTime + "-" + " Completed Time -" +
									dt.deleteCompleteTime + "-");
					}
				}
			}
		}
	}

	private void preLoadProc() throws SAXException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;

		long startTime = 0;
		try
		{
			startTime = System.currentTimeMillis();
			conn = m_ctxt.getConnection();

			// call the pre load proc
			ArrayDescriptor nvArrayDesc =
					ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY,
					conn);

			// m_preLoadProc already holds a full call block with two binds, built at the UPLOAD
			// start.
			cStmt = (OracleCallableStatement) conn.prepareCall(m_preLoadProc);

			//The values for the bind parameter
			/*  new Oracle Array object with values
			   $ [[col1, val1], [col2, val2],...]  */

			m_preLoadProcNVArray = new Object[5][2];
			// Each pair is [name, value] in a fixed order: target GUID, collection name,
			// collection timestamp, agent URL, version; any of the values may be null when the
			// UPLOAD element lacked it.
			for (int i = 0; i < m_preLoadProcNVArray.length; i++)
				m_preLoadProcNVArray[i] = new Object[2];

			m_preLoadProcNVArray[0][0] = TARGET_GUID_ATTR;
			m_preLoadProcNVArray[0][1] = m_targetGUID;

			m_preLoadProcNVArray[1][0] = COLL_NAME_ATTR;
			m_preLoadProcNVArray[1][1] = m_collectionName;

			m_preLoadProcNVArray[2][0] = COLL_TS_ATTR;
			m_preLoadProcNVArray[2][1] = m_collectionTS;

			m_preLoadProcNVArray[3][0] = NEWURL_NAME;
			m_preLoadProcNVArray[3][1] = m_emdURLString;

			m_preLoadProcNVArray[4][0] = VERSION_ATTR;
			m_preLoadProcNVArray[4][1] = m_version;

			// The Java array is converted into the SMP_EMD_NVPAIR_ARRAY collection through the
			// descriptor created for this connection.
			ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn,
										 m_preLoadProcNVArray);

			// set input parameters
			cStmt.setARRAY(1, nvArrayObj);

			// populate out parameters
			cStmt.registerOutParameter(2, OracleTypes.ARRAY,
									   SMP_EMD_NVPAIR_ARRAY);

			// The procedure returns its pairs in OUT parameter 2 as the same collection type.
			cStmt.execute();

			// The commit happens before the OUT array is read; txnDone is only set once the copy
			// below has finished.
			conn.commit();

			// Create memory array from Oracle ArrayObject
			ARRAY outArray = cStmt.getARRAY(2);
			// Every element is a STRUCT whose first two attributes are the name and the value.
			Datum[] structArray = (Datum[]) outArray.getOracleArray();

			m_preLoadColValArray = new String[structArray.length][];
			for (int i = 0; i < m_preLoadColValArray.length; i++)
			{
				m_preLoadColValArray[i] = new String[2];
				Object[] objArray =
						((STRUCT) structArray[i]).getAttributes();

				// make sure colum name is uppercase and trimmed
				m_preLoadColValArray[i][0] = ((String) objArray[0]).trim().
											  toUpperCase();
				// Names are trimmed and upper-cased to match the column keys built in endElement,
				// e.g. " col1 " becomes COL1; values are kept as returned.
				m_preLoadColValArray[i][1] = (String) objArray[1];
			}

			// add to hashtable for convenience
			for (int i = 0; i < m_preLoadColValArray.length; i++)
			{
				// Later pairs with the same name replace earlier ones in this map.
				m_preLoadColValList.put(
						m_preLoadColValArray[i][0],
						m_preLoadColValArray[i][1]);
				if (m_log.isDebugEnabled())
					m_log.debug(m_preLoadColValArray[i][0] + " = " +
								m_preLoadColValArray[i][1]);
			}
			txnDone = true;
		}
		catch (SQLException se)
		{
			throw new SAXException(se);
		}
		finally
		{
			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isInfoEnabled())
			{
				StringBuffer iMsg = new StringBuffer();
				iMsg.append("DONE End Pre load proc.").append(" Proc name = ")
					.append(m_preLoadProc).append(" Time taken = ").append(System.currentTimeMillis() - startTime).append(" ms");
				m_log.info(iMsg.toString());
			}
		}
	}

	private void postLoadProc() throws SAXException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;

		long startTime = 0;
		try
		{
			startTime = System.currentTimeMillis();
			conn = m_ctxt.getConnection();

			//Array descriptor
			ArrayDescriptor nvArrayDesc =
					ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY,
					conn);

			cStmt = (OracleCallableStatement) conn.prepareCall(m_postLoadProc);

			// first input: the pre load proc input values
			ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn,
										 m_preLoadProcNVArray);
			// The post load procedure receives the same pairs that were sent to the preload
			// procedure.
			cStmt.setARRAY(1, nvArrayObj);

			// second input: the pre load proc output values
			ARRAY preLoadOutputNVArrayObj = new ARRAY(nvArrayDesc, conn,
					m_preLoadColValArray);
			// Its second input is the preload output, in upper-cased name form.
			cStmt.setARRAY(2, preLoadOutputNVArrayObj);

			cStmt.execute();

			// Runs after onEndUpload has committed the rows, so the procedure sees the loaded
			// data.
			conn.commit();
			txnDone = true;
		}
		catch (SQLException se)
		{
			throw new SAXException(se);
		}
		finally
		{
			rollbackTransaction(conn, txnDone);
			JDBCUtil.close(cStmt);

			if (m_log.isInfoEnabled())
			{
				StringBuffer iMsg = new StringBuffer();
				iMsg.append("DONE End Post load proc.").append(" Proc name = ")
					.append(m_postLoadProc).append(" Time taken = ").append(System.currentTimeMillis() - startTime).append(" ms");
				m_log.info(iMsg.toString());
			}
		}
	}

	// end row set or end table set
	private void onEndMetadataSet(String targetType, String typeMetaVer,
								  String tableName)
			throws SAXException
	{
		try
		{
			// Recording the (target type, meta version, table) triple lets isExistingMetadata skip
			// every row of that set when it appears again.
			m_ctxt.addToMetadataCache(targetType, typeMetaVer, tableName);
		}
		catch (SQLException se)
		{
			throw new SAXException(se);
		}
	}

	public void onEndUpload() throws SAXException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		ArrayDescriptor uploadDesc = null;
		ARRAY rawArray = null;
		int i = 0;
		long startTime = 0;

		Object[][] rawArr = null;
		Object[][] rtRawArr = null;
		Object[][] e2eRawArr = null;

		try
		{
			startTime = System.currentTimeMillis();
			conn = m_ctxt.getConnection();

			// Batched row inserts are sent first so that constraint errors surface here and reach
			// the retry logic below.
			m_ctxt.flushAllStatements();
			// nothing to record when no raw timestamps were collected
			if ((m_rawTSList.size() == 0) &&
				(m_rtRawTSList.size() == 0) &&
				(m_e2eRawTSList.size() == 0))
			{
				// Returning inside try still runs finally, which flushes again and commits, so an
				// upload without raw rows is still committed.
				return;
			}

			// no need to do this for on-fetch
			if ("uploadonfetch".equalsIgnoreCase(m_uploadType))
				return;

			// One [GUID, latest timestamp] record per tracked target; an empty map still produces
			// an empty array for its parameter.
			rawArr = new Object[m_rawTSList.size()][2];
			rtRawArr = new Object[m_rtRawTSList.size()][2];
			e2eRawArr = new Object[m_e2eRawTSList.size()][2];

			// Statement owned by the context, cleared before the five parameters are bound.
			cStmt = m_ctxt.getCallableStatement(END_UPLOAD_SQL);
			cStmt.clearParameters();

			uploadDesc = ArrayDescriptor.
						  createDescriptor(LOADER_UPLOAD_TIME_ARRAY,
										   conn);

			i = 0;
			Iterator targetGUIDList = m_rawTSList.keySet().iterator();
			while (targetGUIDList.hasNext())
			{
				rawArr[i] = new Object[2];
				rawArr[i][0] = (String) targetGUIDList.next();
				rawArr[i][1] = (String) m_rawTSList.get(rawArr[i][0]);
				i++;
			}

			// Each Java array becomes an EM_LOADER_UPLOAD_TIME_ARRAY through the same descriptor.
			rawArray = new ARRAY(uploadDesc, conn, rawArr);

			i = 0;
			Iterator targetGUIDList1 = m_rtRawTSList.keySet().iterator();
			while (targetGUIDList1.hasNext())
			{
				rtRawArr[i] = new Object[2];
				rtRawArr[i][0] = (String) targetGUIDList1.next();
				rtRawArr[i][1] = (String) m_rtRawTSList.get(rtRawArr[i][0]);
				i++;
			}
			ARRAY rtRawArray = new ARRAY(uploadDesc, conn, rtRawArr);

			i = 0;
			Iterator targetGUIDList2 = m_e2eRawTSList.keySet().iterator();
			while (targetGUIDList2.hasNext())
			{
				e2eRawArr[i] = new Object[2];
				e2eRawArr[i][0] = (String) targetGUIDList2.next();
				e2eRawArr[i][1] = (String) m_e2eRawTSList.get(e2eRawArr[i][0]);
				i++;
			}
			ARRAY e2eRawArray = new ARRAY(uploadDesc, conn, e2eRawArr);

			cStmt.setString(1, m_emdURLString);
			cStmt.setString(2, m_uploadTime);
			cStmt.setARRAY(3, rawArray);
			cStmt.setARRAY(4, rtRawArray);
			cStmt.setARRAY(5, e2eRawArray);

			// Nothing is committed here; the commit is in finally.
			cStmt.execute();
		}
		catch (SQLException se)
		{
			if (m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append("Error in onEndUpload " + se.getMessage());
				infoBuf.append(" loadFile = " +
							   m_ctxt.getLoadFile());
				m_log.debug(infoBuf.toString());
			}
			//	1  unique constraint
			//  force a dataload retry if PK constraint OR metric already loaded error is encountered
			if ((m_batchUpdateSize > 1) &&
				(se.getErrorCode() == 1 ||
				 se.getErrorCode() == 20601))
				throw new SAXException(new RetryLoadException("PKviolation while flushing..", se));
			// force a dataload retry if "metric already loaded error" encountered
			if ((m_batchUpdateSize > 1) &&
				"uploadonfetch".equalsIgnoreCase(m_ctxt.getUploadType()) &&
				(se.getErrorCode() == 20601))
				throw new SAXException(new RetryLoadException("Duplicate metric error while flushing..", se));

			// With a batch size of 1, or for other error codes, the error propagates as a plain
			// wrapped SAXException.
			throw new SAXException(se);
		}
		finally
		{
			// Runs after success, early return or a thrown error; an exception raised here
			// replaces any exception already thrown from the catch block.
			try
			{
				// flush/execute pending statements, empty the statement cache
				m_ctxt.flushAllStatements();

				// commit whatever was accomplished
				conn.commit();
			}
			catch (SQLException e)
			{
				// force a dataload retry if PK constraint Or metric already loaded error is encountered
				if ((m_batchUpdateSize > 1) &&
					(e.getErrorCode() == 1 ||
					 e.getErrorCode() == 20601))
					throw new SAXException(new RetryLoadException("PKviolation during commit..", e));

				// force a dataload retry if "metric already loaded error" encountered
				if ((m_batchUpdateSize > 1) &&
					"uploadonfetch".equalsIgnoreCase(m_ctxt.getUploadType()) &&
					(e.getErrorCode() == 20601))
					throw new SAXException(new RetryLoadException("Duplicate metric error during commit..", e));


				// Commit errors not turned into a retry are logged at error level before being
				// rethrown.
				m_log.error(
						"Failed to commit last upload times..Exception caught.. " +
						e.getMessage());
				throw new SAXException(e);
			}
			finally
			{
				// The info line reports raw and RT raw target counts but not the E2E summary
				// count.
				if (m_log.isInfoEnabled())
				{
					StringBuffer iMsg = new StringBuffer();
					iMsg.append("DONE End Upload for emdURL = ").append(m_emdURLString)
						.append(" Upload time = ").append(m_uploadTime) .append(" RAW targets= ").append(m_rawTSList.size())
						.append(" RT RAW targets= ").append(m_rtRawTSList.size()).append(" Time taken = ").append(System.currentTimeMillis() - startTime).append(" ms");

					m_log.info(iMsg.toString());
				}
			}
		}
	}


	private boolean isDuplicateTarget()
	{
		boolean retVal = false;

		// Rows without a TARGET_GUID column are never treated as duplicates.
		String targetGUID = (String) m_columnValueList.get(
				"TARGET_GUID");
		String collectionTSStr = null;
		DuplicateTarget dt = null;
		// -1 stands for no usable collection time; it is replaced only when a timestamp or the
		// upload time is available.
		long collTS = -1;
		ParsePosition pos = new ParsePosition(0);

		// Targets are resolved only after the entire MGMT_TARGETS rowset is loaded
		// Therefore having a duplicate target entry for MGMT_TARGETS is not a problem

		if (m_tableName.equalsIgnoreCase("MGMT_TARGETS"))
			return false;

		if ((m_dup_targets != null) && (targetGUID != null))
		{
			dt = (DuplicateTarget) m_dup_targets.get(
					targetGUID);

			if (dt != null)
			{
				collectionTSStr = (String) m_columnValueList.
								  get("COLLECTION_TIMESTAMP");
				pos = new ParsePosition(0);

				// The row's own COLLECTION_TIMESTAMP wins; otherwise the upload MERGE_TIMESTAMP is
				// used.
				if (collectionTSStr != null)
					collTS = m_dateFormatter.parse(collectionTSStr, pos).
							 getTime();
				else if (m_uploadTime != null)
					collTS = m_dateFormatter.parse(m_uploadTime, pos).getTime();

				// A resolved duplicate only rejects rows collected strictly before resolution:
				// with resolution at 12:00:00, a row at 11:59:59 is skipped and one at 12:00:00 is
				// loaded.
				if (dt.resolvedTime != null)
				{
					if (collTS != -1 && (collTS < dt.resolvedTime.getTime()))
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug("Duplicate check for tguid -" +
										targetGUID +
										"- is TRUE. (collTS < resolved Time)");
						}
						retVal = true;
					}
				}
				else
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("Duplicate check for tguid -" +
									targetGUID +
									"- is TRUE. (resolvedTime == null)");
					}
					// An unresolved duplicate rejects every row of that target regardless of its
					// collection time.
					retVal = true;
				}
			}

		}

		return retVal;
	}

	/**
	 * Adds the GUID of the current row with no resolved time, which makes isDuplicateTarget reject
	 * all later rows of that target except MGMT_TARGETS rows.
	 */
	public void addDuplicateTarget()
	{
		String targetGUID = (String) m_columnValueList.get(
				"TARGET_GUID");
		if (m_dup_targets == null)
		{
			m_dup_targets = new Hashtable();
		}
		if (targetGUID != null)
		{
			DuplicateTarget dt = new DuplicateTarget();
			dt.targetGUID = targetGUID;

			// An existing entry for the same GUID is replaced, dropping its recorded times.
			m_dup_targets.put(targetGUID, dt);
		}
	}

	private boolean isDeletedTarget()
	{
		boolean retVal = false;

		String targetGUID = (String) m_columnValueList.get(
				"TARGET_GUID");
		String collectionTSStr = null;
		DeletedTarget dt = null;
		long collTS = 0;
		ParsePosition pos = null;

		// Rows without a TARGET_GUID column, or targets not listed by begin-upload, are never
		// treated as deleted.
		if ((m_deleted_targets != null) && (targetGUID != null))
		{
			dt = (DeletedTarget) m_deleted_targets.get(
					targetGUID);

			if (dt != null)
			{
				collectionTSStr = (String) m_columnValueList.
								  get("COLLECTION_TIMESTAMP");
				pos = new ParsePosition(0);

				// The row's own COLLECTION_TIMESTAMP wins; otherwise the upload MERGE_TIMESTAMP is
				// used.
				if (collectionTSStr != null)
				{
					collTS = m_dateFormatter.parse(collectionTSStr, pos).
							 getTime();
				}
				else if (m_uploadTime != null)
					collTS = m_dateFormatter.parse(m_uploadTime, pos).getTime();

				// A completed deletion only rejects rows collected strictly before completion; a
				// deletion still pending rejects every row of that target.
				if (dt.deleteCompleteTime != null)
				{
					if (collTS != -1 && collTS < dt.deleteCompleteTime.getTime())
					{
						if (m_log.isDebugEnabled())
							m_log.debug("DeleteTarget check for tguid -" +
										targetGUID + "- is TRUE. (collTS < completed Time)");
						retVal = true;
					}
				}
				else
				{
					if (m_log.isDebugEnabled())
						m_log.debug("DeletedTarget check for tguid -" +
									targetGUID + "- is TRUE. (completedTime == null)");
					retVal = true;
				}
			}
		}
		return retVal;
	}

	/**
	 * One blackout window graph per target GUID; this map is not cleared by split, so graphs
	 * persist across loads made with this splitter.
	 */
	private HashMap blackoutWindowGraphs = new HashMap();

	private static final String BLACKOUT_STATE_TABLE =
			"MGMT_BLACKOUT_STATE";

	/** Checks whether target is BLACKED out.
	 * If the timestamp of the collection is inside a blacked out window
	 * it returns TRUE; otherwise it returns FALSE.
	 */
	private boolean isBlackedOut() throws SQLException
	{
		m_ctxt.getConnection();
		String targetGUID = (String) m_columnValueList.get(
				"TARGET_GUID");
		String collectionTS = (String) m_columnValueList.
							  get("COLLECTION_TIMESTAMP");

		// Rows lacking a GUID or a collection timestamp are never considered blacked out.
		if (targetGUID == null || collectionTS == null)
			return false;

		// Blackout state rows are always loaded, whatever the target's blackout windows.
		if (m_tableName.equalsIgnoreCase("MGMT_BLACKOUT_STATE"))
			return false;

		BlackoutWindowGraph g = (BlackoutWindowGraph)
								blackoutWindowGraphs.get(targetGUID);

		// A graph is built the first time a GUID is seen and reused for all later rows of that
		// target.
		if (g == null)
		{
			g = new BlackoutWindowGraph(m_ctxt, targetGUID);
			blackoutWindowGraphs.put(targetGUID, g);
		}

		// The collection timestamp text must be in yyyy-MM-dd HH:mm:ss form for the conversion to
		// succeed.
		Timestamp ts = toTimestamp(collectionTS);
		return g.isBlackedOut(ts);
	}

	/**
	 * Returns the live map of the row being read; endElement clears it after each row.
	 */
	public HashMap getColumnValueList()
	{
		return m_columnValueList;
	}

	private boolean isStandbyAgent()
	{
		boolean retVal = false;

		if ("MGMT_TARGET_PROPERTIES".equals(m_tableName))
		{

			//get the targetGUID from col val list and see if the GUID is a standby agent.
			String targetGUID = (String) m_columnValueList.get(
					"TARGET_GUID");
			// Only property rows of standby targets are filtered out; for other tables this always
			// returns false.
			if (m_standby_targets.get(targetGUID) != null)
			{
				retVal = true;
			}
		}

		// for other tables, will always return false
		return retVal;
	}

	private boolean isExistingMetadata() throws SQLException
	{
		boolean retVal = false;
		String targetType = null;
		String typeMetaVer = null;

		if (isMetadataRowset(m_tableName))
		{
			// A non-null cache entry means this (target type, meta version, table) set was already
			// loaded, so the row is skipped.
			if (m_ctxt.
				checkMetadataCache(m_currTargetType,
								   m_currTypeMetaVer, m_tableName) != null)
				retVal = true;
		}

		return retVal;
	}


	private static boolean isMetadataRowset(String tableName)
	{
		boolean retVal = false;
		// Names are compared exactly and case-sensitively, unlike the equalsIgnoreCase checks
		// elsewhere; a null table name yields false.
		if ("MGMT_METRICS".equals(tableName) ||
			"MGMT_TARGET_PROP_DEFS".equals(tableName) ||
			"MGMT_CREDENTIAL_TYPES".equals(tableName) ||
			"MGMT_CREDENTIAL_TYPE_REF".equals(tableName) ||
			"MGMT_CREDENTIAL_TYPE_COLUMNS".equals(tableName) ||
			"MGMT_CREDENTIAL_SETS".equals(tableName) ||
			"MGMT_CREDENTIAL_SET_COLUMNS".equals(tableName))
			retVal = true;
		return retVal;
	}

	private static String getTypeMetaVer(String tableName, HashMap valueList)
	{

		// MGMT_METRICS and MGMT_TARGET_PROP_DEFS read TYPE_META_VER, the credential tables read
		// TARGET_TYPE_META_VER, and all other tables, or rows missing the column, get 1.0.
		String typeMetaVer = "1.0";

		if ("MGMT_METRICS".equals(tableName) ||
			"MGMT_TARGET_PROP_DEFS".equals(tableName))
			typeMetaVer = (String) valueList.get(
					"TYPE_META_VER");
		else if ("MGMT_CREDENTIAL_TYPES".equals(tableName) ||
				 "MGMT_CREDENTIAL_TYPE_REF".equals(tableName) ||
				 "MGMT_CREDENTIAL_TYPE_COLUMNS".equals(tableName) ||
				 "MGMT_CREDENTIAL_SETS".equals(tableName) ||
				 "MGMT_CREDENTIAL_SET_COLUMNS".equals(tableName))
			typeMetaVer = (String)
						  valueList.get("TARGET_TYPE_META_VER");

		if (typeMetaVer == null)
			typeMetaVer = "1.0";

		return typeMetaVer;
	}


	/**
	 * Appending nine zero digits gives the fractional seconds Timestamp.valueOf expects; input in
	 * any other form makes valueOf throw IllegalArgumentException.
	 */
	private Timestamp toTimestamp(String tsString)
	{
		// Java Timestamp requires sub-second precision to be
		// fixed in nano seconds. Let's format our timestamp to
		// fit the requirement.
		return Timestamp.valueOf(tsString + ".000000000");
	}


	/**
	 * Convenience exception subclass.
	 */
	private static class InventoryFileException extends SAXException
	{
		/**
		 * Thrown from startElement to stop the parse when the document element is SNAPSHOT; it
		 * keeps a reference to the splitter that raised it.
		 */
		private final XMLDocumentSplitter splitter;

		InventoryFileException(final XMLDocumentSplitter splitter,
							   final String desc)
		{
			super(desc);
			this.splitter = splitter;
		}
	}

}
