/*
 * Collects cell formatting attributes as strings, then initializeProperties converts each non-null
 * one and copies it onto a CellFormatBean before running the superclass initialization.
 * releaseBean calls the superclass release and then nulls every attribute, so no value set for one
 * tag carries into the next use of the handler.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;

/**
 * Handles &lt;CELLFORMAT&gt;&lt;/CELLFORMAT&gt; tags.
 */
public class CellFormatTag extends MutableUINodeTag
{
	// Instance fields
	private String columnSpan;
	/**
	 * All attributes are held as the raw strings the page passes; conversion to int or boolean
	 * happens only in initializeProperties.
	 */
	private String hAlign;
	private String headers;
	private String height;
	private String rowSpan;
	private String shortText;
	private String vAlign;
	private String width;
	private String wrappingDisabled;

	// Added methods for the properties.
	public String getColumnSpan()
	{
		return this.columnSpan;
	}
	public void setColumnSpan(String newColumnSpan)
	{
		this.columnSpan = newColumnSpan;
	}

	public String getHAlign()
	{
		return this.hAlign;
	}
	public void setHAlign(String newHAlign)
	{
		this.hAlign = newHAlign;
	}

	public String getHeaders()
	{
		return this.headers;
	}
	public void setHeaders(String newHeaders)
	{
		this.headers = newHeaders;
	}

	public String getHeight()
	{
		return this.height;
	}
	public void setHeight(String newHeight)
	{
		this.height = newHeight;
	}

	public String getRowSpan()
	{
		return this.rowSpan;
	}
	public void setRowSpan(String newRowSpan)
	{
		this.rowSpan = newRowSpan;
	}

	public String getShortText()
	{
		return this.shortText;
	}
	public void setShortText(String newShortText)
	{
		this.shortText = newShortText;
	}


	public String getVAlign()
	{
		return this.vAlign;
	}
	public void setVAlign(String newValign)
	{
		this.vAlign = newValign;
	}

	public String getWidth()
	{
		return this.width;
	}
	public void setWidth(String newWidth)
	{
		this.width = newWidth;
	}

	public String getWrappingDisabled()
	{
		return this.wrappingDisabled;
	}
	public void setWrappingDisabled(String newWrappingdisabled)
	{
		this.wrappingDisabled = newWrappingdisabled;
	}

	public UINode createBean()
	{
		CellFormatBean bean = new CellFormatBean();
		return bean;
	}


	public void releaseBean()
	{
		super.releaseBean();
		this.columnSpan = null;
		this.hAlign = null;
		this.headers = null;
		this.height = null;
		this.rowSpan = null;
		this.shortText = null;
		this.vAlign = null;
		this.width = null;
		this.wrappingDisabled = null;
	}

	/**
	 * Sets this tag's own properties first and calls super.initializeProperties last, the opposite
	 * order from tags such as CheckBoxTag, which call super first.
	 */
	public void initializeProperties()
	{
		CellFormatBean  bean = (CellFormatBean)getBean();
		// columnSpan and rowSpan go through Integer.parseInt, so "2" becomes 2, while "two" or an
		// empty string throws NumberFormatException out of this method.
		if( this.columnSpan != null)
			bean.setColumnSpan(Integer.parseInt(this.columnSpan));
		if( this.hAlign != null)
			bean.setHAlign(this.hAlign);
		if( this.headers != null)
			bean.setHeaders(this.headers);
		if( this.height != null)
			bean.setHeight(this.height);
		if( this.rowSpan != null)
			bean.setRowSpan(Integer.parseInt(this.rowSpan));
		if( this.shortText != null)
			bean.setShortText(this.shortText);
		if( this.vAlign != null)
			bean.setVAlign(this.vAlign);
		if( this.width != null)
			bean.setWidth(this.width);
		// Only a case-insensitive "true" disables wrapping: "TRUE" gives true, while "yes" or "1"
		// give false.
		if( this.wrappingDisabled != null)
			bean.setWrappingDisabled(this.wrappingDisabled.equalsIgnoreCase("true"));

		super.initializeProperties();
	}
}
