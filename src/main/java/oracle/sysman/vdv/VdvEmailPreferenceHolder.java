/*
 * Wraps one VdvEmailPreference in a mutable slot for CORBA out and inout parameters and hands
 * reading, writing and its TypeCode to VdvEmailPreferenceHelper; _read replaces value with a newly
 * read object.
 */
package oracle.sysman.vdv;

final public class VdvEmailPreferenceHolder implements org.omg.CORBA.portable.Streamable
{
    public oracle.sysman.vdv.VdvEmailPreference value = null;

    public VdvEmailPreferenceHolder ()
        {
        }

    public VdvEmailPreferenceHolder (oracle.sysman.vdv.VdvEmailPreference initialValue)
        {
        value = initialValue;
        }

    public void _read (org.omg.CORBA.portable.InputStream i)
        {
        value = VdvEmailPreferenceHelper.read(i);
        }

    public void _write (org.omg.CORBA.portable.OutputStream o)
        {
        VdvEmailPreferenceHelper.write(o,value);
        }

    public org.omg.CORBA.TypeCode _type()
        {
        return VdvEmailPreferenceHelper.type();
        }
}
