package oracle.sysman.emSDK.emd.dtd;

/**
 * How long each occurrence of a Schedule lasts: <code>&lt;Duration LENGTH=".."
 * TIME_UNIT=".."/&gt;</code>.
 */
public class Duration extends TimeUnit
{
    static final String TAGNAME = "Duration";
    private static final String ATTR_LENGTH = "LENGTH";

    /**
     * These overrides supply the tag name and the length attribute name. The time unit attribute
     * is not named here.
     */
    String getTagName()
    {
        return TAGNAME;
    }

    String getLengthAttrName()
    {
        return ATTR_LENGTH;
    }
}
