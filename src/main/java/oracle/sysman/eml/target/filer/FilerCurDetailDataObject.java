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

public class FilerCurDetailDataObject  implements FilerConstants, Constants 
{
    private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

    public static EventResult doLoad(BajaContext pContext, Page pPage, PageEvent pEvent)
        throws Throwable
    {

        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.doLoad: IN");

        EventResult eventRes = null;
        String paramNames[] = {
            "target", "type"
        };
        MessageData msgData = new MessageData();
        // When either "target" or "type" is missing, the request goes to the "error" page with the
        // messages gathered by checkParams.
        boolean nullValues = PageUtil.checkParams(pPage, paramNames, msgData);
        if(nullValues)
        {
            Page pPage1 = new Page("error");
            UIEventResult eventRes1 = new UIEventResult(pPage1);
            eventRes1.setDataProvider(msgData.toDataProvider());
            eventRes = eventRes1;
        } else
        {
            String targetNamePage = pPage.getProperty("target");
            CacheManager cm = (CacheManager)ServiceUtil.getService(pContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
            // The cache key joins the page name and the target name twice, e.g. page "vol" and
            // target "f1" give "vol_f1_f1". Every handler in this class builds the same key, so a
            // change here must be made in all of them.
            String cacheName = (new StringBuffer()).append(pPage.getName()).append("_").append(targetNamePage).append("_").append(targetNamePage).toString();
            HttpSession session = pContext.getServletRequest().getSession();
            // Dropping the cached tables makes the next call to getFilerVolumeInfo query the agent
            // again instead of reusing the sorted and paged lists.
            cm.removeCachedObject(session, cacheName);
            eventRes = new EventResult(pPage);
        }
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("FilerCurDetailDataObject.doLoad: OUT").toString());
        return eventRes;
    }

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
        String sortCol = pEvent.getParameter("value");
        String sortAsc = pEvent.getParameter("state");
        if(dData != null)
        {
            int colIdx = FilerUtil.getSortColumn(sortCol);
            // The flag from FilerUtil.getAscending is inverted before use, so the requested state
            // flips the direction of the sort.
            boolean isAsc = !FilerUtil.getAscending(sortAsc);
            GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
            int max = 0;
            int blockSize = 0;
            // A missing or blank state falls back to the single-argument sort, leaving the
            // direction to GenDataObjectList.
            if(sortAsc != null && !"".equals(sortAsc.trim()))
                gList.sort(colIdx, isAsc);
            else
                gList.sort(colIdx);
            max = gList.getMax();
            blockSize = gList.getBlockSize();
            // Paging values are written only when the list holds more rows than one block;
            // otherwise any earlier paging values stay in the cached dictionary.
            if(max > blockSize)
            {
                dData.put("blockSize", (new StringBuffer()).append(blockSize).append("").toString());
                dData.put("maxValue", (new StringBuffer()).append(max).append("").toString());
                // "value" is the one-based first row of the current block, so a start index of 25
                // is stored as "26".
                dData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
            }
            dData.put("column", gList.getColumnData());
        } else
        {
            // With nothing cached, the sort column and state are kept on the page so they survive
            // until the data is loaded.
            pPage.setProperty("value", sortCol);
            pPage.setProperty("state", sortAsc);
        }
        return new EventResult(pPage);
    }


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
        source = pEvent.getParameter("source");
        if(dData0 != null)
        {
            // The "source" event parameter names which table in the cached dictionary is sorted,
            // such as "volumeRowKey".
            dData = (DictionaryData)dData0.selectValue(null, source);
            int colIdx = FilerUtil.getSortColumn(sortCol);
            boolean isAsc = !FilerUtil.getAscending(sortAsc);
            GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
            int max = 0;
            int blockSize = 0;
            // A table without a "row" list is left unsorted and the cache is not rewritten.
            if(gList != null)
            {
                if(sortAsc != null && !"".equals(sortAsc.trim()))
                    gList.sort(colIdx, isAsc);
                else
                    gList.sort(colIdx);
                max = gList.getMax();
                blockSize = gList.getBlockSize();
                if(max > blockSize)
                {
                    dData.put("blockSize", (new StringBuffer()).append(blockSize).append("").toString());
                    dData.put("maxValue", (new StringBuffer()).append(max).append("").toString());
                    dData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
                }
                dData.put("column", gList.getColumnData());
                // The sorted table is put back and the whole dictionary stored again under the
                // shared cache key.
                dData0.put(source, dData);
                cm.setCachedObject(session, cacheName, dData0);
            }
        } else
        {
            pPage.setProperty("value", sortCol);
            pPage.setProperty("state", sortAsc);
        }
        return new EventResult(pPage);
    }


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
                // A value that is not a number counts as 0, and anything below 1 leaves the
                // current block unchanged.
                respondNum = Integer.parseInt(pEvent.getParameter("value"));
            }
            catch(NumberFormatException e)
            {
                respondNum = 0;
            }
            GenDataObjectList gList = (GenDataObjectList)cacheData.selectValue(null, "row");
            if(gList != null && respondNum > 0)
            {
                // The page number sent is one-based and setStart takes a zero-based index, so "1"
                // moves to the start of the list.
                gList.setStart(respondNum - 1);
                cacheData.put("blockSize", (new StringBuffer()).append(gList.getBlockSize()).append("").toString());
                cacheData.put("maxValue", (new StringBuffer()).append(gList.getMax()).append("").toString());
                cacheData.put("value", (new StringBuffer()).append(gList.getStart() + 1).append("").toString());
            }
        }
        return new EventResult(pPage);
    }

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
        source = pEvent.getParameter("source");
        if(cacheData != null)
        {
            dData = (DictionaryData)cacheData.selectValue(null, source);
            if(dData != null)
            {
                int respondNum;
                try
                {
                    // Appending to an empty buffer turns a null parameter into the text "null",
                    // which fails to parse and becomes 0.
                    respondNum = Integer.parseInt((new StringBuffer()).append("").append(pEvent.getParameter("value")).toString());
                }
                catch(NumberFormatException e)
                {
                    respondNum = 0;
                }
                GenDataObjectList gList = (GenDataObjectList)dData.selectValue(null, "row");
                if(gList != null && respondNum > 0)
                {
                    gList.setStart(respondNum - 1);
                    dData.put("row", gList);
                    dData.put("blockSize", (new StringBuffer()).append("").append(gList.getBlockSize()).toString());
                    dData.put("maxValue", (new StringBuffer()).append("").append(gList.getMax()).toString());
                    dData.put("value", (new StringBuffer()).append("").append(gList.getStart() + 1).toString());
                    cacheData.put(source, dData);
                    cm.setCachedObject(session, cacheName, cacheData);
                }
            }
        }
        return new EventResult(pPage);
    }

    public static EventResult doRefresh(BajaContext initContext, Page page, PageEvent event)
        throws Throwable
    {
        String refChoice = event.getParameter("refChoice");
        // The refresh choice is stored in page state, where getRefreshData reads it during
        // rendering.
        MutableState state = (MutableState)PageUtil.getPageState(initContext, page, true);
        state.putValue("refreshMode", refChoice);
        // Loading again clears the cached tables so the refreshed page reads fresh metrics.
        return doLoad(initContext, page, event);
    }

    public static DataObject getRefreshData(RenderingContext context, String xmlContext, String fragment)
    {
        BajaContext initContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData dd = new DictionaryData();
        MutableState state = (MutableState)PageUtil.getPageState(initContext, page, true);
        String refreshMode = (String)state.getValue("refreshMode");
        String refreshTime = "30";
        String refreshSel = "1";
        // With no mode stored yet the page starts in manual mode and the choice is saved so later
        // renders agree.
        if(refreshMode == null)
        {
            // A rate of "-1" turns periodic refresh off; auto mode uses a 30 second rate.
            refreshTime = "-1";
            state.putValue("refreshMode", "manual");
        }
        else
        if(refreshMode.equals("auto"))
        {
            // Selection "0" matches auto and "1" matches manual. An unknown mode keeps the default
            // rate of 30 with selection "1" and is not rewritten.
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
        // These properties are read and written back unchanged so they stay on the page for later
        // requests.
        page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
        String showCapacity = page.getProperty("filerShowCapacity");
        page.setProperty("filerShowCapacity", showCapacity);
        String pageType = page.getProperty("pageType");
        page.setProperty("pageType", pageType);
        // Clearing the volume name means no single volume stays selected when the list is shown.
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
        dataMap.put("header", FilerUtil.getHeaderString(request, targetNamePage, bundle.getString("FILER_VOLUMES")));
        CacheManager cm = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = (new StringBuffer()).append(page.getName()).append("_").append(targetNamePage).append("_").append(targetNamePage).toString();
        HttpSession session = ctx.getServletRequest().getSession();
        DictionaryData dataMap2 = (DictionaryData)cm.getCachedObject(session, cacheName);
        // Reuse the cached tables when all three lists are present
        if(dataMap2 != null)
        {
            // Each cached table is assumed to exist; a cached dictionary from an error result
            // lacks these keys, and selectValue on the missing entry would fail.
            GenDataObjectList volumeList = (GenDataObjectList)((DictionaryData)dataMap2.selectValue(null, "volumeRowKey")).selectValue(null, "row");
            if(volumeList != null)
            {
                volumeData.put("row", volumeList);
                int max = 0;
                int blockSize = 0;
                max = volumeList.getMax();
                blockSize = volumeList.getBlockSize();
                // The paging keys are written only when rows exceed one block, as in the sort
                // handlers.
                if(max > blockSize)
                {
                    volumeData.put("blockSize", (new StringBuffer()).append("").append(blockSize).toString());
                    volumeData.put("maxValue", (new StringBuffer()).append("").append(max).toString());
                    volumeData.put("value", (new StringBuffer()).append("").append(volumeList.getStart() + 1).toString());
                }
                dataMap2.put("volumeRowKey", volumeData);
            }
            GenDataObjectList snapshotList = (GenDataObjectList)((DictionaryData)dataMap2.selectValue(null, "snapshotRowKey")).selectValue(null, "row");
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
            GenDataObjectList volumeAllocList = (GenDataObjectList)((DictionaryData)dataMap2.selectValue(null, "volumeAllocRowKey")).selectValue(null, "row");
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
            // The cached copy is returned only when all three lists exist; otherwise every metric
            // is fetched again from the agent.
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
            // If no agent client can be had, the error is recorded and the page shows the
            // agent-not-found message.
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
        pageName = "target/filer/filerVolumeDetails";
        dataMap.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
        dataMap.put("refreshIcon", (new StringBuffer()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
        // The order of these queries fixes the result indexes read below: 0 for volumes, 1 for
        // snapshots, 2 for allocation.
        Vector queries = new Vector();
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "Volumes"));
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "Snapshots"));
        queries.addElement(new MetricQuery(targetTypePage, targetNamePage, "VolumeAllocation"));
        if(m_log.isDebugEnabled())
            m_log.debug("Begin EMD Access..");
        MetricResultSet rsEMD = null;
        try
        {
            // When the client lookup failed, ec is still null here, and the exception from this
            // call is caught and replaces the earlier message.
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
        // Results are parsed only when both the client lookup and the metric call succeeded.
        if(ex == null)
            try
            {
                if(rsEMD != null)
                {
                    volumeRes = rsEMD.getResult(0);
                    snapshotRes = rsEMD.getResult(1);
                    volumAllocRes = rsEMD.getResult(2);
                }
                if(volumeRes != null)
                {
                    volumeData = _populateVolumeData(context, ctx, request, bundle, targetNamePage, targetTypePage, page, volumeRes);
                    lastLoadTime = volumeRes.getComputeDate();
                }
                if(snapshotRes != null)
                {
                    snapshotData = _populateSnapshotData(context, ctx, request, bundle, targetNamePage, targetTypePage, page, snapshotRes);
                    // Each table overwrites the load time, so the time shown comes from the last
                    // result present, normally the allocation metric.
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
        // Without any result there is no compute time, so the timestamp is hidden.
        if(lastLoadTime == null)
            dataMap.put("showtime", "false");
        else
        {
            dataMap.put("showtime", "true");
            dataMap.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
        }
        // "node" chooses between the table view and the error message; on error the three table
        // keys are never set.
        if(ex == null)
        {
            dataMap.put("node", "okNode");
            dataMap.put("volumeRowKey", volumeData);
            dataMap.put("snapshotRowKey", snapshotData);
            dataMap.put("volumeAllocRowKey", volumeAllocData);
        } else
        {
            dataMap.put("node", "errNode");
            dataMap.put("errMsg", errMsg);
        }
        // The result is cached even on error, so the next render finds a dictionary without the
        // table keys.
        cm.setCachedObject(session, cacheName, dataMap);
        if(m_log.isDebugEnabled())
            m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: OUT");
        return dataMap;
    }

}
