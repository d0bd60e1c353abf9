package oracle.sysman.emSDK.eml.jsp.tag;

/**
  This class implements the right tag. This tag names its content as the 'right' child of the containing BorderLayout.
*/

public class RightTag extends NameChildContainerTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
  This method simply sets the 'name' slot on the parent BorderLayout.
  */

  public void initializeProperties()
  {
    super.initializeProperties();

    // Set after the superclass initializes so this fixed slot name is the one in effect.
    setName("right");
  }
} // end RightTag
