package oracle.sysman.vtx;

import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A text field for a database object name, read as the database reads a name: a name in
 * double quotes is taken as it stands inside them, any other name in upper case.
 */
public class VtxQuotedTextField extends LWTextField
{
    public VtxQuotedTextField()
    {
    }

    /** The name as the database stores it: the quoted text, else the text in upper case. */
    public String getText()
    {
        String s = super.getText();
        if (s == null)
            return null;
        // Spaces around the quotes are dropped first, so '  "Emp" ' reads as Emp.
        s = s.trim();
        // A lone " is not quoted; "" gives the empty string.
        if (isQuoted(s))
            return s.substring(1, s.length() - 1);
        // Unquoted names are folded: emp gives EMP.
        return s.toUpperCase();
    }

    /** The name with the case it was typed in (without the quotes of a quoted name). */
    public String getMixedCaseText()
    {
        String s = super.getText();
        if (s == null)
            return null;
        s = s.trim();
        return isQuoted(s) ? s.substring(1, s.length() - 1) : s;
    }

    private static boolean isQuoted(String s)
    {
        return s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"';
    }
}
