/*
 * Holds Simplified Chinese text for the OIPCH display patterns and OUI error messages, keyed by
 * the same codes as the other locale tables. ResourceBundle.getBundle chooses it for the zh_CN
 * locale by its suffix and then serves getString lookups from the rows below. A key missing here
 * falls back to a parent bundle, if one exists.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents is written here. Key enumeration, caching of
 * the lookup table and parent fallback are inherited.
 */
public class OipchRuntimeRes_zh_CN extends ListResourceBundle {  

    /**
     * Values are MessageFormat patterns: doubled apostrophes print one quote, and placeholder
     * numbers must stay aligned with the arguments the callers pass. OIPCH0005 gives the size in
     * megabytes, OIPCH0006 in gigabytes.
     */
    static final Object[][] contents = { 
        { "OIPCH0001", "{0},REV={1}" }, 
        { "OIPCH0002", "{0}({1}) 版本:{2}" }, 
        { "OIPCH0003", "{0}({1})" }, 
        { "OIPCH0004", "{0} 版本:{1}" }, 
        { "OIPCH0005", "{0}MB" }, 
        { "OIPCH0006", "{0}GB" }, 
        { "OIPCH0007", "{0} MHz" }, 
        { "OIPCH0008", "{0} GHz" }, 

        //HostInfo common
          // file
        { "OUI-11001", "读取文件 ''{0}'' 时出现错误 [{1}]。请确保该文件存在, 并且您有足够的权限读取它。" },
        { "OUI-11002", "读取文件 ''{0}'' 时出现错误 [{1}]。请确保该文件的格式为有效的 XML 格式。" },
        { "OUI-11003", "读取文件 ''{0}'' 时出现错误 [{1}]。请确保 XML 语法分析器在类路径中可用。" },

        //HostInfo
        { "OUI-11011", "无法从文件 ''{0}'' 创建主机信息。请确保该文件的格式满足创建主机信息的要求。" },
        { "OUI-11021", "无法从文件 ''{0}'' 创建引用主机信息。请确保该文件的格式满足创建引用主机信息的要求。" },

        { "OUI-11031", "版本不能为空。要求按以下格式指定版本: <major version (numeric)>-<minor version (numeric)>。" },
        { "OUI-11032", "版本 ''{0}'' 的格式不正确。要求按以下格式指定版本: <major version (numeric)>-<minor version (numeric)>。" },
        { "OUI-11033", "版本 ''{0}'' 的格式不正确。[{1}]。要求按以下格式指定版本: <major version (numeric)>-<minor version (numeric)>。" },
        { "OUI-11034", "版本不能为空。要求按以下格式指定版本: [epoch:]version[-release]。" },
        { "OUI-11035", "版本 ''{0}'' 的格式不正确。要求按以下格式指定版本: [epoch:]version[-release]。" },


        { "OUI-11101", "''{0}'' 的必备属性 ''{1}'' 缺失。" },
        { "OUI-11104", "指定了未知的属性 ''{0}''。无法将值 ''{1}'' 设置为 ''{0}''。" },
        { "OUI-11102", "安装日期 ''{0}'' 没有采用要求的日期格式。[{1}]。请确保采用格式 ''{2}'' 指定日期。" },

        { "OUI-11201", "''{0}'' 的必备属性 ''{1}'' 缺失。" },

        // CPUInfo
        { "OUI-11105", "为标记 ''{0}'' 的属性 ''{1}'' 指定的 CPU 速度单位无效。请确保单位为 Mhz 或 Ghz。如果未指定单位, 默认情况下以 Mhz 为单位。" },

        // MemoryInfo
        { "OUI-11106", "为标记 ''{0}'' 的属性 ''{1}'' 指定的内存单位无效。请确保单位为 MB 或 GB。如果未指定单位, 默认情况下以 MB 为单位。" }, 
        
        // PackageInfo
        { "OUI-11202", " 尚未指定 ''{0}'' 的属性。" },
        { "OUI-11108", 	" 未指定程序包信息。" },
        { "OIPCH0009",  " 未指定" },
        
        //KernelParamInfo
        { "OUI-11107", 	" 未指定内核属性或需要正确指定步骤算法。" }       
        
    }; 
    
    /**
     * Returns the table unchanged for ListResourceBundle to index by key. When MessageFormat
     * passes the Integer 2048 to OIPCH0006 under this locale, the result is 2,048GB, because
     * numbers get the locale's grouping separator.
     */
    public Object[][] getContents() { 
        return contents; 
    }
}
