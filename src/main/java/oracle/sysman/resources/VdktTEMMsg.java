package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the tablespace map (facility "VdktTEM") in English, keyed by the numbers their
 * callers pass to MessageBundle("VdktTEM").
 */
public class VdktTEMMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The texts differ in the privilege they name. 1007 leaves out SELECT_CATALOG_ROLE, so the
     * three keys are not interchangeable.
     */
    static final Object[][] contents =
    {
        {"1002", "The Tablespace Map needs the SELECT ANY DICTIONARY privilege or the SELECT_CATALOG_ROLE role."},
        {"1006", "The Tablespace Map needs the SELECT ANY TABLE privilege or the SELECT_CATALOG_ROLE role."},
        {"1007", "The Tablespace Map needs the SELECT ANY TABLE privilege."},
    };
}
