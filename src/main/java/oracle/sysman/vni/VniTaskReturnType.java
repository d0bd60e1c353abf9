/*
 * Models an IDL enumeration of eight task outcomes as singleton objects, each paired with an int
 * code from 0 to 7. Each constructor call records its instance in a static table indexed by that
 * code. from_int uses the table to map a decoded integer back to the shared instance, so callers
 * can compare values with ==.
 */
package oracle.sysman.vni;

public class VniTaskReturnType implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 8;
    /**
     * __array must be initialised before the constants below, because each constructor writes into
     * it and static initialisers run in text order.
     */
    private static oracle.sysman.vni.VniTaskReturnType[] __array = new VniTaskReturnType [__size];

    public static final int _NONE            = 0;
    public static final oracle.sysman.vni.VniTaskReturnType NONE = new oracle.sysman.vni.VniTaskReturnType(_NONE);
    public static final int _FAILURE         = 1;
    public static final oracle.sysman.vni.VniTaskReturnType FAILURE = new oracle.sysman.vni.VniTaskReturnType(_FAILURE);
    public static final int _NOTEXECUTED     = 2;
    public static final oracle.sysman.vni.VniTaskReturnType NOTEXECUTED = new oracle.sysman.vni.VniTaskReturnType(_NOTEXECUTED);
    public static final int _SUCCESS         = 3;
    public static final oracle.sysman.vni.VniTaskReturnType SUCCESS = new oracle.sysman.vni.VniTaskReturnType(_SUCCESS);
    public static final int _WARNING         = 4;
    public static final oracle.sysman.vni.VniTaskReturnType WARNING = new oracle.sysman.vni.VniTaskReturnType(_WARNING);
    public static final int _ALERT           = 5;
    public static final oracle.sysman.vni.VniTaskReturnType ALERT = new oracle.sysman.vni.VniTaskReturnType(_ALERT);
    public static final int _CLEAR           = 6;
    public static final oracle.sysman.vni.VniTaskReturnType CLEAR = new oracle.sysman.vni.VniTaskReturnType(_CLEAR);
    public static final int _DONTCARE        = 7;
    public static final oracle.sysman.vni.VniTaskReturnType DONTCARE = new oracle.sysman.vni.VniTaskReturnType(_DONTCARE);

    public int value()
    {
        return __value;
    }

    public static oracle.sysman.vni.VniTaskReturnType from_int(int value)
    {
        // Codes outside 0..7 raise BAD_PARAM; for example, from_int(3) returns SUCCESS while
        // from_int(8) fails.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    protected VniTaskReturnType(int value)
    {
        __value = value;
        // Storing this at its own code is what lets from_int return the same instance that the
        // constant field holds.
        __array[__value] = this;
    }
}
