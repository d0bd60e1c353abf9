package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * A user's quota on a tablespace: size in sizeUnit (1 bytes, 2 kilobytes, 4 megabytes), -1 for unlimited.
 */
public final class VboyUserQuota implements org.omg.CORBA.portable.IDLEntity
{
  public String tablespace = null;
  /**
   * A Java int matches the 32-bit IDL long used on the wire. sizeUnit travels as an IDL short.
   */
  public int size = (int)0;
  public short sizeUnit = (short)0;

  public VboyUserQuota ()
  {
  }

  public VboyUserQuota (String _tablespace, int _size, short _sizeUnit)
  {
    tablespace = _tablespace;
    size = _size;
    sizeUnit = _sizeUnit;
  }

} // class VboyUserQuota
