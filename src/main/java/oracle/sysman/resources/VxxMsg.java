package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the base types (facility "Vxx") in English, keyed by the numbers their callers
 * pass to MessageBundle("Vxx").
 */
public class VxxMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs the message number, as a string, with its English text.
     */
    static final Object[][] contents =
    {
        {"2003", "Unexpected end of file."},
        {"2006", "The file cannot be read."},
        {"3000", "Management console properties"},
    };
}
