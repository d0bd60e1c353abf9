/*
 * Holds a VxaServiceStatus array for CORBA out and inout parameters; _read, _write and _type
 * delegate to VxaServiceStatusSeqHelper, and _read replaces value with a newly read array.
 */
package oracle.sysman.vxa;

public final class VxaServiceStatusSeqHolder 
                        implements org.omg.CORBA.portable.Streamable
{
  public VxaServiceStatus value[] = null;
  /**public Constructors default and with initialization value
  */
  public VxaServiceStatusSeqHolder(){}
  public VxaServiceStatusSeqHolder(VxaServiceStatus[] initializeValue)
  {
    value = initializeValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    value = VxaServiceStatusSeqHelper.read(istream);
  }
  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  { 
    VxaServiceStatusSeqHelper.write(ostream,value);
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return VxaServiceStatusSeqHelper.type();
  }
}
