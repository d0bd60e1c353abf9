/*
 * Builds a MessagePromptBean for the prompt tag and copies four optional attributes onto it when
 * the tag's properties are initialized, after which the UINodeTag parent applies its own.
 * releaseBean clears the four fields after the parent's release, so a pooled tag starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessagePromptBean;

/** 
 * Implements a MessagePromptBean tag that defines the required,
 * prompt, messageType and labeledNodeId attributes.
 *
 *@see         oracle.cabo.ui.beans.message.MessagePromptBean
 */

public class MessagePromptTag extends UINodeTag
{

  public UINode createBean()
  {
    MessagePromptBean m = new MessagePromptBean();
    return m;
  }

  public void initializeProperties()
  {
    MessagePromptBean bean = (MessagePromptBean) getBean();
    // Message type, prompt and labeled node id are stored as raw attribute values keyed by
    // UIConstants, not through typed setters; a null attribute leaves the bean untouched.
    if (messageType != null)
      bean.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, messageType);
    if (prompt != null) bean.setAttributeValue(UIConstants.PROMPT_ATTR, prompt);
    // required is passed on as the unparsed attribute string.
    if (required != null) bean.setRequired(required);

    if (labeledNodeId != null)
      bean.setAttributeValue(UIConstants.LABELED_NODE_ID_ATTR, labeledNodeId);

    super.initializeProperties();
  }



  public String getPrompt()
  {
    return prompt; 
  }


  public void setPrompt(String newPrompt)
  {
    prompt = newPrompt; 
  }


  public void setRequired(String newReqd)
  {
    required = newReqd; 
  }


  public String getMessageType()
  {
    return messageType; 
  }


  public void setMessageType(String newMessageType)
  {
    messageType = newMessageType; 
  }


  public String getLabeledNodeId()
  {
    return labeledNodeId; 
  }


  public void setLabeledNodeId(String newLabeledNodeId)
  {
    labeledNodeId = newLabeledNodeId; 
  }

  public void releaseBean()
  {
    super.releaseBean();
    prompt = null;
    messageType = null;
    required = null;
    labeledNodeId = null;
  }

  String required;
  String prompt;
  String messageType;
  String labeledNodeId;
}
