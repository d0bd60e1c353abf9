package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Handles &lt;BOTTOM&gt;&lt;/BOTTOM&gt; tags.  Tag-inheritance trick is used in order to leverage 
 * the tags existing classes while defining unique tags.  
 */
public class BottomTag extends NameChildContainerTag
{
    /**
     * Initializes properties in the bean from attributes stored in the tag fields.
     */
    public void initializeProperties()
    {
        super.initializeProperties();
        // Runs after the superclass so the fixed name "bottom" overrides any name set there.
        setName("bottom");
    }
    
}
