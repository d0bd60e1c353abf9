/*
 * Fixes the tag's name to "innerStart", applied after superclass initialization completes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class InnerStartTag extends NameChildContainerTag
{
  public InnerStartTag()
  {
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    setName("innerStart");
  }
}
