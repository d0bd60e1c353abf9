/*
 * Holds a target GUID with the times its deletion was requested and completed.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Timestamp;

class DeletedTarget {
  public String targetGUID;
  public Timestamp deleteRequestTime;
  public Timestamp deleteCompleteTime;
}
