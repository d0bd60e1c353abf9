package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the stored configuration and object report pages (facility "Vtos") in English:
 * the keys of VtosMsgID that their callers use.
 */
public class VtosMsg extends ListResourceBundle
    implements VtosMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The keys are the VtosMsgID constants, so the bundle and its callers name each message the
     * same way.
     */
    static final Object[][] contents =
    {
        {DELETE_MENU, "Delete"},
        {OBJECT_DEFINITION_LABEL, "Object Definition"},
    };
}
