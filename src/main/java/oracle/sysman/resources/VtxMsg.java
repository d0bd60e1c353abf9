/*
 * Holds the English base texts of the "Vtx" facility under the ListResourceBundle contract;
 * implementing VtxMsgID makes that interface's constants usable here without qualification.
 * Locale-specific bundles of the same base name are searched first and fall back to these rows for
 * keys they lack.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the desktop console's launcher and common dialogs (facility "Vtx"): the base
 * of the translated VtxMsg_xx bundles, with their keys.
 */
public class VtxMsg extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * ListResourceBundle calls this on the first lookup and keeps its own table afterwards.
    */
   public Object[][] getContents() { return contents; }

   /**
    * Row order is free, since lookup is by key, so 3008 can sit between 3003 and 3004.
    * Placeholders come back unfilled: once a caller puts 1 and 10 into 2007 it reads "The value
    * must be between 1 and 10.", and 2008 takes only the lower bound. 2000, 2004, 2006, 3302, 3311
    * and 3312 each take one argument {0}.
    */
   static final Object[][] contents = {
      { "2000", "The application \"{0}\" is not installed." },
      { "2001", "Invalid registry entries. Check the registry entries of this application." },
      { "2002", "Error reading the Oracle Enterprise Manager client registry. Check the registry entries." },
      { "2003", "Error accessing the Oracle Enterprise Manager client registry. Make sure it is accessible." },
      { "2004", "Cannot start the application {0}" },
      { "2005", "Usage: oemapp <application name>" },
      { "2006", "The installed applications are: {0}" },
      { "2007", "The value must be between {0} and {1}." },
      { "2008", "The value must be greater than or equal to {0}." },
      { "3001", "Oracle (R) Enterprise Manager" },
      { "3002", "Version" },
      { "3003", "#01" },
      { "3008", "with Oracle Database 10.2.0.0.0 Production" },
      { "3004", "Copyright (c) 1998, 2004, Oracle." },
      { "3005", "All Rights Reserved." },
      { "3006", "Clear All Histories" },
      { "3007", "Refresh History" },
      { "3100", "Show History" },
      { "3101", "Show History:" },
      { "3102", "Get" },
      { "3103", "Close" },
      { "3200", "None" },
      { "3201", "Cancel" },
      { "3300", "Details:" },
      { "3301", "secs" },
      { "3302", "Use the Enterprise Manager 10g Console for {0}" },
      { "3303", "Concurrent Processing Tuning Assistant" },
      { "3304", "Oracle Capacity Planner" },
      { "3305", "Top Sessions Chart" },
      { "3306", "Oracle Enterprise Manager Utility" },
      { "3307", "Directory Server" },
      { "3308", "Oracle Policy Manager" },
      { "3309", "Oracle Performance Manager" },
      { "3310", "Data Guard Manager" },
      { "3311", "{0} is available with Oracle Applications Management" },
      { "3312", "{0} is not supported in this release" },
   };
}
