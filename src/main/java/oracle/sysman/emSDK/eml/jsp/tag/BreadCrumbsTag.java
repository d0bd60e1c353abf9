/*
 * Creates a BreadCrumbsBean and copies the optional orientation attribute onto it after the
 * superclass setup; releaseBean clears the attribute so a reused handler starts without one.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;

/**
 * Builds Breadcrumbs according to the hierarchy of the child elements
 */
public class BreadCrumbsTag extends MutableUINodeTag
{
    String orientation;

    public UINode createBean()
    {
        // The new bean is kept in the inherited container field as well as returned.
        container = new BreadCrumbsBean();
        return container;
    }

    public void initializeProperties()
    {
        super.initializeProperties();
        BreadCrumbsBean container = (BreadCrumbsBean)getBean();

        // When no orientation was given, this tag leaves the bean's orientation untouched.
        if (orientation != null)
          container.setOrientation(orientation);
    }

    public String getOrientation()
    {
      return orientation;
    }

    public void setOrientation(String newOrientation)
    {
      orientation = newOrientation;
    }

    public void releaseBean()
    {
        super.releaseBean();
        orientation = null;
    }

}
