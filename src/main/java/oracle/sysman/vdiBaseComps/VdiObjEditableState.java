/*
 * Enumeration of six editable states, VIEW2 through FULL with values 0 to 5, built as a CORBA enum
 * class where each constant registers itself in a table indexed by its value.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class VdiObjEditableState
    implements IDLEntity
{

    public int value()
    {
        return __value;
    }

    public static VdiObjEditableState from_int(int i)
    {
        // Values inside 0 to 5 return the shared constant, so from_int(5) gives FULL; 6 or -1
        // throws BAD_PARAM.
        if(i >= 0 && i < __size)
            return __array[i];
        else
            throw new BAD_PARAM();
    }

    protected VdiObjEditableState(int i)
    {
        __value = i;
        __array[__value] = this;
    }

    private int __value;
    private static int __size = 6;
    /**
     * Must be initialized before the constants below, whose constructors store themselves into it.
     */
    private static VdiObjEditableState __array[] = 
        new VdiObjEditableState[__size];
    public static final int _VIEW2 = 0;
    public static final VdiObjEditableState VIEW2 = new VdiObjEditableState(0);
    public static final int _MODNOTIF = 1;
    public static final VdiObjEditableState MODNOTIF = new VdiObjEditableState(1);
    public static final int _MODPERM = 2;
    public static final VdiObjEditableState MODPERM = new VdiObjEditableState(2);
    public static final int _RESTRICTED = 3;
    public static final VdiObjEditableState RESTRICTED = new VdiObjEditableState(3);
    public static final int _LIMITED = 4;
    public static final VdiObjEditableState LIMITED = new VdiObjEditableState(4);
    public static final int _FULL = 5;
    public static final VdiObjEditableState FULL = new VdiObjEditableState(5);

}
