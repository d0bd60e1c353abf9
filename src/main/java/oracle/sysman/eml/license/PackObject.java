/*
 * Plain holder for one management pack's properties: internal label, target type, display label,
 * description, and the message IDs for the label and the description. It has no behavior beyond
 * paired setters and getters; every field starts null and stays null until set.
 */
package oracle.sysman.eml.license;

public class PackObject
{
	private String pack_label            = null;
	private String target_type           = null;
	private String pack_label_nlsid      = null;
	private String pack_display_label    = null;
	private String pack_description      = null;
	private String pack_description_nlsid= null;
	public PackObject() 	{ 
	}	
	/**
	 * Setters store the reference as given with no checks, so null or empty values pass through
	 * unchanged to the getters.
	 */
	public void setPackLabel(String pLabel)	{		this.pack_label = pLabel;	}	public String getPackLabel()	{		return this.pack_label;	}
	
	public void setTargetType(String pTargetType)	{		this.target_type = pTargetType;	}	public String getTargetType()	{		return this.target_type;	}
	public void setPackDisplayLabel(String pLabel)	{		this.pack_display_label = pLabel;	}	public String getPackDisplayLabel()	{		return this.pack_display_label;	}
	public void setPackLabelNlsId(String pLabelNlsId)	{		this.pack_label_nlsid = pLabelNlsId;	}	public String getPackLabelNlsId()	{		return this.pack_label_nlsid;	}
	public void setPackDescription(String pDescription )	{		this.pack_description = pDescription;	}	public String getPackDescription()	{		return this.pack_description;	}
	public void setPackDescriptionNlsId(String pDescriptionNlsId)	{		this.pack_description_nlsid= pDescriptionNlsId;	}	public String getPackDescriptionNlsId()	{		return this.pack_description_nlsid;	}			
}
