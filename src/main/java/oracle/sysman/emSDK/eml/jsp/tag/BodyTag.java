package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;

/**
 * Handles &lt;BODY&gt; &lt;/BODY&gt; tags.  A BodyBean is instantiated in the tag and 
 * is managed through the tag life cycle.  
 */
public class BodyTag extends MutableUINodeTag
{
	String onLoad;
	String onUnload;
	
	/**
	 * Creates a BodyBean.  This bean is used via the tag life cycle.
	 * @return the BodyBean
	 */
	public UINode createBean()
	{
		BodyBean bean = new BodyBean();
		return bean;
	}
	
	public String getOnLoad()
	{
		return onLoad;
	}
	
	public void setOnLoad( String newOnLoad )
	{
		onLoad = newOnLoad;
	}

	public String getOnUnload()
	{
		return onUnload;
	}
	
	public void setOnUnload( String newOnUnload )
	{
		onUnload = newOnUnload;
	}
	
	public void initializeProperties()
	{
		super.initializeProperties();
		
		BodyBean bodyBean = (BodyBean)getBean();
		// Only attributes actually given in the tag are copied, so the bean's own defaults stay in
		// place otherwise.
		if( onLoad != null )
			bodyBean.setOnLoad( onLoad );
		if( onUnload != null )
			bodyBean.setOnUnload( onUnload );
	}

	public void releaseBean()
	{
		// Resets the handler fields so a pooled tag does not reuse onLoad or onUnload values.
		super.releaseBean();
		onLoad = null;
		onUnload = null;
	}
}
