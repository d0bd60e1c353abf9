/*
 * Carries a byte array as a mutable out or inout value for CORBA calls, passing reading, writing
 * and type lookup to byteArrayHelper; _read replaces value with the newly decoded array.
 */
package oracle.sysman.vbo.VboObjectPackage;

public final class byteArrayHolder
    implements org.omg.CORBA.portable.Streamable
{
    public byte[] value = null;

    public byteArrayHolder ()
    {
    }

    public byteArrayHolder (byte[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = byteArrayHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        byteArrayHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return byteArrayHelper.type ();
    }

}
