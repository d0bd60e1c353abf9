/*
 * Fills a message box from an error table held in the request. Each error entry becomes a link to
 * an anchor named by its key, while two special keys supply the main message and the title
 * instead. The box is rendered only if the table yields something. Without errorTableKey,
 * everything is left to the superclass.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;

public class MessageBoxTag extends oracle.sysman.emSDK.eml.jsp.tag.MessageBoxTag
{
	/**
	 * Names a request attribute expected to hold a Hashtable mapping field keys to error messages.
	 */
	private String errorTableKey;
  private String mainTextKey;
  private String titleTextKey;
  private String msgBundleKey = "defaultMsgBundle";
  private String messageTypeKey;

  protected void init()
  {
    errorTableKey = null;
    mainTextKey = null;
    titleTextKey = null;
    msgBundleKey = "defaultMsgBundle";
    messageTypeKey = null;
  }

  public MessageBoxTag()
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
		if (errorTableKey != null)
		{
			boolean errorsFound = false;

   		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
     	MessageBoxBean messageBox = (MessageBoxBean)getBean();

			// Automatic mode is turned off only when an error table key is given.
			messageBox.setAutomatic(false);

			Object errorsObj = request.getAttribute(errorTableKey);
			Hashtable errors = null;

			// An attribute that is not a Hashtable is treated as no errors, so the box is hidden.
			if (errorsObj != null && errorsObj instanceof Hashtable)
			{
				errors = (Hashtable)errorsObj;
			}

			if (errors != null)
			{
				String bun = (String)request.getAttribute(msgBundleKey);
				ResourceBundle bundle = null;

				// The bundle is optional; without it the raw key is used as link text.
				if (bun != null)
				{
					bundle = ResourceBundle.getBundle(bun, request.getLocale());
				}

				Enumeration enumeration = errors.keys();

				while (enumeration.hasMoreElements())
				{
					// Set for every entry, including the main and title keys, so any non-empty
					// table renders the box.
					errorsFound = true;
					String item = (String)enumeration.nextElement();					

					if (!item.equals(mainTextKey) && !item.equals(titleTextKey))
					{
	          String errorMessage = (String)errors.get(item);
						String text = item;
						if (bundle != null)
						{
							try
							{
								text = bundle.getString(item);
							}
							catch (MissingResourceException e)
							{
								text = item;
							}
						}
						// For key "userName" with message "Required", the link text is the
						// bundle's "userName" entry (or "userName" itself if missing), the
						// destination is "#userName", and the long description is "Required".
						LinkBean linkBean = new LinkBean(text, "#" + item);
		        linkBean.setLongDesc(errorMessage);
						messageBox.addIndexedChild(linkBean);
					}
				}

				if (mainTextKey != null)
				{
					String mainText = (String)errors.get(mainTextKey);

	        if (mainText != null)
					{
	          messageBox.setMessage(mainText);
						errorsFound = true;
					}
				}

				if (titleTextKey != null)
				{
					String titleText = (String)errors.get(titleTextKey);

	        if (titleText != null)
					{
	          messageBox.setText(titleText);
						errorsFound = true;
					}
				}

				// The message type is only applied when an error table was found.
				if (messageTypeKey != null)
				{
					String messageType = (String)request.getAttribute(messageTypeKey);

					if (messageType != null)
					{
						setMessageType(messageType);
					}
				}
			}

			// The box is hidden when the table is absent, not a Hashtable, or empty.
			setRendered(errorsFound? "true" : "false");
    }

    return super.doEndTag();
  }

  public void setErrorTableKey(String errorTableKey)
  {
    this.errorTableKey = errorTableKey;
  }

  public void setMainTextKey(String mainTextKey)
  {
    this.mainTextKey = mainTextKey;
  }

  public void setTitleTextKey(String titleTextKey)
  {
    this.titleTextKey = titleTextKey;
  }

  public void setMsgBundleKey(String msgBundleKey)
  {
    this.msgBundleKey = msgBundleKey;
  }

  public void setMessageTypeKey(String messageTypeKey)
  {
    this.messageTypeKey = messageTypeKey;
  }
}
