package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/** Korean Translation
    oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle_ko ---Korean
    */
public class HistoryTrackResourceBundle_ko extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "\uc6b4\uc601 \uccb4\uc81c \uc18d\uc131 \uae30\ub85d"},
    {"LH_OSCOMPHISTORY", "\ud328\ud0a4\uc9c0 \uae30\ub85d"},
    {"LH_OSPATCHHISTORY", "\ud328\uce58 \uae30\ub85d"},
    {"LH_ORACLESOFTWAREHIST", "Oracle \uc18c\ud504\ud2b8\uc6e8\uc5b4 \uae30\ub85d"},
    {"LH_ORACLEHARDWAREHIST", "\ud558\ub4dc\uc6e8\uc5b4 \uae30\ub85d"},
    {"LH_ORACLEOTHERHIST", "OS \ub4f1\ub85d \uc18c\ud504\ud2b8\uc6e8\uc5b4 \uae30\ub85d"},
    {"LH_HISTORYOF", "{0} \uae30\ub85d"},
    {"LH_DEFHISTORY", "\ud328\ud0a4\uc9c0"},
    {"LH_OSDETAILS", "\uc6b4\uc601 \uccb4\uc81c \uc138\ubd80 \uc815\ubcf4"},
    {"LH_HWDETAILS", "\ud558\ub4dc\uc6e8\uc5b4 \uc138\ubd80 \uc815\ubcf4"},
    {"LH_HOSTCONFIGHIST", "\ud638\uc2a4\ud2b8 \uad6c\uc131 \uae30\ub85d"},
    {"LH_FILESYSTEMSHIST", "\ud30c\uc77c \uc2dc\uc2a4\ud15c \uae30\ub85d"},
    {"ERR_LOADHISTORY", "\uae30\ub85d \ub9e4\uac1c\ubcc0\uc218 \ub85c\ub4dc\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
    {"PW_ALT_NOHISTORY", "\uae30\ub85d\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

    /** columns headers **/
    {"COLHDR_DELTATIME", "\uc0c8\ub85c \uace0\uce68 \uc2dc\uac04"},
    {"COLHDR_UPDATETIME", "\uc0c8\ub85c \uace0\uce68 \uc2dc\uac04"},
    {"COLHDR_OPERATION", "\uc791\uc5c5"},
    {"COLHDR_PACKAGENAME", "\ud328\ud0a4\uc9c0 \uc774\ub984"},
    {"COLHDR_OLDVALUE", "\uc774\uc804 \uac12"},
    {"COLHDR_NEWVALUE", "\uc0c8 \uac12"},
    {"COLHDR_HOSTNAME", "\ud638\uc2a4\ud2b8 \uc774\ub984"},
    {"COLHDR_COMPNAME", "\uad6c\uc131 \uc694\uc18c \uc774\ub984"},
    {"COLHDR_COMPTYPE", "\uad6c\uc131 \uc694\uc18c \uc720\ud615"},
    {"COLHDR_ATTRNAME", "\uc18d\uc131 \uc774\ub984"},
    {"COLHDR_PARAMNAME", "\ub9e4\uac1c\ubcc0\uc218 \uc774\ub984"},
    {"COLHDR_PATCHNAME", "\ud328\uce58 \ubc88\ud638"},
    {"COLHDR_DESCRIPTION", "\uc124\uba85"},
    {"COLHDR_PRODUCT", "\uc81c\ud488"},
    {"COLHDR_VENDOR", "\uc5c5\uccb4"},
    {"COLHDR_VERSION", "\ubc84\uc804"},
    {"COLHDR_LOCATION", "\uc704\uce58"},
    {"COLHDR_HOME", "\ud648"},
    {"COLHDR_CATEGORY", "\ubc94\uc8fc"},
    {"COLHDR_KEY", "\uae30\uc220\uc790"},
    {"COLHDR_DETAILS", "\uc138\ubd80 \uc815\ubcf4"},
    {"COLHDR_RESNAME", "\ub9ac\uc18c\uc2a4 \uc774\ub984"}
    };

  /**
   * Invoked by ListResourceBundle only once, when its lookup map is first needed. A null entry
   * makes that load throw NullPointerException, and a repeated key would keep only its last value.
   */
  public Object[][] getContents()
  {
    // In LH_HISTORYOF the {0} placeholder leads and is followed by a space and the rest of the
    // text. The argument must be substituted by formatting the pattern, as with MessageFormat, not
    // by concatenation. COLHDR_DELTATIME and COLHDR_UPDATETIME share one escaped label.
    return contents;
  }
}
