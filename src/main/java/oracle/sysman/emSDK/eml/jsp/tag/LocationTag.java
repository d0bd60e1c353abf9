/*
 * Fixes the tag's name to "location", applied after superclass initialization completes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

public class LocationTag extends NameChildContainerTag
{
  public LocationTag()
  {}


  public void initializeProperties()
  {
    super.initializeProperties();
    setName("location");
  }
}
