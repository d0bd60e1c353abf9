/*
 * Base English strings for the history pages: page titles, column headers and messages.
 * getPageTitle looks up the LH_ title keys here through NLSUtil, and the locale bundles supply the
 * same keys translated. LH_HISTORYOF holds a {0} placeholder that is filled in with
 * MessageFormat-style arguments.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }
  /**
   * COLHDR_DELTATIME and COLHDR_UPDATETIME both read "Refresh Time". Under standard ResourceBundle
   * lookup, any key missing from a locale bundle falls back to the value in this base bundle.
   */
  static final Object[][] contents = 
    {
      {"LH_OSKERNELHISTORY","History of Operating System Properties"},
      {"LH_OSCOMPHISTORY","History of Packages"},
      {"LH_OSPATCHHISTORY", "History of Patches"},    
      {"LH_ORACLESOFTWAREHIST", "History of Oracle Software"},
      {"LH_ORACLEHARDWAREHIST", "History of Hardware"},
      {"LH_ORACLEOTHERHIST", "History of OS-Registered Software"},
      {"LH_HISTORYOF", "History of {0}"},
      {"LH_DEFHISTORY", "Packages" },
      {"LH_OSDETAILS", "Operating System Details"},
      {"LH_HWDETAILS", "Hardware Details"},
      {"LH_HOSTCONFIGHIST", "History of Host Configuration"},
      {"LH_FILESYSTEMSHIST", "History of File Systems"}, 
      {"ERR_LOADHISTORY", "Failed to load history parameters."},    
      {"PW_ALT_NOHISTORY", "No history found."},
      {"COLHDR_DELTATIME", "Refresh Time"},
      {"COLHDR_UPDATETIME", "Refresh Time"},
      {"COLHDR_OPERATION", "Operation"},
      {"COLHDR_PACKAGENAME", "Package Name"},
      {"COLHDR_OLDVALUE", "Old Value"},
      {"COLHDR_NEWVALUE", "New Value"},
      {"COLHDR_HOSTNAME", "Host Name"},
      {"COLHDR_COMPNAME", "Component Name"},
      {"COLHDR_COMPTYPE", "Component Type"},
      {"COLHDR_ATTRNAME", "Attribute Name"},
      {"COLHDR_PARAMNAME", "Parameter Name"},
      {"COLHDR_PATCHNAME", "Patch Number"},
      {"COLHDR_DESCRIPTION", "Description"},
      {"COLHDR_PRODUCT", "Product"},
      {"COLHDR_VENDOR", "Vendor"},
      {"COLHDR_VERSION", "Version"},
      {"COLHDR_LOCATION", "Location"},
      {"COLHDR_HOME", "Home"},
      {"COLHDR_CATEGORY", "Category"},
      {"COLHDR_KEY", "Descriptor"},
      {"COLHDR_DETAILS", "Details"},
      {"COLHDR_RESNAME", "Resource Name"}
    };
}
