/*
 * Builds the view of one installed component inside a configuration snapshot. doLoad reads the
 * page properties, resolves the snapshot and runs the repository queries defined below. It then
 * fills a DictionaryData with labels, links, summary rows and tables, and saves it in session
 * data. Each query method binds the same four values (the snapshot guid as a hex string, the
 * container location, the component name and the component version) and passes positional type and
 * size arrays to TrackUtilities.executePreparedStatementWithStaleSnapshotCheck, getting back a
 * list of Object[] rows. doLoad reads those rows by column position, so the SELECT column order
 * and the indexes used in doLoad must change together.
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
import oracle.cabo.ui.data.bean.BeanArrayDataObjectList;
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
 * Besides holding the static handler and query methods, an instance of this class is one row of
 * the component summary table; doLoad creates one only for buffered rows whose label and value are
 * both non-null.
 */
public class ComponentEventHandler implements Constants {
    /**
     * Position of the row in the summary as a decimal string, for example "0" for the install time
     * row, which is always filled first.
     */
    public String id;
    public String summaryNameStr;
    public String summaryValueStr;
    /**
     * URL for rows flagged YES_LINK; doLoad leaves it null for NO_LINK rows because their buffered
     * link is null.
     */
    public String summaryValueLink;
    /**
     * Holds YES_LINK when the row carries a URL in summaryValueLink and NO_LINK otherwise, copied
     * from column 3 of the row buffer in doLoad.
     */
    public String summaryRowType;

    /**
     * Capacity of the summary row buffer in doLoad. Install time, versioned patch, patch set
     * install time, patch set name and the related link make at most 5 rows, so adding another row
     * type needs a larger value or the array write throws.
     */
    private static final int MAX_SIZE         = 5;

    /**
     * String flags stored in column 3 of each buffered summary row and copied into summaryRowType.
     */
    private static final String YES_LINK = "true";
    private static final String NO_LINK = "false";

