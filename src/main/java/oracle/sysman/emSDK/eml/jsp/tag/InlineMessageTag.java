/*
 * Holds the attributes of an inline message tag as strings and applies them to the
 * InlineMessageBean made by createBean. Each setter only stores its value. initializeProperties
 * copies every non-null field onto the bean and only afterwards calls the superclass
 * initialization. Most values pass through unchanged, except accessKey, which is reduced to its
 * first character. releaseBean calls the superclass cleanup and then nulls all ten fields.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.InlineMessageBean;

public class InlineMessageTag extends MutableUINodeTag
{
  String longdescurl;
  public String getLongDescURL()
  {
    return longdescurl;
  }

  public void setLongDescURL(String newLongdescurl)
  {
    this.longdescurl = newLongdescurl;
  }

  String message;
  public String getMessage()
  {
    return message;
  }

  public void setMessage(String newMessage)
  {
    this.message = newMessage;
  }

  String messagetype;
  public String getMessageType()
  {
    return messagetype;
  }

  public void setMessageType(String newMessagetype)
  {
    this.messagetype = newMessagetype;
  }

  String prompt;
  public String getPrompt()
  {
    return prompt;
  }

  public void setPrompt( String newPrompt)
  {
    this.prompt = newPrompt;
  }

  String required;
  public String getRequired()
  {
    return required;
  }

  public void setRequired( String newRequired)
  {
    this.required = newRequired;
  }

  String targetframe;
  public String getTargetFrame()
  {
    return targetframe;
  }

  public void setTargetFrame( String Targetframe)
  {
    this.targetframe = Targetframe;
  }

  String tip;
  public String getTip()
  {
    return tip;
  }

  public void setTip( String newTip)
  {
    this.tip = newTip;
  }

  String valign;

  public String getVAlign()
  {
    return valign;
  }

  public void setVAlign(String newValign)
  {
    this.valign = newValign;
  }

  public InlineMessageTag()
  {
  }

  /**
   * Creates the bean corresponding to this tag.
   *
   * @return The bean corresponding to this tag.
   */
  public UINode createBean()
  {
    return new InlineMessageBean();
  }

  /**
   * Sets the values of the InlineMessageBean properties with the
   * values retrieved from the tag attributes.
   */
  public void initializeProperties()
  {
    // The cast assumes the bean came from createBean; getBean is read before
    // super.initializeProperties runs.
    InlineMessageBean bean = (InlineMessageBean) getBean();

    if (longdescurl != null) bean.setLongDescURL(longdescurl);
    if (message != null) bean.setMessage(message);
    if (messagetype != null) bean.setMessageType(messagetype);
    if (prompt != null) bean.setPrompt(prompt);
    // required is handed to the bean as the raw attribute string, with no conversion to a boolean.
    if (required != null) bean.setRequired(required);
    if (targetframe != null ) bean.setTargetFrame(targetframe);
    if (tip != null) bean.setTip(tip);
    if (valign != null) bean.setVAlign(valign);
    if (anchor != null) bean.setAnchor(anchor);
    // "Save" yields 'S'; an empty accessKey string makes charAt(0) throw
    // StringIndexOutOfBoundsException.
    if (accessKey != null) bean.setAccessKey(accessKey.charAt(0));

    // Superclass initialization runs last, after this class's values are already on the bean.
    super.initializeProperties();
  }
  String anchor;
  String accessKey;

  public String getAnchor()
  {
    return anchor;
  }

  public void setAnchor(String newAnchor)
  {
    anchor = newAnchor;
  }

  public String getAccessKey()
  {
    return accessKey;
  }

  public void setAccessKey(String newAccessKey)
  {
    accessKey = newAccessKey;
  }

  /**
   * Nulling the fields means the next use applies only the attributes that are set again.
   */
  public void releaseBean()
  {
    super.releaseBean();

    longdescurl = null;
    message = null;
    messagetype = null;
    prompt = null;
    required = null;
    targetframe = null;
    tip = null;
    valign = null;
    anchor = null;
    accessKey = null;
  }
}
