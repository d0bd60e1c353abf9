/*
 * Pairs one notification with the addresses it goes to and a domain string. The fields are public
 * and start null, so callers fill them before the helper writes the object.
 */
package oracle.sysman.vdiBaseComps;

public final class VdiAddressedNotification implements org.omg.CORBA.portable.IDLEntity
{
  public VdiNotification notification = null;
  public VdiAddress[] addresses = null;
  public String domain = null;

  public VdiAddressedNotification ()
  {
  } // ctor

  public VdiAddressedNotification (VdiNotification _notification, VdiAddress[] _addresses, String _domain)
  {
    notification = _notification;
    addresses = _addresses;
    domain = _domain;
  } // ctor
} // class VdiAddressedNotification
