/*
 * Marshals arrays of VdnTargetRemovalExceptionReason as an unbounded CORBA sequence named
 * VdnTargetRemovalExceptionReasonSeq. The encoding is a long count followed by the struct encoding
 * of each element from VdnTargetRemovalExceptionReasonHelper. VdnTargetRemovalExceptionHelper uses
 * this helper for its reasons member.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * VdnTargetRemovalExceptionReasonSeqHelper extracts and inserts into Any type
 *
 */
public abstract class VdnTargetRemovalExceptionReasonSeqHelper
{
        private static final String _id = "IDL:oracle/sysman/vdn/VdnTargetRemovalExceptionReasonSeq:1.0";

        public static void insert (Any a, VdnTargetRemovalExceptionReason[] that)
        {
                OutputStream out = a.create_output_stream ();
                a.type (type ());
                write (out, that);
                a.read_value (out.create_input_stream (), type ());
        }

        public static VdnTargetRemovalExceptionReason[] extract (Any a)
        {
                return read (a.create_input_stream ());
        }

        private static TypeCode __typeCode = null;
        synchronized public static TypeCode type ()
        {
                if (__typeCode == null)
                {
                        __typeCode = VdnTargetRemovalExceptionReasonHelper.type ();
                        // Built from the element type code on the first call and then cached; the
                        // sequence bound of 0 means no length limit.
                        __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
                        __typeCode = ORB.init ().create_alias_tc (VdnTargetRemovalExceptionReasonSeqHelper.id (), "VdnTargetRemovalExceptionReasonSeq", __typeCode);
                }
                return __typeCode;
        }

        public static String id ()
        {
                return _id;
        }

        public static VdnTargetRemovalExceptionReason[] read (InputStream istream)
        {
                VdnTargetRemovalExceptionReason[] value = null;
                // A count of 2, for example, leads to exactly two element reads, each consuming
                // three wide strings and an agent status. An empty sequence yields a zero-length
                // array rather than null.
                int _len0 = istream.read_long ();
                value = new VdnTargetRemovalExceptionReason[_len0];
                for (int _o1 = 0; _o1 < value.length; ++_o1)
                        value[_o1] = VdnTargetRemovalExceptionReasonHelper.read (istream);
                return value;
        }

        public static void write (OutputStream ostream, VdnTargetRemovalExceptionReason[] value)
        {
                // A null array cannot be written, because its length is taken first.
                ostream.write_long (value.length);
                for (int _i0 = 0; _i0 < value.length; ++_i0)
                        VdnTargetRemovalExceptionReasonHelper.write (ostream, value[_i0]);
        }
}
