/*
 * Holds the English base texts of the "VtaDB" facility under the ListResourceBundle contract.
 * Implementing VtaDBMsgID brings in only its facility constant, which can then be used here
 * unqualified. Locale-specific bundles that share this base name are searched first, and any key
 * they lack falls back to the rows here.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the desktop console's database applications (facility "VtaDB"): the base of
 * the translated VtaDBMsg_xx bundles, with their keys.
 */
public class VtaDBMsg extends ListResourceBundle
   implements VtaDBMsgID
{
   /**
    * ListResourceBundle calls this once, on the first lookup, and answers later lookups from its
    * own table.
    */
   public Object[][] getContents() { return contents; }

   /**
    * Row order does not matter, since lookup is by key, which is why 3005 to 3007 and 3000 can sit
    * out of sequence. 3008, 3009 and 3010 are the connect banner with no option line, one option
    * and two options, so the user name moves from {1} to {2} to {3}; filling 3010 with "Banner",
    * "A", "B" and "U" gives "Banner", a line "With the A and B options", a blank line and
    * "Connected as user "U"".
    */
   static final Object[][] contents = {
      { "1000", "This application needs more database privileges than you have been granted. Contact your DBA for more information." },
      { "1001", "This application needs more database privileges than you have been granted. Click Help for information specific to your release." },
      { "1002", "This application needs the SELECT ANY DICTIONARY privilege. Contact your DBA to grant you this privilege." },
      { "1003", "This application needs the SELECT_CATALOG_ROLE role. Contact your DBA to grant you this role." },
      { "2001", "Invalid credentials" },
      { "2006", "Tree selection problem" },
      { "2008", "The host name or SID given is not valid. From the current tree node you can only connect to the JVM with SID \"{0}\" on \"{1}\". To connect to another JVM, first connect to its database" },
      { "3002", "Do you want to connect as a different user?" },
      { "3003", "Give a password in one place only." },
      { "3004", "Give a service name in one place only." },
      { "3007", "a database" },
      { "3005", "Oracle Enterprise Manager" },
      { "3006", "Default Database" },
      { "3000", "Connect" },
      { "3001", "OEM V2 Database Applications: Connect" },
      { "3008", "{0}\n\nConnected as user \"{1}\"" },
      { "3009", "{0}\nWith the {1} option\n\nConnected as user \"{2}\"" },
      { "3010", "{0}\nWith the {1} and {2} options\n\nConnected as user \"{3}\"" },
      { "3011", "View" },
      { "3012", "Object" },
      { "3013", "Log" },
      { "3014", "Refresh" },
      { "3015", "Filter Folder..." },
      { "3016", "Advanced Mode" },
      { "3017", "Create..." },
      { "3018", "Create Like..." },
      { "3019", "Remove" },
      { "3020", "Log" },
      { "3021", "Stop" },
      { "3022", "Pause" },
      { "3023", "Connect..." },
      { "3025", "Contents" },
      { "3026", "Service:" },
      { "3027", "Connect &as:" },
      { "3028", "Create Default GUI" },
      { "3029", "The object was created successfully" },
      { "3030", "{0} was created successfully" },
      { "3031", "The operation completed successfully" },
   };
}
