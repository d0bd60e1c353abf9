/*
 * Builds the detail view of one one-off patch recorded in a host configuration snapshot. doLoad
 * reads the page properties and resolves the snapshot GUID. It then runs four repository queries
 * that all bind the same snapshot GUID, container location and patch id: patch details, affected
 * Oracle components, bugs fixed and files touched. The results go into one DictionaryData, which
 * is stored in the session under "dataHandlerResult" plus the page name. A stale snapshot surfaces
 * as SnapshotStaleException and leads to an error page built from the target, while any other
 * failure sends the user back to the previous page.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Holds only static methods; implementing Constants brings that interface's constants into scope
 * without qualification.
 */
public class OneOffEventHandler implements Constants
{
  
  /**
   * Page load handler that fills the session data for the patch detail page and returns a
   * UIEventResult for the same page, or the result of EcmUtil.displayError when anything fails.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {    
    // Declared outside the try so the stale-snapshot handler can build its destination from them;
    // they are still null if the failure happens before they are read.
    String target = null;
    String type = null;
    String filename = null;
    
    HttpServletRequest request = context.getServletRequest();

    try
    {
      // Page properties are decoded before any of the getProperty reads below.
      PageUtil.decodePageProperties(page);
      OnlineHelp.setHelpTopic(context,page);
      target = page.getProperty("target");
      type = page.getProperty("type");
      filename = (String) page.getProperty("importedFilename");

      String snapGuid = page.getProperty("snapshotguid");
      String location = page.getProperty("location");
      String id = page.getProperty("oneoffpatchName");
      
      DictionaryData data = new DictionaryData();
      OracleConnection conn = TrackUtilities.getConnection(context);

      SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context,
          "host_configuration");

      // Resolves the RAW snapshot GUID from the page's guid string together with target, type, the
      // "host_configuration" snapshot type and the imported filename. Its string form then
      // replaces snapGuid, so every later query binds the resolved value.
      RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type,
          "host_configuration", filename);

      snapGuid = snapshotGuid.stringValue();
      
      //load the snapshot (without components) to get its capture timestamp.
      CommonSnapshotInterface snapshot = 
          SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid,
                                                                      pageInfo.getSessionId(),
                                                                      conn);
      snapGuid = snapshotGuid.stringValue();
      // The capture timestamp comes from the snapshot header alone, which is why the snapshot is
      // loaded without its components.
      String start_ts  = snapshot.getTimestamp();

      data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));

      // Only the first row is read. If the query returns no rows, get(0) throws, and the generic
      // handler below shows the error page.
      ArrayList tls = getOneOffDetails(context, snapGuid, location, id);   
      // Columns follow the select order of getOneOffDetails: patch id, timestamp, description,
      // rollback flag; compName therefore holds the patch id.
      Object[] comp = (Object[]) tls.get(0);
      String compName = (String) comp[0];
      Timestamp ts = (Timestamp) comp[1];
      String desc = (String) comp[2];
      String isRollbackable = (String) comp[3];
      String uiStr = TrackUtilities.convertValidTimetoUIFormat(request, ts);
      data.put("compInstallTime", uiStr);
      
      // A null description leaves the "description" key unset.
      if(desc != null)
      {
        data.put("description", desc);
      }
           
      String canbeRollbacked = null;
     
      // Only an exact "Y" maps to the localized YES text; any other flag value shows NO.
      if (isRollbackable.equals("Y"))
      {
        canbeRollbacked = 
            EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "YES", null);
      }
      else
      {
        canbeRollbacked = 
            EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "NO", null);
      }
      data.put("canberollbackable", canbeRollbacked);
      
      // The localized header built from the patch name is also reused as the page title further
      // down.
      String msg = getHeader(context.getServletRequest(), id);
      data.put("oneoffHeader", msg);

      //fetch the Oracle components affected by this patch
      tls = getOracleComponentsAffectedByOneOff(context, snapGuid, location, id);
      // Rows from the affected-components query are turned into the components table by
      // OracleHomeEventHandler, using the same target, type, snapshot and location.
      SimpleDataObjectList compsList =
      OracleHomeEventHandler.getComponents(context, target, type, snapGuid, filename, location, tls);
      data.put("componentsTable", compsList);
      
      //fetch the bugs fixed by this patch.
      tls = getBugsFixedByOneOff(context, snapGuid, location, id);
      // When the query result is null, "bugsFixed" is never put into data.
      if(tls != null)
      {
        Hashtable bugsTable = new Hashtable();
        ArrayList bugNumbers = new ArrayList();
        int i;
        // The first pass collects every bug number so computeMaxLength can size the column before
        // any padded text is built.
        for(i = 0; i < tls.size(); i++)
        {
           Object[] bug =  (Object[])tls.get(i);
           String bugNumber = (String)bug[0];
           bugNumbers.add(bugNumber);
        }
        int maxLen = TrackUtilities.computeMaxLength(bugNumbers);
        DictionaryData oneRow = null;
        // Every pass works on the same DictionaryData kept under "BUGSTABLE". The first pass
        // creates it with an empty ONEOFFITEM, and later passes reuse it. With three bugs, pass
        // one creates the row and passes two and three append to it, so all three end up in one
        // text value.
        for(i = 0; i < tls.size(); i++)
        {
          if(bugsTable.containsKey("BUGSTABLE"))
          {
            oneRow = (DictionaryData)bugsTable.get("BUGSTABLE");
          }
          else
          {
            oneRow = new DictionaryData();
            oneRow.put("ONEOFFITEM", "");
          }
          
          Object[] bug =  (Object[])tls.get(i);
          String bugNumber = (String)bug[0];
          addDetails(oneRow, bugNumber, maxLen);
          bugsTable.put("BUGSTABLE",oneRow);
        }
        // For an empty but non-null result the loop never runs, so this get returns null, and that
        // null is what is put under "bugsFixed".
        DictionaryData text = (DictionaryData)bugsTable.get("BUGSTABLE");
        data.put("bugsFixed", text);
      }
      
      //fetch the files affected by this patch.
      tls = getFilesAffectedByOneOff(context, snapGuid, location, id);
      // Same two-pass build as the bugs block: first the maximum length of the file names, then
      // one accumulated padded text under "FILESTABLE".
      if(tls != null)
      {
        Hashtable filesTable = new Hashtable();
        ArrayList files = new ArrayList();
        int i;
        for(i = 0; i < tls.size(); i++)
        {
           Object[] file =  (Object[])tls.get(i);
           String fileName = (String)file[0];
           files.add(fileName);
        }
        int maxLen = TrackUtilities.computeMaxLength(files);
        DictionaryData oneRow = null;
        for(i = 0; i < tls.size(); i++)
        {
          if(filesTable.containsKey("FILESTABLE"))
          {
            oneRow = (DictionaryData)filesTable.get("FILESTABLE");
          }
          else
          {
            oneRow = new DictionaryData();
            oneRow.put("ONEOFFITEM", "");
          }
          
          Object[] file =  (Object[])tls.get(i);
          String fileName = (String)file[0];
          addDetails(oneRow, fileName, maxLen);
          filesTable.put("FILESTABLE",oneRow);
        }
        // An empty, non-null result puts null under "filesAffected", as with the bugs.
        DictionaryData text = (DictionaryData)filesTable.get("FILESTABLE");
        data.put("filesAffected", text);
      }
                               
      data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
      
      CommonUtility.setSessionData(context,
                                    "dataHandlerResult" + page.getName(),
                                    data);
      // "okNode" marks the success branch; the error handlers build their own data with "errNode".
      data.put("node", "okNode");
      
      return new UIEventResult(page);
    }
    catch (SnapshotStaleException e)
    {
      // A stale snapshot sends the user to the destination SnapshotUrls derives from target, type
      // and imported filename, rather than to the previous page.
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg = EcmUIUtil.getResourceString(context,
                    TrackResourceBundle.class.getName(), 
                    "ERROR_VIEWING_COMPONENT", 
                    null);
     

      return EcmUtil.displayError(msg, 
                                  SnapshotUrls.getDestinationOnError(request, 
                                                                     target,
                                                                     type,
                                                                     filename),
                                                                     e,
                                                                     context.getServletRequest());
    }
    catch (Exception e)
    {
      // Any other failure, including a missing detail row, returns to the previous page with the
      // same message.
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
          "ERROR_VIEWING_COMPONENT", null);

      return EcmUtil.displayError(msg,
          EcmSessionUtil.getPreviousPage(context, page),
          e, 
          context.getServletRequest());
    }      
  }
  
  
  /**
   * Appends name to the text already stored under ONEOFFITEM, padded by createPaddedString to
   * maxLen so entries line up. A null row is ignored, and a missing value starts from an empty
   * string.
   */
  private static void addDetails(DictionaryData data, String name, int maxLen)
  {
    if(data == null)
      return;
     
    String details = (String)data.selectValue(null, "ONEOFFITEM");

    if (details == null) details = new String("");
    
    details = TrackUtilities.createPaddedString(maxLen, name, details);

    data.put("ONEOFFITEM", details);
  }   
  
  
/**
 * This method returns the Oracle components affected by
 * this patch
 * 
 * @param context the bajaContext
 * @param snapGuid the snapshot guid
 * @param location the location
 * @param id the patch name
 * @return ArrayList the ArrayList containing the attributes of the affected components
 * @throws RepositoryOperationException if the query fails
 * @throws SQLException if there is an sql error
 * */
  
