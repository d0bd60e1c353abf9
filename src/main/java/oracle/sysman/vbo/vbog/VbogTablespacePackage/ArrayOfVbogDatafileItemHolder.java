/*
 * Holds a VbogDatafileItem array in a public mutable field so an ORB can marshal it in place;
 * _write, _read and _type each delegate to ArrayOfVbogDatafileItemHelper, which fixes the wire
 * layout and the alias type code.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogDatafileItemHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogDatafileItemHolder() {
    }

    public ArrayOfVbogDatafileItemHolder(oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] value) {
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // value must not be null here, because the helper's write reads value.length before
        // anything else.
        ArrayOfVbogDatafileItemHelper.write(s, value);
    }

    public void _read(InputStream s) {
        // Replaces value with the newly decoded array the helper returns.
        value = ArrayOfVbogDatafileItemHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogDatafileItemHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] value = null;
}
