/*
 * Holds the Simplified Chinese text for the search screens' titles, headers, filter options, field
 * labels, buttons and messages, as key and value pairs in one static array. The class name ends in
 * the zh_CN locale suffix, which is what ResourceBundle.getBundle matches when a caller asks for
 * that locale. The bundle reads the array through getContents and serves each string by its key. A
 * key not found here is looked up next in any parent bundle in the chain, such as a language-only
 * or base bundle, if one exists. Each key must match the key the calling code uses, because
 * lookups compare keys exactly.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/** 
 *Resource Bundle for internationalization/localization of UI
*/
public class SearchResourceBundle_zh_CN extends ListResourceBundle {

    /**
     * ListResourceBundle calls this method when the bundle is first asked for a key, and builds a
     * lookup map from the rows it returns. Each row must hold exactly a String key at index 0 and
     * its value at index 1. A null key or value makes that build throw a NullPointerException. If
     * the same key appeared twice, the map would keep the later row. Because of this, adding a
     * string only needs a new row in contents; nothing here changes. Callers such as getString
     * expect a String value, so every value stays a String.
     */
    public Object[][] getContents() {
        // The method hands back the shared static array itself rather than a copy. Any change made
        // to a row through the returned reference would therefore show in every later call. It
        // would also show in every bundle instance built after that change.
        return contents;
    }

