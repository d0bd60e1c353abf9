/*
 * JSP tag that renders through this package's MessageBoxBean and collects its settings. Binding
 * strings for the error table, destination table and bundle name are parsed into attribute values.
 * The main and title keys are held on the tag until the end tag.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

public class MessageBoxTag extends oracle.cabo.ui.jsps.tags.MessageBoxTag {
    
  private MessageBoxBean messageBox;
  private String mainTextKey;
  private String titleTextKey;

  protected void init() {
    messageBox = null;
    mainTextKey = null;
    titleTextKey = null;
  }
  
  public MessageBoxTag() {
    init();
  }
  
  public void release() {
    super.release();
    
    init();
  }
  
  protected MutableUINode createUINode() {

    messageBox = new MessageBoxBean();
    
    return messageBox;
  }

  /**
   * Copies the request locale and the two keys onto the bean before delegating, so they are in
   * place before the bean renders. This relies on createUINode having already created the bean.
   */
  public int doEndTag() throws JspException {

    HttpServletRequest request = (HttpServletRequest)(getPageContext().getRequest());

    messageBox.setLocale(request.getLocale());
    messageBox.setMainTextKey(mainTextKey);
    messageBox.setTitleTextKey(titleTextKey);
    messageBox.setAutomatic(false);

    return super.doEndTag();
  }


  public void setErrorTableBinding(String binding) {
    setAttributeValue(Constants.ERROR_TABLE_ATTR, parseBoundValue(binding));
  }

  public void setDestTableBinding(String binding) {
    setAttributeValue(Constants.ERROR_TABLE_DESTINATIONS_ATTR, 
                      parseBoundValue(binding));
  }

  public void setMsgBundleBinding(String binding) {
    setAttributeValue(Constants.RESOURCE_BUNDLE_ATTR, parseBoundValue(binding));
  }

  public void setMainTextKey(String mainTextKey) {
    this.mainTextKey = mainTextKey;
  }

  public void setTitleTextKey(String titleTextKey) {
    this.titleTextKey = titleTextKey;
  }
}
