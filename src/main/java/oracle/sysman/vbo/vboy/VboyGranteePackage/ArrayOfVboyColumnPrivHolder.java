/*
 * Holds a VboyColumnPriv array as a Streamable, and passes reading, writing and its type code to
 * ArrayOfVboyColumnPrivHelper.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public final class ArrayOfVboyColumnPrivHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set. _write needs a non-null array because the helper reads its length.
     */
    public VboyColumnPriv value[] = null;

    public ArrayOfVboyColumnPrivHolder () {
    }

    public ArrayOfVboyColumnPrivHolder (VboyColumnPriv[] initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream) {
        value = ArrayOfVboyColumnPrivHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream) {
        ArrayOfVboyColumnPrivHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return ArrayOfVboyColumnPrivHelper.type ();
    }

}