  public static ArrayList getOracleComponentsAffectedByOneOff(
                                  BajaContext context,
                                  String snapGuid,
                                  String location,
                                  String id)
                                  throws RepositoryOperationException, SQLException,
                                  SnapshotStaleException
  {
    // One bind set means one execution. Its values follow the placeholder order: hex snapshot
    // GUID, container location, patch id.
    ArrayList parameters = new ArrayList(1);
    Object[] bindValues = {snapGuid, location, id};
    parameters.add(bindValues);
    // One return type and one VARCHAR size per selected column, in select order; the eighth
    // column, c.timestamp, has a different type code and size 0.
    int[] returnTypes = new int[] {1, 1, 1, 1, 1, 1, 1, 4, 1, 1};
    int[] maxSizesForVARCHAR = new int[] {128, 128, 64, 64, 1024, 64, 64, 0, 1024, 1024};

    int[] bindTypes = new int[] {1, 1, 1};

    // The outer join (+) on the versioned patch keeps components that have no versioned-patch row,
    // and decode then falls back to the component's own version. The join through
    // MGMT_INV_COMPONENT_PATCH keeps only components linked to this patch.
    String query = "   SELECT     c.name,    c.external_name,    decode(patch.version, NULL, " +
                   "c.version, patch.version) as version,    c.version as " +
                   "base_version,    c.description,    c.installer_version, c.min_deinstaller_version,    " +
                   "c.timestamp, c.INSTALLED_LOCATION, home.container_location FROM " +
                   "MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_COMPONENT c, " +
                   "MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc " +
                    " WHERE    home.snapshot_guid = HEXTORAW(?) " +
                   "   AND home.container_location = ? " + 
                   "   AND p.id = ? " + 
                   "   AND home.container_guid = c.container_guid" +
                   "    AND home.container_guid = p.container_guid "+
                   "   AND c.component_guid = patch.component_guid(+) " +
                   "   AND pc.patch_guid = p.patch_guid " + 
                   "   AND pc.component_guid = c.component_guid ";
    
    
    // Runs the query with a staleness check against snapGuid, so a stale snapshot is reported as
    // SnapshotStaleException rather than an empty result.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), query, bindTypes, parameters, 
                              returnTypes, maxSizesForVARCHAR, false, snapGuid);
    
