/*
 * A mutable container for a VboyRoleItem array that plugs into CORBA streams through
 * ArrayOfVboyRoleItemHelper.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public final class ArrayOfVboyRoleItemHolder implements org.omg.CORBA.portable.Streamable {
    public VboyRoleItem value[] = null;

    public ArrayOfVboyRoleItemHolder () {
    }

    public ArrayOfVboyRoleItemHolder (VboyRoleItem[] initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream) {
        value = ArrayOfVboyRoleItemHelper.read (istream);
    }

    /**
     * value must be non-null here, since the helper writes its length first.
     */
    public void _write (org.omg.CORBA.portable.OutputStream ostream) {
        ArrayOfVboyRoleItemHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return ArrayOfVboyRoleItemHelper.type ();
    }

}
