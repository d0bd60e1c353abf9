/*
 * Makes a link submit a named form by building a submitForm JavaScript call and using it as the
 * link's onclick handler at the end tag.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.jsps.tags.LinkTag;

public class SubmitLinkTag extends LinkTag {

  protected String formName;
  protected String unvalidated;
  protected String value;
  protected void init() {
    formName = unvalidated = value = null;
  }

  public SubmitLinkTag() {
    super();
    init();
  }
  public void release() {
    super.release();
    init();
  }

  public int doEndTag() throws JspException {

    // A formName is required, and without one no handler is built.
    if(formName == null)
      throw new JspException("formName is null");

    StringBuffer buf = new StringBuffer("submitForm('");
    buf.append(formName);
    buf.append("',");
    // Any unvalidated value other than a case-insensitive false passes 0, otherwise 1. For
    // example, form f, unvalidated true and value go give submitForm('f',0,{'event':'go'}).
    if(unvalidated != null && !unvalidated.equalsIgnoreCase("false"))
      buf.append("0");
    else
      buf.append("1");
    buf.append(",");
    // With no value, the third argument is the literal null instead of an event object.
    if(value == null)
      buf.append("null");
    else {
      buf.append("{'event':'");
      buf.append(value);
      buf.append("'}");
    }
    buf.append(")");

    setOnClick(buf.toString());
    return super.doEndTag();
  }


  public void setFormName(String formName) {this.formName = formName;}
  public void setUnvalidated(String unvalidated) {this.unvalidated = unvalidated;}
  public void setValue(String value) {this.value = value;}

}
