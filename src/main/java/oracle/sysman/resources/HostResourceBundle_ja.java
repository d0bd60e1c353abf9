/*
 * Japanese text for the host report keys, supplied to ListResourceBundle as a static key and value
 * table that the base class turns into its lookup map on first use. Each value is spelled with
 * Unicode escapes (a backslash, the letter u and four hex digits), which the Java compiler
 * replaces before parsing. The file therefore compiles the same whatever source encoding is set.
 * getBundle selects it by the _ja suffix, for example for Locale.JAPAN, which is ja_JP.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_ja extends ListResourceBundle
{
    /**
     * Needs to be public and without arguments for reflective creation by getBundle.
     */
    public HostResourceBundle_ja()
    {
    }

    public Object[][] getContents()
    {
        // Returns the static table itself, and all instances share it.
        return contents;
    }

    /**
     * Keys stay plain ASCII and must equal the HostResourceBundleID strings; only the values are
     * escaped. A malformed escape stops compilation of the whole file, not just that entry, and no
     * value here ends with a space.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "CPU\u4f7f\u7528\u7387\u5225\u306e\u6700\u3082\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30db\u30b9\u30c8"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf\u5225\u306e\u6700\u3082\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30db\u30b9\u30c8"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "I/O\u5225\u306e\u6700\u3082\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30db\u30b9\u30c8"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "\u7a7a\u304d\u9818\u57df\u304c\u6700\u3082\u5c11\u306a\u3044\u30db\u30b9\u30c8"
			},		
            {
			     "CPU_UTILIZATION", "CPU\u4f7f\u7528\u7387"
            },
            {
			     "DISK_IO_USAGE" , "\u30c7\u30a3\u30b9\u30afI/O\u4f7f\u7528\u91cf"
            },
            {
			     "MEMORY_USAGE", "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf"
            },
            {
			     "PROBLEM_FILESYSTEMS", "\u554f\u984c\u306e\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0"
            },			
            {
			     "HARDWARE", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2"
            },
            {
			     "OPERATING_SYSTEM", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0"
            },	
			{
				"LIST_OF_HOSTS", "\u30db\u30b9\u30c8\u30fb\u30ea\u30b9\u30c8" 
			},				
            {
                 "NO_OF_HOSTS", "\u30db\u30b9\u30c8" 
			},	
            {
                 "HOST", "\u30db\u30b9\u30c8"
			},
            {
                 "HOST_GROUP", "\u30db\u30b9\u30c8\u30fb\u30b0\u30eb\u30fc\u30d7"
			},				 
			{
                 "HOSTS_UP", "\u30db\u30b9\u30c8\u7a3c\u50cd\u4e2d"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u4f7f\u7528\u4e0d\u53ef\u306e\u30db\u30b9\u30c8"
			},
            {
                 "HOSTS_IN_BLACKOUT", "\u30d6\u30e9\u30c3\u30af\u30a2\u30a6\u30c8\u306e\u30db\u30b9\u30c8"
			},
            {
				 "HOSTS_STATUS_PENDING" , "\u4fdd\u7559\u4e2d\u30b9\u30c6\u30fc\u30bf\u30b9\u306e\u30db\u30b9\u30c8"
			},				 
			{
                 "TOTAL_HOSTS", "\u5408\u8a08\u30db\u30b9\u30c8"
			},	
            {
                 "NO_HOST_DETAILS" , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304b\u3089\u53d6\u5f97\u3055\u308c\u305f\u30db\u30b9\u30c8\u8a73\u7d30\u306f\u3042\u308a\u307e\u305b\u3093\u3002"
            }				 			
    };
}
