/*
 * Holds an int array in a public mutable field for in-place CORBA marshalling, with _write, _read
 * and _type forwarding to ChunkDataHelper.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ChunkDataHolder
    implements Streamable {
    // constructors ..
    public ChunkDataHolder() {
    }

    public ChunkDataHolder(int[] value) {
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // ChunkDataHelper.write reads value.length, so value must be set first.
        ChunkDataHelper.write(s, value);
    }

    public void _read(InputStream s) {
        // Reassigns value to the array decoded from the stream.
        value = ChunkDataHelper.read(s);
    }

    public TypeCode _type() {
        return ChunkDataHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public int[] value = null;
}