    /**
     * Handles the page load: each query result is turned into a label, a URL, a table or a summary
     * row in one DictionaryData. On success that data goes to session data and the same page is
     * returned. Any exception is caught and turned into an error result.
     */
    public static EventResult doLoad(BajaContext context, Page p, PageEvent pe)  {

        String destination = null;
        String target = null;
        String type = null;
        String filename = null;

 		HttpServletRequest req = context.getServletRequest();

 		try {

            int idx = 0;

            // Row buffer with column 0 the label, 1 the value, 2 the link URL or null, and 3 the
            // link flag; idx counts the rows filled so far.
            String[][] nameValuePairs = new String[MAX_SIZE][4];
            PageUtil.decodePageProperties(p);

            OnlineHelp.setHelpTopic(context, p);

            target     = p.getProperty("target");
            type       = p.getProperty("type");
            filename   = p.getProperty("importedFilename");

 			String sguid = p.getProperty("snapshotguid");
 			String loc  = p.getProperty("location");
            String cn = p.getProperty("compName");
            String cv = p.getProperty("compVersion");

 			DictionaryData data = new DictionaryData();

            OracleConnection con = TrackUtilities.getConnection(context);

            // Used here only for the session id handed to the snapshot lookup.
            SnapshotPageInfo sPageInfo = new SnapshotPageInfo(p, con, context, "host_configuration");
            // initialize the variables
            ArrayList rows = null;

 			// get the snapshot timestamp value

            RAW rawSnapshotGuid = PersistenceUtil.getRAWSnapshotGuid(con, sguid, target,
			                                                         type, "host_configuration", filename);
            // From here on sguid is the string form of the resolved RAW guid, which every query
            // below converts back with HEXTORAW(?), so all queries use the resolved snapshot
            // rather than the raw page property.
            sguid = rawSnapshotGuid.stringValue();

            // Loaded without components because only its capture timestamp is read from it.
            CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(rawSnapshotGuid, sPageInfo.getSessionId(), con);

            sguid = rawSnapshotGuid.stringValue();

            String start_ts = snapshot.getTimestamp();
            // The capture time string is converted to the display format for this request before
            // being stored under capturedTime.
            String capTime = TrackUtilities.convertTimetoUIFormat(req, start_ts);
            data.put("capturedTime", capTime);

            // Only the first row is used. An empty or null result makes the next line throw, and
            // the generic catch turns that into the error page.
            rows = getComponentDetails(context, sguid, loc, cn, cv);
            // Indexes follow the SELECT in getComponentDetails: 0 external name, 1 effective
            // version, 3 install timestamp (cast to Timestamp), 8 container name.
            Object [] cdetails = (Object []) rows.get(0);
  			String compExternalName = (String)cdetails[0];
            String compRealVersion = (String)cdetails[1];
            Timestamp cTime = (Timestamp)cdetails[3];

            String containerName = (String) cdetails[8];
            // The install time becomes summary row 0 and is also stored on its own under
            // compInstallTime.
            String uiStr = TrackUtilities.convertValidTimetoUIFormat(req, cTime);
            data.put("compInstallTime", uiStr);
            String compTSLbl = EcmUIUtil.getResourceString(context,
                                   TrackResourceBundle.class.getName(), "INSTALLTIME",
                                                           (String[]) null);
            nameValuePairs[idx][0]=compTSLbl;
            nameValuePairs[idx][1]=uiStr;
            nameValuePairs[idx][2]=null;
            nameValuePairs[idx][3]=NO_LINK;
            idx++;

            // Kept in the HTTP session so the display name and container name outlive this
            // request.
            req.getSession().setAttribute("compDisplayName", compExternalName);
            req.getSession().setAttribute("home", containerName);

            String [] args = new String[1];
  			// For a component named "Net Services" at version "9.2" this gives "Net Services 9.2",
  			// the single argument passed to the three help texts below.
  			args[0] = (compExternalName + " " + compRealVersion);

  			// getHeader builds the same "name version" pair and wraps it in the ORACLE_COMPONENT
  			// resource string; the result also feeds the page title.
  			String hdrTxt = getHeader(req, compExternalName, compRealVersion);
  			data.put("hTxt", hdrTxt);


            // Columns of the first row: 2 to 4 are the versioned patch name, external name and
            // version; 6 to 9 are the patch set name, external name, version and timestamp.
            rows = getOraclePatchSetsForComponent(context, sguid, loc, cn, cv);
            if (rows != null) {

                cdetails = (Object []) rows.get(0);
                String vName = (String) cdetails[2];
                String vExtName = (String) cdetails[3];
                String vVersion = (String) cdetails[4];

                String pName = (String) cdetails[6];
                String pExtName = (String) cdetails[7];
                String pVersion = (String) cdetails[8];
                Timestamp pTime = (Timestamp) cdetails[9];


                // A null or empty versioned patch name means the outer join found no versioned
                // patch. The patch set is joined only through the versioned patch, so the patch
                // set columns are empty as well in that case.
                if ((vName == null) || vName.equals("")) {
                    data.put("versionedPatchFound", "false");
                }
                else {
                    String patchsetPatchLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                          "PATCHSETPATCH_LBL", (String [])null);
                    data.put("versionedPatchFound", "true");
                    data.put("versionedPatchName", vExtName);

                    // Details page URL aimed at the versioned patch, built from its internal name
                    // and version, with the component name, version and location passed along.
                    String dest = SnapshotUrls.getDetailsPageURL(context,
                                                                 target,
                                                                 type,
                                                                 sguid,
                                                                 filename,
                                                                 vName, vVersion,
                                                                 cn, cv,
                                                                 loc);
                    data.put("pdestination", dest);

                   // The versioned patch row shows the external name and links to that details
                   // page.
                   nameValuePairs[idx][0]=patchsetPatchLbl;
                   nameValuePairs[idx][1]=vExtName;
                   nameValuePairs[idx][2]=dest;
                   nameValuePairs[idx][3]=YES_LINK;
                   idx++;
                }


                // Same empty-or-null test as above, applied to the patch set name.
                if ((pName == null) || pName.equals("")) {
                    data.put("PatchSetFound", "false");

                }
                else {

                    data.put("PatchSetFound", "true");
                    data.put("patchsetName", pExtName);

                    String patchsetCompNameLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                             "PATCHSET_COMPONENT_NAME", (String [])null);

                    // uiStr is reused, so the component install time it held before is no longer
                    // needed at this point.
                    uiStr = TrackUtilities.convertValidTimetoUIFormat(req, pTime);
                    data.put("PatchSetInstallTime", uiStr);
                    String patchsetTSLbl = EcmUIUtil.getResourceString(context,
                                           TrackResourceBundle.class.getName(), "PATCHSETINSTALLTIME_LBL",
                                                                       (String[]) null);

                    // Two rows are added here: first the patch set install time without a link,
                    // then the patch set name with a link. A component with both a versioned patch
                    // and a patch set therefore reaches idx 4 before the related link row, which
                    // is the fifth and last slot.
                    nameValuePairs[idx][0]=patchsetTSLbl;
                    nameValuePairs[idx][1]=uiStr;
                    nameValuePairs[idx][2]=null;
                    nameValuePairs[idx][3]=NO_LINK;
                    idx++;

                    // The patch set link uses the patch set's internal name and version, not its
                    // external name.
                    String dest = SnapshotUrls.getOraclePatchsetPageURL(context, target, type, sguid, filename, pName, pVersion, loc);
                    data.put("destination", dest);

                   nameValuePairs[idx][0]=patchsetCompNameLbl;
                   nameValuePairs[idx][1]= pExtName;
                   nameValuePairs[idx][2] = dest;
                   nameValuePairs[idx][3] = YES_LINK;
                   idx++;

                }
            }

