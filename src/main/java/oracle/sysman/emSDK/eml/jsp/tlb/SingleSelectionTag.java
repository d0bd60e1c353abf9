package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.table.SingleSelectionBean;

/**
 * Single-selection tag that reads the selected row index from a request-scope bean and disables
 * rows the data source marks unselectable.
 */
public class SingleSelectionTag extends oracle.sysman.emSDK.eml.jsp.tag.SingleSelectionTag
{
  protected String beanKey;
  protected String selectedIndexProp;

  protected void init()
  {
    beanKey = "defaultBean";
    selectedIndexProp = null;
  }

  public SingleSelectionTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  public int doEndTag() throws JspException
  {
    // Bind selectedIndexProp to the selectedIndex property of the SingleSelection bean 

    if ( selectedIndexProp != null )
    {
      // Obtain the bean from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if ( bean == null )
      {
        throw new JspException("bean \"" + beanKey + "\" not found "+"in request scope");
      }

      // Read the indicated property, which must be an Integer
      Object value = Utils.readBeanProperty(bean,selectedIndexProp);
      // A null property also fails this check, so it is reported as not an integer.
      if ( !(value instanceof Integer) )
      {
        throw new JspException("Property \""+selectedIndexProp+"\" of "
          +bean.getClass().getName()+" is not an integer");
      }

      // Set the selected index to the value of the indicated property.
      setSelectedIndex(((Integer)value).toString());

    }

    // Bind the disabled state of each row to whether that row is selectable
    // in the data source.
    SingleSelectionBean bean = (SingleSelectionBean)getBean();
    bean.setDisabledBinding(new SelectKey(SelectKey.SELECT_ROW_UNSELECTABLE));
    return(super.doEndTag());
  }

  ///////////////////////////////
  // Property set methods
  ///////////////////////////////
  
  /**
   * Sets the string by which this tag's associated bean is identified in the
   * request scope 
   *
   * @param val a value of type 'String'
   */
  public void setBeanKey(String val)
  {
    this.beanKey = val;
  }

  public void setSelectedIndexProp(String val)
  {
    this.selectedIndexProp = val;
  }
}
