/*
 * Holds a VbogTEMSegmentItem array in a public mutable field for in-place CORBA marshalling;
 * _write, _read and _type each delegate to ArrayOfVbogTEMSegmentItemHelper, which fixes the wire
 * layout and the alias type code.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ArrayOfVbogTEMSegmentItemHolder
    implements Streamable {
    // constructors ..
    public ArrayOfVbogTEMSegmentItemHolder() {
    }

    public ArrayOfVbogTEMSegmentItemHolder(oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] value) {
        // Stores the caller's array reference directly, so later changes the caller makes to the
        // array show through.
        this.value = value;
    }

    // streamable interface methods ..

    public void _write(OutputStream s) {
        // value must be non-null, because the helper's write begins by reading value.length.
        ArrayOfVbogTEMSegmentItemHelper.write(s, value);
    }

    public void _read(InputStream s) {
        value = ArrayOfVbogTEMSegmentItemHelper.read(s);
    }

    public TypeCode _type() {
        return ArrayOfVbogTEMSegmentItemHelper.type();
    }


    // instance variable declarations (accessed directly) ..
    public oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] value = null;
}
