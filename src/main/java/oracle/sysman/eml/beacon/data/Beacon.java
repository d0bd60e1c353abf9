/*
 * Holds one monitoring beacon target with its id, agent URL, sync state, last error text and two
 * lists of collection items, one to add and one to remove. Each item goes through collListAdd,
 * which reads the item's own add flag to pick a list. The getters then give the items back as
 * arrays: the add items, the names of the remove items, or both lists merged with the adds first.
 * The lists are plain untyped ArrayLists, and every element is cast to BeaconCollectionItem when
 * it is read.
 */
package oracle.sysman.eml.beacon.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class Beacon extends Target
{
	/**
	 * Shared log category for the beacon data classes; its debug level also decides whether
	 * printCollLists does anything.
	 */
	private static final Category m_log = Category.getInstance("console.csm.beacon");
	private String id = null;
	private String emdUrl = null;
	/**
	 * A beacon counts as in sync until setOutOfSync is called.
	 */
	private boolean inSync = true;
	private String errMsg = null;
	private ArrayList addCollList = new ArrayList();
	private ArrayList rmCollList = new ArrayList();  // Will contain all of the collection items which are being removed

	/**
	 * The inherited setter can throw SAXException; it is logged and swallowed here, so callers
	 * never see a failed rename.
	 */
	public void setName(String newName)
	{

		try {
			super.setName(newName);
		} catch (SAXException ex) {
			m_log.error(ex.getMessage(), ex);
		}
		return;
	}
	public void setType(String newType)
	{
		try {
			super.setType(newType);
		} catch (SAXException ex) {
			m_log.error(ex.getMessage(), ex);
		}
		return;
	}

	public void setId(String inId)
	{
		id = inId;
		return;
	}

	public String getId()
	{
		return id;
	}

	public void setEmdUrl(String newEmdUrl)
	{
		emdUrl = newEmdUrl;
		return;
	}

	public String getEmdUrl()
	{
		return emdUrl;
	}

	public boolean inSync()
	{
		return inSync;
	}

	public void setOutOfSync()
	{
		inSync = false;
		return;
	}

	public void setInSync()
	{
		inSync = true;
		return;
	}
	
	public void setErrMsg(String errMsg)
	{
		this.errMsg = errMsg;
		return;
	}

	public String getErrMsg()
	{
		return errMsg;
	}

	public boolean hasAddColl()
	{
		return (addCollList.size() == 0) ? false : true;
	}

	public boolean hasRmColl()
	{
		return (rmCollList.size() == 0) ? false : true;
	}

	/**
	 * Passing an array of exactly the right size lets toArray fill and return that same array;
	 * with an empty list the result is a zero-length array.
	 */
	public BeaconCollectionItem[] getAddCollArray()
	{

		BeaconCollectionItem[] tmpArray;
		tmpArray = new BeaconCollectionItem[addCollList.size()];
		return (BeaconCollectionItem[])addCollList.toArray(tmpArray);
	}


	/**
	 * Returns collection names, not items; every element of the remove list must be a
	 * BeaconCollectionItem or the cast throws.
	 */
	public String[] getRmCollArray()
	{

		int rmCollSize = rmCollList.size();
		String[] tmpArray;
		tmpArray = new String[rmCollSize];

		for(int i = 0; i < rmCollSize; i++) {
			tmpArray[i] = ((BeaconCollectionItem)rmCollList.get(i)).getCollName();
		}

		return tmpArray;
	}

	/**
	 * For 2 add items and 1 remove item the result has length 3, with the two adds at indexes 0
	 * and 1 and the remove at index 2.
	 */
	public BeaconCollectionItem[] getCollArray()
	{

		BeaconCollectionItem[] tmpArray;
		int totalSize = addCollList.size() + rmCollList.size();
		ArrayList mergedArrayList = new ArrayList(totalSize);

		mergedArrayList.addAll(addCollList);
		mergedArrayList.addAll(rmCollList);

		tmpArray = new BeaconCollectionItem[totalSize];
		tmpArray = (BeaconCollectionItem[])mergedArrayList.toArray(tmpArray);

		return tmpArray;
	}

	/**
	 * Returns the live list, so changes made by the caller change this beacon's pending additions.
	 */
	public ArrayList getAddCollList()
	{

		return addCollList;
	}

	/**
	 * Replaces the list reference; a null here makes hasAddColl and collListAdd throw.
	 */
	public void setAddCollList(ArrayList newAddCollList)
	{
		addCollList = newAddCollList;
		return;
	}

	public ArrayList getRmCollList()
	{

		return rmCollList;
	}

	public void setRmCollList(ArrayList newRmCollList)
	{
		rmCollList = newRmCollList;
		return;
	}
	
	/**
	 * Items with isAddCollection() true go to the add list and all others go to the remove list; a
	 * null item throws.
	 */
	public void collListAdd(BeaconCollectionItem collItem)
	{
		if(collItem.isAddCollection()) {
			addCollList.add(collItem);
		} else {
			rmCollList.add(collItem);
		}
	}

	/**
	 * Returns at once unless debug logging is on; the XML goes to standard output, add items
	 * first, not to the log.
	 */
	public void printCollLists()
	{
		if (!m_log.isDebugEnabled())
			return ;

		m_log.debug("About to print XML (check Std Out for print).");
		XmlPrintWriter xmlPrinter = new XmlPrintWriter(System.out, true);
				
		for (int i = 0; i < addCollList.size(); i++) {
			((BeaconCollectionItem)addCollList.get(i)).printXml(xmlPrinter);
		}
		for (int i = 0; i < rmCollList.size(); i++) {
			((BeaconCollectionItem)rmCollList.get(i)).printXml(xmlPrinter);
		}
		m_log.debug("Done printing XML.");
	}
}
