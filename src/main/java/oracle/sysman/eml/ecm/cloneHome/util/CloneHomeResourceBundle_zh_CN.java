/*
 * Supplies the text for the zh_CN locale as a fixed table of key/value pairs, which
 * java.util.ResourceBundle serves once it has matched this class to that locale. ResourceBundle
 * creates the class through its public no-argument constructor. The inherited lookup then calls
 * getContents the first time a key is requested and loads the pairs into a map that answers every
 * later getString or getObject call. Keys follow prefixes such as STEP_PAGE_, LBL_, BTN_, and
 * paired ERRHDR_/ERRMSG_ entries. Some values hold positional slots such as {0}, {1} and {2}, or
 * <b> tags, and both stay literal unless the code that reads them formats or renders them.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix after the base name must stay, because ResourceBundle.getBundle builds
 * candidate class names from the base name plus the locale. Renaming the class or moving its
 * package stops it being found for this locale, and lookups then fall back to a less specific
 * bundle. Extending ListResourceBundle means only getContents has to be written, since key lookup,
 * parent chaining and key enumeration are inherited.
 */
public class CloneHomeResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * Kept public and without parameters because ResourceBundle.getBundle instantiates bundle
     * classes reflectively through such a constructor. Adding parameters or narrowing access makes
     * loading fail for this locale. The constructor sets no state, since all text lives in the
     * static table.
     */
    public CloneHomeResourceBundle_zh_CN()
    {
    }

    /**
     * The inherited lookup calls this once, lazily, on the first key request and caches the rows
     * in a map, so changes to the table made after that request are not seen. Each row must be a
     * two-element array holding a String key and a non-null value, and a null in either place
     * makes the inherited loader throw NullPointerException. A key absent here is looked for in
     * the parent bundle, and getString throws MissingResourceException if no bundle in the chain
     * has it.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array directly, without copying, so every instance of this
        // bundle and every call read the same rows.
        return contents;
    }

    /**
     * Each inner array is one {key, value} pair, and row order does not affect lookup except for
     * repeated keys. INSTR_SELECTSOURCE, LBL_SRCHOST, HDR_WORKINGDIR, HDR_HOSTCRED and
     * INSTR_UNAMEPW each appear twice. The inherited loader puts rows into its map in array order,
     * so only the later value for each of these keys is returned. For example, INSTR_SELECTSOURCE
     * resolves to the row near the end of the table, not the one after INSTR_INTRO. In the source,
     * \\ in C:\\temp yields one backslash and \n yields a line break. Trailing spaces, as in
     * LBL_INBYTES, are part of the returned text.
     */
    static final Object contents[][] = {
        {
            "PAGE_HDR_CLONEWIZARD", "\u514B\u9686 Oracle \u4E3B\u76EE\u5F55"
        }, {
            "STEP_PAGE_SOURCESELECT", "\u6E90\u7C7B\u578B"
        }, {
            "STEP_PAGE_SOURCEHOME", "\u6E90\u4E3B\u76EE\u5F55"
        }, {
            "STEP_PAGE_SOURCESETTINGS", "\u6E90\u8BBE\u7F6E"
        }, {
            "STEP_PAGE_WORKINGDIRECTORY", "\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "STEP_PAGE_DESTINATION", "\u76EE\u6807"
        }, {
            "STEP_PAGE_CUSTOMIZEPARAMS", "\u53C2\u6570"
        }, {
            "STEP_PAGE_SCHEDULE", "\u8C03\u5EA6"
        }, {
            "STEP_PAGE_REVIEW", "\u590D\u67E5"
        }, {
            "INSTR_INTRO", "\u6B64\u5DE5\u5177\u5C06\u6307\u5BFC\u60A8\u9010\u6B65\u5B8C\u6210\u5C06 Oracle \u4E3B\u76EE\u5F55\u514B\u9686\u5230\u4E00\u4E2A\u6216\u591A\u4E2A\u76EE\u6807\u7684\u8FC7\u7A0B\u3002"
        }, {
            "INSTR_SELECTSOURCE", "\u9009\u62E9\u8981\u514B\u9686\u7684 Oracle \u4E3B\u76EE\u5F55\u3002"
        }, {
            "HDR_LOCHOME", "\u4F4D\u7F6E (Oracle \u4E3B\u76EE\u5F55)"
        }, {
            "HDR_HOST", "\u4E3B\u673A"
        }, {
            "HDR_PLATFORM", "\u5E73\u53F0"
        }, {
            "HDR_TARGETS", "Enterprise Management \u76EE\u6807"
        }, {
            "HDR_PRODUCTS", "\u4EA7\u54C1"
        }, {
            "HDR_HOMETOCLONE", "\u8981\u514B\u9686\u7684\u4E3B\u76EE\u5F55"
        }, {
            "DESC_SELHOME", "\u9009\u62E9\u8981\u514B\u9686\u7684\u4E3B\u76EE\u5F55"
        }, {
            "TIP_CUSTPARAM", "\u5982\u679C\u6240\u9009\u4E3B\u76EE\u5F55\u4E0D\u8981\u6C42\u6307\u5B9A\u53C2\u6570, \u5C06\u8DF3\u8FC7\u6307\u5B9A\u53C2\u6570\u7684\u6B65\u9AA4\u3002"
        }, {
            "HDR_HOSTCRED", "\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"
        }, {
            "INSTR_UNAMEPW", "\u63D0\u4F9B\u8981\u514B\u9686\u7684\u6E90\u4E3B\u673A\u7684\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002"
        }, {
            "LBL_UNAME", "\u7528\u6237\u540D"
        }, {
            "LBL_PW", "\u53E3\u4EE4"
        }, {
            "LBL_WORKINGDIR", "\u5DE5\u4F5C\u76EE\u5F55\u4F4D\u7F6E"
        }, {
            "HDR_WORKINGDIR", "\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "LBL_EXCLUDEFILES", "\u8981\u6392\u9664\u7684\u6587\u4EF6"
        }, {
            "TIP_EXCLUDEFILES", "(\u4F8B\u5982: *.log, *.dbf)"
        }, {
            "APP_SERVER_NAME", "\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668\u540D"
        }, {
            "DB_NAME", "\u6570\u636E\u5E93\u540D"
        }, {
            "HOST_NAME", "\u4E3B\u673A\u540D"
        }, {
            "LOCATION", "\u4F4D\u7F6E"
        }, {
            "OCS_NAME", "Oracle Collaboration Suite \u540D"
        }, {
            "ORACLE_HOME", "Oracle \u4E3B\u76EE\u5F55"
        }, {
            "PLATFORM", "\u5E73\u53F0"
        }, {
            "PRODUCT_NAME", "\u4EA7\u54C1\u540D"
        }, {
            "ALT_NOHOMES", "\u672A\u627E\u5230\u4E3B\u76EE\u5F55"
        }, {
            "INSTR_DEST", "\u4E3A\u514B\u9686\u64CD\u4F5C\u8F93\u5165\u4E00\u4E2A\u6216\u591A\u4E2A\u76EE\u6807\u3002\u5BF9\u4E8E\u6BCF\u4E2A\u76EE\u6807, \u6240\u6709\u5B57\u6BB5\u90FD\u662F\u5FC5\u9700\u7684\u3002\u4F4D\u7F6E\u5FC5\u987B\u662F\u7A7A\u76EE\u5F55\u6216\u4E3B\u673A\u4E0A\u4E0D\u5B58\u5728\u7684\u76EE\u5F55\u3002"
        }, {
            "LBL_SRCHOST", "\u6E90\u4E3B\u673A"
        }, {
            "LBL_SRCLOC", "\u6E90\u4F4D\u7F6E"
        }, {
            "HDR_LOC", "\u65B0\u7684 Oracle \u4E3B\u76EE\u5F55\u4F4D\u7F6E"
        }, {
            "HDR_HOME", "\u65B0\u7684 Oracle \u4E3B\u76EE\u5F55\u540D"
        }, {
            "HDR_UNAME", "\u4E3B\u673A\u7528\u6237\u540D"
        }, {
            "HDR_PW", "\u4E3B\u673A\u53E3\u4EE4"
        }, {
            "DESC_DIR", "\u8FDB\u5165\u4E3B\u76EE\u5F55"
        }, {
            "DESC_HOME", "\u8FDB\u5165 Oracle \u4E3B\u76EE\u5F55"
        }, {
            "DESC_HOST", "\u5355\u51FB\u53EF\u67E5\u627E\u4E3B\u673A"
        }, {
            "DESC_UNAME", "\u8F93\u5165\u4E3B\u673A\u7528\u6237\u540D"
        }, {
            "DESC_PW", "\u8F93\u5165\u4E3B\u673A\u53E3\u4EE4"
        }, {
            "DESC_WORKINGDIR", "\u8F93\u5165\u5DE5\u4F5C\u76EE\u5F55\u4F4D\u7F6E"
        }, {
            "ALT_NOHOST", "\u672A\u627E\u5230\u4E3B\u673A"
        }, {
            "TIP_WORKINGDIR", "\u5B58\u653E\u4E34\u65F6\u6587\u4EF6\u7684\u5DE5\u4F5C\u76EE\u5F55, \u662F\u6BCF\u4E2A\u76EE\u6807\u4E3B\u673A\u5FC5\u987B\u5177\u5907\u7684\u3002{0}"
        }, {
            "INSTR_WORKINGDIR", "\u6E90\u4E3B\u673A\u4E0A\u7684\u5DE5\u4F5C\u76EE\u5F55, \u662F\u5B58\u653E\u8981\u514B\u9686\u7684\u6587\u4EF6\u6240\u5FC5\u9700\u7684\u3002{0}"
        }, {
            "MSG_CREATE_WORKINGDIR", "\u5982\u679C\u6B64\u76EE\u5F55\u4E0D\u5B58\u5728, \u5219\u5C06\u521B\u5EFA\u8BE5\u76EE\u5F55\u3002\u521B\u5EFA\u6B64\u76EE\u5F55\u4EE5\u540E, \u5B83\u4E0D\u4F1A\u88AB\u514B\u9686\u4E3B\u76EE\u5F55\u4F5C\u4E1A\u81EA\u52A8\u5220\u9664\u3002"
        }, {
            "MSG_EXISTS_WORKINGDIR", "\u63D0\u4F9B\u4E3B\u673A\u4E0A\u73B0\u6709\u76EE\u5F55\u7684\u540D\u79F0\u3002 "
        }, {
            "INSTR_CUST", "\u6307\u5B9A\u76EE\u6807\u4E3B\u76EE\u5F55\u7684\u53C2\u6570\u503C\u3002\u5C06\u4E3A\u6BCF\u4E2A\u76EE\u6807\u4E3B\u76EE\u5F55\u8BBE\u7F6E\u76F8\u540C\u7684\u503C\u3002\u4EE5\u4E0B\u53C2\u6570\u7684\u521D\u59CB\u503C\u662F\u4E3A\u6E90\u4E3B\u76EE\u5F55\u8BBE\u7F6E\u7684\u9ED8\u8BA4\u503C\u3002"
        }, {
            "TIP_STRINGLIST", "\u7528\u9017\u53F7\u5206\u9694\u503C\u5217\u8868\u3002"
        }, {
            "INSTR_SCHEDULE", "\u5C06\u4F7F\u7528\u4EE5\u4E0B\u9ED8\u8BA4\u7684\u4F5C\u4E1A\u540D\u79F0\u548C\u8BF4\u660E\u63D0\u4EA4 CloneHome \u4F5C\u4E1A\u3002\u5728\u4F5C\u4E1A\u8868\u4E2D\u53EF\u4EE5\u5F15\u7528\u6B64\u540D\u79F0\u3002\u60A8\u53EF\u4EE5\u9009\u62E9\u66F4\u6539\u9ED8\u8BA4\u503C\u3002"
        }, {
            "LBL_JOBNAME", "\u4F5C\u4E1A\u540D"
        }, {
            "LBL_DESC", "\u8BF4\u660E"
        }, {
            "DESC_JOBNAME", "\u8F93\u5165\u4F5C\u4E1A\u540D"
        }, {
            "DESC_DESC", "\u8F93\u5165\u4F5C\u4E1A\u8BF4\u660E"
        }, {
            "HDR_SCHED", "\u8C03\u5EA6\u4F5C\u4E1A"
        }, {
            "INSTR_SCHED", "\u6307\u5B9A\u5F00\u59CB CloneHome \u4F5C\u4E1A\u7684\u65F6\u95F4\u3002\u53EF\u4EE5\u7ACB\u5373\u5F00\u59CB, \u4E5F\u53EF\u4EE5\u5B89\u6392\u5728\u4EE5\u540E\u7684\u65E5\u671F\u548C\u65F6\u95F4\u5F00\u59CB\u3002"
        }, {
            "NAME_JOBNAME", "CloneHome {0}"
        }, {
            "NAME_JOBDESC", "\u5C06\u6E90 {0} \u514B\u9686\u5230\u76EE\u6807 {1}"
        }, {
            "NAME_HOMEONHOST", "{2} \u4E0A\u7684 {0} ({1})"
        }, {
            "OPT_IMMED", "\u7ACB\u5373\u6267\u884C"
        }, {
            "OPT_LATER", "\u4EE5\u540E\u6267\u884C"
        }, {
            "LBL_DATE", "\u65E5\u671F"
        }, {
            "LBL_TIME", "\u65F6\u95F4"
        }, {
            "LBL_AM", "AM"
        }, {
            "LBL_PM", "PM"
        }, {
            "LBL_TIMEZONE", "\u65F6\u533A"
        }, {
            "TIP_DATE", "(\u793A\u4F8B: {0})"
        }, {
            "INSTR_REV", "\u5C06 Oracle \u4E3B\u76EE\u5F55 <b>{0}</b> \u4ECE\u4E3B\u673A <b>{1}</b> \u514B\u9686\u5230\u4E0B\u9762\u6240\u5217\u7684\u76EE\u6807\u3002"
        }, {
            "LBL_INBYTES", "{0} \u5B57\u8282 "
        }, {
            "LBL_INMEG", "{0} MB"
        }, {
            "LBL_ARCHSPACE", "\u5DE5\u4F5C\u76EE\u5F55\u6240\u9700\u7684\u4F30\u8BA1\u7A7A\u95F4"
        }, {
            "LBL_SPACE", "\u65B0\u7684\u4E3B\u76EE\u5F55\u6240\u9700\u7684\u4F30\u8BA1\u7A7A\u95F4"
        }, {
            "HDR_USERNAME", "\u7528\u6237\u540D"
        }, {
            "HDR_AVAIL", "\u53EF\u7528\u4E8E\u65B0\u4E3B\u76EE\u5F55\u7684\u7A7A\u95F4 (MB)"
        }, {
            "HDR_WDIRAVAIL", "\u53EF\u7528\u4E8E\u5DE5\u4F5C\u76EE\u5F55\u7684\u7A7A\u95F4 (MB)"
        }, {
            "HDR_WARN", "\u8B66\u544A"
        }, {
            "HDR_JOB", "\u4F5C\u4E1A"
        }, {
            "HDR_CLONE", "\u514B\u9686"
        }, {
            "LBL_SCHED", "\u5DF2\u8C03\u5EA6"
        }, {
            "LBL_PLATFORM", "\u5E73\u53F0"
        }, {
            "SPACE_MB", "{0} MB"
        }, {
            "MSG_UNKNOWN", "\u672A\u77E5"
        }, {
            "HDR_SEARCH_AND_SELECT", "\u641C\u7D22\u548C\u9009\u62E9: "
        }, {
            "HDR_HOSTS", "\u4E3B\u673A"
        }, {
            "HDR_HOMES", "Oracle \u4E3B\u76EE\u5F55"
        }, {
            "HDR_ERROR", "\u9519\u8BEF"
        }, {
            "INSTR_SEARCHSELECT", "\u9009\u62E9\u76EE\u6807\u4E3B\u673A\u3002\u7ED3\u679C\u5217\u8868\u4E2D\u4EC5\u663E\u793A\u4E0E\u6240\u9009\u6E90\u4E3B\u673A <b>{1}</b> \u7684\u5E73\u53F0 <b>{0}</b> \u76F8\u5339\u914D\u7684\u4E3B\u673A\u3002"
        }, {
            "DESC_SEARCHHOSTNAME", "\u8F93\u5165\u8981\u641C\u7D22\u7684\u4E3B\u673A"
        }, {
            "HDR_SEARCH", "\u641C\u7D22"
        }, {
            "HDR_RESULTS", "\u7ED3\u679C"
        }, {
            "BTN_BACK", "\u4E0A\u4E00\u6B65"
        }, {
            "BTN_CANCEL", "\u53D6\u6D88"
        }, {
            "BTN_NEXT", "\u4E0B\u4E00\u6B65"
        }, {
            "BTN_FINISH", "\u5B8C\u6210"
        }, {
            "BTN_SELECT", "\u9009\u62E9"
        }, {
            "BTN_OK", "\u786E\u5B9A"
        }, {
            "BTN_GO", "\u5F00\u59CB"
        }, {
            "BTN_ADDROW", "\u6DFB\u52A0\u53E6\u4E00\u884C"
        }, {
            "ERRHDR_SQLERROR", "SQL \u9519\u8BEF"
        }, {
            "ERRHDR_INVALIDSESSION", "\u4F1A\u8BDD\u65E0\u6548"
        }, {
            "ERRMSG_INVALIDSESSION", "\u4F1A\u8BDD\u5DF2\u5931\u6548\u3002\u65E0\u6CD5\u68C0\u7D22\u6570\u636E\u3002"
        }, {
            "ERRHDR_MISSINGDATA", "\u6570\u636E\u7F3A\u5931"
        }, {
            "ERRMSG_MISSINGDATA", "\u884C {0} \u4E2D\u7F3A\u5931\u6570\u636E\u3002\u4E0B\u5217\u5B57\u6BB5\u4E3A\u7A7A: {1} \u8981\u4E48\u63D0\u4F9B\u7F3A\u5931\u7684\u4FE1\u606F, \u8981\u4E48\u79FB\u53BB\u6B64\u884C\u4E2D\u7684\u6240\u6709\u6570\u636E\u3002"
        }, {
            "ERRMSG_WORKDIRREQD", "\u8BF7\u63D0\u4F9B\u514B\u9686\u65F6\u6240\u7528\u7684\u5DE5\u4F5C\u76EE\u5F55\u3002"
        }, {
            "ERRMSG_HOSTREQD", "\u672A\u63D0\u4F9B\u4E3B\u673A\u3002"
        }, {
            "ERRHDR_NODEST", "\u672A\u6307\u5B9A\u76EE\u6807"
        }, {
            "ERRMSG_NODEST", "\u5FC5\u987B\u81F3\u5C11\u6307\u5B9A\u4E00\u4E2A\u514B\u9686\u6240\u6307\u5411\u7684\u76EE\u6807\u3002"
        }, {
            "ERRHDR_UNKNOWNHOST", "\u672A\u77E5\u4E3B\u673A"
        }, {
            "ERRMSG_UNKNOWNHOST", "\u4E3B\u673A {0} \u662F\u65E0\u6548\u7684\u4E3B\u673A\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u4E3B\u673A\u3002\u53EF\u4EE5\u901A\u8FC7\u5355\u51FB\u8868\u4E2D\u7684\u56FE\u6807\u9009\u62E9\u4E3B\u673A\u3002"
        }, {
            "ERRHDR_INVPLATFORM", "\u6307\u5B9A\u7684\u5E73\u53F0\u65E0\u6548"
        }, {
            "ERRMSG_INVPLATFORM", "\u76EE\u6807\u4E3B\u673A\u5E73\u53F0 {0} \u4E0E\u6E90\u4E3B\u673A\u5E73\u53F0 {1} \u4E0D\u5339\u914D\u3002\u4E0D\u80FD\u514B\u9686\u5230\u4E0D\u540C\u7684\u5E73\u53F0\u3002"
        }, {
            "ERRHDR_POPULATECLONESRCTABLE", "\u52A0\u8F7D\u6E90\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_POPULATECLONESRCTABLE", "\u52A0\u8F7D\u514B\u9686\u6E90\u8868\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_POPULATESOURCESETTINGS", "\u52A0\u8F7D\u6E90\u8BBE\u7F6E\u65F6\u51FA\u9519"
        }, {
            "ERRMSG_POPULATESOURCESETTINGS", "\u52A0\u8F7D\u514B\u9686\u6E90\u8BBE\u7F6E\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_POPULATECLONEDESTTABLE", "\u52A0\u8F7D\u76EE\u6807\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_POPULATECLONEDESTTABLE", "\u52A0\u8F7D\u514B\u9686\u76EE\u6807\u8868\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_POPULATESCHEDULEDATA", "\u52A0\u8F7D\u8C03\u5EA6\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_POPULATEDATEDATA", "\u52A0\u8F7D\u8C03\u5EA6\u4F5C\u4E1A\u4FE1\u606F\u65F6\u51FA\u9519: "
        }, {
            "ERRMSG_LOADTIMEZONES", "\u52A0\u8F7D\u65F6\u533A\u65F6\u51FA\u9519: "
        }, {
            "ERRMSG_POPULATESCHEDULEDATA", "\u52A0\u8F7D\u4F5C\u4E1A\u540D\u4FE1\u606F\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_POPULATEREVIEWDATA", "\u52A0\u8F7D\u590D\u67E5\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_POPULATEREVIEWDATA", "\u52A0\u8F7D\u590D\u67E5\u4FE1\u606F\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_POPULATERESULTSDATA", "\u52A0\u8F7D\u7ED3\u679C\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_POPULATERESULTSDATA", "\u52A0\u8F7D\u7ED3\u679C\u8868\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_RETURNCALLER", "\u8FD4\u56DE\u8C03\u7528\u7A0B\u5E8F\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_RETURNCALLER", "\u8BD5\u56FE\u8FD4\u56DE\u8C03\u7528\u7A0B\u5E8F\u65F6\u51FA\u9519:"
        }, {
            "ERRHDR_GETTITLE", "\u83B7\u53D6\u6807\u9898\u65F6\u7684\u9519\u8BEF"
        }, {
            "ERRMSG_GETTITLE", "\u8BBE\u7F6E\u9875\u6807\u9898\u65F6\u51FA\u9519: "
        }, {
            "ERRHDR_DIRPARSE", "\u76EE\u5F55\u8BED\u6CD5\u5206\u6790\u9519\u8BEF"
        }, {
            "ERRMSG_DIRPARSEDRIVE", "\u6CA1\u6709\u4E3A {0} \u6307\u5B9A\u9A71\u52A8\u5668\u3002(\u4F8B\u5982 C:\\temp)"
        }, {
            "ERRMSG_DIRPARSESUBDIR", "\u6CA1\u6709\u4E3A {0} \u6307\u5B9A\u5B50\u76EE\u5F55\u3002(\u4F8B\u5982 C:\\temp)"
        }, {
            "ERRMSG_DIRPARSEWINDEF", "\u4E3A {0} \u6307\u5B9A\u7684\u76EE\u5F55\u65E0\u6548\u3002\u5176\u683C\u5F0F\u5E94\u4E3A C:\\temp\u3002"
        }, {
            "ERRMSG_DIRPARSEUNIXDEF", "\u4E3A {0} \u6307\u5B9A\u7684\u76EE\u5F55\u65E0\u6548\u3002\u683C\u5F0F\u5E94\u5F53\u662F /tmp\u3002"
        }, {
            "ERRMSG_DIRPARSELOC", "\u4E3A {0} \u6307\u5B9A\u7684\u4F4D\u7F6E\u65E0\u6548\u3002(\u4F8B\u5982 /tmp)"
        }, {
            "ERRHDR_SELSOURCE", "\u672A\u9009\u62E9\u6E90"
        }, {
            "ERRMSG_SELSOURCE", "\u5FC5\u987B\u9009\u62E9\u8981\u514B\u9686\u7684\u6E90\u3002"
        }, {
            "ERRHDR_MISSINGCRED", "\u672A\u63D0\u4F9B\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"
        }, {
            "ERRMSG_MISSINGCRED", "\u8BF7\u5728\u4E0B\u9762\u63D0\u4F9B\u6709\u6548\u7684\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002"
        }, {
            "ERRHDR_INVNUMBER", "\u6570\u5B57\u65E0\u6548"
        }, {
            "ERRMSG_INVNUMBER", "\u8BF7\u4E3A {0} \u8F93\u5165\u6570\u503C"
        }, {
            "ERRHDR_INVDATE", "\u65E5\u671F\u65E0\u6548"
        }, {
            "ERRMSG_INVDATE", "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u65E5\u671F\u3002\u5355\u51FB\u65E5\u5386\u56FE\u6807\u9009\u62E9\u6709\u6548\u7684\u65E5\u671F\u3002"
        }, {
            "ERRHDR_GETCUSTOMIZEPARAMS", "\u83B7\u53D6\u81EA\u5B9A\u4E49\u53C2\u6570\u65F6\u7684\u9519\u8BEF\u3002"
        }, {
            "ERRMSG_GETCUSTOMIZEPARAMS", "\u52A0\u8F7D\u81EA\u5B9A\u4E49\u53C2\u6570\u65F6\u51FA\u9519\u3002\u65E0\u6CD5\u663E\u793A\u53C2\u6570\u3002"
        }, {
            "ERRHDR_SETCRED", "\u66F4\u65B0\u9519\u8BEF"
        }, {
            "ERRMSG_SETCRED", "\u65E0\u6CD5\u4E3A {0} \u8BBE\u7F6E\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"
        }, {
            "ERRHDR_STEPNEXT", "\u5BFC\u822A\u9519\u8BEF"
        }, {
            "ERRMSG_STEPNEXT", "\u65E0\u6CD5\u5B9A\u4F4D\u5230\u4E0B\u4E00\u6B65\u3002"
        }, {
            "ERRMSG_HOMENAMEINVALID", "\u4E3B\u76EE\u5F55\u540D {0} \u65E0\u6548\u3002Oracle \u4E3B\u76EE\u5F55\u540D\u5FC5\u987B\u552F\u4E00\u3002\u8BF7\u6307\u5B9A\u4E0D\u8D85\u8FC7 128 \u4E2A\u5B57\u7B26\u4E14\u53EA\u5305\u542B\u5B57\u6BCD\u6570\u5B57\u5B57\u7B26\u548C\u4E0B\u5212\u7EBF\u7684\u540D\u79F0\u3002"
        }, {
            "ERRHDR_CANTWRITE", "\u8BFB\u5199\u9519\u8BEF"
        }, {
            "ERRMSG_CANTWRITEWDIR", "\u5DE5\u4F5C\u76EE\u5F55 {0} \u4E0D\u662F\u53EF\u8BFB\u5199\u7684\u3002\u6B64\u76EE\u5F55\u5FC5\u987B\u8BBE\u7F6E\u4E3A\u5BF9\u4E8E\u6B64\u4E3B\u673A\u7684\u201C\u9009\u62E9\u76EE\u6807\u201D\u8868\u4E2D\u6307\u5B9A\u7684\u7528\u6237\u662F\u53EF\u8BFB\u5199\u7684\u3002\u4E5F\u53EF\u4EE5\u5C06\u7528\u6237\u540D\u548C\u53E3\u4EE4\u66F4\u6539\u4E3A\u5177\u6709\u8BBF\u95EE\u6743\u9650\u7684\u7528\u6237\u540D\u548C\u53E3\u4EE4, \u6216\u8005\u66F4\u65B0\u5DE5\u4F5C\u76EE\u5F55\u7684\u8BBF\u95EE\u6743\u9650\u3002"
        }, {
            "ERRMSG_CANTWRITEOUI", "\u4E3B\u673A {0} \u4E0A\u7684\u4E2D\u592E OUI \u6E05\u5355\u4E0D\u53EF\u8BFB\u5199\u3002\u5728\u63D0\u4EA4\u514B\u9686\u4F5C\u4E1A\u524D, \u5FC5\u987B\u5C06\u6B64\u76EE\u5F55\u8BBE\u7F6E\u4E3A\u53EF\u8BFB\u5199\u7684\u3002"
        }, {
            "ERRHDR_PREREQ", "\u4E3B\u673A\u9A8C\u8BC1\u9519\u8BEF\u3002"
        }, {
            "ERRMSG_PREREQ", "\u4E3B\u673A {0} \u65E0\u6CD5\u9A8C\u8BC1: {1}"
        }, {
            "ERRHDR_DUPENTRY", "\u627E\u5230\u91CD\u590D\u7684\u6761\u76EE\u3002"
        }, {
            "ERRMSG_DUPENTRY", "\u5DF2\u4E3A\u4E3B\u673A {2} \u6307\u5B9A\u4E86\u76F8\u540C\u7684\u4E3B\u76EE\u5F55 {0} ({1})\u3002\u8BF7\u79FB\u53BB\u91CD\u590D\u7684\u6761\u76EE\u3002"
        }, {
            "ERRHDR_ONEHOMEPERHOST", "\u4E3B\u673A\u4E0A\u6709\u591A\u4E2A\u4E3B\u76EE\u5F55\u3002"
        }, {
            "ERRMSG_ONEHOMEPERHOST", "\u4E3A\u4E3B\u673A {0} \u6307\u5B9A\u4E86\u591A\u4E2A\u4E3B\u76EE\u5F55\u3002\u5728\u6267\u884C\u6B64\u4F5C\u4E1A\u65F6, \u6BCF\u4E2A\u4E3B\u673A\u53EA\u80FD\u66F4\u65B0\u4E00\u4E2A\u4E3B\u76EE\u5F55\u3002\u8981\u514B\u9686\u5230\u4E00\u4E2A\u4E3B\u673A\u4E0A\u7684\u591A\u4E2A\u4E3B\u76EE\u5F55, \u5FC5\u987B\u4E3A\u6BCF\u4E2A\u4E3B\u76EE\u5F55\u63D0\u4EA4\u4E00\u4EFD\u65B0\u7684\u4F5C\u4E1A\u3002\u4E3A\u907F\u514D\u514B\u9686\u65F6\u51FA\u9519, \u5FC5\u987B\u5728\u6B64\u4F5C\u4E1A\u5B8C\u6210\u540E\u518D\u6267\u884C\u65B0\u7684\u4F5C\u4E1A\u3002\u79FB\u53BB\u4E3A\u4E3B\u673A {0} \u6307\u5B9A\u7684\u5176\u5B83\u4E3B\u76EE\u5F55, \u53EA\u7559\u4E0B\u4E00\u4E2A, \u7136\u540E\u7EE7\u7EED\u6267\u884C\u3002"
        }, {
            "ERRMSG_SPACEUNKNOWN", "\u65E0\u6CD5\u67E5\u770B {0} \u4E0A\u7684\u53EF\u7528\u7A7A\u95F4"
        }, {
            "ERRMSG_INSUFSPACE", "{0} \u4E0A\u7684\u7A7A\u95F4\u4E0D\u8DB3\u3002\u8981\u4E48\u6307\u5B9A\u5176\u5B83\u4F4D\u7F6E, \u8981\u4E48\u91CA\u653E\u4E00\u4E9B\u7A7A\u95F4\u3002"
        }, {
            "ERRHDR_FAILEDVALIDATE", "\u9A8C\u8BC1\u6807\u51C6"
        }, {
            "ERRMSG_WARNVALIDATE", "\u7EE7\u7EED\u64CD\u4F5C\u524D\u8BF7\u590D\u67E5\u4EE5\u4E0B\u8B66\u544A\u3002\u63D0\u4EA4\u201C\u514B\u9686\u4E3B\u76EE\u5F55\u201D\u4F5C\u4E1A\u524D\u5FC5\u987B\u89E3\u51B3\u4EE5\u4E0B\u95EE\u9898\u3002"
        }, {
            "ERRMSG_ERRVALIDATE", "\u67E5\u770B\u9A8C\u8BC1\u8FC7\u7A0B\u4E2D\u51FA\u73B0\u7684\u4EE5\u4E0B\u9519\u8BEF\u3002\u5FC5\u987B\u6539\u6B63\u5DF2\u786E\u5B9A\u7684\u9519\u8BEF\u540E\u624D\u80FD\u7EE7\u7EED\u6267\u884C\u3002"
        }, {
            "ERRHDR_HOMELOC", "{0} ({1})"
        }, {
            "ERRMSG_IS_FILE", "\u5177\u6709\u6B64\u540D\u79F0\u7684\u6587\u4EF6\u5DF2\u7ECF\u5B58\u5728\u3002\u8BF7\u6307\u5B9A\u5176\u5B83\u4F4D\u7F6E\u3002"
        }, {
            "ERRMSG_CANNOT_CREATE", "\u65E0\u6CD5\u521B\u5EFA\u65B0\u76EE\u5F55\u3002\u7236\u76EE\u5F55\u5FC5\u987B\u8BBE\u7F6E\u4E3A\u5BF9\u4E8E\u5728\u6B64\u4E3B\u673A\u7684\u201C\u9009\u62E9\u76EE\u6807\u201D\u8868\u4E2D\u6307\u5B9A\u7684\u7528\u6237\u662F\u53EF\u8BFB\u5199\u7684\u3002"
        }, {
            "ERRMSG_NOT_EMPTY", "\u73B0\u6709\u7684\u76EE\u5F55\u4E0D\u4E3A\u7A7A\u3002\u8BF7\u6307\u5B9A\u5176\u5B83\u4F4D\u7F6E\u3002"
        }, {
            "ERRMSG_NOT_RW", "\u65E0\u6CD5\u8BFB\u5199\u73B0\u6709\u7684\u76EE\u5F55\u3002\u76EE\u5F55\u4F4D\u7F6E\u5FC5\u987B\u8BBE\u7F6E\u4E3A\u53EF\u8BFB\u5199\u7684\u3002"
        }, {
            "ERRMSG_UNKNOWN", "\u68C0\u67E5\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u73B0\u672A\u77E5\u9519\u8BEF\u3002"
        }, {
            "INSTR_SELECTSOURCE", "\u8981\u5C06\u4F55\u79CD\u7C7B\u578B\u7684\u6E90\u7528\u4E8E\u514B\u9686\u64CD\u4F5C?"
        }, {
            "OPT_HOME", "\u73B0\u6709\u7684 Oracle \u4E3B\u76EE\u5F55"
        }, {
            "OPT_WORKINGDIR", "\u4E0A\u4E00\u4E2A\u514B\u9686\u64CD\u4F5C\u4E2D\u5DF2\u4FDD\u5B58\u7684\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "BTN_CONTINUE", "\u7EE7\u7EED"
        }, {
            "INSTR_SELECTHOME", "\u9009\u62E9\u8981\u514B\u9686\u7684 Oracle \u4E3B\u76EE\u5F55\u3002"
        }, {
            "LBL_SRCHOST", "\u6E90\u4E3B\u673A"
        }, {
            "LBL_SRCLOCHOME", "\u6E90 Oracle \u4E3B\u76EE\u5F55"
        }, {
            "HDR_WORKINGDIR", "\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "ERRHDR_DESTSAME", "\u76EE\u6807\u65E0\u6548"
        }, {
            "ERRMSG_DESTSAME", "\u60A8\u4E0D\u80FD\u514B\u9686\u5230\u6E90\u6240\u5728\u7684\u540C\u4E00\u76EE\u6807\u3002\u8BF7\u79FB\u53BB\u6216\u66F4\u6539\u5305\u542B\u4E3B\u673A {0} \u548C\u4F4D\u7F6E {1} \u7684\u8868\u6761\u76EE"
        }, {
            "LBL_ESTDISKREQ", "\u4F30\u8BA1\u7684\u5FC5\u9700\u78C1\u76D8\u7A7A\u95F4 (MB)"
        }, {
            "OPT_DELWDIR", "\u6267\u884C\u514B\u9686\u64CD\u4F5C\u540E\u5220\u9664\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "OPT_RETAINWDIR", "\u6267\u884C\u514B\u9686\u64CD\u4F5C\u540E\u4FDD\u7559\u5DE5\u4F5C\u76EE\u5F55"
        }, {
            "HDR_FILESTOEXCLUDE", "\u8981\u6392\u9664\u7684\u6587\u4EF6"
        }, {
            "INSTR_FILESTOEXCLUDE", "\u6307\u5B9A\u4E0D\u9700\u8981\u514B\u9686\u7684\u6587\u4EF6\u3002\u7528\u9017\u53F7\u5C06\u6587\u4EF6\u5206\u9694\u5F00\u3002\u4F7F\u7528 * \u4F5C\u4E3A\u901A\u914D\u7B26\u3002"
        }, {
            "HDR_HOSTCRED", "\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"
        }, {
            "INSTR_UNAMEPW", "\u63D0\u4F9B\u8981\u514B\u9686\u7684\u4E3B\u76EE\u5F55\u7684\u4E3B\u673A\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002"
        }, {
            "INSTR_PREVWORKINGDIR", "\u6307\u5B9A\u4E0A\u4E00\u4E2A\u514B\u9686\u64CD\u4F5C\u4E2D\u7684\u4E3B\u673A\u548C\u5DE5\u4F5C\u76EE\u5F55\u3002\u5DF2\u4FDD\u5B58\u7684\u5DE5\u4F5C\u76EE\u5F55\u53EF\u7528\u6765\u6539\u5584\u514B\u9686\u64CD\u4F5C\u7684\u6027\u80FD\u3002"
        }, {
            "LBL_ORACLEHOME", "Oracle \u4E3B\u76EE\u5F55"
        }, {
            "LBL_STATUS", "\u72B6\u6001"
        }, {
            "LBL_TELNET", "Telnet"
        }, {
            "SUMMARY_STAGERESULTSTABLE", "\u6B64\u8868\u663E\u793A\u514B\u9686\u4F5C\u4E1A\u6982\u8981\u4FE1\u606F\u3002"
        }, {
            "ERR_OCCUR", "\u51FA\u73B0\u9519\u8BEF\u3002"
        }, {
            "SUM_TBLALT", "\u65E0\u76EE\u6807"
        }, {
            "ERRMSG_POPULATESUMMARYRESULTS", "\u65E0\u6CD5\u7F6E\u5165\u514B\u9686 Oracle \u4E3B\u76EE\u5F55\u6982\u8981\u7ED3\u679C\u3002"
        }, {
            "ERRHDR_POPULATESUMMARYRESULTS", "\u83B7\u53D6\u4F5C\u4E1A\u6982\u8981\u6570\u636E\u65F6\u51FA\u9519"
        }, {
            "SUM_TBLHDR", "\u514B\u9686 Oracle \u4E3B\u76EE\u5F55\u7ED3\u679C"
        }, {
            "ERRMSG_CLONERSTAGE", "\u5C1A\u672A\u5B89\u88C5\u5728\u6B64\u64CD\u4F5C\u7CFB\u7EDF\u5E73\u53F0\u4E0A\u514B\u9686\u6B64\u4EA7\u54C1\u65F6\u6240\u9700\u7684\u652F\u6301\u6587\u4EF6\u3002\n\n\u53EF\u4EE5\u4ECE\u6700\u521D\u5B89\u88C5 EM \u65F6\u4F7F\u7528\u7684\u5DE5\u5177\u5305\u5B89\u88C5\u9644\u52A0\u7684\u514B\u9686\u652F\u6301\u6587\u4EF6\u3002\u8BF7\u53C2\u9605\u5B89\u88C5\u5DE5\u5177\u5305\u7684\u53D1\u884C\u8BF4\u660E\u3002\u53E6\u5916, \u53EF\u80FD\u4F1A\u6709\u66F4\u65B0\u7248\u672C\u7684\u514B\u9686\u652F\u6301\u6587\u4EF6\u3002\u8BF7\u68C0\u67E5 Oracle Metalink, \u67E5\u627E\u8BF4\u660E\u4E2D\u6709 \"\u514B\u9686\u652F\u6301\u6587\u4EF6\" \u5B57\u6837\u7684 Enterprise Manager \u8865\u4E01\u7A0B\u5E8F\u3002"
        }, {
            "ERRMSG_SUPPLEMENT", "\u9644\u52A0\u4FE1\u606F: {0}"
        }, {
            "HDR_CONFCREATE", "\u786E\u8BA4\u521B\u5EFA"
        }, {
            "MSG_CREATEFILE", "\u521B\u5EFA\u6587\u4EF6 {0} "
        }, {
            "MSG_CREATEDIR", "\u521B\u5EFA\u76EE\u5F55 {0} "
        }
    };

}
