package oracle.sysman.oii.oiix;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Miscellaneous helpers of the installer.
 */
public class OiixUtilityOps
{
    private static String s_sessionTimeStamp;

    /** The class of that name; an unknown name is invalid data. */
    public static Class getClassForName(String name) throws OiixInvalidDataException
    {
        try
        {
            // Loads through this class's loader and runs the class's static initializer.
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new OiixInvalidDataException(
                OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INVALID_ELEMENT_TYPE_SPECIFIED",
                                             new Object[] { name }));
        }
    }

    /** Fails unless the object is an instance of the type. */
    public static void validateElementType(Object o, Class type) throws OiixInvalidDataException
    {
        // Null always fails, whatever the type.
        if (o == null || !type.isInstance(o))
            throw new OiixInvalidDataException(
                OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ELEMENT_TYPE_INCORRECT",
                                             new Object[] { String.valueOf(o), type.getName() }));
    }

    /**
     * The time stamp of this installer session (its start), as used in the names of its log
     * files: yyyy-MM-dd_hh-mm-ssa. The same for the whole run.
     */
    public static synchronized String getSessionTimeStamp()
    {
        // Fixed at the first call, not at class load, and kept for the rest of the run.
        if (s_sessionTimeStamp == null)
            s_sessionTimeStamp = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa").format(new Date());
        return s_sessionTimeStamp;
    }
}