    static final Object[][] contents = {
    
        // common UI labels
        {"TITLE_OEM",                           "Oracle Enterprise Manager - "},
    
        // sub title labels for search component predefined screen names
        {"TITLE_SEARCHCONFIGURATIONS",          "搜索配置"},
        {"TITLE_ORACLEPRODUCTS",                "安装在 Oracle 主目录中的 Oracle 产品"},
        {"TITLE_ORACLECOMPONENTHISTORY",        "Oracle 主目录下的 Oracle 组件更改"},
        {"TITLE_ONEOFFPATCHES",                 "应用于 Oracle 主目录的 Oracle 一次性补丁程序"},
        {"TITLE_INITORASETTINGS",               "数据库上的 Init.ora 设置"},
        {"TITLE_OSCOMPONENTS",                  "安装在主机上的操作系统组件"},
        {"TITLE_OSPATCHES",                     "安装在主机上的操作系统补丁程序"},
        {"TITLE_KERNELPARAMSETTINGS",           "主机上的操作系统属性设置"},
        {"TITLE_KERNELPARAMCHANGES",            "主机上的操作系统属性更改"},
        {"TITLE_OTHERSWONHOSTS",                "安装在主机上的操作系统注册的软件"},
        {"TITLE_PATCHSETSINHOMES",              "主目录中安装的补丁程序集"},
        {"TITLE_INTPATCHSETSINHOMES",           "主目录中安装的 Oracle 临时补丁程序"},
        {"TITLE_OSHWSUMMARIES",                 "主机操作系统和硬件概要"},
        {"TITLE_CONFIGONHOSTS",                 "主机上的 NIC 配置"},
        {"TITLE_FILESYSONHOSTS",                "主机上的文件系统"},
    
        {"TITLE_SEARCHORACLEPRODUCTS",          "搜索安装在 Oracle 主目录中的 Oracle 产品"},
        {"TITLE_SEARCHORACLECOMPONENTHISTORY",  "搜索 Oracle 主目录中的 Oracle 组件更改"},
        {"TITLE_SEARCHONEOFFPATCHES",           "搜索应用于 Oracle 主目录的 Oracle 临时补丁程序"},
        {"TITLE_SEARCHINITORASETTINGS",         "搜索数据库上的 Init.ora 设置"},
        {"TITLE_SEARCHOSCOMPONENTS",            "搜索安装在主机上的操作系统组件"},
        {"TITLE_SEARCHOSPATCHES",               "搜索安装在主机上的操作系统补丁程序"},
        {"TITLE_SEARCHKERNELPARAMSETTINGS",     "搜索主机上的操作系统属性设置"},
        {"TITLE_SEARCHKERNELPARAMCHANGES",      "搜索主机上的操作系统属性更改"},
        {"TITLE_SEARCHOTHERSWONHOSTS",          "搜索安装在主机上的操作系统注册的软件"},
        {"TITLE_SEARCHPATCHSETSINHOMES",        "搜索主目录中安装的补丁程序集"},
        {"TITLE_SEARCHINTPATCHSETSINHOMES",     "搜索主目录中安装的 Oracle 临时补丁程序"},
        {"TITLE_SEARCHOSHWSUMMARIES",           "搜索主机操作系统和硬件概要"},
        {"TITLE_SEARCHCONFIGONHOSTS",           "搜索主机上的 NIC 配置"},
        {"TITLE_SEARCHFILESYSONHOSTS",          "搜索主机上的文件系统"},
    
        // target type for policy search
        {"TITLE_SEARCHPOLICYONDATABASES",       "在数据库中搜索策略不相容 (Rollup)"},
        {"TITLE_POLICYONDATABASES",             "策略不相容数据库 (Rollup)"},
        {"TITLE_SEARCHPOLICYDETAILSONDATABASES","在数据库中搜索策略不相容 (详细资料)"},
        {"TITLE_POLICYDETAILSONDATABASES",      "数据库, 策略不相容 (详细资料)"},
    
        {"TITLE_SEARCHPOLICYONHOSTS",           "在主机上搜索策略不相容 (Rollup)"},
        {"TITLE_POLICYONHOSTS",                 "主机, 策略不相容 (Rollup)"},
        {"TITLE_SEARCHPOLICYDETAILSONHOSTS",    "在主机上搜索策略不相容 (详细资料)"},
        {"TITLE_POLICYDETAILSONHOSTS",          "主机, 策略不相容 (详细资料)"},
    
        {"TITLE_SEARCHPOLICYRULES",             "搜索策略库"},
        {"TITLE_POLICYRULES",                   "策略库"},
    
        {"TITLE_SQLSEARCH",                     "Oracle Enterprise Manager - 使用 SQL 搜索"},
    
        // predefined screen header labels
        {"HDR_ORACLESOFTWARE",                  "搜索软件安装"},
        {"HDR_ORACLEPRODUCTCONFIG",             "搜索 Oracle 产品配置数据"},
        {"HDR_ORACLEOSCONFIG",                  "搜索主机操作系统配置数据"},
        {"HDR_POLICYDATA",                      "搜索策略数据"},
        {"HDR_ADVANCEDSEARCH",                  "高级搜索"},
        {"HDR_SQLSEARCH",                       "使用 SQL 搜索"},
    
        // search UI review box title
        {"HDR_SEARCHCRITERIA",                  "搜索标准"},
        // SQL search box title
        {"HDR_SQLQUERY",                        "SQL 查询"},
        // Search results region titles
        {"HDR_RESULTS",                         "结果"},
    
        // UI filtering options
        {"OPT_EXACT",                           "完全匹配"},
        {"OPT_NOTEXACT",                        "不匹配"},
        {"OPT_CONTAINS",                        "包含"},
        {"OPT_NOTCONTAINS",                     "不包含"},
        {"OPT_LT",                              "小于"},
        {"OPT_GT",                              "大于"},
        {"OPT_LTE",                             "小于等于"},
        {"OPT_GTE",                             "大于等于"},
        {"OPT_EQ",                              "等于"},
        {"OPT_NE",                              "不等于"},
        {"OPT_LT_TEXT_NUM",                     "小于"},
        {"OPT_GT_TEXT_NUM",                     "大于"},
        {"OPT_LTE_TEXT_NUM",                    "小于等于"},
        {"OPT_GTE_TEXT_NUM",                    "大于等于"},
        {"OPT_BEFORE_INCLUDING",                "小于等于"},
        {"OPT_AFTER_INCLUDING",                 "大于等于"},
        {"OPT_BETWEEN",                         "介于"},
        {"OPT_ENUMERATION",                     "枚举"},
        {"OPT_ALL",                             "全部"},
        {"OPT_CRITICAL",                        "严重"},
        {"OPT_WARNING",                         "警告"},
        {"OPT_HIGH",                            "高"},
        {"OPT_MEDIUM",                          "中"},
        {"OPT_LOW",                             "低"},
        {"OPT_INFORMATIONAL",                   "信息性"},
        {"OPT_DATABASE",                        "数据库"},
        {"OPT_HOST",                            "主机"},
        {"OPT_NOT_IGNORED",                     "仅不忽略"},
        {"OPT_IGNORED",                         "仅忽略"},
        {"OPT_VIOLATIONS",                      "违规"},
        {"OPT_VIOLATIONS_ALL",                  "违规, 包括忽略的违规"},
    
        // UI labels
        {"LBL_PATCHNAME",                       "补丁程序编号"},
        {"LBL_OSNAME",                          "OS 名称"},
        {"LBL_NAME",                            "名称"},
        {"LBL_NICNAME",                         "NIC 名"},
        {"LBL_HOST",                            "主机"},
        {"LBL_PATCHES",                         "补丁程序"},
        {"LBL_PRODUCTNAME",                     "产品名"},
        {"LBL_HOSTNAME",                        "主机名"},
        {"LBL_HOMENAME",                        "Oracle 主目录名"},
        {"LBL_VERSION",                         "版本"},
        {"LBL_DESCRIPTION",                     "说明"},
        {"LBL_HOMELOCATION",                    "主目录位置"},
        {"LBL_BASEVERSION",                     "基础版本"},
        {"LBL_DATABASENAME",                    "数据库名"},
        {"LBL_SOURCENAME",                      "源名"},
        {"LBL_PARAMETERNAME",                   "属性名"},
        {"LBL_VALUE",                           "属性值"},
        {"LBL_ISDEFAULT",                       "为默认值"},
        {"LBL_COMPONENTNAME",                   "组件"},
        {"LBL_COMPONENTTYPE",                   "组件类型"},
        {"LBL_OPERATINGSYSTEM",                 "操作系统"},
        {"LBL_GROUPNAME",                       "组名"},
    
        {"LBL_HOSTGROUPHINT",                   "指定包含主机的组"},
        {"LBL_DATABASEGROUPHINT",               "指定包含数据库的组"},
    
        // date related UI labels
        {"LBL_BEGINDATE",                       "开始日期"},
        {"TIP_BEGINDATE",                       "查找开始日期之后的参数值更改"},
        {"LBL_ENDDATE",                         "结束日期"},
        {"TIP_ENDDATE",                         "查找开始日期之后的参数值更改"},
        {"LBL_OPERATION",                       "操作"},
        {"LBL_OLDVALUE",                        "旧值"},
        {"LBL_NEWVALUE",                        "新值"},
        {"LBL_TIME",                            "时间"},
        {"RESULT",                              "结果"},
    
        // other labels
        { "LBL_SWNAME", "软件名"},
        { "LBL_SWVENDOR", "软件供应商"},
        { "LBL_SWVERSION","软件版本"},
        { "LBL_PATCHSETNAME", "补丁程序集名称"},
        { "LBL_BUGSFIXED", "修复的 Bug"},
    
        { "LBL_DOMAIN", "域"},
        { "LBL_OSNAMEVERSION", "操作系统"},
        { "LBL_OSVENDOR", "操作系统供应商" },
        { "LBL_OSDISTVERSION", "操作系统销售商版本 (仅 Linux)"},
        { "LBL_HWCONFIG", "硬件"},
        { "LBL_INETADDR", "INET 地址"},
        { "LBL_MAXTRANSFERUNIT", "最大传输单元"},
        { "LBL_BROADCASTADDR", "广播地址"},
        { "LBL_MASK", "掩码"},
        { "LBL_FLAGS", "标志"},
        { "LBL_MACADDR", "MAC 地址"},
        { "LBL_RESNAME", "资源名"},
        { "LBL_TYPE", "类型"},
        { "LBL_MNTLOC", "装载位置"},
        { "LBL_MNTOPT", "装载选项"},
        { "LBL_REFRESHTIME", "刷新时间"},
    
        // policy data labels
        { "LBL_POLICYGROUP", "策略组" },
        { "LBL_POLICYRULE", "策略规则"},
        { "LBL_POLICYPRIORITY", "优先级" },
        { "LBL_POLICYCATEGORY", "类别" },
        { "LBL_POLICYTARGETTYPE", "目标类型"},
        { "LBL_POLICYDESC", "说明" },
        { "LBL_POLICYRECOMM", "建议案" },
        { "LBL_POLICYVIOLATIONCT", "违规计数" },
        { "LBL_POLICYVIOLATIONS", "违规" },
        { "LBL_POLICYVIOLATION", "违规" },
        { "LBL_POLICYIGNOREFLAGQUEST", "违规"},
        { "LBL_POLICYIGNOREDFLAG", "忽略" },
        { "LBL_POLICYIGNOREDBY", "忽略者" },
        { "LBL_POLICYSINCEDATE", "不相容起始日期" },
        { "LBL_LASTDATE", "上次评估日期" },
        { "LBL_SINCEDATE", "不相容起始日期" },
    
        // button labels
        { "BTN_SEARCHSQL", "使用 SQL 搜索" },
        { "BTN_CLEAR", "清除" },
        { "BTN_SEARCH", "搜索" },
        { "BTN_SAVETOFILE", "保存到文件" },
    
        // UI alternate text keys
        { "ALT_NODATA", "(未找到数据)"},
    
        // various status and error message labels
        { "INFO_NORESULTS", "找不到符合指定标准的搜索结果。"},
        { "MSG_EMPTYSEARCH", "搜索状态"},
        { "ERR_SEARCH", "搜索期间出错。" },
        { "MSG_PRESSSEARCH", "(没有显示任何结果)"},
        { "ERRHDR_INVNUMBER", "数字无效"},
        { "ERR_INVNUMBER", "{0} 的比较值必须是一个有效数字。"},
    
        // descriptive text for generic ones, etc.
        { "SHORTDESC_SQLQUERY", "下面的文本块包含要执行的 SQL 查询。您可以输入新的查询, 或者修改现有查询, 然后单击“搜索”获得新结果。"},
        { "MSG_NORESULTS", "没有要保存的结果。单击“搜索”以置入结果表, 然后单击“保存到文件”。"},
        { "MSG_EXPFAILED", "导出搜索失败"},
    
        // descriptive text for tables, forms, etc.
        { "TBLSUM_RESULTSTABLE", "搜索结果表。"},
        { "XLBL_BEGINDATE", "开始日期"}, 
        { "XLBL_ENDDATE", "结束日期"}
    };
}
