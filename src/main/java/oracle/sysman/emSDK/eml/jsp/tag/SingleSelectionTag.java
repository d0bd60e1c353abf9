package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;

/**
  This class implements a tag that can be used to implement single selection. By default the first item is selected.
*/

public class SingleSelectionTag extends MutableUINodeTag
{
  String text;
  private String disabled = null;
  private String shortDesc = null;
  /**
   * Defaults to "0", so the first item is selected unless the page says otherwise.
   */
  private String selectedIndex="0";


  // methods

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default tableSelection.
  */

  public UINode createBean()
  {
    return new SingleSelectionBean();
  }

  /**
    Returns the 'text' attribute of the this tag.

    @return the 'text' attribute of the this tag.
  */

  public String getText()
  {
    return text;
  }

  /**
    set the 'text' attribute of the this tag.
  */

  public void setText(String newText)
  {
    text = newText;
  }

  /**
    get the disabled attribute

  */

  public String getDisabled()
  {
      return disabled;
  }

  /**
    set the disabled attribute

    @param disabled flag indicating whether this bean is disabled

  */

  public void setDisabled(String disabled)
  {
      this.disabled = disabled;
  }

 /**
    Returns the selectedIndex attribute

  */

  public String getSelectedIndex()
  {
    return selectedIndex;
  }

 /**
    set the selectedIndex attribute

    @param selectedIndex The value of selectedIndex attribute in the singleSelection tag

  */

  public void setSelectedIndex(String selectedIndex)
  {
        this.selectedIndex = selectedIndex;
  }

  /**
    set the shortDesc attribute

    @param newShortDesc The alternative text for accessibility

  */

  public void setShortDesc(String newShortDesc)
  {
    shortDesc = newShortDesc;
  }

  /**
    get the shortDesc attribute

  */

  public String getShortDesc()
  {
    return shortDesc;
  }


  /**
    Initializes the properties of the bean.
  */

  public void initializeProperties()
  {
    SingleSelectionBean bean = (SingleSelectionBean)getBean();

    if (text != null)
    {
      bean.setText(text);
    }
    if(selectedIndex !=null)
    {
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }
     if (disabled != null)
     {
       // Only "true" in any letter case disables the selection; any other text enables it.
       bean.setDisabled(Boolean.valueOf(disabled));
     }
    if (shortDesc != null)
    {
      bean.setShortDesc(shortDesc);
    }

    super.initializeProperties();
  }


    /**
    Ends the processing of the singleSelection tag. If the tag is nested in a table tag,
    the bean is set as the table's selection; otherwise the container is rendered directly.
  */

  public int doEndTag() throws JspException
  {
    try
    {
      // Properties are set here at the end tag, so attributes are applied once the body has been
      // processed.
      initializeProperties();

      TableTag parent = (TableTag)this.findAncestorWithClass(this, TableTag.class);

      if (parent != null)
      {
        TableBean table = (TableBean) parent.getBean();
        // Inside a table the bean becomes the table's selection and is not rendered on its own.
        table.setTableSelection(getBean());
       }
      else
      {
       RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
       getContainer().render(rctx);
      }
      return EVAL_PAGE;
    }
    catch (Exception ex)
    {
        throw new JspException(ex.getLocalizedMessage());
    }
  }


  /**
    Releases the properties of the bean.
  */

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    disabled = null;
    shortDesc = null;
    // Restores the default "0" instead of null so a reused tag still selects the first item.
    selectedIndex="0";
  }
}
