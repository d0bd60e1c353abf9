/*
 * Supplies the zh_TW text for the pages, dialogs, buttons and status messages named by its keys,
 * such as the welcome, database, backup, summary and results screens, as a fixed table of
 * key/value pairs. It has no logic beyond handing that table to java.util.ListResourceBundle,
 * which builds its key lookup from it. Callers reach the strings through ResourceBundle.getBundle
 * with a zh_TW locale, then getString by key. Some values carry numbered placeholders such as {0}
 * and {1} that stay unfilled here, so the caller must substitute them before display.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _zh_TW suffix: for base name
 * oracle.sysman.assistants.dbma.ui.StringList and Locale("zh", "TW") it loads this class by
 * reflection. That load needs the class to be public and to have a public no-argument constructor,
 * which is implicit here. Renaming the class or moving its package breaks the match, and getBundle
 * then falls back to a less specific or default-locale bundle if one exists. A key absent from
 * this table is looked up in the parent bundle; if no bundle in the chain has it, getString throws
 * MissingResourceException.
 */
public class StringList_zh_TW extends ListResourceBundle
{

    /**
     * This is the only hook ListResourceBundle calls, on first lookup, to build its internal key
     * map. Each row must be a two-element array with a String key and a non-null value. A
     * non-String key fails with ClassCastException and a null key or value with
     * NullPointerException while the map is built. Rows are put into the map in order, so a key
     * listed twice resolves to its later row.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy. ListResourceBundle copies the pairs
        // into its own lookup map when it first loads, so changing this array after that point
        // would not change what getString returns.
        return contents;
    }

    /**
     * Each inner array is {key, value}, and keys are case-sensitive, so "OK", "Yes", "No" and
     * "Help" are separate from YES_LABEL or HELP_BUTTON. Values come back exactly as written: the
     * spaces padding "OK", embedded \n breaks, and trailing spaces in ASM_SID_PASSED and
     * DATABASE_HOME_PASSED. Formatting SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES with
     * MessageFormat and arguments 2 and 30 puts 2 into {0} and 30 into {1}. ENTER_PFILE_DESC uses
     * {0} and {1} twice each plus {2} once, so three arguments fill five slots. DBMA_TITLE,
     * ORACLE_ALERT_TITLE and DBMA_MESSAGE_TITLE share one value, and EXAMPLE maps to itself.
     */
    static final Object contents[][] = {
            {
                "DBMA_TITLE", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F"
            }, {
                "WELCOME_TITLE", "\u6B61\u8FCE"
            }, {
                "WELCOME_MESSAGE",
                "\u300C\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u9010\u6B65\u5F15\u5C0E\u60A8\u5C07\u60A8\u7684\u8CC7\u6599\u5EAB\u5347\u7D1A\u5230 Oracle Database 10g \u7248\u672C 2 (10.2). \u7279\u5225\u662F, \u60A8\u53EF\u4EE5\u4F7F\u7528\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u5F9E Oracle8i \u7248\u672C 8.1.7, Oracle9i \u7248\u672C 9.0.1, Oracle9i \u7248\u672C 9.2.0 \u4EE5\u53CA Oracle 10g \u7248\u672C 10.1.0 \u5347\u7D1A"
            }, {
                "WELCOME_AGAIN", "\u4E0D\u8981\u518D\u986F\u793A\u6B64\u9801\u9762"
            }, {
                "SKIP_WELCOME", "\u6B64\u6A94\u6848\u8868\u793A\u51FA\u73FE\u300C\u6B61\u8FCE\u756B\u9762\u300D"
            }, {
                "DATABASEPAGE_TITLE", "\u8CC7\u6599\u5EAB"
            }, {
                "DATABASES_AVAILABLE", "\u9078\u53D6\u8981\u5347\u7D1A\u7684\u8CC7\u6599\u5EAB."
            }, {
                "DATABASE_LABEL", "\u53EF\u7528\u7684\u8CC7\u6599\u5EAB:"
            }, {
                "ORATAB_FILE_LOCATION",
                "\u5982\u679C\u60A8\u6C92\u6709\u770B\u5230\u60F3\u8981\u7684\u8CC7\u6599\u5EAB, \u8ACB\u78BA\u5B9A {0} \u6A94\u6848\u4E2D\u662F\u5426\u6709\u8A72\u8CC7\u6599\u5EAB\u540D\u7A31\u7684\u9805\u76EE."
            }, {
                "SYSDBA_TITLE", "SYSDBA \u4F7F\u7528\u8005"
            }, {
                "SYSDBA_PARA",
                "\u60A8\u6C92\u6709\u4F5C\u696D\u7CFB\u7D71\u8A8D\u8B49. \u8ACB\u6307\u5B9A\u5177\u6709 SYSDBA \u6B0A\u9650\u7684\u4F7F\u7528\u8005."
            }, {
                "SYSDBA_USERNAME", "\u4F7F\u7528\u8005\u540D\u7A31:"
            }, {
                "SYSDBA_PASSWORD", "\u5BC6\u78BC:"
            }, {
                "DATABASENAME_TITLE", "\u8CC7\u6599\u5EAB\u540D\u7A31"
            }, {
                "DATABASE_SELECTION", "\u9078\u53D6"
            }, {
                "DATABASE_SID_LABEL", "Oracle \u8CC7\u6599\u5EAB"
            }, {
                "DATABASE_HOME_LABEL", "Oracle \u672C\u4F4D\u76EE\u9304"
            }, {
                "USERNAME", "\u4F7F\u7528\u8005\u540D\u7A31"
            }, {
                "PASSWORD", "\u5BC6\u78BC"
            }, {
                "USER_INFO_MSG", "\u9A57\u8B49\u5BC6\u78BC, \u8ACB\u7A0D\u5019..."
            }, {
                "ORACLE_ALERT_TITLE", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F"
            }, {
                "ORACLE_ALERT_TITLE_ERROR", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F: \u932F\u8AA4"
            }, {
                "DB_INFO_MSG", "\u53D6\u5F97\u8CC7\u6599\u5EAB\u8CC7\u8A0A, \u8ACB\u7A0D\u5019..."
            }, {
                "ASM_INFO_MSG", "\u6B63\u5728\u53D6\u5F97 ASM \u8CC7\u8A0A, \u8ACB\u7A0D\u5019..."
            }, {
                "BACKUP_PAGE_TITLE", "\u5099\u4EFD"
            }, {
                "BACKUP_PARA1",
                "Oracle \u5F37\u70C8\u5EFA\u8B70\u60A8\u5728\u958B\u59CB\u5347\u7D1A\u4E4B\u524D\u5148\u5099\u4EFD\u60A8\u7684\u8CC7\u6599\u5EAB. \u5982\u679C\u5728\u5347\u7D1A\u6642\u767C\u751F\u932F\u8AA4, \u60A8\u5C31\u53EF\u4EE5\u5F9E\u5099\u4EFD\u56DE\u5FA9\u8CC7\u6599\u5EAB."
            }, {
                "BACKUP_PARA2", "\u60A8\u8981\u5982\u4F55\u5099\u4EFD\u8CC7\u6599\u5EAB?"
            }, {
                "BACKUP_CHOICE1", "\u6211\u5DF2\u7D93\u5099\u4EFD\u6211\u7684\u8CC7\u6599\u5EAB."
            }, {
                "BACKUP_CHOICE2", "\u6211\u8981\u4F7F\u7528\u9019\u9805\u5DE5\u5177\u4F86\u5099\u4EFD\u8CC7\u6599\u5EAB."
            }, {
                "BACKUP_PARA3",
                "\u5982\u679C\u60A8\u9078\u53D6\u6B64\u9078\u9805,\u300C\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F\u300D\u5C07\u57F7\u884C\u51B7\u5099\u4EFD\u8CC7\u6599\u5EAB. \u5B83\u5C07\u6703\u5EFA\u7ACB\u4E00\u500B\u56DE\u5FA9\u8CC7\u6599\u5EAB\u7684\u547D\u4EE4\u6A94. \u6240\u6709\u6A94\u6848\u90FD\u5C07\u653E\u7F6E\u5728\u6307\u5B9A\u7684\u5099\u4EFD\u76EE\u9304\u4E2D."
            }, {
                "BACKUP_DIRECTORY_LABEL", "\u5099\u4EFD\u76EE\u9304:"
            }, {
                "BACKUP_DIALOG_MSG", "\u9078\u53D6\u5099\u4EFD\u76EE\u9304:"
            }, {
                "DIRECTORY_INVALID", "\u60A8\u8F38\u5165\u7684\u5099\u4EFD\u4F4D\u7F6E\u7121\u6548."
            }, {
                "DIRECTORY_EXISTS", "\u5099\u4EFD\u76EE\u9304\u5DF2\u7D93\u5B58\u5728. \u8981\u7E7C\u7E8C?"
            }, {
                "BROWSE_BTN", "\u700F\u89BD ..."
            }, {
                "CANCEL", "\u53D6\u6D88"
            }, {
                "OK", "   \u78BA\u5B9A   "
            }, {
                "Ignore", "\u5FFD\u7565"
            }, {
                "Abort", "\u4E2D\u6B62"
            }, {
                "Yes", "\u662F"
            }, {
                "No", "\u5426"
            }, {
                "Help", "\u8AAA\u660E"
            }, {
                "RESULT_PAGE_TITLE", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F: \u5347\u7D1A\u7D50\u679C"
            }, {
                "RESULTS_GROUP", "\u5347\u7D1A\u7D50\u679C"
            }, {
                "USER_ACCONT_CONFIG",
                "\u6240\u6709\u5728\u5347\u7D1A\u6642\u65B0\u589E\u81F3\u8CC7\u6599\u5EAB\u7684\u4F7F\u7528\u8005\u90FD\u5DF2\u88AB\u9396\u5B9A, \u800C\u4E14\u5BC6\u78BC\u4E5F\u5DF2\u904E\u671F. \u60A8\u53EF\u4EE5\u5728\u300C\u5BC6\u78BC\u7D44\u614B\u300D\u5C0D\u8A71\u65B9\u584A\u4E2D\u89E3\u9664\u9396\u5B9A\u4E26\u8A2D\u5B9A\u4F7F\u7528\u8005\u5BC6\u78BC."
            }, {
                "DB_RESTORE_DATABASE",
                "\u5982\u679C\u60A8\u4E0D\u6EFF\u610F\u5347\u7D1A\u7D50\u679C, \u8ACB\u6309\u4E00\u4E0B\u300C\u56DE\u5FA9\u8CC7\u6599\u5EAB\u300D\u4F86\u56DE\u5FA9\u820A\u7684\u8CC7\u6599\u5EAB. \u6240\u6709\u5728\u5347\u7D1A\u6642\u9032\u884C\u7684\u8B8A\u66F4\u90FD\u5C07\u56DE\u5FA9."
            }, {
                "MIG_SUMMARY_BTN", "\u5347\u7D1A\u6458\u8981"
            }, {
                "CONFIG_PSSWD_BTN", "\u8A2D\u5B9A\u8CC7\u6599\u5EAB\u5BC6\u78BC..."
            }, {
                "RESTORE_DB_BTN", "\u56DE\u5FA9\u8CC7\u6599\u5EAB"
            }, {
                "RESTORE_SETTINGS_BTN", "\u50C5\u56DE\u5FA9\u8A2D\u5B9A\u503C"
            }, {
                "CONFIG_PASSWD_GROUP", "\u5BC6\u78BC\u7BA1\u7406"
            }, {
                "CANCEL_MESSAGE", "\u78BA\u5B9A\u8981\u7D50\u675F\u6B64\u61C9\u7528\u7A0B\u5F0F?"
            }, {
                "DBMA_MESSAGE_TITLE", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F"
            }, {
                "DBMA_ERROR_MESSAGE_TITLE", "\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F: \u932F\u8AA4"
            }, {
                "EXAMPLE", "EXAMPLE"
            }, {
                "PROGRESS_SUBTITLE", ": \u9032\u5EA6"
            }, {
                "EXIT_BUTTON", "\u95DC\u9589"
            }, {
                "MIG_SUMMARY_TITLE", "\u5347\u7D1A\u6458\u8981"
            }, {
                "MIG_SUMM_LOAD_MSG", "\u6B63\u5728\u8F09\u5165\u5347\u7D1A\u6458\u8981, \u8ACB\u7A0D\u5019..."
            }, {
                "NET_CONF_PAGE_TITLE", "\u8CC7\u6599\u5EAB\u7684\u300C\u7DB2\u8DEF\u7D44\u614B\u300D"
            }, {
                "DB_RESTORE_SETTINGS_ONLY",
                "\u5982\u679C\u60A8\u4E0D\u6EFF\u610F\u5347\u7D1A\u7D50\u679C, \u53EF\u4EE5\u6309\u4E00\u4E0B\u300C\u50C5\u56DE\u5FA9\u8A2D\u5B9A\u503C\u300D. \u9019\u50C5\u6703\u56DE\u5FA9\u5728\u5347\u7D1A\u6642\u5C0D\u8A2D\u5B9A\u6A94\u9032\u884C\u7684\u6240\u6709\u8B8A\u66F4.\n\u6CE8\u610F: \u9019\u9805\u4F5C\u696D\u5C07\u4E0D\u6703\u56DE\u5FA9\u8CC7\u6599\u5EAB, \u56E0\u70BA\u4E0D\u662F\u4F7F\u7528\u300C\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F\u300D\u57F7\u884C\u8CC7\u6599\u5EAB\u5099\u4EFD."
            }, {
                "RESTORE_DB_INFO_MSG", "\u6B63\u5728\u56DE\u5FA9\u8CC7\u6599\u5EAB, \u8ACB\u7A0D\u5019..."
            }, {
                "SUMMARY_PAGE_TITLE", "\u6458\u8981"
            }, {
                "SUMMARY_NOTE",
                "DBUA \u6703\u5728\u9032\u884C\u5347\u7D1A\u6642\u95DC\u9589\u8CC7\u6599\u5EAB. \u8CC7\u6599\u5EAB\u5728\u9032\u884C\u5347\u7D1A\u6642\u5C07\u7121\u6CD5\u57F7\u884C\u4E00\u822C\u4F5C\u696D."
            }, {
                "SUMMARY_DB_PLUS_ASM_NOTE",
                "DBUA \u6703\u5728\u9032\u884C\u5347\u7D1A\u6642\u95DC\u9589\u8CC7\u6599\u5EAB\u548C ASM. \u8CC7\u6599\u5EAB\u5728\u9032\u884C\u5347\u7D1A\u6642\u5C07\u7121\u6CD5\u57F7\u884C\u4E00\u822C\u4F5C\u696D. "
            }, {
                "RECOMMEND_DB_USES_ASM_TAKE_BKUP",
                "Oracle \u5F37\u70C8\u5EFA\u8B70\u60A8\u5728\u5347\u7D1A\u524D\u5148\u5099\u4EFD\u60A8\u7684\u8CC7\u6599\u5EAB. \u5982\u679C\u56E0\u70BA\u67D0\u7A2E\u539F\u56E0\u800C\u5C0E\u81F4\u5347\u7D1A\u5931\u6557, \u60A8\u5C31\u53EF\u4EE5\u5F9E\u5099\u4EFD\u56DE\u5FA9\u8CC7\u6599\u5EAB."
            }, {
                "ASM_SUMMARY_NOTE",
                "DBUA \u6703\u5728\u9032\u884C\u5347\u7D1A\u6642\u95DC\u9589 ASM. ASM \u548C\u8CC7\u6599\u5EAB\u5728\u9032\u884C\u5347\u7D1A\u6642\u5C07\u7121\u6CD5\u57F7\u884C\u4E00\u822C\u4F5C\u696D."
            }, {
                "SUMMARY_NOTE_UPGRADE_IN_HOURS",
                "\u5347\u7D1A\u9700\u6642\u5927\u7D04 {0} \u5C0F\u6642. \u6B64\u4F30\u8A08\u503C\u4E0D\u5305\u62EC\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u7269\u4EF6\u6240\u9700\u7684\u6642\u9593."
            }, {
                "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES",
                "\u5347\u7D1A\u9700\u6642\u5927\u7D04 {0} \u5C0F\u6642 {1} \u5206\u9418. \u6B64\u4F30\u8A08\u503C\u4E0D\u5305\u62EC\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u7269\u4EF6\u6240\u9700\u7684\u6642\u9593."
            }, {
                "ENV_VAR_SUBSTN_DLG_TITLE", "\u5177\u6709\u74B0\u5883\u8B8A\u6578\u7684\u521D\u59CB\u5316\u53C3\u6578"
            }, {
                "INIT_PARAMETER", "\u53C3\u6578"
            }, {
                "ENV_VARIABLE", "\u627E\u5230\u7684\u503C"
            }, {
                "ENV_VARIABLE_VALUE", "\u8981\u4F7F\u7528\u7684\u503C"
            }, {
                "HELP_BUTTON", "\u8AAA\u660E"
            }, {
                "ENV_VAR_SUBSTN_DLG_DESC",
                "\u8CC7\u6599\u5EAB\u4E4B\u4E0B\u5217\u521D\u59CB\u5316\u53C3\u6578\u5176\u4E2D\u7684\u74B0\u5883\u8B8A\u6578\u5DF2\u7D93\u7528\u65BC\u6578\u503C\u4E2D. \u5728\u65B0\u8CC7\u6599\u5EAB\u7248\u672C\u555F\u52D5\u8CC7\u6599\u5EAB\u6642, \u9019\u4E9B\u53C3\u6578\u53EF\u80FD\u6703\u9020\u6210\u932F\u8AA4. \u8ACB\u5728\u66FF\u63DB\u74B0\u5883\u8B8A\u6578\u5F8C\u6307\u5B9A\u500B\u5225\u521D\u59CB\u5316\u53C3\u6578\u7684\u503C."
            }, {
                "CONF_OBS_INIT_PARAMS",
                "\u4E0B\u5217\u53C3\u6578\u5C07\u5F9E\u300C\u521D\u59CB\u5316\u53C3\u6578\u300D\u6E05\u55AE\u79FB\u9664."
            }, {
                "ENV_VAR_SUBSTN_DLG_NOTE", "\u5C07\u5F9E\u521D\u59CB\u5316\u53C3\u6578\u6A94\u4E2D\u79FB\u9664\u7A7A\u503C\u7684\u53C3\u6578."
            }, {
                "WELCOME_MESSAGE_DETAIL_1",
                "\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u57F7\u884C\u60A8\u901A\u5E38\u5FC5\u9808\u624B\u52D5\u5B8C\u6210\u7684\u4F5C\u696D, \u5C07\u5347\u7D1A\u4F5C\u696D\u81EA\u52D5\u5316.\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703:\n- \u8B58\u5225\u5FC5\u9808\u5347\u7D1A\u7684\u8CC7\u6599\u5EAB\u9078\u9805\n- \u6AA2\u67E5\u78C1\u789F\u7A7A\u9593\u548C\u8868\u683C\u7A7A\u9593\u9700\u6C42\n- \u6216\u8005, \u5099\u4EFD\u6240\u6709\u5FC5\u8981\u7684\u6A94\u6848\n\n\u5728\u5347\u7D1A\u904E\u7A0B\u4E2D,\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703:\n- \u57F7\u884C\u6240\u6709\u5FC5\u8981\u7684\u547D\u4EE4\u6A94\n- \u66F4\u65B0\u4E0D\u518D\u4F7F\u7528\u7684\u300C\u521D\u59CB\u5316\u53C3\u6578\u300D\n- \u986F\u793A\u5347\u7D1A\u9032\u5EA6\n- \u5BEB\u5165\u8A73\u7D30\u7684\u8FFD\u8E64\u548C\u8A18\u9304\u65E5\u8A8C\u6A94\n- \u6216\u8005, \u4F7F\u7528 Oracle Enterprise Manager \u8A2D\u5B9A\u8CC7\u6599\u5EAB\n\n\u7576\u5347\u7D1A\u5B8C\u6210\u5F8C,\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u986F\u793A\u7D50\u679C\u5C0D\u8A71\u65B9\u584A, \u8AAA\u660E\u5347\u7D1A\u7684\u6240\u6709\u8A73\u7D30\u8CC7\u8A0A."
            }, {
                "WELCOME_MESSAGE_HA_DETAIL_1",
                "\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u57F7\u884C\u60A8\u901A\u5E38\u5FC5\u9808\u624B\u52D5\u5B8C\u6210\u7684\u4F5C\u696D, \u5C07\u5347\u7D1A\u4F5C\u696D\u81EA\u52D5\u5316.\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703:\n- \u8B58\u5225\u5FC5\u9808\u5347\u7D1A\u7684\u8CC7\u6599\u5EAB\u9078\u9805\n- \u6AA2\u67E5\u78C1\u789F\u7A7A\u9593\u548C\u8868\u683C\u7A7A\u9593\u9700\u6C42\n- \u6216\u8005, \u5099\u4EFD\u6240\u6709\u5FC5\u8981\u7684\u6A94\u6848\n\n\u5728\u5347\u7D1A\u904E\u7A0B\u4E2D,\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703:\n- \u57F7\u884C\u6240\u6709\u5FC5\u8981\u7684\u547D\u4EE4\u6A94\n- \u66F4\u65B0\u4E0D\u518D\u4F7F\u7528\u7684\u300C\u521D\u59CB\u5316\u53C3\u6578\u300D\n- \u8A2D\u5B9A\u300CReal Application Clusters \u9AD8\u53EF\u7528\u6027\u64F4\u5145\u529F\u80FD\u300D\u670D\u52D9\n- \u986F\u793A\u5347\u7D1A\u9032\u5EA6\n- \u5BEB\u5165\u8A73\u7D30\u7684\u8FFD\u8E64\u548C\u8A18\u9304\u65E5\u8A8C\u6A94\n\n\u7576\u5347\u7D1A\u5B8C\u6210\u5F8C,\u300C\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u986F\u793A\u7D50\u679C\u5C0D\u8A71\u65B9\u584A, \u8AAA\u660E\u5347\u7D1A\u7684\u6240\u6709\u8A73\u7D30\u8CC7\u8A0A."
            }, {
                "USER_INPUT_MESSAGE", "\u6B63\u5728\u7B49\u5F85\u8F38\u5165..."
            }, {
                "LOCALSID_DIALOG_TITLE", "\u8F38\u5165\u5340\u57DF\u57F7\u884C\u8655\u7406\u540D\u7A31"
            }, {
                "ENTER_LOCAL_SID_DESC",
                "\u8ACB\u78BA\u5B9A\u53E2\u96C6\u8CC7\u6599\u5EAB \"{0}\" \u7684\u6240\u6709\n\u57F7\u884C\u8655\u7406\u5747\u5728\u57F7\u884C\u4E2D, \u4E26\u8F38\u5165\n\u672C\u6A5F\u57F7\u884C\u8655\u7406\u540D\u7A31."
            }, {
                "ENTER_LOCAL_SID_NAME", "\u5340\u57DF\u57F7\u884C\u8655\u7406\u540D\u7A31"
            }, {
                "GET_RACG1_ENV", "\u8F38\u5165 RAC Guard \u74B0\u5883"
            }, {
                "RACG1_ENV_DESC", "\u8F38\u5165 RAC Guard \u74B0\u5883\u8B8A\u6578\u7684\u503C"
            }, {
                "CHECK_PFS_PACKS",
                "\u6AA2\u67E5\u8CC7\u6599\u5EAB \"{0}\" \u7684 PFS \u5957\u4EF6\u72C0\u614B.\n\u8ACB\u7A0D\u5019..."
            }, {
                "START_PFS_PACKS",
                "\u555F\u52D5\u8CC7\u6599\u5EAB \"{0}\" \u7684 PFS \u5957\u4EF6.\n\u8ACB\u7A0D\u5019..."
            }, {
                "DATABASE_SELECTED", "\u9078\u53D6\u7684\u8CC7\u6599\u5EAB"
            }, {
                "INSTANCE_NAME", "\u57F7\u884C\u8655\u7406\u540D\u7A31"
            }, {
                "NODE_NAME", "\u7BC0\u9EDE\u540D\u7A31"
            }, {
                "STATUS_LABEL", "\u72C0\u614B"
            }, {
                "ACTIVE", "\u4F5C\u7528\u4E2D"
            }, {
                "INACTIVE", "\u975E\u4F5C\u7528\u4E2D"
            }, {
                "SYSAUX_TABLESPACE_NAME_TITLE", "SYSAUX \u8868\u683C\u7A7A\u9593"
            }, {
                "SYSAUX_PARA",
                "Oracle Database 10g \u9700\u8981\u4F7F\u7528 SYSAUX \u8868\u683C\u7A7A\u9593\u4F5C\u70BA SYSTEM \u8868\u683C\u7A7A\u9593\u7684\u8F14\u52A9\u8868\u683C\u7A7A\u9593. \u5927\u90E8\u4EFD\u7684 SYSAUX \u8868\u683C\u7A7A\u9593\u7279\u6027\u90FD\u662F\u81EA\u52D5\u8A2D\u5B9A\u800C\u4E14\u7121\u6CD5\u4FEE\u6539. \u4E0D\u904E, \u60A8\u53EF\u4EE5\u6307\u5B9A\u4E0B\u5217\u7279\u6027:"
            }, {
                "SYSAUX_DATAFILE", "\u8CC7\u6599\u6A94:"
            }, {
                "BYTES_LABEL", "\u4F4D\u5143\u7D44"
            }, {
                "KBYTES_LABEL", "KB"
            }, {
                "MBYTES_LABEL", "MB"
            }, {
                "GBYTES_LABEL", "GB"
            }, {
                "DATAFILE_AUTOEXTEND", "\u586B\u6EFF\u6642\u81EA\u52D5\u64F4\u5145\u8CC7\u6599\u6A94 (AUTOEXTEND)"
            }, {
                "DATAFILE_REUSE", "\u91CD\u8907\u4F7F\u7528\u73FE\u6709\u7684\u6A94\u6848\u540D\u7A31"
            }, {
                "DATAFILE_SIZE", "\u5927\u5C0F"
            }, {
                "DATAFILE_INCREMENT", "\u589E\u91CF:"
            }, {
                "DATAFILE_MAX_SIZE", "\u5927\u5C0F\u4E0A\u9650"
            }, {
                "DATAFILE_SIZE_UNLIMITED", "\u7121\u9650"
            }, {
                "DATAFILE_SIZE_VALUE", "\u503C"
            }, {
                "REDO_LOGS_NAME_TITLE", "\u91CD\u505A\u65E5\u8A8C"
            }, {
                "REDOLOGS_PARA",
                "Oracle Database 10g \u7684\u91CD\u505A\u65E5\u8A8C\u5927\u5C0F\u81F3\u5C11\u8981\u6709 4 MB, \u624D\u80FD\u6709\u8F03\u4F73\u7684\u6548\u80FD."
            }, {
                "OLD_FILE_NAME", "\u820A\u6A94\u6848\u540D\u7A31"
            }, {
                "NEW_FILE_NAME", "\u65B0\u6A94\u6848\u540D\u7A31"
            }, {
                "THREAD_NUMBER", "\u7E6B\u7DDA\u7DE8\u865F"
            }, {
                "GROUP_NUMBER", "\u7FA4\u7D44\u7DE8\u865F"
            }, {
                "SERVER_PARAMETER_FILE_PAGE_TITLE", "\u4F3A\u670D\u5668\u53C3\u6578\u6A94"
            }, {
                "SPFILE_PARA",
                "Oracle \u5F37\u70C8\u5EFA\u8B70\u60A8\u4F7F\u7528\u4F3A\u670D\u5668\u53C3\u6578\u6A94 (SPFILE) \u4F86\u5132\u5B58\u8CC7\u6599\u5EAB\u53C3\u6578\u8A2D\u5B9A\u503C. SPFILE \u53C3\u6578\u8A2D\u5B9A\u503C\u6703\u5132\u5B58\u70BA\u4E8C\u9032\u4F4D\u683C\u5F0F, \u4EE5\u514D\u9664\u4F7F\u7528\u5F9E\u5C6C\u7AEF init.ora \u6A94\u6848\u7684\u9700\u8981."
            }, {
                "USE_SPFILE", "\u4F7F\u7528\u4F3A\u670D\u5668\u53C3\u6578\u6A94 (SPFILE)"
            }, {
                "SPFILE_DATAFILE", "\u6A94\u6848\u540D\u7A31:"
            }, {
                "PARALLEL_RECOMPILE_TITLE", "\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u7684\u7269\u4EF6"
            }, {
                "RECOMPILE_PARA",
                "\u8CC7\u6599\u5EAB\u5728\u57F7\u884C\u5347\u7D1A\u5F8C\u6709\u8A31\u591A\u7121\u6548\u7684\u7269\u4EF6. \u91CD\u65B0\u7DE8\u8B6F\u6703\u589E\u9577\u5347\u7D1A\u6642\u9593, \u4F46\u53EF\u5C07\u5728\u7A0B\u5F0F\u5BE6\u969B\u57F7\u884C\u6642\u56E0\u8981\u6C42\u7684\u81EA\u52D5\u91CD\u65B0\u7DE8\u8B6F\u800C\u9020\u6210\u7684\u5F8C\u7E8C\u5EF6\u9072\u6E1B\u81F3\u6700\u4F4E. Oracle \u5EFA\u8B70\u60A8\u5728\u5347\u7D1A\u5F8C\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u7684\u7269\u4EF6."
            }, {
                "RUN_UTLRP", "\u5347\u7D1A\u7D50\u675F\u5F8C\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u7684\u7269\u4EF6"
            }, {
                "PARALLEL_RECOMPILE_PARA",
                "\u5E73\u884C\u91CD\u65B0\u7DE8\u8B6F\u53EF\u4EE5\u5229\u7528\u591A\u500B CPU, \u4EE5\u6E1B\u5C11\u91CD\u65B0\u7DE8\u8B6F\u7121\u6548\u4E4B\u7269\u4EF6\u6240\u9700\u7684\u6642\u9593. \u6839\u64DA\u5075\u6E2C\u5230\u4E4B CPU \u6578\u76EE\u7684\u4E0D\u540C, Oracle \u8A2D\u5B9A\u4E86\u4E0B\u5217\u7684\u9810\u8A2D\u5E73\u884C\u7A0B\u5EA6."
            }, {
                "CPU", "\u5E73\u884C\u7A0B\u5EA6:"
            }, {
                "HA_CONFIG_SERVICE_DESC",
                "\u60A8\u6B63\u5728\u5347\u7D1A\u53E2\u96C6\u8CC7\u6599\u5EAB. \u8ACB\u5728\u5DE6\u65B9\u7A97\u683C\u4E2D\u65B0\u589E\u6240\u6709\u60F3\u8981\u7684\u8CC7\u6599\u5EAB\u670D\u52D9. \u8ACB\u4F7F\u7528\u53F3\u65B9\u7A97\u683C\u4F86\u70BA\u6BCF\u500B\u8CC7\u6599\u5EAB\u670D\u52D9\u6307\u5B9A\u9AD8\u53EF\u7528\u6027\u7D44\u614B\u8A2D\u5B9A\u503C\u548C TAF \u5236\u5B9A\u539F\u5247."
            }, {
                "DISABLE_ARCHIVE_LOG_MODE", "\u5728\u5347\u7D1A\u6642\u95DC\u9589\u300C\u5B58\u6A94\u300D\u529F\u80FD"
            }, {
                "DISABLE_ARCHIVE_LOG_MODE_DESC",
                "\u4F86\u6E90\u8CC7\u6599\u5EAB\u5728\u5B58\u6A94\u65E5\u8A8C\u6A21\u5F0F\u57F7\u884C. \u8ACB\u5728\u9032\u884C\u5347\u7D1A\u6642\u505C\u7528\u5B58\u6A94\u529F\u80FD, \u4EE5\u6E1B\u5C11\u5347\u7D1A\u6240\u9700\u7684\u6642\u9593\u548C\u78C1\u789F\u7A7A\u9593. \u5982\u679C\u60A8\u9078\u64C7\u505C\u7528\u5B58\u6A94\u529F\u80FD, Oracle \u5EFA\u8B70\u60A8\u5728\u5347\u7D1A\u5F8C\u7ACB\u5373\u57F7\u884C\u96E2\u7DDA\u5099\u4EFD."
            }, {
                "DATABASE_UPGRADEABLE_LABEL", "\u53EF\u5347\u7D1A"
            }, {
                "YES_LABEL", "\u662F"
            }, {
                "NO_LABEL", "\u5426"
            }, {
                "UPGRADE_INFORMATION_TITLE", "\u5347\u7D1A\u8CC7\u8A0A"
            }, {
                "WELCOME_FROM_OUI_MESSAGE",
                "\u300C\u8CC7\u6599\u5EAB\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F\u300D\u6703\u9010\u6B65\u5F15\u5C0E\u60A8\u5C07\u8CC7\u6599\u5EAB/ASM \u5347\u7D1A\u5230 Oracle Database 10g \u7248\u672C 2 (10.2)\u300D. \u8ACB\u78BA\u8A8D\u4E0B\u9762\u7684\u8CC7\u6599\u5EAB/ASM \u5347\u7D1A\u8CC7\u8A0A:\n\n"
            }, {
                "DATABASE_SID_PASSED", "Oracle \u8CC7\u6599\u5EAB = {0}"
            }, {
                "ASM_SID_PASSED", "ASM = {0} "
            }, {
                "DATABASE_HOME_PASSED", "Oracle \u672C\u4F4D\u76EE\u9304 = {0} "
            }, {
                "UPG_OPERATIONS_PAGE_TITLE", "\u5347\u7D1A\u4F5C\u696D"
            }, {
                "UPG_OPERATIONS_PAGE_DESC", "\u9078\u53D6\u8981\u57F7\u884C\u7684\u4F5C\u696D:"
            }, {
                "DB_UPG_OPERATION", "\u5347\u7D1A\u8CC7\u6599\u5EAB"
            }, {
                "DB_UPG_OPERATION_DESC",
                "\u6B64\u4F5C\u696D\u6703\u5C07\u8CC7\u6599\u5EAB\u5347\u7D1A\u6210 10g \u7248\u672C R2, 10.2."
            }, {
                "ASM_UPG_OPERATION", "\u5347\u7D1A ASM"
            }, {
                "ASM_UPG_OPERATION_DESC",
                "\u9019\u9805\u4F5C\u696D\u53EA\u6703\u5347\u7D1A\u7CFB\u7D71\u4E0A\u7684\u300C\u81EA\u52D5\u5132\u5B58\u9AD4\u7BA1\u7406\u300D. \u5728\u5347\u7D1A\u4F5C\u696D\u9032\u884C\u6642\u6703\u95DC\u9589 ASM \u7136\u5F8C\u518D\u555F\u52D5. \u8ACB\u78BA\u5B9A\u6240\u6709\u4F7F\u7528\u300C\u81EA\u52D5\u5132\u5B58\u9AD4\u7BA1\u7406\u300D\u7684\u8CC7\u6599\u5EAB\u90FD\u5DF2\u95DC\u9589."
            }, {
                "INITFILE_DIALOG_TITLE", "\u521D\u59CB\u5316\u53C3\u6578\u6A94\u540D\u7A31"
            }, {
                "ENTER_PFILE_DESC",
                "\u300C\u5347\u7D1A\u8F14\u52A9\u7A0B\u5F0F\u300D\u7121\u6CD5\u555F\u52D5\u8CC7\u6599\u5EAB {0}. \u5DF2\u4F7F\u7528\u5F9E\u6A94\u6848 {2} \u53D6\u5F97\u7684 Oracle \u672C\u4F4D\u76EE\u9304 {1} \u4F86\u9023\u7DDA\u8CC7\u6599\u5EAB. \u8CC7\u6599\u5EAB\u4E0D\u662F\u5F9E Oracle \u672C\u4F4D\u76EE\u9304 {1} \u57F7\u884C\u6216\u627E\u4E0D\u5230\u6B63\u78BA\u7684\u300C\u521D\u59CB\u5316\u53C3\u6578\u300D\u6A94 (pfile).\nOracle \u9700\u8981 pfile \u624D\u80FD\u555F\u52D5\u8CC7\u6599\u5EAB. \u8ACB\u8F38\u5165\u8CC7\u6599\u5EAB {0} \u4E4B\u521D\u59CB\u5316\u6A94\u6848\u7684\u5B8C\u6574\u8DEF\u5F91\u540D\u7A31.\n"
            }, {
                "ENTER_PFILE_NAME", "\u521D\u59CB\u5316\u6A94\u6848\u7684\u540D\u7A31"
            }
            };
}
