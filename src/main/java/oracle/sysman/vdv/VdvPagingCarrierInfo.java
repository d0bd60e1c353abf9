package oracle.sysman.vdv;

import org.omg.CORBA.portable.IDLEntity;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *A structure that holds all information about a paging carrier.
 *pagingServerName must have a maximum length of PAGINGSERVERMAXLENGTH.
 *If pagingServerName is null (an empty string) the filed notifyServer of the carrier object will not be set
 *and the default notification server will be used instead, if it exists.
 */
public final class VdvPagingCarrierInfo implements IDLEntity
{
  /**
   * Every string field is sent as a wide string, so a null value here fails when written.
   */
  public String pagingServerName;
  public int carrierId;
  public String carrierName;
  /**
   * type and carrState start as null in the no-argument constructor; they must be set before
   * writing, because the enum helpers call value() on them.
   */
  public VdvPagerEnum type;
  public int timeout;
  public int connectDelay;
  public String protocol;
  public int countryCode;
  public int areaCode;
  public String phoneNumber;
  public String suffix;
  public boolean inUse;
  public VdvObjState carrState;

  public VdvPagingCarrierInfo ()
  {
    pagingServerName = null;
    carrierId = 0;
    carrierName = null;
    type = null;
    timeout = 0;
    connectDelay = 0;
    protocol = null;
    countryCode = 0;
    areaCode = 0;
    phoneNumber = null;
    suffix = null;
    inUse = false;
    carrState = null;
  } // ctor

  public VdvPagingCarrierInfo (String _pagingServerName, int _carrierId, String _carrierName, VdvPagerEnum _type, int _timeout, int _connectDelay, String _protocol, int _countryCode, int _areaCode, String _phoneNumber, String _suffix, boolean _inUse, VdvObjState _carrState)
  {
    pagingServerName = _pagingServerName;
    carrierId = _carrierId;
    carrierName = _carrierName;
    type = _type;
    timeout = _timeout;
    connectDelay = _connectDelay;
    protocol = _protocol;
    countryCode = _countryCode;
    areaCode = _areaCode;
    phoneNumber = _phoneNumber;
    suffix = _suffix;
    inUse = _inUse;
    carrState = _carrState;
  } // ctor

} // class VdvPagingCarrierInfo
