/*
 * Builds a MessageTextBean directly. createBean makes the bean, and initializeProperties copies
 * the tip, message and message type onto it before the superclass's initialization. An explicitly
 * set message wins over one looked up in the request's error table.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

public class MessageTextTag extends MutableUINodeTag
{
  /**
   * Stays null until createBean runs; initializeProperties dereferences it, so createBean must be
   * called first.
   */
  MessageTextBean bean;
  String tip;
  String message;
  String messageType;
  String errorKey;
  String errorTableKey;
    
  protected void init()
  {
    bean = null;
    tip = null;
    message = null;
    messageType = null;
    errorKey = null;
    errorTableKey = null;
  }

  public MessageTextTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  public UINode createBean()
  {
    bean = new MessageTextBean();
    return bean;
  }

  public void initializeProperties()
  {
    if (tip != null)
      bean.setTip(tip);
    
    // The error table is consulted only when no explicit message was given and both keys are set.
    if (message != null)
      bean.setMessage(message);
    else if ((errorTableKey != null) && (errorKey != null))
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

      Hashtable errorTable = (Hashtable)request.getAttribute(errorTableKey);
      String text = null;
      
      if (errorTable != null)
      {
	text = (String)errorTable.get(errorKey);
      }
      // A missing entry leaves the bean's message unset.
      if (text != null)
      {
	bean.setMessage(text);
      }
    }
    
    // Stored as a raw attribute value with no check on the string.
    if (messageType != null)
      bean.setAttributeValue(
			       UIConstants.MESSAGE_TYPE_ATTR,
			       messageType);
    
    // Called after the local properties are applied.
    super.initializeProperties();
  }

  /**
   * Sets tip.
   */ 
  public void setTip(
		     String tip)
  {
    this.tip = tip;
  }

  /**
   * Sets message
   */
  public void setMessage(
			 String message)
  {
    this.message = message;
  }

  /**
   * Sets info, warning or error of the message
   */

  public void setMessageType(
			     String messageType)
  {
    this.messageType = messageType;
  }

  public void setErrorTableKey(String errorTableKey)
  {
    this.errorTableKey = errorTableKey;
  }
  
  public void setErrorKey(String errorKey)
  {
    this.errorKey = errorKey;
  }
  
}
