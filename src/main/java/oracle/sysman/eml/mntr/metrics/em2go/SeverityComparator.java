/*
 * Orders severity rows by the integer in their "severityCode" value, lowest first. A missing,
 * non-string or non-numeric code counts as -1, so such rows sort before real codes.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class SeverityComparator implements Comparator, Serializable {
  public int compare(Object o1, Object o2) {
    DataObject e1 = (DataObject) o1;
    DataObject e2 = (DataObject) o2;

    int sc1 = -1;
    int sc2 = -1;

    try {
      sc1 = Integer.parseInt((String)e1.selectValue(null, "severityCode"));
    }
    catch (Exception e) {
      sc1 = -1;
    }

    try {
      sc2 = Integer.parseInt((String)e2.selectValue(null, "severityCode"));
    }
    catch (Exception e) {
      sc2 = -1;
    }

    // Subtraction gives the order; for example, 25 against 20 returns 5, which places the critical
    // row after the warning row.
    return (sc1 - sc2);
  }
}
