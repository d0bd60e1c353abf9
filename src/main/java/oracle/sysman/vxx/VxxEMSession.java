/*
 * A CORBA struct of key-detail bytes and an int time stamp, held in public fields that
 * VxxEMSessionHelper marshals in that order.
 */
package oracle.sysman.vxx;

public final class VxxEMSession implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] keyDetails = null;
  public int timeStamp = 0;

  public VxxEMSession ()
  {
  }

  public VxxEMSession (byte[] _keyDetails, int _timeStamp)
  {
    keyDetails = _keyDetails;
    timeStamp = _timeStamp;
  }
} // class VxxEMSession
