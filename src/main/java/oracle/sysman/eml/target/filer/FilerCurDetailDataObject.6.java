package oracle.sysman.eml.target.filer;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{
    /**
     * These fields cache the Class objects looked up by name, so each lookup runs once and later
     * calls reuse the cached value.
     */
    static Class class$javax$servlet$ServletContext;
    static Class class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle;

    /**
     * Builds the disk summary data object for the filer detail page from the
     * "DiskSummary" metric of the target.
     */
    public static DataObject getFilerDiskSummaryInfo(RenderingContext context, String namespaceURI, String name)
    {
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
        // rb and filerBundle are loaded from the same bundle class for the request's locale.
        ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle != null ? class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle : (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))).getName(), request);
        ResourceBundle filerBundle = NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle != null ? class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle : (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle"))).getName(), request);
        EMDClient emdClient = null;
        String pageName = null;
        // Rows are collected here and published under "row" only when no step failed.
        GenDataObjectList genDataObjectList = new GenDataObjectList(false);
        Exception exception = null;
        String alertMsg = "";
        // Stays null unless the metric result was read, which is what decides whether a timestamp
        // is shown.
        java.util.Date last_load_dt = null;
        try
        {
            // A failure here is recorded instead of rethrown, so the page still renders and
            // reports that the agent was not found for this target.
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
        // The refresh link and icon are set before the outcome is known, so they are present on
        // both the success and the error page.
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
                // The metric is queried by the page's target type and name under the fixed metric
                // name "DiskSummary".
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
            // Parsing runs only when both the agent lookup and the metric fetch succeeded, so
            // oResultSet is not null here.
            if(exception == null)
                try
                {
                    TypeHeader typeHeader = oResultSet.getTypeHdr();
                    java.util.Vector colTypes = typeHeader.getColTypes();
                    // A missing column list counts as empty, which leaves every index at -1 and
                    // fails the check below.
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

                    // Every one of the nine columns must be present in the header; if any is
                    // missing the whole result is rejected and the catch below turns it into an
                    // error message rather than a partial table.
                    if(TotalCount_index == -1 || ActiveDisks_index == -1 || Reconstructing_index == -1 || ReconstructingParity_index == -1 || VerifyingParity_index == -1 || Scrubbing_index == -1 || Failed_index == -1 || SpareTotal_index == -1 || AddingSpare_index == -1)
                        throw new RuntimeException("All required columns not found in metric result.");
                    java.util.Vector rows = oResultSet.getValueRows();
                    // A result with no value rows returns early with an "okNode" but without a
                    // "row" list, "showtime" or "timestamp", because the shared tail of the method
                    // is skipped.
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
                        // Null entries in the row vector are skipped rather than treated as an
                        // error.
                        if(valueRow == null)
                            continue;
                        // The column positions come from the header, so the order of columns in
                        // the metric result does not matter, only their names.
                        String TotalCount_val = valueRow.getValue(TotalCount_index);
                        String ActiveDisks_val = valueRow.getValue(ActiveDisks_index);
                        String Reconstructing_val = valueRow.getValue(Reconstructing_index);
                        String ReconstructingParity_val = valueRow.getValue(ReconstructingParity_index);
                        String VerifyingParity_val = valueRow.getValue(VerifyingParity_index);
                        String Scrubbing_val = valueRow.getValue(Scrubbing_index);
                        String Failed_val = valueRow.getValue(Failed_index);
                        String SpareTotal_val = valueRow.getValue(SpareTotal_index);
                        String AddingSpare_val = valueRow.getValue(AddingSpare_index);
                        // A row is shown only when all nine values are non-null; a row with any
                        // missing value is silently dropped, so the table can end up shorter than
                        // the row count or empty.
                        if(TotalCount_val != null && ActiveDisks_val != null && Reconstructing_val != null && ReconstructingParity_val != null && VerifyingParity_val != null && Scrubbing_val != null && Failed_val != null && SpareTotal_val != null && AddingSpare_val != null)
                        {
                            row = new DictionaryData();
                            // These keys are read by the page layout, so their spelling must stay
                            // as it is even where it looks like a typo.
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

                    last_load_dt = oResultSet.getComputeDate();
                }
                catch(Exception e)
                {
                    m_log.error(e.getMessage(), e);
                    exception = e;
                    // This message is taken from rb, while the earlier failures use filerBundle;
                    // both are loaded from the same bundle class, so the key resolves the same
                    // way.
                    alertMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
                        target, exception.toString()
                    });
                }
        }
        // The timestamp is shown only when a compute date was read, which happens only on a
        // successful parse; any failure earlier leaves "showtime" false.
        if(last_load_dt == null)
        {
            data.put("showtime", "false");
        } else
        {
            data.put("showtime", "true");
            data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, last_load_dt));
        }
        // "node" picks which part of the page is rendered: "okNode" with the disk rows, or
        // "errNode" with the message of the first failure.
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
}
