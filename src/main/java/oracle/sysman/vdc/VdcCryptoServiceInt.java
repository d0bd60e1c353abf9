package oracle.sysman.vdc;

import oracle.sysman.vxx.vxxd.VxxdCryptoServer;

/**
* Interface defining the contract for Crypto
* service
**/
public interface VdcCryptoServiceInt
{  // start interface
  /**
  * Method to get the crypto server
  *
  * @return VxxdCryptoServer
  **/
  public VxxdCryptoServer getCryptoServer();

} // end interface VdcCryptoServiceInt
