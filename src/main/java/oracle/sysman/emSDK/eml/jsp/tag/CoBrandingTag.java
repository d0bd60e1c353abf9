package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Handles &lt;COBRANDING&gt;&lt;/COBRANDING&gt; tags.  Tag-inheritance trick is used in order to leverage 
 * the tags existing classes while defining unique tags.  
 */
public class CoBrandingTag extends NameChildContainerTag
{
    /**
     * Initializes properties in the bean from attributes stored in the tag fields.
     */
    public void initializeProperties()
    {
        super.initializeProperties();
        // Set after the superclass call so the fixed name "cobranding" is the one used.
        setName("cobranding");
    }
    
}
