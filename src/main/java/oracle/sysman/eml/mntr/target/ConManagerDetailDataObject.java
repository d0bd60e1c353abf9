package oracle.sysman.eml.mntr.target;

import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TableDescriptor;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The ConManagerDetailDataObject provides a DataObject interface to the real time metric data for
 * the connection manager statistics
 *
 * <P>
 * Named Javascript Actions:
 * <ul>
 *  <li><b>goto</b>
 *      sets the start row of the cached table
 * </ul>
 * <P>
 *
 */
public class ConManagerDetailDataObject implements Constants
{

    // =========================  PRIVATE/PROTECTED FIELDS  =========================
    private static final Category m_log = Category.getInstance(ConManagerDetailDataObject.class);

    // =========================  DATAOBJECT EVENT HANDLERS  =========================


    /**
     * Handler for the "load" action
     *
     * @param context the BajaContext object
     * @param page    the currently processed page
     * @param event   the PageEvent object
     * @return the EventResult object
     */
    public static EventResult doLoad(BajaContext  context,
                                     Page         page,
                                     PageEvent    event) throws Throwable
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:doLoad: IN");
        }
        EventResult ret = null;

        // Provide required page parameter validation and rejection if
        // parameters are missing or of the wrong type.
        String[] paramTypes = {"target", "type", "metric"};
        MessageData err  = new MessageData();

        // The checkParams call is used to check and report on parameters that are
        // who's values are missing or not of the expected format.
        boolean paramsError = PageUtil.checkParams(page, paramTypes, err);

        // Missing or malformed target, type or metric parameters send the request to the "error"
        // page carrying the collected messages instead of the requested page.
        if (paramsError)
        {
            Page p = new Page("error");
            UIEventResult r = new UIEventResult(p);
            r.setDataProvider(err.toDataProvider());
            ret = r;
        }
        else
        {
            // Page properties are decoded before the page is rendered so the data provider reads
            // target, type and metric in decoded form.
            PageUtil.decodePageProperties(page);
            ret = new EventResult(page);
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:doLoad: OUT");
        }

        return ret;
    }

    public static EventResult doGoto(BajaContext   context,
                                     Page          page,
                                     PageEvent     event) throws Throwable
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:doGoto");
            m_log.debug("page: " + page);
            m_log.debug("page.getName(): " + page.getName());
        }
        // Properties are decoded here as well because getCacheName reads them to find the same
        // cache entry the data provider wrote.
        PageUtil.decodePageProperties(page);

        int startIndex = Integer.parseInt(event.getParameter("value"));
        if(m_log.isDebugEnabled())
        {
            m_log.debug("start: " + startIndex);
        }
        // intialize the cache manager service
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache." + "CacheManager");
        // get the name of the cache key
        String key = getCacheName(page);
        // get the session from the request
        HttpSession session = context.getServletRequest().getSession();
        // look for the table in the cache
        DictionaryData data = (DictionaryData)cacheMgr.getCachedObject(session, key);
        // With no cached entry the goto is a no-op and the page simply re-renders, which rebuilds
        // and caches the table.
        if (data != null)
        {
            // get the table bean from the cache
            TableBean table = (TableBean)data.selectValue(null, "table");
            // A start of zero or less, or a missing table, leaves the cached paging untouched; a
            // non-numeric "value" has already thrown from parseInt above.
            if (table != null && startIndex > 0)
            {
                table.setValue(startIndex);
                ((GenDataObjectList)table.getTableData()).setStart(startIndex -1);
            }
        }

        return new EventResult(page);
    }

    // =========================  DATAPROVIDER METHODS  =========================

    /**
     * Returns the DataObject that encapsulates required view data
     * for views used by the Website.
     *
     * @param context    the RenderingContext object
     * @param NS         a target namespace associated with the result
     * @param name       the name of the DataProvider
     */
    public static DataObject getRequestsInfo(RenderingContext context,
                                             String           NS,
                                             String           name)
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:getRequestsInfo: IN");
        }

        // Get the BajaContext and ServletContext objects
        BajaContext bContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletCtx = (ServletContext)bContext.getService(
                ServletContext.class, null);
        bContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        DictionaryData dict = new DictionaryData();

        String name1 = page.getProperty("target");
        String type1 = page.getProperty("type");
        String reqType = page.getProperty("metric");
        String cache = page.getProperty("cache");
        if (cache == null)
        {
            cache = "true";
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("target name: " + name1);
            m_log.debug("target type: " + type1);
            m_log.debug("metric name: " + reqType);
        }

        // get the session from the request
        HttpSession session = bContext.getServletRequest().getSession();
        // intialize the cache manager service
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                bContext, "oracle.sysman.emSDK.svc.cache." + "CacheManager");
        // get the name of the cache key
        String key = getCacheName(page);
        // look for the table in the cache
        DictionaryData cacheTable =
            (DictionaryData)cacheMgr.getCachedObject(session, key);
        // Cached data is reused unless the page property "cache" is anything other than "true"; a
        // missing property counts as "true", so only an explicit value forces a fresh metric
        // query.
        if (cacheTable != null && cache.equals("true"))
        {
            if(m_log.isDebugEnabled())
            {
                m_log.debug("ConManagerDetailDataObject:getRequestsInfo: OUT - use cached data");
            }
            // use the cached table if possible
            return cacheTable;
        }

        // The refresh link is built by the overview data object for the same metric so both pages
        // use one URL scheme.
        String refreshUrl = ConManagerOverviewDataObject.getMetricRealTimeUrl(context, reqType, false);
        dict.put("refreshUrl", refreshUrl);

        GenDataObjectList genDataObjectList = new GenDataObjectList();

        // ==================== Initialize variables =======================
        Vector     rowList        = new Vector();
        Exception  ex             = null;
        String     errMsg         = "";
        String     loadTime       = null;

        // Find the EMD URL

        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:getRequestsInfo - Begin EMD Access..");
        }
        String emURL = null;
        try
        {
            emURL = EMDLocator.locateEMD(bContext, name1, type1);
        }
        catch (Exception exp)
        {
            if(m_log.isEnabledFor(Priority.ERROR))
            {
                m_log.error (exp.getMessage(), exp);
            }
            ex = exp;
            errMsg = "Unable to obtain the EMD URL for target: " + name1;
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:getRequestsInfo - Using EMD: "  + emURL);
        }

        // The client is created even when locating the EMD failed and emURL is null; the query
        // below is skipped in that case because ex is already set.
        EMDClient client = EMDClient.createRemoteEMDClient(emURL);
        Vector rows = null;
        Vector cols = null;
        String label = null;
        Vector colTypes = null;
        MetricResult metricResult = null;
        TargetMetadata targetMeta = null;
        TableDescriptor tbl = null;

        // Only reached with a located EMD; any failure in the query or row conversion is recorded
        // in ex and errMsg so the page shows the error node instead of throwing.
        if (ex == null)
        {
            try
            {
                MetricQuery query = new MetricQuery(type1, name1, reqType);
                // execute the metric query
                metricResult = client.getMetric(query, false);
                targetMeta   = client.getTargetMetadata(type1, name1);


                // get the type header of the metric result
                TypeHeader typeHeader = metricResult.getTypeHdr();

                // Get a ColType vector from typeHeader
                colTypes = typeHeader.getColTypes();
                // Get the column count
                int colCount = (colTypes != null) ? colTypes.size() : 0;

                // Get a ValueRows vector from Metric Result
                rows = metricResult.getValueRows();

                cols = new Vector();

                for (int j = 0; j < colCount; j++)
                {
                    ColType cType = (ColType) colTypes.elementAt(j);
                    cols.addElement(cType.getName ());
                }

                if (rows != null && rows.size() != 0)
                {
                    String val = null;
                    DictionaryData row = null;
                    int size = rows.size();

                    for (int i = 0; i < size; i++)
                    {
                        ValueRow valRow = (ValueRow)rows.elementAt(i);

                        // Null rows are skipped, so the row list can be shorter than the result.
                        if (valRow != null)
                        {
                            row = new DictionaryData();

                            for (int j = 0; j < colCount; j++)
                            {
                                val = valRow.getValue(j);
                                // Missing values become empty strings so every row holds a trimmed
                                // string for each column name.
                                if (val == null) val = "";
                                val = val.trim();
                                row.put((String) cols.elementAt (j), val);
                            }

                            // Add the row to the list of rows
                            rowList.addElement(row);
                        }
                    }
                }

                // The compute time of the result, not the current time, is shown as the load
                // timestamp.
                Date dt = new Date(metricResult.getComputeTime());
                loadTime = NLSUtil.getFormattedDate(bContext, dt);
            }
            catch (Exception exp)
            {
                if(m_log.isEnabledFor(Priority.ERROR))
                {
                    m_log.error (exp.getMessage(), exp);
                }
                ex = exp;
                errMsg = "Error getting current data for target: " + name1;
            }
        }

        // Metadata is read even if the metric query failed after fetching it, so the header label
        // can still be set.
        if (targetMeta != null)
        {
            Metric metric = targetMeta.getMetric(reqType);
            tbl  = metric.getTblDesc();
            label = metric.getDisplayLabel();
        }

        String[] ColumnLabels = null;

        // Without a table descriptor a single generic header is used, whatever the number of
        // result columns.
        if (tbl == null)
        {
            ColumnLabels = new String[1];
            ColumnLabels[0] = "Metric Value";
        }
        else
        {
            Vector columns = tbl.getColDescs();
            ColumnLabels = new String[columns.size()];
            // create a new Array of  ColumnLabels
            for (int j = 0; j < columns.size(); j++)
            {
                ColumnDescriptor colDes = (ColumnDescriptor)columns.elementAt (j);
                ColumnLabels[j] = colDes.getDisplayLabel ();
            }
        }

        // determine whether to display the load time parameter
        if (loadTime != null && loadTime.trim().length() != 0)
        {
            dict.put("showtime", "true");
            dict.put("timestamp", loadTime);
        }
        else
        {
            dict.put("showtime", "false");
        }


        if(ex == null)
        {
            dict.put("node", "okNode");
            dict.put("reqHeader", label);

            // Poplulate the Generic data object and TableBean with the column descriptions and data
            // queried from the Target
            int size = rowList.size();
            for(int i=0; i<size; i++)
            {
                genDataObjectList.addItem((DictionaryData)rowList.elementAt(i));
            }
            TableBean table = new TableBean("metricDetailTable", genDataObjectList,
                    null, null, new DataTextNode("text"), new ArrayDataSet(ColumnLabels,"text"));

            // Paging controls are set only when the rows exceed one block; value is the 1-based
            // form of the list start, e.g. start 0 shows as 1.
            if (genDataObjectList.getMax() > genDataObjectList.getBlockSize())
            {
                table.setBlockSize(genDataObjectList.getBlockSize());
                table.setMinValue(1);
                table.setMaxValue(genDataObjectList.getMax());
                table.setValue(genDataObjectList.getStart() + 1);
            }
            table.setTableFormat(TableStyle.getRowBandingFormat());

            // dynamically add link objects to each column of the table
            for(int i = 0; i < cols.size(); i++)
            {
                LinkBean link = new LinkBean();
                link.setTextBinding ((String) cols.elementAt(i));
                table.addIndexedChild(link);
            }
            table.setWidth("100%");

            dict.put("table", table);

            // set the table in cache
            cacheMgr.setCachedObject(session, key, dict);

        }
        else
        {
            dict.put("node", "errNode");
            // The exception text is appended to the step-specific message for the error node.
            errMsg = errMsg + "\n Exception: " + ex.toString();
            dict.put("errMsg", errMsg);
        }

        if(m_log.isDebugEnabled())
        {
            m_log.debug("ConManagerDetailDataObject:getRequestsInfo: OUT");
        }
        return dict;
    }

    // =========================  HELPER METHODS  =========================


    private static String getCacheName(Page page)
    {
        // The key joins page name, type, target and metric with "$", so each page and metric
        // combination gets its own session entry. A missing property appears as "null" in the key
        // rather than failing.
        return page.getName() + "$" +
               page.getProperty("type") + "$" +
               page.getProperty("target") + "$" +
               page.getProperty("metric");
    }
}
