/*
 * Fixes the tag's name to "innerTop", applied after superclass initialization completes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class InnerTopTag extends NameChildContainerTag
{
  public InnerTopTag()
  {
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    setName("innerTop");
  }
}
