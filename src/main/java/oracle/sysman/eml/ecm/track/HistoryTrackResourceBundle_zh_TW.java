/*
 * Provides the Traditional Chinese strings for the history tracking pages.
 * ResourceBundle.getBundle chooses this class for the zh_TW locale because of its class-name
 * suffix. getContents exposes one table of key/value rows keyed by the HistoryTrackResourceID
 * constants, and the bundle answers getString calls from that table. For any key not listed, it
 * falls back to parent bundles of the same base name. A key missing here and in every parent makes
 * getString throw MissingResourceException, so new keys need an entry in at least one bundle of
 * the family.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese resources for the history tracking pages.
 */
public class HistoryTrackResourceBundle_zh_TW 
extends ListResourceBundle
{
  /**************************************************************************
   * public
   *************************************************************************/
    
  public Object[][] getContents()
  {
    // Each row is a {String key, value} pair, and the trailing comma inside a row is allowed by
    // Java and creates no extra element. The LH_HISTORYOF entry keeps the {0} argument slot ahead
    // of the translated text, so code showing it must substitute an argument into it rather than
    // display it raw. As in the Simplified Chinese table, COLHDR_DELTATIME and COLHDR_UPDATETIME
    // share identical text here. The ERR_LOADHISTORY and PW_ALT_NOHISTORY messages end in a plain
    // ASCII period after their escaped text.
    return contents;
  }
  
  /**************************************************************************
   * static final
   *************************************************************************/

  static final Object[][] contents =
  {
    {
      HistoryTrackResourceID.LH_OSKERNELHISTORY,
      "\u4F5C\u696D\u7CFB\u7D71\u7279\u6027\u7684\u6B77\u53F2\u8A18\u9304",
    },
                                                                             
    {
      HistoryTrackResourceID.LH_OSCOMPHISTORY,
      "\u5957\u88DD\u7A0B\u5F0F\u7684\u6B77\u53F2\u8A18\u9304",
    },
  
    {
      HistoryTrackResourceID.LH_OSPATCHHISTORY,
      "\u4FEE\u6B63\u7A0B\u5F0F\u7684\u6B77\u53F2\u8A18\u9304",
    },
    
    {
      HistoryTrackResourceID.LH_ORACLESOFTWAREHIST,
      "Oracle \u8EDF\u9AD4\u7684\u6B77\u53F2\u8A18\u9304",
    },
    
    {
      HistoryTrackResourceID.LH_ORACLEHARDWAREHIST,
      "\u786C\u9AD4\u7684\u6B77\u53F2\u8A18\u9304",
    },
  
    {
      HistoryTrackResourceID.LH_ORACLEOTHERHIST,
      "OS \u8A3B\u518A\u8EDF\u9AD4\u7684\u6B77\u53F2\u8A18\u9304",
    },  
  
    {
      HistoryTrackResourceID.LH_HISTORYOF,
      "{0} \u7684\u6B77\u53F2\u8A18\u9304",
    },
  
    {
      HistoryTrackResourceID.LH_DEFHISTORY,
      "\u5957\u88DD\u7A0B\u5F0F",
    },
  
    {
      HistoryTrackResourceID.LH_OSDETAILS,
      "\u4F5C\u696D\u7CFB\u7D71\u8A73\u7D30\u8CC7\u8A0A",
    },
    
    {
      HistoryTrackResourceID.LH_HWDETAILS,
      "\u786C\u9AD4\u8A73\u7D30\u8CC7\u8A0A",
    },
    
    {
      HistoryTrackResourceID.LH_HOSTCONFIGHIST,
      "\u4E3B\u6A5F\u7D44\u614B\u7684\u6B77\u53F2\u8A18\u9304",
    },
    
    {
      HistoryTrackResourceID.LH_FILESYSTEMSHIST,
      "\u6A94\u6848\u7CFB\u7D71\u7684\u6B77\u53F2\u8A18\u9304",
    },
    
    {
      HistoryTrackResourceID.ERR_LOADHISTORY,
      "\u7121\u6CD5\u8F09\u5165\u6B77\u53F2\u8A18\u9304\u53C3\u6578.",
    },
  
    {
      HistoryTrackResourceID.PW_ALT_NOHISTORY,
      "\u627E\u4E0D\u5230\u6B77\u53F2\u8A18\u9304.",
    },  
  
    {
      HistoryTrackResourceID.COLHDR_DELTATIME,
      "\u91CD\u65B0\u6574\u7406\u6642\u9593",
    },
  
    {
      HistoryTrackResourceID.COLHDR_UPDATETIME,
      "\u91CD\u65B0\u6574\u7406\u6642\u9593",
    },
  
    {
      HistoryTrackResourceID.COLHDR_OPERATION,
      "\u4F5C\u696D",
    },
  
    {
      HistoryTrackResourceID.COLHDR_PACKAGENAME,
      "\u5957\u88DD\u7A0B\u5F0F\u540D\u7A31",
    },
  
    {
      HistoryTrackResourceID.COLHDR_OLDVALUE,
      "\u820A\u503C",
    },
  
    {
      HistoryTrackResourceID.COLHDR_NEWVALUE,
      "\u65B0\u503C",
    },
    
    {
      HistoryTrackResourceID.COLHDR_HOSTNAME,
      "\u4E3B\u6A5F\u540D\u7A31",
    },
        
    {
      HistoryTrackResourceID.COLHDR_COMPNAME,
      "\u5143\u4EF6\u540D\u7A31",
    },
    
    {
      HistoryTrackResourceID.COLHDR_COMPTYPE,
      "\u5143\u4EF6\u985E\u578B",
    },
    
    {
      HistoryTrackResourceID.COLHDR_ATTRNAME,
      "\u5C6C\u6027\u540D\u7A31",
    },
    
    {
      HistoryTrackResourceID.COLHDR_PARAMNAME,
      "\u53C3\u6578\u540D\u7A31",
    },
    
    {
      HistoryTrackResourceID.COLHDR_PATCHNAME,
      "\u4FEE\u6B63\u7A0B\u5F0F\u7DE8\u865F",
    },
      
    {
      HistoryTrackResourceID.COLHDR_DESCRIPTION,
      "\u8AAA\u660E",
    },
      
    {
      HistoryTrackResourceID.COLHDR_PRODUCT,
      "\u7522\u54C1",
    },
  
    {
      HistoryTrackResourceID.COLHDR_VENDOR,
      "\u5EE0\u5546",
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
      "\u672C\u4F4D\u76EE\u9304",
    },      
  
    {
      HistoryTrackResourceID.COLHDR_CATEGORY,
      "\u985E\u5225",
    },
  
    {
      HistoryTrackResourceID.COLHDR_KEY,
      "\u63CF\u8FF0\u5340",
    },
  
    {
      HistoryTrackResourceID.COLHDR_DETAILS,
      "\u8A73\u7D30\u8CC7\u8A0A",
    },
    
    {
      HistoryTrackResourceID.COLHDR_RESNAME,
      "\u8CC7\u6E90\u540D\u7A31",
    }
  };

}
