/*
 * Marshals VdnTargetPerms as a CORBA struct of two shorts, targetIndex then permissions, to and
 * from streams and Any values. type() builds the struct type code once, under the class lock and a
 * lock on the TypeCode class object, then caches it. insert and extract both go through read and
 * write, so the field order there has to match the member order of the type code.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetPermsHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetPermsHelper {

        private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetPerms:1.0";

        private static TypeCode __typeCode = null;
        private static boolean __active = false;
        synchronized public static TypeCode type () {

    if (__typeCode == null)
    {
        Class c = typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"));
        synchronized (c)
        {
            if (__typeCode == null)
            {
                // Returns a recursive type code for this id if type() is entered again while
                // __active is set during construction.
                if (__active)
                {
                    return ORB.init().create_recursive_tc(_id);
                }
                __active = true;
                StructMember [] _members0 = new StructMember [2];
                TypeCode _tcOf_members0 = null;
                _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_short);
                _members0[0] = new StructMember("targetIndex",_tcOf_members0,null);
                _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_short);
                _members0[1] = new StructMember("permissions",_tcOf_members0,null);
                __typeCode = ORB.init().create_struct_tc(VdnTargetPermsHelper.id(),"VdnTargetPerms",_members0);
                __active = false;
            }
        }
    }
    return __typeCode;

        }

        public static String id () { return _id; }

        public static void insert (Any a, VdnTargetPerms that)
        {
                // The value is written to a fresh output stream, then loaded into the Any from an
                // input stream over the same bytes, tagged with this type code.
                OutputStream out = a.create_output_stream ();
                a.type (type ());
                write (out, that);
                a.read_value (out.create_input_stream (), type ());
        }

        public static VdnTargetPerms extract (Any a) {
                return read(a.create_input_stream());
        }

        static Class typeCodeClass = null;
        public static VdnTargetPerms read (InputStream istream)
        {
                VdnTargetPerms new_one = new VdnTargetPerms ();
                // Each short takes two bytes on the wire, so one struct is four bytes plus any
                // alignment padding the stream adds.
                new_one.targetIndex = istream.read_short();
                new_one.permissions = istream.read_short();
                return new_one;
        }

        public static void write (OutputStream ostream, VdnTargetPerms value)
        {
                ostream.write_short( value.targetIndex);
                ostream.write_short( value.permissions);
        }

        static Class classForName(String s) {
    try {
        return Class.forName (s);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError (e.getMessage ());
    }
        }
}
