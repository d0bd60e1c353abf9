/*
 * Supplies the data objects and page event handlers for the filer detail pages: volumes,
 * snapshots, volume allocation, qtrees, spare disks, RAID configuration, disk summary, NFS
 * statistics, current alerts and page titles. Most get methods follow one path: look up a
 * per-session cache entry keyed on page name and target, fetch metric rows from the agent through
 * an EMDClient (or alert rows from the repository over JDBC), turn each complete row into a
 * DictionaryData held in a GenDataObjectList, add pagination keys, and store the result back in
 * the cache. The event handlers doLoad, doSort, doGoto and their multi-table forms build the same
 * cache key to drop, reorder or page that stored result, so a render must have cached it before
 * sorting or paging has any effect. Table results carry a "node" of "okNode" or "errNode"
 * ("errMsg" holds the text in the error case) and "showtime"/"timestamp" keys for the collection
 * time.
 */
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
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Comparator;
import java.util.Locale;
import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;
import oracle.jdbc.OracleCallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Every member is static and there is no instance field, so the only state kept between requests
 * lives in the session cache and in the Baja page state.
 */
public class FilerCurDetailDataObject  implements FilerConstants, Constants 
{
    /**
     * Shared logger; each method wraps its debug messages in isDebugEnabled so the message strings
     * are not built when debugging is off.
     */
    private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

    /**
     * Event handler that checks the page has "target" and "type" and, when both are present, drops
     * this page's cached result so the next render of a get method fetches fresh data. doRefresh
     * calls it after storing the refresh choice.
     */
    public static EventResult doLoad(BajaContext pContext, Page pPage, PageEvent pEvent)
        throws Throwable
    {

        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.doLoad: IN");

        EventResult eventRes = null;
        // The two page properties that every data method below uses to identify the target on the
        // agent and in the repository.
        String paramNames[] = {
            "target", "type"
        };
        MessageData msgData = new MessageData();
        // A true result means at least one listed property is absent; msgData then carries the
        // messages shown on the "error" page.
        boolean nullValues = PageUtil.checkParams(pPage, paramNames, msgData);
        if(nullValues)
        {
            // The missing-parameter case replaces the requested page with the "error" page instead
            // of rendering it without a target.
            Page pPage1 = new Page("error");
            UIEventResult eventRes1 = new UIEventResult(pPage1);
            eventRes1.setDataProvider(msgData.toDataProvider());
            eventRes = eventRes1;
        } else
        {
            String targetNamePage = pPage.getProperty("target");
            CacheManager cm = (CacheManager)ServiceUtil.getService(pContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Same key shape as the get methods: page name, target, then target again, e.g. page
            // "P" and target "f1" give "P_f1_f1". Entries stored by getFilerDiskQtrees have the
            // volume name in third place and so have a different key.
            String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(targetNamePage).append("_").append(targetNamePage).toString();
            HttpSession session = pContext.getServletRequest().getSession();
            // The entry is removed, not rebuilt; the get method for this page rebuilds and
            // re-stores it on its next render.
            cm.removeCachedObject(session, cacheName);
            // Renders the same page again; no data is loaded by the handler itself.
            eventRes = new EventResult(pPage);
        }
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("FilerCurDetailDataObject.doLoad: OUT").toString());
        return eventRes;
    }

    /**
     * Re-sorts the single table held under "row" in this page's cached result on the column named
     * by the event, then refreshes pagination and the "column" entry. Without a cached result the
     * choice is only kept as page properties for the next render.
     */
    public static EventResult doSort(BajaContext bajaContext, Page pPage, PageEvent pEvent)
        throws Throwable
    {
        DictionaryData dData = null;
        CacheManager cm = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String filerTargetName = pPage.getProperty("target");
        pPage.getProperty("type");
        String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(filerTargetName).append("_").append(filerTargetName).toString();
        HttpSession session = bajaContext.getServletRequest().getSession();
        dData = (DictionaryData)cm.getCachedObject(session, cacheName);
        // "value" names the clicked column and "state" its sort direction, as sent by the table's
        // sort event.
        String sortCol = pEvent.getParameter("value");
        String sortAsc = pEvent.getParameter("state");
        if(dData != null)
        {
            // FilerUtil maps the column parameter to an index into the list's ColumnInfo array;
            // the flag passed on is the negation of what getAscending returns for the state text.
            int colIdx = FilerUtil.getSortColumn(sortCol);
            boolean isAsc = !FilerUtil.getAscending(sortAsc);
            // This handler assumes a single-table result; pages whose result holds several tables
            // use doSortMultipleTables with a "source" parameter.
            GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
            int max = 0;
            int blockSize = 0;
            // A missing or blank state means no direction was sent, so the one-argument sort is
            // used and the list chooses the order for that column.
            if(sortAsc != null && !"".equals(sortAsc.trim()))
                gList.sort(colIdx, isAsc);
            else
                gList.sort(colIdx);
            max = gList.getMax();
            blockSize = gList.getBlockSize();
            // Pagination keys are only written when rows exceed one block; "value" is the 1-based
            // index of the first shown row, e.g. 25 rows, block size 10 and start 10 give
            // blockSize "10", maxValue "25", value "11".
            if(max > blockSize)
            {
                dData.put("blockSize", (new StringBuffer()).append(blockSize).append("").toString());
                dData.put("maxValue", (new StringBuffer()).append(max).append("").toString());
                dData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
            }
            dData.put("column", gList.getColumnData());
        } else
        {
            // Nothing cached yet, so the sort choice is stored on the page as "value" and "state"
            // and left for the next render.
            pPage.setProperty("value", sortCol);
            pPage.setProperty("state", sortAsc);
        }
        return new EventResult(pPage);
    }


    /**
     * Sort handler for pages whose cached result holds several tables. The event's "source"
     * parameter is the key of one inner table dictionary in that result, such as those stored by
     * getFilerVolumeInfo and getFilerDiskQtrees; its "row" list is sorted, its pagination and
     * column keys refreshed, and the outer dictionary stored again under the same cache key.
     */
    public static EventResult doSortMultipleTables(BajaContext bajaContext, Page pPage, PageEvent pEvent)
        throws Throwable
    {
        String source = null;
        DictionaryData dData = new DictionaryData();
        DictionaryData dData0 = null;
        CacheManager cm = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String filerTargetName = pPage.getProperty("target");
        pPage.getProperty("type");
        String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(filerTargetName).append("_").append(filerTargetName).toString();
        HttpSession session = bajaContext.getServletRequest().getSession();
        dData0 = (DictionaryData)cm.getCachedObject(session, cacheName);
        String sortCol = pEvent.getParameter("value");
        String sortAsc = pEvent.getParameter("state");
        // "source" must match a key the get method stored; a key with no table makes dData null
        // and the selectValue call below throws out of the handler.
        source = pEvent.getParameter("source");
        if(dData0 != null)
        {
            dData = (DictionaryData)dData0.selectValue(null, source);
            int colIdx = FilerUtil.getSortColumn(sortCol);
            boolean isAsc = !FilerUtil.getAscending(sortAsc);
            GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
            int max = 0;
            int blockSize = 0;
            // An inner table without a row list, such as one built from a result with no value
            // rows, is left as it is and nothing is re-cached.
            if(gList != null)
            {
                if(sortAsc != null && !"".equals(sortAsc.trim()))
                    gList.sort(colIdx, isAsc);
                else
                    gList.sort(colIdx);
                max = gList.getMax();
                blockSize = gList.getBlockSize();
                // Same pagination rule as doSort: keys only when the list is longer than one
                // block, "value" 1-based.
                if(max > blockSize)
                {
                    dData.put("blockSize", (new StringBuffer()).append(blockSize).append("").toString());
                    dData.put("maxValue", (new StringBuffer()).append(max).append("").toString());
                    dData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
                }
                dData.put("column", gList.getColumnData());
                // The inner dictionary is put back under its source key and the outer one
                // re-stored, so later renders and events see the new order.
                dData0.put(source, dData);
                cm.setCachedObject(session, cacheName, dData0);
            }
        } else
        {
            // Without a cached result the choice is kept as page properties, as in doSort.
            pPage.setProperty("value", sortCol);
            pPage.setProperty("state", sortAsc);
        }
        return new EventResult(pPage);
    }


