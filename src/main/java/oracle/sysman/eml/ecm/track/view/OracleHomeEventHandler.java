/*
 * Prepares the view of a single Oracle home inside a host configuration snapshot. doLoad resolves
 * the snapshot from page properties, finds the home's container name and location, then runs three
 * repository queries: top-level components, patch sets and interim patches. Each query returns raw
 * Object[] rows, and a matching list builder turns them into a SimpleDataObjectList with display
 * columns and a per-row link to a detail page. Those lists, headers, flags and an optional
 * critical patch advisory warning are gathered in one DictionaryData, which is stored in the
 * session under a key built from the page name. The only shared state is a pair of static Class
 * fields that cache resource bundle classes, filled lazily through loadClass.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.DBOHomeData;
import oracle.sysman.eml.ecm.track.Home;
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
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Holds only static members, so doLoad needs no per-instance state; every method works from its
 * arguments, the request and the repository.
 */
public class OracleHomeEventHandler implements Constants
{
  /**
   * Page load handler that returns a UIEventResult for the same page on success, or an error page
   * from EcmUtil.displayError when the home cannot be found or a step throws. Order matters here:
   * the snapshot guid is normalized and the location may be replaced before any container query
   * runs, because each query binds both values.
   */
  public static EventResult doLoad(BajaContext context, 
                                   Page page, 
                                   PageEvent event)
  {
    //set the help topic
    //query the snapshot for the container_name and the timestamp,
    //then put these entries in a dictionary data and fire the UIEventResult.

    String target = null, type = null, filename = null, snapGuid = null, location = null;
    // Taken outside the try so the stale-snapshot catch can still build its error destination from
    // the request.
    HttpServletRequest request = context.getServletRequest();
    try
    {
      PageUtil.decodePageProperties(page); 
      OnlineHelp.setHelpTopic(context, page);
      OracleConnection conn = null;
      // Read as page properties with no null check; later code passes them on unchanged, except
      // snapGuid and location, which may be replaced below.
      target = page.getProperty("target");
      type = page.getProperty("type");
      filename = page.getProperty("importedFilename");
      snapGuid = page.getProperty("snapshotguid");
      location = page.getProperty("location");

      conn = TrackUtilities.getConnection(context);
 
      // Snapshot session information for this page
      SnapshotPageInfo pageInfo = new SnapshotPageInfo(
        page,conn,context,"host_configuration");
      
      // Get snapshot guid in RAW format
      RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid,
                                                   target, type,
                                                   "host_configuration", filename);
      // From here on, snapGuid holds the string form of the resolved RAW guid rather than the page
      // property. This is the value that each container query binds through HEXTORAW.
      snapGuid = snapshotGuid.stringValue();

      // Prepare a dictionary data object to output the variables
      DictionaryData data = new DictionaryData();
      // Loaded without components. It is used only for its timestamp here and for its source value
      // in the advisory check further down.
      CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);
      String start_ts = snapshot.getTimestamp();
      // The raw start_ts is kept for the HOME_NOT_FOUND message, while the UI-formatted copy goes
      // to the page.
      data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));


      // Two-step lookup. If the first call yields null, the second may return both a name and a
      // corrected location. That location then replaces the page property for every later query,
      // header and link.
      String containerName = TrackUtilities.getContainerName(context, snapGuid, location);
      if (containerName == null)
      {
        String[] containerNameAndLocation = TrackUtilities.getContainerNameAndLocation(context, snapGuid, location);
        if (containerNameAndLocation != null)
        {
          containerName = containerNameAndLocation[0];
          location = containerNameAndLocation[1];
        }
      }

      // Still null means no home matched. The detail text is HOME_NOT_FOUND with target and raw
      // capture time as its two arguments, and the error page points back to the previous page.
      if (containerName==null)
      {
        String[] args = {target,start_ts};
        String errorMessage = EcmUIUtil.getResourceString(context,
                                                     (trackResourceBundleClass == null ?
                                                          (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                          trackResourceBundleClass).getName(),"HOME_NOT_FOUND",args);
        String msg = EcmUIUtil.getResourceString(context, 
                                                 (trackResourceBundleClass == null ?
                                                   (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                   trackResourceBundleClass).getName(),
                                                 "ERROR_VIEWING_COMPONENT", null);
        return (EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), errorMessage));
      }

      data.put("oracleHomeName",containerName);
 
      // The session attribute home is overwritten with this container name on every successful
      // lookup.
      request.getSession().setAttribute("home", containerName);

      // Get the list of top level components for the container
      ArrayList tls = getOracleHomeTopLevelProductsForContainer(context, snapGuid,location);

      // getComponents returns a new list even when tls is null, so componentsTable is always set,
      // possibly to an empty table.
      SimpleDataObjectList compsList = getComponents(context, target, type, snapGuid, filename, location, tls);

      data.put("componentsTable",compsList);
      String msg = EcmUIUtil.getResourceString(context, 
                                               (trackResourceBundleClass==null ?
                                                 (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                 trackResourceBundleClass).getName(), 
                                               "ORACLE_PRODUCTS", null);
      data.put("componentsFound", msg);
      String hdrTxt = getHomeHeader(context.getServletRequest(), containerName,location);
      data.put("hTxt", hdrTxt);
 
      msg = EcmUIUtil.getResourceString(context, 
                                        (trackResourceBundleClass==null ?
                                          (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                          trackResourceBundleClass).getName(), 
                                        "PATCHSET_HDR", null);
      data.put("patchHdr", msg);                                  
      // Get the list of patch sets in the container
      tls = getPatchSetsInContainer(context, snapGuid,location);

     SimpleDataObjectList patchsetlist = getPatchSetsList(context, target, type, snapGuid, filename, location , tls);

      // getPatchSetsList always returns a new list, so in practice the flag depends on the query
      // returning at least one row. With zero rows only patchesFound=false is set and
      // ouipatchesTable is left out.
      if(patchsetlist!=null && tls!=null && tls.size() > 0)
      {
        data.put("patchesFound", "true");
        data.put("ouipatchesTable", patchsetlist);  
      }
      else
      {
        data.put("patchesFound", "false");
      }
      
      String iPatchesLbl = EcmUIUtil.getResourceString(context, 
                                                        (trackResourceBundleClass==null ?
                                                          (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                          trackResourceBundleClass).getName(), 
                                                        "INTERIM_PATCHES_LBL", null);
      data.put("oneoffpatchHdr", iPatchesLbl); 
    
      //Interim Patches in this container
      tls = getInterimPatchesInContainer(context, snapGuid, location);
      SimpleDataObjectList interimlist = getInterimPatchesList(context, target, type, snapGuid, filename, location, tls);
      // Same rule as for patch sets: oneoffpatchesTable is added only when the interim patch query
      // returned rows.
      if(interimlist != null && tls!=null && tls.size() > 0)
      {
        data.put("oneoffpatchesFound", "true");
        data.put("oneoffpatchesTable", interimlist);
      }
      else
      {
        data.put("oneoffpatchesFound", "false");
      }

      // The same header text built for hTxt is reused here as the basis of the page title.
      data.put("title_str", EcmUIUtil.getPageTitle(context, hdrTxt));

      //Render the oraclehomes table only if a target exists
      int count = DBOHomeData.getOracleHomeTargetsCount(page, context);
      // Only a positive count renders the Oracle home targets section and its header; zero sets
      // the flag to false.
      if (count > 0)
      { 
        data.put("oracleHomeTargets", "true");
        String ohomeTargetsHdr = 
          EcmUIUtil.getResourceString(context,
                                      (trackResourceBundleClass==null ?
                                        (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                        trackResourceBundleClass).getName(), 
                                      "OHOME_TARGETS", null);
        data.put("oraclehomeTargetsHdr",ohomeTargetsHdr);
      }
      else
        data.put("oracleHomeTargets", "false");

      //If there is a critical patch advisory for this target and home,
      //and the snapshot source is 2, then warn the user.
      if (PatchAdvisories.hasCriticalPatchAdvisory(conn, target, location) && 
        (snapshot.getSource() == 2))
      {
        // Reached only when an advisory exists for this target and location and the snapshot's
        // source equals 2. The advisory query runs first in the condition, so it is made for every
        // snapshot. The warning text comes from a different bundle than the rest of the page,
        // loaded through NLSUtil with the request.
        ResourceBundle ecmrb =
          NLSUtil.getBundle((ecmInvResourceBundleClass==null ?
                              (ecmInvResourceBundleClass = loadClass("oracle.sysman.eml.ecm.inv.EcmInvResourceBundle")) :
                              ecmInvResourceBundleClass).getName(),
                                request);

        String patchadvcount = PatchAdvisories.getCriticalPatchAdvisoryCount(conn, target, location);

        // The count, a String, fills the first placeholder of the bundle pattern. For example, a
        // count of 3 puts 3 where the pattern has {0}.
        MessageFormat msgFmt = new MessageFormat(ecmrb.getString("CRITICAL_PATCHES_WARNING_MSG"));
        Object[] args = {patchadvcount};
        String warningmsg= msgFmt.format(args);

        data.put("patchadvisoriesexist", Boolean.TRUE);
        data.put("patchadvmsg", warningmsg);

        //Link to the rule drilldown page for the critical patch advisories
        HashMap props = new HashMap();
        props.put("rule", "Critical Patch Advisories for Oracle Homes");
        props.put("location", location);
        props.put("target", target);
        props.put("type", type);
        props.put("ignored", "N");
        props.put("pageName", "/ecm/policy/ruleDrilldown");
        props.put("event", "ruleDrilldown");
        // The base is the request's context path followed by /console/ecm/policy. For example,
        // context path /em gives /em/console/ecm/policy.
        String ruledrilldownURL = new StringBuffer().append(request.getContextPath()).append("/console/ecm/policy").toString();
        String criticaladvdest = URLUtil.getURL(ruledrilldownURL, null, props);

        data.put("patchadvdest", criticaladvdest);
      }

      // The session key is dataHandlerResult followed by the page name. For example, a page named
      // ohome gives the key dataHandlerResultohome.
      CommonUtility.setSessionData(context,  new StringBuffer().append("dataHandlerResult").append(page.getName()).toString(), data);
      data.put("node", "okNode");
      return new UIEventResult(page);
    }
    catch (SnapshotStaleException e)
    {
      // Handled before the general catch, so a stale snapshot is sent to the destination
      // SnapshotUrls.getDestinationOnError computes from target, type and filename.
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");  
      String msg = EcmUIUtil.getResourceString(context, 
                                               (trackResourceBundleClass==null ?
                                                 (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                 trackResourceBundleClass).getName(), 
                                               "ERROR_VIEWING_COMPONENT", null);

      return EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(request, target, type, filename), e, context.getServletRequest());
    }
    catch (Exception e)
    {
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");  
      // Any other failure, including RepositoryOperationException or SQLException from the
      // queries, returns to the previous page with the exception attached. A NoClassDefFoundError
      // from loadClass is an Error and passes through this catch.
      String msg = EcmUIUtil.getResourceString(context, 
                                               (trackResourceBundleClass==null ?
                                                 (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                                 trackResourceBundleClass).getName(), 
                                               "ERROR_VIEWING_COMPONENT", null);

      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }
  }
  
  /**
   * Turns rows from getOracleHomeTopLevelProductsForContainer into a table sorted on the component
   * name column. Column positions follow that query's select list: 0 name, 1 external name, 2
   * effective version, 3 base version, 4 description, 7 timestamp, 8 installed location, 9
   * container location. The link uses each row's own container location from column 9.
   */
  public static SimpleDataObjectList getComponents(BajaContext context,
                                                   String target,
                                                   String type,
                                                   String snapGuid,
                                                   String filename,
                                                   String location,
                                                   ArrayList tls )
  {
    Timestamp ts= null;
    String compName = null, compExternalName = null,realVersion= null, baseVersion= null;
    String desc = null,
           cLocation= null, hLocation=null, uiStr    = null;
    SimpleDataObjectList tllist = new SimpleDataObjectList();

    // A null tls skips the loop but still returns a list with columns and sorting set, so the page
    // shows an empty table.
    if(tls!=null)
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        // A ClassCastException here means the row shape no longer matches the query. Any change to
        // that select list must update these indexes.
        Object[] comp = (Object[])tls.get(count);

        compName = (String)comp[0];
        compExternalName = (String)comp[1];
        realVersion = (String)comp[2];   
        baseVersion = (String)comp[3];   
        desc = (String)comp[4];   
        ts = (Timestamp) comp[7];
        cLocation = (String)comp[8];
        hLocation = (String)comp[9];

        // The display name joins external name and effective version with a space; for example,
        // Foo and 1.2 give Foo 1.2. StringBuffer.append writes a null part as the text null.
        oneRow.put("compName", new StringBuffer().append(compExternalName).append(" ").append(realVersion).toString());

        uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
        oneRow.put("compInstallTime", uiStr);

        // The link keys on the internal name and base version, not on the displayed external name
        // and effective version.
        String dest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, 
                                                        filename, compName, baseVersion, hLocation);
      
        oneRow.put("destination", dest);

        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        tllist.addItem(kdi1);
      }
    }

    // Each inner array holds a row key, the bundle class name, the resource key of the header
    // label and a yes flag. The first entry of each must match a Hashtable key filled above.
    String[][] columnInfoArray = 
    {{"compName",(trackResourceBundleClass == null ?
                    (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                    trackResourceBundleClass).getName(), "COMPONENT_NAME", "yes"},
     {"compInstallTime",(trackResourceBundleClass == null ?
                           (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                           trackResourceBundleClass).getName(), "INSTALLTIME", "yes"}};
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);

    // The comparator is attached to column 0, which is compName only by its place in
    // columnInfoArray. Reordering the array changes which column it sorts.
    NamedStringComparator compNameComparator = new NamedStringComparator("compName");
    c.setColumnComparator(0, compNameComparator);

    tllist.setColumnInfo(c);  

    // Marks compName as the sorted column, then sorts by index 0. Both refer to the same column
    // and must be kept in step.
    tllist.setSorted("compName", true); 
    tllist.sort("0", true);

    return tllist;
  }  
   
  /*
   Builds the display list of patch sets for the given rows.
  */
  
  public static SimpleDataObjectList getPatchSetsList(BajaContext context, String target, String type, String snapGuid, String filename, String location, ArrayList tls)
  {
    Timestamp ts= null;
    String compName = null, compExternalName = null,realVersion= null, baseVersion= null;
    String desc = null, uiStr    = null;

    SimpleDataObjectList patchsetlist = new SimpleDataObjectList();
    if(tls!=null && tls.size() > 0)
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object[] comp = (Object[])tls.get(count);
        // The row layout is that of getPatchSetsInContainer: 0 name, 1 external name, 2 version, 3
        // description, 6 timestamp. Columns 4 and 5 are not read.
        compName = (String)comp[0];
        compExternalName = (String)comp[1];
        baseVersion = (String)comp[2];   
        desc = (String)comp[3];   
        ts = (Timestamp) comp[6];
        // Unlike getComponents, name and version go in separate columns, and the version is the
        // patch set's own version field.
        oneRow.put("patchName", compExternalName);
        oneRow.put("patchVersion", baseVersion);
        uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
        oneRow.put("patchInstallTime", uiStr);   

        // The link uses the location argument, which doLoad passes after any correction from the
        // container lookup.
        String dest = SnapshotUrls.getOraclePatchsetPageURL(context, target, type, snapGuid, 
                                                            filename, compName, baseVersion, location);
        oneRow.put("destination", dest);
        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        patchsetlist.addItem(kdi1);      
      }
    }//patchsets not null
    
    String[][] columnInfoArray =
     {{"patchName",(trackResourceBundleClass==null ?
                      (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                      trackResourceBundleClass).getName(), "PATCH_NAME", "yes"},
      {"patchVersion",(trackResourceBundleClass==null ?
                         (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                         trackResourceBundleClass).getName(), "PATCH_VERSION", "yes"},
      {"patchInstallTime",(trackResourceBundleClass==null ?
                            (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                            trackResourceBundleClass).getName(), "INSTALLTIME", "yes"}};
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    // No comparator or sort is set, so rows keep the order the query returned them in, and that
    // query has no ORDER BY.
    patchsetlist.setColumnInfo(c);  
    return patchsetlist;
  }

  /*
  Builds the display list of interim patches (rows from MGMT_INV_PATCH),
  sorted by patch name.
  */
   public static SimpleDataObjectList getInterimPatchesList(BajaContext context,
                                                            String target,
                                                            String type,
                                                            String snapGuid,
                                                            String filename,
                                                            String location,
                                                            ArrayList tls)
  { 
    Timestamp ts = null;
    String compName = null, compExternalName = null,realVersion= null, baseVersion= null;
    String desc = null, uiStr    = null;
    SimpleDataObjectList intrimPatcheslist = new SimpleDataObjectList();

    if(tls!=null && tls.size() > 0)
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object[] comp = (Object[])tls.get(count);

        // The layout comes from getInterimPatchesInContainer: 0 patch id, 1 timestamp, 2
        // description. Column 3 is not read.
        compName = (String)comp[0];
        // ts is declared outside the loop and reset to null for a null column, so a timestamp from
        // the previous row never carries over.
        if (comp[1] != null)
          ts = (Timestamp) comp[1];
        else
          ts = null;
        desc = (String)comp[2];   

        // Hashtable rejects null values with a NullPointerException, so a null id or description
        // leaves that key out of the row instead.
        if(compName != null)
          oneRow.put("oneoffpatchName", compName);     
         
        if (desc != null)
          oneRow.put("oneoffpatchDescription", desc);
        uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
        oneRow.put("oneoffpatchInstallTime", uiStr);

        // The patch id keys the detail page link, along with target, type, snapshot, file and
        // location.
        String dest = SnapshotUrls.getOracleInterimPatchPageURL(context, 
                                                                target, type, snapGuid, filename, compName, location);
        oneRow.put("destination", dest);
        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        intrimPatcheslist.addItem(kdi1);      
        } //end for
    }

    String[][] columnInfoArray = 
    {{"oneoffpatchName",
      (trackResourceBundleClass==null ?
        (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
        trackResourceBundleClass).getName(), "ONEOFFPATCH_NAME", "yes"},
     {"oneoffpatchDescription",
      (trackResourceBundleClass==null ?
        (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
        trackResourceBundleClass).getName(), "COMP_DESCRIPTION", "yes"},
     {"oneoffpatchInstallTime",
      (trackResourceBundleClass==null ?
        (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
        trackResourceBundleClass).getName(), "INSTALLTIME", "yes"}};

    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);

    // Sorts the name column at index 0 with a NamedValueComparator, whereas getComponents uses a
    // NamedStringComparator.
    NamedValueComparator compNameComparator = new NamedValueComparator("oneoffpatchName");
     c.setColumnComparator(0, compNameComparator);  

    intrimPatcheslist.setColumnInfo(c);  

    intrimPatcheslist.setSorted("oneoffpatchName", true); 
    intrimPatcheslist.sort("0", true);  
    return intrimPatcheslist;
  }
 
    /**
   * Returns the top level components of a given container as a list of rows,
   * each row an Object[] of the selected columns.
   * @param   snapshotGuid   which snap we are looking at
   * @param   location       location of the container
   */
  public static ArrayList getOracleHomeTopLevelProductsForContainer(BajaContext context, String snapshotGuid, String location) 
    throws RepositoryOperationException, SQLException, SnapshotStaleException 
  {
    // Joins containers to their top-level components for one snapshot and location. The (+) outer
    // join keeps components with no versioned patch, and decode then falls back to the component's
    // own version. For example, a component at 1.0 with a versioned patch at 1.1 yields version
    // 1.1 and base_version 1.0; one with no patch yields 1.0 for both.
    String query = " SELECT    p.name,    p.external_name,    "+
                   "decode(patch.version, NULL, p.version, patch.version) as version,    "+
                   "p.version as base_version,    p.description,    "+
                   "p.installer_version, "+
                   "p.min_deinstaller_version,    p.timestamp, "+
                   "p.INSTALLED_LOCATION, c.container_location "+
                   " FROM MGMT_INV_CONTAINER c, MGMT_INV_COMPONENT p, MGMT_INV_VERSIONED_PATCH patch  "+
                   "WHERE    p.is_top_level='Y'    AND c.snapshot_guid = HEXTORAW(?)    "+
                   "AND c.container_location = ?    "+
                   "AND c.container_guid = p.container_guid    "+
                   "AND p.component_guid = patch.component_guid(+) ";
                   
     // A single Object[] holds the values for the two placeholders in order: the snapshot guid
     // string for HEXTORAW, then the container location. The two-element int array passed below
     // also has one entry per placeholder.
     ArrayList parameters = new ArrayList(1);
     parameters.add(new Object[]{snapshotGuid, location});

     // Type information for the selected columns
     int[] returnTypes =
       {1, 1, 1, 1, 1,
        1, 1, 4, 1, 1};

     // returnTypes and maxSizesForVARCHAR each have one entry per selected column, ten here, in
     // select-list order. The timestamp at index 7 is the only column with type 4 and size 0, and
     // getComponents casts it to Timestamp.
     int[] maxSizesForVARCHAR =
       {128, 128, 64, 64, 1024, 64, 64, 0, 1024, 1024};

     // Takes a fresh getConnection from the context rather than a connection argument. The
     // snapshot guid is passed again for the stale-snapshot check, which can raise
     // SnapshotStaleException up to doLoad.
     ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                                    query,
                                                                                    new int[] {1, 1},
                                                                                    parameters,
                                                                                    returnTypes,
                                                                                    maxSizesForVARCHAR,
                                                                                    false,
                                                                                    snapshotGuid);

     return rows;
  }

  /*
  Get a List of all interim patches in the container from MGMT_INV_PATCH table
  */
  public static ArrayList getInterimPatchesInContainer(BajaContext context, String snapshotGuid, String location) 
    throws RepositoryOperationException, SQLException, SnapshotStaleException 
  {
      // Lists every interim patch whose container matches this snapshot and location, with no
      // ordering; getInterimPatchesList sorts afterwards.
      String query = " SELECT p.id, p.timestamp, p.description, p.is_rollbackable "+
                     " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home "+
                     " WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and "+
                     "      p.container_guid = home.container_guid ";
       
      ArrayList parameters = new ArrayList(1);
      parameters.add(new Object[]{snapshotGuid, location});

      // Type information for the selected columns
      int[] returnTypes =
        {1, 4, 1, 1};

      // Four entries for four columns. Index 1, the timestamp, has type 4 and size 0, and
      // is_rollbackable gets size 1.
      int[] maxSizesForVARCHAR =
        {128, 0, 1024, 1};

      ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                                     query,
                                                                                     new int[] {1, 1},
                                                                                     parameters,
                                                                                     returnTypes,
                                                                                     maxSizesForVARCHAR,
                                                                                     false,
                                                                                     snapshotGuid);

      return rows;
    }

  /**
  Get a List of all patch sets in the container from MGMT_INV_PATCHSET table
  */
  public static ArrayList getPatchSetsInContainer(BajaContext context, String snapshotGuid, String location) 
    throws RepositoryOperationException, SQLException, SnapshotStaleException 
  {
    // Uses the same container filter as the other two queries. The timestamp is the last of seven
    // columns, which is why getPatchSetsList reads it at index 6.
    String query = " SELECT p.name,p.external_name, p.version, p.description,  "+
                 " p.installer_version, p.min_deinstaller_version, p.timestamp  "+
                 " FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home  "+
                 " WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and        "+
                 " p.container_guid = home.container_guid ";

      ArrayList parameters = new ArrayList(1);
      parameters.add(new Object[]{snapshotGuid, location});

      // Type information for the selected columns
      int[] returnTypes =
        {1, 1, 1, 1, 1,
         1, 4};

      // Sizes line up with the seven selected columns; the timestamp entry is 0, as in the other
      // queries.
      int[] maxSizesForVARCHAR =
        {128, 128, 64, 1024, 64, 64, 0};

      ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                                     query,
                                                                                     new int[] {1, 1},
                                                                                     parameters,
                                                                                     returnTypes,
                                                                                     maxSizesForVARCHAR,
                                                                                     false,
                                                                                     snapshotGuid);
      return rows;
  }

  /**
   * Builds the OHOME_TITLE text with one argument: the display name that
   * Home.getHomeLocationDisplayName makes from container name and location. doLoad uses the result
   * both as the hTxt header and, through getPageTitle, as the page title.
   */
  public static String getHomeHeader(HttpServletRequest request, String containerName,String location)
  {
    //Home is represented by its container name as well as its location
    String homeName = Home.getHomeLocationDisplayName(containerName, location); 

    String[] args = {homeName};
    return EcmUIUtil.getResourceString(request,
                                      (trackResourceBundleClass == null ?
                                         (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) :
                                         trackResourceBundleClass).getName(),"OHOME_TITLE", args);
  }

  /**
   * Resolves a class by name for the lazily filled bundle fields. A missing class becomes
   * NoClassDefFoundError, an Error, so callers need no throws clause and doLoad's catch of
   * Exception does not intercept it.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Null until the first use of the track bundle. Every use tests it, calls loadClass if it is
   * null, and keeps the Class here for later calls.
   */
  static Class trackResourceBundleClass;
  /**
   * Filled the same way, but only on the critical advisory path in doLoad.
   */
  static Class ecmInvResourceBundleClass;
}
