package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * The class is public and its name ends in the _zh_TW suffix because ResourceBundle.getBundle
 * builds candidate class names from the base name plus locale suffixes, such as base_zh_TW, then
 * base_zh, then base. It then loads the first one it finds by name through reflection. If the
 * class or its package is renamed, the lookup silently falls through to a less specific bundle
 * instead of failing. Because it extends ListResourceBundle, it gets handleGetObject and getKeys
 * for free, and only has to supply the table through getContents.
 */
public class TrackResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * A public no-argument constructor is required, because ResourceBundle.getBundle creates
     * bundle classes by reflection and cannot pass arguments. The body is empty, since all the
     * text lives in the static contents array, which is built once when the class is first
     * initialized. That single array is then shared by every instance that the bundle cache
     * creates.
     */
    public TrackResourceBundle_zh_TW()
    {
    }

    /**
     * ListResourceBundle calls this lazily, at the first lookup on an instance, and copies each
     * row into its own internal lookup map. From then on, lookups do not read the array again.
     * That loading step expects each row to hold a non-null String key and a non-null value;
     * otherwise it fails with an exception when the bundle is first used. The method returns the
     * static array itself, so any change made to its rows through this reference would be seen by
     * every instance that loads it afterward.
     */
    public Object[][] getContents()
    {
        // For example, getString("START_PAREN") returns "(" straight from the loaded map.
        // MessageFormat.format(getString("ERROR_MSG_FORMAT"), "A", "B") fills {0} and {1} from the
        // pattern "{0}: {1}" and yields "A: B". A key missing here, such as
        // "GENERAL_PAGE_TTL_BASE" without its trailing space, is handed on to the parent bundle.
        return contents;
    }

    /**
     * Rows are {String key, String value}. Keys are matched exactly, including case and any
     * trailing space, so a key is found only by the very same string. If a key appears twice, only
     * one value is kept after loading, and here both values are the same. Values marked {0}, {1}
     * are patterns for java.text.MessageFormat, which fills the numbered places in order. In those
     * patterns a single quote starts a quoted span, so a literal quote has to be written twice.
     * Values with <b> tags are put into HTML pages as markup, and "&nbsp;" is an HTML entity, so
     * these values are not plain text. Some values end in a space or start with one because they
     * are joined to other text. Entries whose value is a bare symbol, like the parentheses or the
     * period, let the pages join pieces of text in this locale's order.
     */
    static final Object contents[][] = 
    {
        {
            "SNAPSHOTS", "\u5FEB\u7167"
        }, {
            "SNAPSHOTS_LIST_HEADER", "\u5FEB\u7167\u6E05\u55AE"
        }, {
            "SNAPSHOTS_LIST_HDR_FILTERED", "\u5FEB\u7167\u6E05\u55AE - \u5DF2\u7BE9\u9078"
        }, {
            "ORACLE_DATABASE", "\u8CC7\u6599\u5EAB"
        }, {
            "ORACLE_PRODUCT", "\u7522\u54C1"
        }, {
            "COMPARE_ORACLE_PRODUCTS_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03 Oracle \u7522\u54C1"
        }, {
            "COMPARE_ORACLE_PRODUCTS_HDR", "\u6BD4\u8F03\u7522\u54C1: \u9078\u53D6"
        }, {
            "ORACLE_HOME_INVENTORY", "Oracle \u672C\u4F4D\u76EE\u9304"
        }, {
            "USED_BY_HEADER", "\u300C\u4F7F\u7528\u65BC\u300D\u5143\u4EF6"
        }, {
            "DEPENDS_ON_HEADER", "\u300C\u76F8\u4F9D\u300D\u5143\u4EF6"
        }, {
            "DEPENDS_ON_HELP_TXT", "<b>{0}</b> \u8207\u6B64\u8868\u683C\u4E2D\u6240\u5217\u7684\u5143\u4EF6\u76F8\u4F9D."
        }, {
            "USED_BY_HELP_TXT", "<b>{0}</b> \u7531\u6B64\u8868\u683C\u4E2D\u6240\u5217\u7684\u5143\u4EF6\u4F7F\u7528."
        }, {
            "DEPENDEES", "{0} \u7684\u76F8\u4F9D\u6027"
        }, {
            "REFERENCERS", "{0} \u7684\u76F8\u4F9D\u9805\u76EE"
        }, {
            "ALLDEPENDEES", "{0} \u7684\u6240\u6709\u76F8\u4F9D\u6027"
        }, {
            "ALLREFERENCERS", "{0} \u7684\u6240\u6709\u76F8\u4F9D\u9805\u76EE"
        }, {
            "ALL", "\u6240\u6709\u5143\u4EF6"
        }, {
            "TOPLEVEL", "Oracle \u672C\u4F4D\u76EE\u9304"
        }, {
            "TOPLEVEL_SNAPSHOT", "Oracle \u672C\u4F4D\u76EE\u9304"
        }, {
            "CAPTUREDTOPLEVEL", "\u5F9E {0} \u64F7\u53D6\u7684\u300C\u4E0A\u5C64\u5143\u4EF6\u300D"
        }, {
            "COMPONENTS_FOUND", "\u627E\u5230 {0} \u500B\u5143\u4EF6."
        }, {
            "CAPTURE_OHOME_INVENTORY", "\u64F7\u53D6\u8CC7\u6599\u5EAB\u8EDF\u9AD4\u7522\u54C1\u76EE\u9304"
        }, {
            "VIEW_OHOME_INVENTORY", "\u6AA2\u8996\u8CC7\u6599\u5EAB\u8EDF\u9AD4\u7522\u54C1\u76EE\u9304"
        }, {
            "CAPTURE_NODECONFIGURATION", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167"
        }, {
            "VIEW_NODECONFIGURATION", "\u6AA2\u8996\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "IMPORT_SNAPSHOT", "\u6AA2\u8996\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u6A94\u6848"
        }, {
            "IMPORT_SNAPSHOT_LINK", "\u6AA2\u8996\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "IMPORT_SNAPSHOT_TITLE", "\u6AA2\u8996\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B: {0}"
        }, {
            "VIEW_SNAPSHOTS", "\u6AA2\u8996\u5FEB\u7167"
        }, {
            "VIEW_SNAPSHOT_DETAILS", "\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "DELETE_SNAPSHOT", "\u522A\u9664"
        }, {
            "SHOW_DEPENDEES", "\u76F8\u4F9D"
        }, {
            "SHOW_REFERENCERS", "\u4F7F\u7528\u65BC"
        }, {
            "SHOW_ALLDEPENDEES", "\u6240\u6709\u7684\u76F8\u4F9D\u6027"
        }, {
            "SHOW_ALLREFERENCERS", "\u6240\u6709\u7684\u76F8\u4F9D\u9805\u76EE"
        }, {
            "SHOW_DETAILS", "\u7279\u6027"
        }, {
            "COMP_PROPERTIES", "\u5143\u4EF6\u7279\u6027: "
        }, {
            "PATCHSET_PROPERTIES", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u7279\u6027:  "
        }, {
            "SHOW_ALL", "\u5168\u90E8\u986F\u793A"
        }, {
            "SHOW_TOPLEVEL", "\u986F\u793A\u4E0A\u5C64"
        }, {
            "COMPONENT_NAME", "\u5143\u4EF6"
        }, {
            "PATCHED_COMPONENT", "\u5DF2\u4FEE\u6B63\u7684\u5143\u4EF6"
        }, {
            "HOST_COMPONENT_NAME", "\u8EDF\u9AD4\u5143\u4EF6"
        }, {
            "PATCHSET_COMPONENT_NAME", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6"
        }, {
            "COMP_DIFFS", "\u5143\u4EF6\u5DEE\u7570"
        }, {
            "PATCHSET_DIFFS", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u5DEE\u7570"
        }, {
            "PATCH_DIFFS", "\u4FEE\u6B63\u7A0B\u5F0F\u5DEE\u7570"
        }, {
            "PATCH_COMPONENT_NAME", "\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "COMPONENT_VERSION", "\u7248\u672C"
        }, {
            "COMPONENT_BASE_VERSION", "\u57FA\u790E\u7248\u672C: "
        }, {
            "START_PAREN", "("
        }, {
            "END_PAREN", ")"
        }, {
            "COMPONENT_INSTALL_LOCATION", "\u5B89\u88DD\u4F4D\u7F6E"
        }, {
            "TARGET_NAME", "\u76EE\u6A19\u540D\u7A31 "
        }, {
            "TARGET_TYPE", "\u76EE\u6A19\u985E\u578B "
        }, {
            "DESCRIPTION", "\u8AAA\u660E "
        }, {
            "COMP_DETAILS", "\u4E0B\u5217\u9805\u76EE\u7684\u5143\u4EF6\u7279\u6027: {0} "
        }, {
            "PATCHSET_DETAILS", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "PATCH_DETAILS", "\u4E0B\u5217\u9805\u76EE\u7684\u4FEE\u6B63\u7A0B\u5F0F\u8A73\u7D30\u8CC7\u8A0A: {0} "
        }, {
            "COMP_DESCRIPTION", "\u8AAA\u660E"
        }, {
            "COMP_INSTALLER_VERSION", "\u5B89\u88DD\u7A0B\u5F0F\u7248\u672C"
        }, {
            "COMP_MIN_DEINSTALLER_VERSION", "\u89E3\u9664\u5B89\u88DD\u7A0B\u5F0F\u7248\u672C\u7684\u6700\u4F4E\u9700\u6C42"
        }, {
            "COMP_LANGUAGES", "\u8A9E\u8A00"
        }, {
            "ERROR", "\u932F\u8AA4"
        }, {
            "CAPTUREDTIME", "\u64F7\u53D6\u6642\u9593 "
        }, {
            "APPLY_PATCH", "\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "CHECK_CONFIG", "\u6AA2\u67E5\u8A8D\u8B49\u7684\u7D44\u614B "
        }, {
            "VIEW_CONFIG_DEF", "\u8A8D\u8B49\u7684\u7D44\u614B\u5B9A\u7FA9 "
        }, {
            "VIEW_INVENTORY", "\u6AA2\u8996\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "INVENTORY_SNAPSHOTS", "\u7522\u54C1\u76EE\u9304\u5FEB\u7167"
        }, {
            "INVENTORY", "\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "NO_DATA_FOUND", "(\u627E\u4E0D\u5230\u641C\u5C0B\u7D50\u679C.)"
        }, {
            "NO_ITEMS_FOUND", "(\u627E\u4E0D\u5230\u9805\u76EE.)"
        }, {
            "NO_ITEMS_SELECTED", "(\u672A\u9078\u53D6\u9805\u76EE.)"
        }, {
            "NO_DIFFERENCES_FOUND", "(\u627E\u4E0D\u5230\u5DEE\u7570.)"
        }, {
            "PERIOD", "."
        }, {
            "INSTANCES_PAGE_LBL", "\u76EE\u6A19\u57F7\u884C\u8655\u7406: {0}"
        }, {
            "INSTANCES_PAGE_TXT1", "\u6B64\u8868\u683C\u6240\u5217\u7684\u662F\u57F7\u884C\u8655\u7406\u7684\u76EE\u6A19"
        }, {
            "INSTANCES_PAGE_TXT2", "\u57F7\u884C\u8655\u7406."
        }, {
            "INSTALLATION_PAGE_LBL", "\u5B89\u88DD\u9805\u76EE: {0}"
        }, {
            "NOTINSTALLATION_PAGE_LBL", "\u672A\u5B89\u88DD: {0}"
        }, {
            "INSTALLATION_PAGE_TXT1", "\u6B64\u8868\u683C\u6240\u5217\u7684\u662F\u5B89\u88DD\u7684 "
        }, {
            "GENERAL_PAGE_TTL_BASE ", "Oracle Enterprise Manager"
        }, {
            "GENERAL_PAGE_TTL", "Oracle Enterprise Manager - {0}"
        }, {
            "INSTALLATION_TABLE_TXT", "\u5B89\u88DD\u4E4B Oracle \u8EDF\u9AD4\u7684\u4F01\u696D\u7D44\u614B\u8868\u683C"
        }, {
            "MAINTENANCE", "\u7DAD\u8B77"
        }, {
            "PATCH_NAME", "\u540D\u7A31"
        }, {
            "PATCH_VERSION", "\u7248\u672C"
        }, {
            "PATCH_LOCATION", "\u4F4D\u7F6E"
        }, {
            "INSTALLTIME", "\u5B89\u88DD\u6642\u9593"
        }, {
            "PATCHSET_HDR", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6"
        }, {
            "ONEOFFPATCHES_COMPS_HDR", "\u5957\u7528\u65BC {0} \u7684\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "ONEOFFDETAILS_HDR", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F\u8A73\u7D30\u8CC7\u8A0A: {0} "
        }, {
            "PATCH_HDR", "\u5957\u7528\u65BC {0} \u7684\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "TARGET_NAME1", "\u76EE\u6A19"
        }, {
            "TARGET_TYPE1", "\u76EE\u6A19\u985E\u578B"
        }, {
            "SNAPSHOT_TYPE", "\u5FEB\u7167\u985E\u578B"
        }, {
            "SNAPSHOT_CREATION_DATE", "\u5FEB\u7167\u5EFA\u7ACB\u65E5\u671F"
        }, {
            "DELETE_ALL_SNAPSHOTS", "\u5168\u90E8\u522A\u9664"
        }, {
            "COMPARISON_RESULTS_DETAIL", "\u6BD4\u8F03\u7522\u54C1: \u7D50\u679C"
        }, {
            "COMPARISON_RESULTS_DETAIL_TITLE", "Oracle Enterprise Manager - \u8EDF\u9AD4\u5143\u4EF6\u5DEE\u7570"
        }, {
            "ERROR_DELETING_SNAPSHOT", "\u522A\u9664\u5FEB\u7167\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_READING_SNAPSHOT", "\u5F9E\u5132\u5B58\u5340\u57DF\u8B80\u53D6\u5FEB\u7167\u767C\u751F\u932F\u8AA4!"
        }, {
            "ERROR_READING_MR_SNAPSHOT", "\u986F\u793A\u4E3B\u6A5F\u7D44\u614B\u6642\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_VIEWING_COMPONENT", "\u986F\u793A\u5143\u4EF6\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_SHOWING_DEPENDEES", "\u986F\u793A\u5143\u4EF6\u76F8\u4F9D\u6027\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_SHOWING_REFERENCERS", "\u986F\u793A\u5143\u4EF6\u76F8\u4F9D\u9805\u76EE\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_SHOWING_DETAILS", "\u986F\u793A\u5143\u4EF6\u7279\u6027\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_EXPORTING_FILE", "\u532F\u51FA\u6A94\u6848\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_IMPORTING_FILE", "\u532F\u5165\u6A94\u6848\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_CAPTURING", "\u5C07\u5167\u5BB9\u64F7\u53D6\u5230\u5132\u5B58\u5340\u57DF\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_SHOWING_COMPARISON_DETAILS", "\u986F\u793A\u6BD4\u8F03\u7279\u6027\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_GETTING_INVENTORY", "\u53D6\u5F97 {0} \u7684\u4E3B\u6A5F\u7D44\u614B\u6642\u767C\u751F\u932F\u8AA4."
        }, {
            "FILE_EXPORTED_SUCCESS", "\u5DF2\u9806\u5229\u532F\u51FA\u6A94\u6848."
        }, {
            "SUCCESS", "\u6210\u529F"
        }, {
            "NO_SELECTION", "\u672A\u9078\u53D6"
        }, {
            "SNAPSHOT_SELECTION_ERROR", "\u9078\u53D6\u8981\u7E7C\u7E8C\u9032\u884C\u7684\u5FEB\u7167."
        }, {
            "NO_TOP_LEVEL_COMPS_FOUND_DESC", "\u5FEB\u7167\u6216\u76EE\u6A19\u6C92\u6709\u53EF\u4EE5\u5C0D\u61C9\u7684\u7522\u54C1."
        }, {
            "NO_TOP_LEVEL_COMPS_FOUND_LBL", "\u627E\u4E0D\u5230\u7522\u54C1."
        }, {
            "TARGET_SELECTION_ERROR", "\u9078\u53D6\u8981\u7E7C\u7E8C\u9032\u884C\u7684\u76EE\u6A19."
        }, {
            "CONFIRM_DELETE", "\u8981\u522A\u9664?"
        }, {
            "DELETE_MESSAGE", "\u78BA\u5B9A\u8981\u522A\u9664\u6240\u6709\u7684\u5FEB\u7167?"
        }, {
            "SNAPSHOTS_DELETED", "\u5DF2\u522A\u9664\u5FEB\u7167"
        }, {
            "DELETED_SUCCESS", "\u5DF2\u522A\u9664\u6240\u6709\u5FEB\u7167"
        }, {
            "DELETED_SNAPSHOT", "\u5DF2\u522A\u9664\u9078\u53D6\u7684\u5FEB\u7167"
        }, {
            "DUPLICATE_SNAPSHOT", "\u5FEB\u7167\u5DF2\u7D93\u5B58\u5728!"
        }, {
            "CREATE_NEW_SNAPSHOT", "\u7D44\u614B\u6536\u96C6"
        }, {
            "COMPARE_SNAPSHOTS", "\u6BD4\u8F03"
        }, {
            "COMPARE_ORACLE_PRODS_BTN", "\u6BD4\u8F03"
        }, {
            "COMPARE_PRODUCTS", "\u6BD4\u8F03\u7522\u54C1"
        }, {
            "COMPARISON_RESULTS_SUMMARY", "\u6BD4\u8F03\u7D50\u679C\u6458\u8981"
        }, {
            "COMPARISON_RESULTS_FIRST_TARGET", "\u8207\u4E3B\u6A5F\u6BD4\u8F03"
        }, {
            "IN_PROGRESS", "\u9032\u884C\u4E2D"
        }, {
            "ERROR_COMPARISON_FAILED", "\u672A\u9810\u671F\u7684\u932F\u8AA4 - \u6BD4\u8F03\u5931\u6557"
        }, {
            "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY", "\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03\u7D50\u679C\u6458\u8981"
        }, {
            "FIRST_SUBCOMPONENT", "\u7B2C\u4E00\u500B"
        }, {
            "SECOND_SUBCOMPONENT", "\u7B2C\u4E8C\u500B"
        }, {
            "COMPARE_RESULT", "\u6BD4\u8F03\u7D50\u679C"
        }, {
            "EXPORT", "\u532F\u51FA\u81F3\u6A94\u6848"
        }, {
            "IMPORT", "\u532F\u5165"
        }, {
            "LOAD_FROM_FILE", "\u6AA2\u8996\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "DELAY_TIP1", "\u9019\u9805\u4F5C\u696D\u53EF\u80FD\u9700\u8981\u4E00\u5206\u9418\u6216\u66F4\u9577\u7684\u6642\u9593\u624D\u80FD\u5B8C\u6210."
        }, {
            "DELAY_TIP2", "\u300C\u6BD4\u8F03\u300D\u4F5C\u696D\u53EF\u80FD\u9700\u8981\u4E00\u5206\u9418\u6216\u66F4\u9577\u7684\u6642\u9593\u624D\u80FD\u5B8C\u6210."
        }, {
            "LOAD_FROM_FILE_HELP", "\u60A8\u53EF\u4EE5\u4F7F\u7528\u6B64\u9801\u9762\u4F86\u6AA2\u8996\u5148\u524D\u5F9E\u4E3B\u6A5F\u76EE\u6A19\u4E4B\u300C\u7D44\u614B\u300D\u7279\u6027\u9801\u532F\u51FA\u7684\u4E3B\u6A5F\u8CC7\u8A0A. \u8ACB\u9078\u53D6\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B\u6A94, \u7136\u5F8C\u6309\u300C\u7E7C\u7E8C\u300D\u4F86\u6AA2\u8996."
        }, {
            "SAVE_TO_REPOS", "\u5132\u5B58\u70BA\u5FEB\u7167"
        }, {
            "BEFORE", "\u4E4B\u524D"
        }, {
            "AFTER", "\u4E4B\u5F8C"
        }, {
            "FILTER_BY_TARGET", "\u7BE9\u9078\u4F9D\u64DA: \u76EE\u6A19"
        }, {
            "CREATED", "\u5DF2\u5EFA\u7ACB"
        }, {
            "TIMESTAMP_FORMAT", "(yyyy-mm-dd)"
        }, {
            "GO", "\u57F7\u884C"
        }, {
            "COPYRIGHT", "\u7248\u6B0A\u6240\u6709 (C) 1996, 2002, Oracle Corporation. \u4FDD\u7559\u4E00\u5207\u6B0A\u5229."
        }, {
            "PRIVACY_STATEMENT", "\u96B1\u79C1\u6B0A\u8072\u660E"
        }, {
            "HOME", "\u9996\u9801"
        }, {
            "OHOME", "Oracle \u672C\u4F4D\u76EE\u9304"
        }, {
            "LOCATION", "\u4F4D\u7F6E"
        }, {
            "HOST", "\u4E3B\u6A5F"
        }, {
            "INSTANCE_NAME_LBL", "\u57F7\u884C\u8655\u7406\u540D\u7A31"
        }, {
            "ONE_OFF_PATCHES_LBL", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "ORACLE_PRODUCTS", "\u7522\u54C1"
        }, {
            "ORACLE_HOME_NAME", "Oracle \u672C\u4F4D\u76EE\u9304\u540D\u7A31"
        }, {
            "ORACLE_HOME_LOCATION", "Oracle \u672C\u4F4D\u76EE\u9304\u4F4D\u7F6E"
        }, {
            "DATE", "\u65E5\u671F"
        }, {
            "LAST_REFRESH_DATE", "\u6536\u96C6\u7684\u8CC7\u6599"
        }, {
            "INVENTORY_DATE", "\u65E5\u671F"
        }, {
            "SNAPSHOT_DATE", "\u65E5\u671F"
        }, {
            "OPERATIONS", "\u700F\u89BD"
        }, {
            "ACTIONS", "\u52D5\u4F5C"
        }, {
            "OHOME_TITLE", "Oracle \u672C\u4F4D\u76EE\u9304: {0} "
        }, {
            "OHOME_TARGETS", "Oracle \u672C\u4F4D\u76EE\u9304\u76EE\u6A19"
        }, {
            "OHOME_TARGETS_HELP", "\u4E0B\u5217\u76EE\u6A19\u4F7F\u7528 Oracle \u8EDF\u9AD4, \u65BC "
        }, {
            "CW_INTRO_TITLE", "Oracle Enterprise Manager - \u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u7C21\u4ECB"
        }, {
            "CW_SELECT_TARGETS_TITLE", "Oracle Enterprise Manager - \u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u9078\u53D6\u4E3B\u6A5F"
        }, {
            "CW_DESC_TITLE", "Oracle Enterprise Manager - \u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u8AAA\u660E"
        }, {
            "CW_SCHEDULE_TITLE", "Oracle Enterprise Manager - \u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u6392\u7A0B"
        }, {
            "CW_SUMMARY_TITLE", "Oracle Enterprise Manager - \u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u6458\u8981"
        }, {
            "CW_INTR0_WELCOME", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u7C21\u4ECB"
        }, {
            "CW_INTRO_INTROMSG", "\u300C\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167\u300D\u8655\u7406\u4F5C\u696D\u6703\u64F7\u53D6\u4E3B\u6A5F\u7684\u7522\u54C1\u76EE\u9304\u8CC7\u8A0A. \u9001\u51FA\u7684\u5DE5\u4F5C\u53EF\u4EE5\u7ACB\u5373\u57F7\u884C\u6216\u6392\u5B9A\u65BC\u7A0D\u5019\u57F7\u884C. \u5FEB\u7167\u53EF\u5F9E\u4E0B\u5217\u4F4D\u7F6E\u5B58\u53D6"
        }, {
            "CW_INTRO_INTROMSG1", " \u4EE5\u65BC\u7A0D\u5019\u6AA2\u8996\u6216\u6BD4\u8F03, \u4EE5\u5354\u52A9\u8FFD\u8E64\u7522\u54C1\u76EE\u9304\u7684\u8B8A\u66F4."
        }, {
            "CW_INTRO", "\u7C21\u4ECB"
        }, {
            "CW_DESCRIPTION", "\u8AAA\u660E"
        }, {
            "CW_DESCRIPTION_HDR", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u8AAA\u660E"
        }, {
            "CW_SCHEDULE", "\u6392\u7A0B"
        }, {
            "CW_SELECT_TARGET", "\u9078\u53D6\u4E3B\u6A5F"
        }, {
            "CW_SUMMARY", "\u6458\u8981"
        }, {
            "CW_SUMMARY_HEADING", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u6458\u8981"
        }, {
            "CW_SUMMARY_VERIFY", "\u8ACB\u9A57\u8B49\u60A8\u6240\u505A\u7684\u9078\u64C7, \u7136\u5F8C\u6309\u300C\u9001\u51FA\u5DE5\u4F5C\u300D\u4F86\u6392\u5B9A\u6216\u958B\u59CB\u57F7\u884C\u5DE5\u4F5C."
        }, {
            "CW_SUMMARY_JOB_DETAILS", "\u5DE5\u4F5C\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "BTN_BACK", "\u4E0A\u4E00\u6B65"
        }, {
            "BTN_CANCEL", "\u53D6\u6D88"
        }, {
            "BTN_SELECT", "\u9078\u53D6"
        }, {
            "BTN_ADD_HOSTS", "\u65B0\u589E\u4E3B\u6A5F"
        }, {
            "BTN_CONTINUE", "\u7E7C\u7E8C"
        }, {
            "BTN_NEXT", "\u4E0B\u4E00\u6B65"
        }, {
            "BTN_SUBMIT_JOB", "\u9001\u51FA"
        }, {
            "BTN_START_COMPARE", "\u6BD4\u8F03\u7D44\u614B"
        }, {
            "BTN_START_COMPARE_WITH_HOST", "\u8207\u4E3B\u6A5F\u6BD4\u8F03"
        }, {
            "BTN_START_COMPARE_WITH_SAVED_HC", "\u8207\u6A94\u6848\u6BD4\u8F03"
        }, {
            "FINISH", "\u5B8C\u6210"
        }, {
            "CW_HDR_SEL_TARGETS_TITLE", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u9078\u53D6\u4E3B\u6A5F"
        }, {
            "CW_SEL_TARGETS_HDR", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u9078\u53D6\u4E3B\u6A5F"
        }, {
            "CW_SEL_TARGETS_LBL", "\u8ACB\u9078\u53D6\u8981\u64F7\u53D6\u5176\u7D44\u614B\u7684\u4E3B\u6A5F."
        }, {
            "CW_AVAIL_TARGETS", "\u53EF\u7528\u7684\u4E3B\u6A5F"
        }, {
            "CW_SELECTED_TARGETS", "\u9078\u53D6\u7684\u4E3B\u6A5F"
        }, {
            "CW_AVAIL_GENERIC_TARGETS", "\u53EF\u7528\u7684\u76EE\u6A19"
        }, {
            "CW_SELECTED_GENERIC_TARGETS", "\u9078\u53D6\u7684\u76EE\u6A19"
        }, {
            "CW_INTRO_DESCMSG", "\u4E3B\u6A5F\u7684\u5FEB\u7167\u662F\u4EE5\u5FEB\u7167\u7684\u65E5\u671F\u4F86\u8B58\u5225. \u5982\u679C\u9700\u8981, \u60A8\u4E5F\u53EF\u4EE5\u52A0\u4E0A\u8AAA\u660E, \u4EE5\u9032\u4E00\u6B65\u8FA8\u8B58\u6216\u8AAA\u660E\u5FEB\u7167\u6216\u5FEB\u7167\u96C6."
        }, {
            "HOSTINVENTORY", "\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "HOSTINVENTORY_SNAPSHOT", "\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "COMPONENTS", "\u5143\u4EF6"
        }, {
            "COMPONENT", "\u5143\u4EF6"
        }, {
            "SNAPSHOT_SUMMARY_TITLE", "Oracle Enterprise Manager - \u4E3B\u6A5F\u7D44\u614B"
        }, {
            "REFRESH_INVENTORIES", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F"
        }, {
            "UW_INTRO_TITLE", "Oracle Enterprise Manager - \u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u7C21\u4ECB"
        }, {
            "UW_HDR_SEL_TARGETS_TITLE", "Oracle Enterprise Manager - \u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u4E3B\u6A5F"
        }, {
            "UW_SCHEDULE_TITLE", "Oracle Enterprise Manager - \u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u6392\u7A0B"
        }, {
            "UW_SUMMARY_TITLE", "Oracle Enterprise Manager - \u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u6458\u8981"
        }, {
            "UW_SCHEDULE_HDR", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u6392\u7A0B"
        }, {
            "UW_SEL_TARGETS_HDR", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u4E3B\u6A5F"
        }, {
            "UW_INTR0_WELCOME", "\u6B61\u8FCE\u4F7F\u7528\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u7CBE\u9748\u300D."
        }, {
            "UW_SEL_TARGETS_LBL", "\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u300D\u6703\u4EE5\u4E00\u6216\u591A\u500B\u4E3B\u6A5F\u7684\u76EE\u524D\u7D44\u614B\u8CC7\u8A0A\u4F86\u66F4\u65B0 Oracle Enterprise Manager \u5132\u5B58\u5340\u57DF. \u8ACB\u9078\u53D6\u60A8\u8981\u5728 Oracle Enterprise Manager \u5132\u5B58\u5340\u57DF\u4E2D\u66F4\u65B0\u5176\u7D44\u614B\u8CC7\u8A0A\u7684\u4E3B\u6A5F."
        }, {
            "UW_INTRO_INTROMSG", "\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u300D\u7CBE\u9748\u5C07\u6703\u4F7F\u7528\u4E00\u6216\u591A\u500B\u4E3B\u6A5F\u7684\u6700\u65B0\u8CC7\u8A0A\u4F86\u66F4\u65B0\u5132\u5B58\u5340\u57DF. \u9001\u51FA\u7684\u5DE5\u4F5C\u53EF\u4EE5\u7ACB\u5373\u57F7\u884C\u6216\u6392\u5B9A\u65BC\u7A0D\u5F8C\u57F7\u884C."
        }, {
            "UW_SUMMARY_HEADING", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B: \u6458\u8981"
        }, {
            "UW_SCHEDULE_CAPTUREJOB", "\u6392\u5B9A\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "UW_SUMMARY_UPDATE_DETAILS", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "UPDATE_INVENTORY_CACHE_LINK", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B"
        }, {
            "UW_SUMMARY_MSG", "\u6839\u64DA\u4E3B\u6A5F\u7684\u6578\u76EE\u800C\u5B9A, \u91CD\u65B0\u6574\u7406\u300C\u4E3B\u6A5F\u7D44\u614B\u300D\u53EF\u80FD\u9700\u8981\u5F88\u591A\u6642\u9593. \u60A8\u9078\u53D6\u4E0B\u5217\u4E3B\u6A5F\u4F86\u9032\u884C\u91CD\u65B0\u6574\u7406\u300C\u4E3B\u6A5F\u7D44\u614B\u300D\u4F5C\u696D."
        }, {
            "COMPARE_INVENTORIES", "\u76F8\u4E92\u6BD4\u8F03\u4E3B\u6A5F"
        }, {
            "COMPARE_DATABASES", "\u6BD4\u8F03\u8CC7\u6599\u5EAB"
        }, {
            "SEARCH_INVENTORY", "\u641C\u5C0B"
        }, {
            "COLLECTION_STATUS", "\u7D44\u614B\u6536\u96C6\u72C0\u614B"
        }, {
            "COLLECTION_STATUS_ERROR_DETAILS", "\u932F\u8AA4\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "COLLECTION_STATUS_WARNING_DETAILS", "\u8B66\u544A\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "CONFIGURATION", "\u7D44\u614B"
        }, {
            "CW_SCHEDULE_HDR", "\u5EFA\u7ACB\u7522\u54C1\u76EE\u9304\u5FEB\u7167: \u6392\u7A0B"
        }, {
            "CW_SCHEDULE_SPECIFY_JOBNAME", "\u6307\u5B9A\u53EF\u4EE5\u5728\u300C\u5DE5\u4F5C\u8868\u683C\u300D\u4E2D\u53C3\u7167\u6B64\u300C\u64F7\u53D6\u300D\u5DE5\u4F5C\u7684\u540D\u7A31\u548C\u8AAA\u660E."
        }, {
            "CW_SCHEDULE_SPECIFY_JOBTIME", "\u8ACB\u6307\u5B9A\u60A8\u60F3\u5957\u7528\u64F7\u53D6\u7684\u6642\u6A5F. &nbsp;\u60A8\u53EF\u4EE5\u7ACB\u5373\u5957\u7528\u8907\u88FD\u6216\u6392\u5B9A\u65BC\u7A0D\u5019\u5957\u7528."
        }, {
            "CW_SCHEDULE_JOBNAME", "\u5DE5\u4F5C\u540D\u7A31:"
        }, {
            "CW_SCHEDULE_JOBDESCR", "\u8AAA\u660E:"
        }, {
            "CW_SCHEDULE_CAPTUREJOB", "\u6392\u5B9A\u64F7\u53D6"
        }, {
            "CW_NO_TARGET_SELECTED", "\u672A\u9078\u53D6\u76EE\u7684\u5730"
        }, {
            "CW_NO_CAPTURETARGET_SELECTED", "\u81F3\u5C11\u5FC5\u9808\u9078\u53D6\u4E00\u500B\u76EE\u6A19."
        }, {
            "CW_COLHDR_NAME", "\u540D\u7A31"
        }, {
            "CW_COLHDR_TYPE", "\u985E\u578B"
        }, {
            "CW_COLHDR_TIME", "\u6392\u5B9A\u7684\u6642\u9593"
        }, {
            "CW_COLHDR_DESC", "\u8AAA\u660E"
        }, {
            "CW_COLHDR_SOURCETYPE", "\u4E3B\u6A5F"
        }, {
            "CW_SUMMARY_CAPTURE_DETAILS", "\u64F7\u53D6\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "SCHEDULE_HOSTS_COMPARISON", "\u5C07\u55ae\u4E00\u4E3B\u6A5F\u8207\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03 (\u5DE5\u4F5C)"
        }, {
            "SCHEDULE_FILE_TO_HOSTS_COMPARISON", "\u5C07\u55ae\u4E00\u6A94\u6848\u8207\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03 (\u5DE5\u4F5C)"
        }, {
            "PAGEHDR_WIZCOMPAREHOST", "\u5C07\u55ae\u4E00\u4E3B\u6A5F\u8207\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03"
        }, {
            "PAGEHDR_MULTHOSTS", "\u65B0\u589E\u4E3B\u6A5F"
        }, {
            "PAGEHDR_HOST", "\u4E3B\u6A5F"
        }, {
            "PAGEHDR_COMPARISONHOSTS", "\u6BD4\u8F03\u4E3B\u6A5F"
        }, {
            "PAGEHDR_SCHEDULE", "\u6392\u7A0B"
        }, {
            "PAGEHDR_REVIEW", "\u8907\u67E5"
        }, {
            "SPECIFY_JOB_NAMEAND_DESC_LBL", "\u6307\u5B9A\u60A8\u53EF\u4EE5\u5728\u300C\u5DE5\u4F5C\u8868\u683C\u300D\u4E2D\u53C3\u7167\u6B64\u5DE5\u4F5C\u7684\u540D\u7A31\u548C\u8AAA\u660E."
        }, {
            "COW_INTRO_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7C21\u4ECB"
        }, {
            "COW_WHAT_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u8981\u6BD4\u8F03\u4EC0\u9EBC?"
        }, {
            "COW_SELECTFIRSTTARGET_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E00\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTFIRSTFILE_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E00\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_SELECTFIRSTSNAPSHOT_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u7B2C\u4E00\u500B\u5FEB\u7167"
        }, {
            "COW_SELECTSECONDSNAPSHOT_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u7B2C\u4E8C\u500B\u5FEB\u7167"
        }, {
            "COW_SELECTSECONDTARGET_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E8C\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTSECONDFILE_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E8C\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_MAPPING_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u8981\u6BD4\u8F03\u7684\u5C0D\u61C9\u7522\u54C1"
        }, {
            "COW_SUMMARY_TITLE", "Oracle Enterprise Manager - \u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u6458\u8981"
        }, {
            "COW_INTR0_WELCOME", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7C21\u4ECB"
        }, {
            "COW_WHAT_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u8981\u6BD4\u8F03\u4EC0\u9EBC?"
        }, {
            "COW_SELECTFIRSTTARGET_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E00\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTFIRSTFILE_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E00\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_SELECTSECONDTARGET_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E8C\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTSECONDFILE_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u7B2C\u4E8C\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_SELECTFIRSTSNAPSHOT_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u7B2C\u4E00\u500B\u5FEB\u7167"
        }, {
            "COW_SELECTSECONDSNAPSHOT_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u9078\u53D6\u7B2C\u4E8C\u500B\u5FEB\u7167"
        }, {
            "COW_MAPPING_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u8981\u6BD4\u8F03\u7684\u5C0D\u61C9\u7522\u54C1"
        }, {
            "COW_SUMMARY_HEADING", "\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B: \u6458\u8981"
        }, {
            "COW_INTRO_INTROMSG", "\u300C\u6BD4\u8F03\u4E3B\u6A5F\u7D44\u614B\u300D\u8655\u7406\u4F5C\u696D\u6703\u6BD4\u8F03\u5169\u500B\u76EE\u6A19\u7522\u54C1\u76EE\u9304."
        }, {
            "COW_INTRO_INTROMSG1", ""
        }, {
            "COW_WHAT_LBL", "\u8981\u6BD4\u8F03\u4EC0\u9EBC?"
        }, {
            "COW_SELECTFIRSTTARGET_LBL", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u7B2C\u4E00\u500B\u4E3B\u6A5F."
        }, {
            "COW_SELECTFIRSTFILE_LBL", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u7B2C\u4E00\u500B\u300C\u4E3B\u6A5F\u7D44\u614B\u300D\u6A94."
        }, {
            "COW_SELECTSECONDTARGET_LBL", "\u9078\u53D6\u8981\u9032\u884C\u6BD4\u8F03\u7684\u7B2C\u4E8C\u500B\u4E3B\u6A5F."
        }, {
            "COW_SELECTSECONDFILE_LBL", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u7B2C\u4E8C\u500B\u300C\u4E3B\u6A5F\u7D44\u614B\u300D\u6A94."
        }, {
            "COW_SELECTFIRSTSNAPSHOT_LBL", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u7B2C\u4E00\u500B\u5FEB\u7167."
        }, {
            "SELECT_HOSTS_FOR_COMPARISON_LBL", "\u9078\u53D6\u8981\u6392\u5B9A\u6BD4\u8F03\u7684\u4E00\u6216\u591A\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTSECONDSNAPSHOT_LBL", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u7B2C\u4E8C\u500B\u5FEB\u7167."
        }, {
            "COW_MAPPING_LBL", "\u300COracle \u8EDF\u9AD4\u7522\u54C1\u300D\u5C0D\u61C9\u5217\u793A\u5982\u4E0B. \u8ACB\u9078\u64C7\u60F3\u8981\u7684\u300COracle \u8EDF\u9AD4\u300D\u7522\u54C1\u5C0D\u61C9, \u7136\u5F8C\u6309\u300C\u4E0B\u4E00\u6B65\u300D."
        }, {
            "COW_INTRO", "\u7C21\u4ECB"
        }, {
            "COW_WHAT", "\u8981\u6BD4\u8F03\u4EC0\u9EBC?"
        }, {
            "COW_SCHEDULE", "\u6392\u7A0B"
        }, {
            "COW_SELECTFIRSTTARGET", "\u7B2C\u4E00\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTFIRSTFILE", "\u7B2C\u4E00\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_SELECTSECONDTARGET", "\u7B2C\u4E8C\u500B\u4E3B\u6A5F"
        }, {
            "COW_SELECTSECONDFILE", "\u7B2C\u4E8C\u500B\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "COW_SELECTFIRSTSNAPSHOT", "\u9078\u53D6\u7B2C\u4E00\u500B\u5FEB\u7167"
        }, {
            "COW_SELECTSECONDSNAPSHOT", "\u9078\u53D6\u7B2C\u4E8C\u500B\u5FEB\u7167"
        }, {
            "COW_MAP", "\u8981\u6BD4\u8F03\u7684\u5C0D\u61C9\u7522\u54C1"
        }, {
            "COW_SUMMARY", "\u6458\u8981"
        }, {
            "COW_SUMMARY_VERIFY", "\u5C07\u6BD4\u8F03\u4E0B\u5217\u7684\u5169\u500B\u4E3B\u6A5F."
        }, {
            "COW_TARGET_TARGET", "\u76EE\u6A19\u548C\u76EE\u6A19"
        }, {
            "COW_FILE_FILE", "\u6A94\u6848\u548C\u6A94\u6848"
        }, {
            "COW_TARGET_FILE", "\u76EE\u6A19\u548C\u6A94\u6848"
        }, {
            "COW_TARGET_SNAPSHOT", "\u76EE\u6A19\u548C\u5FEB\u7167"
        }, {
            "COW_SNAPSHOT_SNAPSHOT", "\u5FEB\u7167\u548C\u5FEB\u7167"
        }, {
            "COW_SUMMARY_COMPARISON_DETAILS", "\u6BD4\u8F03\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "COW_COMPARE_TYPE", "\u6BD4\u8F03\u985E\u578B"
        }, {
            "COW_COMPARE_HOSTS_HEADER", "\u4E3B\u6A5F"
        }, {
            "COW_COMPARE_HOSTS_HARDWARE_HEADER", "\u786C\u9AD4"
        }, {
            "COW_COMPARE_HOSTS_OS_HEADER", "OS"
        }, {
            "COW_COMPARE_HOSTS_ORACLE_HEADER", "Oracle \u8EDF\u9AD4"
        }, {
            "COW_COMPARE_HOSTS_VENDOR_HEADER", "OS \u8A3B\u518A\u8EDF\u9AD4"
        }, {
            "COW_FIRST_HOST", "\u7B2C\u4E00\u500B\u4E3B\u6A5F"
        }, {
            "COW_SECOND_HOST", "\u7B2C\u4E8C\u500B\u4E3B\u6A5F"
        }, {
            "COW_FIRST_FILE", "\u7B2C\u4E00\u500B\u6A94\u6848"
        }, {
            "COW_SECOND_FILE", "\u7B2C\u4E8C\u500B\u6A94\u6848"
        }, {
            "COW_COMPARE_COMPS", "\u8981\u6BD4\u8F03\u7684\u5143\u4EF6"
        }, {
            "COW_RESULT_SAME", "\u76F8\u540C"
        }, {
            "COW_SCHEDULE", "\u6392\u7A0B"
        }, {
            "COW_RESULT_DIFFERENT", "\u4E0D\u540C"
        }, {
            "SW_MGMT", "\u8EDF\u9AD4\u7BA1\u7406"
        }, {
            "SUCCESS_TARGETS", "\u5DF2\u9806\u5229\u91CD\u65B0\u6574\u7406\u7684\u4E3B\u6A5F"
        }, {
            "FAILED_TARGETS", "\u7121\u6CD5\u91CD\u65B0\u6574\u7406\u7684\u4E3B\u6A5F"
        }, {
            "TARGETS_TO_BE_REFRESHED", "\u5C07\u91CD\u65B0\u6574\u7406\u4E0B\u5217\u4E3B\u6A5F, \u8ACB\u7A0D\u5019..."
        }, {
            "REFRESH_INV_COMPLETE", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u5B8C\u6210."
        }, {
            "REASON", "\u5931\u6557\u7684\u539F\u56E0"
        }, {
            "REFRESH_RESULTS_HEADER", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u7D50\u679C"
        }, {
            "REFRESH_RESULTS_TITLE", "Oracle Enterprise Manager - \u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u7D50\u679C"
        }, {
            "PATCHSETPATCHES_TITLE", "Oracle Enterprise Manager - \u4FEE\u6B63\u7A0B\u5F0F\u96C6\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "ONEOFFDETAILS_TITLE", "Oracle Enterprise Manager - \u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F\u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "PATCHSETPATCHES_HDR", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "PATCHSETPATCH_LBL", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "PATCHSETINSTALLTIME_LBL", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u5B89\u88DD\u6642\u9593"
        }, {
            "PATCHSETPATCHES_HELP", " <b>{0}</b> \u5305\u542B\u4E0B\u5217\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "INVALID_INVENTORY_FILE", "\u4E3B\u6A5F\u7D44\u614B\u6A94\u7121\u6548"
        }, {
            "INVALID_INVENTORY_FILE_HELP", "\u8ACB\u8F38\u5165\u6709\u6548\u7684\u300C\u4E3B\u6A5F\u7D44\u614B\u300D\u6A94."
        }, {
            "HOME_NOT_FOUND", "\u5728\u7522\u54C1\u76EE\u9304 (\u70BA {0} \u5728 {1} \u6536\u96C6\u800C\u5F97\u7684) \u4E2D\u627E\u4E0D\u5230\u300COracle \u672C\u4F4D\u76EE\u9304\u300D"
        }, {
            "IN", " \u65BC"
        }, {
            "SEARCH_TARGET", "\u4E3B\u6A5F"
        }, {
            "SEARCH_FILTER_HOSTS_TIP", "\u8F38\u5165\u7528\u65BC\u7BE9\u9078\u8981\u9078\u53D6\u4E4B\u4E3B\u6A5F\u76EE\u6A19\u7684\u300C\u641C\u5C0B\u300D\u689D\u4EF6"
        }, {
            "JOB_FAILED_HDR", "\u9001\u51FA\u5DE5\u4F5C\u767C\u751F\u932F\u8AA4"
        }, {
            "JOB_FAILED_MSG", "\u5617\u8A66\u9001\u51FA\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u5DE5\u4F5C\u300D\u767C\u751F\u932F\u8AA4"
        }, {
            "JOB_SUCCESS_HDR", "\u5DF2\u9806\u5229\u9001\u51FA\u5DE5\u4F5C"
        }, {
            "JOB_SUCCESS_MSG", "\u5DF2\u9806\u5229\u9001\u51FA\u300C\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u5DE5\u4F5C\u300D. \u60A8\u53EF\u4EE5\u6309\u4E00\u4E0B\u6B64\u9801\u9762\u4E2D\u7684\u300C\u78BA\u5B9A\u300D\u4F86\u6AA2\u8996\u9019\u9805\u5DE5\u4F5C\u7684\u72C0\u614B."
        }, {
            "UPLOAD_INVENTORY", "\u5F9E\u6A94\u6848\u8F09\u5165\u300C\u4E3B\u6A5F\u7D44\u614B\u300D"
        }, {
            "UPLOAD_SUCCESS_LBL", "\u5DF2\u9806\u5229\u8F09\u5165\u6A94\u6848 {0}."
        }, {
            "UPLOAD_SUCCESS_MSG", "\u6309\u4E00\u4E0B\u300C\u4E0B\u4E00\u6B65\u300D\u7E7C\u7E8C."
        }, {
            "FAILED_REQUEST", "\u7121\u6CD5\u8655\u7406\u8981\u6C42. \u53EF\u80FD\u662F\u5143\u4EF6\u5DF2\u7D93\u4E0D\u5B58\u5728\u6216\u968E\u6BB5\u4F5C\u696D\u5DF2\u7D93\u7D42\u6B62. \u8ACB\u518D\u8A66\u4E00\u6B21, \u5982\u679C\u554F\u984C\u4F9D\u7136\u5B58\u5728, \u8ACB\u6D3D\u8A62\u652F\u63F4."
        }, {
            "INSTALLED_ON", "\u5B89\u88DD\u4F4D\u7F6E: {0} "
        }, {
            "IMPORTED_FROM", "\u4E3B\u6A5F\u7D44\u614B: {0}"
        }, {
            "ONEOFFPATCH_NAME", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "BUGS_FIXED", "\u4FEE\u6B63\u7684\u932F\u8AA4"
        }, {
            "COMPS_AFFECTED", "\u53D7\u5F71\u97FF\u7684\u5143\u4EF6"
        }, {
            "FILES_AFFECTED", "\u53D7\u5F71\u97FF\u7684\u6A94\u6848"
        }, {
            "ROLLBACKABLE", "\u53EF\u4EE5\u5012\u56DE"
        }, {
            "YES", "\u662F"
        }, {
            "NO", "\u5426"
        }, {
            "ONEOFF_HDR", "\u53EA\u6709\u5728 {0} \u4E2D\u7684\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "NO_ONEOFFS_FOUND", "\u627E\u4E0D\u5230\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "PATCHSETS_HELP", "\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u6703\u5957\u7528\u81F3\u6574\u500B Oracle \u672C\u4F4D\u76EE\u9304, \u800C\u4E0D\u50C5\u662F\u7279\u5B9A\u5143\u4EF6. \u56E0\u6B64, \u4EFB\u4F55\u7684\u4FEE\u6B63\u7A0B\u5F0F\u96C6\u5DEE\u7570\u90FD\u6703\u5F71\u97FF Oracle \u672C\u4F4D\u76EE\u9304\u4E2D\u7684\u5176\u4ED6\u5143\u4EF6\u4EE5\u53CA\u6B63\u5728\u6BD4\u8F03\u7684\u7279\u5B9A\u5143\u4EF6."
        }, {
            "MISSING_COMPONENT", "{1} \u4E2D\u6C92\u6709 {0} \u7684\u8CC7\u8A0A."
        }, {
            "DISPLAY_COLLECTION_ERROR", "\u6536\u96C6 {0} \u767C\u751F\u932F\u8AA4"
        }, {
            "DISPLAY_COLLECTION_WARNING", "{0} \u6536\u96C6\u8B66\u544A"
        }, {
            "PRE_COMP_ERRORMSG", "\u6536\u96C6\u4E3B\u6A5F {1} \u7684 {0} \u6642\u767C\u751F\u4E0B\u5217\u932F\u8AA4"
        }, {
            "EXPORT_FAILED_TITLE", "{0} \u7684\u532F\u51FA\u5931\u6557"
        }, {
            "VIEW", "\u6AA2\u8996"
        }, {
            "ENTERPRISE_OPERATING_SYSTEMS", "\u4F5C\u696D\u7CFB\u7D71"
        }, {
            "ENTERPRISE_HARDWARE", "\u786C\u9AD4"
        }, {
            "HOSTCONFIG_NOT_FOUND", "\u627E\u4E0D\u5230\u4E3B\u6A5F\u7D44\u614B. \u8ACB\u6AA2\u67E5\u76EE\u6A19\u662F\u5426\u5B58\u5728."
        }, {
            "RELATED_LINK", "\u76F8\u95DC\u9023\u7D50"
        }, {
            "DETAILS", "{0} \u8A73\u7D30\u8CC7\u8A0A"
        }, {
            "FILE", "\u6A94\u6848"
        }, {
            "STALE_SNAPSHOT_COMPONENT1", "\u904E\u6642\u7684\u7D44\u614B: "
        }, {
            "STALE_SNAPSHOT_COMPONENT2", "\u986F\u793A\u7684\u8CC7\u8A0A\u5982 {0}."
        }, {
            "STALE_SNAPSHOT_COMPONENT3", "\u986F\u793A\u7684\u6536\u96C6\u8CC7\u8A0A\u6709\u4E0B\u5217\u8B66\u544A: {0}"
        }, {
            "STALE_SNAPSHOT_UNKNOWN_PROBLEM", "\u4E0D\u660E\u7684\u554F\u984C."
        }, {
            "HW_OS_COMPARE_HDR", "\u786C\u9AD4\u548C\u4F5C\u696D\u7CFB\u7D71"
        }, {
            "OS_PATCHES_HELP_LBL", "\u6B64\u8868\u683C\u6703\u5217\u51FA\u6240\u6709\u5B89\u88DD\u4E4B <b>{0}</b> \u7684 OS \u4FEE\u6B63\u7A0B\u5F0F, \u4EE5\u53CA\u986F\u793A <b>{1}</b> \u5B89\u88DD\u9805\u76EE\u7684\u6578\u76EE (\u5B89\u88DD\u8207\u672A\u5B89\u88DD OS \u4FEE\u6B63\u7A0B\u5F0F)."
        }, {
            "OS_PATCHNAME_LBL", "OS \u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "OS_PATCHINST_LBL", "\u5B89\u88DD\u7684\u4E3B\u6A5F\u6578\u76EE"
        }, {
            "OS_PATCHNOTINST_LBL", "\u672A\u5B89\u88DD\u7684\u4E3B\u6A5F\u6578\u76EE"
        }, {
            "OS_PATCHES_LBL", "OS \u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "OS_PATCHES_LBL2", "\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL", "\u4E0B\u5217\u8868\u683C\u6703\u5217\u51FA\u5728 <b>{1}</b> \u5B89\u88DD\u6709 <b>{0}</b> \u4FEE\u6B63\u7A0B\u5F0F\u7684\u4E3B\u6A5F."
        }, {
            "HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL", "\u4E0B\u5217\u8868\u683C\u6703\u5217\u51FA\u5728 <b>{1}</b> \u672A\u5B89\u88DD\u6709 <b>{0}</b> \u4FEE\u6B63\u7A0B\u5F0F\u7684\u4E3B\u6A5F."
        }, {
            "EXISTS_IMAGE_TOOL_TIP", "\u5B58\u5728"
        }, {
            "DIFFERENT_IMAGE_TOOL_TIP", "\u4E0D\u540C"
        }, {
            "SAME_IMAGE_TOOL_TIP", "\u76F8\u540C"
        }, {
            "LHS_ONLY_IMAGE_TOOL_TIP", "\u50C5\u5DE6\u624B\u908A\u4E3B\u6A5F\u5B58\u5728"
        }, {
            "RHS_ONLY_IMAGE_TOOL_TIP", "\u50C5\u53F3\u624B\u908A\u4E3B\u6A5F\u5B58\u5728"
        }, {
            "INTERIM_PATCHES_HELP_LBL", "\u6B64\u8868\u683C\u6703\u5217\u51FA\u6240\u6709\u5B89\u88DD\u4E4B <b>{0}</b> \u7684\u300C\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F\u300D, \u4EE5\u53CA\u986F\u793A <b>{1}</b> \u5B89\u88DD\u9805\u76EE\u7684\u6578\u76EE (\u5B89\u88DD\u8207\u672A\u5B89\u88DD OS \u4FEE\u6B63\u7A0B\u5F0F)."
        }, {
            "INTERIM_PATCHNAME_LBL", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "INTERIM_PATCHNAME", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F {0}"
        }, {
            "INTERIM_PATCHINST_LBL", "\u5B89\u88DD\u7684\u672C\u4F4D\u76EE\u9304\u6578\u76EE"
        }, {
            "INTERIM_PATCHNOTINST_LBL", "\u672A\u5B89\u88DD\u7684\u672C\u4F4D\u76EE\u9304\u6578\u76EE"
        }, {
            "INTERIM_PATCHES_LBL", "\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "INTERIM_PATCHES_LBL2", "\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL", "\u4E0B\u8868\u6240\u5217\u7684\u662F\u5DF2\u5728 <b>{1}</b> \u5957\u7528\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F <b>{0}</b> \u7684 Oracle \u672C\u4F4D\u76EE\u9304."
        }, {
            "OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL", "\u4E0B\u8868\u6240\u5217\u7684\u662F\u672A\u5728 <b>{1}</b> \u5957\u7528\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F <b>{0}</b> \u7684 Oracle \u672C\u4F4D\u76EE\u9304."
        }, {
            "BUGS_HELP_LBL", "\u6B64\u8868\u683C\u6703\u5217\u51FA\u5728 <b>{0}</b> \u4FEE\u6B63\u7684\u932F\u8AA4."
        }, {
            "BUG_LBL", "\u932F\u8AA4"
        }, {
            "BUG_INST_LBL", "\u4FEE\u6B63\u65BC"
        }, {
            "BUG_NOTINST_LBL", "\u672A\u4FEE\u6B63\u65BC"
        }, {
            "BUGS_LBL", "\u932F\u8AA4"
        }, {
            "OHOMES_HAVING_BUG_APPLIED_HELP_LBL", "\u4E0B\u8868\u6240\u5217\u7684\u662F\u5DF2\u5728 <b>{1}</b> \u4FEE\u6B63\u932F\u8AA4 <b>{0}</b> \u7684 Oracle \u672C\u4F4D\u76EE\u9304."
        }, {
            "OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL", "\u4E0B\u8868\u6240\u5217\u7684\u662F\u672A\u5728 <b>{1}</b> \u4FEE\u6B63\u932F\u8AA4 <b>{0}</b> \u7684 Oracle \u672C\u4F4D\u76EE\u9304."
        }, {
            "YES1", "\u662F"
        }, {
            "NO1", "\u7121\u6CD5\u4F7F\u7528"
        }, {
            "INTERIMPATCHES_HELP_TXT", "<b>{0}</b> \u6703\u53D7\u6B64\u8868\u683C\u4E2D\u6240\u5217\u7684\u66AB\u6642\u4FEE\u6B63\u7A0B\u5F0F\u5F71\u97FF. \u6B64\u8868\u683C\u4E2D\u5C07\u4E0D\u6703\u986F\u793A\u820A\u4FEE\u6B63\u7A0B\u5F0F."
        }, {
            "ORACLE_COMPONENT", "Oracle \u5143\u4EF6 : {0}"
        }, {
            "ADDITIONAL_PROPS", "\u5176\u4ED6\u7279\u6027"
        }, {
            "STALE_SNAPSHOT", "\u627E\u4E0D\u5230\u8981\u6C42\u7684\u8CC7\u8A0A. \u8A72\u8CC7\u8A0A\u53EF\u80FD\u5DF2\u5728\u5132\u5B58\u5340\u57DF\u4E2D\u66F4\u65B0."
        }, {
            "STALE_FILE_SNAPSHOT", "\u627E\u4E0D\u5230\u8981\u6C42\u7684\u6A94\u6848\u8CC7\u8A0A. \u8ACB\u91CD\u65B0\u532F\u5165\u6A94\u6848."
        }, {
            "SAX_EXCEPTION_LINE_NUMBER", "(\u884C {0})"
        }, {
            "ORACLE_INSTALLED_SOFTWARE", "Oracle \u8EDF\u9AD4"
        }, {
            "TARGETS_NOT_INCL", "\u672A\u5305\u62EC\u5728\u5167\u7684\u76EE\u6A19"
        }, {
            "HOSTS_NOT_INCL", "\u672A\u5305\u62EC\u5728\u5167\u7684\u4E3B\u6A5F"
        }, {
            "COLLECTION_ERRORS", "\u6536\u96C6\u932f\u8AA4"
        }, {
            "OF_LBL", "{0}, \u5171 {1}"
        }, {
            "NA", "N/A"
        }, {
            "HOSTN", "\u4E3B\u6A5F: {0}"
        }, {
            "GETCONNECTION_FAILED", "\u7121\u6CD5\u53D6\u5F97\u5132\u5B58\u5340\u57DF\u9023\u7DDA"
        }, {
            "REP_CONN_MISSING", "\u7121\u6CD5\u57F7\u884C\u5132\u5B58\u5340\u57DF\u4F5C\u696D: \u907A\u6F0F\u5132\u5B58\u5340\u57DF\u9023\u7DDA"
        }, {
            "INVALID_TIMESTAMP", "\u7121\u6CD5\u57F7\u884C\u5132\u5B58\u5340\u57DF\u4F5C\u696D: \u767C\u73FE\u7121\u6548\u7684\u6642\u6233."
        }, {
            "CANNOT_GET_CONTAINERS", "\u7121\u6CD5\u64F7\u53D6\u7522\u54C1\u76EE\u9304\u5BB9\u5668: {0}"
        }, {
            "CORRUPT_ORACLE_SW", "\u5132\u5B58\u5340\u57DF\u4E2D\u7684 Oracle \u8EDF\u9AD4\u640D\u6BC0. \u767C\u73FE\u7121\u6548\u7684\u672C\u4F4D\u76EE\u9304: {0}"
        }, {
            "UNKNOWN_ENTRY_TYPE", "\u5167\u90E8\u932F\u8AA4: \u9032\u884C retrieveEntriesForHome \u4F5C\u696D\u6642\u767C\u73FE\u4E0D\u660E\u7684\u9805\u76EE\u985E\u578B: {0}"
        }, {
            "CANNOT_GET_INV_ENTRIES", "\u7121\u6CD5\u64F7\u53D6\u6558\u8FF0\u53E5\u7684\u7522\u54C1\u76EE\u9304\u9805\u76EE : {0} "
        }, {
            "UNKNOWN_RELATIONSHIP_TYPE", "\u5167\u90E8\u932F\u8AA4: \u9032\u884C retrieveRelationshipsForHome \u4F5C\u696D\u6642\u767C\u73FE\u4E0D\u660E\u7684\u95DC\u4FC2\u985E\u578B: {0}"
        }, {
            "CANNOT_GET_INV_RELATIONSHIPS", "\u7121\u6CD5\u64F7\u53D6\u6558\u8FF0\u53E5\u4E4B\u9805\u76EE\u9593\u7684\u7522\u54C1\u76EE\u9304\u95DC\u4FC2 : {0} "
        }, {
            "CANNOT_DELETE_SNAPS", "\u7121\u6CD5\u522A\u9664\u5FEB\u7167: {0}"
        }, {
            "NO_REPOS_CONN", "\u6C92\u6709\u5132\u5B58\u5340\u57DF\u9023\u7DDA."
        }, {
            "NO_SNAP_TS", "\u4E0D\u660E\u7684\u5FEB\u7167\u6642\u6233"
        }, {
            "INVALID_SNAP_TS", "\u7121\u6548\u7684\u5FEB\u7167\u6642\u6233: {0}"
        }, {
            "CANNOT_CAPTURE_SNAP", "\u7121\u6CD5\u6536\u96C6\u5FEB\u7167: {0}"
        }, {
            "CANNOT_WRITE_SNAP_INFO", "\u7121\u6CD5\u5BEB\u51FA\u5FEB\u7167\u8CC7\u8A0A: {0}"
        }, {
            "COMP_INSERTION_FAILED", "\u63D2\u5165 {0} \u5143\u4EF6\u91CD\u8907\u5931\u6557: {1}"
        }, {
            "COMP_ROLLBACK_FAILED", "\u63D2\u5165 {0} \u5143\u4EF6\u5F8C\u5931\u6557, \u5012\u56DE\u4E5F\u5931\u6557: {1}"
        }, {
            "CANNOT_GET_TARGET_INFO", "\u7121\u6CD5\u53D6\u5F97\u76EE\u6A19 {0} \u7684\u76F8\u95DC\u8CC7\u8A0A "
        }, {
            "NO_TARGET_INFO_IN_REPOS", "\u627E\u4E0D\u5230\u8DB3\u5920\u7684\u76EE\u6A19\u8CC7\u8A0A."
        }, {
            "INSUFFICIENT_SNAP_INFO", "\u6C92\u6709\u8DB3\u5920\u7684\u5FEB\u7167\u8CC7\u8A0A."
        }, {
            "CANNOT_RETRIEVE_CONFIG_INFO", "\u5167\u90E8\u932F\u8AA4: \u7121\u6CD5\u64F7\u53D6\u7D44\u614B\u8CC7\u8A0A: {0}"
        }, {
            "UNEXPECTED_COMP_ERROR", "\u5167\u90E8\u932F\u8AA4\u6216\u53EF\u80FD\u662F\u7121\u6548\u7684\u5132\u5B58\u5340\u57DF: \u6210\u529F\u6536\u96C6\u7684\u5143\u4EF6\u662F\u7A7A\u503C"
        }, {
            "CANNOT_DELETE_FILESNAPS", "\u7121\u6CD5\u522A\u9664\u5F9E\u6A94\u6848\u8F09\u5165\u7684\u6240\u6709\u5FEB\u7167: {0} "
        }, {
            "STALE_CHECK_FAILED", "\u7121\u6CD5\u6AA2\u67E5\u5132\u5B58\u5340\u57DF\u4E2D\u7684\u8CC7\u8A0A\u662F\u5426\u904E\u6642: {0}"
        }, {
            "HEX_TO_RAW_FAILED", "\u7121\u6CD5\u5C07 Hex \u8F49\u63DB\u6210 Raw: {0}"
        }, {
            "CANNOT_GENERATE_SESSID", "\u7121\u6CD5\u7522\u751F\u65B0\u968E\u6BB5\u4F5C\u696D ID: {0}"
        }, {
            "NO_NEW_IDS_AVAIL", "\u5132\u5B58\u5340\u57DF\u672A\u50B3\u56DE\u4EFB\u4F55\u65B0\u7684 ID."
        }, {
            "CANNOT_GET_REQUESTEDINFO", "\u7121\u6CD5\u53D6\u5F97\u8981\u6C42\u7684\u8CC7\u8A0A: {0}"
        }, {
            "UNKNOWN_TARGET_TYPE", "\u4E0D\u660E\u7684\u76EE\u6A19\u985E\u578B"
        }, {
            "UNKNOWN_TARGET_NAME", "\u4E0D\u660E\u7684\u76EE\u6A19\u540D\u7A31"
        }, {
            "UNKNOWN_SNAP_TYPE", "\u8981\u6C42\u7684\u8CC7\u8A0A\u985E\u578B\u4E0D\u660E."
        }, {
            "HOME_OUT_OF_RANGE", "\u7121\u6548\u7684\u8CC7\u6599: \u767C\u73FE\u5728\u9810\u671F\u4E4B 0 \u5230 (\u672C\u4F4D\u76EE\u9304\u6578\u76EE - 1) \u7BC4\u570D\u4E4B\u5916\u7684\u672C\u4F4D\u76EE\u9304/\u5BB9\u5668\u7D22\u5F15 {0}, \u4F8B\u5982 {1}"
        }, {
            "HOME_WITH_SAME_INDEX", "\u7121\u6548\u7684\u8CC7\u6599: \u767C\u73FE\u4E00\u500B\u4EE5\u4E0A\u6709\u76F8\u540C\u7D22\u5F15\u7684\u672C\u4F4D\u76EE\u9304/\u5BB9\u5668: {0} "
        }, {
            "CANNOT_FIND_PATCHSET", "\u7121\u6548\u7684\u8CC7\u6599: \u5728\u4E0B\u5217\u672C\u4F4D\u76EE\u9304\u4E2D\u627E\u4E0D\u5230\u4FEE\u6B63\u7A0B\u5F0F\u96C6 {0}: {1}"
        }, {
            "CANNOT_FIND_HOMEIDX", "\u7121\u6548\u7684\u8CC7\u6599: \u627E\u4E0D\u5230\u672C\u4F4D\u76EE\u9304\u7D22\u5F15. \u8ACB\u78BA\u5B9A\u6240\u6709\u7684 {0} \u6A19\u8A18\u90FD\u5305\u542B (\u6B63\u78BA) {1} \u5C6C\u6027."
        }, {
            "CANNOT_CONVERT_HOMEIDX", "\u7121\u6CD5\u5C07\u672C\u4F4D\u76EE\u9304\u7D22\u5F15 {0} \u8F49\u63DB\u6210\u6574\u6578."
        }, {
            "UNSUPPORTED_VERS_SW", "\u5FEB\u7167\u662F\u7531\u4E0D\u652F\u63F4\u7684\u8EDF\u9AD4 {0} {1} \u7248\u672C\u7522\u751F\u7684, \u56E0\u6B64\u7121\u6CD5\u5256\u6790\u5FEB\u7167"
        }, {
            "SNAP_TYPE_NOT_FOUND", "\u7121\u6548\u7684\u8CC7\u6599: \u627E\u4E0D\u5230\u5FEB\u7167\u985E\u578B."
        }, {
            "NO_REG_SNAPSHOT_COMPONENT_TYPES", "\u5167\u90E8\u932F\u8AA4: \u6C92\u6709\u8A3B\u518A\u5FEB\u7167\u985E\u578B {0} \u7684\u5FEB\u7167\u5143\u4EF6\u985E\u578B"
        }, {
            "INVALID_SNAPSHOT_COMPONENT", "\u7121\u6548\u7684\u65E5\u671F\u4F86\u6E90: \u5224\u65B7\u5FEB\u7167\u985E\u578B\u524D, \u767C\u73FE\u5FEB\u7167\u5143\u4EF6."
        }, {
            "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS", "\u5167\u90E8\u932F\u8AA4: \u7121\u6CD5\u8B58\u5225\u5FEB\u7167\u5143\u4EF6\u72C0\u614B, \u985E\u578B\u70BA {0} : {1}"
        }, {
            "CANNOT_FIND_XMLPARSER", "\u5167\u90E8\u932F\u8AA4: \u627E\u4E0D\u5230\u985E\u578B\u70BA {0} \u4E4B\u5143\u4EF6\u7684 XML \u5256\u6790\u5668"
        }, {
            "INCONSISTENT_HOME_INFO", "\u7121\u6548\u7684\u8CC7\u6599: \u672C\u4F4D\u76EE\u9304\u8CC7\u8A0A\u4E0D\u4E00\u81F4: {0}"
        }, {
            "CANNOT_FIND_HOME", "\u7121\u6548\u7684\u8CC7\u6599: \u627E\u4E0D\u5230\u7D22\u5F15\u70BA {0} \u7684\u672C\u4F4D\u76EE\u9304"
        }, {
            "CANNOT_LOAD_CONFIG_FILE", "\u5167\u90E8\u932F\u8AA4: \u7121\u6CD5\u8F09\u5165\u7D44\u614B\u6A94."
        }, {
            "SNAPSHOT_PARSE_ERROR", "\u5256\u6790\u53D6\u5F97\u7684\u5FEB\u7167\u6642\u767C\u751F\u932F\u8AA4: {0}"
        }, {
            "NO_SUCH_TARGET", "\u627E\u4E0D\u5230\u76EE\u6A19: {0}"
        }, {
            "NO_SUCH_METRIC", "\u627E\u4E0D\u5230\u6E2C\u91CF\u7D50\u679C: {0}"
        }, {
            "COMMUNICATION_PROBLEM", "\u7121\u6CD5\u8207\u4E3B\u6A5F {0} \u4E0A\u7684\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D\u901A\u8A0A. \u4EE3\u7406\u7A0B\u5F0F\u53EF\u80FD\u505C\u7528."
        }, {
            "FILE_NOT_FOUND", "\u627E\u4E0D\u5230\u6A94\u6848"
        }, {
            "PAGE_HDR_COMPAREWIZARD", "\u5C07\u55AE\u4E00\u4E3B\u6A5F\u8207\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03"
        }, {
            "STEP_PAGE_HOST", "\u4E3B\u6A5F"
        }, {
            "STEP_PAGE_COMPARISONHOSTS", "\u6BD4\u8F03\u4E3B\u6A5F"
        }, {
            "STEP_PAGE_SCHEDULE", "\u6392\u7A0B"
        }, {
            "STEP_PAGE_REVIEW", "\u8907\u67E5"
        }, {
            "BTN_DELETE", "\u522A\u9664"
        }, {
            "BTN_ADDHOSTS", "\u65B0\u589E\u4E3B\u6A5F"
        }, {
            "BTN_OK", "\u78BA\u5B9A"
        }, {
            "HDR_SEARCH", "\u641C\u5C0B"
        }, {
            "HDR_RESULTS", "\u7D50\u679C"
        }, {
            "LBL_COMPARISONHOST", "\u4E0B\u5217\u4E3B\u6A5F\u5C07\u6703\u8207 <b>{0}</b> \u6BD4\u8F03. \u8ACB\u6309\u4E00\u4E0B\u300C\u65B0\u589E\u4E3B\u6A5F\u300D\u4F86\u7522\u751F\u6BD4\u8F03\u4E3B\u6A5F\u6E05\u55AE."
        }, {
            "BTN_ADDMULTHOST", "\u65B0\u589E\u4E3B\u6A5F"
        }, {
            "TIP_ROWSELECT", "\u5F9E\u5148\u524D\u6AA2\u8996\u904E\u7684\u9801\u9762\u9078\u53D6 {0} \u500B\u8CC7\u6599\u5217"
        }, {
            "COMPARE_JOBDESC", "\u5C07 {0} \u8207 {1} \u6BD4\u8F03."
        }, {
            "COMPARE_JOBNAME", "\u6BD4\u8F03\u5DE5\u4F5C {0}"
        }, {
            "LBL_JOBNAME", "\u5DE5\u4F5C\u540D\u7A31"
        }, {
            "LBL_DESC", "\u8AAA\u660E"
        }, {
            "LBL_SCHED", "\u5DF2\u6392\u5B9A"
        }, {
            "HDR_JOB", "\u5DE5\u4F5C"
        }, {
            "MSGHDR_NOSELECT", "\u672A\u9078\u53D6\u6BD4\u8F03\u4E3B\u6A5F"
        }, {
            "MSG_NOSELECT", "\u60A8\u81F3\u5C11\u5FC5\u9808\u9078\u53D6\u4E00\u500B\u6BD4\u8F03\u4E3B\u6A5F\u624D\u80FD\u7E7C\u7E8C."
        }, {
            "MULTISEL_LBL", "\u9078\u53D6\u8981\u65B0\u589E\u81F3\u6BD4\u8F03\u4E3B\u6A5F\u6E05\u55AE\u7684\u4E3B\u6A5F."
        }, {
            "SUMMARYCOUNTHOSTS", "\u4E3B\u6A5F <b>{0}</b> \u5C07\u6703\u8207 <b>{1}</b> \u9078\u53D6\u7684\u6BD4\u8F03\u4E3B\u6A5F\u6BD4\u8F03."
        }, {
            "SUMMARYDISPLAYHOSTS", "\u4E3B\u6A5F <b>{0}</b> \u5C07\u6703\u8207\u4E0B\u5217\u4E3B\u6A5F\u6BD4\u8F03: <b>{1}</b>."
        }, {
            "SUMMARY_SELECTHOSTITEM", "\u6B64\u8868\u683C\u6703\u986F\u793A\u60A8\u53EF\u4EE5\u5F9E\u4E2D\u9078\u53D6\u6BD4\u8F03\u4E3B\u6A5F\u7684\u4E3B\u6A5F\u6E05\u55AE."
        }, {
            "DESC_SELECTHOSTITEM", "\u9078\u53D6\u8981\u6BD4\u8F03\u7684\u4E3B\u6A5F."
        }, {
            "SUMMARY_SELECTEDHOSTITEMS", "\u6B64\u8868\u683C\u6703\u986F\u793A\u9078\u53D6\u7684\u6BD4\u8F03\u4E3B\u6A5F\u6E05\u55AE."
        }, {
            "DESC_SELECTEDHOSTITEMS", "\u9078\u53D6\u8981\u81EA\u6B64\u6E05\u55AE\u79FB\u9664\u7684\u4E3B\u6A5F."
        }, {
            "SUMMARY_SELECTHOSTMULT", "\u6B64\u8868\u683C\u6703\u986F\u793A\u60A8\u53EF\u4EE5\u5F9E\u4E2D\u9078\u53D6\u8981\u6BD4\u8F03\u4E4B\u591A\u500B\u4E3B\u6A5F\u7684\u4E3B\u6A5F\u6E05\u55AE."
        }, {
            "DESC_SELECTHOSTMULT", "\u9078\u53D6\u6240\u6709\u8981\u6BD4\u8F03\u7684\u4E3B\u6A5F."
        }, {
            "DESC_SELECTPATCHMULT", "\u9078\u53D6\u6240\u6709\u8981\u4FEE\u6B63\u7684\u76EE\u6A19."
        }, {
            "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER", "\u6392\u5B9A\u7684\u4E3B\u6A5F\u6BD4\u8F03\u6458\u8981"
        }, {
            "COMPARED_HOST_LABEL", "\u6BD4\u8F03\u7684\u4E3B\u6A5F"
        }, {
            "DIFFERENT_INSTALLED_VERSIONS_RESULT", "\u4E0D\u540C\u5B89\u88DD\u7684\u7248\u672C"
        }, {
            "SAME_INSTALLED_VERSIONS_RESULT", "\u76F8\u540C\u5B89\u88DD\u7684\u7248\u672C"
        }, {
            "JOB_NOT_YET_SCHEDULED", "\u5DE5\u4F5C\u5C1A\u672A\u6392\u5B9A"
        }, {
            "BEING_COMPUTED_RESULT", "\u6B63\u5728\u8A08\u7B97"
        }, {
            "OS_COMPARISON_ERROR", "OS \u6BD4\u8F03\u932F\u8AA4"
        }, {
            "HW_COMPARISON_ERROR", "\u786C\u9AD4\u6BD4\u8F03\u932F\u8AA4"
        }, {
            "ORACLE_COMPARISON_ERROR", "Oracle \u6BD4\u8F03\u932F\u8AA4"
        }, {
            "OS_REGISTERED_SW_COMPARISON_ERROR", "OS_Registered \u8EDF\u9AD4\u6BD4\u8F03\u932F\u8AA4"
        }, {
            "ERROR_IN_COMPARISON", "\u6BD4\u8F03\u767C\u751F\u932F\u8AA4"
        }, {
            "ERROR_IN_COMP_GUID", "\u5132\u5B58\u5340\u57DF\u4E2D\u5DF2\u7D93\u6C92\u6709\u6BD4\u8F03\u7D50\u679C. \u8ACB\u91CD\u65B0\u57F7\u884C\u6BD4\u8F03."
        }, {
            "COMMEXCEPTION_MSG", "\u64F7\u53D6\u76E3\u7763\u8CC7\u6599\u6642\u767C\u751F\u901A\u8A0A\u554F\u984C. \u9019\u6709\u53EF\u80FD\u662F\u66AB\u6642\u6027\u7684\u7DB2\u8DEF\u554F\u984C."
        }, {
            "COMM_ERROR", "\u8207\u4EE3\u7406\u7A0B\u5F0F\u806F\u7E6B\u6642\u767C\u751F\u901A\u8A0A\u554F\u984C. \u9019\u6709\u53EF\u80FD\u662F\u66AB\u6642\u6027\u7684\u7DB2\u8DEF\u554F\u984C."
        }, {
            "METRICGETEXCEPTION_MSG", "\u64F7\u53D6\u76E3\u7763\u8CC7\u6599\u6642\u767C\u751F\u554F\u984C. \u9019\u6709\u53EF\u80FD\u662F\u66AB\u6642\u6027\u7684\u554F\u984C."
        }, {
            "NOSUCHMETRICEXCEPTION_MSG", "\u64F7\u53D6\u76E3\u7763\u8CC7\u8A0A\u6642\u767C\u751F\u5167\u90E8\u932F\u8AA4."
        }, {
            "NOSUCHTARGETEXCEPTION_MSG", "\u627E\u4E0D\u5230\u76EE\u6A19. \u9019\u53EF\u80FD\u8868\u793A\u66F8\u7C64\u904E\u6642, \u6216\u8005\u767C\u751F\u7D44\u614B\u554F\u984C."
        }, {
            "ERROR_MSG_FORMAT", "{0}: {1}"
        }, {
            "ERROR_MSG_FORMAT1", "{0}"
        }, {
            "INVALID_PAGE_ERROR", "\u7121\u6548\u7684\u9801\u9762\u932F\u8AA4"
        }, {
            "CRITICAL_PATCHES_HDR", "\u91CD\u8981\u4FEE\u6B63\u7A0B\u5F0F\u5EFA\u8B70"
        }, {
            "CRITICAL_ADV_HDR", "\u4FEE\u6B63\u7A0B\u5F0F\u5EFA\u8B70"
        }, {
            "CRITICAL_PATCHESTOAPPLY_HDR", "\u8981\u5957\u7528\u7684\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "ADVISORY_NAME", "\u5EFA\u8B70"
        }, {
            "ADVISORY_IMPACT", "\u5F71\u97FF"
        }, {
            "ADVISORY_ABSTRACT", "\u5EFA\u8B70\u6458\u8981"
        }, {
            "PATCH_NUMBER", "\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "HOMES_IMPACTED", "\u53D7\u5F71\u97FF\u7684 Oracle \u672C\u4F4D\u76EE\u9304"
        }, {
            "PRODUCT_NAME", "\u7522\u54C1"
        }, {
            "RELEASE", "\u7248\u672C"
        }, {
            "PLATFORM", "\u5E73\u53F0"
        }, {
            "CRITICAL_INTRO_TXT", "\u4E0B\u5217\u91CD\u8981\u4FEE\u6B63\u7A0B\u5F0F\u5EFA\u8B70\u6307\u51FA\u4E00\u6216\u591A\u500B\u300COracle \u672C\u4F4D\u76EE\u9304\u300D\u6709\u5B89\u5168\u548C (\u6216) \u53EF\u9760\u6027\u65B9\u9762\u7684\u554F\u984C.  \u82E5\u8981\u6D88\u9664\u9019\u4E9B\u554F\u984C, \u8ACB\u5957\u7528\u6BCF\u500B\u4FEE\u6B63\u7A0B\u5F0F\u5EFA\u8B70\u6240\u6307\u793A\u7684\u5176\u4E2D\u4E00\u500B\u4FEE\u6B63\u7A0B\u5F0F.  \u60A8\u53EF\u4EE5\u9078\u53D6\u60F3\u8981\u7684\u4FEE\u6B63\u7A0B\u5F0F\u4F86\u8D77\u59CB\u5EFA\u7F6E\u4FEE\u6B63\u7A0B\u5F0F."
        }, {
            "VIEW_PATCHES", "\u6AA2\u8996\u4FEE\u6B63\u7A0B\u5F0F"
        }, {
            "BY_ADVISORY", "\u4F9D\u64DA\u5EFA\u8B70"
        }, {
            "BY_ORACLE_HOME", "\u4F9D\u64DA\u4F4D\u7F6E (Oracle \u672C\u4F4D\u76EE\u9304)"
        }, {
            "ADVISORIES", "\u9069\u7528\u7684\u5EFA\u8B70"
        }, {
            "ADVISORIES_ALL", "\u6240\u6709\u5EFA\u8B70"
        }, {
            "CRITICAL_PATCH", "\u91CD\u8981\u4FEE\u6B63\u7A0B\u5F0F: {0}"
        }, {
            "SUMMARY_HOMESAFFECTED", "\u53D7\u5F71\u97FF\u7684\u672C\u4F4D\u76EE\u9304\u8868\u683C\u6703\u986F\u793A\u53D7\u91CD\u8981\u4FEE\u6B63\u7A0B\u5F0F\u5EFA\u8B70\u5F71\u97FF\u7684\u300COracle \u672C\u4F4D\u76EE\u9304\u300D\u6E05\u55AE."
        }, {
            "LAST_EVALUATION", "\u4E0A\u6B21\u8A55\u4F30\u65E5\u671F"
        }, {
            "INSTR_SELECTAFFECTEDHOMES", "\u4E0B\u5217\u672C\u4F4D\u76EE\u9304\u662F\u60A8\u7D44\u614B\u4E2D\u53EF\u80FD\u9700\u8981\u4F7F\u7528\u6B64\u4FEE\u6B63\u7A0B\u5F0F\u4F86\u66F4\u65B0\u7684\u672C\u4F4D\u76EE\u9304. \u8ACB\u91CD\u65B0\u6AA2\u8996\u8B80\u6211\u6A94\u6848, \u7136\u5F8C\u5F9E\u4E0B\u65B9\u6E05\u55AE\u4E2D\u9078\u53D6\u60A8\u6C7A\u5B9A\u9700\u8981\u9032\u884C\u4FEE\u6B63\u7684\u6240\u6709\u672C\u4F4D\u76EE\u9304."
        }, {
            "PROCESSING_TXT", "\u8655\u7406: {0}"
        }, {
            "TIP_TXT", "\u79D8\u8A23: {0}"
        }, {
            "REFRESH_BOLD_WIP_TXT", "\u6B63\u5728\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B."
        }, {
            "REFRESH_NONBOLD_WIP_TXT", "\u6839\u64DA\u8981\u6536\u96C6\u4E4B\u300C\u7D44\u614B\u300D\u8CC7\u8A0A\u91CF\u7684\u4E0D\u540C, \u9019\u9805\u4F5C\u696D\u53EF\u80FD\u9700\u8981\u4E00\u6BB5\u6642\u9593\u624D\u80FD\u5B8C\u6210."
        }, {
            "REFRESH_IMAGE_WIP_TXT", "\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u9032\u884C\u4E2D."
        }, {
            "LOADING_TITLE_WIP_TXT", "\u8F09\u5165\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B\u6A94"
        }, {
            "LOADING_BOLD_WIP_TXT", "\u6B63\u5728\u8F09\u5165\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B\u6A94."
        }, {
            "LOADING_NONBOLD_WIP_TXT", "\u9019\u9805\u4F5C\u696D\u53EF\u80FD\u9700\u8981 30 \u79D2\u4EE5\u4E0A\u7684\u6642\u9593."
        }, {
            "LOADING_IMAGE_WIP_TXT", "\u6B63\u5728\u8F09\u5165\u532F\u51FA\u7684\u4E3B\u6A5F\u7D44\u614B\u6A94."
        }, {
            "Remove", "\u79FB\u9664"
        }, {
            "TIP_WIP_TXT", "\u7121\u6CD5\u53D6\u6D88\u9019\u9805\u4F5C\u696D. \u5373\u4F7F\u95DC\u9589\u700F\u89BD\u5668\u8996\u7A97, \u4F5C\u696D\u9084\u662F\u6703\u7E7C\u7E8C."
        }, {
            "RETRY_REFRESH", "\u8ACB\u6AA2\u67E5\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D\u662F\u5426\u5728\u57F7\u884C\u4E2D, \u7136\u5F8C\u6309\u300C\u91CD\u65B0\u6574\u7406\u300D\u6309\u9215\u4F86\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F. \u5982\u679C\u672A\u986F\u793A\u4E3B\u6A5F\u7D44\u614B, \u8ACB\u6309\u4E00\u4E0B\u300C\u8AAA\u660E\u300D, \u77AD\u89E3\u91CD\u65B0\u6574\u7406\u4E3B\u6A5F\u7D44\u614B\u7684\u8A73\u7D30\u8CC7\u8A0A. "
        }, {
            "PREREQS", "\u5148\u6C7A\u689D\u4EF6"
        }, {
            "LASTEVAL", "\u4E0A\u6B21\u8A55\u4F30\u65E5\u671F"
        }, {
            "SUMMARYCOUNTFILETOHOSTS", "\u6A94\u6848 <b>{0}</b> \u5C07\u6703\u8207 <b>{1}</b> \u9078\u53D6\u7684\u6BD4\u8F03\u4E3B\u6A5F\u6BD4\u8F03."
        }, {
            "SUMMARYDISPLAYFILETOHOSTS", "\u6A94\u6848 <b>{0}</b> \u5C07\u6703\u8207\u4E0B\u5217\u4E3B\u6A5F\u6BD4\u8F03: <b>{1}</b>."
        }, {
            "PAGEHDR_WIZCOMPAREFILE", "\u5C07\u55AE\u4E00\u6A94\u6848\u8207\u591A\u500B\u4E3B\u6A5F\u6BD4\u8F03"
        }, {
            "COMPARE_FILEINVENTORIES", "\u5C07\u6A94\u6848\u8207\u4E3B\u6A5F\u6BD4\u8F03"
        }
    };
}
