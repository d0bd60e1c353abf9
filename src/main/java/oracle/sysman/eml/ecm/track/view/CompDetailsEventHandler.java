/*
 * Builds the detail view for one installed component of a host configuration snapshot. doLoad
 * decodes the page properties, resolves the snapshot GUID and reads the snapshot's capture time.
 * It then loads the component's attributes, either from the versioned-patch query in
 * getPatchsetPatchDetails when a patch name is present, or from
 * ComponentEventHandler.getComponentDetails otherwise. The results are put into a DictionaryData
 * through getHeader and displayProperties and stored as session data keyed by the page name. Any
 * exception is turned into an error display with a localized message.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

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
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Event handler for the component details page of a host configuration snapshot.
 */
public class CompDetailsEventHandler implements Constants
{

  /**
   * Returns a UIEventResult for the same page on success; on failure it returns whatever
   * EcmUtil.displayError produces, with a destination that depends on the exception type.
   */
  public static EventResult doLoad(BajaContext context,
      Page page, PageEvent event)
  {
    // Declared outside the try so the stale-snapshot handler can build its return destination from
    // them; they stay null if the failure happens before they are read.
    String target = null;
    String type = null;
    String filename = null;

    HttpServletRequest request = context.getServletRequest();

    try
    {
      // Decoding has to happen before any getProperty call below, or those reads would see
      // undecoded values.
      PageUtil.decodePageProperties(page);
      // set the Online Help topic for this page
      OnlineHelp.setHelpTopic(context, page);

      target = page.getProperty("target");
      type = page.getProperty("type");
      filename = page.getProperty("importedFilename");

      String snapGuid = page.getProperty("snapshotguid");
      String location = page.getProperty("location");
      String patchSetName = page.getProperty("patchName");
      String patchVersion= page.getProperty("patchVersion");
      String compName= page.getProperty("compName");
      String compVersion= page.getProperty("compVersion");

      DictionaryData data = new DictionaryData();

      OracleConnection conn = TrackUtilities.getConnection(context);

      SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");

      // Resolves the GUID from the page's GUID string together with target, type and imported
      // filename; its hex string then replaces snapGuid so the later queries use the resolved
      // value.
      RAW snapshotGuid =   PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, 
          type, "host_configuration", filename);
      snapGuid = snapshotGuid.stringValue();

      // Components are not loaded here; only the snapshot's timestamp is used, for the
      // captured-time field.
      CommonSnapshotInterface snapshot =   SnapshotFactory.
        getSnapshotWithoutComponentsFromRepository(snapshotGuid, 
            pageInfo.getSessionId(), conn);

      snapGuid = snapshotGuid.stringValue();
      String start_ts = snapshot.getTimestamp();

      //Display Captured Time - snapshot
      data.put("capturedTime",TrackUtilities.convertTimetoUIFormat(request,start_ts));

      ArrayList tls = null;
      // Retrieve the Component information
      String _cRealVersion = null;
      String _cExtName = null;
      String _cDesc= null;
      Timestamp _cTime= null;
      String _cLangs= null;
      String _cInstalledLoc = null;
      String _cInstallerVersion = null;
      String _cMinDeInstallerVer = null;
      // A patchName property selects the patchset view, whose rows follow the 13-column layout of
      // getPatchsetPatchDetails, so the header shows the patch's external name and version rather
      // than the component's.
      if( patchSetName != null)
      {  //in Patchset component view
        tls = getPatchsetPatchDetails(context, snapGuid, location, 
            compName, compVersion);
        // Only the first row is read. If tls is null, every field stays null and displayProperties
        // fills each one with "--".
        if (tls != null)
        {
          // Indices 5 to 12 map to patch ext name, patch version, desc, languages, installed
          // location, install date, installer version and min deinstaller version in the SELECT
          // list.
          Object[] comp = (Object[])tls.get(0);
          _cExtName = (String)comp[5];
          _cRealVersion = (String)comp[6];
          _cDesc =(String)comp[7];
          _cLangs =  (String) comp[8];
          _cInstalledLoc =  (String) comp[9];
          _cTime = (Timestamp) comp[10];
          _cInstallerVersion =  (String) comp[11];
          _cMinDeInstallerVer = (String) comp[12];
        }
      }
      else
      {
        tls = ComponentEventHandler.getComponentDetails(context, snapGuid, location, 
            compName, compVersion);    
        if (tls != null)
        {
          // This row has a different column order from the patchset query: time is at index 3,
          // before languages, so the two mappings cannot be shared.
          Object[] cdetails = (Object[])tls.get(0);
          _cExtName = (String)cdetails[0];
          _cRealVersion = (String)cdetails[1];
          _cDesc =(String)cdetails[2];
          _cTime = (Timestamp) cdetails[3];
          _cLangs = (String) cdetails[4];
          _cInstalledLoc = (String) cdetails[5];
          _cInstallerVersion = (String) cdetails[6];
          _cMinDeInstallerVer = (String) cdetails[7];
        }           
      }  

      // With name "Foo" and version "1.0", the header argument is "Foo 1.0".
      String headerTxt = getHeader(request, _cExtName, _cRealVersion);
      // Put the component display name in the session so other pages can show it
      request.getSession().setAttribute("compDisplayName",_cExtName);
      //Add the header data
      data.put("hTxt", headerTxt);

      data.put("compDisplayName",_cExtName );

      String ts = TrackUtilities.convertValidTimetoUIFormat(request, _cTime);
      displayProperties(data, ts, _cDesc, _cInstalledLoc, _cInstallerVersion, _cLangs, _cMinDeInstallerVer);
      // Populate the Title
      data.put("title_str", EcmUIUtil.getPageTitle(context, headerTxt));
      data.put("node","okNode");

      // Keying by page name keeps this page's data apart from data that other pages store through
      // the same helper.
      CommonUtility.setSessionData(context,
          "dataHandlerResult" + page.getName(), data);

      return new UIEventResult(page);

    } 
    catch (SnapshotStaleException e) {
        // A stale snapshot sends the user to a destination derived from target, type and filename
        // rather than to the previous page.
        DictionaryData data = new DictionaryData();
        data.put("node","errNode");
        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                     "ERROR_VIEWING_COMPONENT", null);
        return EcmUtil.displayError(msg,
                        SnapshotUrls.getDestinationOnError(request, target, type, filename), e, context.getServletRequest());
    }
    
    catch(Exception e)
    {
      // Any other failure, including a cast or index error while reading the row, returns to the
      // previous page recorded in the session.
      DictionaryData data = new DictionaryData();
      data.put("node","errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
      "ERROR_VIEWING_COMPONENT", null);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, 
                                  context.getServletRequest());
    }
  }


  /**
   * Writes six display keys; each null value becomes "--". For example, desc null and location
   * "/opt/x" give compDescription "--" and compInstallLocation "/opt/x". A null data argument
   * makes the method return without writing anything.
   */
  public static void displayProperties(DictionaryData data,
      String timestamp, 
      String desc, 
      String location, 
      String installerVersion, 
      String langs, 
      String minDeinstallerVersion)
  {

    if (data == null)
    {
      return;
    }

    if (desc != null)
    {
      data.put("compDescription", desc);
    }
    else
    {
      data.put("compDescription", "--");
    }

    if (location != null)
    {
      data.put("compInstallLocation", location);
    }
    else
    {
      data.put("compInstallLocation", "--");
    }


    if (installerVersion != null)
    {
      data.put("compInstallerVersion", installerVersion);
    }
    else
    {
      data.put("compInstallerVersion", "--");
    }

    if (langs != null)
    {
      data.put("compLanguages", langs);     
    }
    else
    {
      data.put("compLanguages", "--");
    }

    if (minDeinstallerVersion != null)
    {
      data.put("compMinDeInstallerVersion", minDeinstallerVersion);     
    }
    else
    {
      data.put("compMinDeInstallerVersion", "--");
    }

    if (timestamp != null)
    {
      data.put("compInstallTime", timestamp);     
    }
    else
    {
      data.put("compInstallTime", "--");
    }

  }

 /**
   * This method retrieves the patch details
   */
  public static ArrayList
      getPatchsetPatchDetails(BajaContext context,
          String snapGuid, String location,
          String compName, String compVersion)
  throws RepositoryOperationException, SQLException, SnapshotStaleException
  {
    // Holds one parameter row whose four values bind, in order, to the four placeholders: snapshot
    // GUID, container location, component name and component version.
    ArrayList parameters = new ArrayList(1); 
    parameters.add(new Object[] {
        snapGuid,
        location,
        compName,
        compVersion
        });

    // 1 = string column, 4 = timestamp column
    int[] returnTypes = {
        1,         //name
        1,         //external_name
        1,         //version
        1,         //real version
        1,         //patch name
        1,         //patch ext name
        1,         //patch version
        1,         //desc
        1,         //languages
        1,         //installed location
        4,         //install date
        1,         //Installer Version
        1          //Min DeInstaller Version
    };

    // Runs parallel to returnTypes, one entry per selected column, so both arrays must change
    // together with the SELECT list. The timestamp column uses 0 because it is not a VARCHAR.
    int[] maxSizesForVARCHAR = {
        128,    //name
        128,    //external_name
        64,     //version  
        64,     //Real Version
        128,    //patch name
        128,    //patch ext name
        64,     //patch version
        1024,   //desc
        1024,   //languages
        1024,   //installed loc
        0,      //time
        64,     //installer version
        64,     //mindeinstallerversion
    };

    OracleConnection conn = TrackUtilities.getConnection(context);

    // Finds the container by snapshot GUID and location, then the component by name and version,
    // then that component's versioned patches. decode returns the patch version when one exists
    // and the component version otherwise. snapGuid is passed last for the stale-snapshot check.
    ArrayList tls = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
      conn,
        " SELECT " +
        "   c.name, c.external_name," +
        "   decode(vp.version, NULL, c.version, vp.version) as version," +
        "   c.version as base_version," +
        "   vp.name," +
        "   vp.external_name," +
        "   vp.version, vp.description, vp.languages, vp.installed_location," +
        "   vp.timestamp, vp.INSTALLER_VERSION, vp.MIN_DEINSTALLER_VERSION " +
        " FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT c " +
        "  WHERE " +
        "   home.snapshot_guid = HEXTORAW(?) " +
        "   AND home.container_location = ? " +
        "   and c.name = ? " +
        "   and c.version = ? " +
        "   and vp.component_guid = c.component_guid " +
        "   and c.container_guid = home.container_guid ",
        new int[] {
          1,  // snapshot GUID 
          1,  // location  
          1,  // name
          1   // version 
        },
        parameters,
        returnTypes,
        maxSizesForVARCHAR, 
        false,
        snapGuid);
    // Can hold several rows, one for each versioned patch of the component; doLoad reads only the
    // first.
    return tls;
  }  
  
  /**
   * Joins name and version with a single space and passes the result as the only argument of the
   * COMP_DETAILS resource string.
   */
  public static String getHeader(HttpServletRequest request, String compName, String compVersion){

    String[] strArray = new String[1];
    strArray[0] = compName+" "+compVersion;

    return EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), "COMP_DETAILS", strArray);
  }
}
