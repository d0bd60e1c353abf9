/*
 * Streamable holder that lets a VdvNoPagerPreferencesException travel as an out or inout value. It
 * hands reading, writing and TypeCode lookup to VdvNoPagerPreferencesExceptionHelper.
 */
package oracle.sysman.vdv;

/** 
 * Holder class for : VdvNoPagerPreferencesException 
 */
final public class VdvNoPagerPreferencesExceptionHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal VdvNoPagerPreferencesException value 
     */
    public oracle.sysman.vdv.VdvNoPagerPreferencesException value;

    /**
     * Default constructor 
     */
    public VdvNoPagerPreferencesExceptionHolder()
    {
        this.value = null;
    }

    /**
     * Constructor with value initialisation 
     * @param initial the initial value 
     */
    public VdvNoPagerPreferencesExceptionHolder(oracle.sysman.vdv.VdvNoPagerPreferencesException initial)
    {
        this.value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with a new exception decoded from the stream rather than filling the
        // existing one.
        this.value = oracle.sysman.vdv.VdvNoPagerPreferencesExceptionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // A null value still writes the repository id, because the helper's write never reads its
        // argument.
        oracle.sysman.vdv.VdvNoPagerPreferencesExceptionHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return oracle.sysman.vdv.VdvNoPagerPreferencesExceptionHelper.type();
    }

}
