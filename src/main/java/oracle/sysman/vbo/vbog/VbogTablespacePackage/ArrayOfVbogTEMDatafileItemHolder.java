/*
 * Keeps a VbogTEMDatafileItem array in a public mutable field for in-place CORBA marshalling;
 * _write, _read and _type all delegate to ArrayOfVbogTEMDatafileItemHelper, which defines the
 * layout and the alias type code.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogTEMDatafileItemHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogTEMDatafileItemHolder() {
    }

    public ArrayOfVbogTEMDatafileItemHolder(oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] value) {
        // Keeps the caller's array reference rather than copying it.
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // The helper reads value.length, so a null value throws NullPointerException.
        ArrayOfVbogTEMDatafileItemHelper.write(s, value);
    }

    public void _read(InputStream s) {
        value = ArrayOfVbogTEMDatafileItemHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogTEMDatafileItemHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] value = null;
}
