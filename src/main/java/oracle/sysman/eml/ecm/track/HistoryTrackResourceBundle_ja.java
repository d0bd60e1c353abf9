package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/** Japanese Translation
    oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle_ja --- Japanese
    */
public class HistoryTrackResourceBundle_ja extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u5c65\u6b74"},
    {"LH_OSCOMPHISTORY", "\u30d1\u30c3\u30b1\u30fc\u30b8\u306e\u5c65\u6b74"},
    {"LH_OSPATCHHISTORY", "\u30d1\u30c3\u30c1\u306e\u5c65\u6b74"},
    {"LH_ORACLESOFTWAREHIST", "Oracle\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u306e\u5c65\u6b74"},
    {"LH_ORACLEHARDWAREHIST", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2\u306e\u5c65\u6b74"},
    {"LH_ORACLEOTHERHIST", "OS\u767b\u9332\u6e08\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u306e\u5c65\u6b74"},
    {"LH_HISTORYOF", "{0}\u306e\u5c65\u6b74"},
    {"LH_DEFHISTORY", "\u30d1\u30c3\u30b1\u30fc\u30b8"},
    {"LH_OSDETAILS", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0\u8a73\u7d30"},
    {"LH_HWDETAILS", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2\u8a73\u7d30"},
    {"LH_HOSTCONFIGHIST", "\u30db\u30b9\u30c8\u69cb\u6210\u306e\u5c65\u6b74"},
    {"LH_FILESYSTEMSHIST", "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u306e\u5c65\u6b74"},
    {"ERR_LOADHISTORY", "\u5c65\u6b74\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002"},
    {"PW_ALT_NOHISTORY", "\u5c65\u6b74\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},

    /** columns headers **/
    {"COLHDR_DELTATIME", "\u66f4\u65b0\u6642\u523b"},
    {"COLHDR_UPDATETIME", "\u66f4\u65b0\u6642\u523b"},
    {"COLHDR_OPERATION", "\u64cd\u4f5c"},
    {"COLHDR_PACKAGENAME", "\u30d1\u30c3\u30b1\u30fc\u30b8\u540d"},
    {"COLHDR_OLDVALUE", "\u53e4\u3044\u5024"},
    {"COLHDR_NEWVALUE", "\u65b0\u898f\u306e\u5024"},
    {"COLHDR_HOSTNAME", "\u30db\u30b9\u30c8\u540d"},
    {"COLHDR_COMPNAME", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u540d"},
    {"COLHDR_COMPTYPE", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7"},
    {"COLHDR_ATTRNAME", "\u5c5e\u6027\u540d"},
    {"COLHDR_PARAMNAME", "\u30d1\u30e9\u30e1\u30fc\u30bf\u540d"},
    {"COLHDR_PATCHNAME", "\u30d1\u30c3\u30c1\u756a\u53f7"},
    {"COLHDR_DESCRIPTION", "\u8aac\u660e"},
    {"COLHDR_PRODUCT", "\u88fd\u54c1"},
    {"COLHDR_VENDOR", "\u30d9\u30f3\u30c0\u30fc"},
    {"COLHDR_VERSION", "\u30d0\u30fc\u30b8\u30e7\u30f3"},
    {"COLHDR_LOCATION", "\u4f4d\u7f6e"},
    {"COLHDR_HOME", "\u30db\u30fc\u30e0"},
    {"COLHDR_CATEGORY", "\u30ab\u30c6\u30b4\u30ea"},
    {"COLHDR_KEY", "\u8a18\u8ff0\u5b50"},
    {"COLHDR_DETAILS", "\u8a73\u7d30"},
    {"COLHDR_RESNAME", "\u30ea\u30bd\u30fc\u30b9\u540d"}
    };

  /**
   * ListResourceBundle calls this on the first lookup and loads each pair into its own hash map.
   * Keys must stay unique and non-null; a null key or value makes that load throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // In LH_HISTORYOF the {0} placeholder comes before the rest of the text. Callers must
    // therefore format the whole pattern, for example with MessageFormat and one argument, rather
    // than append the argument to a fixed prefix. COLHDR_DELTATIME and COLHDR_UPDATETIME hold
    // identical escaped strings.
    return contents;
  }
}
