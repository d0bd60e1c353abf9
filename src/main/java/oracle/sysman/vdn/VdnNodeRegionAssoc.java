/*
 * Data holder pairing a node name with a region name; both default to null.
 */
package oracle.sysman.vdn;

public final class VdnNodeRegionAssoc implements org.omg.CORBA.portable.IDLEntity
{
  public String nodeName = null;
  public String regionName = null;

  public VdnNodeRegionAssoc ()
  {
  }

  public VdnNodeRegionAssoc (String _nodeName, String _regionName)
  {
    nodeName = _nodeName;
    regionName = _regionName;
  }
} // class VdnNodeRegionAssoc
