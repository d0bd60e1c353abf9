/*
 * Holds a message box's string attributes from the JSP tag and copies them onto a fresh
 * MessageBoxBean when the tag closes. The inherited lifecycle creates the bean at the start tag
 * and calls initializeProperties at the end tag. It then hands the bean to the nearest enclosing
 * MutableUINodeTag, or renders it when there is none. releaseBean resets every field so a reused
 * tag starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageBoxBean;

/** 
 * Implements a MessageBoxBean tag
 *
 *@see         oracle.cabo.ui.beans.message.MessageBoxBean
 */

public class MessageBoxTag extends MutableUINodeTag
{
  /**
   * Raw attribute strings; null means the attribute was not given, so the bean keeps its own
   * default for that property.
   */
  String message, messagetype, text, automatic;
  String dataName, dataNamespace;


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
    return messagetype; 
  }


  public void setMessageType(String newMessagetype)
  {
    messagetype = newMessagetype; 
  }


  public String getText()
  {
    return text; 
  }


  public void setText(String newText)
  {
    text = newText; 
  }

  public UINode createBean()
  {
    MessageBoxBean m = new MessageBoxBean();
    return m;
  }


  public void initializeProperties()
  {
    MessageBoxBean bean = (MessageBoxBean) getBean();
    if (message != null) bean.setMessage(message);
    if (messagetype != null) bean.setMessageType(messagetype);
    if (text != null) bean.setText(text);
    // Any value other than "true", in any case, such as "yes" or "1", sets automatic to false.
    if (automatic != null) bean.setAutomatic(automatic.equalsIgnoreCase("true"));

    if (dataName != null) bean.setDataName(dataName);
    if (dataNamespace != null) bean.setDataNamespace(dataNamespace);

    // The inherited step then applies the rendered attribute to the same bean.
    super.initializeProperties();
  }


  public String getAutomatic()
  {
    return automatic;
  }


  public void setAutomatic(String newAutomatic)
  {
    automatic = newAutomatic;
  }


  public String getDataName()
  {
    return dataName;
  }


  public void setDataName(String newDataName)
  {
    dataName = newDataName;
  }


  public String getDataNamespace()
  {
    return dataNamespace;
  }


  public void setDataNamespace(String newDataNamespace)
  {
    dataNamespace = newDataNamespace;
  }

  public void releaseBean()
  {
    super.releaseBean();
    message = null;
    messagetype = null;
    text = null;
    automatic = null;
    dataName = null;
    dataNamespace = null;
  }
}
