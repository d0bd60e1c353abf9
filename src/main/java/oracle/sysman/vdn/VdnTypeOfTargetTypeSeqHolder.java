/*
 * Streamable holder for a String array that leaves marshaling and TypeCode lookup to
 * VdnTypeOfTargetTypeSeqHelper.
 */
package oracle.sysman.vdn;

public final class VdnTypeOfTargetTypeSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value = null;

  public VdnTypeOfTargetTypeSeqHolder ()
  {
  }

  public VdnTypeOfTargetTypeSeqHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly read array rather than filling the old one.
    value = VdnTypeOfTargetTypeSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    VdnTypeOfTargetTypeSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return VdnTypeOfTargetTypeSeqHelper.type ();
  }

}
