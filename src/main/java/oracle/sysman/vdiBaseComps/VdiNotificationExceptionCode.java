/*
 * Enumeration with the single code RETRY, built as a CORBA enum class whose constructor registers
 * each constant in a lookup table indexed by its value.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class VdiNotificationExceptionCode
    implements IDLEntity
{

    public int value()
    {
        return __value;
    }

    public static VdiNotificationExceptionCode from_int(int i)
    {
        if(i >= 0 && i < __size)
            return __array[i];
        else
            throw new BAD_PARAM();
    }

    protected VdiNotificationExceptionCode(int i)
    {
        __value = i;
        __array[__value] = this;
    }

    private int __value;
    private static int __size = 1;
    /**
     * The table must be created before the constant below, because the constructor stores into it
     * during static initialization.
     */
    private static VdiNotificationExceptionCode __array[] = 
        new VdiNotificationExceptionCode[__size];
    public static final int _RETRY = 0;
    public static final VdiNotificationExceptionCode RETRY = new VdiNotificationExceptionCode(0);

}
