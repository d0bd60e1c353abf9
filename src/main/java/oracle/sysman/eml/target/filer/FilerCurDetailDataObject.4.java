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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{
    /**
     * Holds the FilerResourceBundle class once it has been resolved through class$, so later calls
     * reuse it instead of resolving it by name again.
     */
    static Class class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle;
    /**
     * Holds the ServletContext class once resolved, used as the service key at the lookup in
     * getFilerNfsStatInfo.
     */
    static Class class$javax$servlet$ServletContext;
        
    /**
     * Builds the NFS statistics data object for the filer detail page: it reads the NFS V2 and V3
     * metric results, maps their columns, and fills the data object with percentages and totals.
     */
    public static DataObject getFilerNfsStatInfo(RenderingContext ctx, String ui, String objuri)
    {
        if (m_log.isDebugEnabled()) 
            m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: IN");
        
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(ctx);
        // The servlet context is needed only at the end, to format the load timestamp for the
        // request's locale.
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
        // rsEx doubles as the failure flag. Once it is set, each later stage is skipped and the
        // page gets errNode with errMsg instead of data.
        Exception rsEx =  null;
        String errMsg = "";
        // Remains null unless all three results are parsed without an exception, which also hides
        // the timestamp on the page.
        Date lastLoadTime = null;

        // get the agent
        try {
            // If the agent cannot be found, the exception is logged and kept in rsEx. No metric is
            // queried, and errMsg names the target through FILER_AGENT_NOT_FOUND.
            client = FilerUtil.getEMDClient(targetName, targetType, bajaCtx);
        }
        catch (Exception schEx) {
            m_log.error(schEx.getMessage(), schEx);
            rsEx = schEx;
            Object[] passin = new Object[1];
            passin[0] = targetName;
            errMsg = MessageFormat.format(((String) filerBundle.getString("FILER_AGENT_NOT_FOUND")), passin);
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
		        // The three queries act as one unit. If any of them throws, none of the data is
		        // shown, and errMsg carries the target name and the exception text.
		        mresV2 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV2Stats"), false);
		        mresV31 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV3StatsPartOne"), false);
		        mresV32 = client.getMetric(new MetricQuery(targetType, targetName, "NfsV3StatsPartTwo"), false);
            } catch (Exception ex) {
                m_log.error(ex.getMessage(), ex);
                rsEx = ex;
                Object[] passin = new Object[2];
                passin[0] = targetName;
                passin[1] = rsEx.toString();
                errMsg = MessageFormat.format(((String)filerBundle.getString("ERR_GET_DATA")), passin);
            }

            if (rsEx == null)
            {
                // Every failure from here on is caught below and reported through ERR_GET_DATA:
                // missing columns, empty row vectors, non-numeric subtotals, or null results and
                // headers.
                try {

                    // get type header ("all columns")
                    TypeHeader ththeaderV2 = mresV2.getTypeHdr();
                    TypeHeader ththeaderV31 = mresV31.getTypeHdr();
                    TypeHeader ththeaderV32 = mresV32.getTypeHdr();

                    // get column types
                    Vector coltypesV2 = ththeaderV2.getColTypes();
                    Vector coltypesV31 = ththeaderV31.getColTypes();
                    Vector coltypesV32 = ththeaderV32.getColTypes();

                    // A null column list counts as zero columns. The search loops then find
                    // nothing, and the required-column check below throws.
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

                    int totalnfsv2callsCol = -1;
 
                    // Columns are matched by exact, case-sensitive name, so their order in the
                    // result does not matter. If a name appears twice, the later index wins.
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

                    // These hold the two partial V3 call totals, one in each V3 result. Their sum
                    // is the denominator for every V3 percentage.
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

                    // A missing V2 column is raised as a RuntimeException so that the outer catch
                    // turns it into the error node. No partial table is rendered.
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

                    // The same rule applies to the first V3 result, which has its own column set.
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

                    // The second V3 result carries the remaining V3 operations, so it needs its
                    // own check.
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

                    // Only the first row of each result is read. An empty vector throws here and
                    // ends in the error node, not in an empty table.
                    ValueRow oneRowV2 = (ValueRow)rowsV2.elementAt(0);
                    ValueRow oneRowV31 = (ValueRow)rowsV31.elementAt(0);
                    ValueRow oneRowV32 = (ValueRow)rowsV32.elementAt(0);

                    // one row per dictionary
                    ddataOne = new DictionaryData();

                    if (oneRowV2 != null) {
                        totalnfsv2calls = oneRowV2.getValue(totalnfsv2callsCol);

                        // Each V2 percentage uses the agent's own TotalNfsV2Calls value as the
                        // denominator.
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

                        // Only the first four percentages decide whether the V2 total and all
                        // eighteen V2 entries are published. A null in any later one is still put
                        // into the row.
                        if (percent0V2 != null && percent1V2 != null && percent2V2 != null && percent3V2 != null) {
                            Object[] totalNfsv2 = new Object[3];
                            // This renders as the V2 label, then the call count and the calls
                            // label in parentheses.
                            String totalNfsv2Key = "{0} ({1} {2})";
                            totalNfsv2[0] = filerBundle.getString("FILER_NFS_STATISTICS_NFS_V2");
                            totalNfsv2[1] = totalnfsv2calls;
                            totalNfsv2[2] = filerBundle.getString("FILER_NFS_STATISTICS_CALLS");
                            // The total goes into the top-level dictionary, not the row, because
                            // the page shows it once, outside the table.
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
                        // The V3 total spans both V3 results, so the second result's row is read
                        // here as well.
                        String supnfsv32calls = oneRowV32.getValue(nfsv3callssubtotal2);

                        // parseDouble throws on an empty or non-numeric subtotal. That exception
                        // lands in the outer catch.
                        double sumv3calls = Double.parseDouble(supnfsv31calls) + Double.parseDouble(supnfsv32calls);

                        // round the sum off to a whole number
                        totalnfsv3calls = Math.rint(sumv3calls) + "";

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

                        // As with V2, only the first four V3 percentages gate the V3 total and the
                        // eleven entries from the first V3 result.
                        if (percent0V31 != null && percent1V31 != null && percent2V31 != null && percent3V31 != null) {
                            Object[] totalNfsv3 = new Object[3];
                            String totalNfsv3Key = "{0} ({1} {2})";
                            totalNfsv3[0] = filerBundle.getString("FILER_NFS_STATISTICS_NFS_V3");
                            totalNfsv3[1] = totalnfsv3calls;
                            totalNfsv3[2] = filerBundle.getString("FILER_NFS_STATISTICS_CALLS");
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

                    // These percentages reuse the total computed in the block above. If the first
                    // V3 row was null, the total is still "".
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

                        // These entries go into the same row dictionary as the V2 and first V3
                        // entries, so the page sees a single row with every operation.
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
                    // The displayed time comes from the V2 result alone. It is set only after all
                    // three results were parsed, because any earlier exception skips this line.
                    lastLoadTime = mresV2.getComputeDate();
                } catch(Exception ex) {
                    m_log.error(ex.getMessage(), ex);
                    rsEx = ex;
                    Object[] passin = new Object [2];
                    passin[0] = targetName;
                    passin[1] = rsEx.toString();
                    errMsg = MessageFormat.format(((String) rb.getString("ERR_GET_DATA")), passin);
                }
            }
        }

        // Without a load time, the page is told not to render a timestamp. This covers every
        // failure path.
        if (lastLoadTime == null)
        {
            ddata.put("showtime", "false");
        }
        else
        {
            ddata.put("showtime", "true");
            // The date is formatted for the requesting client through the servlet context and
            // request.
            ddata.put("timestamp", NLSUtil.getFormattedDate(servletCtx, httpReq, lastLoadTime));
        }

        // The node key selects which page fragment renders. row is present only on success, and
        // errMsg only on failure.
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
}
