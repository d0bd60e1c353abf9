/*
 * Carries a VboyObjPriv array as a Streamable, with _read, _write and _type forwarding to
 * ArrayOfVboyObjPrivHelper.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public final class ArrayOfVboyObjPrivHolder implements org.omg.CORBA.portable.Streamable {
    public VboyObjPriv value[] = null;

    public ArrayOfVboyObjPrivHolder () {
    }

    /**
     * Stores the caller's array reference itself; no copy is made.
     */
    public ArrayOfVboyObjPrivHolder (VboyObjPriv[] initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream) {
        value = ArrayOfVboyObjPrivHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream) {
        ArrayOfVboyObjPrivHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return ArrayOfVboyObjPrivHelper.type ();
    }

}
