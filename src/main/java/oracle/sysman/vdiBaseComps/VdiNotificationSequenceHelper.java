/*
 * Marshals arrays of VdiNotification as the named sequence VdiNotificationSequence, a long count
 * followed by each notification written through VdiNotificationHelper.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdiNotificationSequenceHelper
{

    public static void insert(Any any, VdiNotification notifications[])
    {
        // The Any supplies the output stream; after encoding, its contents are read back into the
        // Any tagged with the alias type code.
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, notifications);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiNotification[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * Wraps the notification struct type code in an unbounded sequence and then an alias under
     * this helper's id, caching the result under the method lock.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if(__typeCode == null)
        {
            __typeCode = oracle.sysman.vdiBaseComps.VdiNotificationHelper.type();
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(id(), "VdiNotificationSequence", __typeCode);
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static VdiNotification[] read(InputStream inputstream)
    {
        org.omg.CORBA.StructMember members[] = ((org.omg.CORBA.StructMember []) (null));
        // For example, a count of 3 yields a three-element array filled by three consecutive
        // struct reads; 0 yields an empty array.
        int i = inputstream.read_long();
        VdiNotification notifications[] = new VdiNotification[i];
        for(int j = 0; j < notifications.length; j++)
            notifications[j] = oracle.sysman.vdiBaseComps.VdiNotificationHelper.read(inputstream);

        return notifications;
    }

    public static void write(OutputStream outputstream, VdiNotification notifications[])
    {
        // Count first, then each element in array order, matching what read expects.
        outputstream.write_long(notifications.length);
        for(int i = 0; i < notifications.length; i++)
            oracle.sysman.vdiBaseComps.VdiNotificationHelper.write(outputstream, notifications[i]);

    }

    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiNotificationSequence:1.0";

}
