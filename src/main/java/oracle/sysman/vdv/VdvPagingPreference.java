package oracle.sysman.vdv;


/**
 * A user's paging settings: the paging server, the carrier and the pager PIN.
 */
public final class VdvPagingPreference implements org.omg.CORBA.portable.IDLEntity
{
  public String pagingServerName = null;
  public String carrierName = null;
  public String pin = null;

  public VdvPagingPreference ()
  {
  }

  /**
   * Parameter order is server, carrier, PIN, the same order the helper marshals them in.
   */
  public VdvPagingPreference (String _pagingServerName, String _carrierName, String _pin)
  {
    pagingServerName = _pagingServerName;
    carrierName = _carrierName;
    pin = _pin;
  }

}
