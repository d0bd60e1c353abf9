package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 *  Implements an inline message tag. 
 *
 */
//REUSE ISSUE: Notes: We should not be extending jsp.tag classes. Instead, the bean
//      should be extending jsp.bean classes.

public class InlineMessageTag extends oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag
{
  protected
  String errorKey;

  protected
  String errorTableKey;

  protected
  void init()
  {
    errorKey = null;
    errorTableKey = null;
  }

  public
  InlineMessageTag()
  {
    super();
    init();
  }

  //
  // releases all resources
  //
  public
  void releaseBean()
  {
    super.releaseBean();
    init();
  }

  //
  // takes the message from the error table in request scope, if present
  //
  public 
  int doEndTag()
    throws JspException
  {
    // Both keys are required; if either is missing the message configured on the parent tag is
    // left unchanged.
    if ((errorTableKey != null) && (errorKey != null))
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      // The attribute must be a Hashtable with String values, otherwise a ClassCastException
      // occurs.
      Hashtable errorTable = (Hashtable)request.getAttribute(errorTableKey);

      String text = null;

      // A missing table or missing entry is not an error; the default message stays.
      if (errorTable != null)
        text = (String)errorTable.get(errorKey);
      
      if (text != null)
        setMessage(text);
    }
    
    return super.doEndTag();
  }

//
// property setters
//

  public
  void setErrorTableKey(String errorTableKey)
  {
    this.errorTableKey = errorTableKey;
  }

  public
  void setErrorKey(String errorKey)
  {
    this.errorKey = errorKey;
  }
}
