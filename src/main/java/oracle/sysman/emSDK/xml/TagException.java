package oracle.sysman.emSDK.xml;

import org.xml.sax.SAXException;

/**
 * An XML element that breaks the rules of its document type. The static methods throw it with a
 * message naming the elements and attributes at fault.
 */
public class TagException extends SAXException
{
    /**
     * The message is the whole text; the static helpers build it.
     */
    public TagException(String message)
    {
        super(message);
    }

    /** The attribute of the element is required but missing. */
    public static void missingAttribute(String tag, String attr) throws TagException
    {
        // Each helper always throws, but it is declared void, so the compiler does not know that
        // flow stops here. Example: ("target", "name") gives "Missing attribute name in tag
        // <target>".
        throw new TagException("Missing attribute " + attr + " in tag <" + tag + ">");
    }

    /** The attribute of the element has a value it may not have. */
    public static void invalidAttribute(String tag, String attr, String value)
        throws TagException
    {
        // The value is quoted so that an empty or blank value stays visible; a null value prints
        // as "null".
        throw new TagException("Invalid value \"" + value + "\" for attribute " + attr
                               + " in tag <" + tag + ">");
    }

    /** As above, with the reason. */
    public static void invalidAttribute(String tag, String attr, String value, String reason)
        throws TagException
    {
        throw new TagException("Invalid value \"" + value + "\" for attribute " + attr
                               + " in tag <" + tag + ">: " + reason);
    }

    /** The parent element may hold the child element only once. */
    public static void duplicateChildTag(String parent, String child) throws TagException
    {
        throw new TagException("Tag <" + parent + "> may contain only one <" + child + ">");
    }

    /** The parent element may hold only one child element of this kind. */
    public static void duplicateChildTag(String parent, String child, String kind)
        throws TagException
    {
        // The kind is appended after the child, e.g. "may contain only one <item> of kind disk".
        throw new TagException("Tag <" + parent + "> may contain only one <" + child + "> of kind "
                               + kind);
    }

    /** The two elements (each named with its kind) may not stand together. */
    public static void incompatableTags(String tag1, String kind1, String tag2, String kind2)
        throws TagException
    {
        // Each kind follows its own tag: "Tag <a> x cannot be used with tag <b> y".
        throw new TagException("Tag <" + tag1 + "> " + kind1 + " cannot be used with tag <" + tag2
                               + "> " + kind2);
    }

    /** The element stands outside the parent element it belongs in. */
    public static void missingParentTag(String tag, String parent) throws TagException
    {
        throw new TagException("Tag <" + tag + "> must be inside tag <" + parent + ">");
    }
}
