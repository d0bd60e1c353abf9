package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Handles &lt;CASE&gt;&lt;/CASE&gt; tags.  Tag-inheritance trick is used in order to leverage 
 * the tags existing classes while defining unique tags.  
 */
public class CaseTag extends NameChildContainerTag
{
}
