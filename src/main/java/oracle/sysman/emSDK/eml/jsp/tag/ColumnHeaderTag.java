package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Handles &lt;COLUMNHEADER&gt;&lt;/COLUMNHEADER&gt; tags.  Tag-inheritance trick is used in order to leverage 
 * the tags existing classes while defining unique tags.  
 */
public class ColumnHeaderTag extends NameChildContainerTag
{
    /**
     * Initializes properties in the bean from attributes stored in the tag fields.
     */
    public void initializeProperties()
    {
        super.initializeProperties();
        // Set after the superclass call so the fixed name "columnHeader" is the one used.
        setName("columnHeader");
    }
    
}
