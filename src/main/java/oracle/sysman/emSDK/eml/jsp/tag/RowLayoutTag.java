package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;

/**
  This class implements the row layout tag.
*/

public class RowLayoutTag extends MutableUINodeTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Variables
  /////////////////////////////////////////////////////////////////////////////

  /**
    Specification of the horizontal alignment of components in the row

  */

  String halign;

  /**
    Specification of the vertical alignment within the row

  */

  String valign;

  /**
    Desired table width (in percentage of available space)

  */

  String width;

  public RowLayoutTag()
  {
     super();
  }


  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    Returns the hAlign attribute

  */

  public String getHAlign()
  {
    return halign;
  }

  /**
    set the hAlign attribute

    @param newHalign The value of hAlign attribute in the row tag

  */

  public void setHAlign(String newHalign)
  {
    halign = newHalign;
  }

  /**
    Returns the vAlign attribute

  */

  public String getVAlign()
  {
    return valign;
  }

  /**
    set the vAlign attribute

    @param newValign The value of vAlign attribute in the row tag

  */

  public void setVAlign(String newValign)
  {
    valign = newValign;
  }



  /**
    get the width attribute

  */

  public String getWidth()
  {
    return width;
  }

  /**
    set the width attribute

    @param newWidth The value of width attribute in the row tag

  */

  public void setWidth(String newWidth)
  {
    width = newWidth;
  }

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.layout.RowLayoutBean.
  */

  public UINode createBean()
  {
    return new RowLayoutBean();
  }

  /**
    We first initialize the values of hAlign, vAlign and width.

    @after method getBean() result to return an instance of UINode that is of class RowLayoutBean. */

  public void initializeProperties()
  {
     // The alignment and width are applied before the superclass initializes, so superclass steps
     // see the bean already configured.
     RowLayoutBean bean = (RowLayoutBean)getBean();

     // Initialize properties
     if(halign!=null)
        bean.setHAlign(halign);
     if(valign!=null)
        bean.setVAlign(valign);
     if(width!=null)
        bean.setWidth(width);

     super.initializeProperties();
  }

  /**
    Release the bean

  */

  public void releaseBean()
  {
    super.releaseBean();
    halign = null;
    valign = null;
    width = null;
  }
} // RowLayoutTag
