/*
 * Marshals arrays of VdnTargetPerms as an unbounded CORBA sequence aliased as VdnTargetPermsSeq.
 * Each array is encoded as a long element count followed by the struct encoding of each element
 * from VdnTargetPermsHelper. The type code is derived from the element type code and cached on
 * first use.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetPermsSeqHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetPermsSeqHelper
{
        //
        //      Repository ID
        //
  private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetPermsSeq:1.0";

        /**
        *       Insert into Any type
        *       @param a The any
        *       @param that Value to insert
        */

        public static void insert (Any a, VdnTargetPerms[] that)
        {
                OutputStream out = a.create_output_stream ();
                a.type (type ());
                write (out, that);
                a.read_value (out.create_input_stream(), type());
        }

        public static VdnTargetPerms[] extract (Any a)
        {
                return read (a.create_input_stream ());
        }

        private static TypeCode __typeCode = null;

  synchronized public static TypeCode type ()
        {
    if (__typeCode == null)
    {
        __typeCode = VdnTargetPermsHelper.type ();
                // Wraps the element type in a sequence with bound 0, meaning no length limit, then
                // names it with this helper's repository id.
                __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
        __typeCode = ORB.init ().create_alias_tc (VdnTargetPermsSeqHelper.id (), "VdnTargetPermsSeq", __typeCode);
        }
            return __typeCode;
        }

        public static String id()
        {
                return _id;
        }

        public static VdnTargetPerms[] read (InputStream istream)
        {
                VdnTargetPerms[] value = null;
                // The element count comes first, and a negative count makes the array allocation
                // throw NegativeArraySizeException. Otherwise the loop reads exactly that many
                // structs; for example, a count of 3 consumes 3 pairs of shorts.
                int _len0 = istream.read_long ();
                value = new VdnTargetPerms[_len0];
                for (int _o1 = 0; _o1 < value.length; ++_o1)
                        value[_o1] = VdnTargetPermsHelper.read (istream);
                return value;
        }

        public static void write (OutputStream ostream, VdnTargetPerms[] value)
        {
                // The array must be non-null, because its length is written before any element.
                ostream.write_long (value.length);
                for (int _i0 = 0; _i0 < value.length; ++_i0)
                        VdnTargetPermsHelper.write (ostream, value[_i0]);
        }
}
