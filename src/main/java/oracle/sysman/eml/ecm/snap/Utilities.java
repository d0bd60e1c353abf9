/*
 * Escapes single quotes so text can be embedded in SQL string literals.
 */
package oracle.sysman.eml.ecm.snap;

public class Utilities
{
    /**
     * Doubles every single quote in the string; returns null for null.
     */
    static String stringToSQLliteral(String s)
    {
        if (s != null)
        {
            int prevIndex = 0,
                index = 0;
            StringBuffer sb = new StringBuffer();
            // Each pass copies the text before the next quote, appends two quotes and resumes
            // after it; for 'a'b' the result is ''a''b''.
            while ( (index = s.indexOf("'",
                                       prevIndex)) != -1)
            {
                sb.append(s.substring(prevIndex,
                                      index));
                sb.append("''");
                prevIndex = index + 1;
            }
            // Appends the rest after the last quote, or the whole string when it has none.
            sb.append(s.substring(prevIndex,
                                  s.length()));
            return sb.toString();
        }
        else
        {
            return null;
        }
    }

}
