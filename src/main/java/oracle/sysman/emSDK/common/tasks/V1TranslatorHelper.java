package oracle.sysman.emSDK.common.tasks;

/**
 * Helpers of the version 1 translators.
 */
public class V1TranslatorHelper
{
    private V1TranslatorHelper()
    {
    }

    /**
     * The parameter string with the characters that TCL would substitute or that would break the
     * list (\ { } [ ] $ " ;) escaped by a backslash: the agent reads it back as a list of its
     * words, unchanged.
     */
    public static String protectParameter(String param)
    {
        // A null parameter stays null.
        if (param == null)
            return null;
        // For example, a{b}$c becomes a\{b\}\$c. Each escaped character adds one character to the
        // result.
        StringBuffer sb = new StringBuffer(param.length());
        for (int i = 0; i < param.length(); i++)
        {
            char c = param.charAt(i);
            if ("\\{}[]$\";".indexOf(c) >= 0)
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }
}
