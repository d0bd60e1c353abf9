package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Handles &lt;COLUMNHEADERSTAMP&gt;&lt;/COLUMNHEADERSTAMP&gt; tags.  Tag-inheritance trick is used in order to leverage 
 * the tags existing classes while defining unique tags.  
 */
public class ColumnHeaderStampTag extends NameChildContainerTag
{
   /**
     * Initializes properties in the bean from attributes stored in the tag fields.
     */
    public void initializeProperties()
    {
        super.initializeProperties();
        // Uses the table's column header stamp slot, distinct from the ColumnHeaderTag slot.
        setName("columnHeaderStamp");
    }
      
}
