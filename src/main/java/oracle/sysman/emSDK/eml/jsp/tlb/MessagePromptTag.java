/*
 * Sets a field prompt from a resource bundle and switches the prompt's message type to "error"
 * when the request's error table holds a non-empty message for this field. Both steps are optional
 * and independent, and the superclass's doEndTag runs afterwards.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class MessagePromptTag extends oracle.sysman.emSDK.eml.jsp.tag.MessagePromptTag
{
  private String errorKey;
  private String errorTableKey;
  private String msgBundleKey;
  private String textNLS;

  protected void init()
  {
    errorKey = null;
    errorTableKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public MessagePromptTag()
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
   	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
    if (textNLS != null)
    {
			// The request attribute holds the bundle base name, which is resolved with the
			// request's locale.
			String bun = (String)request.getAttribute(msgBundleKey);
			ResourceBundle bundle = ResourceBundle.getBundle(bun, request.getLocale());

      if (bundle == null)
    		throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
      String prompt = bundle.getString(textNLS);

      if (prompt == null)
    	throw new JspException("Can't find \"" + textNLS + "\" in " + 
    		bundle.getClass().getName());

	  setPrompt(prompt);
    }

    // Both keys are required; with either missing the message type is left as it was.
    if ((errorTableKey != null) && (errorKey != null))
    {
      Hashtable errorTable = (Hashtable)request.getAttribute(errorTableKey);
      String errorText = null;
      
      if (errorTable != null)
	{
	  errorText = (String)errorTable.get(errorKey);
	}
      // An empty message does not count as an error.
      if ((errorText != null) &&
	  !errorText.equals(""))
	{
	  setMessageType("error");
	}
    }

    return super.doEndTag();
  }

  public void setErrorTableKey(String errorTableKey)
  {
    this.errorTableKey = errorTableKey;
  }

  public void setErrorKey(String errorKey)
  {
    this.errorKey = errorKey;
  }

  public void setMsgBundleKey(String msgBundleKey)
  {
    this.msgBundleKey = msgBundleKey;
  }

  public void settextNLS(String textNLS)
  {
    this.textNLS = textNLS;
  }
}
