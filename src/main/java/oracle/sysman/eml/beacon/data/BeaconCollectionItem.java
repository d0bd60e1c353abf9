/*
 * Represents one collection item of a beacon, built on the SDK CollectionItem. It adds an
 * add-or-remove flag that Beacon.collListAdd uses to route the item, a one-way failure flag and a
 * message for reporting the outcome. Helper methods build the SDK schedule and metric objects from
 * plain values, so callers don't have to put those objects together themselves.
 */
package oracle.sysman.eml.beacon.data;

import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class BeaconCollectionItem extends CollectionItem
{
	private static final Category m_log = Category.getInstance("console.csm.beacon");
	/**
	 * Defaults to an add; Beacon.collListAdd reads this to choose its list.
	 */
	private boolean isAddCollection = true;
	private boolean operFailed = false;
	private String message = null;
	
	public BeaconCollectionItem(String targetType, String collName)
	{
		super(targetType, collName);

	}

	/**
	 * Wraps the number as the time length of an IntervalSchedule inside a Schedule and hands it to
	 * the inherited setSchedule overload; if setting the length throws, the error is only logged
	 * and the schedule is still attached.
	 */
	public void setSchedule(int newSchedule)
	{

		IntervalSchedule intervalSched = new IntervalSchedule();
		try {
			intervalSched.setTimeLength(newSchedule);
		} catch(SAXException ex) {
			m_log.error("SAXException", ex);
		}

		Schedule sched = new Schedule();
		sched.setScheduleable(intervalSched);
		setSchedule(sched);
		return;
	}

	/**
	 * Both arrays must be non-null, since their lengths are read; empty arrays give a metric
	 * collection with no properties or conditions, which is still added.
	 */
	public void addMetricColl(String targetType, String collName, String metricName,
							  ItemProperty [] itemPropArray,
							  Condition [] conditionArray) throws SAXException
	{

		MetricColl metricColl = new MetricColl(targetType, collName, metricName);
		int itemListSize = itemPropArray.length;
		int condListSize = conditionArray.length;

		for(int i = 0; i < itemListSize; i++) {
			metricColl.addItemProperty(itemPropArray[i]);
		}
		
		for(int i = 0; i < condListSize; i++) {
			metricColl.addCondition(conditionArray[i]);
		}

		addMetricColl(metricColl);

		return;
	}

	/**
	 * True only when both the proxy target name and the proxy target type are set; one without the
	 * other counts as no proxy.
	 */
	public boolean isProxy()
	{
		return (getProxyTargetName() != null && getProxyTargetType() != null) ? true : false;
	}

	public void isAddCollection(boolean collType)
	{

		isAddCollection = collType;
		return;
	}
	
	public boolean isAddCollection()
	{

		return isAddCollection;
	}

	/**
	 * There is no way to clear this flag once it has been set.
	 */
	public void setOperFailed()
	{

		operFailed = true;
		return;
	}

	public boolean operFailed()
	{

		return operFailed;
	}

	public String getMessage()
	{

		return message;
	}

	public void setMessage(String newMessage)
	{

		message = newMessage;
		return;
	}
}
