/*
 * Supplies the Korean-locale text for the search pages, each entry stored under a string key. The
 * entries cover page titles, section headers, comparison and filter options, field labels,
 * buttons, and status or error messages. When ResourceBundle.getBundle is asked for this bundle
 * family with a Korean locale, the _ko suffix on the class name leads it to this class. The
 * inherited ListResourceBundle logic then calls getContents to build its key-to-value map. A key
 * absent here falls through to the parent bundle, if one exists, or ends in
 * MissingResourceException.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Korean strings resource bundle class.
 */
public class SearchResourceBundle_ko extends ListResourceBundle
{
    
    /**
     * Called by the inherited ListResourceBundle code the first time a bundle instance needs a
     * value, not on every lookup. That code copies the rows into a hash map, so a key that appears
     * twice resolves to its later row. This method hands back the shared static array itself
     * rather than a copy. Writing into the returned rows would therefore change what every later
     * load of this bundle class sees.
     */
    public Object[][] getContents()
    {
        // The static initializer has filled contents before any instance can exist, so this never
        // returns null. A null key or value inside a row would instead make ListResourceBundle
        // throw NullPointerException while it builds its map.
        return contents;
    }

    /**
     * Each row is a {key, value} pair. The key must be a String, because ListResourceBundle casts
     * it, and the value is the display text, whose Unicode escapes the Java compiler turns into
     * characters. Row order and the grouping comments do not affect lookup, and the trailing comma
     * after the last row is legal Java. ERR_INVNUMBER holds a {0} placeholder, which stays literal
     * unless the caller formats it, for example with MessageFormat and one argument. Some keys
     * carry identical escape sequences, such as OPT_LT and OPT_LT_TEXT_NUM, yet remain separate
     * entries. TITLE_OEM ends in a dash and a space.
     */
    static final Object [][] contents = { 

        //Page Title
        { "TITLE_OEM", "Oracle Enterprise Manager - " }, 
        { "TITLE_SEARCHCONFIGURATIONS", "\uAD6C\uC131 \uAC80\uC0C9" }, 
        { "TITLE_ORACLEPRODUCTS", "Oracle \uD648\uC5D0 \uC124\uCE58\uB41C \uC624\uB77C\uD074 \uC81C\uD488" }, 
        { "TITLE_ORACLECOMPONENTHISTORY", "Oracle \uD648\uC758 Oracle \uAD6C\uC131 \uC694\uC18C \uBCC0\uACBD \uC0AC\uD56D" }, 
        { "TITLE_ONEOFFPATCHES", "Oracle \uD648\uC5D0 \uC801\uC6A9\uB41C Oracle \uC77C\uD68C\uC6A9 \uD328\uCE58" }, 
        { "TITLE_INITORASETTINGS", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 init.ora \uC124\uC815" }, 
        { "TITLE_OSCOMPONENTS", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C \uC6B4\uC601 \uCCB4\uC81C \uAD6C\uC131 \uC694\uC18C" }, 
        { "TITLE_OSPATCHES", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C \uC6B4\uC601 \uCCB4\uC81C \uD328\uCE58" }, 
        { "TITLE_KERNELPARAMSETTINGS", "\uD638\uC2A4\uD2B8\uC758 \uC6B4\uC601 \uCCB4\uC81C \uC18D\uC131 \uC124\uC815" }, 
        { "TITLE_KERNELPARAMCHANGES", "\uD638\uC2A4\uD2B8\uC758 \uC6B4\uC601 \uCCB4\uC81C \uC18D\uC131 \uBCC0\uACBD \uC0AC\uD56D" }, 
        { "TITLE_OTHERSWONHOSTS", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C OS \uB4F1\uB85D \uC18C\uD504\uD2B8\uC6E8\uC5B4" }, 
        { "TITLE_PATCHSETSINHOMES", "\uD648\uC5D0 \uC124\uCE58\uB41C \uD328\uCE58 \uC9D1\uD569" }, 
        { "TITLE_INTPATCHSETSINHOMES", "\uD648\uC5D0 \uC124\uCE58\uB41C Oracle Interim \uD328\uCE58" }, 
        { "TITLE_OSHWSUMMARIES", "\uD638\uC2A4\uD2B8 \uC6B4\uC601 \uCCB4\uC81C \uBC0F \uD558\uB4DC\uC6E8\uC5B4 \uC694\uC57D" }, 
        { "TITLE_CONFIGONHOSTS", "\uD638\uC2A4\uD2B8\uC758 NIC \uAD6C\uC131" }, 
        { "TITLE_FILESYSONHOSTS", "\uD638\uC2A4\uD2B8\uC758 \uD30C\uC77C \uC2DC\uC2A4\uD15C" }, 
        { "TITLE_SEARCHORACLEPRODUCTS", "Oracle \uD648\uC5D0 \uC124\uCE58\uB41C \uC624\uB77C\uD074 \uC81C\uD488 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHORACLECOMPONENTHISTORY", "Oracle \uD648\uC5D0\uC11C Oracle \uAD6C\uC131 \uC694\uC18C \uBCC0\uACBD \uC0AC\uD56D \uAC80\uC0C9" }, 
        { "TITLE_SEARCHONEOFFPATCHES", "Oracle \uD648\uC5D0 \uC801\uC6A9\uB41C Oracle Interim \uD328\uCE58 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHINITORASETTINGS", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C init.ora \uC124\uC815 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHOSCOMPONENTS", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C \uC6B4\uC601 \uCCB4\uC81C \uAD6C\uC131 \uC694\uC18C \uAC80\uC0C9" }, 
        { "TITLE_SEARCHOSPATCHES", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C \uC6B4\uC601 \uCCB4\uC81C \uD328\uCE58 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHKERNELPARAMSETTINGS", "\uD638\uC2A4\uD2B8\uC5D0\uC11C \uC6B4\uC601 \uCCB4\uC81C \uC18D\uC131 \uC124\uC815 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHKERNELPARAMCHANGES", "\uD638\uC2A4\uD2B8\uC5D0\uC11C \uC6B4\uC601 \uCCB4\uC81C \uC18D\uC131 \uBCC0\uACBD \uC0AC\uD56D \uAC80\uC0C9" }, 
        { "TITLE_SEARCHOTHERSWONHOSTS", "\uD638\uC2A4\uD2B8\uC5D0 \uC124\uCE58\uB41C OS \uB4F1\uB85D \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHPATCHSETSINHOMES", "\uD648\uC5D0 \uC124\uCE58\uB41C \uD328\uCE58 \uC9D1\uD569 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHINTPATCHSETSINHOMES", "\uD648\uC5D0 \uC124\uCE58\uB41C Oracle Interim \uD328\uCE58 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHOSHWSUMMARIES", "\uD638\uC2A4\uD2B8 \uC6B4\uC601 \uCCB4\uC81C \uBC0F \uD558\uB4DC\uC6E8\uC5B4 \uC694\uC57D \uAC80\uC0C9" }, 
        { "TITLE_SEARCHCONFIGONHOSTS", "\uD638\uC2A4\uD2B8\uC758 NIC \uAD6C\uC131 \uAC80\uC0C9" }, 
        { "TITLE_SEARCHFILESYSONHOSTS", "\uD638\uC2A4\uD2B8\uC758 \uD30C\uC77C \uC2DC\uC2A4\uD15C \uAC80\uC0C9" }, 
        { "TITLE_SEARCHPOLICYONDATABASES", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAC80\uC0C9(\uB864\uC5C5)" }, 
        { "TITLE_POLICYONDATABASES", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4(\uB864\uC5C5)" },             
        { "TITLE_SEARCHPOLICYDETAILSONDATABASES", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAC80\uC0C9(\uC138\uBD80 \uC815\uBCF4)" }, 
        { "TITLE_POLICYDETAILSONDATABASES", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4(\uC138\uBD80 \uC815\uBCF4)" }, 
        { "TITLE_SEARCHPOLICYONHOSTS", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uD638\uC2A4\uD2B8 \uAC80\uC0C9(\uB864\uC5C5)" }, 
        { "TITLE_POLICYONHOSTS", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uD638\uC2A4\uD2B8(\uB864\uC5C5)" },           
        { "TITLE_SEARCHPOLICYDETAILSONHOSTS", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uD638\uC2A4\uD2B8 \uAC80\uC0C9(\uC138\uBD80 \uC815\uBCF4)" }, 
        { "TITLE_POLICYDETAILSONHOSTS", "\uBE44\uC900\uC218 \uC815\uCC45\uC5D0 \uB300\uD55C \uD638\uC2A4\uD2B8(\uC138\uBD80 \uC815\uBCF4)" }, 
        { "TITLE_SEARCHPOLICYRULES", "\uC815\uCC45 \uB77C\uC774\uBE0C\uB7EC\uB9AC \uAC80\uC0C9" }, 
        { "TITLE_POLICYRULES", "\uC815\uCC45 \uB77C\uC774\uBE0C\uB7EC\uB9AC" }, 
        { "TITLE_SQLSEARCH", "Oracle Enterprise Manager - SQL\uC744 \uC0AC\uC6A9\uD558\uC5EC \uAC80\uC0C9" }, 
        
        //Headers
        { "HDR_ORACLESOFTWARE", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC124\uCE58 \uAC80\uC0C9" }, 
        { "HDR_ORACLEPRODUCTCONFIG", "\uC624\uB77C\uD074 \uC81C\uD488 \uAD6C\uC131 \uB370\uC774\uD130 \uAC80\uC0C9" },
        { "HDR_ORACLEOSCONFIG", "\uD638\uC2A4\uD2B8 \uC6B4\uC601 \uCCB4\uC81C \uAD6C\uC131 \uB370\uC774\uD130 \uAC80\uC0C9" }, 
        { "HDR_POLICYDATA", "\uC815\uCC45 \uB370\uC774\uD130 \uAC80\uC0C9" }, 
        { "HDR_ADVANCEDSEARCH", "\uACE0\uAE09 \uAC80\uC0C9" }, 
        { "HDR_SQLSEARCH", "SQL\uC744 \uC0AC\uC6A9\uD558\uC5EC \uAC80\uC0C9" }, 
        { "HDR_SEARCHCRITERIA", "\uAC80\uC0C9 \uC870\uAC74" },
        { "HDR_SQLQUERY", "SQL \uC9C8\uC758" },
        { "HDR_RESULTS", "\uACB0\uACFC" }, 

        //Options
        { "OPT_EXACT", "\uC815\uD655\uD788 \uC77C\uCE58" }, 
        { "OPT_NOTEXACT", "\uC77C\uCE58\uD558\uC9C0 \uC54A\uC74C" }, 
        { "OPT_CONTAINS", "\uB2E4\uC74C\uC744 \uD3EC\uD568" }, 
        { "OPT_NOTCONTAINS", "\uD3EC\uD568\uD558\uC9C0 \uC54A\uC74C" },
        { "OPT_LT", "\uBBF8\uB9CC" },
        { "OPT_GT", "\uCD08\uACFC" },
        { "OPT_LTE", "\uC774\uD558" },
        { "OPT_GTE", "\uC774\uC0C1" },
        { "OPT_EQ", "\uAC19\uC74C" },
        { "OPT_NE", "\uAC19\uC9C0 \uC54A\uC74C" },
        { "OPT_LT_TEXT_NUM", "\uBBF8\uB9CC" },
        { "OPT_GT_TEXT_NUM", "\uCD08\uACFC" },
        { "OPT_LTE_TEXT_NUM", "\uC774\uD558" },
        { "OPT_GTE_TEXT_NUM", "\uC774\uC0C1" },
        { "OPT_BEFORE_INCLUDING", "\uC774\uD558" },
        { "OPT_AFTER_INCLUDING", "\uC774\uC0C1" },
        { "OPT_BETWEEN", "\uC0AC\uC774" },
        { "OPT_ENUMERATION", "\uBAA9\uB85D" },
        { "OPT_ALL", "\uBAA8\uB450" },
        { "OPT_CRITICAL", "\uD55C\uACC4" },
        { "OPT_WARNING", "\uACBD\uACE0" },
        { "OPT_HIGH", "\uB192\uC74C" },
        { "OPT_MEDIUM", "\uC911\uAC04" },
        { "OPT_LOW", "\uB0AE\uC74C" },
        { "OPT_INFORMATIONAL", "\uC815\uBCF4" },
        { "OPT_DATABASE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4" },
        { "OPT_HOST", "\uD638\uC2A4\uD2B8" },
        { "OPT_NOT_IGNORED", "\uBB34\uC2DC\uB418\uC9C0 \uC54A\uC740 \uD56D\uBAA9\uB9CC" },
        { "OPT_IGNORED", "\uBB34\uC2DC\uB41C \uD56D\uBAA9\uB9CC" },
        { "OPT_VIOLATIONS", "\uC704\uBC18" },
        { "OPT_VIOLATIONS_ALL", "\uC704\uBC18(\uBB34\uC2DC\uB41C \uD56D\uBAA9 \uD3EC\uD568)" },
        
        //Labels
        { "LBL_PATCHNAME", "\uD328\uCE58 \uBC88\uD638" },
        { "LBL_OSNAME", "OS \uC774\uB984" },
        { "LBL_NAME", "\uC774\uB984" },
        { "LBL_NICNAME", "NIC \uC774\uB984" },
        { "LBL_HOST", "\uD638\uC2A4\uD2B8" },
        { "LBL_PATCHES", "\uD328\uCE58" },
        { "LBL_PRODUCTNAME", "\uC81C\uD488 \uC774\uB984" },
        { "LBL_HOSTNAME", "\uD638\uC2A4\uD2B8 \uC774\uB984" },
        { "LBL_HOMENAME", "Oracle \uD648 \uC774\uB984" },
        { "LBL_VERSION", "\uBC84\uC804" },
        { "LBL_DESCRIPTION", "\uC124\uBA85" },
        { "LBL_HOMELOCATION", "\uD648 \uC704\uCE58" },
        { "LBL_BASEVERSION", "\uAE30\uBCF8 \uBC84\uC804" },
        { "LBL_DATABASENAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984" },
        { "LBL_SOURCENAME", "\uC18C\uC2A4 \uC774\uB984" },
        { "LBL_PARAMETERNAME", "\uC18D\uC131 \uC774\uB984" },
        { "LBL_VALUE", "\uC18D\uC131\uAC12" },
        { "LBL_ISDEFAULT", "\uAE30\uBCF8\uAC12" },
        { "LBL_COMPONENTNAME", "\uAD6C\uC131 \uC694\uC18C" },
        { "LBL_COMPONENTTYPE", "\uAD6C\uC131 \uC694\uC18C \uC720\uD615" },
        { "LBL_OPERATINGSYSTEM", "\uC6B4\uC601 \uCCB4\uC81C" },
        { "LBL_GROUPNAME", "\uADF8\uB8F9 \uC774\uB984" },
        { "LBL_HOSTGROUPHINT", "\uD638\uC2A4\uD2B8\uB97C \uD3EC\uD568\uD558\uB294 \uADF8\uB8F9 \uC9C0\uC815" },
        { "LBL_DATABASEGROUPHINT", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uD3EC\uD568\uD558\uB294 \uADF8\uB8F9 \uC9C0\uC815" },
        { "LBL_BEGINDATE", "\uC2DC\uC791 \uB0A0\uC9DC" },
        { "TIP_BEGINDATE", "\uC2DC\uC791 \uB0A0\uC9DC \uD6C4\uC5D0 \uBC1C\uC0DD\uD55C \uB9E4\uAC1C\uBCC0\uC218 \uAC12 \uBCC0\uACBD \uC0AC\uD56D \uCC3E\uAE30" },
        { "LBL_ENDDATE", "\uC885\uB8CC \uB0A0\uC9DC" },
        { "TIP_ENDDATE", "\uC2DC\uC791 \uB0A0\uC9DC \uD6C4\uC5D0 \uBC1C\uC0DD\uD55C \uB9E4\uAC1C\uBCC0\uC218 \uAC12 \uBCC0\uACBD \uC0AC\uD56D \uCC3E\uAE30" },
        { "LBL_OPERATION", "\uC791\uC5C5" },
        { "LBL_OLDVALUE", "\uC774\uC804 \uAC12" },
        { "LBL_NEWVALUE", "\uC0C8 \uAC12" },
        { "LBL_TIME", "\uC2DC\uAC04" },
        { "RESULT", "\uACB0\uACFC" },
        { "LBL_SWNAME", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uB984" },
        { "LBL_SWVENDOR", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC5C5\uCCB4" },
        { "LBL_SWVERSION", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBC84\uC804" },
        { "LBL_PATCHSETNAME", "\uD328\uCE58 \uC9D1\uD569 \uC774\uB984" },
        { "LBL_BUGSFIXED", "\uBC84\uADF8\uAC00 \uC218\uC815\uB428 " },
        { "LBL_DOMAIN", "\uB3C4\uBA54\uC778" },
        { "LBL_OSNAMEVERSION", "\uC6B4\uC601 \uCCB4\uC81C" },
        { "LBL_OSVENDOR", "\uC6B4\uC601 \uCCB4\uC81C \uC5C5\uCCB4" },
        { "LBL_OSDISTVERSION", "OS \uBC30\uD3EC\uC790 \uBC84\uC804(Linux \uC804\uC6A9)" },
        { "LBL_HWCONFIG", "\uD558\uB4DC\uC6E8\uC5B4" },
        { "LBL_INETADDR", "INET \uC8FC\uC18C" },
        { "LBL_MAXTRANSFERUNIT", "\uCD5C\uB300 \uC804\uC1A1 \uB2E8\uC704" },
        { "LBL_BROADCASTADDR", "\uBE0C\uB85C\uB4DC\uCEA4\uC2A4\uD2B8 \uC8FC\uC18C" },
        { "LBL_MASK", "\uB9C8\uC2A4\uD06C" },
        { "LBL_FLAGS", "\uD50C\uB798\uADF8" },
        { "LBL_MACADDR", "MAC \uC8FC\uC18C" },
        { "LBL_RESNAME", "\uB9AC\uC18C\uC2A4 \uC774\uB984" },
        { "LBL_TYPE", "\uC720\uD615" },
        { "LBL_MNTLOC", "\uB9C8\uC6B4\uD2B8 \uC704\uCE58" },
    	{ "LBL_MNTOPT", "\uB9C8\uC6B4\uD2B8 \uC635\uC158" },
    	{ "LBL_REFRESHTIME", "\uC0C8\uB85C \uACE0\uCE68 \uC2DC\uAC04" },
        { "LBL_POLICYGROUP", "\uC815\uCC45 \uADF8\uB8F9" },
        { "LBL_POLICYRULE", "\uC815\uCC45 \uADDC\uCE59" },
        { "LBL_POLICYPRIORITY", "\uC6B0\uC120\uC21C\uC704" },
        { "LBL_POLICYCATEGORY", "\uBC94\uC8FC" },
        { "LBL_POLICYTARGETTYPE", "\uB300\uC0C1 \uC720\uD615" },
        { "LBL_POLICYDESC", "\uC124\uBA85" },
        { "LBL_POLICYRECOMM", "\uAD8C\uC7A5 \uC0AC\uD56D" },
        { "LBL_POLICYVIOLATIONCT", "\uC704\uBC18 \uC218" },
        { "LBL_POLICYVIOLATIONS", "\uC704\uBC18" },
        { "LBL_POLICYVIOLATION", "\uC704\uBC18" },
        { "LBL_POLICYIGNOREFLAGQUEST", "\uC704\uBC18" },
        { "LBL_POLICYIGNOREDFLAG", "\uBB34\uC2DC\uB428" },
        { "LBL_POLICYIGNOREDBY", "\uBB34\uC2DC\uC790" },
        { "LBL_POLICYSINCEDATE", "\uC704\uBC18 \uB0A0\uC9DC" },
        { "LBL_LASTDATE", "\uCD5C\uADFC \uD3C9\uAC00" },
        { "LBL_SINCEDATE", "\uC900\uC218 \uB9CC\uAE30 \uB0A0\uC9DC:" },
        
        //Buttons
        { "BTN_SEARCHSQL", "SQL\uC744 \uC0AC\uC6A9\uD558\uC5EC \uAC80\uC0C9" }, 
        { "BTN_CLEAR", "\uC9C0\uC6B0\uAE30" },
        { "BTN_SEARCH", "\uAC80\uC0C9" },
        { "BTN_SAVETOFILE", "\uD30C\uC77C\uC5D0 \uC800\uC7A5" },
        
        //Alt strings
        { "ALT_NODATA", "(\uB370\uC774\uD130\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC74C)" },
        
        //Information messages
        { "INFO_NORESULTS", "\uC9C0\uC815\uB41C \uC870\uAC74\uACFC \uC77C\uCE58\uD558\uB294 \uAC80\uC0C9 \uACB0\uACFC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
        
        //Messages
        { "MSG_EMPTYSEARCH", "\uAC80\uC0C9 \uC0C1\uD0DC" },
        { "ERR_SEARCH", "\uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4." },
        { "MSG_PRESSSEARCH", "(\uD45C\uC2DC\uD560 \uACB0\uACFC \uC5C6\uC74C)" },
        { "ERRHDR_INVNUMBER", "\uBD80\uC801\uD569\uD55C \uC22B\uC790" },
        { "ERR_INVNUMBER", "{0}\uC5D0 \uB300\uD55C \uBE44\uAD50 \uAC12\uC740 \uC801\uD569\uD55C \uC22B\uC790\uC5EC\uC57C \uD569\uB2C8\uB2E4." },
        { "SHORTDESC_SQLQUERY", "\uB2E4\uC74C \uD14D\uC2A4\uD2B8 \uBE14\uB85D\uC740 \uC2E4\uD589\uD560 SQL \uC9C8\uC758\uB97C \uD3EC\uD568\uD569\uB2C8\uB2E4. \uC0C8 \uC9C8\uC758\uB97C \uC785\uB825\uD558\uAC70\uB098 \uAE30\uC874 \uC9C8\uC758\uB97C \uC218\uC815\uD558\uACE0 [\uAC80\uC0C9]\uC744 \uB20C\uB7EC \uC0C8 \uACB0\uACFC\uB97C \uAC80\uC0C9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4." },
        { "MSG_NORESULTS", "\uC800\uC7A5\uD560 \uACB0\uACFC\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4. [\uAC80\uC0C9]\uC744 \uB20C\uB7EC \uACB0\uACFC \uD14C\uC774\uBE14\uC744 \uCC44\uC6B4 \uB2E4\uC74C [\uD30C\uC77C\uC5D0 \uC800\uC7A5]\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." },
        { "MSG_EXPFAILED", "\uAC80\uC0C9 \uC5D1\uC2A4\uD3EC\uD2B8\uB97C \uC2E4\uD328\uD568" },
        { "TBLSUM_RESULTSTABLE", "\uAC80\uC0C9 \uACB0\uACFC \uD14C\uC774\uBE14\uC785\uB2C8\uB2E4." },
        { "XLBL_BEGINDATE", "\uC2DC\uC791 \uB0A0\uC9DC" },
        { "XLBL_ENDDATE", "\uC885\uB8CC \uB0A0\uC9DC" },
        };
}
