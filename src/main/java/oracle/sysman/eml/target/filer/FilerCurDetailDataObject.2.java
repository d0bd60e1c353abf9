package oracle.sysman.eml.target.filer;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;

/**
 * Builds the spare disk details shown for a filer target and returns them
 * as dictionary data.
 */
public class FilerCurDetailDataObject implements FilerConstants,
		Constants
{
	// Lazily resolved class references
	static Class class$javax$servlet$ServletContext;
	static Class class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle;

	/**
	 *
	 * <b>Filer Spare Disks Details page</b>
	 *
	 */

	/**
	 * This method will be used to obtain filer spare disks metric data.
	 */
	public static DataObject getFilerSpareDisksInfo(RenderingContext rc, String dataObjectNamespaceURI, String tableName)
	{

		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: IN");
		}

		String checkremove = "";
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		// The Class object is looked up by name once and kept in the static field for later calls.
		ServletContext sc = (ServletContext) bc.getService(
				class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext"))
						: class$javax$servlet$ServletContext, null);

		HttpServletRequest request = bc.getServletRequest();

		Page page = BajaRenderingContext.getPage(rc);
		ContextUtil.getContext(page);
		DictionaryData data = new DictionaryData();

		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
		if (m_log.isDebugEnabled())
		{
			m_log.debug("target name: " + targetNamePage);
			m_log.debug("target type: " + typeName);
		}
		EMDClient emdClient = null;
		String pageName = null;
		GenDataObjectList filerSDList = new GenDataObjectList(true);
		Exception e = null;
		String errMsg = "";
		Date lastLoadTime = null;
		ResourceBundle bundle = NLSUtil.getBundle(
				(class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))
						: class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(), request);

		// Obtain filer related ResourceBundle Information
		ResourceBundle frb = NLSUtil.getBundle(
				(class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))
						: class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(), request);
		
		CacheManager cm = (CacheManager) ServiceUtil.getService(bc,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		// The cache key is built from the page name and the target name and stored in the HTTP
		// session, so each session and target keeps its own entry.
		String cacheName = page.getName() + "_" + targetNamePage + "_"
				+ targetNamePage;

		HttpSession session = bc.getServletRequest().getSession();

		DictionaryData cachedData = (DictionaryData) cm.getCachedObject(
				session, cacheName);

		if (cachedData != null)
		{
			// Cached data is reused only when it holds a "row" list. An error result is cached
			// without one, so the next request falls through and asks the agent again instead of
			// replaying the error.
			GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(
					null, "row");

			if (list == null)
			{

			} else
			{

				// The pagination keys are set again on every cache hit because the list's start
				// position can change between requests while the cached dictionary keeps older
				// values.
				cachedData.put("row", list);
				int total = list.getMax();
				int bs = list.getBlockSize();
				if (total > bs)
				{

					cachedData.put("blockSize", "" + bs);
					cachedData.put("maxValue", "" + total);
					cachedData.put("value", ""
							+ (list.getStart() + 1));

				}
				return cachedData;
			}
		} else
		{
			if (m_log.isDebugEnabled())
				m_log.debug("Spare Disks table not in cache\n");
		}

		try
		{
			emdClient = FilerUtil.getEMDClient(targetNamePage,
					typeName, bc);

		} catch (Exception ex)
		{
			m_log.error(ex.getMessage(), ex);
			e = ex;
			errMsg = MessageFormat.format(frb.getString("FILER_AGENT_NOT_FOUND"),
					new Object[]
					{ targetNamePage });

		}
		// Refresh link and icon for the page

		pageName = "target/filer/filerSpareDisks";

		// The refresh link and icon are added before any agent call, so they are present on the
		// error node as well.
		data.put("refreshUrl", FilerUtil.getDestination(request,
				page, pageName));

		data.put("refreshIcon", request.getContextPath() + "/"
				+ "images/refresh.gif");

		// The metric is fetched only when an agent client was obtained. Otherwise the
		// agent-not-found message is already set and no agent call is made.
		boolean makeCall = false;
		if (e == null)
		{
			makeCall = true;
		}
		if (makeCall)
		{
			if (m_log.isDebugEnabled())
				m_log.debug("Begin EMD Access..");
			
			MetricResult mrs = null;
			try
			{
				mrs = emdClient.getMetric(new MetricQuery(
						typeName, targetNamePage, "Sparedisks"), false);
			} catch (Exception ex)
			{
				m_log.error(ex.getMessage(), ex);
				e = ex;
				errMsg = MessageFormat.format(frb.getString("ERR_GET_DATA"),
						new Object[]
						{ targetNamePage, e.toString() });

			}

			if (e == null)
			{
				try
				{
					// following variables hold the column indexes

					int sortableColSize = 6;
					// The order of this array defines the table columns and must match the row
					// keys written below. Column 0 is also the default sort column.
					ColumnInfo cinfo[] = new ColumnInfo[sortableColSize];

					cinfo[0] = new ColumnInfo(bundle
							.getString("FILER_FD_SRNO_COL"),
							new NamedValueComparator("filerSDSrno"), false);
					// The SrNo column is just used for enumeration of rows and
					// hence is not subjected to sorting.
					cinfo[1] = new ColumnInfo(bundle
							.getString("FILER_FD_DISK_NAME_COL"),
							new NamedStringComparator("filerSDDiskName"), true);
					cinfo[2] = new ColumnInfo(bundle
							.getString("FILER_FD_SPARE_STATUS_COL"),
							new NamedStringComparator("filerSDSpareStatus"),
							true);
					cinfo[3] = new ColumnInfo(bundle
							.getString("FILER_FD_TOTALMB_COL"),
							new NamedNumericComparator("filerSDTotalGB"), false);
					cinfo[4] = new ColumnInfo(bundle
							.getString("FILER_FD_SPARE_SHELF_COL"),
							new NamedValueComparator("filerSDSpareShelf"), true);
					cinfo[5] = new ColumnInfo(bundle
							.getString("FILER_FD_SPARE_BAY_COL"),
							new NamedValueComparator("filerSDSpareBay"), true);

					
					filerSDList.setColumnInfo(cinfo);

					TypeHeader typeHdr = mrs.getTypeHdr();

					Vector colH = typeHdr.getColTypes();

					int colSize = colH == null ? 0 : colH.size();

					// indexes of various columns

					int keyIndex = -1;
					int diskNameIndex = -1;
					int spareStatusIndex = -1;
					int totalGbIndex = -1;
					int spareShelfIndex = -1;
					int spareBayIndex = -1;

					// while reading colName or colDescription, it's column name
					// field, NOT display name
					for (int colCnt = 0; colCnt < colSize; colCnt++)
					{
						ColType ctype = (ColType) colH.elementAt(colCnt);
						if ("Index".equals(ctype.getName()))
						{
							// Columns are matched by metric column name, and the first match
							// leaves the loop through "continue". If a name repeats, the later
							// position overwrites the earlier one.
							keyIndex = colCnt;
							continue;
						}
						if ("Diskname".equals(ctype.getName()))
						{
							diskNameIndex = colCnt;
							continue;
						}
						if ("SpareStatus".equals(ctype.getName()))
						{
							spareStatusIndex = colCnt;
							continue;
						}
						if ("TotalGb".equals(ctype.getName()))
						{
							totalGbIndex = colCnt;
							continue;
						}
						if ("SpareShelf".equals(ctype.getName()))
						{
							spareShelfIndex = colCnt;
							continue;
						}
						if ("SpareBay".equals(ctype.getName()))
						{
							spareBayIndex = colCnt;
							continue;
						}
					}

					// All six columns must be present in the metric header. The exception is
					// caught below and turned into the ERR_GET_DATA message, so a missing column
					// shows the error node instead of a partial table.
					if (keyIndex == -1 || diskNameIndex == -1
							|| spareStatusIndex == -1 || totalGbIndex == -1
							|| spareShelfIndex == -1 || spareBayIndex == -1)
					{
						throw new RuntimeException(
								"All required columns not found in metric result.");
					}

					// Read 1 row at a time

					Vector rows = mrs.getValueRows();
					if (rows == null)
					{
						lastLoadTime = mrs.getComputeDate();
						data.put("node", "okNode");

						// A result with no value rows returns straight away. This skips the column
						// data, the pagination keys, the timestamp and the caching, so the next
						// request queries the agent again.
						return data;
					}

					DictionaryData rowData = null;
					String keyV = null;
					String diskNameV = null;
					String spareStatusV = null;
					String totalGbV = null;
					String spareShelfV = null;
					String spareBayV = null;
					String spareStatusEnumerate = "";

					int size = rows.size();
					for (int i = 0; i < size; i++)
					{
						ValueRow vrow = (ValueRow) rows.elementAt(i);
						// Null entries in the row vector are skipped rather than failing the whole
						// table.
						if (vrow == null)
							continue;
						keyV = vrow.getValue(keyIndex);
						diskNameV = vrow.getValue(diskNameIndex);
						spareStatusV = vrow.getValue(spareStatusIndex);
						totalGbV = vrow.getValue(totalGbIndex);
						spareShelfV = vrow.getValue(spareShelfIndex);
						spareBayV = vrow.getValue(spareBayIndex);
						// Only status "1" and "2" map to a label. Any other value, including null,
						// leaves the status cell as an empty string.
						spareStatusEnumerate = "";

						//Converting numeric values to Alphabetical values.
						if ("1".equals(spareStatusV))
						{
							spareStatusEnumerate = "Spare";
						} else if ("2".equals(spareStatusV))
						{
							spareStatusEnumerate = "Adding Spare";
						}

						// Add the rows only if all required information is
						// present in the
						// metric data. Do not add incomplete rows.
						if (keyV != null && diskNameV != null
								&& spareStatusV != null && totalGbV != null)
						{
							// Add row to the table

							rowData = new DictionaryData();
							// A row is added only when its key, disk name, status and total size
							// are all non-null. Shelf and bay are optional, and their keys are
							// omitted when the value is null.
							rowData.put("filerSDSrno", keyV);
							rowData.put("filerSDDiskName", diskNameV);
							rowData.put("filerSDSpareStatus", spareStatusEnumerate);
							rowData.put("filerSDTotalGB", totalGbV);
							if (spareShelfV != null)
							{
								rowData.put("filerSDSpareShelf", spareShelfV);
							}
							if (spareBayV != null)
							{
								rowData.put("filerSDSpareBay", spareBayV);
							}

							filerSDList.addItem(rowData);
						}
					} // end of for loop
					// The timestamp is recorded only after every row has been read. An exception
					// before this point leaves it null, so "showtime" becomes false.
					lastLoadTime = mrs.getComputeDate();
				}// try of metric populating
				catch (Exception ex)
				{
					m_log.error(ex.getMessage(), ex);
					e = ex;
					errMsg = MessageFormat.format(bundle
							.getString("ERR_GET_DATA"), new Object[]
					{ targetNamePage, e.toString() });
				}
			}
		}// MakeCall
		// check for last load time
		if (lastLoadTime == null)
			data.put("showtime", "false");
		else
		{
			data.put("showtime", "true");
			data.put("timestamp", NLSUtil.getFormattedDate(sc, request,
					lastLoadTime));
		}
		// next, check for exception

		if (e == null)
		{
			data.put("node", "okNode");
			/* Get pagination information about the table. */
			int total = filerSDList.getMax();
			int bs = filerSDList.getBlockSize();

			// The pagination keys are added only when the rows exceed one block. "value" is the
			// 1-based first row shown, so a start of 0 gives "1".
			if (total > bs)
			{
				data.put("blockSize", "" + bs);
				data.put("maxValue", "" + total);
				data.put("value", ""
						+ (filerSDList.getStart() + 1));

			}
			// create the new data objects

			data.put("column", filerSDList.getColumnData());
			// Sort ascending on the first column
			FilerUtil
					.sort(page, filerSDList, 0,
							"ascending");
			// add table to the data object
			data.put("row", filerSDList);
		} else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		//cache row
		cm.setCachedObject(session, cacheName, data);

		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: OUT");
		}

		return data;
	}

}
