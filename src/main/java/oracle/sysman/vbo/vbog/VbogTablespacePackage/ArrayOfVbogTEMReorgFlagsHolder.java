/*
 * Holds a boolean array in a public mutable field for in-place CORBA marshalling, with each
 * Streamable method forwarding to ArrayOfVbogTEMReorgFlagsHelper.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogTEMReorgFlagsHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogTEMReorgFlagsHolder() {
    }

    public ArrayOfVbogTEMReorgFlagsHolder(boolean[] value) {
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // The helper reads value.length, so value must be non-null when this runs.
        ArrayOfVbogTEMReorgFlagsHelper.write(s, value);
    }

    public void _read(InputStream s) {
        // Replaces value with the array the helper decodes.
        value = ArrayOfVbogTEMReorgFlagsHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogTEMReorgFlagsHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public boolean[] value = null;
}
