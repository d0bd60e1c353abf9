/*
 * Fixes the tag's name to "innerRight", applied after superclass initialization completes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class InnerRightTag extends NameChildContainerTag
{
  public InnerRightTag()
  {
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    setName("innerRight");
  }
}
