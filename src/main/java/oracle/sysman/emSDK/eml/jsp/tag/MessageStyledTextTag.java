/*
 * Collects styled-text attributes for a message field and applies them to a MessageStyledTextBean
 * when the tag closes. Through MutableUINodeTag, doStartTag creates the bean. doEndTag then calls
 * initializeProperties and attaches the bean to the nearest enclosing MutableUINodeTag, or renders
 * it directly. release calls releaseBean, which clears the parent's state and then all nine
 * attributes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;

/** 
 * Implements a MessageStyledTextBean tag.
 *
 *@see         oracle.cabo.ui.beans.message.MessageStyledTextBean
 */

public class MessageStyledTextTag extends MutableUINodeTag
{

  public UINode createBean()
  {
    MessageStyledTextBean m = new MessageStyledTextBean();
    return m;
  }

  public void initializeProperties()
  {

    // Unlike MessageBoxTag, the inherited rendered handling runs here before the attribute
    // setters.
    super.initializeProperties();
    MessageStyledTextBean bean = (MessageStyledTextBean) getBean();

    // Each setter runs only when its attribute was given, so an absent attribute keeps the bean's
    // default; every value, including required and VAlign, is passed as the raw string the JSP
    // supplied.
    if (anchor != null) bean.setAnchor(anchor);
    if (longDescURL != null) bean.setLongDescURL(longDescURL);
    if (message != null) bean.setMessage(message);
    if (messageType != null) bean.setMessageType(messageType);
    if (prompt != null) bean.setPrompt(prompt);
    if (required != null) bean.setRequired(required);
    if (targetFrame != null) bean.setTargetFrame(targetFrame);
    if (tip != null) bean.setTip(tip);
    if (VAlign != null) bean.setVAlign(VAlign);

  }



  public String getAnchor()
  {
    return anchor; 
  }


  public void setAnchor(String newAnchor)
  {
    anchor = newAnchor; 
  }


  public String getLongDescURL()
  {
    return longDescURL; 
  }


  public void setLongDescURL(String newLongDescURL)
  {
    longDescURL = newLongDescURL; 
  }


  public String getMessage()
  {
    return message; 
  }


  public void setMessage(String newMessage)
  {
    message = newMessage; 
  }


  public String getMessageType()
  {
    return messageType; 
  }


  public void setMessageType(String newMessageType)
  {
    messageType = newMessageType; 
  }


  public String getPrompt()
  {
    return prompt; 
  }


  public void setPrompt(String newPrompt)
  {
    prompt = newPrompt; 
  }


  public String getRequired()
  {
    return required; 
  }


  public void setRequired(String newRequired)
  {
    required = newRequired; 
  }


  public String getTargetFrame()
  {
    return targetFrame; 
  }


  public void setTargetFrame(String newTargetFrame)
  {
    targetFrame = newTargetFrame; 
  }


  public String getTip()
  {
    return tip; 
  }


  public void setTip(String newTip)
  {
    tip = newTip; 
  }


  public String getVAlign()
  {
    return VAlign; 
  }


  public void setVAlign(String newVAlign)
  {
    VAlign = newVAlign; 
  }

  /**
   * The parent goes first and drops the bean and name, then each attribute is forgotten so a
   * reused tag instance carries nothing over.
   */
  public void releaseBean()
  {
    super.releaseBean();
    anchor = null;
    longDescURL = null;
    message = null;
    messageType = null;
    prompt = null;
    required = null;
    targetFrame = null;
    tip = null;
    VAlign = null;
  }


  /**
   * Attribute values as set by the JSP container; null until the attribute is supplied and again
   * after releaseBean.
   */
  String anchor;
  String longDescURL;
  String message;
  String messageType;
  String prompt;
  String required;
  String targetFrame;
  String tip;
  String VAlign;
}
