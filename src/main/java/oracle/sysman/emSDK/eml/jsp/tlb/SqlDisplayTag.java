package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * Tag that creates a SqlDisplayBean and hands it the statement list read from a request-scope
 * bean.
 */
public class SqlDisplayTag extends MutableUINodeTag
{
  protected String beanKey;
  protected String sqlListProp;

  /**
   * Restores the defaults; called from the constructor and after release() so pooled tag instances
   * do not carry values across uses.
   */
  protected void init()
  {
    beanKey = "defaultBean";
    sqlListProp = null;
  }

  public SqlDisplayTag()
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
    // Obtain the bean from request scope
    
    if ( sqlListProp != null )
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(this.beanKey);
      if ( bean == null )
      {
        throw(new JspException("bean \"" + this.beanKey + "\" not found in "
          +"request scope"));
      }

      // Read the indicated property, which must be a Vector
      Object value = Utils.readBeanProperty(bean,this.sqlListProp);
      if ( value == null )
      {
        throw(new JspException("Property \""+this.sqlListProp+"\" of "
          +bean.getClass().getName()+" is null"));
      }
      // Only a Vector is accepted, not other List types; its elements are not checked here, but
      // each one must be a String when the bean renders.
      if ( !(value instanceof Vector) )
      {
        throw(new JspException(value.getClass().getName()
          + " is not an instance of Vector"));
      }

      // Assign sqlStatements variable in the SQL display bean.  This bean will
      // use the Vector of strings to determine its appearance.
      SqlDisplayBean bean_sql = (SqlDisplayBean)getBean();
      bean_sql.setSqlStatements((Vector) value);
    }

    return(super.doEndTag());
  }

  ///////////////////////////////
  // Property set methods
  ///////////////////////////////

  /**
   * Sets the name of the bean property that holds the Vector of SQL
   * statements to display.
   *
   * @param val a value of type 'String'
   */
  public void setSqlListProp(String val)
  {
    sqlListProp = val;
  }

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

  public UINode createBean()
  {
    return(new SqlDisplayBean());
  }
}
