/*
 * Supplies the Simplified Chinese text for the history tracking pages as a ListResourceBundle. Its
 * single table pairs each HistoryTrackResourceID key with a localized string.
 * ResourceBundle.getBundle picks this class for the zh_CN locale from its name suffix and answers
 * lookups from the table that getContents returns. A key not listed here is looked up in the
 * parent bundles of the same base name. That lets a key newly added to HistoryTrackResourceID
 * still resolve to a less specific translation, if one exists. The values are written as Unicode
 * escapes so the source stays plain ASCII whatever encoding the compiler assumes.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese resources for the history tracking pages.
 */
public class HistoryTrackResourceBundle_zh_CN 
extends ListResourceBundle
{
  /**************************************************************************
   * public
   *************************************************************************/
    
  public Object[][] getContents()
  {
    // The ResourceBundle machinery reads this table when it builds its key lookup, so every row
    // must be a two-element array holding a String key and its value. The comma after each value
    // is legal array-initializer syntax and adds no third element. The LH_HISTORYOF value carries
    // a {0} placeholder that callers must fill in, for example through MessageFormat, because
    // getString returns the pattern unfilled. COLHDR_DELTATIME and COLHDR_UPDATETIME map to
    // identical escaped text, so those two column headers read the same in this locale.
    return contents;
  }
  
  /**************************************************************************
   * static final
   *************************************************************************/

  static final Object[][] contents =
  {
    {
      HistoryTrackResourceID.LH_OSKERNELHISTORY,
      "\u64CD\u4F5C\u7CFB\u7EDF\u5C5E\u6027\u7684\u5386\u53F2\u8BB0\u5F55",
  
    },
                                                                             
    {
      HistoryTrackResourceID.LH_OSCOMPHISTORY,
      "\u7A0B\u5E8F\u5305\u5386\u53F2\u8BB0\u5F55",
    },
  
    {
      HistoryTrackResourceID.LH_OSPATCHHISTORY,
      "\u8865\u4E01\u7A0B\u5E8F\u5386\u53F2\u8BB0\u5F55",
    },
    
    {
      HistoryTrackResourceID.LH_ORACLESOFTWAREHIST,
      "Oracle \u8F6F\u4EF6\u5386\u53F2\u8BB0\u5F55",
    },
    
    {
      HistoryTrackResourceID.LH_ORACLEHARDWAREHIST,
      "\u786C\u4EF6\u5386\u53F2\u8BB0\u5F55",
    },
  
    {
      HistoryTrackResourceID.LH_ORACLEOTHERHIST,
      "\u64CD\u4F5C\u7CFB\u7EDF\u6CE8\u518C\u7684\u8F6F\u4EF6\u7684\u5386\u53F2\u8BB0\u5F55",
    },  
  
    {
      HistoryTrackResourceID.LH_HISTORYOF,
      "{0} \u7684\u5386\u53F2\u8BB0\u5F55",
    },
  
    {
      HistoryTrackResourceID.LH_DEFHISTORY,
      "\u7A0B\u5E8F\u5305",
    },
  
    {
      HistoryTrackResourceID.LH_OSDETAILS,
      "\u64CD\u4F5C\u7CFB\u7EDF\u8BE6\u7EC6\u8D44\u6599",
    },
    
    {
      HistoryTrackResourceID.LH_HWDETAILS,
      "\u786C\u4EF6\u8BE6\u7EC6\u8D44\u6599",
    },
    
    {
      HistoryTrackResourceID.LH_HOSTCONFIGHIST,
      "\u4E3B\u673A\u914D\u7F6E\u5386\u53F2\u8BB0\u5F55",
    },
    
    {
      HistoryTrackResourceID.LH_FILESYSTEMSHIST,
      "\u6587\u4EF6\u7CFB\u7EDF\u5386\u53F2\u8BB0\u5F55",
    },
    
    {
      HistoryTrackResourceID.ERR_LOADHISTORY,
      "\u65E0\u6CD5\u52A0\u8F7D\u5386\u53F2\u8BB0\u5F55\u53C2\u6570\u3002",
    },
  
    {
      HistoryTrackResourceID.PW_ALT_NOHISTORY,
      "\u627E\u4E0D\u5230\u5386\u53F2\u8BB0\u5F55\u3002",
    },  
  
    {
      HistoryTrackResourceID.COLHDR_DELTATIME,
      "\u5237\u65B0\u65F6\u95F4",
    },
  
    {
      HistoryTrackResourceID.COLHDR_UPDATETIME,
      "\u5237\u65B0\u65F6\u95F4",
    },
  
    {
      HistoryTrackResourceID.COLHDR_OPERATION,
      "\u64CD\u4F5C",
    },
  
    {
      HistoryTrackResourceID.COLHDR_PACKAGENAME,
      "\u7A0B\u5E8F\u5305\u540D",
    },
  
    {
      HistoryTrackResourceID.COLHDR_OLDVALUE,
      "\u65E7\u503C",
    },
  
    {
      HistoryTrackResourceID.COLHDR_NEWVALUE,
      "\u65B0\u503C",
    },
    
    {
      HistoryTrackResourceID.COLHDR_HOSTNAME,
      "\u4E3B\u673A\u540D",
    },
        
    {
      HistoryTrackResourceID.COLHDR_COMPNAME,
      "\u7EC4\u4EF6\u540D",
    },
    
    {
      HistoryTrackResourceID.COLHDR_COMPTYPE,
      "\u7EC4\u4EF6\u7C7B\u578B",
    },
    
    {
      HistoryTrackResourceID.COLHDR_ATTRNAME,
      "\u5C5E\u6027\u540D",
    },
    
    {
      HistoryTrackResourceID.COLHDR_PARAMNAME,
      "\u53C2\u6570\u540D",
    },
    
    {
      HistoryTrackResourceID.COLHDR_PATCHNAME,
      "\u8865\u4E01\u7A0B\u5E8F\u7F16\u53F7",
    },
      
    {
      HistoryTrackResourceID.COLHDR_DESCRIPTION,
      "\u8BF4\u660E",
    },
      
    {
      HistoryTrackResourceID.COLHDR_PRODUCT,
      "\u4EA7\u54C1",
    },
  
    {
      HistoryTrackResourceID.COLHDR_VENDOR,
      "\u4F9B\u5E94\u5546",
    },
  
    {
      HistoryTrackResourceID.COLHDR_VERSION,
      "\u7248\u672C",
    },
  
    {
      HistoryTrackResourceID.COLHDR_LOCATION,
      "\u4F4D\u7F6E",
    },
  
    {
      HistoryTrackResourceID.COLHDR_HOME,
      "\u4E3B\u76EE\u5F55",
    },      
  
    {
      HistoryTrackResourceID.COLHDR_CATEGORY,
      "\u7C7B\u522B",
    },
  
    {
      HistoryTrackResourceID.COLHDR_KEY,
      "\u63CF\u8FF0\u7B26",
    },
  
    {
      HistoryTrackResourceID.COLHDR_DETAILS,
      "\u8BE6\u7EC6\u8D44\u6599",
    },
    
    {
      HistoryTrackResourceID.COLHDR_RESNAME,
      "\u8D44\u6E90\u540D",
    }
  };

}
