package oracle.sysman.eml.beacon.data;

import java.util.HashMap;

import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Page state for the transaction deletion confirmation and status screen. Most setters keep the
 * first non-null value and ignore later calls, so the first caller to set a field wins.
 */
public class TransactionDeletionStatus extends MetricBaseObject
{

	private static final Category m_log = Category.getInstance("console.csm.beacon");
 
	private String headerAndTitle = null;
	private String formDestination = null;
    private String messageType = null;
    private String confirmationType = null;
    private String okButtonLabel = null;
    private String cancelButtonLabel = null;
	private String buttonLabel = null;
 	private String buttonDestination = null;
 	private String okEvent = null;
    private String transactionGUID = null;
    private String operation = null;
    private String isRendered = null;

    public String getFormDestination()
	{

		if(m_log.isDebugEnabled())
			m_log.debug("get formDestination: "+ formDestination);
		return formDestination;
	}

	public String getString(String key){
	    return super.getString(className, key); 
	}

	private static final String className = BeaconResourceBundle.class.getName();

	public String getHeaderAndTitle()
	{

		return headerAndTitle;
	}

    public String getOkButtonLabel()
    {
        // Defaults to the localized "YES" text the first time it is read. After that the cached
        // value is kept.
        if(okButtonLabel == null)
        {
           okButtonLabel = getString("YES");
        }
        return okButtonLabel;
    }

    public String getButtonLabel()
	{
		if(m_log.isDebugEnabled())
            m_log.debug("In getButtonLabel()");
			
        // A null confirmation type throws NullPointerException here. Any value other than
        // "beforeOperation" or "afterOperation" gives an empty label. The result is recomputed on
        // every call and overwrites any label given to setButtonLabel.
        if(getConfirmationType().equals("beforeOperation"))
        {
            buttonLabel = getString("NO");
        }
        else if(getConfirmationType().equals("afterOperation"))
        {
            buttonLabel = getString("OK");
        }
        else
        {
            buttonLabel = "";
        }
        return buttonLabel;
    }

	public String getButtonDestination()
	{

		return buttonDestination;
	}

	public String getOkEvent()
	{

		return okEvent;
	}    

    public String getIsRendered()
    {
		// A null confirmation type throws NullPointerException. For any value other than the two
		// known ones, the last stored isRendered value is returned, which is null if never set.
		if(getConfirmationType().equals("beforeOperation"))
		{
			isRendered = "true";
		}
		else if(getConfirmationType().equals("afterOperation"))
		{
			isRendered = "false";
		}
        return isRendered;
    }   

	public String getMessageType()
	{

		return messageType;
	}

	public String getOperation()
	{

		return operation;
	}

	public String getConfirmationType()
	{

		return confirmationType;
	}

	public String getTransactionGUID()
	{

		return transactionGUID;
	}

	/**
	 *
	 * Setter is called by the action to set the form submission details
	 *
	 * @param basePath to be set
	 */
	public void setFormDestination(String basePath)
	{
		// Always rebuilt from the given base path, so unlike the other setters a later call
		// replaces the earlier value. For example, "/em" gives
		// "/em/monitoring/beacon/transactionDeletionStatus".
		this.formDestination = basePath + "/" + "monitoring/beacon/transactionDeletionStatus";
		if(m_log.isDebugEnabled())
			m_log.debug("Set formDestination from TransactionDeletionStatus: "+ formDestination);
	}

	/**
	 *
	 * Setter is called by the action to set the confirmation status text
	 *
	 * @param statusMessage to be set
	 */
	public void setHeaderAndTitle(String statusMessage)
	{
		// First value wins. Later calls leave the title unchanged.
		if(headerAndTitle == null)
		{
			this.headerAndTitle = statusMessage;
		}
		
	}

	/**
	 *
	 * Setter is called by the action to set the cancel button text
	 *
	 * @param label to be set
	 */
	public void setButtonLabel(String label)
	{
		// Only fills the label while it is unset, but getButtonLabel replaces it on every read.
		if(buttonLabel == null)
		{
			this.buttonLabel = label;
		}
	}

	/**
	 *
	 * Setter is called by the action to set the cancel button destination URL
	 *
	 * @param basePath base path of the destination
	 * @param page page of the destination
	 */
	public String setButtonDestination(String basePath, String page)
	{
		HashMap pageProperties = new HashMap();
		String path = null;
		
		// Target name and type are added as URL parameters only for the beacon home and admin
		// pages. Every other page gets a bare path. A null page throws NullPointerException.
		if(page.equals(BeaconIntegration.BEACON_HOMEPAGE) || page.equals("monitoring/beacon/beaconAdminPage"))
		{
			if (getTargetName() != null)
				pageProperties.put("target",getTargetName());
			if (getTargetType() != null)
				pageProperties.put("type",getTargetType());
		}
		
		path = basePath + "/" + page;
		// Always overwrites buttonDestination, including a value set earlier by
		// setOkButtonDestination.
		buttonDestination = URLUtil.getDestination(path,pageProperties);
		
		if(m_log.isDebugEnabled())
			m_log.debug("buttonDestination: "+ buttonDestination);
		return buttonDestination;
		
	}

	/**
	 *
	 * Setter is called by the action to set the OK button destination URL
	 *
	 * @param basePath base path of the destination
	 * @param page page of the destination
	 */
	public String setOkButtonDestination(String basePath, String page)
	{
		HashMap pageProperties = new HashMap();
		String path = null;
		
		// Only builds a destination if none is stored yet, so calling setButtonDestination first
		// makes this call a no-op. In that case it returns the existing URL.
		if(buttonDestination == null)
		{
			if (getTargetName() != null)
				pageProperties.put("target", getTargetName());
			if (getTargetType() != null)
				pageProperties.put("type", getTargetType());
			
			path = basePath + "/" + page;
			buttonDestination = URLUtil.getDestination(path,pageProperties);
		}
			
		if(m_log.isDebugEnabled())
			m_log.debug("buttonDestination: "+ buttonDestination);
		return buttonDestination;
		
	}

	/**
	 *
	 * Setter is called by the action to set the button Event
	 *
	 * @param event to be set
	 */
	public void setOkEvent(String event)
	{
		if(okEvent == null)
		{
			this.okEvent = event;
		}
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("okEvent " + okEvent);
		}
	}

	/**
	 *
	 * Setter is called by the action to set the messageType details
	 *
	 * @param type to be set
	 */
	public void setMessageType(String type)
	{

		if(messageType == null)
		{
			this.messageType = type;
		}
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("messageType " + messageType);
		}
	}

	/**
	 *
	 * Setter is called by the action to set the operation
	 *
	 * @param newOperation to be set
	 */
	public void setOperation(String newOperation)
	{

		if(operation == null)
		{
			this.operation = newOperation;
		}
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("operation " + operation);
		}
	}

	/**
	 *
	 * Setter is called by the action to set the confirmation type details
	 *
	 * @param type to be set
	 */
	public void setConfirmationType(String type)
	{
		if(confirmationType == null)
		{
			this.confirmationType = type;
		}
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("confirmationType " + confirmationType);
		}
	}

	/**
	 *
	 * Setter is called by the action to set the transaction GUID
	 *
	 * @param guid to be set
	 */
	public void setTransactionGUID(String guid)
	{
		if(transactionGUID == null)
		{
			this.transactionGUID = guid;
		}
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("transactionGUID " + transactionGUID);
		}
	}

}
