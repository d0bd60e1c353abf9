/*
 * Builds the host configuration summary page for one snapshot. doLoad prepares page titles,
 * navigation URLs and button state, then loadConfigDataFromRepository resolves the snapshot, reads
 * each component's collection status and calls one loader per known component in a fixed order.
 * Every loader writes into two places: the shared DictionaryData that doLoad registers in the
 * session, and its own component DictionaryData appended to a VectorDOL whose first item is that
 * shared dictionary. Each component block gets a displayType of "error" or a display-specific
 * value, chosen from its collection status and message. showComponentMessage serves the message
 * links those blocks carry, and the two create...Link methods hand detail URLs to the renderer.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bean.BeanArrayDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.TypeRegistry;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.view.ViewConstants;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * Implements Constants so its constant names are usable unqualified. All page logic is static;
 * instances of this class are created only in loadOSInfo, where each one is a row bean for the OS
 * summary table.
 */
public class HostConfigEventHandler implements Constants
{
    private final static Category s_log = Category.getInstance(HostConfigEventHandler.class.getName());
    private static int[] m_uiMappingTable;
    /**
     * Internal component names the page shows, in display order. loadConfigDataFromRepository
     * walks this array, so blocks appear as hardware, OS, Oracle software, vendor software
     * whatever order the repository returns, and snapshot components not listed here are ignored.
     */
    private static final String[] UI_COMPONENT_TYPES = { "oracle.hardware", "oracle.os_software", "oracle.oracle_inventory", "oracle.vendor_software" };

    /**
     * Row key for an OS summary row, set to the row's position as a string, so the first row is
     * "0".
     */
    public String id;
    /**
     * Bean properties read through BeanArrayDataObjectList for each OS summary row. The value,
     * link and image fields stay null when that row has no such cell.
     */
    public String summaryNameStr;
    public String summaryValueStr;
    public String summaryValueLink;
    public String summaryValueImage;
    /**
     * Count of optional cells present, as a string: one for a link plus one for an image. A plain
     * row is "0", a linked row "1", a linked row with icon "2"; for example the warning row has
     * both and gets "2".
     */
    public String summaryRowType;
    
    //Handles the load event of host configuration page
    public static EventResult doLoad (BajaContext context, Page page, PageEvent event)
    {
        // Registers the page dictionary in the session before anything can fail, so the renderer
        // finds it on every path. On success it carries the title, navigation URLs, button state
        // and, through loadConfigDataFromRepository, all component blocks; on failure it is
        // flagged with noerrors "false" and an error page is returned instead.
        String target = null;
        String type = null;
        String filename = null;
        HttpServletRequest request = context.getServletRequest();
        DictionaryData data = new DictionaryData();
        SnapshotPageInfo spInfo;
        // The session key includes the page name, so each page handled here keeps its own
        // dictionary.
        CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
                
        try
        {
            OnlineHelp.setHelpTopic(context, page);
            target = page.getProperty ("target");
            type = page.getProperty("type");
            filename = page.getProperty("importedFilename");
            OracleConnection conn = TrackUtilities.getConnection(context);
            // SnapshotPageInfo supplies the basic page properties reused for the three history
            // URLs below and the session id used when the snapshot is loaded.
            spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");            
            
            // Get the icon/title string
            String rsGet = "";
            
            // The title key depends only on null: a null filename means a live host snapshot,
            // while any filename, even an empty one, selects the imported wording. The target name
            // is the message argument in both cases.
            if (filename == null)
                rsGet = "HOSTN";
            else
                rsGet = "IMPORTED_FROM";
            
            String args1[] = {target};
            
            String msg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), rsGet, args1);
            
            data.put ("title_str", EcmUIUtil.getPageTitle(context, msg));
            data.put ("exportInventoryData", SnapshotUrls.getExportConfigURL(context, target, type));
            