    return rows;
  }
  
  
/**
 * This method returns the files affected by
 * this patch
 * 
 * @param context the bajaContext
 * @param snapGuid the snapshot guid
 * @param location the location
 * @param id the patch name
 * @return ArrayList the ArrayList containing the names and versions of the affected files
 * @throws RepositoryOperationException if the query fails
 * @throws SQLException if the there is an sql error
 * @throws SnapshotStaleException if the snapshot is stale      
 * */
  
  public static ArrayList getFilesAffectedByOneOff(
                                  BajaContext context,
                                  String snapGuid,
                                  String location,
                                  String id)
                                  throws RepositoryOperationException, SQLException,
                                  SnapshotStaleException
  {
    ArrayList parameters = new ArrayList(1);
    Object[] bindValues = {snapGuid, location, id};
    parameters.add(bindValues);
    // Two columns: file name and file version.
    int[] returnTypes = new int[] {1, 1};
    int[] maxSizesForVARCHAR = new int[] {1024, 64};

    int[] bindTypes = new int[] {1, 1, 1};

    // DISTINCT is needed because the join through the component-patch link yields each file once
    // per component linked to the patch.
    String query = " SELECT distinct f.file_name, f.version "+
                   " FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCHED_FILE f, " +
                   "MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc " +
                   " WHERE    home.snapshot_guid = HEXTORAW(?) " +
                   "   AND home.container_location = ? " +
                   "   AND p.id = ? " +
                   "  AND home.container_guid = c.container_guid" +
                   "    AND home.container_guid = p.container_guid "+
                   "   AND c.component_guid = patch.component_guid(+) " +
                   "   AND f.patch_guid = p.patch_guid " + 
                   "   AND pc.patch_guid = p.patch_guid " +
                   "   AND pc.component_guid = c.component_guid ";
    
    // Uses the same staleness-checked execution as the other queries.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), query, bindTypes, parameters, 
                              returnTypes, maxSizesForVARCHAR, false, snapGuid);
    
    return rows;
  }

  
