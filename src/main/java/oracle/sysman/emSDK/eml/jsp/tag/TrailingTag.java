package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * A TrailingTag is used to set the "trailing" named child of its container.
 */
public class TrailingTag extends NameChildContainerTag {



  public TrailingTag() {
   }

  /**
   * The name is set after the superclass, so "trailing" wins over any name the superclass assigns.
   */
  public void initializeProperties() {
    super.initializeProperties();

    setName("trailing");
  }

}
