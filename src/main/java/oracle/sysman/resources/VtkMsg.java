package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the logon and database connect dialogs (facility "Vtk") in English, keyed by the
 * numbers their callers pass to MessageBundle("Vtk"). 1000 is filled by ParameterizedMessage (%s).
 */
public class VtkMsg extends ListResourceBundle
{
    /**
     * Returns the shared array itself, so callers must not change its rows.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are message numbers as strings. 3007 holds a {0} placeholder, unlike the %s of 1000, so
     * the two are filled in different ways.
     */
    static final Object[][] contents =
    {
        {"1000", "The management server %s could not be reached."},
        {"1001", "The naming service of the management server could not be found."},
        {"1002", "The management server is not fully started."},
        {"1004", "The list of management servers could not be read."},
        {"2003", "Enter a user name."},
        {"2005", "The user name or password is not valid."},
        {"3000", "OK"},
        {"3001", "Cancel"},
        {"3006", "Log in to the management server"},
        {"3007", "Log in to {0}"},
        {"3008", "&Management server:"},
        {"3009", "Ser&vice:"},
        {"3011", "Management Console Login"},
        {"3014", "&Username:"},
        {"3015", "&Password:"},
        {"3021", "Database Connect Information"},
        {"3023", "No management server is defined yet. Add one."},
        {"3026", "Save as &Local Preferred Credentials"},
        {"3028", "&Administrator:"},
    };
}
