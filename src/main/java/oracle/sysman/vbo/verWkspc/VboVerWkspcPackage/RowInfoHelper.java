/*
 * Converts RowInfo values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode once. write sends wkspcVersion and status_code as wide strings, then rowData through
 * StringSequenceHelper, and read takes them in the same order. The TypeCode lists the same three
 * members, with rowData typed as the StringSequence alias, so stream layout and TypeCode stay in
 * step.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class RowInfoHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/RowInfo:1.0";


    public static void insert(Any a, RowInfo that)
    {
        OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }


    public static RowInfo extract(Any a)
    {
        return read(a.create_input_stream());
    }


    private static TypeCode __typeCode = null;
    /**
     * Marks a TypeCode build in progress so that re-entry on the same thread gets a recursive
     * TypeCode rather than a second build.
     */
    private static boolean __active    = false;


    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        // Returns a placeholder that refers back to this struct by its repository
                        // id.
                        return ORB.init().create_recursive_tc(_id);
                    }

                    __active = true;

                    StructMember[] _members = new StructMember[3];

                    TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members[0]    = new StructMember("wkspcVersion", _tcOf_members0, null);

                    TypeCode _tcOf_members1 = null;
                    _tcOf_members1 = ORB.init().create_wstring_tc(0);
                    _members[1]    = new StructMember("status_code", _tcOf_members1, null);

                    TypeCode _tcOf_members2 = null;
                    _tcOf_members2 = ORB.init().create_wstring_tc(0);
                    _tcOf_members2 = ORB.init().create_sequence_tc(0, _tcOf_members2);
                    // Builds the rowData alias inline, using StringSequenceHelper's id and name,
                    // so it describes the same type that StringSequenceHelper.type() returns.
                    _tcOf_members2 = ORB.init().create_alias_tc(StringSequenceHelper.id(), "StringSequence", _tcOf_members2);
                    _members[2]    = new StructMember("rowData", _tcOf_members2, null);

                    __typeCode = ORB.init().create_struct_tc(RowInfoHelper.id(), "RowInfo", _members);
                    __active   = false;
                }
            }
        }

        return __typeCode;
    }


    public static String id()
    {
        return _id;
    }


    public static RowInfo read(InputStream istream)
    {
        RowInfo value = new RowInfo();

        value.wkspcVersion = istream.read_wstring();
        value.status_code  = istream.read_wstring();
        // Reads a count and then that many wide strings.
        value.rowData      = StringSequenceHelper.read(istream);
        return value;
    }


    public static void write(OutputStream ostream, RowInfo value)
    {
        ostream.write_wstring(value.wkspcVersion);
        ostream.write_wstring(value.status_code);
        // rowData must be non-null, since StringSequenceHelper.write reads its length first.
        StringSequenceHelper.write(ostream, value.rowData);
    }
}
