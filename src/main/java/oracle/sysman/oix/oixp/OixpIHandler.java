package oracle.sysman.oix.oixp;

/**
 * Callbacks of an OixpIXmlParser while it reads a stream. Each returns true to stop the parse
 * there (the rest of the document is not read), false to go on.
 */
public interface OixpIHandler
{
    /**
     * Called before the element's text and end tag. A true answer from any callback ends the parse
     * at once.
     */
    public boolean doStartTag(OixpIElement el);

    public boolean doText(OixpIElement el, String text);

    public boolean doEndTag(OixpIElement el);
}
