/*
 * Holds an int array in a public mutable field for in-place CORBA marshalling, with each
 * Streamable method forwarding to ArrayOfVbogTEMAnalysisFlagsHelper.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogTEMAnalysisFlagsHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogTEMAnalysisFlagsHolder() {
    }

    public ArrayOfVbogTEMAnalysisFlagsHolder(int[] value) {
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // The helper dereferences value.length, so value must be set before this call.
        ArrayOfVbogTEMAnalysisFlagsHelper.write(s, value);
    }

    public void _read(InputStream s) {
        // Overwrites value with the array the helper builds from the stream.
        value = ArrayOfVbogTEMAnalysisFlagsHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogTEMAnalysisFlagsHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public int[] value = null;
}
