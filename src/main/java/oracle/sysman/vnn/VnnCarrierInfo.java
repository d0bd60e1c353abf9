/*
 * Holds one page request for the paging server in public fields: the pager kind, dial timing and
 * number parts, the protocol, the PIN and the message.
 */
package oracle.sysman.vnn;


/**
 * One page for the paging server: the carrier to dial, the pager PIN and the message.
 */
public final class VnnCarrierInfo implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vnn.VnnPagerEnum type = null;
  public int timeout = 0;
  public int countryCode = 0;
  public int areaCode = 0;
  public String phoneNumber = null;
  public String suffix = null;
  public int connectDelay = 0;
  public String protocol = null;
  public String pin = null;
  public String message = null;

  public VnnCarrierInfo ()
  {
  }

  /**
   * Takes the values in the same order as the IDL struct, which VnnCarrierInfoHelper writes and
   * reads.
   */
  public VnnCarrierInfo (oracle.sysman.vnn.VnnPagerEnum _type, int _timeout, int _countryCode, int _areaCode, String _phoneNumber, String _suffix, int _connectDelay, String _protocol, String _pin, String _message)
  {
    type = _type;
    timeout = _timeout;
    countryCode = _countryCode;
    areaCode = _areaCode;
    phoneNumber = _phoneNumber;
    suffix = _suffix;
    connectDelay = _connectDelay;
    protocol = _protocol;
    pin = _pin;
    message = _message;
  }

}
