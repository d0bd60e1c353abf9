/*
 * Wraps one VboVersionedTables reference so it can be passed as an out or inout CORBA parameter.
 * It reads, writes and reports its type through VboVersionedTablesHelper.
 */
package oracle.sysman.vbo.verWkspc;

public final class VboVersionedTablesHolder implements org.omg.CORBA.portable.Streamable {
    public oracle.sysman.vbo.verWkspc.VboVersionedTables value = null;

    public VboVersionedTablesHolder() {
    }

    public VboVersionedTablesHolder(oracle.sysman.vbo.verWkspc.VboVersionedTables value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces the held value with the reference narrowed by the helper.
        value = VboVersionedTablesHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        VboVersionedTablesHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return VboVersionedTablesHelper.type();
    }
}
