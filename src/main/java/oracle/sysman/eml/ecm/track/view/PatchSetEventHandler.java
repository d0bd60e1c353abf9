/*
 * Builds the view of one patchset inside a host configuration snapshot. doLoad reads the page
 * properties, resolves the snapshot guid, looks up the snapshot timestamp, and runs two repository
 * queries. getPatchsetDetails supplies the patchset display name for the help text and header.
 * getPatchsetPatches supplies the rows that getPatchsetPatchesList turns into a sortable table
 * with links. The finished DictionaryData is stored in the session under "dataHandlerResult" plus
 * the page name, and failures are routed to an error page instead.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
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
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;

public class PatchSetEventHandler implements Constants
{

    /**
     * Handles the page load event. All data for the page goes into one DictionaryData whose "node"
     * entry marks the outcome: "okNode" on success and "errNode" on failure. A
     * SnapshotStaleException is caught apart from other exceptions so that it can send the user to
     * a snapshot-specific error destination rather than the previous page.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
         String target = null;
         String type = null;
         String filename = null;
   
         HttpServletRequest request = context.getServletRequest();

        try
        {
          PageUtil.decodePageProperties(page);
          OnlineHelp.setHelpTopic(context, page);
          target = page.getProperty("target");
          type = page.getProperty("type");
          filename = page. getProperty("importedFilename");
          String snapGuid = page.getProperty("snapshotguid");
          String location = page.getProperty("location");
          String patchSetName = page.getProperty("patchName");
          String patchSetVersion = page.getProperty("patchVersion");
          DictionaryData data = new DictionaryData();
          OracleConnection conn = TrackUtilities.getConnection(context);
          SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
          // Resolves the snapshot guid from the page's snapshotguid property, or from target, type
          // and imported filename, with the snapshot type fixed to "host_configuration".
          RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration", filename);
          // Both SQL helpers bind the guid as a string and convert it back with HEXTORAW, so the
          // RAW value is turned into its string form here.
          snapGuid = snapshotGuid.stringValue();
          CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);
          snapGuid = snapshotGuid.stringValue();

          // The snapshot is loaded without its components because this page needs only its capture
          // timestamp.
          String start_ts = snapshot.getTimestamp();
             data.put ("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));
          
          // The first row's first column is the patchset external name. It becomes the display
          // name used in the help text, in the session attribute "compDisplayName" and in the page
          // header.
          ArrayList tls =  getPatchsetDetails(context, snapGuid, location, patchSetName, patchSetVersion);
          String displayName = "";
          if(tls != null)
          {
             Object comp[] = (Object[])tls.get(0);
             displayName = (String)comp[0]; 
             String args[] = {displayName};
             String compHelpTxt = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "PATCHSETPATCHES_HELP", args);
             request.getSession().setAttribute("compDisplayName", displayName);
             data.put("compHelpText", compHelpTxt);
           }
          
          // tls is reused to hold the component rows; these are the same rows that
          // getPatchsetPatchesList reads by column index.
          tls = getPatchsetPatches(context, snapGuid, location, patchSetName, patchSetVersion);

          SimpleDataObjectList patchsetpatcheslist = getPatchsetPatchesList(context, target, type, snapGuid, filename, location, patchSetName, patchSetVersion, tls);
          // The table entry is added only when the query returned a row list, so the page has no
          // "patchsetpatchesTable" key otherwise.
          if (patchsetpatcheslist != null && tls != null)
          {
             data.put("patchsetpatchesTable", patchsetpatcheslist);
          }
                  
          // If no detail rows were found, displayName stays "" and the header is only a space
          // followed by the version.
          String msg = getHeader(request, displayName, patchSetVersion);
          data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
      
          // save the page data in the session
          CommonUtility.setSessionData(context,
                                 "dataHandlerResult"+page.getName(), data);

          data.put("node", "okNode");
          
          return new UIEventResult(page);

        }
        catch (SnapshotStaleException e)
        {
          DictionaryData data = new DictionaryData();
          data.put("node", "errNode");
          String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
          // For a stale snapshot, the error destination is built from target, type and filename
          // rather than from the previous page.
          return EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(request, target, type, filename), e, context.getServletRequest());
        }
        catch(Exception e)
        {
          DictionaryData data = new DictionaryData();
          data.put("node", "errNode");
          String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
         // Any other failure sends the user back to the page recorded as previous in the session.
         return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
        }

    }


 /**
  * Create a SimpleDataObjectList object with Patchset patches info
  * @param context
  * @param target
  * @param type
  * @param snapGuid
  * @param filename
  * @param location
  * @param patchSetName
  * @param patchSetVersion
  * @param tls rows returned by getPatchsetPatches
  * @return the list of patchset patches
  */
  public static SimpleDataObjectList getPatchsetPatchesList(BajaContext context, String target, String type, String snapGuid, String filename, String location, String patchSetName, String patchSetVersion, ArrayList tls)
  {
    String vpName = null;
    String vpExtName = null;
    String vpVersion = null;
    String cName = null;
    String cExtName = null;
    String cRealVersion = null;
    String cBaseVersion = null;
    String cLocation = null;
    // declaring the SimpleDataObjectList for getting the Table  
    SimpleDataObjectList patchsetpatcheslist = new SimpleDataObjectList();

    if(tls != null)
    {
      // Builds one Hashtable row per query row. Each row is wrapped in a KeyedDisplayItem so the
      // list can look up cells by key.
      for(int count = 0; count < tls.size(); count++)
      {
       // declaring the hashtable for every row
        Hashtable oneRow = new Hashtable();
        // Indexes follow the SELECT column order in getPatchsetPatches; index 11 is
        // INSTALLED_LOCATION, past the unread description, installer and timestamp columns.
        Object comp[] = (Object[])tls.get(count);
        vpName = (String)comp[0]; //vp.name
        vpExtName = (String)comp[1]; //vp.external_name 
        vpVersion = (String)comp[2]; //vp.version   
        cName = (String)comp[3]; //c.name
        cExtName = (String)comp[4]; //c.external_name
        cRealVersion = (String)comp[5]; //decode(vp.version, NULL, c.version, vp.version) as version
        cBaseVersion = (String)comp[6]; //c.version as base_version
        cLocation = (String)comp[11]; //c.INSTALLED_LOCATION
     
        // A null column leaves its key out of the row instead of storing null, which a Hashtable
        // would reject.
        if(vpExtName != null)
        {
          oneRow.put("patchName", vpExtName);
        }
          
        if (vpVersion != null)
        {
          oneRow.put("patchVersion", vpVersion);
        }
        if(cExtName != null)
        {
          // The version here is the patch's version when the patch has one, otherwise the
          // component's. For example, external name "Foo" with vp.version null and c.version "3"
          // shows "Foo 3".
          oneRow.put("compName", cExtName+" "+cRealVersion);
        }
        
         // Both links pass the component's base version (c.version), not the displayed version,
         // together with the location from the page rather than the row.
         String dest = SnapshotUrls.getDetailsPageURL(context, target, type, snapGuid, filename, patchSetName, patchSetVersion, cName, cBaseVersion, location);
         oneRow.put("destination", dest);
         dest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, filename, cName, cBaseVersion, location);
         oneRow.put("compdestination", dest);

       // wrap every Hashtable row to KeyedDisplayItem 
        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);

       // loading SimpleDataObjectList
        patchsetpatcheslist.addItem(kdi1);
      } // end loop
    }

  // declaring the columnInfoArray
    String[][] columnInfoArray =
    {
      { "patchName", TrackResourceBundle.class.getName(), "PATCH_COMPONENT_NAME", "yes" },
      { "compName", TrackResourceBundle.class.getName(), "PATCHED_COMPONENT", "yes" },
      { "patchVersion", TrackResourceBundle.class.getName(), "PATCH_VERSION", "yes" },
    };
      
   // finally loading columnInfoArray details for each column 
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
 // adding comparator for the first column
    c.setColumnComparator(0, new NamedStringComparator("patchName"));
    // Columns are declared in the order patchName, compName, patchVersion. Column 0 therefore
    // sorts by patchName through the NamedStringComparator set above.
    patchsetpatcheslist.setColumnInfo(c);
 // loading the SimpleDataObjectList   
    patchsetpatcheslist.setSorted("patchName", true);
  // sorting the list  
    patchsetpatcheslist.sort("0", true);
    // When tls is null, the list still carries its column setup but has no items.
    return patchsetpatcheslist;
  } // end function


 /**
   * For a particular snapshot_guid, location, patchset name and patchset version this
   * function returns a bunch of rows containing list of components contained in that patchset
   */

   public static ArrayList getPatchsetPatches(BajaContext context, String snapGuid, String location, String patchsetName, String patchsetVersion) throws RepositoryOperationException, SQLException, SnapshotStaleException
   {
    //variables are bind parameters in the current query.

    ArrayList parameters = new ArrayList(1);
    // A single Object[] carries the four bind values, in the same order as the four ? placeholders
    // in the query.
    parameters.add(new Object[] { snapGuid, location, patchsetName, patchsetVersion});
        
    // There is one entry per selected column in SELECT order. Only index 10, the c.timestamp
    // column, differs from the others.
    int returnTypes[] = {1,1,1,1,1,1,1,1,1,1,4,1};
    // These maximum sizes also run in SELECT order. The timestamp position gets 0, matching its
    // different return type.
    int maxSizesForVARCHAR[] = { 128/*vp.name*/,
                 128/*vp.external_name*/, 
                 64/*vp.version*/,       
                 128/*c.name*/,
                 128/*c.external_name*/,
                 64/*decode(vp.version, NULL, c.version, vp.version) as version*/,
                 64/*c.version as base_version*/,
                 1024/*c.description*/,
                 64/*c.installer_version*/,
                 64/*c.min_deinstaller_version*/,
                 0/*c.timestamp*/,
                 1024/*c.INSTALLED_LOCATION*/
                 };
            
    // Rows come from a versioned-patch-to-component join inside the home found by snapshot and
    // location, limited to the versioned patches of the requested patchset.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        TrackUtilities.getConnection(context),
        " SELECT vp.name, " +
        "       vp.external_name, " +
        "       vp.version, " +
        "       c.name, " +
        "       c.external_name, " +
        "       decode(vp.version, NULL, c.version, vp.version) as version, " +
        "       c.version as base_version, " +
        "       c.description, " +
        "       c.installer_version, " +
        "       c.min_deinstaller_version, " +
        "       c.timestamp, " +
         "c.INSTALLED_LOCATION " +
        "  FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET patchset, MGMT_INV_COMPONENT c " +
        "  WHERE home.snapshot_guid = HEXTORAW(?) " +
        "   AND home.container_location = ? " +
        "   and patchset.name = ? " +
        "   and patchset.version = ? " +
        "   and patchset.container_guid = home.container_guid " +
        "   and vp.patchset_guid = patchset.patchset_guid " +
        "   and vp.component_guid = c.component_guid " +
        "   and c.container_guid = home.container_guid ",
        new int[] { 1, 1, 1, 1},
        parameters, returnTypes, maxSizesForVARCHAR, false, snapGuid);
    // snapGuid is passed again as the final argument so the helper can check whether that snapshot
    // has gone stale. That check is why SnapshotStaleException is declared.
    return rows;
   
  }
  
 /**
   * For a particular snapshot_guid, location, patchset name and patchset version this
   * function returns the patchset external name, description, installer version,
   * minimum deinstaller version and timestamp
   */

    public static ArrayList getPatchsetDetails(BajaContext context, String snapGuid, String location, String patchsetName, String patchsetVersion) throws RepositoryOperationException, SQLException, SnapshotStaleException
    {
    //variables are bind parameters in the current query.

    ArrayList parameters = new ArrayList(1);
    // The four bind values follow the order of the placeholders: snapshot guid, container
    // location, patchset name and patchset version.
    parameters.add(new Object[] { snapGuid, location, patchsetName, patchsetVersion});
        
    // There are five result columns in SELECT order, with index 4 (p.timestamp) typed apart from
    // the others, as in getPatchsetPatches.
    int returnTypes[] = {1,1,1,1,4};
    int maxSizesForVARCHAR[] = { 128/*p.external_name*/,
                 1024/*p.description*/, 
                 64/*p.installer_version*/,       
                 64/*p.min_deinstaller_version*/,
                 0/*p.timestamp*/
                 };
            
    // The patchset is matched through its home container, which must belong to the given snapshot
    // and sit at the given location. The name and version then select the patchset within that
    // home.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        TrackUtilities.getConnection(context),
        " SELECT p.external_name, " +
        "       p.description, " +
        "       p.installer_version, " +
        "       p.min_deinstaller_version, " +
        "       p.timestamp " +
        "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home " +
        "  WHERE p.container_guid = home.container_guid " +
        " and " + 
        "        home.snapshot_guid = HEXTORAW(?) " +
        "and " +
        "        home.container_location = ? " +
        "and " +
        "        p.name = ? " +
        "and " +
        "        p.version =  ? ",
         new int[] { 1, 1, 1, 1},
        parameters, returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
   } // end getPatchsetDetails function


  /**
   * Joins the external name and version with one space; the request is not used. Through string
   * concatenation a null name yields "null 3" for version "3".
   */
  public static String getHeader(HttpServletRequest request, String patchsetExtname, String patchsetVersion)
  {
    String args[] = { patchsetExtname + " " + patchsetVersion };
    return args[0];
  }

  
}// end class
