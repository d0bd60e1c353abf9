package oracle.sysman.oix.oixp;

import java.util.Enumeration;

/**
 * An XML element as the parser hands it to an OixpIHandler: its tag name (type) and attributes.
 */
public interface OixpIElement
{
    /** The element's tag name, as written (with its namespace prefix). */
    public String getType();

    /** The value of the named attribute, null when the element has none of that name. */
    public String getAttribValue(String name);

    /** The names of the element's attributes, in document order. */
    public Enumeration getAttribNames();
}
