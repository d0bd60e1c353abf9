/*
 * Sorts DataObject rows by reading their "system" and "text" values through selectValue with a
 * null rendering context; the system flag splits rows into two groups before names are compared.
 */
package oracle.sysman.eml.pref;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class FolderNameComparator implements Comparator, Serializable      
{
   public int compare(Object o1, Object o2)
   {
      // Normal case-insensitive ordering of folder names except for 
      // system folders, which always sort after the others.
      DataObject obj1 = (DataObject) o1;
      DataObject obj2 = (DataObject) o2;
      Boolean system1 = (Boolean) obj1.selectValue(null, "system");
      Boolean system2 = (Boolean) obj2.selectValue(null, "system");

      // Both flags are unboxed here, so a row without a "system" value throws
      // NullPointerException.
      if (system1 && !system2)
         return 1;
      if (!system1 && system2)
         return -1;
      String type1 = (String) obj1.selectValue(null, "text");
      String type2 = (String) obj2.selectValue(null, "text");
      return String.CASE_INSENSITIVE_ORDER.compare(type1, type2);

   }
}
