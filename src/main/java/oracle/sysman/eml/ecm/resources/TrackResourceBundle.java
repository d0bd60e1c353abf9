/*
 * Supplies the English text for the configuration-tracking screens as a
 * java.util.ListResourceBundle: each entry pairs a string key with the text shown for it, and
 * callers ask the bundle for a key instead of holding the text themselves. The base class reads
 * the pair table through getContents the first time a lookup needs it and answers later lookups
 * from its own table. The values are page titles, wizard step labels, button captions, table
 * headers, help text and error messages. Some are MessageFormat patterns with {0} and {1} slots,
 * some hold HTML tags, and some are fragments that callers join to other text.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the base
 * bundle for its name. Any suffixed bundle of the same name that defines only some keys gets the
 * rest from here, and a key missing from every bundle in the chain makes getString throw
 * MissingResourceException. getBundle creates the bundle by reflection, so the class must stay
 * public with a public no-argument constructor; the implicit default constructor meets this.
 */
public class TrackResourceBundle extends ListResourceBundle
{

    /**
     * Returns the static table itself, not a copy, so every instance shares one array. The base
     * class calls this when it first needs to resolve a key, builds its own key-to-value map from
     * the pairs and answers later lookups from that map. Changes made to the array after that
     * first lookup therefore do not reach a bundle instance that has already been queried. The
     * base class casts the first element of each pair to String, so keys must be strings. It also
     * rejects a null key or value while building its map.
     */
    public Object[][] getContents()
    {
        // The returned array holds every pair the bundle knows. ListResourceBundle offers no other
        // source of keys for this class, so handleGetObject and getKeys only see what this table
        // lists. A key is matched by exact, case-sensitive string equality: "Remove" is stored in
        // mixed case and would not be found as "REMOVE".
        return contents;
    }

