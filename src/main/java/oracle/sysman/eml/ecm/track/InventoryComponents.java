/*
 * Writes an in-memory inventory of homes, components and patches into repository tables for one
 * snapshot. saveIntoRepository runs three passes in a fixed order. First, homes, patchsets and
 * one-off patches are inserted through stored-procedure calls whose returned guids are set back on
 * the objects. Next, components are inserted and linked to those home, patchset and patch guids.
 * Last, bugs and files are written, using the component and patch guids. Rows that need no
 * returned guid are gathered as parameter arrays and sent in one prepared-statement run per table,
 * which is skipped when the table has no rows.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponents;
import oracle.sysman.comm.ecm.trk.PatchedFileInterface;

import org.apache.log4j.Category;

public class InventoryComponents extends BaseInventoryComponents implements SnapshotComponentInterface {
    private static final Category s_log;
    /**
     * Both fields are filled lazily by classForName on first use and reused afterwards:
     * inventoryComponentsClass gives the logger its name, and trackResourceBundleClass gives the
     * bundle name passed with error keys.
     */
    static Class inventoryComponentsClass;
    static Class trackResourceBundleClass;

    /**
     * Casts the inherited homes array, which only works when that array was created as a Home[],
     * as createBaseHomeArray does.
     */
    public Home[] getHomes() {
        return (Home[])super.getBaseHomes();
    }

    public Home getHome(int i) {
        return (Home)super.getBaseHome(i);
    }

    public Home getHome(String location) {
        return (Home)super.getBaseHome(location);
    }

    /**
     * These factory methods return Home and InventoryComponent objects, so the downcasts in the
     * typed getters and the save passes hold for objects created through them.
     */
    protected BaseHome createBaseHome() {
        return new Home();
    }

    protected BaseHome[] createBaseHomeArray(int size) {
        return new Home[size];
    }

    public BaseInventoryComponent createBaseInventoryComponent(int homeIndex, String name, String version) {
        return new InventoryComponent(homeIndex, name, version);
    }

    public InventoryComponent getComponent(String id) {
        return (InventoryComponent)super.getBaseComponent(id);
    }

    /**
     * Turns every SQL or timestamp failure into a RepositoryOperationException, so callers handle
     * a single exception type.
     */
    public void saveIntoRepository(OracleConnection connection, RAW snapshotId) throws RepositoryOperationException {
        if(connection == null) {
            // Fails before touching the homes, with the resource bundle key REP_CONN_MISSING.
            throw new RepositoryOperationException("Missing Repository Connection.", (trackResourceBundleClass == null?(trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle")):trackResourceBundleClass).getName(), "REP_CONN_MISSING", null, null);
        } else {
            try {
                // The order is required. Components read their home's guid and the patchset guids
                // set here, and saveBugs reads the one-off patch and component guids set by the
                // first two calls.
                this.saveHomesPatchsetsAndOneOffs(connection, snapshotId, (Home[])this.m_homes);
                this.saveComponentsEtc(connection);
                this.saveBugs(connection, (Home[])this.m_homes);
            } catch (SQLException e) {
                // Only the SQL message is kept; no bundle key is attached.
                throw new RepositoryOperationException(e.getMessage());
            } catch (ParseException e) {
                // A ParseException comes from converting install times or timestamps, and is
                // reported with the key INVALID_TIMESTAMP.
                throw new RepositoryOperationException("Parse Exception.", (trackResourceBundleClass == null?(trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle")):trackResourceBundleClass).getName(), "INVALID_TIMESTAMP", null, null);
            } catch (RepositoryOperationException e) {
                // Rethrown as is, so it is not wrapped a second time.
                throw e;
            }

        }
    }

    /**
     * Each home, patchset and one-off patch is inserted one call at a time because its generated
     * guid is needed at once as a foreign key. Property and patched-file rows only reference those
     * guids, so they are collected and inserted together after the loop.
     */
    private void saveHomesPatchsetsAndOneOffs(OracleConnection connection, RAW snapshotId, Home[] homes) throws SQLException, ParseException, RepositoryOperationException {
        ArrayList propertyParams = new ArrayList();
        ArrayList patchedFileParams = new ArrayList();
        Home home = null;
        PatchSet patchset = null;
        OneOffPatch oneOffPatch = null;
        OneOffPatchedFile patchedFile = null;
        int numberOfHomes = homes.length;

        for(int i = 0; i < numberOfHomes; ++i) {
            home = homes[i];
            int ouiPlatform = home.getOUIPlatform();
            // A platform value of 0 is passed as null rather than as the number 0.
            Integer ouiPlatformInt = ouiPlatform == 0?null:new Integer(ouiPlatform);
            // The returned value is cast to RAW and becomes the home's guid, which is the parent
            // key for this home's properties, patchsets, patches, components and files.
            RAW homeGuid = (RAW)TrackUtilities.executeCallableStatement(connection, "begin ECM_CT.INSERT_CONTAINER(?, ?, ?, ?, ?, ?, ?); end;", new int[]{5, 1, 1, 1, 2, 1}, new Object[]{snapshotId, TrackUtilities.fitIntoRepository(home.getType(), 64, false, "home type", home, false), TrackUtilities.fitIntoRepository(home.getName(), 64, false, "home name", home, false), TrackUtilities.fitIntoRepository(home.getLocation(), 128, false, "home location", home, false), ouiPlatformInt, home.getIsClonable()?"Y":"N"}, 5);
            home.setGuid(homeGuid);
            Enumeration propertyNames = home.getPropertyNames();
            // A home with no property enumeration adds no property rows.
            if(propertyNames != null) {
                String propertyName = null;

                while(propertyNames.hasMoreElements()) {
                    propertyName = (String)propertyNames.nextElement();
                    // Each property becomes one row of home guid, name and value, all collected
                    // across homes.
                    propertyParams.add(new Object[]{homeGuid, TrackUtilities.fitIntoRepository(propertyName, 64, false, "home property name", home, false), TrackUtilities.fitIntoRepository(home.getProperty(propertyName), 1024, false, "home property value", home, false)});
                }
            }

            ArrayList patchsets = home.getPatchSets();
            int count;
            int j;
            if(patchsets != null) {
                count = patchsets.size();
                patchset = null;

                for(j = 0; j < count; ++j) {
                    patchset = (PatchSet)patchsets.get(j);
                    // The patchset guid is kept on the object because saveComponentsEtc links each
                    // versioned patch to it.
                    RAW patchsetGuid = (RAW)TrackUtilities.executeCallableStatement(connection, "begin ECM_CT.INSERT_PATCHSET(?, ?, ?, ?, ?, ?, ?, ?, ?); end;", new int[]{1, 1, 5, 1, 1, 1, 1, 4}, new Object[]{TrackUtilities.fitIntoRepository(patchset.getName(), 128, false, "patchset internal name", patchset, false), TrackUtilities.fitIntoRepository(patchset.getVersion(), 64, false, "patchset version", patchset, false), homeGuid, TrackUtilities.fitIntoRepository(patchset.getDescription(), 1024, true, "patchset description", patchset, true), TrackUtilities.fitIntoRepository(patchset.getExternalName(), 128, true, "patchset (external) name", patchset, false), TrackUtilities.fitIntoRepository(patchset.getInstallerVersion(), 64, true, "installer version for patchset", patchset, true), TrackUtilities.fitIntoRepository(patchset.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall patchset", patchset, true), TrackUtilities.convertStringToTS(patchset.getInstallTime())}, 5);
                    patchset.setGuid(patchsetGuid);
                }
            }

            ArrayList oneOffPatches = home.getOneOffPatches();
            if(oneOffPatches != null) {
                count = oneOffPatches.size();
                oneOffPatch = null;

                for(j = 0; j < count; ++j) {
                    oneOffPatch = (OneOffPatch)oneOffPatches.get(j);
                    // The rollback flag is stored as "Y" or "N". The guid set on the patch is
                    // later read for component links, fixed bugs and each file's last patch.
                    RAW patchGuid = (RAW)TrackUtilities.executeCallableStatement(connection, "begin ECM_CT.INSERT_PATCH(?, ?, ?, ?, ?, ?); end;", new int[]{1, 5, 4, 1, 1}, new Object[]{TrackUtilities.fitIntoRepository(oneOffPatch.getId(), 128, false, "oneoff patch id", oneOffPatch, false), homeGuid, TrackUtilities.convertStringToTS(oneOffPatch.getTimestamp()), TrackUtilities.fitIntoRepository(oneOffPatch.getDescription(), 1024, true, "oneoff patch description", oneOffPatch, true), oneOffPatch.canBeRolledBack()?"Y":"N"}, 5);
                    oneOffPatch.setGuid(patchGuid);
                    ArrayList patchedFiles = oneOffPatch.getFiles();
                    if(patchedFiles != null) {
                        int numOfPatchedFiles = patchedFiles.size();
                        patchedFile = null;

                        for(int k = 0; k < numOfPatchedFiles; ++k) {
                            patchedFile = (OneOffPatchedFile)patchedFiles.get(k);
                            // Each patched file row is keyed by the guid of the patch just
                            // inserted, so these rows can only be built inside this loop.
                            patchedFileParams.add(new Object[]{patchGuid, TrackUtilities.fitIntoRepository(patchedFile.getFile().getFileName(), 1024, false, "patched file name", patchedFile, false), TrackUtilities.fitIntoRepository(patchedFile.getVersion(), 64, false, "patched file version", patchedFile, true), TrackUtilities.fitIntoRepository(patchedFile.getChecksum(), 32, false, "patched file checksum", patchedFile, true)});
                        }
                    }
                }
            }
        }

        // One batched insert covers the properties of every home.
        if(!propertyParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_CONTAINER_PROPERTY (container_guid, property_name, property_value)  VALUES (?, ?, ?)", new int[]{5, 1, 1}, propertyParams, null, null, true);
        }

        if(!patchedFileParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_PATCHED_FILE (patch_guid, file_name, version, checksum)  VALUES (?, ?, ?, ?)", new int[]{5, 1, 1, 1}, patchedFileParams, null, null, true);
        }

    }

    /**
     * Inserts components one by one to obtain their guids, then batches the rows that reference
     * them: versioned patches, component-patch links and component patched files. Dependencies
     * wait for a separate loop because a dependee listed later in the list has no guid yet during
     * the first loop.
     */
    private void saveComponentsEtc(OracleConnection connection) throws SQLException, ParseException, RepositoryOperationException {
        ArrayList versionedPatchParams = new ArrayList();
        ArrayList oneOffCompRelationshipParams = new ArrayList();
        ArrayList compPatchedFilesParams = new ArrayList();
        ArrayList compDependeeParams = new ArrayList();
        ArrayList components = this.getAllComponents();
        int numberOfComponents = components.size();
        InventoryComponent component = null;

        int count;
        for(int i = 0; i < numberOfComponents; ++i) {
            component = (InventoryComponent)components.get(i);
            // component.getHome().getGuid() is only set once saveHomesPatchsetsAndOneOffs has run
            // for that home.
            RAW componentGuid = (RAW)TrackUtilities.executeCallableStatement(connection, "begin ECM_CT.INSERT_COMPONENT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;", new int[]{1, 1, 5, 1, 1, 1, 1, 1, 1, 1, 4}, new Object[]{TrackUtilities.fitIntoRepository(component.getName(), 128, false, "component (internal) name", component, false), TrackUtilities.fitIntoRepository(component.getVersion(), 64, false, "component (base) version", component, false), component.getHome().getGuid(), TrackUtilities.fitIntoRepository(component.getDescription(), 1024, true, "component description", component, true), TrackUtilities.fitIntoRepository(component.getExternalName(), 128, true, "component (external) name", component, false), TrackUtilities.fitIntoRepository(component.getLanguages(), 1024, true, "component language list", component, true), TrackUtilities.fitIntoRepository(component.getInstallationLocation(), 1024, true, "component installed location", component, true), TrackUtilities.fitIntoRepository(component.getInstallerVersion(), 64, true, "installer version for component", component, true), TrackUtilities.fitIntoRepository(component.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall component", component, true), component.isTopLevel()?"Y":"N", TrackUtilities.convertStringToTS(component.getTimestamp())}, 5);
            component.setGuid(componentGuid);
            VersionedPatch versionedPatch = component.getVersionedPatch();
            if(versionedPatch != null) {
                PatchSet patchset = versionedPatch.getPatchSet();
                // A versioned patch without a patchset gets a null patchset guid.
                RAW patchsetGuid = patchset == null?null:patchset.getGuid();
                versionedPatchParams.add(new Object[]{TrackUtilities.fitIntoRepository(versionedPatch.getName(), 128, false, "versioned patch (internal) name", versionedPatch, false), TrackUtilities.fitIntoRepository(versionedPatch.getVersion(), 64, false, "versioned patch version", versionedPatch, false), componentGuid, patchsetGuid, TrackUtilities.fitIntoRepository(versionedPatch.getDescription(), 1024, true, "versioned patch description", versionedPatch, true), TrackUtilities.fitIntoRepository(versionedPatch.getExternalName(), 128, true, "versioned patch (external) name", versionedPatch, false), TrackUtilities.fitIntoRepository(versionedPatch.getLanguages(), 1024, true, "versioned patch language list", versionedPatch, true), TrackUtilities.fitIntoRepository(versionedPatch.getLocation(), 1024, true, "versioned patch installed location", versionedPatch, true), TrackUtilities.fitIntoRepository(versionedPatch.getInstallerVersion(), 64, true, "installer version for versioned patch", versionedPatch, true), TrackUtilities.fitIntoRepository(versionedPatch.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall versioned patch", versionedPatch, true), TrackUtilities.convertStringToTS(versionedPatch.getInstallTime())});
            }

            ArrayList oneOffPatches = component.getOneOffPatches();
            if(oneOffPatches != null) {
                count = oneOffPatches.size();
                RAW oneOffPatchGuid = null;

                for(int j = 0; j < count; ++j) {
                    // Reads the guid assigned to the patch during the home pass. No new patch row
                    // is written here, only the link between component and patch.
                    oneOffPatchGuid = ((OneOffPatch)oneOffPatches.get(j)).getGuid();
                    oneOffCompRelationshipParams.add(new Object[]{componentGuid, oneOffPatchGuid});
                }
            }

            ArrayList patchedFiles = component.getPatchedFiles();
            if(patchedFiles != null) {
                count = patchedFiles.size();

                for(int j = 0; j < count; ++j) {
                    // Component file names go through fitIntoRepository with the component as the
                    // owning object, not the file.
                    compPatchedFilesParams.add(new Object[]{componentGuid, TrackUtilities.fitIntoRepository(((PatchedFileInterface)patchedFiles.get(j)).getFileName(), 1024, false, "file name", component, false)});
                }
            }
        }

        // Each of these batches runs only if at least one component added a row to it.
        if(!versionedPatchParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_VERSIONED_PATCH (name, version, component_guid, patchset_guid, description,  external_name, languages, installed_location, installer_version,  min_deinstaller_version, timestamp)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new int[]{1, 1, 5, 5, 1, 1, 1, 1, 1, 1, 4}, versionedPatchParams, null, null, true);
        }

        if(!oneOffCompRelationshipParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_COMPONENT_PATCH (component_guid, patch_guid) VALUES (?, ?) ", new int[]{5, 5}, oneOffCompRelationshipParams, null, null, true);
        }

        if(!compPatchedFilesParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_PATCHED_FILE_COMP (component_guid, file_name) VALUES (?, ?) ", new int[]{5, 1}, compPatchedFilesParams, null, null, true);
        }

        // Dependencies are saved in a second pass, once every component has its guid.
        for(int i = 0; i < numberOfComponents; ++i) {
            InventoryComponent referencer = (InventoryComponent)components.get(i);
            ArrayList dependees = referencer.getDependees();
            if(dependees != null) {
                count = dependees.size();

                for(int j = 0; j < count; ++j) {
                    // Both guids come from the first loop, so every referencer and dependee must
                    // be in getAllComponents for its guid to be set.
                    compDependeeParams.add(new Object[]{referencer.getGuid(), ((InventoryComponent)dependees.get(j)).getGuid()});
                }
            }
        }

        if(!compDependeeParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_DEPENDENCY_RULE (referencer_guid, dependee_guid) VALUES (?, ?) ", new int[]{5, 5}, compDependeeParams, null, null, true);
        }

    }

    /**
     * Collects fixed-bug rows for every one-off patch and file rows for every home, then inserts
     * each set in a single batch. It relies on the guids set by the two earlier passes.
     */
    private void saveBugs(OracleConnection connection, Home[] homes) throws SQLException, ParseException, RepositoryOperationException {
        ArrayList bugParams = new ArrayList();
        ArrayList fileParams = new ArrayList();
        ArrayList oneOffPatches = null;
        ArrayList bugs = null;
        OneOffPatch oneOffPatch = null;
        RAW oneOffPatchGuid = null;
        Bug bug = null;
        PatchedFile file = null;
        OneOffPatchedFile patchedFile = null;
        int numberOfHomes = homes.length;

        for(int i = 0; i < numberOfHomes; ++i) {
            oneOffPatches = homes[i].getOneOffPatches();
            int count;
            if(oneOffPatches != null) {
                count = oneOffPatches.size();
                oneOffPatch = null;
                oneOffPatchGuid = null;

                for(int j = 0; j < count; ++j) {
                    oneOffPatch = (OneOffPatch)oneOffPatches.get(j);
                    oneOffPatchGuid = oneOffPatch.getGuid();
                    bugs = oneOffPatch.getBugs();
                    if(bugs != null) {
                        int numOfBugs = bugs.size();

                        for(int k = 0; k < numOfBugs; ++k) {
                            bug = (Bug)bugs.get(k);
                            InventoryComponent bugComponent = bug.getComponent();
                            // A bug with no component is stored with a null component guid.
                            bugParams.add(new Object[]{oneOffPatchGuid, TrackUtilities.fitIntoRepository(bug.getBugId(), 10, false, "bug id", bug, false), bugComponent == null?null:bugComponent.getGuid()});
                        }
                    }
                }
            }

            ArrayList files = homes[i].getFiles();
            if(files != null) {
                file = null;
                patchedFile = null;
                count = files.size();

                for(int j = 0; j < count; ++j) {
                    file = (PatchedFile)files.get(j);
                    patchedFile = file.getLatest();
                    // A file with no latest patched version gets a null last patch guid. Otherwise
                    // the guid of the one-off patch that owns that version is used.
                    fileParams.add(new Object[]{TrackUtilities.fitIntoRepository(file.getFileName(), 1024, false, "file name", file, false), homes[i].getGuid(), TrackUtilities.fitIntoRepository(file.getParentFileName(), 1024, false, "parent file name", file, true), patchedFile == null?null:patchedFile.getOneOff().getGuid()});
                }
            }
        }

        if(!bugParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_PATCH_FIXED_BUG (patch_guid, bug_number, component_guid)  VALUES (?, ?, ?)", new int[]{5, 1, 5}, bugParams, null, null, true);
        }

        if(!fileParams.isEmpty()) {
            TrackUtilities.executePreparedStatement(connection, "INSERT INTO MGMT_INV_FILE (file_name, container_guid, parent_file_name, last_patch_guid)  VALUES (?, ?, ?, ?)", new int[]{1, 5, 1, 5}, fileParams, null, null, true);
        }

    }

    /**
     * Returns the last path segment, ignoring one trailing separator. For example,
     * "/u01/app/home/" has length 14 and a last slash at 13, so firstIndex becomes 14, which
     * equals the length; the earlier slash is at 8, giving substring(9, 13), which is "home". A
     * path with no separator is returned whole.
     */
    private static String getMostInnerSubdirectory(String path) {
        if(path == null) {
            return null;
        } else {
            int length = path.length();
            boolean isForwardSlashSeparator = true;
            int lastForwardSlash = path.lastIndexOf("/");
            int lastBackSlash = path.lastIndexOf("\\");
            if(lastForwardSlash == -1 && lastBackSlash == -1) {
                return path;
            } else {
                if(lastForwardSlash != -1) {
                    if(lastBackSlash != -1) {
                        // When both separators occur, forward slash is chosen only if the path
                        // starts with "/". For "C:\dir/sub" the backslash at 2 is used, which
                        // gives "dir/sub".
                        isForwardSlashSeparator = path.startsWith("/");
                    } else {
                        isForwardSlashSeparator = true;
                    }
                } else {
                    isForwardSlashSeparator = false;
                }

                int firstIndex = isForwardSlashSeparator?lastForwardSlash:lastBackSlash;
                ++firstIndex;
                int lastIndexPlusOne = length;
                // A trailing separator: take the segment before it.
                if(firstIndex == length) {
                    if(isForwardSlashSeparator) {
                        // The search starts at length - 2 so that the trailing separator itself is
                        // skipped.
                        firstIndex = path.lastIndexOf("/", length - 2);
                    } else {
                        firstIndex = path.lastIndexOf("\\", length - 2);
                    }

                    // No earlier separator exists. For "/" the search starts at -1 and finds
                    // nothing, so the result is null.
                    if(firstIndex == -1) {
                        return null;
                    }

                    ++firstIndex;
                    lastIndexPlusOne = length - 1;
                }

                return path.substring(firstIndex, lastIndexPlusOne);
            }
        }
    }

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError so the inline class lookups
     * need no try blocks.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // The logger is named after this class's fully qualified name.
        s_log = Category.getInstance((inventoryComponentsClass == null?(inventoryComponentsClass = classForName("oracle.sysman.eml.ecm.track.InventoryComponents")):inventoryComponentsClass).getName());
    }
}
