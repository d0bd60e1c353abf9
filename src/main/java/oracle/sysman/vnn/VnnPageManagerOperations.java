package oracle.sysman.vnn;


/**
 * The operations of the paging server: send a page through a carrier, and answer a ping.
 */
public interface VnnPageManagerOperations
{
  /**
   * A busy line or a refused PIN comes back as the declared user exception.
   */
  oracle.sysman.vnn.VnnPageResult page (oracle.sysman.vnn.VnnCarrierInfo carrierInfo) throws oracle.sysman.vnn.VnnPhoneLineBusyException, oracle.sysman.vnn.VnnInvalidPinException;
  boolean pingPagingServer ();
} // interface VnnPageManagerOperations