/**
 * This method returns the bugs fixed by this patch
 * 
 * @param context the bajaContext
 * @param snapGuid the snapshot guid
 * @param location the location
 * @param id the patch name
 * @return ArrayList the ArrayList containing the numbers of the fixed bugs
 * @throws RepositoryOperationException if the query fails
 * @throws SnapshotStaleException if the snapshot is stale
 * */
  
  public static ArrayList getBugsFixedByOneOff(
                                  BajaContext context,
                                  String snapGuid,
                                  String location,
                                  String id)
                                  throws RepositoryOperationException, SQLException,
                                  SnapshotStaleException
  {
    ArrayList parameters = new ArrayList(1);
    Object[] bindValues = {snapGuid, location, id};
    parameters.add(bindValues);
    // A single selected column, the bug number.
    int[] returnTypes = new int[] {1};
    int[] maxSizesForVARCHAR = new int[] {10, 0};

    int[] bindTypes = new int[] {1, 1, 1};

    // DISTINCT collapses the repeats produced by joining through every component linked to the
    // patch; without it a bug would be listed once per component.
    String query = " SELECT distinct b.bug_number "+
                   " FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCH_FIXED_BUG b, " +
                   "MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc " +
                   " WHERE    home.snapshot_guid = HEXTORAW(?) " +
                   "   AND home.container_location = ? " +
                   "   AND p.id = ? " +
                   "   AND home.container_guid = c.container_guid" +
                   "    AND home.container_guid = p.container_guid "+
                   "   AND c.component_guid = patch.component_guid(+) " +
                   "   AND b.patch_guid = p.patch_guid " + 
                   "   AND pc.patch_guid = p.patch_guid " +
                   "   AND pc.component_guid = c.component_guid ";
    
    // Uses the same staleness-checked execution as the other queries.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), query, bindTypes, parameters, 
                              returnTypes, maxSizesForVARCHAR, false, snapGuid);
    
    return rows;
  }

  
/**
 * This method returns the one off details
 * 
 * @param context the bajaContext
 * @param snapGuid the snapshot guid
 * @param location the location
 * @param id the patch name
 * @return ArrayList the ArrayList containing the id, timestamp, description and rollback flag of the patch
 * @throws RepositoryOperationException if the query fails
 * @throws SnapshotStaleException if the snapshot is stale
 * */
  
  public static ArrayList getOneOffDetails(
                                  BajaContext context,
                                  String snapGuid,
                                  String location,
                                  String id)
                                  throws RepositoryOperationException, SQLException,
                                  SnapshotStaleException
  {
    ArrayList parameters = new ArrayList(1);
    Object[] bindValues = {snapGuid, location, id};
    parameters.add(bindValues);
    // Four columns in select order; the second, the patch timestamp, has a different type code and
    // size 0, and the rollback flag is sized to one character.
    int[] returnTypes = new int[] {1, 4, 1, 1};
    int[] maxSizesForVARCHAR = new int[] {128, 0, 1024, 1};

    int[] bindTypes = new int[] {1, 1, 1};

    // No component join here, so each matching patch in the container yields exactly one row.
    String query =  "  SELECT p.id, p.timestamp, p.description, p.is_rollbackable "+
                    "  FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home " +
                    "  WHERE home.snapshot_guid = HEXTORAW(?) " +
                    "   AND home.container_location = ? " +
                    "   and p.id = ? " +
                    "   and p.container_guid = home.container_guid ";
    
    // Uses the same staleness-checked execution as the other queries.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), query, bindTypes, parameters, 
                              returnTypes, maxSizesForVARCHAR, false, snapGuid);
    
    return rows;
  }
  
  
  /**
   * Formats the ONEOFFDETAILS_HDR resource with the patch name as its only argument, using the
   * request to pick the resource text.
   */
  public static String getHeader(HttpServletRequest request, String oneOffName)
  {
    String msg = null;   
    String args[] = { oneOffName };    
    msg = EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), 
    "ONEOFFDETAILS_HDR", args);
    return msg;
  }
}
