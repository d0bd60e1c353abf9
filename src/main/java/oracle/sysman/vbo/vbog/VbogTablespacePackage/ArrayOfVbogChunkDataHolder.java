/*
 * Wraps an int[][] in a mutable Streamable so an ORB can fill or send it in place; reading,
 * writing and the type code all come from ArrayOfVbogChunkDataHelper.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogChunkDataHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogChunkDataHolder() {
    }

    public ArrayOfVbogChunkDataHolder(int[][] value) {
        // Stores the caller's array reference, not a copy.
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        ArrayOfVbogChunkDataHelper.write(s, value);
    }

    public void _read(InputStream s) {
        // Reassigns value to whatever the helper returns, so references to the previous array are
        // left untouched.
        value = ArrayOfVbogChunkDataHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogChunkDataHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public int[][] value = null;
}
