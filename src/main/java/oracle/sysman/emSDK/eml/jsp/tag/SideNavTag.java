package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.SideNavBean;

/**
  This class implements the sideNav tag. This tag is simply a java-bean wrapper for the oracle.cabo.ui.beans.nav.SideNavBean.
*/

public class SideNavTag extends MutableUINodeTag
{
  // variables

  /**
    The index of the selected navigation element.
  */

  String selectedIndex;

  // methods

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.nav.SideNavBean.
  */

  public UINode createBean()
  {
    return new SideNavBean();
  }


  // accessor/mutator methods

  /**
    return the index of the selected navigation element.

    @return String the index of the selected navigation element
  */

  public String getSelectedIndex()
  {
    return selectedIndex;
  }

  /**
    set the index of the selected navigation element.

    @param newSelectedIndex the index of the selected navigation element
  */

  public void setSelectedIndex(String newSelectedIndex)
  {
    selectedIndex = newSelectedIndex;
  }

  /**
    initialize the attributes of the sideNav tag. This method sets the 'selectedIndex' attribute.
  */

  public void initializeProperties()
  {
    super.initializeProperties();

    SideNavBean bean = (SideNavBean)getBean();

    // The index is parsed as an integer; a non-numeric value throws NumberFormatException.
    if(selectedIndex != null)
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
  }

  public void releaseBean()
  {
    super.releaseBean();
    selectedIndex = null;
  }
}
