/*
 * Nested content becomes the enclosing container's named child "pageHeader".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class PageHeaderTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("pageHeader");
    
  }
}
