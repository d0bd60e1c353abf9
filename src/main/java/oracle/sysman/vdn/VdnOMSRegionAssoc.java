/*
 * Data holder pairing omsName with regionName; both strings default to null.
 */
package oracle.sysman.vdn;

public final class VdnOMSRegionAssoc implements org.omg.CORBA.portable.IDLEntity
{
  public String omsName = null;
  public String regionName = null;

  public VdnOMSRegionAssoc ()
  {
  }

  public VdnOMSRegionAssoc (String _omsName, String _regionName)
  {
    omsName = _omsName;
    regionName = _regionName;
  }
} // class VdnOMSRegionAssoc
