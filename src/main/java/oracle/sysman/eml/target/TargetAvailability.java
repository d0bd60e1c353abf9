/*
 * Holds a target's name, type, display name, display type and GUID, all fixed at construction,
 * together with an availability Vector that starts empty.
 */
package oracle.sysman.eml.target;

import java.util.Vector;

class TargetAvailability
{
  private String name = null;
  private String type = null;
  private String dName = null; // display name
  private String dType = null; // display type
  private String GUID = null;

  private Vector avail = null;

  public TargetAvailability(String name, String type, String dName,
                            String dType, String GUID)
  {
    this.name = name;
    this.type = type;
    this.dName = dName;
    this.dType = dType;
    this.GUID = GUID;
    avail = new Vector();
  }

  public String getName()
  {
    return name;
  }

  public String getType()
  {
    return type;
  }
  public String getDisplayName()
  {
    return dName;
  }

  public String getDisplayType()
  {
    return dType;
  }
  public String getGUID()
  {
    return GUID;
  }

  /**
   * Returns the internal Vector itself, so callers fill or read availability entries directly on
   * this object.
   */
  public Vector getAvailability()
  {
    return avail;
  }
}
