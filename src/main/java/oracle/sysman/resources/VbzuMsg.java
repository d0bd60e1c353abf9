/*
 * Maps the change management utilities' message keys to English texts. 1001 to 1019 are mostly
 * errors about list members, datatypes and their size, scale and length unit, names, grants and
 * symbol table buckets, with 1017 a plain word. 1020 to 1026 are labels ending in a colon.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the change management utilities (facility "Vbzu": comparisons, baselines,
 * scope specifications) in English, keyed by the numbers their callers pass to
 * MessageBundle("Vbzu").
 */
public class VbzuMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * 1002 to 1005 and 1019 name the datatype through {0}; the keys are strings, so "1002" must be
     * passed exactly as written.
     */
    static final Object[][] contents =
    {
        {"1001", "The element is already in the list, which allows no duplicates."},
        {"1002", "The datatype {0} needs a size."},
        {"1003", "The datatype {0} is not valid here."},
        {"1004", "The datatype {0} takes no size."},
        {"1005", "The datatype {0} takes no scale."},
        {"1008", "The element does not belong to this enumeration."},
        {"1010", "Unknown grant type {0}"},
        {"1011", "Invalid scale {0} in {1}"},
        {"1012", "The name has no schema part."},
        {"1016", "The symbol table has no bucket {0}."},
        {"1017", "Undefined"},
        {"1019", "The datatype {0} takes no length unit."},
        {"1020", "Capture Initialization Parameters:"},
        {"1021", "Capture Grants:"},
        {"1022", "Names:"},
        {"1023", "Types:"},
        {"1024", "Initialization Parameters:"},
        {"1025", "Ignore System Objects:"},
        {"1026", "Schemas:"},
    };
}
