/*
 * Data holder for a 64-bit timestamp and a 32-bit time zone value, marshalled by
 * VxxTimeStampHelper.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.portable.IDLEntity;

public final class VxxTimeStamp
  implements IDLEntity
{
  public long TimeStamp = 0;
  public int  TimeZone  = 0;

  public VxxTimeStamp ()
  {
  } // ctor

  public VxxTimeStamp (long TimeStamp, int TimeZone)
  {
    this.TimeStamp = TimeStamp;
    this.TimeZone  = TimeZone;
  } // ctor

} // class VxxTimeStamp