            // Passing null for the patch name and version gives the details page of the component
            // itself, unlike the versioned-patch link built above.
            destination = SnapshotUrls.getDetailsPageURL(context,
                                                         target,
                                                         type,
                                                         sguid,
                                                         filename,
                                                         null, null,
                                                         cn, cv, loc);
            data.put("DetailsLink", destination);

            String relLinkLbl = EcmUIUtil.getResourceString(context,
                                                            TrackResourceBundle.class.getName(), "RELATED_LINK", (String[]) null);

            String relLinkValue = EcmUIUtil.getResourceString(context,
                                                              TrackResourceBundle.class.getName(),
                                                              "ADDITIONAL_PROPS",
                                                              (String[]) null);

            // The related link row is added in every successful load, so the summary always has at
            // least the install time and this row.
            nameValuePairs[idx][0]=relLinkLbl;
            nameValuePairs[idx][1]=relLinkValue;
            nameValuePairs[idx][2]=destination;
            nameValuePairs[idx][3] = YES_LINK;
            idx++;

  			String iPatchesLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                             "INTERIM_PATCHES_LBL", (String [])null);
  			data.put("patchHdr", iPatchesLbl);
  			String depCompLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                            "DEPENDS_ON_HEADER", (String [])null);
  			data.put("dependsOnHdr", depCompLbl);
  			String usedbyCompLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                               "USED_BY_HEADER", (String [])null);
  			data.put("usedByHdr", usedbyCompLbl);

  			// Each help text takes args, so every help text names the component with its external
  			// name and effective version.
  			String helpTxt = EcmUIUtil.getResourceString(context,TrackResourceBundle.class.getName(),
                                                         "INTERIMPATCHES_HELP_TXT", args);
  			data.put("compHelpText", helpTxt);
  			helpTxt = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                  "DEPENDS_ON_HELP_TXT", args);
  			data.put("dependsHelpText", helpTxt);
  			helpTxt = EcmUIUtil.getResourceString(context,TrackResourceBundle.class.getName(),
                                                  "USED_BY_HELP_TXT", args);
  			data.put("usedByHelpText", helpTxt);

  			// The interim patch rows are turned into a table by OracleHomeEventHandler, which also
  			// receives the target, type, guid, file name and location, presumably for building the
  			// row links.
  			rows = getOracleInterimPatchesForComponent(context,
                                                       sguid,
                                                       loc,
                                                       cn,
                                                       cv);

  			SimpleDataObjectList interimPatchesList = OracleHomeEventHandler.getInterimPatchesList(context,
                                                                                                  target,
                                                                                                  type,
                                                                                                  sguid,
                                                                                                  filename,
                                                                                                  loc,
                                                                                                  rows);
  			// A null list leaves the key out of the data rather than storing null.
  			if (interimPatchesList != null) {
  				data.put("oneoffpatchesTable", interimPatchesList);
  			}

  			// Components this one depends on; the same builder formats them as the referencers
  			// below, because both queries return the same ten columns in the same order.
  			rows = getDependeesForComponent(context, sguid, loc, cn, cv);

  			SimpleDataObjectList dcomps = OracleHomeEventHandler.getComponents(context, target, type,
                                                                               sguid, filename,
                                                                               loc, rows);
  			if (dcomps != null) {
  				data.put("dependscomponentsTable", dcomps);
  			}
  			// Components that depend on this one.
  			rows  = getReferencersForComponent(context, sguid, loc, cn, cv);
  			SimpleDataObjectList rcomps = OracleHomeEventHandler.getComponents(context, target, type,
                                                                               sguid, filename,
                                                                               loc, rows);
  			if (rcomps != null) {
  				data.put("componentsTable", rcomps);
  			}

  			data.put("title_str",
                    EcmUIUtil.getPageTitle(context, hdrTxt));

  			// get the table data here
  			 ComponentEventHandler[] namevaluepairs = new ComponentEventHandler[idx];
  			 // Copies the buffered rows into beans. A buffered row with a null label or value
  			 // leaves a null element at that index, because the array is sized by idx, not by the
  			 // number of beans created.
  			 for (int i=0; i<idx; i++) {
  				 new DictionaryData();
  				 String name = nameValuePairs[i][0];
  				 String value = nameValuePairs[i][1];
  				 String link = nameValuePairs[i][2];
                 String rtype = nameValuePairs[i][3];
                 if((name != null) && (value != null)) {
  					 namevaluepairs[i] = new ComponentEventHandler();
  					 namevaluepairs[i].id = Integer.toString(i);
  					 namevaluepairs[i].summaryNameStr = name;
  					 namevaluepairs[i].summaryValueStr = value;
  					 if(link != null) {
                             namevaluepairs[i].summaryValueLink = link;
						 }
                     namevaluepairs[i].summaryRowType = rtype;
				 }
			 }
                 // The summary table reads from this list, one bean per filled row.
                 data.put("rows", new BeanArrayDataObjectList(namevaluepairs));

  			// The key includes the page name. A page named "compDetails" would store under
  			// "dataHandlerResultcompDetails".
  			CommonUtility.setSessionData(context, "dataHandlerResult" + p.getName(),
                                         data);
  			data.put("node", "okNode");
  			return new UIEventResult(p);
  		}
  		catch (SnapshotStaleException e) {
  			DictionaryData data = new DictionaryData();
  			data.put("node", "errNode");
  			String msg = EcmUIUtil.getResourceString(context,
                                                     TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", (String [])null);
            return EcmUtil.displayError(msg,
                                        SnapshotUrls.getDestinationOnError(req, target, type, filename),
                                        e, context.getServletRequest());
  		}
  		catch (Exception e) {
  			DictionaryData data = new DictionaryData();
  			data.put("node", "errNode");
  			String msg = EcmUIUtil.getResourceString(context,
                                                     TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", (String [])null);
  			return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, p),
                                        e, context.getServletRequest());
  		}
 	}

 	/**
 	 * Returns one row per patch in MGMT_INV_PATCH that MGMT_INV_COMPONENT_PATCH links to the named
 	 * component. Both the component and the patch must belong to the container at containerLoc in
 	 * the given snapshot. The columns are id, timestamp, description and is_rollbackable.
 	 */
 	public static ArrayList getOracleInterimPatchesForComponent(BajaContext context,
                                                                String snapshotGuid,
                                                                String containerLoc,
                                                                String componentName,
                                                                String compVersion)
                   throws RepositoryOperationException, SQLException,
                          SnapshotStaleException {
        ArrayList parameters = null;
        int[] parameterTypes = null;
        int[] returnTypes    = null;
        int[] maxSizesForVARCHAR = null;
        ArrayList rows = null;

        parameters = new ArrayList(1);
        // A single Object[] holds the four bind values in the order of the ? markers: guid,
        // location, name, version.
        parameters.add(new Object[] {snapshotGuid, containerLoc, componentName, compVersion});
        // One entry per ? marker. returnTypes and maxSizesForVARCHAR need one entry per SELECT
        // column, which means four here.
        parameterTypes = new int[] {1, 1, 1, 1};
        returnTypes = new int[] {1, 4, 1, 1};
        // Position 1 is p.timestamp and gets size 0. is_rollbackable at position 3 gets size 1.
        maxSizesForVARCHAR = new int[] {128, 0, 1024, 1};

        // Alias for getting to mgmt_inv_patch is p
        String query =
            " SELECT p.id, p.timestamp, p.description, p.is_rollbackable " +
            " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT comp, MGMT_INV_COMPONENT_PATCH cp " +
            " WHERE" +
            "        home.snapshot_guid = HEXTORAW(?)" +
            "        AND home.container_location = ?" +
            "        AND comp.name= ?" +
            "        AND comp.version = ?" +
            "        AND comp.container_guid = home.container_guid" +
            "        AND p.container_guid = home.container_guid" +
            "        AND p.container_guid = comp.container_guid" +
            "        AND cp.patch_guid = p.patch_guid" +
            "        AND comp.component_guid = cp.component_guid ";

        // snapshotGuid is passed a second time for the stale-snapshot check that can raise
        // SnapshotStaleException.
        rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                        query, parameterTypes,
                                                                        parameters,
                                                                        returnTypes,
                                                                        maxSizesForVARCHAR,
                                                                        false,
                                                                        snapshotGuid);

        return rows;
    }


 	/**
 	 * Lists the components that the named component depends on. In the dependency rule, c1 is the
 	 * named component as referencer and c2 is the dependee. Each row carries c2's identity,
 	 * effective version, base version, installer data, timestamp, installed location and the
 	 * location of c2's own container.
 	 */
 	public static ArrayList getDependeesForComponent(BajaContext context,
                                                     String snapshotGuid,
                                                     String containerLoc,
                                                     String componentName,
                                                     String compVersion)
                   throws RepositoryOperationException, SQLException,
                          SnapshotStaleException {
        ArrayList parameters = null;
        int[] parameterTypes = null;
        int[] returnTypes    = null;
        int[] maxSizesForVARCHAR = null;
        ArrayList rows = null;

        // Spliced into the SELECT so the query reads c2.timestamp.
        String pTSColName = "timestamp";

        parameters = new ArrayList(1);
        parameters.add(new Object[] {snapshotGuid, containerLoc, componentName,
                                     compVersion
                       });
        parameterTypes =
                new int[] {1, 1,
                           1, 1
                };
        // Ten entries for the ten SELECT columns. Position 7, the timestamp, is the one with
        // VARCHAR size 0.
        returnTypes = new int[] {1, 1, 1,
                                 1, 1, 1,
                                 1, 4, 1,
                                 1
        };
        maxSizesForVARCHAR = new int[] {128, 128, 64, 64, 1024, 64, 64, 0, 1024, 1024
        };

        // The (+) makes MGMT_INV_VERSIONED_PATCH an outer join, so a dependee without a versioned
        // patch still appears. h2 is joined only to c2, so container_location reports the
        // dependee's own container, which can differ from containerLoc.
        String query =
            " SELECT" +      // c2 is the dependee and c1 is the dependent
            "    c2.name," + "    c2.external_name," +
            "    decode(p.version, NULL, c2.version, p.version) as version," +
            "    c2.version as base_version," + "    c2.description," +
            "    c2.installer_version," +
            " c2.min_deinstaller_version," + "    c2." +
            pTSColName + "," + " c2.INSTALLED_LOCATION," +
            "h2.container_location " +
            "  FROM" + "    mgmt_inv_dependency_rule d, " +
            "MGMT_INV_COMPONENT c1, " + "MGMT_INV_COMPONENT c2, " +
            "MGMT_INV_CONTAINER h1, " + "MGMT_INV_CONTAINER h2, " +
            "MGMT_INV_VERSIONED_PATCH p " + " WHERE" +
            "    h1.snapshot_guid = HEXTORAW(?)" +
            "    AND h1.container_location = ?" +
            "    AND c1.name = ?" + "    AND c1.version = ?" +
            "    AND c1.container_guid = h1.container_guid" +
            "    AND c2.container_guid = h2.container_guid" +
            "    AND c1.component_guid = d.referencer_guid" +
            "    AND c2.component_guid = d.dependee_guid" +
            "    AND c2.component_guid = p.component_guid (+) ";

        rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              query,
                                                                              parameterTypes,
                                                                              parameters,
                                                                              returnTypes,
                                                                              maxSizesForVARCHAR,
                                                                              false,
                                                                              snapshotGuid);

        return rows;
    }

    /**
     * Mirror of getDependeesForComponent with the roles swapped: c2 is now the referencer, so the
     * rows are the components that depend on the named one. The column order and arrays are
     * identical, so both results can go through the same table builder.
     */
    public static ArrayList getReferencersForComponent(BajaContext context,
                                                       String snapshotGuid,
                                                       String containerLoc,
                                                       String componentName,
                                                       String compVersion)
                   throws RepositoryOperationException, SQLException,
                          SnapshotStaleException {
        ArrayList parameters = null;
        int[] parameterTypes = null;
        int[] returnTypes    = null;
        int[] maxSizesForVARCHAR = null;
        ArrayList rows = null;

        String pTSColName = "timestamp";

        parameters = new ArrayList(1);
        parameters.add(new Object[] {snapshotGuid, containerLoc, componentName,
                                     compVersion
                       });
        parameterTypes =
                new int[] {1, 1,
                           1, 1
                };
        returnTypes = new int[] {1, 1, 1,
                                 1, 1, 1,
                                 1, 4, 1,
                                 1
        };
        maxSizesForVARCHAR = new int[] {128, 128, 64, 64, 1024, 64, 64, 0, 1024, 1024
        };


        // The only difference from the dependee query is in the last join conditions: c2 matches
        // d.referencer_guid and c1 matches d.dependee_guid.
        String query =
            " SELECT" + "    c2.name," + "    c2.external_name," +
            "    decode(p.version, NULL, c2.version, p.version) as version," +
            "    c2.version as base_version," + "    c2.description," +
            "    c2.installer_version," +
            " c2.min_deinstaller_version," + "    c2." +
            pTSColName + "," + " c2.INSTALLED_LOCATION," +
            " h2.container_location " +
            " FROM" + "    mgmt_inv_dependency_rule d, " +
            "MGMT_INV_COMPONENT c1, " + "MGMT_INV_COMPONENT c2, " +
            "MGMT_INV_CONTAINER h1, " + "MGMT_INV_CONTAINER h2, " +
            "MGMT_INV_VERSIONED_PATCH p " + " WHERE" +
            "    h1.snapshot_guid = HEXTORAW(?)" +
            "    AND h1.container_location = ?" +
            "    AND c1.name = ?" + "    AND c1.version = ?" +
            "    AND c1.container_guid = h1.container_guid" +
            "    AND c2.container_guid = h2.container_guid" +
            "    AND c2.component_guid = d.referencer_guid" +
            "    AND c1.component_guid = d.dependee_guid" +
            "    AND c2.component_guid = p.component_guid (+) ";

        rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              query,
                                                                              parameterTypes,
                                                                              parameters,
                                                                              returnTypes,
                                                                              maxSizesForVARCHAR,
                                                                              false,
                                                                              snapshotGuid);

        return rows;


    }


    /**
     * Fetches the detail row for the named component within the container at containerLoc in the
     * snapshot. doLoad reads index 0 (external name), 1 (effective version), 3 (timestamp) and 8
     * (container name).
     */
    public static ArrayList getComponentDetails(BajaContext context,
                                                String snapshotGuid,
                                                String containerLoc,
                                                String componentName,
                                                String compVersion)
        throws RepositoryOperationException, SQLException,
        SnapshotStaleException {
        ArrayList parameters = null;
        int[] parameterTypes = null;
        int[] returnTypes = null;
        int[] maxSizesForVARCHAR = null;
        ArrayList rows = null;

        parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, containerLoc,
                       componentName, compVersion });
        parameterTypes =
                new int[] { 1, 1,
                1, 1 };
        // Nine entries for the nine SELECT columns. Position 3, c.timestamp, is the entry doLoad
        // casts to Timestamp.
        returnTypes =
                new int[] { 1, 1, 1,
                4, 1, 1, 1, 1, 1 };
        maxSizesForVARCHAR =
                new int[] { 128, 64, 1024, 0, 1024, 1024, 64, 64, 64 };

        String query =
                "  select c.external_name," + "         decode(vp.version, NULL, c.version, vp.version) as version," +
                "         c.description," + "         c.timestamp," +
                "         c.languages," + "         c.installed_location," +
                                            "         c.INSTALLER_VERSION, c.MIN_DEINSTALLER_VERSION, home.container_name " +
                " from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, " +
                "MGMT_INV_VERSIONED_PATCH vp " +
                " where" + "       home.snapshot_guid = HEXTORAW(?) and" +
                "       home.container_location = ? and" +
                "       c.name = ? and" + "       c.version = ? and" +
                "       c.component_guid = vp.component_guid (+) and" +
                "       c.container_guid = home.container_guid ";

        rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              query,
                                                                              parameterTypes,
                                                                              parameters,
                                                                              returnTypes,
                                                                              maxSizesForVARCHAR,
                                                                              false,
                                                                              snapshotGuid);

        return rows;
    }

    /**
     * Returns the component together with its versioned patch and that patch's patch set. All
     * patch columns come back null when the outer joins find nothing.
     */
    public static ArrayList getOraclePatchSetsForComponent(BajaContext context,
                                                           String snapshotGuid,
                                                           String containerLoc,
                                                           String componentName,
                                                           String compVersion)
        throws RepositoryOperationException, SQLException,
        SnapshotStaleException {

        ArrayList parameters = null;
        int[] parameterTypes = null;
        int[] returnTypes = null;
        int[] maxSizesForVARCHAR = null;
        ArrayList rows = null;

        parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, containerLoc,
                       componentName, compVersion });
        parameterTypes =
                new int[] { 1, 1,
                1, 1  };
        // Ten entries. Positions 5 and 9, the two timestamps, are the entries with VARCHAR size 0.
        returnTypes =
                new int[] { 1, 1, 1, 1, 1, 4,
                1, 1, 1, 4  };
        maxSizesForVARCHAR =
                new int[] { 128, 64, 128, 128, 64, 0, 128, 128, 64, 0 };

        // The outer joins run from component to versioned patch, then from versioned patch to
        // patch set. A patch set is therefore found only through a versioned patch, and version
        // falls back to c.version when there is no patch set.
        String query =
                " select   c.external_name," + "          decode(ps.version, NULL, c.version, ps.version) as version," +  // patchset version
                "          v.name, v.external_name," +   // versioned patch name/external name
                "          v.version, v.timestamp," + // versioned patch version
                "          ps.name, ps.external_name," +   // patchset name/external name
                "          ps.version," +  // patchset version
                "          ps.timestamp" +  // patchset timestamp
                "    from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET ps, " +
                "MGMT_INV_VERSIONED_PATCH v" +
                "    where" + "          c.component_guid = v.component_guid (+) and" +
                "          v.patchset_guid  = ps.patchset_guid (+) and" +
                "          home.snapshot_guid = HEXTORAW(?) and" +
                "          home.container_location = ? and" +
                "          c.name = ? and" + "          c.version = ? and" +
                "          c.container_guid = home.container_guid ";

        rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                             query,
                                                                             parameterTypes,
                                                                             parameters,
                                                                             returnTypes,
                                                                             maxSizesForVARCHAR,
                                                                             false,
                                                                             snapshotGuid);

        return rows;
    }

 	/**
 	 * Builds the page header from the ORACLE_COMPONENT resource string with one argument. For "Net
 	 * Services" and "9.2" that argument is "Net Services 9.2", the same string doLoad builds for
 	 * its help texts.
 	 */
 	public static String getHeader(HttpServletRequest req, String compExtName, String compVersion) {
 		String [] args = new String[1];
 		args[0] = (compExtName + " " + compVersion);
 	 	return EcmUIUtil.getResourceString(req,
                                                 TrackResourceBundle.class.getName(),
                                                 "ORACLE_COMPONENT", args);
	}
}
