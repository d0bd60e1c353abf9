/*
 * Holds a target GUID with the times it was detected as a duplicate and resolved.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Timestamp;

class DuplicateTarget {
  public String targetGUID;
  public Timestamp detectionTime;
  public Timestamp resolvedTime;
}
