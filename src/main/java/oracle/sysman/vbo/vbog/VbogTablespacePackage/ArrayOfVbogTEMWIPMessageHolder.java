/*
 * Keeps a VbogTEMWIPMessage array in a public mutable field for in-place CORBA marshalling;
 * _write, _read and _type all forward to ArrayOfVbogTEMWIPMessageHelper, which sets the layout and
 * the alias type code.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogTEMWIPMessageHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogTEMWIPMessageHolder() {
    }

    public ArrayOfVbogTEMWIPMessageHolder(oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] value) {
        // Keeps the given reference as it is, without copying the array.
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // The helper reads value.length, so a null value throws NullPointerException.
        ArrayOfVbogTEMWIPMessageHelper.write(s, value);
    }

    public void _read(InputStream s) {
        value = ArrayOfVbogTEMWIPMessageHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogTEMWIPMessageHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] value = null;
}