            // Unlike the title test, an empty filename also counts as live here, so an empty
            // importedFilename gives the imported title together with importedSnapshot "false" and
            // the refresh icon.
            if (filename == null || filename.equalsIgnoreCase(""))
            {
                data.put ("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
                data.put("importedSnapshot", "false");
            }
            else
            {
                data.put ("filename", filename);    
                data.put("importedSnapshot", "true");
            }
            
            // All three history destinations carry the same basic page properties, so each history
            // view opens on the same target context as this page.
            String otherDest = EcmUIUtil.constructURLWithPageProperties (context, "ecm/track/history/historyOracleOther", spInfo.getBasicPageProperties(), null);
            data.put ("HistOracleOtherDest", otherDest);
            
            String sofwareDest = EcmUIUtil.constructURLWithPageProperties (context, "ecm/track/history/historyOracleSoftware", spInfo.getBasicPageProperties(), null);
            data.put ("HistOracleSoftwareDest", sofwareDest);
            
            String hostConfigDest = EcmUIUtil.constructURLWithPageProperties (context, "ecm/track/history/historyHostConfig", spInfo.getBasicPageProperties(), null);
            data.put ("HistHostConfigDest", hostConfigDest);
                                 
            data.put ("updateInventoryCache", SnapshotUrls.getRefreshHostConfigURL(context, target, type));
            data.put ("header", msg);
            
            data.put ("importSnapshot", SnapshotUrls.getViewSavedConfigURL(request));
            
            // Code to check if we should enable top level buttons
            ServletContext servletContext = (ServletContext)context.getService (ServletContext.class, null);
            // Top level buttons are enabled only when the repository holds at least two hosts;
            // with zero or one host enableButtons is "false".
            int count = TrackUtilities.getHostCountInRepository(servletContext, request);
            
            if (count > 1)
                data.put ("enableButtons", "true");
            else
                data.put ("enableButtons", "false");

            // Load Repository Data
            loadConfigDataFromRepository (data, context, page, event, spInfo);

            // These success flags are set only after every component loader has returned; an
            // exception from any loader skips them and lands in one of the catch blocks.
            data.put ("node", "okNode");
            data.put ("noerrors", "true");

            return new UIEventResult(page);
        } 
        catch (SnapshotStaleException e)
        {
        	// A stale snapshot is caught ahead of the general handler, yet both build the same
        	// header, cause and retry hint. The dictionary switches to errNode so the page takes
        	// its error branch.
        	data.put ("noerrors", "false");
            data.put ("node", "errNode");
            String msg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "ERROR_READING_MR_SNAPSHOT", null);
            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
            String postmsg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "RETRY_REFRESH", null);
            
            // The detail text is the exception's explanation followed by the retry-refresh hint,
            // separated by one space.
            String finalmsg = throwableMessage+" "+postmsg;
            return EcmSessionUtil.createErrorMessage(page, null, msg, finalmsg, null);
        }
        catch (Exception e) 
        {
            // Any other failure, including SQL, parse and repository errors from the loaders,
            // takes this path and yields the same message pair as the stale case.
            data.put ("noerrors", "false");
            data.put ("node", "errNode");
            String postmsg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "RETRY_REFRESH", null);
            String msg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "ERROR_READING_MR_SNAPSHOT", null);
            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());

            String finalmsg = throwableMessage+" "+postmsg;
            
            return EcmSessionUtil.createErrorMessage(page, null, msg, finalmsg, null);
        }        
    }

    //Loads up the data from the repository    
    private static void loadConfigDataFromRepository (DictionaryData data, BajaContext context, Page page, PageEvent event, SnapshotPageInfo pageInfo) throws RepositoryOperationException, SQLException, ParseException, SnapshotStaleException
    {
        // The shared page dictionary is itself the first item of the component list, so the list
        // reads page data followed by one block per component loaded. The list is also stored
        // inside that same dictionary under componentblocks.
        VectorDOL compsList = new VectorDOL();          
        compsList.addItem(data);
        data.put ("componentblocks", compsList);

        String url = "";
        String dest = "";
        HttpServletRequest request = context.getServletRequest();      
        String target = page.getProperty ("target");                
        String type = page.getProperty("type");
        String filename = page.getProperty("importedFilename");        
        OracleConnection conn = null;
        conn = TrackUtilities.getConnection(context);
               
        // The snapshotguid page property may be absent. PersistenceUtil resolves the RAW GUID from
        // it or from target, type and imported filename, and its string form is what every later
        // query and URL uses.
        String snapGuid = page.getProperty ("snapshotguid");
        RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration", filename);
        snapGuid = snapshotGuid.stringValue();

        // Only the snapshot header is loaded here. Its display target name replaces the page
        // target within this method, and its timestamp becomes capturedTime.
        CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);
        String start_ts = snapshot.getTimestamp();
        target = snapshot.getDisplayTargetName();
        int source_of_capture = snapshot.getSource();
        
        // The stored timestamp string is parsed to a Timestamp and reformatted for the request's
        // locale; a malformed string raises ParseException, which reaches doLoad's general
        // handler.
        Timestamp ts = TrackUtilities.convertStringToTS(start_ts);
        data.put("capturedTime", NLSUtil.getFormattedDate(context, ts));

        // Each entry is an Object array holding component name, status and message, in that order.
        ArrayList origcomps = TrackUtilities.getSnapshotComponentsInfo(context, snapGuid);

        Hashtable reposComps = new Hashtable();
        for (int count = 0; count < origcomps.size(); count++)
        {
            Object[] comp = (Object[])origcomps.get(count);
            String compName = (String)comp[0];
            String compStatus = (String)comp[1];
            
            String compMessage = (String)comp[2];
            // The registry supplies the external name that each loader uses as its block header.
            SnapshotComponentTypeInterface type_info = TypeRegistry.getInstance().getSnapshotComponentType(compName);
            String compExternalName = type_info.getExternalName();

            SnapshotComponentInfo c = new SnapshotComponentInfo(compName, compExternalName, compStatus, compMessage);
            // Entries with a null name are dropped. A repeated name keeps the last entry, since
            // put replaces the earlier value.
            if (compName != null)
            {
                reposComps.put(compName, c);
            } // end if
        } // end for

        // Slot i holds the info for UI_COMPONENT_TYPES[i], or stays null when the snapshot lacks
        // that component; a snapshot with only hardware and vendor software fills slots 0 and 3.
        SnapshotComponentInfo[] uiComps = new SnapshotComponentInfo[UI_COMPONENT_TYPES.length];
        
        for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length; compIndex++)
        {
            String compInternalName = UI_COMPONENT_TYPES[compIndex];            
            SnapshotComponentInfo c = (SnapshotComponentInfo) reposComps.get(compInternalName);
            if (c != null)
            {
                uiComps[compIndex] = c;
            }
        } // end for

        // Dispatch runs in array order and each loader appends its own block, so compsList order
        // is UI_COMPONENT_TYPES with missing components left out.
        for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length; compIndex++)
        {
            SnapshotComponentInfo comp = uiComps[compIndex];
            // Components missing from the snapshot are skipped
            String compInternalName = (comp != null) ? comp.getCompName() : null;

            if (compInternalName != null)
            {
                String compStatus = comp.getCompStatus();
                String compMessage = comp.getCompMessage();
           
                if (compInternalName.equals("oracle.hardware"))
                { 
                    loadHardwareInfo (context, page, event, compsList, data, snapGuid, comp);
                }
                else if (compInternalName.equals("oracle.os_software"))
                {
                    loadOSInfo (context, page, event, compsList, data, snapGuid, comp);
                }
                else if (compInternalName.equals("oracle.oracle_inventory"))
                {
                    loadOracleSoftwareInfo(context, page, event, compsList, data, snapGuid, comp);
                }
                else if (compInternalName.equals("oracle.vendor_software"))
                {
                    loadOtherSoftwareInfo(context, page, event, compsList, data, snapGuid, comp);
                }
            } // end if
        } // end for
                    
    } // end loadConfigDataFromRepository()


    
    // Loads the hardware into the dictionary data passed in
    public static void loadHardwareInfo (BajaContext context, Page page, PageEvent event, VectorDOL compsList, DictionaryData data, String snapGuid, SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, SnapshotStaleException
    {
        // Reads the hardware summary row for the snapshot, copies its four values into the shared
        // page dictionary, adds the details link, then appends a component block whose displayType
        // and warning fields come from the component's collection status and message.
        DictionaryData componentsData = new DictionaryData();
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        String filename = page.getProperty("importedFilename");
        Integer memory = null;
        Integer numberofCpus = null;
        ArrayList rows;
        String systemConfig = null;
        String hardwareProvider = null;
        
        //Obtain the system summary information first
        ArrayList parameters = new ArrayList (1);        
        rows = null;
        parameters.add (new Object[] {snapGuid});
        // The query binds the snapshot GUID as its only parameter; the two trailing arrays have
        // one entry per result column, four here, matching the four values read below. The call
        // also checks the snapshot for staleness and can throw SnapshotStaleException.
        rows= TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), SqlConstants.getHardwareInfo, new int[] {1}, parameters, new int[] {1, 
        1, 
        2, 2}, new int[] {4000, 128, 0, 0}, false, snapGuid);
        // Only the first row is read. A null result leaves all four values null, so none of the
        // four keys below is set.
        if (rows != null)
        {
            systemConfig = (String)((Object[])rows.get(0))[0];
            hardwareProvider = (String)((Object[])rows.get(0))[1];
            numberofCpus = (Integer)((Object[])rows.get(0))[2];
            memory = (Integer)((Object[])rows.get(0))[3];
        }
        String hdrStr = comp.getCompExternalName();
        componentsData.put("headerStr", hdrStr);
        
        // Each value is stored only when present, so an absent value leaves its key unset rather
        // than holding null.
        if (systemConfig != null)
        {
            data.put ("systemConfig", systemConfig);
        }
        
        if (hardwareProvider != null)
        {
            data.put ("hardwareProvider", hardwareProvider);
        }
        
        if (numberofCpus != null)
        {
            data.put ("numberofCpus", numberofCpus.toString());
        }
        
        if (memory != null)
        {
            data.put ("memory", memory.toString());
        }
     
        // Get the summary data
        String args1[] = {hdrStr};
        String hwLinkLabel = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DETAILS", args1);
        data.put ("hwRelatedLink", hwLinkLabel);        
        // The details URL includes the snapshot GUID and imported filename so the hardware page
        // opens on this same snapshot.
        String hwlink = SnapshotUrls.getHardwarePageURL(context, target, type, snapGuid, filename);
        
        data.put ("hwRelatedLinkDest", hwlink);
        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();
        
        // Now add this information to the vector
        compsList.addItem(componentsData);        
        HttpServletRequest request = context.getServletRequest();
        String args[] = {hdrStr};        
        String messageLink = "";
        // The message URL names this component, so both the error link and the warning link below
        // lead to the same per-component message.
        messageLink = SnapshotUrls.getMessageURL (context, target, type, snapGuid, filename, comp.getCompName());

        //if there is an error for that component.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {
            //display error message                    
            String errMsg =  EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);
            // A failed collection sets only the error message, link and displayType; none of the
            // hwWarnings keys is written.
            componentsData.put("displayType","error");
            componentsData.put("errorMsg", errMsg);
            componentsData.put("errorLink", messageLink);
        }
        else if (((collectionStatus != null) && (collectionStatus.equals("COLLECTED"))))
        {
            // hwWarnings records the hardware warning state in the shared dictionary: "0" when
            // collected with a message, "2" when collected without one, "1" when not found with a
            // message. Not found without a message leaves it unset, and the label, link and icon
            // are set only when a message exists.
            componentsData.put("displayType","hardwareDisplay");
            if (collectionMessage != null)
            {   
                String warningLbl = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
                data.put("hwWarnings", "0");
                data.put("hwwarningLabel", warningLbl); 
                data.put("hwWarningLink", messageLink);
                data.put("hwWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
            else
            {
                data.put("hwWarnings", "2");
            }
        }
        else if (((collectionStatus != null) && (collectionStatus.equals("NOT_FOUND"))))
        {
            componentsData.put("displayType","hardwareDisplay");
            if (collectionMessage != null)
            {
                String warningLbl = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
                data.put("hwWarnings", "1");
                data.put("hwwarningLabel", warningLbl);           
                data.put("hwWarningLink", messageLink);
                data.put("hwWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
        }        
    }

    // Loads the OS information
    public static void loadOSInfo (BajaContext context, Page page, PageEvent event, VectorDOL compsList, DictionaryData data, String snapGuid, SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, SnapshotStaleException
    {
        // Builds the OS section as name/value rows: a header row with the OS name, one row per
        // entry from HCUIUtil.getOSComponentsWithCount linking to its sub tab, a related-link row
        // to the OS details page and, when the collection left a message, a warning row. The rows
        // go into the shared dictionary as osRows, using beans of this class, and the block itself
        // is appended to compsList.
        DictionaryData componentsData = new DictionaryData();
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        String filename = page.getProperty("importedFilename");
        String osName = null;
        String hdrStr;
        String oslink;
        
        //Obtain the os summary information first
        ArrayList parameters = new ArrayList(1);        
        ArrayList rows = null;
        parameters.add (new Object[] {snapGuid});
        // One bind value and one result column, the OS display string. Only the first row's value
        // is used, and a null result leaves osName null.
        rows=TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), SqlConstants.getOSSummaryDisplayStringStmt, new int[] {1}, parameters, new int[] {1}, new int[] {2000}, false, snapGuid);
        if (rows != null)
        {
            osName = (String)((Object[])rows.get(0))[0];
        }
        
        //Get the OS components with their counts from the repository
        String [][] rows1 = HCUIUtil.getOSComponentsWithCount(TrackUtilities.getConnection(context), context, SqlConstants.getCountOfEachOSComponentTypeStmt, snapGuid);
        
        // Get the OS summary data
        hdrStr = comp.getCompExternalName();
        String args1[] = {hdrStr};
        String osLinkLabel = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DETAILS", args1);        
        String relatedLink = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "RELATED_LINK", null);

        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();
        String [][] nameValuePairs = null;
        
        // The row array is sized by status. NOT_FOUND reserves a single row, used only for a
        // possible warning; any status other than NOT_FOUND or COLLECTED leaves it null, and then
        // no row is written and index stays 0.
        if (collectionStatus.equals("NOT_FOUND"))
        {
            nameValuePairs = new String [1][4];
        }
        else if (collectionStatus.equals("COLLECTED"))
        {
            // Two fixed rows, header and related link, plus one per OS component entry and one for
            // the warning; for example three entries with a message give 3 + 2 + 1 = 6 rows.
            int defaultSize = 2;
            int dataRows = 0;
            if (rows1 != null)
                dataRows = rows1.length;
        
            // One extra row for the warning, added below whenever there is a message
            if (collectionMessage != null)
                nameValuePairs = new String [dataRows + defaultSize + 1][4];
            else
                nameValuePairs = new String [dataRows + defaultSize][4];
        }
        int index = 0;
        // Header, component and related-link rows are written only for COLLECTED, matching the
        // sizing above; index always points at the next free row.
        if (collectionStatus.equals("COLLECTED"))
        {

        //The first row is set to be the header
        nameValuePairs[index][0] = hdrStr;
        nameValuePairs[index][1] = osName;
        nameValuePairs[index][2] = null;
        nameValuePairs[index][3] = null;
        index++;

        //Get information for the OS Components
        if (rows1 != null)
        {
            for (int count=0; count < rows1.length; count++)
            {
                nameValuePairs[index][0] = rows1[count][1];
                nameValuePairs[index][1] = rows1[count][2];
                String osComplink;
                // Component links target sub tabs numbered after the fixed OS tabs; if there were
                // 3 fixed tabs, the entry at count 1 would open tab 4.
                int staticLength = ViewConstants.OS_VIEW_SUB_TABS.length;
                osComplink = SnapshotUrls.getOSComponentPageURL(context, target, type, snapGuid, filename, rows1[count][0], staticLength + count);
                nameValuePairs[index][2] = osComplink;
                nameValuePairs[index][3] = null;
                index++;
            } // end for
         
        }
        oslink = SnapshotUrls.getOSPageURL(context, target, type, snapGuid, filename);

        // The related-link row holds the localized label as its name and the details text as its
        // value, with the OS page URL as its link.
        nameValuePairs[index][0] = relatedLink;        
        nameValuePairs[index][1] = osLinkLabel;
        nameValuePairs[index][2] = oslink;      
        nameValuePairs[index][3] = null;
        index++;

        } // end if
        
        componentsData.put("headerStr", hdrStr);

        String args[] = {hdrStr};        
        HttpServletRequest request = context.getServletRequest();
                
        String messageLink = "";
        messageLink = SnapshotUrls.getMessageURL (context, target, type, snapGuid, filename, comp.getCompName());

        //if there is an error for that component.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {
            //display error message                    
            String msg =  EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);
            // A failed collection carries its message in the block itself and sets no osWarnings
            // key; the summary row list ends up empty in that case.
            componentsData.put("errorMsg", msg);
            componentsData.put("errorLink", messageLink);
            componentsData.put("displayType", "error");
        }
        else if (((collectionStatus != null) && ((collectionStatus.equals("COLLECTED")) || (collectionStatus.equals("NOT_FOUND")))))
        {
            // A warning is both flagged on the block and added as the last summary row, with link
            // and icon, in the slot reserved during sizing.
            componentsData.put("displayType", "osDisplay");
            if (collectionMessage != null)
            {   
                String warningLbl = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
                componentsData.put("osWarnings", "true");            
                componentsData.put("osWarningLink", messageLink);
                nameValuePairs[index][0] = warningLbl; 
                nameValuePairs[index][1] = null;
                nameValuePairs[index][2] = messageLink;
                nameValuePairs[index][3] = BajaUtil.getContextPath(context, "images/collectionError.gif");
                index++;
            }
        }
        else
        {                   
            // Any status outside the three handled ones still uses the OS display, with warnings
            // off and no summary rows.
            componentsData.put("displayType", "osDisplay");
            componentsData.put("osWarnings", "false");
        }      
        
            // Only the first index rows were filled, so the bean array is sized by index rather
            // than by the allocated length.
            HostConfigEventHandler [] namevaluepairs = new HostConfigEventHandler[index];
            
            for (int idx=0; idx < index; idx++)
            {            
                int rowType=0;
                DictionaryData singlePair = new DictionaryData();
            
                String name = nameValuePairs[idx][0];
                String value = nameValuePairs[idx][1];
                String link = nameValuePairs[idx][2];
                String imageSource = nameValuePairs[idx][3];
            
                namevaluepairs[idx] = new HostConfigEventHandler();
                namevaluepairs[idx].id = Integer.toString(idx);          
                namevaluepairs[idx].summaryNameStr = name;       
                
                // Null values and links leave the bean fields null; only a link and an image count
                // toward summaryRowType.
                if (value != null)
                {
                    namevaluepairs[idx].summaryValueStr = value;
                }
                
                if (link != null)
                {
                    namevaluepairs[idx].summaryValueLink = link;
                    rowType = rowType + 1;
                }
            
                if (imageSource != null)
                {
                    namevaluepairs[idx].summaryValueImage = imageSource;
                    rowType = rowType + 1;
                }
                
                namevaluepairs[idx].summaryRowType = Integer.toString(rowType);
            }
            
        
        // The rows go into the shared dictionary, not the block, so they are reached as osRows
        // from the page data.
        data.put ("osRows", new BeanArrayDataObjectList(namevaluepairs));
        compsList.addItem(componentsData); 
    }

    //Gives the information of the oracle installed products    
    public static void loadOracleSoftwareInfo (BajaContext context, Page page, PageEvent event, VectorDOL compsList, DictionaryData data, String snapGuid, SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, ParseException
    {
        // Lists the Oracle products installed in the snapshot as a sortable, paged table stored
        // under the shared key row. Each row links to its home and product pages and is flagged
        // when its advisory value is positive; afterwards a block whose displayType reflects the
        // collection status is appended.
        DictionaryData componentsData = new DictionaryData();
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        String filename = page.getProperty("importedFilename");
        
        // Each row is read by position: 0 internal name, 1 display name, 2 version, 3 base
        // version, 4 home location, 5 home name, 6 install time, 8 an Integer advisory value;
        // position 7 is not read here.
        ArrayList rows = TrackUtilities.getInstalledOracleProductsInfo(context, snapGuid, target, type);
        String hdrStr = comp.getCompExternalName();        
        componentsData.put("headerStr", hdrStr);
        
        //display oracle software info: homes, version, installed time
        SimpleDataObjectList list = new SimpleDataObjectList();
        // The table pages in blocks of ten rows.
        list.setBlockingSize(10);
        if (rows != null)
        {
            for (int count = 0; count < rows.size(); count++)
            {
                Hashtable oneRow = new Hashtable();
                Object[] row = (Object[])rows.get(count);
                String compName = (String)row[0];
                String compExternalName = (String)row[1];
                String compVersion = (String)row[2];
                String compBaseVersion = (String)row[3];
                String compHomeLocation = (String)row[4];
                String compHomeName = (String)row[5];
                java.sql.Timestamp compTime = (java.sql.Timestamp)row[6];
                Integer hasAdvisory = (Integer)row[8]; 
                // The visible product name is display name and version joined by a space; the
                // internal name and base version are used only in the product URL.
                oneRow.put("compName", compExternalName + " " + compVersion);            
                oneRow.put("location", Home.getHomeLocationDisplayName(compHomeName, compHomeLocation));

                String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);            
                oneRow.put("compInstallTime", uiStr);

                String homedest = SnapshotUrls.getOracleHomePageURL(context, target, type, snapGuid, filename, compHomeLocation);
                oneRow.put("locationDestination", homedest);

                // Any advisory value above zero adds the warning icon and the host bundle's
                // PATCHADV_WARNING text; zero leaves both keys absent from the row.
                if (hasAdvisory.intValue() > 0)
                {
                    oneRow.put("patchadvwarning",  context.getServletRequest().getContextPath()+"/"+ "images/warning.gif");
                    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), context.getServletRequest());
                    oneRow.put ("warningdesc",hostBundle.getString("PATCHADV_WARNING"));                
                }

                String compdest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, filename, compName, compBaseVersion, compHomeLocation);
                oneRow.put("destination", compdest);
                // KeyedDisplayItem wraps the row map so the table columns read their values by the
                // keys set above.
                KeyedDisplayItem kdi = new KeyedDisplayItem(oneRow);                                                
                list.addItem(kdi);
            } // end for
        } // end if

            // Column key, resource bundle and header key for each of three columns, each with
            // "yes" in the fourth field; column indexes 0 to 2 follow this order.
            String[][] columnInfoArray = 
            {
                { "compName", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes" },
                { "location", TrackResourceBundle.class.getName(), "OHOME", "yes" },                
                { "compInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes" },
            };
            ColumnInfo c = ColumnInfo.createColumnInfo (columnInfoArray);
            // Install time is compared by TrackComparator on compInstallTime rather than by its
            // formatted text; the list is then sorted on column "0", the product name.
            c.setColumnComparator(2, new TrackComparator(2, "compInstallTime", context));
            list.setColumnInfo(c);
            list.sort("0", true);
            
        data.put("row", list);
        
            // The Oracle block shows a warning only when a message accompanies COLLECTED or
            // NOT_FOUND; any other status that is not a failure falls to the plain display with
            // oracleWarnings "false".
            String collectionStatus = comp.getCompStatus();
            String collectionMessage = comp.getCompMessage();
        
            String[] args =  {hdrStr};
            HttpServletRequest request = context.getServletRequest();
            String messageLink = "";
            messageLink = SnapshotUrls.getMessageURL (context, target, type, snapGuid, filename, comp.getCompName());

            //if there is an error for that component.
            if (collectionStatus.equals("COLLECTION_FAILED"))
            {
                //display error message                    
                String errorMsg =  EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);                    
                componentsData.put("errorMsg", errorMsg);
                componentsData.put("displayType", "error");
                componentsData.put("errorLink", messageLink);
            }
            else if (((collectionStatus != null) && (collectionMessage != null) && ((collectionStatus.equals("COLLECTED")) || (collectionStatus.equals("NOT_FOUND")))))
            {        
            //display data and warning message       
                String warningLbl = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
                componentsData.put("displayType","oracleSoftwareDisplay");
                componentsData.put("warningMsg", warningLbl);                
                componentsData.put("oracleWarnings", "true");
                componentsData.put("oracleWarningLink", messageLink);
                componentsData.put("oracleWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
            else
            {                
                componentsData.put("displayType","oracleSoftwareDisplay");
                componentsData.put("oracleWarnings", "false");
            }
                        
            compsList.addItem(componentsData);            
    }

    /**
     * Lists vendor software products from the snapshot in a paged, sortable table stored as
     * otherSoftwareRows, linking a product to its details page only when its count column is
     * positive, then appends a block with the collection-status display.
     */
    public static void loadOtherSoftwareInfo (BajaContext context, Page page, PageEvent event, VectorDOL compsList, DictionaryData data, String snapGuid, SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, ParseException, SnapshotStaleException
    {
        DictionaryData componentsData = new DictionaryData();
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        String filename = page.getProperty("importedFilename");

        ArrayList parameters = new ArrayList(1);        
        ArrayList rows = null;
        parameters.add (new Object[] {snapGuid});
        // Six result columns are read below: name, vendor, version, location, an Integer count and
        // an install time; the two trailing arrays give one entry per column.
        rows=TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
                  TrackUtilities.getConnection(context), 
                  SqlConstants.getVendorSoftwareProductsListStmt, 
                  new int[] {1}, 
                  parameters, 
                  new int[] {1, 1, 1, 1, 2, 4}, 
                  new int[] {1024, 1024, 1024, 1024, 0, 0}, 
                  false, 
                  snapGuid);

        String hdrStr = comp.getCompExternalName();        
        componentsData.put("headerStr", hdrStr);
        
        SimpleDataObjectList list = new SimpleDataObjectList();
        list.setBlockingSize(10);
        
        if (rows != null)
        {                        
            // The localized NA string is both the filler for a missing vendor or location and a
            // version value that is never appended to the name.
            String na = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "NA", null);
            for (int count = 0; count < rows.size(); count++)
            {
                Hashtable oneRow = new Hashtable();
                Object[] row = (Object[])rows.get(count);
                String compName = (String)row[0];
                String vendorName = (String)row[1];
                String compVersion = (String)row[2];
                String compLocation = (String)row[3];
                Integer numberOfComps = (Integer)row[4];
                java.sql.Timestamp compTime = (java.sql.Timestamp)row[5];
                
                if (compName != null)
                {
                    // The version is appended unless it is null, equals NA ignoring case, or
                    // already ends the name: "Foo" with "1.2" becomes "Foo 1.2", while "Foo 1.2"
                    // with "1.2" stays unchanged. A null name leaves compName1 unset.
                    if ((compVersion != null) && (!compVersion.equalsIgnoreCase(na)) && !compName.endsWith(compVersion))
                    {                
                        oneRow.put("compName1", compName + " " + compVersion);
                    }
                    else
                    {
                        oneRow.put("compName1", compName);
                    }
                }
                
                // A destination is built only when the count is positive; vendorDetailsLink
                // records whether this row has one.
                if (numberOfComps.intValue() > 0)                
                {
                    String dest = SnapshotUrls.getOtherSoftwarePageURL(context, target, type, snapGuid, filename, compName, compVersion, compLocation, vendorName);
                    oneRow.put("destination", dest);
                    oneRow.put("vendorDetailsLink", "true");
                } // end if
                else
                {
                    oneRow.put("vendorDetailsLink", "false");
                }
                
                if (vendorName != null)
                {                
                    oneRow.put("vendorName", vendorName);
                }                
                else
                {
                    oneRow.put("vendorName", na);
                }                                

                if (compLocation != null)
                {
                    oneRow.put("vendorLocation", compLocation);
                }
                else
                {
                    oneRow.put("vendorLocation", na);                   
                }
                
                // Install time is formatted for the request in the same way as in the Oracle
                // table.
                String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);            
                oneRow.put("vendorInstallTime", uiStr);
                
                KeyedDisplayItem kdi = new KeyedDisplayItem(oneRow);                                
                list.addItem(kdi);
            }
        }

            String[][] columnInfoArray = 
            {
                { "compName1", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes" },
                { "vendorName", HCResourceBundle.class.getName(), "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "yes" },
                { "vendorLocation", TrackResourceBundle.class.getName(), "LOCATION", "yes" },
                { "vendorInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes" }
            };
            
            ColumnInfo c = ColumnInfo.createColumnInfo (columnInfoArray);
            // Column 0 compares by the compName1 string and column 3 by TrackComparator on install
            // time; setSorted marks compName1 as the sorted column before the sort on column "0"
            // runs.
            c.setColumnComparator(0, new NamedStringComparator("compName1"));
            c.setColumnComparator(3, new TrackComparator(2, "vendorInstallTime", context));
            list.setColumnInfo(c);
            list.setSorted("compName1", true);
            list.sort("0", true);
            
        data.put("otherSoftwareRows", list);
        
            // The same status rules as the Oracle block apply here, with warning keys prefixed
            // otherSW.
            String collectionStatus = comp.getCompStatus();
            String collectionMessage = comp.getCompMessage();
        
            HttpServletRequest request = context.getServletRequest();
            String args[] =  {hdrStr};
            String messageLink = "";
            messageLink = SnapshotUrls.getMessageURL (context, target, type, snapGuid, filename, comp.getCompName());
            //if there is an error for that component.
            if (collectionStatus.equals("COLLECTION_FAILED"))
            {
                //display error message  
                String errorMsg =  EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);                        
                componentsData.put("errorLink", messageLink);
                componentsData.put("errorMsg", errorMsg);
                componentsData.put("displayType","error");
            }
            else if (((collectionStatus != null) && (collectionMessage != null) && ((collectionStatus.equals("COLLECTED")) || (collectionStatus.equals("NOT_FOUND")))))
            {        
            //display data and warning message       
                String warningLbl = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
                componentsData.put("displayType","otherSoftwareDisplay");
                componentsData.put("warningMsg", warningLbl);           
                componentsData.put("otherSWWarnings", "true");
                componentsData.put("otherSWWarningsLink", messageLink);
                componentsData.put("otherSWWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
            else
            {                
                componentsData.put("displayType","otherSoftwareDisplay");
                componentsData.put("otherSWWarnings", "false");
            }
                        
            compsList.addItem(componentsData);        
    }

    //Handler for the Component Error Link   
    public static EventResult showComponentMessage(BajaContext context, Page page, PageEvent event)
    {
        // Shows the stored collection message for one snapshot component: resolves the snapshot
        // the same way the summary page does, reads the component's status and message, picks a
        // localized name for the four known components and returns an error-style page whose back
        // link is the configuration summary.
        SnapshotPageInfo pageInfo;
        RAW snapshotGuid = null;
        
        try 
        {
            String compName = page.getProperty("compName");
            OracleConnection conn = TrackUtilities.getConnection(context);
            pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
            String target = pageInfo.getTargetName();                    
            String type = pageInfo.getTargetType();
            
            String filename = pageInfo.getFileName();
            String snapGuid = page.getProperty ("snapshotguid");
            snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration", filename);
            snapGuid = snapshotGuid.stringValue();

            // compName comes from the page property; the first returned entry is read as status
            // then message.
            ArrayList compDetails = TrackUtilities.getSnapshotComponentInfo(context, snapGuid, compName);
            Object[] comp = (Object[])compDetails.get(0);
            String compStatus = (String)comp[0];
            String compMessage = (String)comp[1];

            String externalName = "";        
            // Names outside the four known components leave externalName empty; a null compName
            // throws here and is handled by the catch below.
            if (compName.equals("oracle.hardware"))
            {
                 externalName = EcmUIUtil.getResourceString (context, HCResourceBundle.class.getName(), "HW_SNAPSHOT_COMPONENT_NAME", null);
            }
            else if (compName.equals("oracle.os_software"))
            {
                 externalName = EcmUIUtil.getResourceString (context, HCResourceBundle.class.getName(), "OS_SNAPSHOT_COMPONENT_NAME", null);
            }
            else if (compName.equals("oracle.oracle_inventory"))
            {
                 externalName = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "ORACLE_INSTALLED_SOFTWARE", null);
            }
            else if (compName.equals("oracle.vendor_software"))
            {
                 externalName = EcmUIUtil.getResourceString (context, HCResourceBundle.class.getName(), "VENDOR_SNAPSHOT_COMPONENT_NAME", null);                        
            } 
             
            CommonSnapshotInterface snapshot =
                SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid,
                                                           pageInfo.getSessionId(),
                                                           conn);
            String start_ts = snapshot.getTimestamp();


            // PRE_COMP_ERRORMSG is filled with the component's display name and the target name;
            // the stored message is passed separately as the detail.
            String[] args = {externalName, pageInfo.getTargetName()};
            String preError = EcmUIUtil.getResourceString(context, "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                               "PRE_COMP_ERRORMSG", args);
 
            // The back link returns to the summary page for the same target, snapshot and imported
            // file.
            return EcmUtil.displayError(externalName, SnapshotUrls.getSummaryPageURL(context, target, type, snapGuid, filename), preError, compMessage);
        }
        catch (Exception e) 
        {
            // Any failure, such as an empty component lookup, falls back to a generic error whose
            // back link is the previous page.
            String msg = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
            return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
        }
    }       

    /**
     * Supplies the hardware details URL to the renderer under HWDetailsLink; namespaceURI and name
     * are not read. The URL is built from the current page's target and type alone, with null
     * snapshot GUID and filename.
     */
    public static DataObject createHWDetailsLink(RenderingContext context, String namespaceURI, String name)
    {        
        BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);        
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        DictionaryData data = new DictionaryData();
        String dest = SnapshotUrls.getHardwarePageURL(bcontext, target, type, null, null);
        
        data.put ("HWDetailsLink",dest);
        return data;
    }
 
    /**
     * Same pattern as createHWDetailsLink for the OS details page, returned under OSDetailsLink,
     * again with null snapshot GUID and filename.
     */
    public static DataObject createOSDetailsLink(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);          
        String target = page.getProperty ("target");
        String type = page.getProperty("type");
        DictionaryData data = new DictionaryData();
        String dest = SnapshotUrls.getOSPageURL(bcontext, target, type, null, null);
        
        data.put ("OSDetailsLink",dest);
        return data;
    }
 
}
