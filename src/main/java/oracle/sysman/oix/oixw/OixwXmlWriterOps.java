package oracle.sysman.oix.oixw;

/**
 * Helpers to write XML text.
 */
public class OixwXmlWriterOps
{
    /** The text with the characters XML reserves written as entities, for attribute values and text. */
    public static String encodeSplChars(String s)
    {
        // null becomes "", so an absent value is written as empty, not "null".
        if (s == null)
            return "";
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Each character is handled once, so nothing is encoded twice. Example: "a<b & 'c'"
            // gives "a&lt;b &amp; &apos;c&apos;".
            switch (c)
            {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
