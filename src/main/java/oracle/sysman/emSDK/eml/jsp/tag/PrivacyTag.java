/*
 * Nested content becomes the enclosing container's named child "privacy".
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class PrivacyTag extends NameChildContainerTag
{
  public void initializeProperties()
  {
    super.initializeProperties();
    setName("privacy");
  }
}
