/*
 * Returns the numeric type codes offered for each category, some of which depend on the database
 * version or installed options reported by a VdbIDLSession. Lost-connection and SQL exceptions are
 * swallowed, and the method then falls back to its narrower result. getSchemaTypes filters a fixed
 * list and can also split codes off into vectors the caller supplies.
 */
package oracle.sysman.vto;

import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class VtoTypeCategory {
  /**
   * Version 8.1.5 or later gives two codes; an older version or an exception from the check gives
   * an empty array.
   */
  public static int[] getInstanceTypes(VdbIDLSession session) {
    try {
      if (session.compareDatabaseProductVersionTo("8.1.5") >= 0)
        return new int[] {75, 76};
      return new int[0];
    } catch (VdbLostConnectionException ce) {
    } catch (VdbSQLException se) {}
    return new int[0];
  }

  public static int[] getStorageTypes(VdbIDLSession session) {
    return new int [] {2, 14, 10, 41};
  }

  public static int[] getSecurityTypes(VdbIDLSession session) {
    return new int[] {8, 9, 16};
  }

  /**
   * Unlike most methods here, a null session is accepted and treated as unsupported; 78 is added
   * first only for 8.1 or later, and the other three codes are always added.
   */
  public static Vector getSummaryManagementTypes(VdbIDLSession session) {
    Vector types = new Vector();
    boolean supported = false;

    if (session != null) {
      try {
        supported = (session.compareDatabaseProductVersionTo("8.1") >= 0);
      } catch (VdbLostConnectionException ce) {
      } catch (VdbSQLException se) {}
    }

    if (supported) {
      types.addElement(new Integer(78));
    }
    types.addElement(new Integer(32));
    types.addElement(new Integer(33));
    types.addElement(new Integer(31));

    return types;
  }

  public static int[] getSchemaTypes(VdbIDLSession session) {
    return getSchemaTypes(session, null, null);
  }

  /**
   * Every flag starts false, so a null session or an exception drops each code that needs an
   * option or a version. With neither vector given, the 23-entry list is filtered; if either is
   * given, the 17-entry list is used instead.
   */
  public static int[] getSchemaTypes(VdbIDLSession session, Vector databaseTypes, Vector nonDatabaseTypes) {
    boolean isJVMInstalled = false, isJMSInstalled = false, supports80 = false,
            supportsAQ = false, supports902 = false;

    if (session != null) {
      try {
        isJVMInstalled = session.isOptionSupported((short) 1);
        boolean supports81 = session.compareDatabaseProductVersionTo("8.1") >= 0;
        supports80 = session.compareDatabaseProductVersionTo("8.0") >= 0;
        supportsAQ = session.compareDatabaseProductVersionTo("8.1.5") >= 0;
        if (supportsAQ) {
          // The JMS option is queried only from 8.1.5 on; below that the flag stays false.
          isJMSInstalled = session.isOptionSupported((short) 19);
        }
        supports902 = session.compareDatabaseProductVersionTo("9.0.2") >= 0;
      } catch (VdbLostConnectionException ce) {
      } catch (VdbSQLException se) {}
    }

    int[] types;

    if (databaseTypes == null && nonDatabaseTypes == null) {
      types = new int[] {26, 28, 0, 1, 78, 3, 4, 56, 156, 32, 33, 30, 5, 6, 7, 31, 11, 12, 13, 29, 15, 17, 158};
    } else {
      types = new int[] {13, 4, 17, 12, 11, 0, 5, 6, 7, 3, 15, 56, 156, 28, 30, 29, 158};
    }

    int itemsRemoved = 0;

    // Each entry is first dropped if its option or version is missing, otherwise moved into
    // databaseTypes, otherwise into nonDatabaseTypes. For example, with both vectors, JVM
    // installed and 9.0.2, 28 lands in databaseTypes and leaves the result. Moved and dropped
    // entries are marked -1 and counted.
    for (int i = 0; i < types.length; i++) {
      if ( ((types[i] == 56 || types[i] == 156) && !isJMSInstalled) ||
           ((types[i] == 28 || types[i] == 29 || types[i] == 30) && !isJVMInstalled) ||
           ((types[i] == 158) && !supports902) ||
           ((types[i] == 26) && !supports80)) {
        types[i] = -1;
        itemsRemoved++;
      } else if (databaseTypes != null && (types[i] == 28 || types[i] == 30 ||
                                           types[i] == 29 || types[i] == 158)) {
        databaseTypes.addElement(new Integer(types[i]));
        types[i] = -1;
        itemsRemoved++;
      } else if (nonDatabaseTypes != null && (types[i] == 56 || types[i] == 156 ||
                                              types[i] == 5 || types[i] == 3 ||
                                              types[i] == 6 || types[i] == 15 ||
                                              types[i] == 7)) {
        nonDatabaseTypes.addElement(new Integer(types[i]));
        types[i] = -1;
        itemsRemoved++;
      }
    }

    // Compaction keeps the order of the remaining entries; -1 works as a marker because none of
    // the listed codes is negative.
    if (itemsRemoved > 0) {
      int[] temp = new int[types.length - itemsRemoved];

      for (int i = 0, j = 0; i < types.length; i++) {
        if (types[i] != -1) {
          temp[j++] = types[i];
        }
      }

      types = temp;
    }

    return types;
  }

  /**
   * Three codes for 8.1.5 or later, two for older versions or when the version check throws.
   */
  public static int[] getReplicationTypes(VdbIDLSession session) {
    int[] types = new int [] {110, 112};
    int[] types2 = new int [] {110, 111, 112};
    try {
      if ((session.compareDatabaseProductVersionTo("8.1.5")) < 0)
        return types;
      return types2;
    } catch (VdbLostConnectionException ce ) {
      return types;
    } catch (VdbSQLException se) {
      return types;
    }
  }

  public static int[] getVerWkspcTypes(VdbIDLSession session) {
    return new int[] { 121 };
  }

  public static int[] getDbCacheTypes(VdbIDLSession session) {
    // DB Cache types are only offered from version 9.0.1 on.
    int[] myTypes = new int[] { 150 };
    int[] result = new int[0];

    try {
      // An exception from the check leaves the result empty.
      if ((session.compareDatabaseProductVersionTo("9.0.1")) >= 0)
        result = myTypes;
    } catch (VdbLostConnectionException ce) {
    } catch (VdbSQLException se) {}

    return result;
  }

  /**
   * Looks up the navigation tree resource by key from the default ClientRuntime and returns its
   * selected node.
   */
  private static DTreeItem getSelectedNode() {
    DataDrivenTree tree = (DataDrivenTree)ClientRuntime.getDefault().getResource("EMSDK_NAV_TREE_RSC");
    return tree.getSelectedNode();
  }
}