    /**
     * Paging handler for single-table pages: the event's "value" is the 1-based row number that
     * should become the first shown row. Values that do not parse, or are zero or below, leave the
     * list where it was.
     */
    public static EventResult doGoto(BajaContext pContext, Page pPage, PageEvent pEvent)
    {
        CacheManager cm = (CacheManager)ServiceUtil.getService(pContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = pContext.getServletRequest().getSession();
        String filerTargetName = pPage.getProperty("target");
        pPage.getProperty("type");
        String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(filerTargetName).append("_").append(filerTargetName).toString();
        DictionaryData cacheData = (DictionaryData)cm.getCachedObject(session, cacheName);
        if(cacheData != null)
        {
            int respondNum;
            try
            {
                // Integer.parseInt also throws NumberFormatException for a null string, so a
                // missing parameter falls into the catch and gives 0.
                respondNum = Integer.parseInt(pEvent.getParameter("value"));
            }
            catch(NumberFormatException e)
            {
                respondNum = 0;
            }
            GenDataObjectList gList = (GenDataObjectList)cacheData.selectValue(null, "row");
            // Only positive row numbers move the list; 0 from a failed parse is ignored here.
            if(gList != null && respondNum > 0)
            {
                // Converts to the list's 0-based start, e.g. "21" gives start 20; the keys below
                // are read back from the list after the change.
                gList.setStart(respondNum - 1);
                // Unlike the sort handlers, these three keys are written even when all rows fit in
                // one block.
                cacheData.put("blockSize", (new StringBuffer()).append(gList.getBlockSize()).append("").toString());
                cacheData.put("maxValue", (new StringBuffer()).append(gList.getMax()).append("").toString());
                cacheData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
            }
        }
        return new EventResult(pPage);
    }

    /**
     * Paging handler for one inner table of a multi-table cached result, chosen by the "source"
     * parameter; it follows doGoto and then writes the inner and the outer dictionaries back to
     * the cache.
     */
    public static EventResult doGotoMultipleTables(BajaContext pContext, Page pPage, PageEvent pEvent)
    {
        String source = null;
        DictionaryData dData = new DictionaryData();
        DictionaryData cacheData = null;
        String filerTargetName = pPage.getProperty("target");
        pPage.getProperty("type");
        CacheManager cm = (CacheManager)ServiceUtil.getService(pContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = pContext.getServletRequest().getSession();
        String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(filerTargetName).append("_").append(filerTargetName).toString();
        cacheData = (DictionaryData)cm.getCachedObject(session, cacheName);
        // The source key picks which table moves; the other tables in the same result keep their
        // positions.
        source = pEvent.getParameter("source");
        if(cacheData != null)
        {
            dData = (DictionaryData)cacheData.selectValue(null, source);
            // A source key with no table leaves everything unchanged and re-renders the page.
            if(dData != null)
            {
                int respondNum;
                try
                {
                    // Prefixing "" turns a missing parameter into the text "null", which fails to
                    // parse and gives 0, so the list does not move.
                    respondNum = Integer.parseInt((new StringBuffer()).append("").append(pEvent.getParameter("value")).toString());
                }
                catch(NumberFormatException e)
                {
                    respondNum = 0;
                }
                GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
                if(gList != null && respondNum > 0)
                {
                    // 1-based row number to 0-based start, e.g. "11" gives start 10 and "value"
                    // becomes "11" again below.
                    gList.setStart(respondNum - 1);
                    dData.put("row", gList);
                    dData.put("blockSize", (new StringBuffer()).append("").append(gList.getBlockSize()).toString());
                    dData.put("maxValue", (new StringBuffer()).append("").append(gList.getMax()).toString());
                    dData.put("value", (new StringBuffer()).append("").append(gList.getStart() + 1).toString());
                    // The updated table replaces the old one under the same source key before the
                    // outer dictionary is cached again.
                    cacheData.put(source, dData);
                    cm.setCachedObject(session, cacheName, cacheData);
                }
            }
        }
        return new EventResult(pPage);
    }

    /**
     * Stores the user's refresh choice in the page state and then acts like doLoad, dropping the
     * cached result so the next render fetches new data. getRefreshData reads the stored choice
     * back when the page is drawn.
     */
    public static EventResult doRefresh(BajaContext initContext, Page page, PageEvent event)
        throws Throwable
    {
        String refChoice = event.getParameter("refChoice");
        // The same page state object is read by getRefreshData, which is where "refreshMode" is
        // turned into rate and selection values.
        MutableState state = (MutableState)PageUtil.getPageState(initContext, page, true);
        state.putValue("refreshMode", refChoice);
        return doLoad(initContext, page, event);
    }

    /**
     * Turns the stored refresh mode into "refreshRate" ("30" for auto, "-1" otherwise) and
     * "refreshSelection" ("0" for auto, "1" for manual) for the page. The mode is written back to
     * the page state on each recognised path so it persists across renders.
     */
    public static DataObject getRefreshData(RenderingContext context, String xmlContext, String fragment)
    {
        BajaContext initContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData dd = new DictionaryData();
        MutableState state = (MutableState)PageUtil.getPageState(initContext, page, true);
        String refreshMode = (String)state.getValue("refreshMode");
        // Defaults used only for a mode that is neither null, "auto" nor "manual": rate "30" with
        // selection "1", and the stored mode is left unchanged.
        String refreshTime = "30";
        String refreshSel = "1";
        if(refreshMode == null)
        {
            // First render with no stored mode: automatic refresh is off and "manual" is recorded
            // so later renders take the manual branch.
            refreshTime = "-1";
            state.putValue("refreshMode", "manual");
        }
        else
        if(refreshMode.equals("auto"))
        {
            refreshSel = "0";
            refreshTime = "30";
            state.putValue("refreshMode", "auto");
        }
        else
        if(refreshMode.equals("manual"))
        {
            refreshSel = "1";
            refreshTime = "-1";
            state.putValue("refreshMode", "manual");
        }
        dd.put("refreshRate", refreshTime);
        dd.put("refreshSelection", refreshSel);
        return dd;
    }

    /**
     * Builds the volumes page, whose result holds three tables: "volumeRowKey", "snapshotRowKey"
     * and "volumeAllocRowKey", each a dictionary with its own "row" list and pagination keys. A
     * cached result is reused only when all three lists are present; otherwise the three metrics
     * are fetched from the agent in one request and each result goes through its _populate helper.
     */
    public static DataObject getFilerVolumeInfo(RenderingContext context, String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: IN");
        BajaContext ctx = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)ctx.getService(ServletContext.class, null);
        HttpServletRequest request = ctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);
        DictionaryData dataMap = new DictionaryData();
        String targetNamePage = page.getProperty("target");
        String targetTypePage = page.getProperty("type");
        String checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
        page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
        String showCapacity = page.getProperty("filerShowCapacity");
        page.setProperty("filerShowCapacity", showCapacity);
        String pageType = page.getProperty("pageType");
        page.setProperty("pageType", pageType);
        // This page lists all volumes, so any volume chosen on a drilldown page is cleared; the
        // _populate helpers clear it again.
        page.setProperty("volumeName", null);
        if(m_log.isDebugEnabled())
        {
            m_log.debug((new StringBuffer()).append("target name: ").append(targetNamePage).toString());
            m_log.debug((new StringBuffer()).append("target type: ").append(targetTypePage).toString());
        }
        EMDClient ec = null;
        String pageName = null;
        Exception ex = null;
        String errMsg = "";
        Date lastLoadTime = null;
        MetricResult volumeRes = null;
        MetricResult snapshotRes = null;
        MetricResult volumAllocRes = null;
        DictionaryData volumeData = new DictionaryData();
        DictionaryData snapshotData = new DictionaryData();
        DictionaryData volumeAllocData = new DictionaryData();
        ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.eml.rsc.target.filer.FilerResourceBundle.class.getName(), request);
        // Header text combines the target name with the localized volumes title through FilerUtil.
        dataMap.put("header", FilerUtil.getHeaderString(request, targetNamePage, bundle.getString("FILER_VOLUMES")));
        CacheManager cm = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Same key shape as the event handlers, so doSortMultipleTables and doGotoMultipleTables
        // act on the entry stored at the end of this method.
        String cacheName = (new StringBuffer()).append(page.getName()).append("_").append(targetNamePage).append("_").append(targetNamePage).toString();
        HttpSession session = ctx.getServletRequest().getSession();
        DictionaryData dataMap2 = (DictionaryData)cm.getCachedObject(session, cacheName);
        // Reuse the cached tables when all three lists are present
        if(dataMap2 != null)
        {
            // A cached dictionary from an error result lacks these keys, so a missing table
            // counts as an absent list and the metrics are fetched again.
            DictionaryData cachedVolumeData = (DictionaryData)dataMap2.selectValue(null, "volumeRowKey");
            GenDataObjectList volumeList = cachedVolumeData != null ? (GenDataObjectList)cachedVolumeData.selectValue(null, "row") : null;
            if(volumeList != null)
            {
                // A reused list keeps its sort order and start position; only its pagination keys
                // are recomputed into a fresh dictionary that replaces the cached one.
                volumeData.put("row", volumeList);
                int max = 0;
                int blockSize = 0;
                max = volumeList.getMax();
                blockSize = volumeList.getBlockSize();
                // Pagination keys are set only for lists longer than one block; e.g. 12 rows with
                // block size 10 and start 0 give "10", "12" and "1".
                if(max > blockSize)
                {
                    volumeData.put("blockSize", (new StringBuffer()).append("").append(blockSize).toString());
                    volumeData.put("maxValue", (new StringBuffer()).append("").append(max).toString());
                    volumeData.put("value", (new StringBuffer()).append("").append(volumeList.getStart() + 1).toString());
                }
                dataMap2.put("volumeRowKey", volumeData);
            }
            DictionaryData cachedSnapshotData = (DictionaryData)dataMap2.selectValue(null, "snapshotRowKey");
            GenDataObjectList snapshotList = cachedSnapshotData != null ? (GenDataObjectList)cachedSnapshotData.selectValue(null, "row") : null;
            // Snapshot table handled exactly like the volume table above.
            if(snapshotList != null)
            {
                snapshotData.put("row", snapshotList);
                int max = 0;
                int blockSize = 0;
                max = snapshotList.getMax();
                blockSize = snapshotList.getBlockSize();
                if(max > blockSize)
                {
                    snapshotData.put("blockSize", (new StringBuffer()).append("").append(blockSize).toString());
                    snapshotData.put("maxValue", (new StringBuffer()).append("").append(max).toString());
                    snapshotData.put("value", (new StringBuffer()).append("").append(snapshotList.getStart() + 1).toString());
                }
                dataMap2.put("snapshotRowKey", snapshotData);
            }
            DictionaryData cachedVolumeAllocData = (DictionaryData)dataMap2.selectValue(null, "volumeAllocRowKey");
            GenDataObjectList volumeAllocList = cachedVolumeAllocData != null ? (GenDataObjectList)cachedVolumeAllocData.selectValue(null, "row") : null;
            // Volume allocation table handled the same way.
            if(volumeAllocList != null)
            {
                volumeAllocData.put("row", volumeAllocList);
                int max = 0;
                int blockSize = 0;
                max = volumeAllocList.getMax();
                blockSize = volumeAllocList.getBlockSize();
                if(max > blockSize)
                {
                    volumeAllocData.put("blockSize", (new StringBuffer()).append("").append(blockSize).toString());
                    volumeAllocData.put("maxValue", (new StringBuffer()).append("").append(max).toString());
                    volumeAllocData.put("value", (new StringBuffer()).append("").append(volumeAllocList.getStart() + 1).toString());
                }
                dataMap2.put("volumeAllocRowKey", volumeAllocData);
            }
            // If any of the three lists is missing, the partly updated entry is not returned; all
            // three metrics are fetched again below and the whole entry is replaced.
            if(volumeList != null && snapshotList != null && volumeAllocList != null)
            {
                cm.setCachedObject(session, cacheName, dataMap2);
                return dataMap2;
            }
        } else
        if(m_log.isDebugEnabled())
            m_log.debug("Volumes Details not in cache\n");
        try
        {
            // A failure to find the agent client is recorded and the page ends on the error node
            // with FILER_AGENT_NOT_FOUND.
            ec = FilerUtil.getEMDClient(targetNamePage, targetTypePage, ctx);
        }
        catch(Exception ex1)
        {
            m_log.error(ex1.getMessage(), ex1);
            ex = ex1;
            errMsg = MessageFormat.format(bundle.getString("FILER_AGENT_NOT_FOUND"), new Object[] {
                targetNamePage
            });
        }
        // Page path used for the refresh link of this page.
        pageName = "target/filer/filerVolumeDetails";
        dataMap.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
        dataMap.put("refreshIcon", (new StringBuffer()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
        Vector queries = new Vector();
        // Order matters: the results are read back by position 0, 1 and 2 below, so a new query
        // must be appended and read at the matching index.
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "Volumes"));
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "Snapshots"));
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "VolumeAllocation"));
        if(m_log.isDebugEnabled())
            m_log.debug("Begin EMD Access..");
        MetricResultSet rsEMD = null;
        try
        {
            // When getEMDClient failed, ec is still null here; the resulting exception is caught
            // like any other and its message replaces errMsg.
            rsEMD = ec.getMetrics(queries, false);
        }
        catch(Exception ex1)
        {
            m_log.error(ex1.getMessage(), ex1);
            ex = ex1;
            errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA"), new Object[] {
                targetNamePage, ex.toString()
            });
        }
        // Results are only processed when both the client lookup and the metric request succeeded.
        if(ex == null)
            try
            {
                // rsEMD stays null only when getMetrics returned null; all three results then stay
                // null and the empty dictionaries made above are used.
                if(rsEMD != null)
                {
                    volumeRes = rsEMD.getResult(0);
                    snapshotRes = rsEMD.getResult(1);
                    volumAllocRes = rsEMD.getResult(2);
                }
                if(volumeRes != null)
                {
                    // Each helper throws on a malformed result, which sends the whole page to the
                    // error node; a helper returning normally replaces the empty dictionary.
                    volumeData = _populateVolumeData(context, ctx, request, bundle, targetNamePage, targetTypePage, page, volumeRes);
                    lastLoadTime = volumeRes.getComputeDate();
                }
                if(snapshotRes != null)
                {
                    snapshotData = _populateSnapshotData(context, ctx, request, bundle, targetNamePage, targetTypePage, page, snapshotRes);
                    // lastLoadTime ends as the compute date of the last non-null result, which is
                    // the volume allocation result when present.
                    lastLoadTime = snapshotRes.getComputeDate();
                }
                if(volumAllocRes != null)
                {
                    volumeAllocData = _populateVolumeAllocData(context, ctx, request, bundle, targetNamePage, targetTypePage, page, volumAllocRes);
                    lastLoadTime = volumAllocRes.getComputeDate();
                }
            }
            catch(Exception ex1)
            {
                m_log.error(ex1.getMessage(), ex1);
                ex = ex1;
                errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA"), new Object[] {
                    targetNamePage, ex.toString()
                });
            }
        // The collection time is shown only when at least one result supplied a compute date.
        if(lastLoadTime == null)
            dataMap.put("showtime", "false");
        else
        {
            dataMap.put("showtime", "true");
            dataMap.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
        }
        if(ex == null)
        {
            // Tables are attached only on success; an error result has none of the three keys,
            // which is why the cache check above refetches after an error.
            dataMap.put("node", "okNode");
            dataMap.put("volumeRowKey", volumeData);
            dataMap.put("snapshotRowKey", snapshotData);
            dataMap.put("volumeAllocRowKey", volumeAllocData);
        } else
        {
            dataMap.put("node", "errNode");
            dataMap.put("errMsg", errMsg);
        }
        // Stored in both outcomes, so the sort and paging handlers find this page's latest result
        // under the same key.
        cm.setCachedObject(session, cacheName, dataMap);
        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: OUT");
        return dataMap;
    }
	// Lazily resolved class references
	static Class class$javax$servlet$ServletContext;
	/**
	 * Filled on first use by class$ with the filer resource bundle class, whose name is passed to
	 * NLSUtil.getBundle.
	 */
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

		// Builds the spare disk table from the agent's "Sparedisks" metric, one row per disk with
		// status text, size and optional shelf and bay. A cached result is returned when it holds
		// a row list; the result built here is cached for the sort and paging handlers.
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: IN");
		}

		String checkremove = "";
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		// The ServletContext is needed only to format the collection time for the client.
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
		// Starts empty; rows are added only when the metric request and result parsing succeed.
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

		// Same key shape as doSort and doGoto, so those handlers reorder and page the list stored
		// here.
		String cacheName = page.getName() + "_" + targetNamePage + "_"
				+ targetNamePage;

		HttpSession session = bc.getServletRequest().getSession();

		DictionaryData cachedData = (DictionaryData) cm.getCachedObject(
				session, cacheName);

		if (cachedData != null)
		{
			// A cached entry without a row list, such as one stored after an error, is ignored and
			// the table is rebuilt from the agent.
			GenDataObjectList list = (GenDataObjectList) cachedData.selectValue(
					null, "row");

			if (list == null)
			{

			} else
			{

				// Pagination keys are recomputed because doSort or doGoto may have moved the
				// list's start since it was cached.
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
			// A failed client lookup is recorded and no metric request is made; the page shows
			// FILER_AGENT_NOT_FOUND.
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

		data.put("refreshUrl", FilerUtil.getDestination(request,
				page, pageName));

		data.put("refreshIcon", request.getContextPath() + "/"
				+ "images/refresh.gif");

		// The metric request is made only when an agent client was found.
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
				// One metric request for the spare disks; any exception here ends on the error
				// node with ERR_GET_DATA.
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
					// Six columns in display order; each comparator is named after the row key it
					// reads, and the boolean is the ascending flag, as labelled in getAlertInfo.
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

					
					// The ColumnInfo array is set before rows are added so the list's column data
					// and sorting refer to these six columns.
					filerSDList.setColumnInfo(cinfo);

					TypeHeader typeHdr = mrs.getTypeHdr();

					Vector colH = typeHdr.getColTypes();

					// A missing column list counts as zero columns, so every index stays -1 and
					// the check below throws.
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
						// Column positions are found by metric column name; the continue moves to
						// the next column, so a name appearing twice keeps its later position.
						if ("Index".equals(ctype.getName()))
						{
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

					// Any missing column throws here; the catch below reports it through
					// ERR_GET_DATA and the page shows the error node.
					if (keyIndex == -1 || diskNameIndex == -1
							|| spareStatusIndex == -1 || totalGbIndex == -1
							|| spareShelfIndex == -1 || spareBayIndex == -1)
					{
						throw new RuntimeException(
								"All required columns not found in metric result.");
					}

					// Read 1 row at a time

					Vector rows = mrs.getValueRows();
					// No value rows: returns the ok node without "row", "column", "showtime" or
					// caching, so the next render asks the agent again.
					if (rows == null)
					{
						lastLoadTime = mrs.getComputeDate();
						data.put("node", "okNode");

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
						// Null entries in the row vector are skipped.
						if (vrow == null)
							continue;
						keyV = vrow.getValue(keyIndex);
						diskNameV = vrow.getValue(diskNameIndex);
						spareStatusV = vrow.getValue(spareStatusIndex);
						totalGbV = vrow.getValue(totalGbIndex);
						spareShelfV = vrow.getValue(spareShelfIndex);
						spareBayV = vrow.getValue(spareBayIndex);
						// Reset per row so one disk's status never carries over; codes other than
						// "1" and "2" display as empty text.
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
							// Row keys match the names given to the comparators above so each
							// column sorts on its own value.
							rowData.put("filerSDSrno", keyV);
							rowData.put("filerSDDiskName", diskNameV);
							rowData.put("filerSDSpareStatus", spareStatusEnumerate);
							rowData.put("filerSDTotalGB", totalGbV);
							// Shelf and bay are optional; a disk without them still gets a row,
							// with those cells absent.
							if (spareShelfV != null)
							{
								rowData.put("filerSDSpareShelf", spareShelfV);
							}
							if (spareBayV != null)
							{
								rowData.put("filerSDSpareBay", spareBayV);
							}

							// Rows missing the key, disk name, status or total size are not added
							// at all.
							filerSDList.addItem(rowData);
						}
					} // end of for loop
					// Set only after every row has been read, so a parse failure leaves no
					// timestamp.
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
			// Pagination is computed before the sort; sorting changes row order but not the count
			// or block size.
			data.put("node", "okNode");
			/* Get pagination information about the table. */
			int total = filerSDList.getMax();
			// E.g. 14 spare disks with block size 10 give blockSize "10", maxValue "14" and value
			// "1" for a fresh list.
			int bs = filerSDList.getBlockSize();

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
			// Error results have no row list, so the cache check at the top rebuilds them on the
			// next render.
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

    // Methods-------------------------------------------------------------------------

    /**
     *  Gets the target alert info.
     *
     *
     */
    public static DataObject getAlertInfo(RenderingContext rc, String pName, String collectionName)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject.getAlertInfo: IN");
        }

        // Reads the current alerts for the target from the repository rather than the agent: one
        // row per current severity joined to its metric label and current value, each linking to
        // the metric detail page. A cached result with a row list is returned as is; anything else
        // reruns the query.
        BajaContext bajaContext=BajaRenderingContext.getBajaContext(rc);
        ServletContext sCtx=(ServletContext)bajaContext.getService(ServletContext.class,null);

        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        String sql = null;
        ContextUtil.getContext(page);
        page.getProperties();
        DictionaryData d = new DictionaryData();

        // Get target properties
        String filerTargetName = page.getProperty("target");
        String filerTargetType = page.getProperty("type");
        String showLast = page.getProperty("showLast");

        String errMsg = "";
        Exception expn = null;
        long startT=0, endT=0;
        // Client locale, used for both date columns of each alert row.
        Locale loc = NLSUtil.getClientLocale(request);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Target Name: " + filerTargetName);
            m_log.debug("Target Type: " + filerTargetType);
        }

        // All localized messages and column labels of this method come from the filer resource
        // bundle.
        ResourceBundle rb = NLSUtil.getBundle(
            FilerResourceBundle.class.getName(),
            request);




        //
        // Cache Manager
        //
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
        // Same key shape as doSort and doGoto, so those handlers reorder and page the alert list
        // cached here.
        String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData cachedTargetData = (DictionaryData)cacheManager.getCachedObject(session,cacheName);

        // A cached result with a row list skips the repository query and is returned as is, so a
        // session keeps seeing the same alert rows until this cache entry is replaced.
        if (cachedTargetData !=null && cachedTargetData.selectValue(null,"row") != null) {
            GenDataObjectList gList = (GenDataObjectList)cachedTargetData.selectValue(null,"row");
            cachedTargetData.put("row",gList);
            // Pagination keys are recomputed because the paging and sort handlers move the cached
            // list's start.
            int maxValue = gList.getMax();
            int blockSize = gList.getBlockSize();
            if (maxValue > blockSize)
            {
                cachedTargetData.put("blockSize",""+blockSize);
                cachedTargetData.put("maxValue",""+maxValue);
                cachedTargetData.put("value",""+(gList.getStart()+1));
            }

            return cachedTargetData;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("target alert table not in cache\n");
        }


        OracleConnection conn = null;
        PreparedStatement pst = null;
        ResultSet rset = null;
        int collectionErrorCount = 0;
        int numWarning = 0;
        int numCritical = 0;
        GenDataObjectList targetList = new GenDataObjectList(/* true */true,10/*blockSize*/);
        DictionaryData tempTargetHierarchy = null;
        Date collectionTimestamp = null;

        // The connection service supplies the repository connection for this request; it is closed
        // with the statement and result set in the finally block.
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                                          bajaContext,
                                                          ConnectionService.class.getName());

        try
        {

            String query = "";
            // get the connection through the connection service
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            // Any exception from this call goes to the same catch as the query, so it also ends on
            // the error node.
            collectionErrorCount = FilerUtil.getFilerErrorCount(conn,filerTargetName,filerTargetType);

            //sql statement for current alerts
            query = " SELECT mm.column_label column_label, "+
                            "cs.key_value key_value, "+
                            "cs.severity_code severity_code, "+
                            " cs.collection_timestamp collection_timestamp, "+
                            "cs.message message, "+
                            "cm.value value, "+
                            "cm.string_value string_value, "+
                            "cm.collection_timestamp last_collection_timestamp, "+
                            " mm.metric_name metric_name, "+
                            "mm.metric_column metric_column "+
                    "FROM    mgmt_current_severity cs, "+
                    "mgmt_metrics mm, "+
                    "mgmt_current_metrics cm, "+
                    "mgmt_targets tg "+
                    " WHERE   tg.target_name = ? "+"AND          "+
                            "tg.target_type = ? "+"AND          "+
                            "cs.target_guid = tg.target_guid "+"AND          "+
                            "cs.target_guid = cm.target_guid "+"AND          "+
                            "cs.metric_guid = cm.metric_guid "+"AND          "+
                            "cm.metric_guid = mm.metric_guid "+"AND          "+
                            "cm.key_value = cs.key_value "+
            "  ORDER BY cs.severity_code desc, cs.collection_timestamp desc";

            // Joins current severities to current metric values on target, metric and key, so a
            // severity without a current value row is left out; the order is highest severity code
            // first, newest first within a code.
            pst = conn.prepareStatement(query);
            pst.clearParameters();
            // The two bind values are the target name and type taken from the page properties.
            pst.setString(1,filerTargetName);
            pst.setString(2,filerTargetType);
            if (m_log.isDebugEnabled())
                m_log.debug("Query: "+query);

            startT=System.currentTimeMillis();

            rset = pst.executeQuery();
            ResultSetMetaData rsmd = rset.getMetaData();
            int colcnt = rsmd.getColumnCount();
            if (m_log.isDebugEnabled())
                m_log.debug("Column count : "+colcnt);

            String metricName, metricColumn, columnName, keyValue, message;
            int metricSevirity;
            String logLabel = "column_label";
            String logLabelKey = "key_value";
            String logMessage = "message";
          String logLabelPos = "last_collection_timestamp";

          // Column positions are resolved once by alias, so the loop reads each value by index.
          int columnName_pos = rset.findColumn(logLabel);
          int severity_code_pos = rset.findColumn("severity_code");
          int metricName_pos = rset.findColumn("metric_name");
          int metricColumn_pos = rset.findColumn("metric_column");
          int keyValue_pos = rset.findColumn(logLabelKey);
          int collectionTimestampPosition = rset.findColumn("collection_timestamp");
            int messagePosition = rset.findColumn(logMessage);
          int lastCollectionTimestampPosition = rset.findColumn(logLabelPos);


            while((rset.next()))
            {
                // Null text columns become "" so the link parameters and displayed cells never
                // hold null.
                metricName = rset.getString(metricName_pos);
                if(metricName == null)
                {
                    metricName = "";
                }
                metricColumn = rset.getString(metricColumn_pos);
                if(metricColumn == null)
                {
                    metricColumn = "";
                }

                columnName = rset.getString(columnName_pos);
                if(columnName == null)
                {
                    columnName = "";
                }

                keyValue = rset.getString(keyValue_pos);
                if(keyValue == null)
                {
                    keyValue = "";
                }

                metricSevirity = rset.getInt(severity_code_pos);
                // Tallies warning (20) and critical (25) rows; any other code is not counted.
                if(metricSevirity == 20)
                    numWarning = numWarning +1;
                else if(metricSevirity == 25)
                    numCritical = numCritical +1;


                // Both timestamps are formatted below with the client locale; a null timestamp
                // makes format throw and the page shows the error node.
                Timestamp collectionTime = rset.getTimestamp(collectionTimestampPosition);
                Timestamp lastCollectionTime = rset.getTimestamp(lastCollectionTimestampPosition);

                message = rset.getString(messagePosition);
                if(message==null)
                message = "";

                tempTargetHierarchy = new DictionaryData();
                tempTargetHierarchy.put("alertMetricName", columnName);
                // MetricUtil picks both the icon path and the tooltip label from the severity
                // code.
                String alertImage  = MetricUtil.getSeverityIconDest(request, metricSevirity);
                tempTargetHierarchy.put("alertStatus",alertImage);

                //tool tip for alert status
                tempTargetHierarchy.put("statusContextHelp", MetricUtil.getSeverityLabel(request, metricSevirity));

                // MEDIUM date and time style of the client locale for the time the alert was
                // triggered; the next entry uses the same style for the last collection.
                tempTargetHierarchy.put("alertTriggered",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,loc).format(collectionTime));
                tempTargetHierarchy.put("alertLastChecked",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM, loc).format(lastCollectionTime));
                tempTargetHierarchy.put("alertMessage", message);

                // Link parameters for the metric detail page: target, type, metric, metric column
                // and key of this alert, shown in the "byDay" view.
                ArrayMap params = new ArrayMap();
                params.put("target", filerTargetName);
                params.put("type", filerTargetType);
                params.put("metric", metricName);
                params.put("metricColumn", metricColumn);
                params.put("keyValue", keyValue);
                params.put("pageType", "byDay");
                // The metric detail page path is resolved per row against the current request.
                String  servletContextPath = ServletUtil.getServletContextPath(
                                                    request, "monitoring/metricDetail");
                // The link also sends a doLoad event so the metric detail page loads its data when
                // opened.
                ArrayMap extraparams =  new ArrayMap();
                extraparams.put("event", "doLoad");
                tempTargetHierarchy.put("alertDest",
                                PageUtil.getDestination(servletContextPath,params,extraparams));



                // One list item per alert row, in the order the query returned.
                targetList.addItem(tempTargetHierarchy);
            }

            endT=System.currentTimeMillis();
        }
        catch (Exception e)
        {
            expn = e;
            m_log.error(e.getMessage(),e);
            // SQL errors get their own message choice; any other exception uses the generic
            // repository message.
            if (e instanceof SQLException) {
                // Vendor error code from the driver, used to pick the message below.
                int sqlecode = ((SQLException)e).getErrorCode();
                m_log.error("SQL Error Code: "+sqlecode);
                if (sqlecode == 20206)
                {
                // target not found
                    errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                                  new Object[] {filerTargetName});
                }
                else
                {
                // Set a generic sql error message
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                                 new Object[] {filerTargetName,
                                                                               e.toString()});
                }
            }
            else
            {
            // Set a generic error message
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                                 new Object[] {filerTargetName,
                                                                               e.toString()});
            } // end if
            // Error keys are set here and again after the finally block; "showNormal" is set only
            // on this path.
            d.put("node","errNode");
            d.put("errMsg",errMsg);
            d.put("showNormal","false");
        }finally{
            // close the database objects used
            JDBCUtil.close(conn,pst,rset);
        }

        // set up for dui
        if (expn==null)
        {

            // set the columnInfo and sorting
              int newcolSize = 5;
              // Severity sorts through AlertComparator, the two time columns through
              // TimestampComparator, and the metric name and message by their row keys.
              Comparator alertCompartor = new AlertComparator();
              Comparator alertMetricCompartor = new NamedStringComparator("alertMetricName");
              Comparator alertTriggeredCompartor = new TimestampComparator();
              Comparator alertLastCheckedCompartor = new TimestampComparator();
              Comparator alertMessageCompartor = new NamedStringComparator("alertMessage");

              ColumnInfo columnInfo[] = new ColumnInfo[newcolSize];
              // Severity starts with the ascending flag false and the other four columns with
              // true.
              columnInfo[0] = new ColumnInfo(rb.getString("SEVERITY"),alertCompartor,/*asc*/false);
              columnInfo[1] = new ColumnInfo(rb.getString("METRIC_NAME"),alertMetricCompartor,/*asc*/true);
              columnInfo[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),alertTriggeredCompartor,/*asc*/true);
              columnInfo[3] = new ColumnInfo(rb.getString("LAST_CHECKED"),alertLastCheckedCompartor,/*asc*/true);
              columnInfo[4] = new ColumnInfo(rb.getString("MESSAGE"),alertMessageCompartor,/*asc*/true);
              // Column info is attached after all rows are added; the list's column data below
              // reflects these five columns.
              targetList.setColumnInfo(columnInfo);

             // complete list if max > blockSize
            int maxValue = targetList.getMax();
            int blockSize = targetList.getBlockSize();
            // E.g. 23 alerts with block size 10 give blockSize "10", maxValue "23" and value "1".
            if (maxValue > blockSize)
            {
                d.put("blockSize",""+blockSize);
                d.put("maxValue",""+maxValue);
                d.put("value",""+(targetList.getStart()+1));
            }

            d.put("column",targetList.getColumnData());

            // sort object
            FilerUtil.sort(page,targetList,0,"ascending");

            // The row list is stored only on success, so an error result fails the cache test at
            // the top and is rebuilt on the next render.
            d.put("node","okNode");
            d.put("row",targetList);
        }
        else
        {   // node to show error message (exception)
            d.put("node","errNode");
            d.put("errMsg",errMsg);
        }




        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject.getAlertInfo: OUT");
        }

        // Stored in both outcomes under the session key, replacing any earlier entry.
        cacheManager.setCachedObject(session, cacheName, d);

        return d;

    }
 //end getAlertInfo method


    /**
      *  Helper function for retrieving the proper severity value
      *
      */
     public static int getSeverityValue(String healthValue,
                                        String healthWarning,
                                        String healthCritical)
     {
         // Compares a health value with warning and critical limits after truncating each to int,
         // returning 25 above critical, 20 above warning and 15 otherwise. E.g. "85.7", "80", "90"
         // give 85, 80, 90 and so 20; "90.9" with critical "90" truncates to 90, which is not
         // above 90, so it is also 20. A null or non-numeric argument makes Double.parseDouble
         // throw.
         if (m_log.isDebugEnabled())
         {
             m_log.debug("FilerCurDetailDataObject.getSeverityValue: IN");
         }

         String healthStringValue = "";
         int severityValueV = -1;

         // The cast drops the fraction toward zero, so a value only a fraction above a limit does
         // not pass it.
         int healthIntValue = (int)Double.parseDouble(healthValue);
         int healthIntWarning = (int)Double.parseDouble(healthWarning);
         int healthIntCritical = (int)Double.parseDouble(healthCritical);


         // set severity level: critical, warning or normal
         if (healthIntValue > healthIntCritical)
             severityValueV = 25;
         else if (healthIntValue > healthIntWarning)
             severityValueV = 20;
         else
             severityValueV = 15;


         if (m_log.isDebugEnabled())
         {
             m_log.debug("FilerCurDetailDataObject.getSeverityValue: OUT");
         }

         return severityValueV;

     }
        
    /**
     * Builds the NFS statistics data object for the filer detail page: it reads the NFS V2 and V3
     * metric results, maps their columns, and fills the data object with percentages and totals.
     */
    public static DataObject getFilerNfsStatInfo(RenderingContext ctx, String ui, String objuri)
    {
        if (m_log.isDebugEnabled()) 
            m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: IN");
        
        // Neither reads nor writes the session cache, so every render asks the agent for all three
        // NFS results again.
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(ctx);
        ServletContext servletCtx = (ServletContext) bajaCtx.getService(class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
        HttpServletRequest httpReq = bajaCtx.getServletRequest();

        // get page properties
        Page page = BajaRenderingContext.getPage(ctx);
        ContextUtil.getContext(page);

        DictionaryData ddata = new DictionaryData();

        String targetName = null;
        targetName = page.getProperty("target");

        // get agent (model) type
        String targetType = null;
        targetType = page.getProperty("type");

        if (m_log.isDebugEnabled()) {
            m_log.debug("target name: " + targetName);
            m_log.debug("target type: " + targetType);
        }

        // setup resource bundles
        ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(), httpReq);
        ResourceBundle filerBundle = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(), httpReq);

        EMDClient client = null;
        String nodename = null;
        
        // get em rows of data
        GenDataObjectList rows = new GenDataObjectList(false);
        Exception rsEx =  null;
        String errMsg = "";
        Date lastLoadTime = null;

        // get the agent
        try {
            // A failed client lookup skips every metric request and ends on the error node with
            // FILER_AGENT_NOT_FOUND.
            client = FilerUtil.getEMDClient(targetName, targetType, bajaCtx);
        }
        catch (Exception schEx) {
            m_log.error(schEx.getMessage(), schEx);
            rsEx = schEx;
            Object[] passin = new Object[1];
            passin[0] = targetName;
            errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), passin);
        }

        // form name of page fragment to generate
        nodename = "target/filer/filerNfsStats";
        
        // collect data using emd.comm API and populate GenDataObject.
        // Metric columns are matched by name, one at a time.

        if (rsEx == null) {
            if (m_log.isDebugEnabled()) 
                m_log.debug("Begin EMD Access..");

            MetricResult mresV2 = null;
            MetricResult mresV31 = null;
            MetricResult mresV32 = null;

            // get results from agent
            try {
		        // Three separate requests; if one throws, the later ones are skipped and errMsg
		        // describes that first failure.
		        mresV2 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV2Stats"), false);
		        mresV31 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV3StatsPartOne"), false);
		        mresV32 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV3StatsPartTwo"), false);
            } catch (Exception ex) {
                m_log.error(ex.getMessage(), ex);
                rsEx = ex;
                Object[] passin = new Object[2];
                passin[0] = targetName;
                passin[1] = rsEx.toString();
                errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), passin);
            }

            // Result parsing runs only when all three requests returned without an exception.
            if (rsEx == null)
            {
                try {

                    // get type header ("all columns")
                    TypeHeader ththeaderV2 = mresV2.getTypeHdr();
                    // A null result from getMetric makes this call throw; the catch below turns it
                    // into the error node.
                    TypeHeader ththeaderV31 = mresV31.getTypeHdr();
                    TypeHeader ththeaderV32 = mresV32.getTypeHdr();

                    // get column types
                    Vector coltypesV2 = ththeaderV2.getColTypes();
                    Vector coltypesV31 = ththeaderV31.getColTypes();
                    Vector coltypesV32 = ththeaderV32.getColTypes();

                    // A missing column list counts as zero columns, so the required checks below
                    // throw.
                    int sizeV2 = (coltypesV2 != null) ? coltypesV2.size() : 0;
                    int sizeV31 = (coltypesV31 != null) ? coltypesV31.size() : 0;
                    int sizeV32 = (coltypesV32 != null) ? coltypesV32.size() : 0;

                    // locate the NFS V2 columns by name

                    int nullv2Col = -1;
                    int getattrv2Col = -1;
                    int setattrv2Col = -1;
                    int rootv2Col = -1;
                    int lookupv2Col = -1;
                    int readlinkv2Col = -1;
                    int readv2Col = -1;
                    int wrcachev2Col = -1;
                    int writev2Col = -1;
                    int createv2Col = -1;
                    int removev2Col = -1;
                    int renamev2Col = -1;
                    int linkv2Col = -1;
                    int symlinkv2Col = -1;
                    int mkdirv2Col = -1;
                    int rmdirv2Col = -1;
                    int readdirv2Col = -1;
                    int statfsv2Col = -1;

                    // Total V2 calls, the denominator of every V2 percentage below.
                    int totalnfsv2callsCol = -1;
 
                    // The else-if chain maps each known metric column name to its position; names
                    // not listed are ignored.
                    for (int i = 0; i < sizeV2; i++) {
                        ColType ctypeV2 = (ColType)coltypesV2.elementAt(i);
                        if ("v2cNulls".equals(ctypeV2.getName()))
                            nullv2Col = i;
                        else if ("v2cGetattrs".equals(ctypeV2.getName()))
                            getattrv2Col = i;
                        else if ("v2cSetattrs".equals(ctypeV2.getName()))
                            setattrv2Col = i;
                        else if ("v2cRoots".equals(ctypeV2.getName()))
                            rootv2Col = i;
                        else if ("v2cLookups".equals(ctypeV2.getName()))
                            lookupv2Col = i;
                        else if ("v2cReadlinks".equals(ctypeV2.getName()))
                            readlinkv2Col = i;
                        else if ("v2cReads".equals(ctypeV2.getName()))
                            readv2Col = i;
                        else if ("v2cWrcaches".equals(ctypeV2.getName()))
                            wrcachev2Col = i;
                        else if ("v2cWrites".equals(ctypeV2.getName()))
                            writev2Col = i;
                        else if ("v2cCreates".equals(ctypeV2.getName()))
                            createv2Col = i;
                        else if ("v2cRemoves".equals(ctypeV2.getName()))
                            removev2Col = i;
                        else if ("v2cRenames".equals(ctypeV2.getName()))
                            renamev2Col = i;
                        else if ("v2cLinks".equals(ctypeV2.getName()))
                            linkv2Col = i;
                        else if ("v2cSymlinks".equals(ctypeV2.getName()))
                            symlinkv2Col = i;
                        else if ("v2cMkdirs".equals(ctypeV2.getName()))
                            mkdirv2Col = i;
                        else if ("v2cRmdirs".equals(ctypeV2.getName()))
                            rmdirv2Col = i;
                        else if ("v2cReaddirs".equals(ctypeV2.getName()))
                            readdirv2Col = i;
                        else if ("v2cStatfss".equals(ctypeV2.getName()))
                            statfsv2Col = i;
                        else if ("TotalNfsV2Calls".equals(ctypeV2.getName()))
                            totalnfsv2callsCol = i;
                    }

                    // locate the NFS V3 columns of both results by name

                    int nullv31Col = -1;
                    int getattrv31Col = -1;
                    int setattrv31Col = -1;
                    int lookupv31Col = -1;
                    int accessv31Col = -1;
                    int readlinkv31Col = -1;
                    int readv31Col = -1;
                    int writev31Col = -1;
                    int createv31Col = -1;
                    int mkdirv31Col = -1;
                    int symlinkv31Col = -1;

                    int mknodv32Col = -1;
                    int removev32Col = -1;
                    int rmdirv32Col = -1;
                    int renamev32Col = -1;

                    int linkv32Col = -1;
                    int readdirv32Col = -1;
                    int readdirplusv32Col = -1;
                    int fsstatv32Col = -1;

                    int fsinfov32Col = -1;
                    int pathconfv32Col = -1;
                    int commitv32Col = -1;

                    // Sub-totals from the two V3 results; their sum is the denominator of every V3
                    // percentage.
                    int nfsv3callssubtotal1 = -1;
                    int nfsv3callssubtotal2 = -1;

                    for (int i = 0; i < sizeV31; i++) {
                        ColType ctypeV31 = (ColType)coltypesV31.elementAt(i);
                        if ("v3cNulls".equals(ctypeV31.getName()))
                            nullv31Col = i;
                        else if ("v3cGetattrs".equals(ctypeV31.getName()))
                            getattrv31Col = i;
                        else if ("v3cSetattrs".equals(ctypeV31.getName()))
                            setattrv31Col = i;
                        else if ("v3cLookups".equals(ctypeV31.getName()))
                            lookupv31Col = i;
                        else if ("v3cAccesss".equals(ctypeV31.getName()))
                            accessv31Col = i;
                        else if ("v3cReadlinks".equals(ctypeV31.getName()))
                            readlinkv31Col = i;
                        else if ("v3cReads".equals(ctypeV31.getName()))
                            readv31Col = i;
                        else if ("v3cWrites".equals(ctypeV31.getName()))
                            writev31Col = i;
                        else if ("v3cCreates".equals(ctypeV31.getName()))
                            createv31Col = i;
                        else if ("v3cMkdirs".equals(ctypeV31.getName()))
                            mkdirv31Col = i;
                        else if ("v3cSymlinks".equals(ctypeV31.getName()))
                            symlinkv31Col = i;
                        else if ("NfsV3CallsSubTotal1".equals(ctypeV31.getName()))
                            nfsv3callssubtotal1 = i;
                    } 

                    // The second V3 result carries the remaining V3 operations and the second
                    // sub-total.
                    for (int i = 0; i < sizeV32; i++) {
                        ColType ctypeV32 = (ColType)coltypesV32.elementAt(i);
                        if ("v3cMknods".equals(ctypeV32.getName()))
                            mknodv32Col = i;
                        else if ("v3cRemoves".equals(ctypeV32.getName()))
                            removev32Col = i;
                        else if ("v3cRmdirs".equals(ctypeV32.getName()))
                            rmdirv32Col = i;
                        else if ("v3cRenames".equals(ctypeV32.getName()))
                            renamev32Col = i;
                        else if ("v3cLinks".equals(ctypeV32.getName()))
                            linkv32Col = i;
                        else if ("v3cReaddirs".equals(ctypeV32.getName()))
                            readdirv32Col = i;
                        else if ("v3cReaddirPluss".equals(ctypeV32.getName()))
                            readdirplusv32Col = i;
                        else if ("v3cFsstats".equals(ctypeV32.getName()))
                            fsstatv32Col = i;
                        else if ("v3cFsinfos".equals(ctypeV32.getName()))
                            fsinfov32Col = i;
                        else if ("v3cPathconfs".equals(ctypeV32.getName()))
                            pathconfv32Col = i;
                        else if ("v3cCommits".equals(ctypeV32.getName()))
                            commitv32Col = i;
                        else if ("NfsV3CallsSubTotal2".equals(ctypeV32.getName()))
                            nfsv3callssubtotal2 = i;
                    } 

                    // Any missing V2 operation column throws here, is logged and ends on the error
                    // node through ERR_GET_DATA.
                    if (nullv2Col   == -1 || getattrv2Col == -1
                        || setattrv2Col == -1 || rootv2Col == -1
                        || lookupv2Col  == -1 || readlinkv2Col == -1
                        || readv2Col    == -1 || wrcachev2Col == -1
                        || writev2Col   == -1 || createv2Col == -1
                        || removev2Col  == -1 || renamev2Col == -1
                        || lookupv2Col  == -1 || readlinkv2Col == -1
                        || linkv2Col    == -1 || symlinkv2Col == -1
                        || mkdirv2Col   == -1 || rmdirv2Col == -1
                        || readdirv2Col == -1 || statfsv2Col == -1)
                    {
                        m_log.error("All required columns not found in NFS V2 metric result.");
                        throw new RuntimeException("All required columns not found in NFS V2 metric result.");
                    }

                    // The same requirement for the first V3 result.
                    if (nullv31Col  == -1 || getattrv31Col == -1
                        || setattrv31Col == -1 || lookupv31Col == -1
                        || accessv31Col  == -1 || readlinkv31Col == -1
                        || readv31Col    == -1 || writev31Col == -1
                        || createv31Col   == -1 || mkdirv31Col == -1
                        || symlinkv31Col  == -1)
                    {
                        m_log.error("All required columns not found in NFS V3 first metric result.");
                        throw new RuntimeException("All required columns not found in NFS V3 first metric result.");
                    }

                    // And for the second V3 result.
                    if (mknodv32Col == -1 || removev32Col == -1
                        || rmdirv32Col  == -1 || renamev32Col == -1
                        || linkv32Col   == -1 || readdirv32Col == -1
                        || readdirplusv32Col == -1 || fsstatv32Col == -1
                        || fsinfov32Col == -1 || pathconfv32Col == -1
                        || commitv32Col == -1)
                    {
                        m_log.error("All required columns not found in NFS V3 second metric result.");
                        throw new RuntimeException("All required columns not found in NFS V3 second metric result.");
                    }

                    // now get the value rows of the three results
                    Vector rowsV2 = mresV2.getValueRows();
                    Vector rowsV31 = mresV31.getValueRows();
                    Vector rowsV32 = mresV32.getValueRows();

                    DictionaryData ddataOne = null;

                    String totalnfsv2calls = "";
                    String totalnfsv3calls = "";

                    // Only the first value row of each result is used; an empty row vector makes
                    // elementAt throw, which the catch reports as a data error.
                    ValueRow oneRowV2 = (ValueRow)rowsV2.elementAt(0);
                    ValueRow oneRowV31 = (ValueRow)rowsV31.elementAt(0);
                    ValueRow oneRowV32 = (ValueRow)rowsV32.elementAt(0);

                    // one row per dictionary
                    ddataOne = new DictionaryData();

                    if (oneRowV2 != null) {
                        // The V2 total stays text; getNFSv2v3Percents parses it for each cell.
                        totalnfsv2calls = oneRowV2.getValue(totalnfsv2callsCol);

                        // Each cell becomes "count<tab>percent%", e.g. 25 calls out of "200" give
                        // "25\t12.0%" (see getNFSv2v3Percents).
                        String percent0V2 = getNFSv2v3Percents(oneRowV2.getValue(nullv2Col), totalnfsv2calls);
                        String percent1V2 = getNFSv2v3Percents(oneRowV2.getValue(getattrv2Col), totalnfsv2calls);
                        String percent2V2 = getNFSv2v3Percents(oneRowV2.getValue(setattrv2Col), totalnfsv2calls);
                        String percent3V2 = getNFSv2v3Percents(oneRowV2.getValue(rootv2Col), totalnfsv2calls);
                        String percent4V2 = getNFSv2v3Percents(oneRowV2.getValue(lookupv2Col), totalnfsv2calls);
                        String percent5V2 = getNFSv2v3Percents(oneRowV2.getValue(readlinkv2Col), totalnfsv2calls);
                        String percent6V2 = getNFSv2v3Percents(oneRowV2.getValue(readv2Col), totalnfsv2calls);
                        String percent7V2 = getNFSv2v3Percents(oneRowV2.getValue(wrcachev2Col), totalnfsv2calls);
                        String percent8V2 = getNFSv2v3Percents(oneRowV2.getValue(writev2Col), totalnfsv2calls);
                        String percent9V2 = getNFSv2v3Percents(oneRowV2.getValue(createv2Col), totalnfsv2calls);
                        String percent10V2 = getNFSv2v3Percents(oneRowV2.getValue(removev2Col), totalnfsv2calls);
                        String percent11V2 = getNFSv2v3Percents(oneRowV2.getValue(renamev2Col), totalnfsv2calls);
                        String percent12V2 = getNFSv2v3Percents(oneRowV2.getValue(linkv2Col), totalnfsv2calls);
                        String percent13V2 = getNFSv2v3Percents(oneRowV2.getValue(symlinkv2Col), totalnfsv2calls);
                        String percent14V2 = getNFSv2v3Percents(oneRowV2.getValue(mkdirv2Col), totalnfsv2calls);
                        String percent15V2 = getNFSv2v3Percents(oneRowV2.getValue(rmdirv2Col), totalnfsv2calls);
                        String percent16V2 = getNFSv2v3Percents(oneRowV2.getValue(readdirv2Col), totalnfsv2calls);
                        String percent17V2 = getNFSv2v3Percents(oneRowV2.getValue(statfsv2Col), totalnfsv2calls);

                        if (percent0V2 != null && percent1V2 != null && percent2V2 != null && percent3V2 != null) {
                            Object[] totalNfsv2 = new Object[3];
                            // MessageFormat pattern: label, then the total and the calls label in
                            // brackets, e.g. the V2 label, "1200" and the calls label give "<V2
                            // label> (1200 <calls label>)".
                            String totalNfsv2Key = "{0} ({1} {2})";
                            totalNfsv2[0] = filerBundle.getString("FILER_NFS_STATISTICS_NFS_V2");
                            totalNfsv2[1] = totalnfsv2calls;
                            totalNfsv2[2] = filerBundle.getString("FILER_NFS_STATISTICS_CALLS");
                            // The formatted total goes into the outer dictionary, not the row, so
                            // the page reads it next to the table.
                            ddata.put("filerNFSTotalV2Calls", MessageFormat.format(totalNfsv2Key, totalNfsv2));

                            ddataOne.put("filerNFSV2null", percent0V2);
                            ddataOne.put("filerNFSV2getattr", percent1V2);
                            ddataOne.put("filerNFSV2setattr", percent2V2);
                            ddataOne.put("filerNFSV2root", percent3V2);
                            ddataOne.put("filerNFSV2lookup", percent4V2);
                            ddataOne.put("filerNFSV2readlink", percent5V2);
                            ddataOne.put("filerNFSV2read", percent6V2);
                            ddataOne.put("filerNFSV2wrcache", percent7V2);
                            ddataOne.put("filerNFSV2write", percent8V2);
                            ddataOne.put("filerNFSV2create", percent9V2);
                            ddataOne.put("filerNFSV2remove", percent10V2);
                            ddataOne.put("filerNFSV2rename", percent11V2);
                            ddataOne.put("filerNFSV2link", percent12V2);
                            ddataOne.put("filerNFSV2symlink", percent13V2);
                            ddataOne.put("filerNFSV2mkdir", percent14V2);
                            ddataOne.put("filerNFSV2rmdir", percent15V2);
                            ddataOne.put("filerNFSV2readdir", percent16V2);
                            ddataOne.put("filerNFSV2statfs", percent17V2);
                        }
                    }

                    if (oneRowV31 != null) {
                        // first get the total number of nfs V3 calls (totalV31 + totalV32)
                        String supnfsv31calls = oneRowV31.getValue(nfsv3callssubtotal1);
                        // The V3 total needs both parts, so the first row of the second V3 result
                        // is read here as well.
                        String supnfsv32calls = oneRowV32.getValue(nfsv3callssubtotal2);

                        // Both sub-totals must parse; a null value makes parseDouble throw and the
                        // page shows the error node.
                        double sumv3calls = Double.parseDouble(supnfsv31calls) + Double.parseDouble(supnfsv32calls);

                        // round the sum off to a whole number
                        totalnfsv3calls = Math.rint(sumv3calls) + "";

                        // The total is now text such as "350.0" (Math.rint of 300 + 50), which
                        // getNFSv2v3Percents parses back; e.g. 35 calls give "35\t10.0%".
                        String percent0V31 = getNFSv2v3Percents(oneRowV31.getValue(nullv31Col), totalnfsv3calls);
                        String percent1V31 = getNFSv2v3Percents(oneRowV31.getValue(getattrv31Col), totalnfsv3calls);
                        String percent2V31 = getNFSv2v3Percents(oneRowV31.getValue(setattrv31Col), totalnfsv3calls);
                        String percent3V31 = getNFSv2v3Percents(oneRowV31.getValue(lookupv31Col), totalnfsv3calls);
                        String percent4V31 = getNFSv2v3Percents(oneRowV31.getValue(accessv31Col), totalnfsv3calls);
                        String percent5V31 = getNFSv2v3Percents(oneRowV31.getValue(readlinkv31Col), totalnfsv3calls);
                        String percent6V31 = getNFSv2v3Percents(oneRowV31.getValue(readv31Col), totalnfsv3calls);
                        String percent7V31 = getNFSv2v3Percents(oneRowV31.getValue(writev31Col), totalnfsv3calls);
                        String percent8V31 = getNFSv2v3Percents(oneRowV31.getValue(createv31Col), totalnfsv3calls);
                        String percent9V31 = getNFSv2v3Percents(oneRowV31.getValue(mkdirv31Col), totalnfsv3calls);
                        String percent10V31 = getNFSv2v3Percents(oneRowV31.getValue(symlinkv31Col), totalnfsv3calls);

                        if (percent0V31 != null && percent1V31 != null && percent2V31 != null && percent3V31 != null) {
                            Object[] totalNfsv3 = new Object[3];
                            String totalNfsv3Key = "{0} ({1} {2})";
                            totalNfsv3[0] = filerBundle.getString("FILER_NFS_STATISTICS_NFS_V3");
                            totalNfsv3[1] = totalnfsv3calls;
                            totalNfsv3[2] = filerBundle.getString("FILER_NFS_STATISTICS_CALLS");
                            // The V3 total label uses the same "{0} ({1} {2})" pattern, so it
                            // shows the total with its ".0" suffix, e.g. "350.0".
                            ddata.put("filerNFSTotalV3Calls", MessageFormat.format(totalNfsv3Key, totalNfsv3));

                            ddataOne.put("filerNFSV3null", percent0V31);
                            ddataOne.put("filerNFSV3getattr", percent1V31);
                            ddataOne.put("filerNFSV3setattr", percent2V31);
                            ddataOne.put("filerNFSV3lookup", percent3V31);
                            ddataOne.put("filerNFSV3access", percent4V31);
                            ddataOne.put("filerNFSV3readlink", percent5V31);
                            ddataOne.put("filerNFSV3read", percent6V31);
                            ddataOne.put("filerNFSV3write", percent7V31);
                            ddataOne.put("filerNFSV3create", percent8V31);
                            ddataOne.put("filerNFSV3mkdir", percent9V31);
                            ddataOne.put("filerNFSV3symlink", percent10V31);
                        }
                    }

                    // Shares the V3 total computed above; if the first V3 row was null, the total
                    // is still "" and parsing it in getNFSv2v3Percents throws.
                    if (oneRowV32 != null) {
                        String percent0V32 = getNFSv2v3Percents(oneRowV32.getValue(mknodv32Col), totalnfsv3calls);
                        String percent1V32 = getNFSv2v3Percents(oneRowV32.getValue(removev32Col), totalnfsv3calls);
                        String percent2V32 = getNFSv2v3Percents(oneRowV32.getValue(rmdirv32Col), totalnfsv3calls);
                        String percent3V32 = getNFSv2v3Percents(oneRowV32.getValue(renamev32Col), totalnfsv3calls);
                        String percent4V32 = getNFSv2v3Percents(oneRowV32.getValue(linkv32Col), totalnfsv3calls);
                        String percent5V32 = getNFSv2v3Percents(oneRowV32.getValue(readdirv32Col), totalnfsv3calls);
                        String percent6V32 = getNFSv2v3Percents(oneRowV32.getValue(readdirplusv32Col), totalnfsv3calls);
                        String percent7V32 = getNFSv2v3Percents(oneRowV32.getValue(fsstatv32Col), totalnfsv3calls);
                        String percent8V32 = getNFSv2v3Percents(oneRowV32.getValue(fsinfov32Col), totalnfsv3calls);
                        String percent9V32 = getNFSv2v3Percents(oneRowV32.getValue(pathconfv32Col), totalnfsv3calls);
                        String percent10V32 = getNFSv2v3Percents(oneRowV32.getValue(commitv32Col), totalnfsv3calls);

                        if (percent0V32 != null && percent1V32 != null && percent2V32 != null && percent3V32 != null) {
                            ddataOne.put("filerNFSV3mknod", percent0V32);
                            ddataOne.put("filerNFSV3remove", percent1V32);
                            ddataOne.put("filerNFSV3rmdir", percent2V32);
                            ddataOne.put("filerNFSV3rename", percent3V32);
                            ddataOne.put("filerNFSV3link", percent4V32);
                            ddataOne.put("filerNFSV3readdir", percent5V32);
                            ddataOne.put("filerNFSV3readdirplus", percent6V32);
                            ddataOne.put("filerNFSV3fsstat", percent7V32);
                            ddataOne.put("filerNFSV3fsinfo", percent8V32);
                            ddataOne.put("filerNFSV3pathconf", percent9V32);
                            ddataOne.put("filerNFSV3commit", percent10V32);
                        }
                    }

                    // only one row 
                    rows.addItem(ddataOne);
                    // The collection time shown is the compute date of the V2 result.
                    lastLoadTime = mresV2.getComputeDate();
                } catch(Exception ex) {
                    m_log.error(ex.getMessage(), ex);
                    rsEx = ex;
                    Object[] passin = new Object [2];
                    passin[0] = targetName;
                    passin[1] = rsEx.toString();
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), passin);
                }
            }
        }

        if (lastLoadTime == null)
        {
            ddata.put("showtime", "false");
        }
        else
        {
            ddata.put("showtime", "true");
            ddata.put("timestamp", NLSUtil.getFormattedDate(servletCtx, httpReq, lastLoadTime));
        }

        // The row list is attached only on success; otherwise the page shows errMsg.
        if (rsEx == null) {
            ddata.put("node", "okNode");
            ddata.put("row", rows);
        } else {
            ddata.put("node", "errNode");
            ddata.put("errMsg", errMsg);
        }
        if (m_log.isDebugEnabled())
        m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: OUT");
        return ddata;
    }
	/*
	* Format a call count together with its share of the total calls, in percent.
    *
	*/
	public static String getNFSv2v3Percents (String nfsCol, String totalNFSCalls)
	{
		// Formats a call count with its share of the total. For "25" and "200", 25/200*100 = 12.5
		// and Math.rint rounds halves to even, giving 12.0, so the result is "25\t12.0%". A count
		// of zero or below skips the division and returns the count padded with spaces and "0%".
		double v23NfsCol =0;			 
		double totalV23NFSCalls = 0;
		double nfsColPercent = -1;
		String nfsPercentStringvalue = "";

		// Either argument being null or non-numeric throws here, which callers' catch blocks turn
		// into the error node.
		v23NfsCol = Double.parseDouble(nfsCol);
		totalV23NFSCalls = Double.parseDouble(totalNFSCalls);
		// Checked before dividing, so a zero count never divides by the total; a positive count
		// with a total of "0" gives "Infinity%".
		if (v23NfsCol <= 0 )
		{
			nfsPercentStringvalue = nfsCol.concat("    ").concat("         0%");
			return nfsPercentStringvalue;
		}
		nfsColPercent = (v23NfsCol/totalV23NFSCalls)*100;
		// Math.rint returns a double, so the percentage always ends in ".0", e.g. "12.0%".
		nfsPercentStringvalue = new StringBuffer().append(nfsCol).append("\t").append(Math.rint(nfsColPercent)).append("%").toString();
		return nfsPercentStringvalue;
	}
 // end getNFSv2v3Percents


	
	/*
	* Get the Raid Configuration Table 
    *
	*/
	public static DataObject getFilerRaidConfigurationInfo(RenderingContext context, String namespaceURI, String name)
	{
		// Builds the RAID configuration table from the agent's "RaidConfig" metric, one row per
		// disk. Without a "volumeName" page property every disk is listed with volume, shelf and
		// bay; with one, only disks whose volume part matches are listed and those three keys are
		// left out.
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerRaidConfigurationInfo: IN");
		}
		DataObject dictionaryData = null;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData table = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");   // filer type

		String volumeName = page.getProperty("volumeName");   // null unless the page came from a volume drilldown
		String checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
		// Carry the capacity and CIFS flags over to the page properties.
		String qtreeEnabled = page.getProperty("filerShowCapacity");
		page.setProperty("filerShowCapacity", qtreeEnabled);
		page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
		
		// Bold style for the page text comes from FilerUtil.
		table.put("boldStyle", FilerUtil.getBoldStyle());
		//get filerShowCapacity
		if(page.getProperty("filerShowCapacity")==null)
			table.put("filerShowCapacity", "false");
		else	table.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

		
		if(m_log.isDebugEnabled()) 
		{
			m_log.debug("target name: " + targetNamePage);
			m_log.debug("target type: " + typeName);
		}
		ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(),request);
		ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
		EMDClient rc = null;
		String pageName = null;

		// Rows are added only after the metric request and result parsing succeed.
		GenDataObjectList filerRCList = new GenDataObjectList(true); //create the generic Datalist for the data
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		//set the refresh URL and the refreshIcon
		pageName = "target/filer/filerRaidConfiguration"; 
		// The refresh link is built for the RAID configuration page path before the drilldown
		// branch changes pageName.
		table.put("refreshUrl", FilerUtil.getDestination(request,page,pageName)); 
		table.put("refreshIcon", new StringBuffer().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
		//also set the headerKey. If the page came from the drilldown.
		if (volumeName != null)
		{  
			pageName = "target/filer/filerDiskQtrees"; 
			// Drilldown header: the volume column label, a colon and a space, then the volume
			// name.
			String volumeDrilldownPageHeader = "{0}: {1}";
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader,filerBundle.getString("FILER_VOLUME_COL"), volumeName);
			table.put("headerKey", volumeDrilldownPageHeader);
		}

		//Get the CacheManager
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext, 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// Use the page name and the target's name as the cache key.
		String cacheName = new StringBuffer().append(page.getName()).append("_").append(targetNamePage).
			append("_").append(targetNamePage).toString();
		// Get the HttpSession
		HttpSession session = bajaContext.getServletRequest().getSession();
		//try to retrieve the cached data
		DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
		//check if anything cached data available from CacheManager
		if (cacheData != null) 
		{
			//get the list from the cached data from the row key
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// A cached entry without a row list, such as one stored after an error, is ignored and
			// rebuilt.
			if (list != null)
			{
				cacheData.put("row", list);
				// Pagination keys are recomputed because doSort or doGoto may have moved the
				// cached list's start.
				int maxValue = list.getMax();
				int blockSize = list.getBlockSize();
				if(maxValue > blockSize)
				{
					cacheData.put("blockSize", new StringBuffer().append("").append(blockSize).toString());
					cacheData.put("maxValue", new StringBuffer().append("").append(maxValue).toString());
					cacheData.put("value", new StringBuffer().append("").append(list.getStart() + 1).toString()); 
				}
				return cacheData; 
			}
		}
		else
		{
			if(m_log.isDebugEnabled()) 
			{
				m_log.debug("Raid Configuration table not in cache\n");
			}
		}
		try    //get the EMDClient for the target
		{
			// A failed client lookup skips the metric request and ends on the error node with
			// FILER_AGENT_NOT_FOUND.
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch (Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e; 
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
		}
		if (ex == null)
		{
			if(m_log.isDebugEnabled()) 
			{
				m_log.debug("Begin EMD Access..");
			}
			MetricResult rs = null; 
			try
			{
				rs = rc.getMetric(new MetricQuery(typeName,targetNamePage, "RaidConfig"),false);
			}catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e; 
				// MessageFormat's varargs form fills {0} with the target and {1} with the
				// exception text.
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
			}

			if(ex == null)
			{
				try   
				{	int sortableColSize = 9;
					int i = 0;
					ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_DISK_DRIVER_NAME_COL"), new
							NamedStringComparator("filerDiskDriverName"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_DISK_DRIVER_TYPE_COL"), new
							NamedStringComparator("filerDiskDriverType"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_VOLUME_COL"), new NamedStringComparator("filerVolume"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_RAID_GROUP_COL"), new NamedValueComparator("filerRaidGroup"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_RAID_STATUS_COL"), new NamedStringComparator("filerRaidStatus"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_TOTALMB_COL"), new NamedNumericComparator("filerTotalGB"),false);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_USEDMB_COL"), new NamedNumericComparator("filerUsedGB"),false);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_SHELF_COL"), new NamedValueComparator("filerShelf"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_BAY_COL"), new NamedValueComparator("filerBay"),true);
					filerRCList.setColumnInfo(columnInfoArray);


					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					// A missing column list counts as zero columns, so every position stays -1 and
					// the check below throws.
					int colSize=colH != null? colH.size():0;
					int diskDriveNamekeyCol=-1;
					int raidVPlexCol=-1;
					int raidGroupCol=-1;
					int raidStatusCol=-1;
					int totalGBCol=-1;
					int usedGBCol=-1;
					int shelfCol=-1;
					int bayCol=-1;
					String diskDriverColumnV="";
					String volumeV="";
					String raidVPlexV =""; 
					String raidGroupV="";
					String raidStatusV="";
					String totalGBV="";
					String usedGBV="";
					String shelfV="";
					String bayV="";
					String raidStatusEnumerate="";
					String diskDriverNamekeyV="";
					String diskDriverTypekeyV="";
					int lastIndexofSlash=-1;

					for(i=0; i<colSize; i++)
					{
						ColType ctype = (ColType) colH.elementAt(i);
						if ("Diskname".equals(ctype.getName())) 
						{
							diskDriveNamekeyCol = i;
						} else if ("RaidVPlex".equals(ctype.getName())) 
						{
							raidVPlexCol = i;  
						}else if ("RaidGroup".equals(ctype.getName())) 
						{
							raidGroupCol = i; 
						}else if ("RaidStatus".equals(ctype.getName())) 
						{
							raidStatusCol = i;
						}else if ("TotalGb".equals(ctype.getName())) 
						{
							totalGBCol = i;
						}else if ("UsedGb".equals(ctype.getName())) 
						{
							usedGBCol = i;
						}
						else if ("Shelf".equals(ctype.getName())) 
						{
							shelfCol = i;
						}
						else if ("Bay".equals(ctype.getName())) 
						{
							bayCol = i;
						}
					}
					// All eight metric columns are required; a missing one throws and the page
					// shows the error node.
					if (diskDriveNamekeyCol == -1 || raidVPlexCol == -1 ||  raidGroupCol== -1
							||  raidStatusCol == -1 || totalGBCol== -1 || usedGBCol== -1 ||  shelfCol== -1 || bayCol== -1)
						throw new RuntimeException("All required columns not found in metric result.");  		
					Vector rows = rs.getValueRows();
					// No value rows: returns the ok node without a row list, time or caching, so
					// the next render asks the agent again.
					if (rows == null) 
					{
						lastLoadTime = rs.getComputeDate();
						table.put("node", "okNode");
						return table;
					}
					DictionaryData oneRow = null;
					int size=rows.size();
					for(i=0; i<size; i++)
					{
						ValueRow row = (ValueRow)rows.elementAt(i);
						if (row != null)
						{
							diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
							raidVPlexV = row.getValue(raidVPlexCol);

							// The volume is the text between the first character and the last
							// slash, e.g. "/vol0/rg0" has its last slash at 5, giving "vol0"; a
							// value without any slash leaves volumeV as it was for the row before.
							lastIndexofSlash = raidVPlexV.lastIndexOf("/");
							if (lastIndexofSlash != -1)
								volumeV = raidVPlexV.substring(1,lastIndexofSlash);

							raidGroupV = row.getValue(raidGroupCol);
							raidStatusV = row.getValue(raidStatusCol);
							totalGBV = row.getValue(totalGBCol);					
							usedGBV = row.getValue(usedGBCol);

							shelfV = row.getValue(shelfCol);
							bayV = row.getValue(bayCol);

							// Shelf and bay are not required here; they are added below only when
							// present.
							if(diskDriverColumnV != null && raidVPlexV != null
									&&	raidGroupV != null && raidStatusV != null &&
									totalGBV != null && usedGBV != null ) 
							{
								//we need to enumerate the RaidStatus on Java side.
								if (raidStatusV.equals("1")){			
									raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
								}else if (raidStatusV.equals("2")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
								}else if (raidStatusV.equals("3")){	
									raidStatusEnumerate = filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
								}else if (raidStatusV.equals("4")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
								}else if (raidStatusV.equals("5")){					
									raidStatusEnumerate = filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
								}else if (raidStatusV.equals("6")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_FAILED");
								}
								// The text before the first "disk" is the driver type and the text
								// after it the name, e.g. "xdisk5" gives type "x" and name "5"; a
								// value without "disk" makes indexOf return -1, substring throws
								// and the page shows the error node.
								diskDriverTypekeyV = diskDriverColumnV.substring(0,diskDriverColumnV.indexOf("disk"));
								diskDriverNamekeyV = diskDriverColumnV.substring(diskDriverColumnV.indexOf("disk")+4);
															
								oneRow = new DictionaryData();
								// Whole-filer view: every complete disk row is added with all nine
								// keys.
								if (volumeName == null )
								{ 
									//Add all the disk for the filer 
									oneRow.put("filerDiskDriverName", diskDriverNamekeyV); 	
									oneRow.put("filerDiskDriverType", diskDriverTypekeyV); 	
									oneRow.put("filerVolume", volumeV);
									oneRow.put("filerRaidGroup",raidGroupV);
									oneRow.put("filerRaidStatus", raidStatusEnumerate); 
									oneRow.put("filerTotalGB",totalGBV);
									oneRow.put("filerUsedGB",usedGBV);
									if(shelfV!=null)
										oneRow.put("filerShelf", shelfV); 											
									if(bayV!=null)
										oneRow.put("filerBay", bayV); 											
									filerRCList.addItem(oneRow);
								} else if (volumeName.equals(volumeV)) 
								{
									// Drilldown view: only disks on the selected volume, with six
									// keys and no volume, shelf or bay.
									oneRow.put("filerRaidGroup",raidGroupV);
									oneRow.put("filerRaidStatus", raidStatusEnumerate); 
									oneRow.put("filerDiskDriverName", diskDriverNamekeyV); 	
									oneRow.put("filerDiskDriverType", diskDriverTypekeyV); 	
									oneRow.put("filerTotalGB",totalGBV);
									oneRow.put("filerUsedGB",usedGBV);
									filerRCList.addItem(oneRow);
								}
							}
						}
					}  

					// Set only after every row has been read, so a parse failure leaves no
					// timestamp.
					lastLoadTime = rs.getComputeDate();

				}catch(Exception e)
				{
					m_log.error(e.getMessage(), e);
					ex = e; 
					errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
				}  
			}
		}
		// Pass the lastLoadTime to the rendering context
		if (lastLoadTime == null)
		{
			table.put("showtime", "false"); // Need to make sure the refresh time is OFF
		}
		else 
		{
			table.put("showtime", "true"); // Need to make sure the refresh time is set to ON 
			table.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime)); 
		}
		//set the row			
		if (ex == null)
		{		
			int maxValue = filerRCList.getMax();
			int blockSize = filerRCList.getBlockSize();
			// E.g. 30 disks with block size 10 give blockSize "10", maxValue "30" and value "1".
			if(maxValue > blockSize)
			{
				table.put("blockSize", new StringBuffer().append("").append(blockSize).toString());
				table.put("maxValue", new StringBuffer().append("").append(maxValue).toString());
				table.put("value", new StringBuffer().append("").append(filerRCList.getStart() + 1).toString()); 

			}
			table.put("column", filerRCList.getColumnData());
			// Sorts on column 2, the volume column, ascending.
			FilerUtil.sort(page,filerRCList, 2,"ascending");
			table.put("node", "okNode");
			table.put("row", filerRCList);
		}
		else      //set the errMsg and errNode visibility if any error occured
		{
			table.put("node", "errNode");
			table.put("errMsg", errMsg);		
		}
		// Wrap up...
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerRapidConfigurationInfo: OUT");
		}
		// Stored in both outcomes, under the target-only key, so drilldown and whole-filer renders
		// of the same page name share one entry.
		cacheManager.setCachedObject(session, cacheName, table);
		dictionaryData = table;
			 
		return dictionaryData;
	}

    /**
     * Builds the disk summary data object for the filer detail page from the
     * "DiskSummary" metric of the target.
     */
    public static DataObject getFilerDiskSummaryInfo(RenderingContext context, String namespaceURI, String name)
    {
        // Builds the disk summary from the agent's "DiskSummary" metric: each value row becomes
        // one dictionary of disk counts by state. Nothing is read from or written to the session
        // cache.
        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: IN");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(class$javax$servlet$ServletContext != null ? class$javax$servlet$ServletContext : (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")), null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        if(m_log.isDebugEnabled())
        {
            m_log.debug((new StringBuffer()).append("target name: ").append(target).toString());
            m_log.debug((new StringBuffer()).append("target type: ").append(type).toString());
        }
        ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle != null ? class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle : (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))).getName(), request);
        ResourceBundle filerBundle = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle != null ? class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle : (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))).getName(), request);
        EMDClient emdClient = null;
        String pageName = null;
        // Starts empty; a row is added only when all nine counts in it are present.
        GenDataObjectList genDataObjectList = new GenDataObjectList(false);
        Exception exception = null;
        String alertMsg = "";
        java.util.Date last_load_dt = null;
        try
        {
            // A failed client lookup skips the metric request and ends on the error node with
            // FILER_AGENT_NOT_FOUND.
            emdClient = FilerUtil.getEMDClient(target, type, bajaContext);
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e);
            exception = e;
            alertMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), new Object[] {
                target
            });
        }
        pageName = "target/filer/filerDiskSummary";
        data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
        data.put("refreshIcon", (new StringBuffer()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
        if(exception == null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Begin EMD Access..");
            MetricResult oResultSet = null;
            try
            {
                oResultSet = emdClient.getMetric(new MetricQuery(type, target, "DiskSummary"), false);
            }
            catch(Exception e)
            {
                m_log.error(e.getMessage(), e);
                exception = e;
                alertMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new Object[] {
                    target, exception.toString()
                });
            }
            if(exception == null)
                try
                {
                    TypeHeader typeHeader = oResultSet.getTypeHdr();
                    java.util.Vector colTypes = typeHeader.getColTypes();
                    // A missing column list counts as zero columns, so the required check below
                    // throws.
                    int len = colTypes != null ? colTypes.size() : 0;
                    int TotalCount_index = -1;
                    int ActiveDisks_index = -1;
                    int Reconstructing_index = -1;
                    int ReconstructingParity_index = -1;
                    int VerifyingParity_index = -1;
                    int Scrubbing_index = -1;
                    int Failed_index = -1;
                    int SpareTotal_index = -1;
                    int AddingSpare_index = -1;
                    for(int i = 0; i < len; i++)
                    {
                        ColType ctype = (ColType)colTypes.elementAt(i);
                        if("TotalCount".equals(ctype.getName()))
                            TotalCount_index = i;
                        else if("ActiveDisks".equals(ctype.getName()))
                            ActiveDisks_index = i;
                        else if("Reconstructing".equals(ctype.getName()))
                            Reconstructing_index = i;
                        else if("ReconstructingParity".equals(ctype.getName()))
                            ReconstructingParity_index = i;
                        else if("VerifyingParity".equals(ctype.getName()))
                            VerifyingParity_index = i;
                        else if("Scrubbing".equals(ctype.getName()))
                            Scrubbing_index = i;
                        else if("Failed".equals(ctype.getName()))
                            Failed_index = i;
                        else if("SpareTotal".equals(ctype.getName()))
                            SpareTotal_index = i;
                        else if("AddingSpare".equals(ctype.getName()))
                            AddingSpare_index = i;
                    }

                    // All nine count columns are required; a missing one throws and the page shows
                    // the error node.
                    if(TotalCount_index == -1 || ActiveDisks_index == -1 || Reconstructing_index == -1 || ReconstructingParity_index == -1 || VerifyingParity_index == -1 || Scrubbing_index == -1 || Failed_index == -1 || SpareTotal_index == -1 || AddingSpare_index == -1)
                        throw new RuntimeException("All required columns not found in metric result.");
                    java.util.Vector rows = oResultSet.getValueRows();
                    // No value rows: returns the ok node without a row list or time.
                    if(rows == null)
                    {
                        last_load_dt = oResultSet.getComputeDate();
                        data.put("node", "okNode");
                        return data;
                    }
                    DictionaryData row = null;
                    int size = rows.size();
                    for(int k = 0; k < size; k++)
                    {
                        ValueRow valueRow = (ValueRow)rows.elementAt(k);
                        if(valueRow == null)
                            continue;
                        String TotalCount_val = valueRow.getValue(TotalCount_index);
                        String ActiveDisks_val = valueRow.getValue(ActiveDisks_index);
                        String Reconstructing_val = valueRow.getValue(Reconstructing_index);
                        String ReconstructingParity_val = valueRow.getValue(ReconstructingParity_index);
                        String VerifyingParity_val = valueRow.getValue(VerifyingParity_index);
                        String Scrubbing_val = valueRow.getValue(Scrubbing_index);
                        String Failed_val = valueRow.getValue(Failed_index);
                        String SpareTotal_val = valueRow.getValue(SpareTotal_index);
                        String AddingSpare_val = valueRow.getValue(AddingSpare_index);
                        // A row missing any of the nine counts is skipped rather than shown with
                        // blanks.
                        if(TotalCount_val != null && ActiveDisks_val != null && Reconstructing_val != null && ReconstructingParity_val != null && VerifyingParity_val != null && Scrubbing_val != null && Failed_val != null && SpareTotal_val != null && AddingSpare_val != null)
                        {
                            row = new DictionaryData();
                            row.put("filerTotalDiskskey", TotalCount_val);
                            row.put("filerActiveDisks", ActiveDisks_val);
                            row.put("fileRresconsuructingDisks", Reconstructing_val);
                            row.put("filerResconsuructingParityDisks", ReconstructingParity_val);
                            row.put("filerVerifyingParityDisks", VerifyingParity_val);
                            row.put("filerScrubbingDisks", Scrubbing_val);
                            row.put("filerFailedDisks", Failed_val);
                            row.put("filerSpareDisks", SpareTotal_val);
                            row.put("filerAddingSpareDisks", AddingSpare_val);
                            genDataObjectList.addItem(row);
                        }
                    }

                    // Set only after every row has been read, so a failure while reading rows
                    // leaves no timestamp.
                    last_load_dt = oResultSet.getComputeDate();
                }
                catch(Exception e)
                {
                    m_log.error(e.getMessage(), e);
                    exception = e;
                    alertMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
                        target, exception.toString()
                    });
                }
        }
        if(last_load_dt == null)
        {
            data.put("showtime", "false");
        } else
        {
            data.put("showtime", "true");
            data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, last_load_dt));
        }
        if(exception == null)
        {
            data.put("node", "okNode");
            data.put("row", genDataObjectList);
        } else
        {
            data.put("node", "errNode");
            data.put("errMsg", alertMsg);
        }
        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: OUT");
        return data;
    }


  /**
   * Gets the DataObject needed for the Filer Qtree Info.
   *
   * @param context - the BAJA TabBar Rendering Context
   * @param namespaceURI - name of the dataobject's namespace
   * @param name - name of the data object
   * @return DataObject DisplayObject DataObject which displays Filer Qtree Info
   */
  public static DataObject getFilerQtreeInfo(RenderingContext context, String namespaceURI, String name)
  {

    // Builds the qtree table for the whole filer or, when "volumeName" is set, for that volume
    // only. Status icons compare each qtree's percent used with the QtreePercentUsed thresholds
    // read from the repository; without thresholds the unknown image is shown. Each row links to
    // the volume drilldown and to the metric detail page, and rows are sorted by percent used,
    // descending.
    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: IN");


    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
                    (ServletContext)bajaContext.getService((class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext), null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    // Context properties of the page; they are copied into every drilldown link so the next page
    // keeps the same context.
    Map map = ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target"), typeName = page.getProperty("type"), volumeName = page.getProperty("volumeName"), qtreeEnabled =
           page.getProperty("filerShowCapacity");

    page.setProperty("filerShowCapacity",qtreeEnabled);
    String pageType = page.getProperty("pageType");

    page.setProperty("pageType", pageType);
    ResourceBundle rb =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);
    ResourceBundle filerBundle =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    // this is the row info that will be returned
    GenDataObjectList filerQtreeList = new GenDataObjectList(true);
    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    String emd = null;
    Map lastValueMap = new HashMap();
    // Reused for every row; each row overwrites the same keys before its metric detail link is
    // built.
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    pageName = "target/filer/filerQtrees";

    // Header combines the target name with the localized qtrees title through FilerUtil.
    data.put("header", FilerUtil.getHeaderString(request, targetNamePage, filerBundle.getString("FILER_QTREES")));
    data.put("refreshIcon", (new StringBuilder()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

    // Check cache to see if we have the qtree info
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The key has no volume part, so filtered and unfiltered renders of the same page name share
    // one entry.
    String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);

    if(cacheData != null)
    {
      // A cached entry without a row list, such as one stored after an error, is ignored and
      // rebuilt.
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");

      if(list != null)
      {
        cacheData.put("row", list);
        // Pagination keys are recomputed because doSort or doGoto may have moved the cached list's
        // start.
        int maxValue = list.getMax(), blockSize = list.getBlockSize();

        if(maxValue > blockSize)
        {
          cacheData.put("blockSize", (new StringBuilder()).append("").append(blockSize).toString());
          cacheData.put("maxValue", (new StringBuilder()).append("").append(maxValue).toString());
          cacheData.put("value", (new StringBuilder()).append("").append(list.getStart() + 1).toString());
        }
        return cacheData;
      }
    }
    else if(m_log.isDebugEnabled())
      m_log.debug("Qtrees table not in cache\n");

    // Get the agent client

    try
    {
      // A failed client lookup is recorded; the threshold query below still runs, but the metric
      // request is skipped.
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"),new Object[] {targetNamePage});
    }

    /*
    ** Get Threshold Information
    */
    boolean hasThreshold =false;
    double warning=0.0, critical=0.0;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

    try
    {
      // The threshold query runs on its own; a failure there is only logged and the table is built
      // with the unknown status image.
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
       // Looks up the warning and critical limits of the Qtrees/QtreePercentUsed metric column for
       // this target.
       stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
       stmt.setString(1, targetNamePage);
       stmt.setString(2, typeName);
       stmt.setString(3, "Qtrees");
       stmt.setString(4, "QtreePercentUsed");
       result = stmt.executeQuery();

        ResultSetMetaData metadata = result.getMetaData();
        int colcnt = metadata.getColumnCount();
        if(m_log.isDebugEnabled())
          m_log.debug("Column count - Qtrees-Percent_Used: "+colcnt);
        int wIndx = result.findColumn("warning_threshold");
        int cIndx = result.findColumn("critical_threshold");
        // Only the first threshold row counts; getDouble returns 0 for a SQL NULL, so an unset
        // limit does not turn thresholds on.
        if (result.next())
        {
           try{
            warning= result.getDouble(wIndx);
           } catch (Exception e) { warning = -1; }
           try {
            critical= result.getDouble(cIndx);
           } catch (Exception e) { critical = -1; }
           // Either positive limit is enough; each limit is tested for being positive again when a
           // row is graded.
           if (warning > 0 || critical > 0)
           {
            hasThreshold = true;
           }
        }
 }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    /*
    ** Begin EMD Access
    */
    if(ex == null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Begin EMD Access..");

      MetricResult rs = null;

      try
      {
        // One request for the qtree metric; any exception ends on the error node with
        // ERR_GET_DATA.
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Qtrees"), false);
      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
      }

      if(ex == null)
      {
        try
        {
          // Six columns in display order: status through AlertComparator, name and volume as
          // strings, sizes and percent by value.
          int sortableColSize = 6;
          ColumnInfo columnInfoArray[] = new ColumnInfo[sortableColSize];

          columnInfoArray[0] = new ColumnInfo(rb.getString("FILER_QTREE_STATUS_COL"), new AlertComparator(), false);
          columnInfoArray[1] = new ColumnInfo(rb.getString("FILER_QTREE_NAME_COL"), new NamedStringComparator("qtreeName"), true);
          columnInfoArray[2] = new ColumnInfo(rb.getString("FILER_QTREE_VOLUME_COL"), new NamedStringComparator("qtreeVolume"), true);
          columnInfoArray[3] = new ColumnInfo(rb.getString("FILER_QTREE_TOTAL_COL"), new NamedValueComparator("qtreeTotal"), false);
          columnInfoArray[4] = new ColumnInfo(rb.getString("FILER_QTREE_USED_COL"), new NamedValueComparator("qtreeUsed"), false);
          columnInfoArray[5] = new ColumnInfo(rb.getString("FILER_QTREE_PCT_USED_COL"), new NamedValueComparator("qtreePctUsed"), false);
          filerQtreeList.setColumnInfo(columnInfoArray);

          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = colH != null ? colH.size() : 0;
          int keyCol = -1, qNameCol = -1, qTotalCol = -1, qUsedCol = -1, qPercentCol = -1;
          String keyV = "", qNameV = "", qVolumeV = "", qTotalV = "", qUsedV = "", qPercentV = "";

          for(int i = 0; i < colSize; i++)
          {
            ColType ctype = (ColType)colH.elementAt(i);

            // Column positions are found by metric column name; names not listed are ignored.
            if("PathName".equals(ctype.getName()))
              keyCol = i;
            else if("QtreeName".equals(ctype.getName()))
              qNameCol = i;
            else if("QtreeTotalGb".equals(ctype.getName()))
              qTotalCol = i;
            else if("QtreeUsedGb".equals(ctype.getName()))
              qUsedCol = i;
            else if("QtreePercentUsed".equals(ctype.getName()))
              qPercentCol = i;
          }

          // Any of the five columns missing throws and the page shows the error node.
          if(keyCol == -1 || qNameCol == -1 || qTotalCol == -1 || qUsedCol == -1 || qPercentCol == -1)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("All required columns not found in metric result.");
            throw new RuntimeException("All required columns not found in metric result.");
          }

          Vector rows = rs.getValueRows();

          // No value rows: the time is set here and the ok node returned without a row list and
          // without caching.
          if(rows == null)  // no rows found
          {
            lastLoadTime = rs.getComputeDate();
            if(lastLoadTime == null)
              data.put("showtime", "false");
            else
            {
              data.put("showtime", "true");
              data.put("timestamp", NLSUtil.getFormattedDate( servletContext, request, lastLoadTime));
            }
            data.put("node", "okNode");
            return data;
          }
          else // process data into DataObjects
          {
            DictionaryData oneRow = null;
            int size = rows.size();
            for(int i = 0; i < size; i++)
            {
              ValueRow row = (ValueRow)rows.elementAt(i);
              if(row != null)
              {

                keyV = row.getValue(keyCol);
                qNameV = row.getValue(qNameCol);
                // The volume is the text between the fifth character and the last slash, e.g.
                // "/vol/vol0/q1" has its last slash at 9, giving "vol0".
                int lastIndexofSlash = keyV.lastIndexOf("/");
                if(lastIndexofSlash != -1)
                  qVolumeV = keyV.substring(5, lastIndexofSlash);
                qTotalV = row.getValue(qTotalCol);
                qUsedV = row.getValue(qUsedCol);
                qPercentV = row.getValue(qPercentCol);

                // Skip rows that miss any of the needed values
                if(keyV == null || qNameV == null || qVolumeV == null || qTotalV == null || qUsedV == null || qPercentV == null)
                  continue;

                // Parsed outside the try below, so a non-numeric percent goes straight to the
                // outer catch and the page shows the error node.
                double qPercentUsed = Double.parseDouble(qPercentV);
                try
                {
                  // round to nearest GB
                  qTotalV = (new StringBuilder()).append(Math.round(Double.parseDouble(qTotalV))).append("").toString();
                  // Math.round rounds halves up, e.g. "2.5" GB shows as "3" and "2.4" as "2".
                  qUsedV = (new StringBuilder()).append(Math.round(Double.parseDouble(qUsedV))).append("").toString();
                  qPercentV = (new StringBuilder()).append(Math.round(Double.parseDouble(qPercentV))).append("").toString();
                }
                // a value that cannot be parsed is reported as an error
                catch(NumberFormatException e)
                {
                  if(m_log.isDebugEnabled())
                    m_log.debug("Conversion from String to double: Set to negative");
                  // A value that fails to parse ends the whole table on the error node, not just
                  // this row.
                  throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
                }

                oneRow = new DictionaryData();
                String severityImage = null;
                int severityCode = -1;

                // check whether threshold exists,
                // and if there is, check what status is
                if( hasThreshold )
                {
                  // Critical is tested before warning, and a limit of 0 or below is ignored; e.g.
                  // with warning 80 and critical 90, 92 percent used gives 25, 85 gives 20 and 70
                  // gives 15.
                  if (qPercentUsed > critical && critical >0 )
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request,25);
                    severityCode = 25;
                  }
                  else if ((qPercentUsed > warning) && (warning >0))
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request,20);
                    severityCode = 20;
                  }
                  else
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request,15);
                    severityCode = 15;
                  }
                }
                else
                {
                  // Without thresholds severityCode stays -1 and the unknown image is used.
                  severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
                }

                // Filter rows based on volume name
                if(volumeName != null && !qVolumeV.equals(volumeName))
                  continue;
                // The volume filter above runs after grading, so rows for other volumes are
                // dropped only here.
                oneRow.put("qtreeName", qNameV);
                oneRow.put("qtreeVolume", qVolumeV);
                oneRow.put("qtreeTotal", qTotalV);
                oneRow.put("qtreeUsed", qUsedV);
                oneRow.put("qtreeStatus", severityImage);
                oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

                // A fresh map per row carries the page context plus target, type, volume and the
                // two page flags to the disk and qtree drilldown page.
                ArrayMap volDetailsPropMap = new ArrayMap(3 + map.size());

                // The same event map is reused for both links of every row, so the metric detail
                // link also carries the doLoad event.
                eventParams.put("event", "doLoad");
                ContextUtil.setContext(volDetailsPropMap, map);
                volDetailsPropMap.put("type", typeName);
                volDetailsPropMap.put("target",  targetNamePage);
                volDetailsPropMap.put("volumeName", qVolumeV);
                volDetailsPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
                volDetailsPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
                pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
                String volDetailsDest = PageUtil.getDestination(pageName, volDetailsPropMap, eventParams);

                oneRow.put("volDestKey", volDetailsDest);
                // Metric detail link for this qtree's percent used, shown in the "byDay" view and
                // keyed by the full path.
                filerPropMap.put("pageType", "byDay");
                filerPropMap.put("type", typeName);
                filerPropMap.put("target",  targetNamePage);
                filerPropMap.put("metric", "Qtrees");
                filerPropMap.put("keyValue", keyV);
                String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");

                filerPropMap.put("metricColumn", "QtreePercentUsed");
                oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));
                oneRow.put("qtreePctUsed", qPercentV);

                // Cigar.getCigarData receives the row with the rounded used value first and the
                // total second.
                Cigar.getCigarData(bajaContext, oneRow, qUsedV, qTotalV);
                filerQtreeList.addItem(oneRow);
              }
            }
            // Set only after all rows have been read, so a failure while reading rows leaves no
            // timestamp.
            lastLoadTime = rs.getComputeDate();
          }
        }
        catch(Exception e)
        {
          m_log.error(e.getMessage(), e);
          ex = e;
          errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString() });
        }
      }
    }

    if(lastLoadTime == null)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate( servletContext, request, lastLoadTime));
    }

    if(ex == null)
    {
      data.put("node", "okNode");

      // E.g. 15 qtrees with block size 10 give blockSize "10", maxValue "15" and value "1".
      int maxValue = filerQtreeList.getMax(), blockSize = filerQtreeList.getBlockSize();

      if(maxValue > blockSize)
      {
        data.put("blockSize", (new StringBuilder()).append("").append(blockSize).toString());
        data.put("maxValue", (new StringBuilder()).append("").append(maxValue).toString());
        data.put("value", (new StringBuilder()).append("").append(filerQtreeList.getStart() + 1).toString());
      }
      data.put("column", filerQtreeList.getColumnData());
      // Sorts on column 5, percent used, descending, so the fullest qtrees come first.
      FilerUtil.sort(page, filerQtreeList, 5, "descending");
      data.put("row", filerQtreeList);
    }
    else
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: OUT");

    // Stored in both outcomes, so the sort and paging handlers find this result under the same
    // key.
    cacheManager.setCachedObject(session, cacheName, data);
    return data;
  }


  /**
   * Gets the DataObject needed for the Filer Page Titles.
   *
   * @param context - the BAJA TabBar Rendering Context
   * @param namespaceURI - name of the dataobject's namespace
   * @param name - name of the data object
   * @return DataObject DataObject which displays Filer Page Titles
   */
  public static DataObject getFilerPageTitles(RenderingContext context, String namespaceURI, String name)
  {
    // Builds the title bar strings for the nine filer pages from the filer bundle and the target
    // name; nothing is fetched from the agent or cached.
    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService((class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext), null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String targetName = page.getProperty("target"), typeName = page.getProperty("type");

    ResourceBundle filerBundle =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }


    data.put("FILER_OVERVIEW_PAGE_TITLE", FilerUtil.getTitleBarString(request, targetName, filerBundle.getString("FILER_OVERVIEW")));
    data.put("FILER_PERFORMANCE_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_PERFORMANCE")));
    data.put("FILER_VOLUMES_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_VOLUMES") ));
    data.put("FILER_VOLUME_DETAILS_PAGE_TITLE", FilerUtil.getTitleBarString(request, targetName,filerBundle.getString("FILER_DISK_QTREE_DETAILS_TITLE")));
    data.put("FILER_QTREES_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_QTREES")));
    data.put("FILER_SPARE_DISKS_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_SPARE_DISKS")));
    data.put("FILER_DISK_SUMMARY_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_DISK_SUMMARY")));
    data.put("FILER_RAID_CONFIGURATION_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_RAID_CONFIGURATION")));
    data.put("FILER_NFS_STATISTICS_PAGE_TITLE",FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_NFS_STATISTICS")));
    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: OUT");
    return data;
  }
  /**
   * Filled on first use by class$ with the connection service class, whose name is passed to
   * ServiceUtil.getService.
   */
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  // Returns a DictionaryData containing data for "Volumes" table in filerDiskCur page.
    private static DictionaryData _populateVolumeData( RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle resource, String target_name,  String target_type, Page page, MetricResult volumeRes)
			throws Exception
	{

	// Turns the agent's "Volumes" result into the volume table used by getFilerVolumeInfo: a "row"
	// list paged ten rows at a time plus pagination keys. Thresholds for VolumePercentUsed and
	// VolumePercentFiles are read first; each complete row then gets a severity icon, a link to
	// the disk and qtree drilldown for its volume, metric detail links and sizes rounded to whole
	// numbers. A malformed result is rethrown to the caller.
	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeData: IN");

	Exception ex = null;
	String    errMsg = "";
    String    pageName = null;

	Vector volumeResRows = new Vector();

	Map  map = ContextUtil.getContext(page);
	ArrayMap eventParams = new ArrayMap();

	/* reset "volumeName" property */
	page.setProperty("volumeName", null);


	// Not Monitored Cigar: track whether any threshold is defined in the database
	boolean hasThreshold = false;
	// Not Monitored Cigar: appropriate warning and critical value
	double usedPctWarning = 0.0;
	// Limits start at 0, which the grading below treats as no limit, so a missing threshold row
	// leaves them off.
	double usedPctCritical = 0.0;
	double fileUsedPctWarning = 0.0;
	double fileUsedPctCritical = 0.0;

	// Ten rows per page, the same block size as the alert list.
	GenDataObjectList volumeResList = new GenDataObjectList(true, 10);
	DictionaryData data = new DictionaryData();

	PreparedStatement stmt = null;
	ResultSet result = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try {
         // The threshold lookup runs first and on its own; a failure there is only logged and
         // every row gets the unknown image.
         Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
								+ " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
								+ " tgt.target_name= ? and tgt.target_type=? and "
								+ " tgt.target_type = met.target_type and "
								+ " met.metric_name = ? and met.metric_column = ? and "
								+ " met.metric_guid = thr.metric_guid and "
								+ " tgt.target_guid = thr.target_guid ");
		// Bind values: target name, target type, metric "Volumes" and its percent used column.
		stmt.setString(1, target_name);
		stmt.setString(2, target_type);
		stmt.setString(3, "Volumes");
		stmt.setString(4, "VolumePercentUsed");
		result = stmt.executeQuery();

		  ResultSetMetaData metadata = result.getMetaData();
		  int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);

			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
		  // Only the first threshold row counts; getDouble returns 0 for a SQL NULL, so an unset
		  // limit stays off.
		  if (result.next())
			{

			try
			{
			usedPctWarning  = result.getDouble(wIndx);
			}
			catch (Exception e)
			{
			usedPctWarning = -1;
			}
			try
			{
			usedPctCritical  = result.getDouble(cIndx);
			}
			catch (Exception e)
			{
			usedPctCritical = -1;
			}

			if (usedPctWarning > 0 || usedPctCritical > 0)
				hasThreshold = true;
			}

		//Clean resultset, etc before executing another query
		JDBCUtil.close(result);
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt.setString(1, target_name);
		// The same statement is bound again for the files percent column; only the fourth
		// parameter differs from the first query.
		stmt.setString(2, target_type);
		stmt.setString(3, "Volumes");
		stmt.setString(4, "VolumePercentFiles");
		result = stmt.executeQuery();

		  ResultSetMetaData metadataFiles = result.getMetaData();
		  int colcntFiles = metadataFiles.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volumes+Percent_Files: " + colcntFiles);

			int wIndxFiles = result.findColumn("warning_threshold");
			int cIndxFiles = result.findColumn("critical_threshold");
		  if (result.next())
			{

			try
			{
			fileUsedPctWarning  = result.getDouble(wIndxFiles);
			}
			catch (Exception e)
			{
			fileUsedPctWarning = -1;
			}
			try
			{
			fileUsedPctCritical  = result.getDouble(cIndxFiles);
			}
			catch (Exception e)
			{
			fileUsedPctCritical = -1;
			}

			// hasThreshold becomes true if any of the four limits is positive, so a file limit
			// alone turns on status icons for disk usage as well.
			if (fileUsedPctWarning > 0 || fileUsedPctCritical > 0)
				hasThreshold = true;
			}
	} catch (Exception e) {
		// A database failure is only logged; the table is still built without thresholds.
		m_log.error(e.getMessage(), e);
	} finally {
		// Closes the statement and the second result set whether or not the queries succeeded.
		JDBCUtil.close(stmt,  result);
	}

	if (ex == null) {
		try {
			//Preprocess metric result into required data object. Get indices of columns.
			TypeHeader th = volumeRes.getTypeHdr();
			Vector colH = th.getColTypes();
			int colSize = (colH != null)?colH.size():0;

			int
				  keyCol = -1
				, sizeCol = -1
				, usedCol = -1
				, availCol = -1
				, pctCol = -1
				, mntOnCol = -1
				// Not Monitored Cigar: columns for max, used and available files
				, maxFilesCol = -1
				, usedFilesCol = -1
				, availFilesCol = -1
				, percentFilesCol = -1;

			// Column positions are found by metric column name; names not listed are ignored.
			for (int i = 0; i < colSize; i++) {
				ColType ctype = (ColType)colH.elementAt(i);
				if ("Volume".equals(ctype.getName())) keyCol = i;
				else if ("VolumeTotalGb".equals(ctype.getName())) sizeCol = i;
				else if ("VolumeUsedGb".equals(ctype.getName())) usedCol = i;
				else if ("VolumeAvailGb".equals(ctype.getName())) availCol= i;
				else if ("VolumePercentUsed".equals(ctype.getName())) pctCol = i;
				// Not Monitored Cigar: Retrieve the additional columns
				else if ("VolumeMaxFiles".equals(ctype.getName())) maxFilesCol = i;
				else if ("VolumeFilesUsed".equals(ctype.getName())) usedFilesCol = i;
				else if ("VolumeFilesAvailable".equals(ctype.getName())) availFilesCol = i;
				else if ("VolumePercentFiles".equals(ctype.getName())) percentFilesCol = i;
			}

			// All nine columns are required; a missing one throws and getFilerVolumeInfo shows the
			// error node.
			if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1)
				|| (maxFilesCol == -1) || (usedFilesCol == -1) || (availFilesCol == -1) || (percentFilesCol == -1)) {

				if (m_log.isDebugEnabled())
					m_log.debug("All required columns not found in metric result.");

				throw new RuntimeException("All required columns not found in metric result.");
			}

			Vector rows = volumeRes.getValueRows();

			// No value rows: returns an empty dictionary without "row", which getFilerVolumeInfo's
			// cache check treats as a missing list.
			if (rows == null) {
				return data;
			}

			DictionaryData oneRow = null;

			int size = rows.size();
			for (int i = 0; i < size; i++) {
				ValueRow row = (ValueRow)rows.elementAt(i);

				if (row != null)  {
					String keyV = row.getValue(keyCol);
					String sizeV = row.getValue(sizeCol);
					String sizeUsedV = row.getValue(usedCol);
					String sizeAvailV = row.getValue(availCol);
					String pctV = row.getValue(pctCol);
					String maxFilesV = row.getValue(maxFilesCol);
					String usedFilesV = row.getValue(usedFilesCol);
					String availFilesV = row.getValue(availFilesCol);
					String percentFilesV = row.getValue(percentFilesCol);

					// Nine values must be present and all but the available size non-blank; a
					// blank available size fails parsing below and the row is dropped there.
					if (!((keyV == null) || (sizeV == null) || (pctV == null)|| (sizeUsedV == null) || (sizeAvailV == null) || (maxFilesV == null) || (usedFilesV == null) || (availFilesV == null) || (percentFilesV == null)
							|| (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals("")) || (maxFilesV.trim().equals("")) || (usedFilesV.trim().equals("")) || (availFilesV.trim().equals("")) || (percentFilesV.trim().equals("")))) {

						/* The following code is to extract the necessary info from these metrics.
						*  Sizes are rounded to whole numbers for display.
					*/

						double sizeVal = -1.0;
						double usedPctVal = -1.0;
						double usedVal = -1.0;
						double availVal = -1.0;
						String usedPctV = "";
						String usedV = "";
						String availV = "";

						try {
							// Sizes and percentage are rounded half up for display, e.g. "12.5"
							// becomes "13" and "12.4" becomes "12".
							sizeVal = Double.parseDouble(sizeV);
							usedVal = Double.parseDouble(sizeUsedV);
							availVal = Double.parseDouble(sizeAvailV);
							usedPctVal = Double.parseDouble(pctV);
							usedV = Math.round(usedVal)+"";
							sizeV =  Math.round(sizeVal)+"";
							availV = Math.round(availVal)+"";
							usedPctV = Math.round(usedPctVal)+"";
						}
						catch (NumberFormatException e) {
							if (m_log.isDebugEnabled())
								m_log.debug("Conversion from String to double: Set to negative");

							// -1 marks a parse failure, so a value that really is -1 is dropped
							// the same way.
							sizeVal = -1;
							usedPctVal = -1;
							usedVal = -1;
						}

						// Only rows whose size, used size and percent all parsed are built and
						// inserted.
						if (!((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )  {

							oneRow = new DictionaryData();

							// Not Monitored Cigar: Block Start
							// Display correct cigar based on Disk Usage and File Usage
							double pctUsed = Double.parseDouble(pctV);
							// The files percent is parsed only here; a non-numeric value throws
							// out of the row loop and the caller shows the error node.
							double pctFilesUsed = Double.parseDouble(percentFilesV);
							String severityImage = null;
							int severityCode = -1;
							if(hasThreshold) {
								// Either measure past its critical limit gives 25, e.g. 60 percent
								// used but 95 percent of files with a files critical limit of 90;
								// warning follows the same either-or rule.
								if( ((pctUsed > usedPctCritical && usedPctCritical > 0.0)) ||
									((pctFilesUsed > fileUsedPctCritical && fileUsedPctCritical > 0.0)) ) {
									// Display Critical severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 25);
									severityCode = 25;
								}
								else if( ((pctUsed > usedPctWarning && usedPctWarning > 0.0)) ||
									((pctFilesUsed > fileUsedPctWarning && fileUsedPctWarning > 0.0)) ) {
									// Display Warning severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 20);
									severityCode = 20;
								}
								else {
									// Display OK status image
									severityImage = MetricUtil.getSeverityIconDest(request, 15);
									severityCode = 15;
								}
							}
							else {
								// Display unknown status image
								severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
							}
							// Without thresholds severityCode stays -1, and that value is passed
							// to the tooltip lookup.
							oneRow.put("volSeverity", severityImage);
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
							// Not Monitored Cigar: Block End

							// Strip the 5-character prefix and the trailing character from the key
							String KeyValue = keyV.substring(5, keyV.length()-1);
							// Drops five leading characters and the last one, e.g. "/vol/vol0/"
							// (length 10) becomes "vol0"; a key shorter than six characters makes
							// substring throw.
							oneRow.put("volKey", KeyValue);

							// One event map is shared by all rows; every drilldown link sends
							// doLoad.
							eventParams.put("event", "doLoad");
							  ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
							  ContextUtil.setContext(summaryPropMap, map);
							  summaryPropMap.put("type",target_type);
							  summaryPropMap.put("target",target_name);
							  summaryPropMap.put("volumeName",KeyValue);

							  summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
							  summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

							  // Drilldown destination: the disk and qtree page for this volume,
							  // with the page context, target, type, volume and the two page
							  // flags.
							  pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
							  String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
							oneRow.put("volDestKey",summaryDest );
							oneRow.put("volSize", sizeV);
							oneRow.put("volUsed", usedV);
							oneRow.put("volAvailable", availV);

							// Not Monitored Cigar: file usage fields
							oneRow.put("volMaxFiles",maxFilesV);
							oneRow.put("volUsedFiles",usedFilesV);
							oneRow.put("volAvaiFiles",availFilesV);

							// The metric detail links use the full key, not the shortened volume
							// name, and open the "byDay" view.
							oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(context,"Volumes","VolumePercentUsed","byDay",keyV, true, false));
							oneRow.put("filerPercentDest",FilerUtil.getMetricDetailUrl(context,"Volumes","VolumePercentFiles","byDay",keyV, true, false));

							oneRow.put("volUsedPercent", pctV);

							// Cigar.getCigarData receives the row with the rounded used size first
							// and the total second.
							Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);

							// Not Monitored Cigar: Add percentage of file used
							oneRow.put("volPercentFiles", percentFilesV);
						}

						// Only rows that parsed are inserted; rows are kept ordered by the
						// "volUsedPercent" string.
						if (!((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )
							FilerUtil.sortInsert(volumeResRows, oneRow, "volUsedPercent", true);
					}
				}
			}

		} catch (Exception e) {
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(resource.getString("ERR_GET_DATA"), target_name, ex.toString());
			throw e;
		}
	}

	// The vector's order, as left by sortInsert, becomes the list order.
	int numRows = volumeResRows.size();

	for (int i = 0; i < numRows; i++) {
		DictionaryData oneRow = (DictionaryData)volumeResRows.elementAt(i);
		volumeResList.addItem(oneRow);
	}

	int max = volumeResList.getMax();
	int blockSize =  volumeResList.getBlockSize();

	// E.g. 12 volumes with block size 10 give blockSize "10", maxValue "12" and value "1".
	if (max > blockSize) {
		data.put("blockSize", "" + blockSize);
		data.put("maxValue", "" + max);
		data.put("value", "" + (volumeResList.getStart() + 1));
	}

	data.put("row", volumeResList);

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeData: OUT");
	return data;

	}

  // Returns a DictionaryData containing data for "Snapshots" table in filerDiskCur page.
	private static DictionaryData _populateSnapshotData(   RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle resource, String target_name,  String target_type, Page page, MetricResult snapshotRes)
			throws Exception
	{

	// Turns the agent's "Snapshots" result into the snapshot table used by getFilerVolumeInfo. It
	// follows _populateVolumeData: threshold lookup, required columns, sizes rounded to whole
	// numbers, rows inserted by percent used, but with one threshold column, SnapshotPercentUsed,
	// and no drilldown link. A malformed result is rethrown to the caller.
	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateSnapshotData: IN");

	Exception ex = null;
	String errMsg = "";

 	/*The Vector below is used for temporary storage and sorting purpose.
 	*The DictionaryData elements of resRows contain data that will be
 	*displayed in a predefined details HTMLtable.*/

	Vector snapshotResRows = new Vector();
	PreparedStatement stmt = null;
	ResultSet result = null;


	// reset "volumeName" property
	page.setProperty("volumeName", null);

	// Not Monitored Cigar: track whether a threshold is defined in the database
	boolean hasThreshold = false;
	// Not Monitored Cigar: appropriate warning and critical value
	double warning = 0.0;
	double critical = 0.0;

	// Ten rows per page, as for the volume table.
	GenDataObjectList snapshotResList = new GenDataObjectList(true, 10);
	DictionaryData data = new DictionaryData();

    // The threshold lookup failing is only logged; every row then gets the unknown image.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
       try{
         Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
		// Not Monitored Cigar: PreparedStatement to get warning and critical threshold from DB
		stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
								+ " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
								+ " tgt.target_name= ? and tgt.target_type=? and "
								+ " tgt.target_type = met.target_type and "
								+ " met.metric_name = ? and met.metric_column = ? and "
								+ " met.metric_guid = thr.metric_guid and "
								+ " tgt.target_guid = thr.target_guid ");
		// Bind values: target name, target type, metric "Snapshots" and its percent used column.
		stmt.setString(1, target_name);
		stmt.setString(2, target_type);
		stmt.setString(3, "Snapshots");
		stmt.setString(4, "SnapshotPercentUsed");
		result = stmt.executeQuery();

		  ResultSetMetaData metadata = result.getMetaData();
		  int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Snapshot+Percent_Used: " + colcnt);

			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
		  if (result.next())
			{

			try
			{
			warning  = result.getDouble(wIndx);
			}
			catch (Exception e)
			{
			warning = -1;
			}
			try
			{
			critical  = result.getDouble(cIndx);
			}
			catch (Exception e)
			{
			critical = -1;
			}

			// Only positive limits turn on status grading; getDouble returns 0 for a SQL NULL.
			if (warning > 0 || critical > 0)
				hasThreshold = true;
			}

	} catch (Exception e) {
		m_log.error(e.getMessage(), e);
	} finally {
		JDBCUtil.close(stmt,  result);
	}

	if (ex == null) {
		try {
			//Preprocess metric result into required data object. Get indices of columns.
			TypeHeader th = snapshotRes.getTypeHdr();
			Vector colH = th.getColTypes();
			int colSize = (colH != null)?colH.size():0;

			int
				  keyCol = -1
				, sizeCol = -1
				, usedCol = -1
				, availCol = -1
				, pctCol = -1;

			// Column positions are found by metric column name; names not listed are ignored.
			for (int i = 0; i < colSize; i++) {
				ColType ctype = (ColType)colH.elementAt(i);
				if ("Snapshot".equals(ctype.getName())) keyCol = i;
				else if ("SnapshotTotalGb".equals(ctype.getName())) sizeCol = i;
				else if ("SnapshotUsedGb".equals(ctype.getName())) usedCol = i;
				else if ("SnapshotAvailGb".equals(ctype.getName())) availCol= i;
				else if ("SnapshotPercentUsed".equals(ctype.getName())) pctCol = i;
			}

			// All five columns are required; a missing one throws and getFilerVolumeInfo shows the
			// error node.
			if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1))
				{
				if (m_log.isDebugEnabled())
					m_log.debug("All required columns not found in metric result.");


				throw new RuntimeException("All required columns not found in metric result.");
				}

 			/**************************All the metrics needed were found. This section retrieves the metrics***/

			Vector rows = snapshotRes.getValueRows();

			// No value rows: returns an empty dictionary without "row", which getFilerVolumeInfo's
			// cache check treats as a missing list.
			if (rows == null) {
				return data;
			}

			DictionaryData oneRow = null;

			int size = rows.size();
			for (int i = 0; i < size; i++) {
				ValueRow row = (ValueRow)rows.elementAt(i);
				if (row != null)  {
					String keyV = row.getValue(keyCol);
					String sizeV = row.getValue(sizeCol);
					String sizeUsedV = row.getValue(usedCol);
					String sizeAvailV = row.getValue(availCol);
					String pctV = row.getValue(pctCol);
					// Severity Code specific to the table
					int severityCode = -1;

					// Five values must be present and all but the available size non-blank; a
					// blank available size fails parsing below and the row is dropped.
					if (!((keyV == null) || (sizeV == null) || (pctV == null)|| (sizeUsedV == null) || (sizeAvailV == null) || (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals(""))))  {

						/* The following code is to extract the necessary info from these metrics.
						*  Sizes are rounded to whole numbers for display.
						*/
						double sizeVal = -1;
						double usedPctVal = -1;
						double usedVal = -1;
						double availVal = -1;
						String usedPctV = "";
						String usedV = "";
						String availV = "";
						try {
							// Half-up rounding for display, e.g. "7.5" GB becomes "8".
							sizeVal = Double.parseDouble(sizeV);
							usedVal = Double.parseDouble(sizeUsedV);
							availVal = Double.parseDouble(sizeAvailV);
							usedPctVal = Double.parseDouble(pctV);
							usedV = Math.round(usedVal)+"";
							sizeV =  Math.round(sizeVal)+"";
							availV = Math.round(availVal)+"";
							usedPctV = Math.round(usedPctVal)+"";
						} catch (NumberFormatException e) {
							if (m_log.isDebugEnabled())
								m_log.debug("Conversion from String to double error..set to negative");

							// -1 marks a parse failure, so a real value of -1 is dropped the same
							// way.
							sizeVal = -1;
							usedPctVal = -1;
							usedVal = -1;
						}

						  if ( !((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )  {
							oneRow = new DictionaryData();

							// Not All Monitored Cigar: Block Start
							// Display correct cigar based on snapshot usage
							double pctUsed = Double.parseDouble(pctV);
							String severityImage = null;
							if(hasThreshold) {
								// Critical is tested before warning and a limit of 0 or below is
								// ignored; e.g. with warning 70 and critical 85, 90 percent gives
								// 25 and 75 gives 20.
								if( ((pctUsed > critical && critical > 0.0))) {
									// Display Critical severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 25);
									severityCode = 25;
								}
								else if( ((pctUsed > warning && warning > 0.0)) ) {
									// Display Warning severity image
									severityImage = MetricUtil.getSeverityIconDest(request, 20);
									severityCode = 20;
								}
								else {
									// Display OK status image
									severityImage = MetricUtil.getSeverityIconDest(request, 15);
									severityCode = 15;
								}
							}
							else {
								// Display unknown status image
								severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
							}
							oneRow.put("snapSeverity", severityImage);
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
							// Not All Monitored Cigar: Block End
							oneRow.put("snapKey", keyV);

							// Overwrites the full key just stored with the key minus its first
							// five characters, e.g. "/vol/a/b" becomes "a/b"; a key shorter than
							// five characters makes substring throw.
							oneRow.put("snapKey", keyV.substring(5));

							oneRow.put("snapSize", sizeV);
							oneRow.put("snapUsed", usedV);
							oneRow.put("snapAvailable", availV);
							// The metric detail link keeps the full key and opens the "byDay"
							// view.
							oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(context,"Snapshots","SnapshotPercentUsed","byDay",keyV, true, false));

							// Same rounding as usedPctV above, e.g. 42.5 gives "43".
							long pctUsedV3 = Math.round(pctUsed);
							oneRow.put("snapUsedPercent", pctUsedV3+"");

							Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);

						  }

						// Only rows that parsed are inserted; ordering uses the "snapUsedPercent"
						// string, which is the rounded percentage.
						if ( !((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1) ) )
							FilerUtil.sortInsert(snapshotResRows, oneRow, "snapUsedPercent", true);
					}
				}
			}

		} catch (Exception e) {
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(resource.getString("ERR_GET_DATA"), target_name, ex.toString());
			throw e;
		}
	}

	// The vector's order, as left by sortInsert, becomes the list order.
	int numRows = snapshotResRows.size();

	for (int i = 0; i < numRows; i++) {
		DictionaryData oneRow = (DictionaryData)snapshotResRows.elementAt(i);
		snapshotResList.addItem(oneRow);
	}

	int max = snapshotResList.getMax();
	int blockSize =  snapshotResList.getBlockSize();

	// Pagination keys only when the snapshots exceed one block of ten.
	if (max > blockSize) {
		data.put("blockSize", blockSize + "");
		data.put("maxValue", max + "");
		data.put("value", (snapshotResList.getStart() + 1) + "");
	}

	data.put("row", snapshotResList);

	if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateSnapshotData: OUT");
	return data;

	}

	private static DictionaryData _populateVolumeAllocData(RenderingContext context,
				BajaContext bajaContext,
				HttpServletRequest request,
				ResourceBundle filerBundle,
				String targetName,
				String targetType,
				Page page,
				MetricResult volumeAllocRes)
				throws Exception
	{
		// Turns the agent's "VolumeAllocation" result into the allocation table used by
		// getFilerVolumeInfo: allocated against total size per volume, a severity icon from the
		// VolumePercentAllocated thresholds, and the same drilldown and metric detail links as the
		// volume table. A malformed result is rethrown to the caller.
		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: IN");

		Exception ex = null;
		String errMsg = "";

		String        pageName       = null;
		Vector        volumeAllocResRows = new Vector();

		Map map = ContextUtil.getContext(page);

		ArrayMap eventParams = new ArrayMap();
		DictionaryData oneRow;

		// This table belongs to the all-volumes page, so any selected volume is cleared.
		page.setProperty("volumeName", null);

		boolean hasThreshold = false;

		double d_warningThres=0;
		double d_criticalThres=0;

 		// Ten rows per page, as for the volume table.
 		GenDataObjectList volumeAllocResList = new GenDataObjectList(true, 10);
 		DictionaryData data = new DictionaryData();

  		//Execute query for warning and critical thresholds
  		String sql = null;
  		PreparedStatement stmt = null;
  		ResultSet result = null;
  		ConnectionService connSrv =
  		  (ConnectionService) ServiceUtil.getService(
  					bajaContext,
  					((class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
  							? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
  							: class$oracle$sysman$emSDK$svc$conn$ConnectionService)
  							.getName());
  		try
  		{
 			Connection conn = connSrv.getConnection(bajaContext.getServletRequest());

			// SQL Query : get the warning and critical thresholds for a target/metric/metric column
			// ( triple target_name/metricType(table_name)/column_name  )
 			sql= "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  " +
		 		 "from mgmt_metrics met, mgmt_targets tgt, " +
		 		 "mgmt_metric_thresholds thr " +
		 		 "where  " +
		 		 "tgt.target_name= ? and tgt.target_type=? and  " +
		 		 "tgt.target_type = met.target_type and  " +
		 		 "met.metric_name = ? and met.metric_column = ? and  " +
		 		 "met.metric_guid = thr.metric_guid and  " +
		 		 "tgt.target_guid = thr.target_guid ";

			// Bind values: target name, target type, metric "VolumeAllocation" and its percent
			// allocated column.
			stmt = conn.prepareStatement(sql);
	        stmt.setString(1, targetName);
	        stmt.setString(2, targetType);
	        stmt.setString(3, "VolumeAllocation");
	        stmt.setString(4, "VolumePercentAllocated");
	    	result = stmt.executeQuery();
			ResultSetMetaData metadata;
			metadata = result.getMetaData();
			int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volume Percent Allocated: " + colcnt);
			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
			// Only the first threshold row counts; getDouble returns 0 for a SQL NULL, so an unset
			// limit stays off.
			if (result.next())
			{
			 	try {
			        d_warningThres = result.getDouble(wIndx);
			    } catch (Exception e) {
			       d_warningThres = -1;
			    }
			    try {
			        d_criticalThres = result.getDouble(cIndx);
			    } catch (Exception e) {
			       d_criticalThres = -1;
			    }
			    if(d_warningThres>0 || d_criticalThres>0)
			      hasThreshold = true;
			}
		} catch (Exception e) {
			// A failed threshold lookup is only logged; rows are then built with the unknown
			// image.
			m_log.error(e.getMessage(),e);
		} finally {
  		    JDBCUtil.close(stmt, result);
  		}

		/** Retrieve data */
		if (ex == null)
		{
			try
			{
				// Populate the column table's columns
				TypeHeader th = volumeAllocRes.getTypeHdr();
				// A missing column list counts as zero columns, so the check below throws.
				Vector colH = th.getColTypes();
				int colSize  = (colH != null) ? colH.size() : 0;

				int keyCol = -1;
				int sizeCol = -1;
				int allocCol = -1;
				int availCol = -1;
				int allocPctCol = -1;

				// Get Volume key, size, allocated, available and allocated percent col indices
				for (int i = 0; i < colSize; i++)
				{
      				ColType ctype = (ColType) colH.elementAt(i);
      				if ("Volume".equals(ctype.getName()))
      				{
      					keyCol = i;
      				}
      				else if ("VolumeTotalGb".equals(ctype.getName()))
      				{
      					sizeCol = i;
      				}
      				else if ("VolumeAllocGb".equals(ctype.getName()))
      				{
      					allocCol = i;
      				}
      				else if ("VolumeUnallocGb".equals(ctype.getName()))
      				{
      					availCol = i;
      				}
      				else if ("VolumePercentAllocated".equals(ctype.getName()))
      				{
      					allocPctCol = i;
      				}
				}

				// All five columns are required; a missing one throws and getFilerVolumeInfo shows
				// the error node.
				if(keyCol==-1||sizeCol==-1||allocCol==-1||availCol==-1||allocPctCol==-1)
				{
					if (m_log.isDebugEnabled()) m_log.debug("All required columns not found in metric result.");
					throw new RuntimeException("All required columns not found in metric result.");
				}

				Vector rows = volumeAllocRes.getValueRows();
        	    // No value rows: returns an empty dictionary without "row", which
        	    // getFilerVolumeInfo's cache check treats as a missing list.
        	    if (rows == null)
					return data;

				// Get Volume Allocation rows
				oneRow = null;
	            int size = rows.size();

                for (int i = 0; i < size; i++)
	            {
					ValueRow row = (ValueRow) rows.elementAt(i);
            		if (row != null)
            		{
     		      		String keyV = row.getValue(keyCol);
            			String sizeV = row.getValue(sizeCol);
            			String sizeAllocatedV=row.getValue(allocCol);
            			String sizeAvailV=row.getValue(availCol);
            			String allocPctV=row.getValue(allocPctCol);

            			// Stays -1 when no threshold exists; that value goes to the tooltip
            			// lookup.
            			int severityCode = -1;

            			// A volume without an allocated size is shown as empty
            			if(sizeAllocatedV==null){
            				sizeAllocatedV = "0";
            				// With no allocated size the whole volume counts as available, e.g.
            				// total "500" gives allocated "0", available "500" and 0 percent.
            				sizeAvailV = sizeV;
            				allocPctV = "0";
            			}
            			// Skip rows with missing values
           	      		if ((sizeV == null) || (keyV == null) || (allocPctV == null) || (sizeAllocatedV == null) || (sizeAvailV == null)
           	      		    || (allocPctV.trim().equals("")))
	            		{
	            			// Skipped rows never reach the table, so a volume missing its key or
	            			// size does not appear.
	            			continue;
	            		}

	            		 double sizeVal = -1;
	            		 double allocPctVal = -1;
	            		 double allocVal = -1;
	            		 double availVal = -1;

	            		 try
	            		 {
	            			// Values are rounded half up for display, e.g. "99.5" becomes "100".
	            			sizeVal = Double.parseDouble(sizeV);
	            			allocVal = Double.parseDouble(sizeAllocatedV);
	            			availVal = Double.parseDouble(sizeAvailV);
	            			allocPctVal = Double.parseDouble(allocPctV);

	            			sizeAllocatedV = "" + Math.round(allocVal);
	            			sizeV = "" + Math.round(sizeVal);
	            			sizeAvailV = "" + Math.round(availVal);
	            			allocPctV = "" + Math.round(allocPctVal);
	            		 }
	            		 catch (NumberFormatException e)
	            		 {
	            			if (m_log.isDebugEnabled()) m_log.debug("Conversion from String to double: Set to negative");
	            			// Set back to negative values because cannot convert from string to double
	            			sizeVal = -1;
	            			allocPctVal = -1;
	            			allocVal = -1;
	            		 }

	            		 // Only rows whose size, allocated size and percent all parsed are built.
	            		 if (sizeVal != -1 && allocPctVal != -1 && allocVal != -1)
	            	     {
	            			/* At this point, we have all the necessary data to display the volume Information */
	            			oneRow = new DictionaryData() ;

	            			String severityImage = null;
            			if (hasThreshold)
            			{
	            				// Critical is tested before warning and a limit of 0 or below is
	            				// ignored; e.g. with warning 80 and critical 90, 95 percent
	            				// allocated gives 25 and 85 gives 20.
	            				if(allocPctVal > d_criticalThres && d_criticalThres >0)
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,25);
	                    			severityCode = 25;
		                    	}
	            				else if(allocPctVal > d_warningThres && d_warningThres >0)
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,20);
	                    			severityCode = 20;
	            				}
	            				else
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,15);
	                    			severityCode = 15;
	            				}
            			}
            			else
            			{
            				severityImage = BajaUtil.getContextPath(bajaContext,"images/unknown.gif");
      		           		}
	            			oneRow.put("volumeAllocSeverity", severityImage);

							//add Context help for status
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

	            			// Same key shortening as the volume table, e.g. "/vol/vol0/" becomes
	            			// "vol0".
	            			String KeyValue = keyV.substring(5,keyV.length()-1);
	            			oneRow.put("volKey", KeyValue);

		 		    		eventParams.put("event", "doLoad");

 		   		    		// Save Map properties to pass them to the summary page.
		   		    		ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
 		   	   		 		// The page context is copied into the drilldown parameters before
 		   	   		 		// target, type, volume and the two page flags are added.
 		   	   		 		ContextUtil.setContext(summaryPropMap, map);
   		   		    		summaryPropMap.put("type", targetType);
   			    			summaryPropMap.put("target", targetName);
			    			summaryPropMap.put("volumeName", KeyValue);
			    			summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
			    			summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

			    			pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");

		    				String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
		    				oneRow.put("volDestKey", summaryDest);

 		    				oneRow.put("volSize", sizeV);
			    			oneRow.put("volAllocated", sizeAllocatedV);
			    			oneRow.put("volAvailable", sizeAvailV);

		    				// The metric detail link uses the full key and opens the "byDay" view
		    				// of the percent allocated column.
		    				oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(
		    					context,
		    					"VolumeAllocation",
		    					"VolumePercentAllocated",
		    					"byDay",
		    					keyV,
		    					true,
		    					false));
		    				// Stored under "volUsedPercent", the same key the volume table uses,
		    				// so rows are ordered by that key below.
		    				oneRow.put("volUsedPercent", allocPctV);

		    				// The allocated size is passed as the used value and the total as the
		    				// whole.
		    				Cigar.getCigarData(bajaContext, oneRow, sizeAllocatedV, sizeV);
		    			}

						//Add to temporary vector
						if (sizeVal != -1 && allocPctVal != -1 && allocVal != -1)
							FilerUtil.sortInsert(volumeAllocResRows, oneRow, "volUsedPercent", true);
					 }
				}
			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
				throw e;
			}
		}

		// The vector's order, as left by sortInsert, becomes the list order.
		int numRows = volumeAllocResRows.size();

        for (int i = 0; i < numRows; i++)
		{
			volumeAllocResList.addItem((DictionaryData)volumeAllocResRows.elementAt(i));
        }

	  	int maxValue = volumeAllocResList.getMax();
		int blockSize = volumeAllocResList.getBlockSize();
		// Pagination keys only when the volumes exceed one block of ten.
		if (maxValue > blockSize)
		{
	  		data.put("blockSize", "" + blockSize);
	  		data.put("maxValue", "" + maxValue);
	  		data.put("value", "" + ( volumeAllocResList.getStart() + 1));
		}

		data.put("row", volumeAllocResList);

		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: OUT");
		return data;
	}


    public static DataObject getFilerDiskQtrees(
    	RenderingContext context,
	    String namespaceURI,
	    String name
	)
	{
		// Builds the drilldown page for one volume: a qtree table under "filerQtreeRowKey" and a
		// disk table under "filerRaidConfigRowKey", both limited to the page's "volumeName". The
		// cache key ends in the volume name, so each volume has its own entry, and a cached entry
		// is reused only when both lists are present.
		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: IN");

    	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    	ServletContext servletContext = (ServletContext) bajaContext.getService((class$javax$servlet$ServletContext == null) ? class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext") : class$javax$servlet$ServletContext, null);
		HttpServletRequest request  = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();

		String targetNamePage = page.getProperty("target");
		String      typeName  = page.getProperty("type");
		// Both helpers below compare against this property; a null volume leaves both tables
		// empty.
		String volumeName = page.getProperty("volumeName");
		String  		cifsEnabled  = page.getProperty("checkCIFSEnabled");
		page.setProperty("checkCIFSEnabled", cifsEnabled);
		String  		qtreeEnabled  = page.getProperty("filerShowCapacity");
		page.setProperty("filerShowCapacity", qtreeEnabled);
		String          pageType = page.getProperty("pageType");
		page.setProperty("pageType", pageType);

		if (m_log.isDebugEnabled()) m_log.debug("target name: " + targetNamePage);
		if (m_log.isDebugEnabled()) m_log.debug("target type: " + typeName);

		EMDClient rc    = null;

		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;

		MetricResult qtreeRes = null;
		MetricResult raidConfigRes = null;
 		DictionaryData qtreeData = new DictionaryData();
		DictionaryData raidConfigData = new DictionaryData();

 		ResourceBundle filerBundle = NLSUtil.getBundle
			  	   (((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null) ?
					class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle") :
						 class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
					request);

		/* Set the page header */
 		String volumeDrilldownPageHeader = "{0}: {1}";
		// Header: the volume column label, a colon and a space, then the volume name.
		volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_VOLUME_COL"),  volumeName);
		data.put("header", volumeDrilldownPageHeader);

		//Retrieve page data from cache.  Use current page name, target and volume as name of cache entry
	  	CacheManager cacheManager =
					  (CacheManager) ServiceUtil.getService(
					  		bajaContext,
					  		"oracle.sysman.emSDK.svc.cache.CacheManager");
		// Unlike the other get methods, the third part is the volume name, e.g. page "P", target
		// "f1" and volume "vol0" give "P_f1_vol0".
		String cacheName = page.getName() + "_" + targetNamePage + "_" + volumeName;
		HttpSession session = bajaContext.getServletRequest().getSession();
		DictionaryData cacheData = (DictionaryData) cacheManager.getCachedObject(session, cacheName);

		if (cacheData !=null) {

			GenDataObjectList qtreeList;
			// A cached error result has neither table key, so both lists come out null and the
			// page is rebuilt.
			DictionaryData cachedQtreeData = (DictionaryData) cacheData.selectValue(null, "filerQtreeRowKey");
			qtreeList = (cachedQtreeData != null) ? (GenDataObjectList) cachedQtreeData.selectValue(null, "row") : null;
			// A reused list keeps its order and start; its pagination keys are recomputed into a
			// fresh dictionary that replaces the cached one.
			if (qtreeList != null) {
 					qtreeData.put("row", qtreeList);

					int maxValue = qtreeList.getMax();
					int blockSize = qtreeList.getBlockSize();
					if (maxValue > blockSize)
					{
						qtreeData.put("blockSize", "" + blockSize);
						qtreeData.put("maxValue", "" + maxValue);
						qtreeData.put("value", "" + ( qtreeList.getStart() + 1));
					}
					cacheData.put("filerQtreeRowKey", qtreeData);
			}

			GenDataObjectList raidConfigList;
			DictionaryData cachedRaidConfigData = (DictionaryData) cacheData.selectValue(null, "filerRaidConfigRowKey");
			raidConfigList = (cachedRaidConfigData != null) ? (GenDataObjectList) cachedRaidConfigData.selectValue(null, "row") : null;
			if (raidConfigList != null) {
 					raidConfigData.put("row", raidConfigList);

					int maxValue = raidConfigList.getMax();
					int blockSize = raidConfigList.getBlockSize();
					if (maxValue > blockSize)
					{
						raidConfigData.put("blockSize", "" + blockSize);
						raidConfigData.put("maxValue", "" + maxValue);
						raidConfigData.put("value", "" + ( raidConfigList.getStart() + 1));
					}
					cacheData.put("filerRaidConfigRowKey", raidConfigData);
			}

	 		// If either list is missing, the partly updated entry is not returned and both metrics
	 		// are fetched again below, replacing the entry.
	 		if (qtreeList !=null && raidConfigList != null) {
				cacheManager.setCachedObject(session, cacheName, cacheData);
				return cacheData;
			}
		} else {
			if (m_log.isDebugEnabled()) m_log.debug("Qtree and Disk details for Volume " + volumeName + " not in cache\n");
		}

 		/* Get our EMD Client */
   		try
		{
			// A failed client lookup is recorded; the metric request below then fails as well and
			// its message replaces errMsg.
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch (Exception e)
		{
			ex = e;
			m_log.error(e.getMessage(),e);
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
		}

 		/* Refresh url */
		pageName = "target/filer/filerDiskQtrees";
		// The refresh link points at the disk and qtree page path.
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

		/* Refresh icon */
		data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

		/* Prepare the vector of queries to send to the agent */
		Vector queries = new Vector();
		// Order matters: the qtree result is read at position 0 and the RAID result at position 1
		// below.
		queries.addElement(new MetricQuery(typeName, targetNamePage, "Qtrees"));
		queries.addElement(new MetricQuery(typeName, targetNamePage, "RaidConfig"));

		if (m_log.isDebugEnabled()) m_log.debug("Begin EMD Access..");

		MetricResultSet rsEMD = null;

		try
		{
			// Both metrics are requested in one call to the agent.
			rsEMD = rc.getMetrics(queries, false);
		}
		catch (Exception e)
		{
			m_log.error(e.getMessage(),e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
		}

		if (ex == null)
		{
			try
			{
				/** Get data */
				if (rsEMD != null)
				{
					// rsEMD stays null only when getMetrics returned null; both results then stay
					// null and the empty dictionaries made above are used.
					qtreeRes = rsEMD.getResult(0);
					raidConfigRes = rsEMD.getResult(1);
				}

				if (qtreeRes != null)
				{
					// This helper logs its own parse failures rather than rethrowing, so a
					// malformed qtree result still yields the ok node.
					qtreeData = _populateVolumeDetailsQtreeData(context, bajaContext, request, filerBundle,
													 targetNamePage, typeName, page, qtreeRes);
					lastLoadTime = qtreeRes.getComputeDate();
				}

				if (raidConfigRes != null)
				{
					raidConfigData = _populateVolumeDetailsRaidConfigData(context, bajaContext, request, filerBundle,
													 targetNamePage, typeName, page, raidConfigRes);
					// lastLoadTime ends as the RAID result's compute date when that result is
					// present.
					lastLoadTime = raidConfigRes.getComputeDate();
				}

			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(),e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
			}

		}

		/** Populate the page summary section */
		if (lastLoadTime == null)
		{
			data.put("showtime", "false");
		}
		else
		{
			data.put("showtime", "true");

			// Populate the timestamps
			data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}

 		/** Populate remaining display elements */
		if (ex == null)
		{
			// Tables are attached only on success; an error result has neither key, which the
			// cache check above treats as missing lists.
			data.put("node", "okNode");
			data.put("filerQtreeRowKey", qtreeData);
			data.put("filerRaidConfigRowKey", raidConfigData);
		}
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
  		}

		//Cache page data using current page name, target and volume as name of cache entry
		cacheManager.setCachedObject(session, cacheName, data);

		// The entry was stored in both outcomes under the volume-specific key before this point.
		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: OUT");
		return data;
	}

  /*------------------------------------------------------------------------*
   * Private Methods
   *------------------------------------------------------------------------*/

  private static DictionaryData _populateVolumeDetailsRaidConfigData(
                                                RenderingContext context,
                                                BajaContext bajaContext,
                                                HttpServletRequest request,
                                                ResourceBundle filerBundle,
                                                String targetName,
                                                String targetType,
                                                Page page,
                                                MetricResult raidConfigRes)
                           throws Exception
  {
    // Builds the disk table for one volume from a "RaidConfig" result: only disks whose volume
    // part equals the page's "volumeName" are kept, with group, status, driver type and name,
    // total and used size. A failure is logged and not rethrown, so the rows gathered up to that
    // point are returned and the caller shows the ok node.
    if (m_log.isDebugEnabled())
     m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: IN");

    Exception ex = null;
    String errMsg = "";

    // Ten rows per page, as for the other drilldown table.
    GenDataObjectList raidConfigResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();

    // A null volume name makes the equals test below throw; the catch then returns an empty table.
    String volumeName = (String)page.getProperty("volumeName");

    try
    {
      TypeHeader th = raidConfigRes.getTypeHdr();
      Vector colH = th.getColTypes();
      int colSize = colH!=null? colH.size() :0;

      int diskDriveNamekeyCol = -1;
      int raidVPlexCol = -1;
      int raidGroupCol = -1;
      int raidStatusCol = -1;
      int totalGBCol = -1;
      int usedGBCol = -1;
      int shelfCol = -1;
      int bayCol = -1;
      String diskDriverColumnV = "", volumeV="", raidVPlexV="", raidGroupV="", raidStatusV="";
      String totalGBV="", usedGBV= "", shelfV = "", bayV="";
      String raidStatusEnumerate="", diskDriverNamekeyV = "", diskDriverTypekeyV = "";

      for (int i=0; i<colSize; i++)
      {
        ColType ctype = (ColType)colH.elementAt(i);
        if ("Diskname".equals(ctype.getName()))
          diskDriveNamekeyCol = i;
        else if ("RaidVPlex".equals(ctype.getName()))
          raidVPlexCol = i;
        else if ("RaidGroup".equals(ctype.getName()))
          raidGroupCol = i;
        else if ("RaidStatus".equals(ctype.getName()))
          raidStatusCol = i;
        else if ("TotalGb".equals(ctype.getName()))
          totalGBCol = i;
        else if ("UsedGb".equals(ctype.getName()))
          usedGBCol = i;
        else if ("Shelf".equals(ctype.getName()))
          shelfCol = i;
        else if ("Bay".equals(ctype.getName()))
          bayCol = i;
      }

      // All eight columns are required; a missing one throws into the catch below, which returns
      // an empty table.
      if ( (diskDriveNamekeyCol ==-1) || (raidVPlexCol == -1)||(raidGroupCol == -1)||(raidStatusCol == -1)||(totalGBCol == -1)||(usedGBCol == -1)||(shelfCol == -1)||(bayCol == -1))
        throw new RuntimeException("All required columns not found in metric result.");

      Vector rows = raidConfigRes.getValueRows();
      // No value rows: an empty dictionary without "row" is returned, which getFilerDiskQtrees's
      // cache check treats as a missing list.
      if (rows==null)
        return data;

      DictionaryData oneRow = null;
      int size = rows.size();

      for (int i=0; i<size; i++)
      {
        ValueRow row = (ValueRow)rows.elementAt(i);
        if (row == null)
          continue;
            diskDriverColumnV =row.getValue(diskDriveNamekeyCol);
            raidVPlexV =row.getValue(raidVPlexCol);

           /* Get the Volume name out of VPlex keyValue*/
            int lastIndexofSlash = raidVPlexV.lastIndexOf("/");      
            // The volume is the text between the first character and the last slash, e.g.
            // "/vol0/rg0" gives "vol0"; without a slash the previous row's volume is kept.
            if( lastIndexofSlash!=-1)
              volumeV= raidVPlexV.substring(1, lastIndexofSlash);
            raidGroupV =row.getValue(raidGroupCol);
            raidStatusV =row.getValue(raidStatusCol);
            totalGBV =row.getValue(totalGBCol);
            usedGBV =row.getValue(usedGBCol);

            shelfV =row.getValue(shelfCol);
            bayV =row.getValue(bayCol);

           // Shelf and bay are read but not required, and this table does not show them.
           if (diskDriverColumnV == null||raidVPlexV == null|| raidGroupV== null||raidStatusV == null||totalGBV == null||usedGBV == null )
                continue;

            if( raidStatusV.equals("1"))  {
                raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
            }
            else if( raidStatusV.equals("2"))
            {
                raidStatusEnumerate= filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
            }
            else if (raidStatusV.equals("3")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
            }
            else if (raidStatusV.equals("4")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
            }
           else if (raidStatusV.equals("5")){
                raidStatusEnumerate=  filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
            }
            else if (raidStatusV.equals("6")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_FAILED");
            }

            // Text before the first "disk" is the driver type and the text after it the name, e.g.
            // "xdisk5" gives "x" and "5"; a value without "disk" makes substring throw into the
            // catch.
            diskDriverTypekeyV = diskDriverColumnV.substring(0, diskDriverColumnV.indexOf("disk"));

            diskDriverNamekeyV = diskDriverColumnV.substring(diskDriverColumnV.indexOf("disk")+4);

            {
              oneRow = new DictionaryData();

              // Only disks on the selected volume are added; the row dictionary made for other
              // disks is discarded.
              if( volumeName.equals( volumeV))
              {
                oneRow.put("filerRaidGroup", raidGroupV);
                oneRow.put("filerRaidStatus", raidStatusEnumerate);
                oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
                oneRow.put("filerDiskDriverType", diskDriverTypekeyV);

                oneRow.put("filerTotalGB", totalGBV);

                oneRow.put("filerUsedGB", usedGBV);

                raidConfigResList.addItem(oneRow);
              }

            }
          }
    }
    catch (Exception e)
    {
      // Rows added before the failure stay in the list and are returned with pagination keys
      // below.
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg =
    MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                  new Object[] { targetName, ex.toString() });
    }

    // E.g. 11 disks on the volume with block size 10 give blockSize "10", maxValue "11" and value
    // "1".
    int maxValue = raidConfigResList.getMax();
    int blockSize = raidConfigResList.getBlockSize();

    if (maxValue > blockSize)
    {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (raidConfigResList.getStart()+1));
    }

    data.put("row", raidConfigResList);

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: OUT");

    return data;

  }


  private static DictionaryData _populateVolumeDetailsQtreeData(
                                RenderingContext context,
                                BajaContext bajaContext,
                                HttpServletRequest request,
                                ResourceBundle filerBundle,
                                String targetName,
                                String targetType,
                                Page page,
                                MetricResult qtreeRes)
                           throws Exception
  {
    // Builds the qtree table for one volume from a "Qtrees" result, with status from the
    // QtreePercentUsed thresholds and a link to the metric detail page for each qtree's percent
    // used. Only qtrees whose volume part equals the page's "volumeName" are kept, and a failure
    // is logged rather than rethrown, so rows gathered before it are still returned.
    if (m_log.isDebugEnabled())
     m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: IN");

    Exception ex = null;
    String errMsg = "";

    Vector qtreeResRows = new Vector();
    GenDataObjectList qtreeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();

    // A null volume name matches no qtree in the equals test below, so the table comes out empty.
    String volumeName = (String)page.getProperty("volumeName");

    // Parameters to obtain the URLs for the percent used column
    Map map = ContextUtil.getContext(page);
    // Reused for every kept row; each row overwrites the same keys before its link is built.
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    // Limits start at 0, which grading treats as no limit.
    boolean hasThreshold = false;
    double warning = 0, critical = 0;

    PreparedStatement stmt = null;
    ResultSet result = null;
    
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try
    {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement("select thr.warning_threshold, "+
      "thr.critical_threshold, "+
      "thr.num_occurences  from "+
      "mgmt_metrics met, "+
      "mgmt_targets tgt, "+
      "mgmt_metric_thresholds thr "+
      "where  tgt.target_name= ? and tgt.target_type=? "+
      "and  tgt.target_type = met.target_type and  "+
      "met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  "+
      "tgt.target_guid = thr.target_guid ");

    // Bind values: target name, target type, metric "Qtrees" and its percent used column.
    stmt.setString(1, targetName);
    stmt.setString(2, targetType);
    stmt.setString(3, "Qtrees");
    stmt.setString(4, "QtreePercentUsed");

    result = stmt.executeQuery();
    ResultSetMetaData metadata = result.getMetaData();
    int colcnt = metadata.getColumnCount();

      if (m_log.isDebugEnabled()) {
        m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }

    int wIndx = result.findColumn("warning_threshold");
    int cIndx = result.findColumn("critical_threshold");

    // Only the first threshold row counts; getDouble returns 0 for a SQL NULL, so an unset limit
    // stays off.
    if (result.next()) {
      try {
        warning = result.getDouble(wIndx);
      } catch (Exception ex2) {warning = -1;}
      try {
        critical = result.getDouble(cIndx);
      } catch (Exception ex1) {critical = -1;}

      if(warning > 0 || critical > 0)
        hasThreshold = true;
    }
    }
    catch (Exception e)
    {
      // A failed threshold lookup is only logged; rows then get the unknown image.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);

    }


    if (ex==null)
    {
      try
      {
        TypeHeader th = qtreeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = colH!=null? colH.size() :0;

        int keyCol = -1;
        int qNameCol = -1;
        int qTotalCol = -1;
        int qUsedCol = -1;
        int qPercentCol = -1;
        String keyV="", qNameV="", qVolumeV="", qTotalV="", qUsedV= "", qPercentV= "";

        // Column positions are found by metric column name; names not listed are ignored.
        for (int i=0; i<colSize; i++)
        {
          ColType ctype = (ColType)colH.elementAt(i);
          if ("PathName".equals(ctype.getName()))
            keyCol = i;
          else if ("QtreeName".equals(ctype.getName()))
            qNameCol = i;
          else if ("QtreeTotalGb".equals(ctype.getName()))
            qTotalCol = i;
          else if ("QtreeUsedGb".equals(ctype.getName()))
            qUsedCol = i;
          else if ("QtreePercentUsed".equals(ctype.getName()))
            qPercentCol = i;
        }

      // All five columns are required; a missing one throws into the catch below, which returns an
      // empty table.
      if ( (keyCol ==-1) || (qNameCol == -1) || (qTotalCol == -1) || (qUsedCol == -1) || (qPercentCol == -1)){
            if (m_log.isDebugEnabled())
                m_log.debug("All required columns not found in metric result.");
        throw new RuntimeException("All required columns not found in metric result.");
            }
        Vector rows = qtreeRes.getValueRows();
        // No value rows: an empty dictionary without "row" is returned, which getFilerDiskQtrees's
        // cache check treats as a missing list.
        if (rows==null)
          return data;


        DictionaryData oneRow = null;
        int size = rows.size();

        for (int i=0; i<size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if (row == null)
            continue;
            keyV=row.getValue(keyCol);
            qNameV=row.getValue(qNameCol);
            /* Get the Volume name out of keyValue "/vol/"*/
            int lastIndexofSlash = keyV.lastIndexOf("/");
            // The volume is the text between the fifth character and the last slash, e.g.
            // "/vol/vol0/q1" has its last slash at 9, giving "vol0".
            if( lastIndexofSlash != -1)
              qVolumeV= keyV.substring(5, lastIndexofSlash);
            qTotalV =row.getValue(qTotalCol);
            qUsedV =row.getValue(qUsedCol);
            qPercentV =row.getValue(qPercentCol);

            // Rows missing any value are skipped, not shown with blanks.
            if (keyV == null||qNameV == null||qVolumeV== null||qTotalV== null|| qUsedV== null || qPercentV== null)
               continue;

            //Determine status icon for qtree.
             double qPercentUsed = Double.parseDouble(qPercentV);
            // Rounded half up for display, e.g. "2.5" GB shows as "3".
            try{
            qTotalV = Math.round( Double.parseDouble(qTotalV)) + "";
            qUsedV = Math.round( Double.parseDouble(qUsedV)) + "";
            qPercentV = Math.round(Double.parseDouble(qPercentV)) + "";
            }catch (NumberFormatException NFE){
            if (m_log.isDebugEnabled())
                m_log.debug("Conversion from String to double: Set to negative");
            // A value that fails to parse ends the loop through the catch below; earlier rows are
            // still returned.
            throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
            }

            oneRow= new DictionaryData();

            String severityImage = null;
            int severityCode = -1;

            // 25 = critical, 20 = warning, 15 = clear
            if (hasThreshold){
              // E.g. with warning 80 and critical 90, a qtree at 92 percent gives 25, one at 85
              // gives 20 and one at 70 gives 15; a limit of 0 or below is ignored.
              if(qPercentUsed > critical && critical > 0){
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if(qPercentUsed > warning && warning > 0){
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else{
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else{
              severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
            }

            // Grading happens for every qtree, but only those on the selected volume are kept.
            if( qVolumeV.equals(volumeName))
            {
              oneRow.put("qtreeName", qNameV);

              oneRow.put("qtreeVolume", qVolumeV);

              oneRow.put("qtreeTotal", qTotalV);

              oneRow.put("qtreeUsed", qUsedV);

              oneRow.put("qtreeStatus", severityImage);
    
              oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

              // Metric detail link for this qtree's percent used, keyed by its full path and
              // opened in the "byDay" view.
              filerPropMap.put("pageType", "byDay");
              filerPropMap.put("type", targetType);
              filerPropMap.put("target", targetName);
              filerPropMap.put("metric", "Qtrees");
              filerPropMap.put("keyValue", keyV);

              String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");

              filerPropMap.put("metricColumn", "QtreePercentUsed");

              // eventParams is never filled in this method, so these links carry no event
              // parameter, unlike those in getFilerQtreeInfo.
              oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));

              oneRow.put("qtreePctUsed", qPercentV);

              // Cigar.getCigarData receives the row with the rounded used value first and the
              // total second.
              Cigar.getCigarData(bajaContext,oneRow,qUsedV, qTotalV);

              // Rows go into the vector through FilerUtil.sortInsert keyed on the rounded percent;
              // the vector's order becomes the list order.
              FilerUtil.sortInsert(qtreeResRows,oneRow, "qtreePctUsed", true);
            }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg =
      MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                  new Object[] { targetName, ex.toString() });
      }
    }

    // Rows kept before any failure are copied into the paged list.
    int numRows = qtreeResRows.size();

    for(int i=0; i<numRows; i++)
      qtreeResList.addItem( (DictionaryData) qtreeResRows.elementAt(i));

    int maxValue = qtreeResList.getMax();
    int blockSize = qtreeResList.getBlockSize();

    // Pagination keys only when the kept qtrees exceed one block of ten.
    if (maxValue > blockSize)
    {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (qtreeResList.getStart()+1));
    }

    data.put("row", qtreeResList);

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: OUT");

    return data;

  }

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    // Called by the class$ fields' lazy lookups; each field keeps the returned class so the lookup
    // runs once per field.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // ClassNotFoundException is a checked exception, so it is rethrown as an error carrying the
      // same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
