package oracle.sysman.emSDK.admObj;

import java.io.Serializable;

/**
 * Base class of the attribute sets of admin objects: a plain, serializable set of fields whose
 * copy the objects keep as their original state.
 */
public class BaseAttributes implements Cloneable, Serializable
{
    /**
     * A field-by-field copy; subclasses copy their mutable fields themselves. Null if the copy
     * cannot be made.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached while the class implements Cloneable; the catch only meets the checked
            // exception of Object.clone.
            return null;
        }
    }
}
