/*
 * Builds the data behind a host configuration summary page for one stored snapshot. doLoad calls
 * loadConfigDataFromRepository, stores the resulting dictionary in the session and adds the title,
 * export, refresh and history links. loadConfigDataFromRepository resolves the snapshot, reads its
 * capture time and component statuses, and then calls one loader per known component type in the
 * fixed order of UI_COMPONENT_TYPES. Every loader writes its table or values into the shared
 * top-level dictionary and appends one block dictionary to the componentblocks list. replaceStr
 * and the two create*DetailsLink methods rewrite detail URLs into the em2go view path.
 */
package oracle.sysman.eml.ecm.track.view.em2go;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;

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
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.TypeRegistry;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.view.ViewConstants;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotComponentInfo;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * The class has two roles. Its static methods build page data. Its instances, which hold only the
 * public fields at the end of the class, are the rows of the OS summary table built in loadOSInfo.
 */
public class HostConfigEventHandlerEm2go implements Constants
{

  private static final Category s_log = Category.getInstance(HostConfigEventHandlerEm2go.class.getName());
  private static int[] m_uiMappingTable;

  // UI component types in the order of display, so the retrieved
  // components don't have to be reordered
  private static final String[] UI_COMPONENT_TYPES = new String[] {
    "oracle.hardware", "oracle.os_software",
      "oracle.oracle_inventory",
      "oracle.vendor_software"
  };

  /**
   * On success, the dictionary from loadConfigDataFromRepository is stored in the session under
   * dataHandlerResult plus the page name. It is then given the title, the export URL, the
   * imported-snapshot flag and the history links, node is set to okNode, and the page is returned.
   * A SnapshotStaleException and any other exception both lead to an error display with the
   * ERROR_VIEWING_COMPONENT message and the exception text, but they return the user to different
   * destinations.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
	  // These are declared before the try so that the stale-snapshot handler can build its return
	  // destination from them; they remain null if the failure comes before they are read.
	  String target = null;
	  String type = null;
	  String filename = null;

    HttpServletRequest request = context.getServletRequest();
    try 
    {
      target = page.getProperty("target");
      type = page.getProperty("type");
      filename = page.getProperty("importedFilename");
      OracleConnection conn = TrackUtilities.getConnection(context);
      // Page info for the host_configuration snapshot kind. It supplies the session id used to
      // load the snapshot and the basic page properties that all three history links below reuse.
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      DictionaryData data = loadConfigDataFromRepository(context, page, event, spInfo);
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
      OnlineHelp.setHelpTopic(context, page);

      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
              "HOSTINVENTORY", null);
      data.put("title_str",
                 EcmUIUtil.getPageTitle(context, msg));
      data.put("exportInventoryData", SnapshotUrls.getExportConfigURL(context, target, type));
      // A non-empty importedFilename marks a snapshot loaded from a file: the file name is shown
      // and no refresh icon is offered. A null or empty value means a repository snapshot, so the
      // icon path is built from the context path; for example, a context path of /ctx gives
      // /ctx/images/refresh.gif.
      if((filename != null) && !(filename.equalsIgnoreCase(""))) 
      {
        data.put("filename", filename);
        data.put("importedSnapshot", "true");
      } 
      else
      {
        data.put("refreshIcon", request.getContextPath()+ "/"
                 + "images/refresh.gif");
        data.put("importedSnapshot", "false");
      }

      // create links to history page
      String otherDest =
        EcmUIUtil.constructURLWithPageProperties(context,
                                                 "ecm/track/history/historyOracleOther",
                                                 spInfo.getBasicPageProperties(),
                                                 null);
      data.put("HistOracleOtherDest", otherDest);
      String sofwareDest =
        EcmUIUtil.constructURLWithPageProperties(context,
                                                 "ecm/track/history/historyOracleSoftware",
                                                 spInfo.getBasicPageProperties(),
                                                 null);
      data.put("HistOracleSoftwareDest", sofwareDest);

      String hostConfigDest =
        EcmUIUtil.constructURLWithPageProperties(context,
                                                 "ecm/track/history/historyHostConfig",
                                                 spInfo.getBasicPageProperties(),
                                                 null);
      data.put("HistHostConfigDest", hostConfigDest);
        
      // No error. Set the rendernode name as okNode
      data.put("node", "okNode");
      return new UIEventResult(page);
    }
    catch(SnapshotStaleException e)
    {
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
        "ERROR_VIEWING_COMPONENT", null);
      // The stale-snapshot case builds its return destination from target, type and filename
      // instead of using the session's previous page, so any of those values that was never read
      // is passed as null.
      return (EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(request, target, type, filename) , e.getMessage()));
    }
    catch(Exception e)
    {

      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
              "ERROR_VIEWING_COMPONENT", null);
      // Any other failure, including SQL and parse errors, returns the user to the page recorded
      // as previous in the session.
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e.getMessage() );
    }
  }

  /**
   * Loads the host configuration snapshot named by the page properties
   * from the repository: the capture time formatted for the user's locale,
   * the page header and one display block per component (hardware, OS,
   * Oracle software and other software), in display order.
   *
   * @return oracle.cabo.ui.data.DictionaryData
   */
  public static DictionaryData loadConfigDataFromRepository(BajaContext context, Page page, PageEvent event, SnapshotPageInfo pageInfo)
      throws RepositoryOperationException, SQLException, ParseException, SnapshotStaleException {
    // The dictionary is added as the first item of its own componentblocks list, so the first
    // block is the page-level data and each loader appends one more block after it. For example, a
    // snapshot with hardware and OS collected gives three blocks: this dictionary, the hardware
    // block and the OS block.
    DictionaryData data = new DictionaryData();

    VectorDOL compsList = new VectorDOL();
    compsList.addItem(data);
    data.put("componentblocks", compsList);
    String url = "";
    String dest = "";
    context.getServletRequest();
    PageUtil.decodePageProperties(page);
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    OracleConnection conn = TrackUtilities.getConnection(context);

    String snapGuid = page.getProperty("snapshotguid");

    // Resolves the snapshot's RAW GUID from the page value, target, type, the host_configuration
    // kind and any imported file name.
    RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn,
                                                          snapGuid,
                                                          target,
                                                          type,
                                                          "host_configuration",
                                                          filename);

