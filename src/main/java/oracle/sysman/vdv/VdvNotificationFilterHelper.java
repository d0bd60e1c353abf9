/*
 * Marshals the VdvNotificationFilter struct, a user name plus an array of operation state numbers.
 * write sends userName as a wide string, then the state count, then the states as CORBA longs.
 * read decodes them in that order into a new filter, and there is no leading repository id. type()
 * builds, once, a struct TypeCode whose second member is an unbounded sequence of long, and caches
 * it in _type for insert and extract.
 */
package oracle.sysman.vdv;

import org.omg.CORBA.TypeCode;

/** 
 * Helper class for : VdvNotificationFilter 
 */ 
public abstract class VdvNotificationFilterHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNotificationFilter:1.0";

    private static TypeCode _type = null;
    /**
     * Set only during the TypeCode build so that a re-entrant call returns a recursive TypeCode.
     */
    private static boolean active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvNotificationFilter that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static oracle.sysman.vdv.VdvNotificationFilter extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public synchronized static TypeCode type()
    {    if (_type == null)
        {
        synchronized (TypeCode.class)
        {
            if (_type == null)
            {
                if (active)
                {
                    return org.omg.CORBA.ORB.init().create_recursive_tc( _id );
                }
                active = true;
                        org.omg.CORBA.StructMember[] _members= new org.omg.CORBA.StructMember[2];

                        _members[0] = new org.omg.CORBA.StructMember();
        _members[0].name="userName";
        _members[0].type= org.omg.CORBA.ORB.init().create_wstring_tc(0);
        _members[0].type_def=null;

            // Java int maps to CORBA long, so the states use the primitive long TypeCode.
            org.omg.CORBA.TypeCode tmp_tc_0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[1] = new org.omg.CORBA.StructMember();
        _members[1].name="operationStates";
        _members[1].type=org.omg.CORBA.ORB.init().create_sequence_tc( 0, tmp_tc_0);
        _members[1].type_def=null;
        _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"VdvNotificationFilter",_members);
        active=false;

            }
        }
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static oracle.sysman.vdv.VdvNotificationFilter read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdv.VdvNotificationFilter new_one = new oracle.sysman.vdv.VdvNotificationFilter();
        
        new_one.userName =
            istream.read_wstring();
            
        int _l_operationStates;
                    // The count sizes the array, and read_long_array then fills exactly that many
                    // elements starting at index 0.
                    _l_operationStates = istream.read_long();
                    new_one.operationStates = new int[_l_operationStates];
                    istream.read_long_array(new_one.operationStates, 0, _l_operationStates);
                    
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,oracle.sysman.vdv.VdvNotificationFilter value)
    {
        ostream.write_wstring(value.userName);
        // For states {1, 3} the stream carries 2, 1, 3 after the name; operationStates must be
        // non-null here.
        ostream.write_long(value.operationStates.length);
        ostream.write_long_array(value.operationStates, 0, value.operationStates.length);
    }

}
