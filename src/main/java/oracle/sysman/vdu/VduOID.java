package oracle.sysman.vdu;

/**
 * Identifies an object of the security service on the wire: its type, owner and name.
 */
public final class VduOID implements org.omg.CORBA.portable.IDLEntity
{
  public String type = null;
  public String owner = null;
  public String name = null;

  public VduOID ()
  {
  }

  /**
   * Type, owner and name together identify the object. The no-argument constructor leaves all
   * three null for read to fill.
   */
  public VduOID (String _type, String _owner, String _name)
  {
    type = _type;
    owner = _owner;
    name = _name;
  }

} // class VduOID
