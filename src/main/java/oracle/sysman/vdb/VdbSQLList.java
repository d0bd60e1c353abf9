/*
 * Vector of VdbSQLItem entries that can be searched by name.
 */
package oracle.sysman.vdb;

import java.util.Enumeration;
import java.util.Vector;

public class VdbSQLList extends Vector {

  /**
   * Returns the earliest entry whose name equals itemName, or null when none does.
   */
  public VdbSQLItem getSQLItem(String itemName) {
    VdbSQLItem item;
    Enumeration enum_obj = elements();
    while (enum_obj.hasMoreElements()) {
      item = (VdbSQLItem)enum_obj.nextElement();
      if (item.getName().equals(itemName))
        return(item);
    }
    return null;
  }

  protected void addSQLItem(String sqlName, String stmt) {
    // Duplicates are kept, and lookups see only the earliest.
    addElement(new VdbSQLItem(sqlName,stmt));
  }

}
