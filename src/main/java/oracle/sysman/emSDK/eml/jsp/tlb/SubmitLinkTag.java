/*
 * Turns a link into a form-submitting link: at end-tag time it builds a submitForm call and hands
 * it to LinkTag's setOnClick before LinkTag renders.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

/**
 * The JavaScript function invoked by the "onClick" HTML attribute is "submitForm".
 * @see LinkTag
 */
public class SubmitLinkTag extends LinkTag {
	protected String formName;
	protected String unvalidated;
	protected String value;

	protected void init() {
		super.init();
		formName = null;
		unvalidated = null;
		value = null;
	}

	public SubmitLinkTag() {
		init();
	}

	@Override
	public void release() {
		super.release();
		init();
	}

	@Override
	public int doEndTag() throws JspException {
		if (formName == null) {
			throw new JspException("formName is null");
		}

		// setup the event handler
		StringBuffer onClick = new StringBuffer("submitForm('" + formName + "',");
		// If unvalidated is unset or "false" in any case, the flag is 1; otherwise it is 0. For
		// example, formName "f" with value "save" gives submitForm('f',1,{'event':'save'}).
		if ((unvalidated == null) || (unvalidated.equalsIgnoreCase("false"))) {
			onClick.append("1");
		} else {
			onClick.append("0");
		}

		// setup custom events
		onClick.append(",");
		if (value == null) {
			onClick.append("null");
		} else {
			onClick.append("{'event':'");
			onClick.append(value);
			onClick.append("'}");
		}

		onClick.append(")");

		setOnClick(onClick.toString());
		return super.doEndTag();
	}

	public void setFormName(String n) {
		formName = n;
	}

	public void setUnvalidated(String n) {
		unvalidated = n;
	}

	public void setValue(String s) {
		value = s;
	}

}