    // From here on, snapGuid is the string form of the resolved RAW rather than the page property,
    // and this value is what all four loaders and their URLs receive.
    snapGuid = snapshotGuid.stringValue();

    // Only snapshot-level data is loaded here. Component statuses come from a separate query
    // below, and component contents come from each loader's own query.
    CommonSnapshotInterface snapshot =
        SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);

    String start_ts = snapshot.getTimestamp();
    // target is reassigned to the display name only for the HOSTN header. The loaders read target
    // again from the page properties, so their URLs still use the page value.
    target = snapshot.getDisplayTargetName();
    int source = snapshot.getSource();
    Timestamp ts = TrackUtilities.convertStringToTS(start_ts);
    data.put("capturedTime", NLSUtil.getFormattedDate(context, ts));
    // icon for refreshing host configuration
    if (source == 2)
    {
      String tName = snapshot.getTargetName();
      data.put("updateInventoryCache", SnapshotUrls.getRefreshHostConfigURL(context, tName, 
                                       type));
    }
    String[] args1 = new String[] { target };
    String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "HOSTN",
              args1);
    data.put("header", msg);
    // Each entry is an Object array read as name, status and message, all cast to String.
    ArrayList origcomps =
        TrackUtilities.getSnapshotComponentsInfo(context,
                                                 snapGuid);

    // make a hashtable where key is CompName
    // and the object is SnapshotComponentInfo
    Hashtable reposComps = new Hashtable();
    int count;
    for (count = 0; count < origcomps.size(); count++)
    {
      Object comp[] = ((Object[])origcomps.get(count));
      String compName = (String)comp[0];
      String compStatus = (String)comp[1];
      String compMessage = (String)comp[2];

      // The registry supplies the external name that each loader later uses as its block header.
      SnapshotComponentTypeInterface ti =
          TypeRegistry.getInstance().getSnapshotComponentType(compName);
      String compExternalName = ti.getExternalName();
      SnapshotComponentInfo c =
          new SnapshotComponentInfo(compName, compExternalName, compStatus,
                                    compMessage);
      // A Hashtable rejects null keys, so entries without a name are left out. A repeated name
      // overwrites the earlier entry, so the last one read is kept.
      if (compName != null)
        reposComps.put(compName, c);
    }
    // Arrange the components in order of display, and then load their info
    SnapshotComponentInfo[] uiComps =
      new SnapshotComponentInfo[UI_COMPONENT_TYPES.length];
    // Slots follow UI_COMPONENT_TYPES. A listed type that is absent from the snapshot leaves its
    // slot null, and component names not in the list are never displayed. For example, a snapshot
    // with only OS and vendor software fills slots 1 and 3.
    for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length;
         compIndex++)
    {
      String compInternalName = UI_COMPONENT_TYPES[compIndex];
      SnapshotComponentInfo c =
        (SnapshotComponentInfo)reposComps.get(compInternalName);
      if (c != null)
      {
        uiComps[compIndex] = c;
      }
    }

    // now iterate all of them in order one by one
    for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length;
         compIndex++)
    {
      // Null slots are skipped, so a missing component produces no block at all.
      SnapshotComponentInfo comp = uiComps[compIndex];
      if(comp == null)
        continue;
      String compInternalName = comp.getCompName();
      if(compInternalName == null)
        continue;
      String compStatus = comp.getCompStatus();
      String compMessage = comp.getCompMessage();

      // A NOT_FOUND component with a null or empty message is dropped. NOT_FOUND with a message
      // still reaches its loader, which shows it as a warning. Because the status is compared with
      // equals, every component that reaches this point needs a status.
      if (compStatus.equals("NOT_FOUND") &&
          (compMessage == null || (compMessage != null &&
                                   compMessage.equals(""))))
        continue;
      // Dispatch is by internal name. Each loader appends exactly one block to compsList and
      // writes its table or values into data.
      if (compInternalName.equals("oracle.hardware"))
      {
        loadHardwareInfo(context, page, event, compsList, data, snapGuid,
                         comp);
      }
      else if (compInternalName.equals("oracle.os_software"))
      {
        loadOSInfo(context, page, event, compsList, data, snapGuid, comp);
      }
      else if (compInternalName.equals("oracle.oracle_inventory"))
      {
        loadOracleSoftwareInfo(context, page, event, compsList, data,
                               snapGuid, comp);
      }
      else if (compInternalName.equals("oracle.vendor_software"))
      {
        loadOtherSoftwareInfo(context, page, event, compsList, data,
                              snapGuid, comp);
      }
    }
    return data;
  }

  /**
   * Reads the hardware summary for the snapshot. Unlike the other loaders, it writes the hardware
   * values, the details link and the hwWarnings state to the shared page dictionary. The block
   * dictionary receives only its header and its display or error keys.
   */
  public static void loadHardwareInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
                                            DictionaryData data,
                                            String snapGuid, 
                                            SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, SnapshotStaleException {
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[] { snapGuid });

    // The single bind value is the snapshot GUID. The result columns are read back below as two
    // Strings followed by two Integers.
    rows =
        TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                      SqlConstants.getHardwareInfo,
                                                                      new int[] {
                                                                      1 },
                                                                      parameters,
                                                                      new int[] {
                                                                      1,
                                                                      1,
                                                                      2,
                                                                      2 },
                                                                      new int[] {
                                                                      4000,
                                                                      128,
                                                                      0, 0 },
                                                                      false,
                                                                      snapGuid);

    String systemConfig = null;
    String hardwareProvider = null;
    Integer numberofCpus = null;
    Integer memory = null;

    // Only the first row is read. With a null result, all four values stay null and none of their
    // keys is written.
    if (rows != null)
    {
      systemConfig = (String)((Object[])rows.get(0))[0];
      hardwareProvider = (String)((Object[])rows.get(0))[1];
      numberofCpus = (Integer)((Object[])rows.get(0))[2];
      memory = (Integer)((Object[])rows.get(0))[3];
    }
    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr", hdrStr);
    
    // Each value is written only when it is present, so a missing hardware fact leaves its key
    // unset rather than empty.
    if (systemConfig != null)
      data.put("systemConfig", systemConfig);
    if (hardwareProvider != null)
    {
      data.put("hardwareProvider", hardwareProvider);
    }
    if (numberofCpus != null)
    {
      data.put("numberofCpus", numberofCpus.toString());
    }
    if (memory != null)
    {
      data.put("memory", memory.toString());
    }
    String[] args1 = new String[] { hdrStr };
    String hwLinkLabel = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DETAILS",
                 args1);
    data.put("hwRelatedLink", hwLinkLabel);
    String hwlink =
      SnapshotUrls.getHardwarePageURL(context, target, type, snapGuid,
                                      filename);
    data.put("hwRelatedLinkDest", hwlink);

    String collectionStatus = comp.getCompStatus();
    String collectionMessage = comp.getCompMessage();
    compsList.addItem(componentsData);

    context.getServletRequest();
    String warningLbl = null;
    String[] args = new String[] { hdrStr };
    // The URL for this component's collection messages is built once and is used as either the
    // error link or the warning link.
    String messageLink =
      SnapshotUrls.getMessageURL(context, target, type, snapGuid, filename,
                                 comp.getCompName());
    // COLLECTION_FAILED gives the error block. COLLECTED sets hwWarnings to 0 with the label, link
    // and image when a message exists, and to 2 when it does not. NOT_FOUND always arrives here
    // with a non-empty message because the caller drops the others, so it sets 1 along with the
    // label, link and image.
    if (collectionStatus.equals("COLLECTION_FAILED"))
    {
      String errMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                      "DISPLAY_COLLECTION_ERROR", args);
      componentsData.put("displayType", "error");
      componentsData.put("errorMsg", errMsg);
      componentsData.put("errorLink", messageLink);
    }
    else if (collectionStatus != null &&
             collectionStatus.equals("COLLECTED"))
    {
      componentsData.put("displayType", "hardwareDisplay");
      if (collectionMessage != null)
      {
        warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                     "DISPLAY_COLLECTION_WARNING", args);
        data.put("hwWarnings", "0");
        data.put("hwwarningLabel", warningLbl);
        data.put("hwWarningLink", messageLink);
        data.put("hwWarningImage",
                  BajaUtil.getContextPath(context, "images/collectionError.gif"));
      }
      else
        data.put("hwWarnings", "2");
    }
    else if (collectionStatus != null &&
             collectionStatus.equals("NOT_FOUND"))
    {
      componentsData.put("displayType", "hardwareDisplay");
      if (collectionMessage != null)
      {
        warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                     "DISPLAY_COLLECTION_WARNING", args);
        data.put("hwWarnings", "1");
        data.put("hwwarningLabel", warningLbl);
        data.put("hwWarningLink", messageLink);
        data.put("hwWarningImage",
                  BajaUtil.getContextPath(context, "images/collectionError.gif"));
      }
    }
  }

  /**
   * Builds the OS summary as row beans stored under osRows in the shared dictionary. The rows are
   * the OS name, one row per OS component type with its count and page link, a related-link row to
   * the full OS page, and a warning row when a collection message exists. The block dictionary
   * carries the header, the display type and the warning flags.
   */
  public static void loadOSInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
                                      DictionaryData data, String snapGuid,
                                      SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, SnapshotStaleException {
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[] { snapGuid });
    // The summary statement returns one String column. Only the first row's value is used as the
    // OS name, which stays null when the result is null.
    rows =
        TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                      SqlConstants.getOSSummaryDisplayStringStmt,
                                                                      new int[] {
                                                                      1 },
                                                                      parameters,
                                                                      new int[] {
                                                                      1 },
                                                                      new int[] {
                                                                      2000 },
                                                                      false,
                                                                      snapGuid);

    String osName = null;
    if (rows != null)
    {
      osName = (String)((Object[])rows.get(0))[0];
    }

    // now call the get components for providing further information.

    String rows1[][] =
      HCUIUtil.getOSComponentsWithCount(TrackUtilities.getConnection(context), context,
                                        SqlConstants.getCountOfEachOSComponentTypeStmt,
                                        snapGuid);

    String hdrStr = comp.getCompExternalName();
    String[] args1 = new String[] { hdrStr };
    String osLinkLabel =  EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DETAILS",
                 args1);
    String relatedLink = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "RELATED_LINK", null);

    String collectionStatus = comp.getCompStatus();
    String collectionMessage = comp.getCompMessage();

    String nameValuePairs[][] = null;
    // The array is sized to the rows written below. NOT_FOUND reserves one row, which only the
    // warning row fills. COLLECTED reserves the OS-name row, the related-link row, one row per
    // component type, and one more when a message exists; for example, three types with a message
    // give 3 + 2 + 1 = 6. Other statuses leave the array null, and index stays 0, so the array is
    // never touched.
    if (collectionStatus.equals("NOT_FOUND"))
    {
      nameValuePairs = new String[1][4];
    }
    else if (collectionStatus.equals("COLLECTED"))
    {
      int defaultSize = 2;
      int dataRows = 0;
      if (rows1 != null)
        dataRows = rows1.length;
      // one extra row for the warning added below
      if (collectionMessage != null)
        nameValuePairs = new String[dataRows + defaultSize + 1][4];
      else
        nameValuePairs = new String[dataRows + defaultSize][4];
    }

    int index = 0;
    if (collectionStatus.equals("COLLECTED"))
    {
      // populate the initial data in the nameValuePairs
      nameValuePairs[index][0] = hdrStr;
      nameValuePairs[index][1] = osName;
      nameValuePairs[index][2] = null;
      nameValuePairs[index][3] = null;
      index++;

      // Add the OS components View Link

      if (rows1 != null)
      {
        for (int count = 0; count < rows1.length; count++)
        {
          // Each rows1 entry is read as [0], the key passed to the component URL; [1], the row
          // label; and [2], the value shown.
          nameValuePairs[index][0] = rows1[count][1];
          nameValuePairs[index][1] = rows1[count][2];
          // The link's last argument is the count of static OS_VIEW_SUB_TABS entries plus the
          // component's position. For example, with four static entries the first component passes
          // 4 and the second passes 5.
          String[][] staticTabs = ViewConstants.OS_VIEW_SUB_TABS;
          int staticLength = staticTabs.length;

          String osComplink =
            SnapshotUrls.getOSComponentPageURL(context, target, type, snapGuid,
                                               filename, rows1[count][0],
                                               staticLength + count);
          nameValuePairs[index][2] = osComplink;
          nameValuePairs[index][3] = null;
          index++;
        }
      }
      // The related-link row always follows the component rows. It is labelled by the RELATED_LINK
      // resource and points to the full OS page.
      String oslink =
        SnapshotUrls.getOSPageURL(context, target, type, snapGuid, filename);

      nameValuePairs[index][0] = relatedLink;
      nameValuePairs[index][1] = osLinkLabel;
      nameValuePairs[index][2] = oslink;
      nameValuePairs[index][3] = null;
      index++;
    }
    String warningLbl = null;
    componentsData.put("headerStr", hdrStr);
    String[] args = new String[] { hdrStr };
    context.getServletRequest();
    String messageLink =
      SnapshotUrls.getMessageURL(context, target, type, snapGuid, filename,
                                 comp.getCompName());
    // COLLECTION_FAILED adds no rows, so osRows becomes an empty list. COLLECTED or NOT_FOUND with
    // a message appends a warning row that has both a link and the error image; without a message,
    // no osWarnings flag is set. The final else covers only statuses other than these three.
    if (collectionStatus.equals("COLLECTION_FAILED"))
    {
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                     "DISPLAY_COLLECTION_ERROR", args);
      componentsData.put("errorMsg", msg);
      componentsData.put("errorLink", messageLink);
      componentsData.put("displayType", "error");
    }
    else if (collectionStatus != null &&
             (collectionStatus.equals("COLLECTED") ||
              collectionStatus.equals("NOT_FOUND")))
    {
      componentsData.put("displayType", "osDisplay");
      if (collectionMessage != null)
      {
        warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                     "DISPLAY_COLLECTION_WARNING", args);
        componentsData.put("osWarnings", "true");
        componentsData.put("osWarningLink", messageLink);
        nameValuePairs[index][0] = warningLbl;
        nameValuePairs[index][1] = null;
        nameValuePairs[index][2] = messageLink;
        nameValuePairs[index][3] =
            BajaUtil.getContextPath(context, "images/collectionError.gif");
        index++;
      }
    }
    else
    {
      componentsData.put("displayType", "osDisplay");
      componentsData.put("osWarnings", "false");
    }
    // One bean is created per filled row, since index equals the number of rows written above.
    HostConfigEventHandlerEm2go[] namevaluepairs =
      new HostConfigEventHandlerEm2go[index];
    for (int idx = 0; idx < index; idx++)
    {
      // summaryRowType counts the optional parts: 0 for text only, 1 for a link or an image, and 2
      // for both. For example, the OS-name row gives 0, the component and related-link rows give
      // 1, and the warning row gives 2.
      int rowType = 0;
      new DictionaryData();
      String name = nameValuePairs[idx][0];
      String value = nameValuePairs[idx][1];
      String link1 = nameValuePairs[idx][2];
      String imageSource = nameValuePairs[idx][3];

      namevaluepairs[idx] = new HostConfigEventHandlerEm2go();
      namevaluepairs[idx].id = Integer.toString(idx);
      namevaluepairs[idx].summaryNameStr = name;

      // A null value leaves summaryValueStr null, as it is for the warning row.
      if (value != null)
        namevaluepairs[idx].summaryValueStr = value;
      if (link1 != null)
      {
        rowType++;
        namevaluepairs[idx].summaryValueLink = link1;
      }
      if (imageSource != null)
      {
        namevaluepairs[idx].summaryValueImage = imageSource;
        rowType++;
      }
      namevaluepairs[idx].summaryRowType = Integer.toString(rowType);
    }
    data.put("osRows", new BeanArrayDataObjectList(namevaluepairs));
    compsList.addItem(componentsData);
  }

  /**
   * Lists installed products from the inventory component as a table stored under row in the
   * shared dictionary. Each row gives the product name with its version, its home, its install
   * time, and links to the home and product pages. The block dictionary gets the header and then
   * either an error, a warning with a link and image, or oracleWarnings set to false.
   */
  public static void loadOracleSoftwareInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
                                                  DictionaryData data,
                                                  String snapGuid, SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, ParseException {
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    ArrayList rows =
      TrackUtilities.getInstalledOracleProductsInfo(context, snapGuid, target,
                                                    type);

    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr", hdrStr);
    SimpleDataObjectList list = new SimpleDataObjectList();
    list.setBlockingSize(10);

    if (rows != null)
    {
      for (int count = 0; count < rows.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        // Columns 0 to 6 are read by position: internal name, display name, version, base version,
        // home location, home name and install timestamp. The internal name and base version feed
        // only the product page URL.
        Object row[] = (Object[])rows.get(count);
        String compName = (String)row[0];
        String compExternalName = (String)row[1];
        String compVersion = (String)row[2];
        String compBaseVersion = (String)row[3];
        String compHomeLocation = (String)row[4];
        String compHomeName = (String)row[5];
        Timestamp compTime = (Timestamp)row[6];
        Integer hasAdvisory = ((Integer)row[8]);
        // The shown name is the display name and version joined by a space; for example, Database
        // and 10.2 give "Database 10.2".
        oneRow.put("compName", compExternalName + " " + compVersion);
        oneRow.put("location", Home.getHomeLocationDisplayName(compHomeName, 
                                           compHomeLocation));
        String uiStr =
          TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);
        oneRow.put("compInstallTime", uiStr);
        String homedest =
          SnapshotUrls.getOracleHomePageURL(context, target, type,
                                            snapGuid, filename,
                                            compHomeLocation);
        oneRow.put("locationDestination", homedest);
        String compdest =
          SnapshotUrls.getOracleCompPageURL(context, target, type,
                                            snapGuid, filename, compName,
                                            compBaseVersion,
                                            compHomeLocation);
        oneRow.put("destination", compdest);
        
        KeyedDisplayItem kdi = new KeyedDisplayItem(oneRow);
        list.addItem(kdi);

      }
    }
    // Each entry maps a row key to a resource bundle and key for the column header, and the fourth
    // value is "yes" for every column.
    String[][] columnInfoArray =
      { { "compName", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT",
        "yes" },
        { "location", TrackResourceBundle.class.getName(), "OHOME",
        "yes" },
        { "compInstallTime", TrackResourceBundle.class.getName(),
        "INSTALLTIME", "yes" } };
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    list.setColumnInfo(c);
    data.put("row", list);
    String collectionStatus = comp.getCompStatus();
    String collectionMessage = comp.getCompMessage();
    String[] args = new String[] { hdrStr };
    context.getServletRequest();
    String messageLink =
      SnapshotUrls.getMessageURL(context, target, type, snapGuid, filename,
                                 comp.getCompName());
    if (collectionStatus.equals("COLLECTION_FAILED"))
    {
      String errorMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                        "DISPLAY_COLLECTION_ERROR", args);
      componentsData.put("errorMsg", errorMsg);
      componentsData.put("displayType", "error");
      componentsData.put("errorLink", messageLink);
    }
    else if (collectionStatus != null && collectionMessage != null &&
             (collectionStatus.equals("COLLECTED") ||
              collectionStatus.equals("NOT_FOUND")))
    {
      String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                          "DISPLAY_COLLECTION_WARNING", args);
      componentsData.put("displayType", "oracleSoftwareDisplay");
      componentsData.put("warningMsg", warningLbl);
      componentsData.put("oracleWarnings", "true");
      componentsData.put("oracleWarningLink", messageLink);
      componentsData.put("oracleWarningImage",
                          BajaUtil.getContextPath(context, "images/collectionError.gif"));
    }
    else
    {
      componentsData.put("displayType", "oracleSoftwareDisplay");
      componentsData.put("oracleWarnings", "false");
    }
    compsList.addItem(componentsData);
  }

  /**
   * Lists vendor software products as a table stored under otherSoftwareRows in the shared
   * dictionary. A missing vendor or location is filled with the localized NA text, and a details
   * link is added only for rows whose count column is positive.
   */
  public static void loadOtherSoftwareInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
                                                 DictionaryData data, String snapGuid,
                                                 SnapshotComponentInfo comp) throws RepositoryOperationException, SQLException, ParseException, SnapshotStaleException {
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[] { snapGuid });
    // The query binds the snapshot GUID. The six columns are read below as four Strings, an
    // Integer and a Timestamp.
    rows =
        TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                      SqlConstants.getVendorSoftwareProductsListStmt,
                                                                      new int[] {
                                                                      1 },
                                                                      parameters,
                                                                      new int[] {
                                                                      1,
                                                                      1,
                                                                      1,
                                                                      1,
                                                                      2,
                                                                      4 },
                                                                      new int[] {
                                                                      1024,
                                                                      1024,
                                                                      1024,
                                                                      1024,
                                                                      0, 0 },
                                                                      false, snapGuid);

    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr", hdrStr);
    SimpleDataObjectList list = new SimpleDataObjectList();
    list.setBlockingSize(10);
    if (rows != null)
    {
      // The localized NA text is fetched once. It serves as the placeholder for missing values and
      // also marks versions that are not appended to the name.
      String na = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "NA", null);

      for (int count = 0; count < rows.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object row[] = (Object[])rows.get(count);
        String compName = (String)row[0];
        String vendorName = (String)row[1];
        String compVersion = (String)row[2];
        String compLocation = (String)row[3];
        Integer numberOfComps = (Integer)row[4];
        Timestamp compTime = (Timestamp)row[5];
        // The version is appended only when it is present, differs from the NA text ignoring case,
        // and is not already the end of the name. For example, the name Tool with version 2.1
        // gives "Tool 2.1", while "Tool 2.1" with version 2.1 stays unchanged. A null name leaves
        // compName1 unset.
        if (compName != null)
        {
          if (compVersion != null &&
              !compVersion.equalsIgnoreCase(na) &&
              !compName.endsWith(compVersion))
            oneRow.put("compName1",
                       compName + " " + compVersion);
          else
            oneRow.put("compName1", compName);
        }
        // A positive count in column 4 adds the details destination, built from name, version,
        // location and vendor, and sets vendorDetailsLink to true; zero or less sets it to false.
        if (numberOfComps.intValue() > 0)
        {
          String dest =
            SnapshotUrls.getOtherSoftwarePageURL(context, target, type, snapGuid,
                                                 filename, compName,
                                                 compVersion,
                                                 compLocation, vendorName);
          oneRow.put("destination", dest);
          oneRow.put("vendorDetailsLink", "true");
        }
        else
        {
          oneRow.put("vendorDetailsLink", "false");
        }
        if (vendorName != null)
          oneRow.put("vendorName", vendorName);
        else
          oneRow.put("vendorName", na);
        if (compLocation != null)
          oneRow.put("vendorLocation", compLocation);
        else
          oneRow.put("vendorLocation", na);

        // The install time goes through the same request-based conversion as the products table.
        String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);
        oneRow.put("vendorInstallTime", uiStr);

        KeyedDisplayItem kdi = new KeyedDisplayItem(oneRow);
        list.addItem(kdi);
      }
    }
    // The vendorName column takes its header from HCResourceBundle, and the other three columns
    // take theirs from TrackResourceBundle.
    String[][] columnInfoArray =
      { { "compName1", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT",
        "yes" },
        { "vendorName", HCResourceBundle.class.getName(), "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME",
        "yes" },
        { "vendorLocation", TrackResourceBundle.class.getName(), "LOCATION",
        "yes" },
        { "vendorInstallTime", TrackResourceBundle.class.getName(),
                                "INSTALLTIME", "yes" } };
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    list.setColumnInfo(c);
    data.put("otherSoftwareRows", list);
    String collectionStatus = comp.getCompStatus();
    String collectionMessage = comp.getCompMessage();
    context.getServletRequest();
    String[] args = new String[] { hdrStr };
    String messageLink =
      SnapshotUrls.getMessageURL(context, target, type, snapGuid, filename,
                                 comp.getCompName());
    if (collectionStatus.equals("COLLECTION_FAILED"))
    {
      String errorMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                        "DISPLAY_COLLECTION_ERROR", args);
      componentsData.put("errorLink", messageLink);
      componentsData.put("errorMsg", errorMsg);
      componentsData.put("displayType", "error");
    }
    else if (collectionStatus != null && collectionMessage != null &&
             (collectionStatus.equals("COLLECTED") ||
              collectionStatus.equals("NOT_FOUND")))
    {
      String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                          "DISPLAY_COLLECTION_WARNING", args);
      componentsData.put("displayType", "otherSoftwareDisplay");
      componentsData.put("warningMsg", warningLbl);
      componentsData.put("otherSWWarnings", "true");
      componentsData.put("otherSWWarningsLink", messageLink);
      componentsData.put("otherSWWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
    }
    else
    {
      componentsData.put("displayType", "otherSoftwareDisplay");
      componentsData.put("otherSWWarnings", "false");
    }
    compsList.addItem(componentsData);
  }

  /**
   * Returns a dictionary holding the hardware details URL for the page's target and type, built
   * with no snapshot GUID or file name. Every /view/ segment in the URL is rewritten to
   * /view/em2go/. The namespaceURI and name arguments are not read.
   */
  public static DataObject createHWDetailsLink(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    PageUtil.decodePageProperties(page);
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    DictionaryData data = new DictionaryData();
    // For example, a URL path a/view/hw becomes a/view/em2go/hw after the rewrite.
    String dest = HostConfigEventHandlerEm2go.replaceStr(SnapshotUrls.getHardwarePageURL(bcontext, target, type, null, null),"/view/", "/view/em2go/");
    data.put("HWDetailsLink", dest);
    return data;
  }

  /**
   * Works the same way as createHWDetailsLink, but for the OS details page, and stores the
   * rewritten URL under OSDetailsLink.
   */
  public static DataObject createOSDetailsLink(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    PageUtil.decodePageProperties(page);
    String target = page.getProperty("target");
    String type = page.getProperty("type"); 
    DictionaryData data = new DictionaryData();    
    String dest = HostConfigEventHandlerEm2go.replaceStr(SnapshotUrls.getOSPageURL(bcontext, target, type, null, null),"/view/", "/view/em2go/");
    data.put("OSDetailsLink", dest);
    return data;
  }

  /**
   * Replace <pre>pstrSearch</pre> in <pre>pstrSource</pre>
   * with <pre>pstrReplace</pre>.
   *
   * @param pstrSource   String   Source string
   * @param pstrSearch   String   Text to replace
   * @param pstrReplace  String   Replacement text
   * @return  String  String replaced with <pre>pstrReplace</pre>.
   * @see java.lang.String
   * @see java.lang.StringBuffer
   */
  public static String replaceStr(String pstrSource, String pstrSearch, String pstrReplace) {
        // Scans left to right for non-overlapping matches, copying the text before each match and
        // then the replacement. Scanning resumes just past the match, so the replacement text is
        // never searched again. For example, with source /x/view/y: the match at 2 copies /x and
        // the replacement, scanning resumes at 8, no further match is found, and y is appended,
        // giving /x/view/em2go/y. With no match, the source is returned unchanged.
        StringBuffer lstrbDest = new StringBuffer();
        String lstrToken = null;
        int lintBeginIndex = 0;
        int lintEndIndex = pstrSource.indexOf(pstrSearch, lintBeginIndex);
        while (lintEndIndex >= 0){
            lstrToken = pstrSource.substring(lintBeginIndex, lintEndIndex);
            lstrbDest.append(lstrToken);
            lstrbDest.append(pstrReplace);
            // Begin looking for the next match in pstrSource after
            // appending with pstrReplace to pstrDest.
            lintBeginIndex = lintEndIndex + pstrSearch.length();
            lintEndIndex = pstrSource.indexOf(pstrSearch, lintBeginIndex);
        }
        // pstrSearch is not found in the remainder of pstrSource
        lstrToken = pstrSource.substring(lintBeginIndex);
        lstrbDest.append(lstrToken);
        return lstrbDest.toString();
    }

  /**
   * The fields of each OS summary row are set in loadOSInfo: id holds the row's position as a
   * string, and the summary fields hold the name, value, link, image path and row-type count.
   */
  public String id;
  public String summaryNameStr;
  public String summaryValueStr;
  public String summaryValueLink;
  public String summaryValueImage;
  public String summaryRowType;
}
