/*
 * Supplies the display data for a beacon's interactive test page: the path back to the beacon home
 * page, a localized host/URL label and a list of test choices. All text comes from the beacon
 * resource bundle through the inherited getString.
 */
package oracle.sysman.eml.beacon.data;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class BeaconHPPerfData extends MetricBaseObject
{
	private static final Category m_log = Category.getInstance("console.csm.beacon");
	
	public BeaconHPPerfData()
	{
	}

	public String getString(String className,String key)
	{
		return super.getString(className,key);
	}
	
	/**
	 * Appends a fixed relative path to the inherited base path, so the base path must already end
	 * with a separator.
	 */
	public String getBeaconHmPgName()
	{
		return getBasePath() + "monitoring/beacon/beaconHomePage";

	}

	/**
	 * Joins the localized HOST and URL strings with a slash, giving for example "Host/URL".
	 */
	public String getHostURLLabel()
	{
		String hostURLLabel = null;
		if (hostURLLabel == null)
			hostURLLabel = getString("oracle.sysman.resources.beacon.BeaconResourceBundle","HOST") + "/"
					+ getString("oracle.sysman.resources.beacon.BeaconResourceBundle","URL");
		return hostURLLabel;
	}
	
	/**
	 * Builds three rows, each holding localized "text" and a fixed "value". The values stay in
	 * English whatever the locale, so code that reads the selection can compare against those
	 * exact strings.
	 */
	public GenDataObjectList getInteractiveChoices()
	{
		GenDataObjectList choiceList = new GenDataObjectList(false);

		DictionaryData oneRow = new DictionaryData();
		oneRow.put("text",getString("oracle.sysman.resources.beacon.BeaconResourceBundle","PINGPROP"));
		oneRow.put("value","Network Response");
		choiceList.addItem(oneRow);
		
		oneRow = new DictionaryData();
		oneRow.put("text",getString("oracle.sysman.resources.beacon.BeaconResourceBundle","HTTPRESPONSEPROP"));
		oneRow.put("value","HTTP Response");
		choiceList.addItem(oneRow);

		oneRow = new DictionaryData();
		oneRow.put("text",getString("oracle.sysman.resources.beacon.BeaconResourceBundle","TRACEROUTEPROP"));
		oneRow.put("value","Network Route");
		choiceList.addItem(oneRow);
		
		return choiceList;
	}

}