    /**
     * Each inner array must have exactly two elements: the key string first, then the display
     * text. If a key appears more than once, the later pair replaces the earlier one in the lookup
     * map; COW_SCHEDULE appears twice with "Schedule" both times, so a lookup returns "Schedule"
     * either way. Values with {0} and {1} use java.text.MessageFormat argument markers, so
     * formatting OF_LBL ("{0} of {1}") with 3 and 10 gives "3 of 10". Values holding HTML tags
     * such as <b> or the &nbsp; entity display as intended only where the output is rendered as
     * HTML. Several values are fragments whose leading or trailing spaces keep words apart when
     * callers join them to other text: INSTANCES_PAGE_TXT1 ends in "of " and INSTANCES_PAGE_TXT2
     * begins with a space. Trimming those spaces would run the joined words together. The trailing
     * spaces on labels such as TARGET_NAME and CAPTUREDTIME are part of the value in the same way.
     */
    static final Object contents[][] = {
            {
                    "SNAPSHOTS", "Snapshots"
            }, {
                    "SNAPSHOTS_LIST_HEADER", "Snapshot List"
            }, {
                    "SNAPSHOTS_LIST_HDR_FILTERED", "Snapshot List - Filtered"
            }, {
                    "ORACLE_DATABASE", "Database"
            }, {
                    "ORACLE_PRODUCT", "Product"
            }, {
                    "COMPARE_ORACLE_PRODUCTS_TITLE", "Oracle Enterprise Manager - Compare Oracle Products"
            }, {
                    "COMPARE_ORACLE_PRODUCTS_HDR", "Compare Products: Select"
            }, {
                    "ORACLE_HOME_INVENTORY", "Oracle Home"
            }, {
                    "USED_BY_HEADER", "'Used By' Components"
            }, {
                    "DEPENDS_ON_HEADER", "'Depends On' Components"
            }, {
                    "DEPENDS_ON_HELP_TXT", "<b>{0}</b> depends on the components listed in this table."
            }, {
                    "USED_BY_HELP_TXT", "<b>{0}</b> is used by the components listed in this table."
            }, {
                    "DEPENDEES", "Dependencies for {0}"
            }, {
                    "REFERENCERS", "Dependents for {0}"
            }, {
                    "ALLDEPENDEES", "All Dependencies for {0}"
            }, {
                    "ALLREFERENCERS", "All Dependents for {0}"
            }, {
                    "ALL", "All Components"
            }, {
                    "TOPLEVEL", "Oracle Home"
            }, {
                    "TOPLEVEL_SNAPSHOT", "Oracle Home"
            }, {
                    "CAPTUREDTOPLEVEL", "Top Level Components captured on {0}"
            }
            , {
                    "COMPONENTS_FOUND", "{0} components found."
            },

            {
                    "CAPTURE_OHOME_INVENTORY", "Capture database software inventory"
            }, {
                    "VIEW_OHOME_INVENTORY", "View database software inventory"
            }, {
                    "CAPTURE_NODECONFIGURATION", "Create Inventory Snapshot"
            }, {
                    "VIEW_NODECONFIGURATION", "View Host Configuration"
            }, {
                    "IMPORT_SNAPSHOT", "View Exported Host Configuration: Select File"
            }, {
                    "IMPORT_SNAPSHOT_LINK", "View Exported Host Configuration"
            }, {
                    "IMPORT_SNAPSHOT_TITLE", "View Exported Host Configuration: {0}"
            }, {
                    "VIEW_SNAPSHOTS", "View Snapshots"
            }, {
                    "VIEW_SNAPSHOT_DETAILS", "Details"
            }, {
                    "DELETE_SNAPSHOT", "Delete"
            }, {
                    "SHOW_DEPENDEES", "Depends on"
            }, {
                    "SHOW_REFERENCERS", "Used by"
            }, {
                    "SHOW_ALLDEPENDEES", "All Dependencies"
            }, {
                    "SHOW_ALLREFERENCERS", "All Dependents"
            }, {
                    "SHOW_DETAILS", "Properties"
            }, {
                    "COMP_PROPERTIES", "Component Properties: "
            }, {
                    "PATCHSET_PROPERTIES", "Patch Set Properties: "
            }, {
                    "SHOW_ALL", "Show All"
            }, {
                    "SHOW_TOPLEVEL", "Show Top Level"
            }, {
                    "COMPONENT_NAME", "Component"
            }, {
                    "PATCHED_COMPONENT", "Patched Component"
            }, {
                    "HOST_COMPONENT_NAME", "Software Component"
            }, {
                    "PATCHSET_COMPONENT_NAME", "Patch Set"
            }

            , {
                    "COMP_DIFFS", "Component Differences"
            }, {
                    "PATCHSET_DIFFS", "Patch Set Differences"
            }, {
                    "PATCH_DIFFS", "Patch Differences"
            }, {
                    "PATCH_COMPONENT_NAME", "Patch"
            }, {
                    "COMPONENT_VERSION", "Version"
            }, {
                    "COMPONENT_BASE_VERSION", "Base Version: "
            }, {
                    "START_PAREN", "("
            }, {
                    "END_PAREN", ")"
            }, {
                    "COMPONENT_INSTALL_LOCATION", "Install Location"
            }, {
                    "TARGET_NAME", "Target Name "
            }, {
                    "TARGET_TYPE", "Target Type "
            }, {
                    "DESCRIPTION", "Description "
            }
            , {
                    "COMP_DETAILS", "Component Properties for: {0} "
            },

            /*
             * Patch set Details
             */
            {
                    "PATCHSET_DETAILS", "Patch Set Patches"
            }, {
                    "PATCH_DETAILS", "Patch Details for: {0} "
            }, {
                    "COMP_DESCRIPTION", "Description"
            }, {
                    "COMP_INSTALLER_VERSION", "Installer Version"
            }

            , {
                    "COMP_MIN_DEINSTALLER_VERSION", "Minimum De-Installer Version"
            }, {
                    "COMP_LANGUAGES", "Languages"
            }, {
                    "ERROR", "Error"
            },
            /*
             * Last refresh date
             */
            {
                    "CAPTUREDTIME", "Captured "
            },
            /*
             * Patch message
             */

            {
                    "APPLY_PATCH", "Patch "
            },
            /*
             * Config message
             */

            {
                    "CHECK_CONFIG", "Check Certified Configuration "
            }, {
                    "VIEW_CONFIG_DEF", "Certified Configuration Definitions "
            }
            /*
             * Inventory Snapshots
             */

            , {
                    "VIEW_INVENTORY", "View Host Configuration"
            }, {
                    "INVENTORY_SNAPSHOTS", "Inventory Snapshots"
            }, {
                    "INVENTORY", "Host Configuration"
            }, {
                    "NO_DATA_FOUND", "(No search results were found.)"
            }, {
                    "NO_ITEMS_FOUND", "(No items found.)"
            }, {
                    "NO_ITEMS_SELECTED", "(No items selected.)"
            }, {
                    "NO_DIFFERENCES_FOUND", "(No Differences found.)"
            }, {
                    "PERIOD", "."
            }, {
                    "INSTANCES_PAGE_LBL", "Target Instances: {0}"
            }, {
                    "INSTANCES_PAGE_TXT1", "This table lists the target instances of "
            }, {
                    "INSTANCES_PAGE_TXT2", " instances."
            }
            , {
                    "INSTALLATION_PAGE_LBL", "Installations: {0}"
            }, {
                    "NOTINSTALLATION_PAGE_LBL", "Not Installed: {0}"
            }, {
                    "INSTALLATION_PAGE_TXT1", "This table lists the installations of "
            }

            , {
                    "GENERAL_PAGE_TTL_BASE", "Oracle Enterprise Manager"
            }, {
                    "GENERAL_PAGE_TTL", "Oracle Enterprise Manager - {0}"
            }, {
                    "INSTALLATION_TABLE_TXT", "Table of enterprise configuration of installed oracle software"
            }

            , {
                    "MAINTENANCE", "Maintenance"
            }, {
                    "PATCH_NAME", "Name"
            }, {
                    "PATCH_VERSION", "Version"
            }, {
                    "PATCH_LOCATION", "Location"
            }, {
                    "INSTALLTIME", "Installation Time"
            }, {
                    "PATCHSET_HDR", "Patch Sets"
            }, {
                    "ONEOFFPATCHES_COMPS_HDR", "Interim Patches applied on {0}"
            }, {
                    "ONEOFFDETAILS_HDR", "Interim Patch Details: {0} "
            }, {
                    "PATCH_HDR", "Patches Applied on {0}"
            }, {
                    "TARGET_NAME1", "Target"
            }, {
                    "TARGET_TYPE1", "Target Type"
            }, {
                    "SNAPSHOT_TYPE", "Snapshot Type"
            }, {
                    "SNAPSHOT_CREATION_DATE", "Snapshot Creation Date"
            }, {
                    "DELETE_ALL_SNAPSHOTS", "Delete All"
            }, {
                    "COMPARISON_RESULTS_DETAIL", "Compare Products: Results"
            }, {
                    "COMPARISON_RESULTS_DETAIL_TITLE", "Oracle Enterprise Manager - Software Component Differences"
            }, {
                    "ERROR_DELETING_SNAPSHOT", "Error deleting snapshot"
            }, {
                    "ERROR_READING_SNAPSHOT", "Error reading snapshot from repository!"
            }, {
                    "ERROR_READING_MR_SNAPSHOT", "Error displaying host configuration"
            }, {
                    "ERROR_VIEWING_COMPONENT", "Error showing the component"
            }, {
                    "ERROR_SHOWING_DEPENDEES", "Error showing component dependencies"
            }, {
                    "ERROR_SHOWING_REFERENCERS", "Error showing component dependents"
            }, {
                    "ERROR_SHOWING_DETAILS", "Error showing component properties"
            }, {
                    "ERROR_EXPORTING_FILE", "Error exporting file"
            }, {
                    "ERROR_IMPORTING_FILE", "Error importing file"
            }, {
                    "ERROR_CAPTURING", "Error capturing contents into the repository"
            }, {
                    "ERROR_SHOWING_COMPARISON_DETAILS", "Error showing comparison properties"
            }, {
                    "ERROR_GETTING_INVENTORY", "Error getting host configuration for {0}."
            }, {
                    "FILE_EXPORTED_SUCCESS", "File has been exported successfully."
            }

            , {
                    "SUCCESS", "Success"
            }

            , {
                    "NO_SELECTION", "No Selection"
            },

            {
                    "SNAPSHOT_SELECTION_ERROR", "Select a snapshot to proceed further."
            }, {
                    "NO_TOP_LEVEL_COMPS_FOUND_DESC", "The snapshot or the target do not have any products which could be mapped."
            }, {
                    "NO_TOP_LEVEL_COMPS_FOUND_LBL", "No Products found."
            }, {
                    "TARGET_SELECTION_ERROR", "Select a target to proceed further."
            }, {
                    "CONFIRM_DELETE", "Delete?"
            }, {
                    "DELETE_MESSAGE", "Are you sure you want to delete all snapshots?"
            }, {
                    "SNAPSHOTS_DELETED", "Snapshots Deleted"
            }, {
                    "DELETED_SUCCESS", "Deleted all snapshots"
            }, {
                    "DELETED_SNAPSHOT", "Deleted selected snapshot"
            }, {
                    "DUPLICATE_SNAPSHOT", "Snapshot already exists!"
            }, {
                    "CREATE_NEW_SNAPSHOT", "Configuration Collection"
            }, {
                    "COMPARE_SNAPSHOTS", "Compare"
            }, {
                    "COMPARE_ORACLE_PRODS_BTN", "Compare"
            }, {
                    "COMPARE_PRODUCTS", "Compare Products"
            }, {
                    "COMPARISON_RESULTS_SUMMARY", "Comparison Results Summary"
            }, {
                    "COMPARISON_RESULTS_FIRST_TARGET", "Comparison against host"
            },

            {
                    "IN_PROGRESS", "In Progress"
            }

            , {
                    "ERROR_COMPARISON_FAILED", "Unexpected Error - comparison failed"
            },

            {
                    "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY", "Multiple Hosts Comparison Results Summary"
            }, {
                    "FIRST_SUBCOMPONENT", "First"
            }, {
                    "SECOND_SUBCOMPONENT", "Second"
            }, {
                    "COMPARE_RESULT", "Compare Result"
            }, {
                    "EXPORT", "Export to File"
            }, {
                    "IMPORT", "Import"
            }, {
                    "LOAD_FROM_FILE", "View Host Configuration"
            },

            /*
             * Delay tips
             */

            {
                    "DELAY_TIP1", "This operation may take a minute or more to complete."
            }, {
                    "DELAY_TIP2", "The Compare operation may take a minute or more to complete."
            },
            /*
             * Load from file help
             */

            {
                    "LOAD_FROM_FILE_HELP", "Use this page to view host information that was previously exported from the Configuration property page of a host target. Select the exported host configuration file and click 'continue' to view."
            }, {
                    "SAVE_TO_REPOS", "Save as Snapshot"
            },

            {
                    "BEFORE", "Before"
            }, {
                    "AFTER", "After"
            }, {
                    "FILTER_BY_TARGET", "Filter By: Target"
            }, {
                    "CREATED", "Created"
            }, {
                    "TIMESTAMP_FORMAT", "(yyyy-mm-dd)"
            }, {
                    "GO", "Go"
            }, {
                    "COPYRIGHT", "Copyright \u00A9 1996, 2002, Oracle Corporation. All rights reserved."
            }, {
                    "PRIVACY_STATEMENT", "Privacy Statement"
            }, {
                    "HOME", "Home"
            }, {
                    "OHOME", "Oracle Home"
            }, {
                    "LOCATION", "Location"
            }, {
                    "HOST", "Host"
            },

            {
                    "INSTANCE_NAME_LBL", "Instance Name"
            },

            {
                    "ONE_OFF_PATCHES_LBL", "Interim Patches"
            },

            {
                    "ORACLE_PRODUCTS", "Products"
            }, {
                    "ORACLE_HOME_NAME", "Oracle Home Name"
            }, {
                    "ORACLE_HOME_LOCATION", "Oracle Home Location"
            }, {
                    "DATE", "Date"
            }, {
                    "LAST_REFRESH_DATE", "Data Collected"
            }, {
                    "INVENTORY_DATE", "Date"
            }, {
                    "SNAPSHOT_DATE", "Date"
            }, {
                    "OPERATIONS", "Browsing"
            },

            {
                    "ACTIONS", "Actions"
            }, {
                    "OHOME_TITLE", "Oracle Home: {0} "
            }, {
                    "OHOME_TARGETS", "Oracle Home Targets"
            }, {
                    "OHOME_TARGETS_HELP", "The following targets use the Oracle software in "
            }

            , {
                    "CW_INTRO_TITLE", "Oracle Enterprise Manager - Create Inventory Snapshot: Introduction"
            }, {
                    "CW_SELECT_TARGETS_TITLE", "Oracle Enterprise Manager - Create Inventory Snapshot: Select Hosts"
            }, {
                    "CW_DESC_TITLE", "Oracle Enterprise Manager - Create Inventory Snapshot: Description"
            }, {
                    "CW_SCHEDULE_TITLE", "Oracle Enterprise Manager - Create Inventory Snapshot: Schedule"
            }, {
                    "CW_SUMMARY_TITLE", "Oracle Enterprise Manager - Create Inventory Snapshot: Summary"
            }, {
                    "CW_INTR0_WELCOME", "Create Inventory Snapshot: Introduction"
            }, {
                    "CW_INTRO_INTROMSG", "The Create Inventory Snapshot process captures inventory information for a host. A job is submitted which can be run immediately or scheduled for a later time. Snapshots can be accessed from the "
            }, {
                    "CW_INTRO_INTROMSG1", " for later viewing and comparison to assist in tracking changes in the inventory."
            }, {
                    "CW_INTRO", "Introduction"
            }, {
                    "CW_DESCRIPTION", "Description"
            }, {
                    "CW_DESCRIPTION_HDR", "Create Inventory Snapshot: Description"
            }, {
                    "CW_SCHEDULE", "Schedule"
            }, {
                    "CW_SELECT_TARGET", "Select Hosts"
            }, {
                    "CW_SUMMARY", "Summary"
            }, {
                    "CW_SUMMARY_HEADING", "Create Inventory Snapshot: Summary"
            }, {
                    "CW_SUMMARY_VERIFY", "Verify the selections you have made and click Submit Job to schedule or begin execution of the job."
            }, {
                    "CW_SUMMARY_JOB_DETAILS", "Job Details"
            },

            {
                    "BTN_BACK", "Back"
            }, {
                    "BTN_CANCEL", "Cancel"
            }, {
                    "BTN_SELECT", "Select"
            }, {
                    "BTN_ADD_HOSTS", "Add Hosts"
            }, {
                    "BTN_CONTINUE", "Continue"
            }, {
                    "BTN_NEXT", "Next"
            }, {
                    "BTN_SUBMIT_JOB", "Submit"
            }, {
                    "BTN_START_COMPARE", "Compare Configuration"
            }, {
                    "BTN_START_COMPARE_WITH_HOST", "Compare with Host"
            }, {
                    "BTN_START_COMPARE_WITH_SAVED_HC", "Compare with File"
            }, {
                    "FINISH", "Finish"
            },

            {
                    "CW_HDR_SEL_TARGETS_TITLE", "Create Inventory Snapshot: Select Hosts"
            }, {
                    "CW_SEL_TARGETS_HDR", "Create Inventory Snapshot: Select Hosts"
            }, {
                    "CW_SEL_TARGETS_LBL", "Select the hosts whose configuration you want to capture."
            }, {
                    "CW_AVAIL_TARGETS", "Available Hosts"
            }, {
                    "CW_SELECTED_TARGETS", "Selected Hosts"
            }, {
                    "CW_AVAIL_GENERIC_TARGETS", "Available Targets"
            }, {
                    "CW_SELECTED_GENERIC_TARGETS", "Selected Targets"
            }, {
                    "CW_INTRO_DESCMSG", "Snapshots for a host are identified by the date of the snapshot. If desired, you can also add a description to further identify or describe the snapshot or set of snapshots."
            }, {
                    "HOSTINVENTORY", "Host Configuration"
            }, {
                    "HOSTINVENTORY_SNAPSHOT", "Host Configuration"
            }, {
                    "COMPONENTS", "Components"
            }, {
                    "COMPONENT", "Component"
            },

            {
                    "SNAPSHOT_SUMMARY_TITLE", "Oracle Enterprise Manager - Host Configuration"
            },

            {
                    "REFRESH_INVENTORIES", "Refresh Hosts"
            }

            ,
            /*
             * Update Nodeconfiguration wizard
             */

            {
                    "UW_INTRO_TITLE", "Oracle Enterprise Manager - Refresh Host Configuration: Introduction"
            }, {
                    "UW_HDR_SEL_TARGETS_TITLE", "Oracle Enterprise Manager - Refresh Host Configuration: Select Hosts"
            }, {
                    "UW_SCHEDULE_TITLE", "Oracle Enterprise Manager - Refresh Host Configuration: Schedule"
            }, {
                    "UW_SUMMARY_TITLE", "Oracle Enterprise Manager - Refresh Host Configuration: Summary"
            }, {
                    "UW_SCHEDULE_HDR", "Refresh Host Configuration: Schedule"
            }, {
                    "UW_SEL_TARGETS_HDR", "Refresh Host Configuration: Select Hosts"
            }, {
                    "UW_INTR0_WELCOME", "Welcome to the Refresh Host Configuration Wizard."
            },

            {
                    "UW_SEL_TARGETS_LBL", "Refresh Host Configuration is used to update the Oracle Enterprise Manager repository with the current configuration information for one or more hosts. Select the hosts whose configuration information you want to update in the Oracle Enterprise Manager repository."
            }, {
                    "UW_INTRO_INTROMSG", "The Refresh Host Configuration wizard will update the repository with most recent information from one or more hosts. A job is submitted which can be run immediately or scheduled for a later time."
            },

            {
                    "UW_SUMMARY_HEADING", "Refresh Host Configuration: Summary"
            }, {
                    "UW_SCHEDULE_CAPTUREJOB", "Schedule Refresh Host Configuration"
            }, {
                    "UW_SUMMARY_UPDATE_DETAILS", "Refresh Host Configuration Details"
            }, {
                    "UPDATE_INVENTORY_CACHE_LINK", "Refresh Host Configuration"
            }, {
                    "UW_SUMMARY_MSG", "Refreshing the Host Configuration can be time consuming depending on the number of hosts. For this refresh Host Configuration operation you have selected the following hosts."
            }

            , {
                    "COMPARE_INVENTORIES", "Compare Host to Host"
            },

            {
                    "COMPARE_DATABASES", "Compare Databases"
            },

            {
                    "SEARCH_INVENTORY", "Search"
            }

            , {
                    "COLLECTION_STATUS", "Configuration Collection Status"
            },

            {
                    "COLLECTION_STATUS_ERROR_DETAILS", "Error Details"
            }, {
                    "COLLECTION_STATUS_WARNING_DETAILS", "Warning Details"
            },

            {
                    "CONFIGURATION", "Configuration"
            },

            {
                    "CW_SCHEDULE_HDR", "Create Inventory Snapshot: Schedule"
            },

            {
                    "CW_SCHEDULE_SPECIFY_JOBNAME", "Specify a name and description by which you can reference this Capture job in the Jobs Table."
            }, {
                    "CW_SCHEDULE_SPECIFY_JOBTIME", "Specify when you would like the capture to be applied. &nbsp;You may apply the clone now or schedule a future date and time."
            },

            {
                    "CW_SCHEDULE_JOBNAME", "Job Name:"
            }, {
                    "CW_SCHEDULE_JOBDESCR", "Description:"
            }, {
                    "CW_SCHEDULE_CAPTUREJOB", "Schedule Capture"
            }, {
                    "CW_NO_TARGET_SELECTED", "No Destination Selected"
            }, {
                    "CW_NO_CAPTURETARGET_SELECTED", "At least one target needs to be selected."
            },

            {
                    "CW_COLHDR_NAME", "Name"
            }, {
                    "CW_COLHDR_TYPE", "Type"
            }, {
                    "CW_COLHDR_TIME", "Scheduled Time"
            }, {
                    "CW_COLHDR_DESC", "Description"
            }, {
                    "CW_COLHDR_SOURCETYPE", "Hosts"
            }, {
                    "CW_SUMMARY_CAPTURE_DETAILS", "Capture Details"
            },

            {
                    "SCHEDULE_HOSTS_COMPARISON", "Compare Host to Multiple Hosts (Job)"
            },

            {
                    "SCHEDULE_FILE_TO_HOSTS_COMPARISON", "Compare File to Multiple Hosts (Job)"
            },
            /*
             * Compare Host wizard
             */

            {
                    "PAGEHDR_WIZCOMPAREHOST", "Compare Host to Multiple Hosts"
            }, {
                    "PAGEHDR_MULTHOSTS", "Add Hosts"
            }, {
                    "PAGEHDR_HOST", "Host"
            }, {
                    "PAGEHDR_COMPARISONHOSTS", "Comparison Hosts"
            }, {
                    "PAGEHDR_SCHEDULE", "Schedule"
            }, {
                    "PAGEHDR_REVIEW", "Review"
            },

            {
                    "SPECIFY_JOB_NAMEAND_DESC_LBL", "Specify a name and description by which you can reference this job in the Jobs Table."
            },

            {
                    "COW_INTRO_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Introduction"
            }, {
                    "COW_WHAT_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Compare What?"
            }, {
                    "COW_SELECTFIRSTTARGET_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: First Host"
            }, {
                    "COW_SELECTFIRSTFILE_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: First Host Configuration File"
            }, {
                    "COW_SELECTFIRSTSNAPSHOT_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Select First Snapshot"
            }, {
                    "COW_SELECTSECONDSNAPSHOT_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Select Second Snapshot"
            }, {
                    "COW_SELECTSECONDTARGET_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Second Host"
            }, {
                    "COW_SELECTSECONDFILE_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Second Host Configuration File"
            }, {
                    "COW_MAPPING_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Map Products to compare"
            }, {
                    "COW_SUMMARY_TITLE", "Oracle Enterprise Manager - Compare Host Configuration: Summary"
            }, {
                    "COW_INTR0_WELCOME", "Compare Host Configuration: Introduction"
            }, {
                    "COW_WHAT_HEADING", "Compare Host Configuration: Compare What?"
            }, {
                    "COW_SELECTFIRSTTARGET_HEADING", "Compare Host Configuration: First Host"
            }, {
                    "COW_SELECTFIRSTFILE_HEADING", "Compare Host Configuration: First Host Configuration File"
            }, {
                    "COW_SELECTSECONDTARGET_HEADING", "Compare Host Configuration: Second Host"
            }, {
                    "COW_SELECTSECONDFILE_HEADING", "Compare Host Configuration: Second Host Configuration File"
            }, {
                    "COW_SELECTFIRSTSNAPSHOT_HEADING", "Compare Host Configuration: Select First Snapshot"
            }, {
                    "COW_SELECTSECONDSNAPSHOT_HEADING", "Compare Host Configuration: Select Second Snapshot"
            }, {
                    "COW_MAPPING_HEADING", "Compare Host Configuration: Map Products to compare"
            }, {
                    "COW_SUMMARY_HEADING", "Compare Host Configuration: Summary"
            }, {
                    "COW_INTRO_INTROMSG", "The Compare Host Configuration process compares two target inventories."
            }, {
                    "COW_INTRO_INTROMSG1", ""
            }, {
                    "COW_WHAT_LBL", "What would you like to compare?"
            }, {
                    "COW_SELECTFIRSTTARGET_LBL", "Select the first host to compare."
            }, {
                    "COW_SELECTFIRSTFILE_LBL", "Select the first Host Configuration file to compare."
            }, {
                    "COW_SELECTSECONDTARGET_LBL", "Select the second host to compare with "
            }, {
                    "COW_SELECTSECONDFILE_LBL", "Select the second Host Configuration file to compare."
            }, {
                    "COW_SELECTFIRSTSNAPSHOT_LBL", "Select the first snapshot to compare."
            }

            , {
                    "SELECT_HOSTS_FOR_COMPARISON_LBL", "Select one or more hosts to schedule comparison with "
            },

            {
                    "COW_SELECTSECONDSNAPSHOT_LBL", "Select the second snapshot to compare."
            }, {
                    "COW_MAPPING_LBL", "Oracle Software Product mappings are listed below. Choose desired Oracle Software product mappings and press next."
            }, {
                    "COW_INTRO", "Introduction"
            }, {
                    "COW_WHAT", "Compare What?"
            }, {
                    "COW_SCHEDULE", "Schedule"
            }, {
                    "COW_SELECTFIRSTTARGET", "First Host"
            }, {
                    "COW_SELECTFIRSTFILE", "First Host Configuration File"
            }, {
                    "COW_SELECTSECONDTARGET", "Second Host"
            }, {
                    "COW_SELECTSECONDFILE", "Second Host Configuration  File"
            }, {
                    "COW_SELECTFIRSTSNAPSHOT", "Select First Snapshot"
            }, {
                    "COW_SELECTSECONDSNAPSHOT", "Select Second Snapshot"
            }, {
                    "COW_MAP", "Map Products to compare"
            }, {
                    "COW_SUMMARY", "Summary"
            }, {
                    "COW_SUMMARY_VERIFY", "The following two hosts will be compared."
            }, {
                    "COW_TARGET_TARGET", "Target and Target"
            }, {
                    "COW_FILE_FILE", "File and File"
            }, {
                    "COW_TARGET_FILE", "Target and File"
            }, {
                    "COW_TARGET_SNAPSHOT", "Target and Snapshot"
            }, {
                    "COW_SNAPSHOT_SNAPSHOT", "Snapshot and Snapshot"
            }, {
                    "COW_SUMMARY_COMPARISON_DETAILS", "Comparison Details"
            }, {
                    "COW_COMPARE_TYPE", "Compare Type"
            }, {
                    "COW_COMPARE_HOSTS_HEADER", "Hosts"
            }, {
                    "COW_COMPARE_HOSTS_HARDWARE_HEADER", "Hardware"
            }, {
                    "COW_COMPARE_HOSTS_OS_HEADER", "OS"
            }, {
                    "COW_COMPARE_HOSTS_ORACLE_HEADER", "Oracle Software"
            }, {
                    "COW_COMPARE_HOSTS_VENDOR_HEADER", "OS-Registered Software"
            }, {
                    "COW_FIRST_HOST", "First Host"
            }, {
                    "COW_SECOND_HOST", "Second Host"
            }, {
                    "COW_FIRST_FILE", "First File"
            }, {
                    "COW_SECOND_FILE", "Second File"
            }, {
                    "COW_COMPARE_COMPS", "Components to be compared"
            }, {
                    "COW_RESULT_SAME", "Same"
            }, {
                    "COW_SCHEDULE", "Schedule"
            }, {
                    "COW_RESULT_DIFFERENT", "Different"
            }, {
                    "SW_MGMT", "Software Management"
            },

            {
                    "SUCCESS_TARGETS", "Hosts That Successfully Refreshed"
            }, {
                    "FAILED_TARGETS", "Hosts That Failed to Refresh"
            }, {
                    "TARGETS_TO_BE_REFRESHED", "Following Hosts will be Refreshed. Please Wait..."
            }, {
                    "REFRESH_INV_COMPLETE", "Refresh Host Configuration Complete."
            }, {
                    "REASON", "Reason Failed"
            }, {
                    "REFRESH_RESULTS_HEADER", "Refresh Host Configuration Results"
            }, {
                    "REFRESH_RESULTS_TITLE", "Oracle Enterprise Manager - Refresh Host Configuration Results"
            }

            ,
            /*
             * Patchset details
             */

            {
                    "PATCHSETPATCHES_TITLE", "Oracle Enterprise Manager - Patch Set Patches"
            }, {
                    "ONEOFFDETAILS_TITLE", "Oracle Enterprise Manager - Interim Patch Details"
            }, {
                    "PATCHSETPATCHES_HDR", "Patch Set Patches"
            }, {
                    "PATCHSETPATCH_LBL", "Patch Set Patch"
            }, {
                    "PATCHSETINSTALLTIME_LBL", "Patch Set Install Time"
            }, {
                    "PATCHSETPATCHES_HELP", " <b>{0}</b> contains following patches"
            }, {
                    "INVALID_INVENTORY_FILE", "Invalid Host Configuration File"
            }, {
                    "INVALID_INVENTORY_FILE_HELP", "Please enter a valid Host Configuration file."
            }, {
                    "HOME_NOT_FOUND", "Could not find Oracle Home in the inventory collected for {0} on {1}"
            }, {
                    "IN", " in "
            }, {
                    "SEARCH_TARGET", "Host "
            }, {
                    "SEARCH_FILTER_HOSTS_TIP", "Enter Search criteria for filtering host targets to be selected"
            },

            {
                    "JOB_FAILED_HDR", "Error Submitting Job"
            }, {
                    "JOB_FAILED_MSG", "Error encountered trying to submit Refresh Host Configuration Job"
            }, {
                    "JOB_SUCCESS_HDR", "Job Submitted Successfully"
            }, {
                    "JOB_SUCCESS_MSG", "Refresh Host Configuration Job was submitted successfully. You can view the status of this job by clicking OK on this page."
            }, {
                    "UPLOAD_INVENTORY", "Load Host Configuration from File"
            }, {
                    "UPLOAD_SUCCESS_LBL", "File {0} Loaded Successfully."
            }, {
                    "UPLOAD_SUCCESS_MSG", "Click Next to continue."
            }, {
                    "FAILED_REQUEST", "Unable to process the request. It is possible that the component no longer exists or the session may have expired. Try again and if the problem still persists contact support."
            }
            /*
             * Inventory Snapshot
             */
            , {
                    "INSTALLED_ON", "Installed on: {0} "
            }, {
                    "IMPORTED_FROM", "Host Configuration: {0}"
            }, {
                    "ONEOFFPATCH_NAME", "Interim Patch"
            },

            /*
             * One-off details for oracle product
             */

            {
                    "BUGS_FIXED", "Bugs Fixed"
            }, {
                    "COMPS_AFFECTED", "Components Affected"
            }, {
                    "FILES_AFFECTED", "Files Affected"
            }, {
                    "ROLLBACKABLE", "Can be Rolled Back"
            }, {
                    "YES", "yes"
            }, {
                    "NO", "no"
            },

            {
                    "ONEOFF_HDR", "Interim Patches Only in {0}"
            }, {
                    "NO_ONEOFFS_FOUND", "No Interim patches found"
            }, {
                    "PATCHSETS_HELP", "Patch sets are applied to an entire Oracle home rather than to a specific component. Therefore, any patch set differences found may impact other components in the Oracle home as well as the specific components being compared."
            }

            , {
                    "MISSING_COMPONENT", "There is no information available for {0} in {1}."
            },

            {
                    "DISPLAY_COLLECTION_ERROR", "Error collecting {0}"
            }, {
                    "DISPLAY_COLLECTION_WARNING", "{0} Collection Warnings"
            }, {
                    "PRE_COMP_ERRORMSG", "The following error occurred when collecting {0} for host {1}"
            },

            {
                    "EXPORT_FAILED_TITLE", "Export failed for {0}"
            },

            {
                    "VIEW", "View"
            }, {
                    "ENTERPRISE_OPERATING_SYSTEMS", "Operating Systems"
            }, {
                    "ENTERPRISE_HARDWARE", "Hardware"
            },

            {
                    "HOSTCONFIG_NOT_FOUND", "Host Configuration not found. Check to see if the target exists."
            },

            {
                    "RELATED_LINK", "Related Link"
            }, {
                    "DETAILS", "{0} Details"
            }, {
                    "FILE", "File"
            }

            , {
                    "STALE_SNAPSHOT_COMPONENT1", "Stale Configuration: "
            }, {
                    "STALE_SNAPSHOT_COMPONENT2", "Information shown is as of {0}."
            }, {
                    "STALE_SNAPSHOT_COMPONENT3", "Presented information was collected with the following warning: {0}"
            }, {
                    "STALE_SNAPSHOT_UNKNOWN_PROBLEM", "Unknown problem."
            }, {
                    "HW_OS_COMPARE_HDR", "Hardware & Operating System"
            }, {
                    "OS_PATCHES_HELP_LBL", "This table lists the unique OS Patches for all installations of <b>{0}</b>, and shows the number of <b>{1}</b> installations where each OS patch is installed and not installed."
            }, {
                    "OS_PATCHNAME_LBL", "OS Patch"
            }, {
                    "OS_PATCHINST_LBL", "Number of Hosts Installed"
            }, {
                    "OS_PATCHNOTINST_LBL", "Number of Hosts Not Installed"
            }, {
                    "OS_PATCHES_LBL", "OS Patches"
            }, {
                    "OS_PATCHES_LBL2", "Patches"
            }, {
                    "HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL", "The following table lists hosts which have patch <b>{0}</b> installed on <b>{1}</b>"
            }, {
                    "HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL", "The following table lists hosts which do not have patch <b>{0}</b> installed on <b>{1}</b>"
            }, {
                    "EXISTS_IMAGE_TOOL_TIP", "Present"
            }, {
                    "DIFFERENT_IMAGE_TOOL_TIP", "Different"
            }, {
                    "SAME_IMAGE_TOOL_TIP", "Same"
            }, {
                    "LHS_ONLY_IMAGE_TOOL_TIP", "Present only for left hand side host"
            }, {
                    "RHS_ONLY_IMAGE_TOOL_TIP", "Present only for right hand side host"
            }

            , {
                    "INTERIM_PATCHES_HELP_LBL", "This table lists the unique Interim Patches for all installations of <b>{0}</b>, and shows the number of <b>{1}</b> installations where each patch is installed and not installed."
            }, {
                    "INTERIM_PATCHNAME_LBL", "Interim Patch"
            }, {
                    "INTERIM_PATCHNAME", "Interim Patch {0}"
            }, {
                    "INTERIM_PATCHINST_LBL", "Number of Homes Installed"
            }, {
                    "INTERIM_PATCHNOTINST_LBL", "Number of Homes Not Installed"
            }, {
                    "INTERIM_PATCHES_LBL", "Interim Patches"
            }, {
                    "INTERIM_PATCHES_LBL2", "Patches"
            }, {
                    "OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL", "The following table lists Oracle homes which have interim patch <b>{0}</b> applied on <b>{1}</b>."
            }, {
                    "OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL", "The following table lists Oracle homes which do not have interim patch <b>{0}</b> applied on <b>{1}</b>"
            }

            , {
                    "BUGS_HELP_LBL", "The table lists the unique bugs fixed in <b>{0}</b>"
            }, {
                    "BUG_LBL", "Bug"
            }, {
                    "BUG_INST_LBL", "Fixed in"
            }, {
                    "BUG_NOTINST_LBL", "Not Fixed in"
            }, {
                    "BUGS_LBL", "Bugs"
            }, {
                    "OHOMES_HAVING_BUG_APPLIED_HELP_LBL", "The following table lists Oracle homes which have bug <b>{0}</b> fixed in <b>{1}</b>."
            }, {
                    "OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL", "The following table lists Oracle homes which do not have bug <b>{0} fixed in <b>{1}</b>"
            }, {
                    "YES1", "Yes"
            }, {
                    "NO1", "Not available"
            }

            , {
                    "INTERIMPATCHES_HELP_TXT", "<b>{0}</b> is affected by the interim patches listed in this table. The table will not show older style patches."
            }, {
                    "ORACLE_COMPONENT", "Oracle Component : {0}"
            }, {
                    "ADDITIONAL_PROPS", "Additional Properties"
            }, {
                    "STALE_SNAPSHOT", "Cannot find requested information. The information may have been updated in the repository."
            }, {
                    "STALE_FILE_SNAPSHOT", "Cannot find requested file information. Please re-import the file."
            }, {
                    "SAX_EXCEPTION_LINE_NUMBER", "(Line {0})"
            }

            , {
                    "ORACLE_INSTALLED_SOFTWARE", "Oracle Software"
            },

            {
                    "TARGETS_NOT_INCL", "Targets Not Included"
            },

            {
                    "HOSTS_NOT_INCL", "Hosts Not Included"
            },

            {
                    "COLLECTION_ERRORS", "Collection Errors"
            }, {
                    "OF_LBL", "{0} of {1}"
            }, {
                    "NA", "N/A"
            }, {
                    "HOSTN", "Host: {0}"
            }, {
                    "GETCONNECTION_FAILED", "Failed to get connection to repository"
            }, {
                    "REP_CONN_MISSING", "Cannot perform repository operation: connection to repository is missing"
            }, {
                    "INVALID_TIMESTAMP", "Cannot perform repository operation: invalid timestamp found."
            }, {
                    "CANNOT_GET_CONTAINERS", "Could not retrieve inventory containers: {0}"
            }, {
                    "CORRUPT_ORACLE_SW", "Corrupt Oracle Software in the repository. Invalid home(s) encountered: {0}"
            }, {
                    "UNKNOWN_ENTRY_TYPE", "Internal error: unknown entry type during retrieveEntriesForHome operation: {0}"
            }, {
                    "CANNOT_GET_INV_ENTRIES", "Could not retrieve inventory entries for statement : {0} "
            }, {
                    "UNKNOWN_RELATIONSHIP_TYPE", "Internal error: unknown relationship type during retrieveRelationshipsForHome operation: {0}"
            }, {
                    "CANNOT_GET_INV_RELATIONSHIPS", "Could not retrieve inventory relationships between entries for statement : {0} "
            }, {
                    "CANNOT_DELETE_SNAPS", "Could not delete snapshot(s): {0}"
            }, {
                    "NO_REPOS_CONN", "do not have repository connection."
            }, {
                    "NO_SNAP_TS", "unknown snapshot timestamp"
            }, {
                    "INVALID_SNAP_TS", "invalid snapshot timestamp: {0}"
            }, {
                    "CANNOT_CAPTURE_SNAP", "Cannot collect snapshot: {0}"
            }, {
                    "CANNOT_WRITE_SNAP_INFO", "Could not write out snapshot information: {0}"
            }, {
                    "COMP_INSERTION_FAILED", "Insertion failed repeatedly for {0} component: {1}"
            }, {
                    "COMP_ROLLBACK_FAILED", "After insertion of {0} component failed, rollback also failed: {1}"
            }, {
                    "CANNOT_GET_TARGET_INFO", "Cannot get information about target {0} "
            }, {
                    "NO_TARGET_INFO_IN_REPOS", "did not find enough target information."
            }, {
                    "INSUFFICIENT_SNAP_INFO", "do not have sufficient snapshot information."
            }, {
                    "CANNOT_RETRIEVE_CONFIG_INFO", "Internal error: cannot retrieve configuration information: {0}"
            }, {
                    "UNEXPECTED_COMP_ERROR", "Internal Error or potentially invalid repository: successfully collected component is null"
            }, {
                    "CANNOT_DELETE_FILESNAPS", "Could not delete all snapshots loaded from files: {0} "
            }, {
                    "STALE_CHECK_FAILED", "Failed to check whether information is stale in repository: {0}"
            }, {
                    "HEX_TO_RAW_FAILED", "Failed to convert Hex to Raw: {0}"
            }, {
                    "CANNOT_GENERATE_SESSID", "Cannot generate new session id: {0}"
            }, {
                    "NO_NEW_IDS_AVAIL", "repository did not return any new ids."
            }, {
                    "CANNOT_GET_REQUESTEDINFO", "Cannot get requested information: {0}"
            }, {
                    "UNKNOWN_TARGET_TYPE", "unknown target type"
            }, {
                    "UNKNOWN_TARGET_NAME", "unknown target name"
            }, {
                    "UNKNOWN_SNAP_TYPE", "type of requested information is unknown."
            }, {
                    "HOME_OUT_OF_RANGE", "Invalid data: found home/container index {0} which is outside of the expected range of 0 to (number of homes - 1), i.e. {1}"
            }, {
                    "HOME_WITH_SAME_INDEX", "Invalid data: found more than one home/container with the same index: {0} "
            }, {
                    "CANNOT_FIND_PATCHSET", "Invalid data: cannot find patchset {0} in the following home: {1}"
            }, {
                    "CANNOT_FIND_HOMEIDX", "Invalid data: cannot find home index. Make sure that all {0} tags contain (correct) {1} attributes."
            }, {
                    "CANNOT_CONVERT_HOMEIDX", "Could not convert home index {0} to integer."
            }, {
                    "UNSUPPORTED_VERS_SW", "Could not parse snapshot since it was generated by unsupported version of software {0} {1}"
            }, {
                    "SNAP_TYPE_NOT_FOUND", "Invalid data: snapshot type is not found."
            }, {
                    "NO_REG_SNAPSHOT_COMPONENT_TYPES", "Internal error: no snapshot component types are registered for snapshot type {0}"
            }, {
                    "INVALID_SNAPSHOT_COMPONENT", "Invalid date source: snapshot component is encountered before the snapshot type is determined."
            }, {
                    "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS", "Internal Error: unrecognized status of snapshot component of type {0} : {1}"
            }, {
                    "CANNOT_FIND_XMLPARSER", "Internal Error: could not find XML parser for component of type {0}"
            }, {
                    "INCONSISTENT_HOME_INFO", "Invalid data: home information is inconsistent: {0}"
            }, {
                    "CANNOT_FIND_HOME", "Invalid data: cannot find home with index {0}"
            }, {
                    "CANNOT_LOAD_CONFIG_FILE", "Internal Error: could not load configuration file."
            }, {
                    "SNAPSHOT_PARSE_ERROR", "Error occured while parsing obtained snapshot: {0}"
            }, {
                    "NO_SUCH_TARGET", "Cannot find target: {0}"
            }, {
                    "NO_SUCH_METRIC", "Cannot find metric: {0}"
            }, {
                    "COMMUNICATION_PROBLEM", "Unable to communicate with the Management agent on host {0}. The agent may be down"
            }, {
                    "FILE_NOT_FOUND", "File Not Found"
            }, {
                    "PAGE_HDR_COMPAREWIZARD", "Compare Host to Multiple Hosts"
            }, {
                    "STEP_PAGE_HOST", "Host"
            }, {
                    "STEP_PAGE_COMPARISONHOSTS", "Comparison Hosts"
            }, {
                    "STEP_PAGE_SCHEDULE", "Schedule"
            }, {
                    "STEP_PAGE_REVIEW", "Review"
            }, {
                    "BTN_DELETE", "Delete"
            }, {
                    "BTN_ADDHOSTS", "Add Hosts"
            }, {
                    "BTN_OK", "OK"
            }, {
                    "HDR_SEARCH", "Search"
            }, {
                    "HDR_RESULTS", "Results"
            }, {
                    "LBL_COMPARISONHOST", "The following hosts will be compared with <b>{0}</b>. Click Add Hosts to populate the list of comparison hosts."
            }, {
                    "BTN_ADDMULTHOST", "Add Hosts"
            }, {
                    "TIP_ROWSELECT", "{0} rows selected from previously viewed pages"
            }, {
                    "COMPARE_JOBDESC", "Compare {0} to {1}."
            }, {
                    "COMPARE_JOBNAME", "Comparison Job {0}"
            }, {
                    "LBL_JOBNAME", "Job Name"
            }, {
                    "LBL_DESC", "Description"
            }, {
                    "LBL_SCHED", "Scheduled"
            }, {
                    "HDR_JOB", "Job"
            }, {
                    "MSGHDR_NOSELECT", "No Comparison Host Selected"
            }, {
                    "MSG_NOSELECT", "You must select at least one comparison host to continue."
            }, {
                    "MULTISEL_LBL", "Select the hosts you would like to add to the list of comparison hosts."
            }, {
                    "SUMMARYCOUNTHOSTS", "Host <b>{0}</b> will be compared to the <b>{1}</b> selected comparison hosts."
            }, {
                    "SUMMARYDISPLAYHOSTS", "Host <b>{0}</b> will be compared to the following hosts: <b>{1}</b>."
            }, {
                    "SUMMARY_SELECTHOSTITEM", "This table displays a list of hosts from which you can select a compare host."
            }, {
                    "DESC_SELECTHOSTITEM", "Select a host to compare."
            }, {
                    "SUMMARY_SELECTEDHOSTITEMS", "This table displays a list of selected comparison hosts."
            }, {
                    "DESC_SELECTEDHOSTITEMS", "Select a host to be removed from this list."
            }, {
                    "SUMMARY_SELECTHOSTMULT", "This table displays a list of hosts from which you can select multiple hosts for comparison."
            }, {
                    "DESC_SELECTHOSTMULT", "Select all hosts to be compared."
            }, {
                    "DESC_SELECTPATCHMULT", "Select all targets to be patched."
            }

            , {
                    "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER", "Scheduled Hosts Comparison Summary"
            }, {
                    "COMPARED_HOST_LABEL", "Compared Host"
            },

            /*
             * Generic comparison
             */
            {
                    "DIFFERENT_INSTALLED_VERSIONS_RESULT", "Different Installed Versions"
            }, {
                    "SAME_INSTALLED_VERSIONS_RESULT", "Same Installed Versions"
            }, {
                    "JOB_NOT_YET_SCHEDULED", "Job not scheduled yet"
            }, {
                    "BEING_COMPUTED_RESULT", "Being Computed"
            }, {
                    "OS_COMPARISON_ERROR", "OS Comparison Error"
            }, {
                    "HW_COMPARISON_ERROR", "Hardware Comparison Error"
            }, {
                    "ORACLE_COMPARISON_ERROR", "Oracle Comparison Error"
            }, {
                    "OS_REGISTERED_SW_COMPARISON_ERROR", "OS_Registered Software Comparison Error"
            }, {
                    "ERROR_IN_COMPARISON", "Error in comparison"
            }, {
                    "ERROR_IN_COMP_GUID", "The comparison results are no longer available in the repository. Please perform the comparison again."
            }, {
                    "COMMEXCEPTION_MSG", "There was a communication problem fetching monitoring data. This may be a transient network problem"
            }, {
                    "COMM_ERROR", "There was a communication problem contacting the agent. This may be a transient network problem"
            }, {
                    "METRICGETEXCEPTION_MSG", "There was a problem fetching monitoring data. This might be a transient problem."
            }, {
                    "NOSUCHMETRICEXCEPTION_MSG", "There was an internal error fetching monitoring information."
            }, {
                    "NOSUCHTARGETEXCEPTION_MSG", "We were unable to find a target. This probably indicates a stale bookmark, or a configuration problem."
            }, {
                    "ERROR_MSG_FORMAT", "{0}: {1}"
            }, {
                    "ERROR_MSG_FORMAT1", "{0}"
            }, {
                    "INVALID_PAGE_ERROR", "Invalid page error"
            }

            , {
                    "CRITICAL_PATCHES_HDR", "Critical Patch Advisories"
            }, {
                    "CRITICAL_ADV_HDR", "Patch Advisories"
            }, {
                    "CRITICAL_PATCHESTOAPPLY_HDR", "Patches to Apply"
            }, {
                    "ADVISORY_NAME", "Advisory"
            }, {
                    "ADVISORY_IMPACT", "Impact"
            }, {
                    "ADVISORY_ABSTRACT", "Advisory Abstract"
            }, {
                    "PATCH_NUMBER", "Patch"
            }, {
                    "HOMES_IMPACTED", "Affected Oracle Homes"
            }, {
                    "PRODUCT_NAME", "Product"
            }, {
                    "RELEASE", "Release"
            }, {
                    "PLATFORM", "Platform"
            }, {
                    "CRITICAL_INTRO_TXT", "The following critical patch advisories indicate that one or more Oracle Homes has security and/or reliability vulnerabilities. To remove these vulnerabilities you should apply one of the identified patches for each patch advisory. You can initiate patch deployment by selecting the desired patch."
            }, {
                    "VIEW_PATCHES", "View Patches"
            }, {
                    "BY_ADVISORY", "By Advisory"
            }, {
                    "BY_ORACLE_HOME", "By Location (Oracle Home)"
            }, {
                    "ADVISORIES", "Applicable Advisories"
            }, {
                    "ADVISORIES_ALL", "All Advisories"
            }, {
                    "CRITICAL_PATCH", "Critical Patch: {0}"
            }, {
                    "SUMMARY_HOMESAFFECTED", "The affected homes table displays a list of the Oracle Homes affected by the critical patch advisory."
            }, {
                    "LAST_EVALUATION", "Last Evaluation"
            }, {
                    "INSTR_SELECTAFFECTEDHOMES", "The following homes have been identifed as homes in your configuration that may need to be updated with this patch. Please review the readme, and select all homes from the list below that you have determined will need to be patched."
            }, {
                    "PROCESSING_TXT", "Processing: {0}"
            }, {
                    "TIP_TXT", "Tip: {0}"
            }, {
                    "REFRESH_BOLD_WIP_TXT", "The host configuration is now being refreshed."
            }, {
                    "REFRESH_NONBOLD_WIP_TXT", "This operation may take a while to complete, depending upon the amount of Configuration information to be collected."
            }, {
                    "REFRESH_IMAGE_WIP_TXT", "Refresh of the host configuration is in progress."
            }, {
                    "LOADING_TITLE_WIP_TXT", "Loading Exported Host Configuration File"
            }, {
                    "LOADING_BOLD_WIP_TXT", "The exported host configuration file is now being loaded."
            }, {
                    "LOADING_NONBOLD_WIP_TXT", "This may take 30 seconds or more."
            }, {
                    "LOADING_IMAGE_WIP_TXT", "Loading exported host configuration file."
            }, {
                    "Remove", "Remove"
            }, {
                    "TIP_WIP_TXT", "This operation cannot be cancelled. It will continue even if the browser window is closed."
            }, {
                    "RETRY_REFRESH", "Check to see that the Management Agent is running and try refreshing the host by clicking on the Refresh button. If the host configuration does not display, click Help for more information about refreshing host configuration. "
            }, {
                    "PREREQS", "Prerequisites"
            }, {
                    "LASTEVAL", "Last Evaluation"
            }, {
                    "SUMMARYCOUNTFILETOHOSTS", "File <b>{0}</b> will be compared to the <b>{1}</b> selected comparison hosts."
            }, {
                    "SUMMARYDISPLAYFILETOHOSTS", "File <b>{0}</b> will be compared to the following hosts: <b>{1}</b>."
            }, {
                    "PAGEHDR_WIZCOMPAREFILE", "Compare File to Multiple Hosts"
            }, {
                    "COMPARE_FILEINVENTORIES", "Compare File to Host"
            }
    };

}
