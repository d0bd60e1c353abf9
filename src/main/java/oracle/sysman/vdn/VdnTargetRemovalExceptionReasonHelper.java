/*
 * Marshals VdnTargetRemovalExceptionReason as a CORBA struct to and from streams and Any values.
 * On the wire, reason, targetName and targetType come first as wide strings, then agentStatus
 * through VdnAgentStatusHelper. read and write follow that order, and type() describes the same
 * four members in the same order. The type code is built once, with a guard flag for re-entry, and
 * cached in a static field.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetRemovalExceptionReasonHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetRemovalExceptionReasonHelper
{
        private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetRemovalExceptionReason:1.0";

        private static TypeCode __typeCode = null;
        private static boolean __active = false;

        synchronized public static TypeCode type ()
        {
            if (__typeCode == null)
            {
                // The TypeCode class object is loaded by name once, cached in typeCodeClass, and
                // used as a second lock around construction.
                Class c = typeCodeClass != null ? typeCodeClass : (typeCodeClass
                                                                     = classForName(
            "org.omg.CORBA.TypeCode"));
                synchronized (c)
                {
                    if (__typeCode == null)
                    {
                        // If building the agentStatus member leads back into this method, __active
                        // is still set, so a recursive type code for this id is returned instead.
                        if (__active)
                        {
                            return ORB.init().create_recursive_tc(_id);
                        }
                        __active = true;
                        StructMember [] _members0 = new StructMember[4];
                        TypeCode _tcOf_members0 = null;
                        // Bound 0 makes the wide string unbounded, and the same is done for
                        // targetName and targetType.
                        _tcOf_members0 = ORB.init().create_wstring_tc(0);

                        _members0[0] = new StructMember("reason", _tcOf_members0, null);
                        _tcOf_members0 = ORB.init().create_wstring_tc(0);

                        _members0[1] = new StructMember("targetName", _tcOf_members0, null);
                        _tcOf_members0 = ORB.init().create_wstring_tc(0);
                        _members0[2] = new StructMember("targetType",
                                                        _tcOf_members0, null);

                        _tcOf_members0 = oracle.sysman.vdn.VdnAgentStatusHelper.type();
                        _members0[3] = new StructMember("agentStatus",
                                                        _tcOf_members0, null);

                        __typeCode = ORB.init().create_struct_tc(VdnTargetRemovalExceptionReasonHelper.
                                            id(), "VdnTargetRemovalExceptionReason",
                                            _members0);

                        __active = false;
                    }
                }

            }
            return __typeCode;
        }

        public static String id()
        {
                return _id;
        }

        public static void insert (Any a, VdnTargetRemovalExceptionReason
                                   that)
        {
                // The value is written to a new output stream, then the Any is filled from an
                // input stream over those bytes with this type code.
                OutputStream out = a.create_output_stream ();
                a.type (type ());
                write (out, that);
                a.read_value (out.create_input_stream (), type ());
        }

        public static VdnTargetRemovalExceptionReason extract (Any a)
        {
                return read(a.create_input_stream ());
        }

        static Class typeCodeClass = null;

        public static VdnTargetRemovalExceptionReason read (InputStream istream)
        {
                VdnTargetRemovalExceptionReason new_one = new VdnTargetRemovalExceptionReason
                        ();

                // Fields are read in the same order write emits them, so a change to one side
                // needs the same change to the other.
                new_one.reason = istream.read_wstring();
                new_one.targetName = istream.read_wstring();
                new_one.targetType = istream.read_wstring();
                new_one.agentStatus = oracle.sysman.vdn.VdnAgentStatusHelper.read(
                        istream);

                return new_one;
        }

        public static void write (OutputStream ostream,
                                  VdnTargetRemovalExceptionReason value)
        {
                ostream.write_wstring(value.reason);
                ostream.write_wstring(value.targetName);
                ostream.write_wstring(value.targetType);
                // agentStatus is delegated to its own helper, which also supplies the member type
                // code used in type().
                oracle.sysman.vdn.VdnAgentStatusHelper.write(ostream, value.agentStatus);

        }

        static Class classForName(String s) {
    try {
        return Class.forName (s);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage ());
    }
        }
}
