package oracle.sysman.eml.beacon.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

import org.apache.log4j.Category;

/**
 * This class receives a HashMap of Beacons and pushes the "add" and "remove"
 * Beacon Collections of each Beacon to the Beacon's EMD. The results of the
 * request are used to set the "operation failed" status of the Beacon
 * Collection data objects and to set the state of the Beacon data objects
 * to "out of sync".
 */

public class BeaconPush
{
	private static final Category m_log = Category.getInstance("BeaconConstants.CATEGORY_BEACON");
	private static final String className = BeaconResourceBundle.class.getName();

	private static final String COLL_ITEM_NOT_EXIST_ERRSTR = "collection item does not exist";

	/**
	 * Each beacon is handled on its own. A failure in one beacon marks only that beacon and its
	 * collections, and the loop then moves on to the next beacon.
	 */
	public static void push(HashMap beaconTbl, Locale mLocale)
	{
		for (Iterator bcnIter = beaconTbl.values().iterator(); bcnIter.hasNext();)
		{
			int bcnCollLen = 0;
			Beacon bcn = (Beacon)bcnIter.next();
			String errorMsg = null;
			String internalErrMsg = null;

			if (m_log.isDebugEnabled())
			{
				m_log.debug("Pushing to Beacon: " + bcn.getName());
			}

			// Create a remote EMD Client Object for the Beacon's EMD.
			EMDClient emdClient = EMDClient.createRemoteEMDClient(bcn.getEmdUrl());
			if (bcn.hasAddColl())
			{
				// Retrieve the array of "add" Beacon Collection data objects.
				BeaconCollectionItem[] bcnAddCollArray = bcn.getAddCollArray();
				bcnCollLen = bcnAddCollArray.length;

				boolean bcnOutOfSync = false;

				if (m_log.isDebugEnabled())
				{
					m_log.debug("Pushing collections!");
				}

				try
				{
					// The returned array lists only the items the EMD rejected, so any entry at
					// all marks the beacon out of sync.
					SetCollectionException[] retValues = emdClient.setCollectionItems(bcn.getType(), bcn.getName(), bcnAddCollArray);

					// Set the operFailed flag of the Beacon Collections that failed when pushed to the Beacon
					// using the error value in the return code array.

					for (int i = retValues.length - 1; i >= 0; i--)
					{
						boolean notFound = true;
						String retValColName = retValues[i].getItemName();

						// Use a Beacon data object to retain information related to "add" and "remove" failures.               
						bcn.setOutOfSync();

						// Process the Beacon Collections that participated in the push operation.
						for (int j = 0; j < bcnCollLen; j++)
						{
							// If the names of the Beacon Collection and the return value are equal,
							// we have a match.
							if (retValColName.equals(bcnAddCollArray[j].getCollName()))
							{
								bcnAddCollArray[j].setOperFailed();
								bcnAddCollArray[j].setMessage(retValues[i].getMessage());
								notFound = false;
								break;
							}
						}

						// If we didn't find a corresponding Beacon Collection throw an Exception
						if (notFound)
						{
							m_log.error("ERROR: Couldn't find coll:" + retValColName);
							// An EMD result naming a collection that was not pushed is treated as
							// fatal. It is caught by the Throwable handler below, which then marks
							// every collection in this push as failed.
							throw new Throwable("ERROR: Couldn't find coll:" + retValColName);
						}
					}
				}
				catch (NoSuchTargetException ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "TARGET_INEXISTENT");
					internalErrMsg = "Target inexistent exception!";
					m_log.error("Target inexistent" + ex.getMessage(), ex);
				}
				catch (CommException ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "COMMUNICATION_ERROR");
					internalErrMsg = "Communication exception!";
					m_log.error("Comm Exception " + ex.getMessage(), ex);

				}
				catch (Throwable ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "INTERNAL_ERR");
					internalErrMsg = "Fatal internal error!";
					m_log.error("Fatal internal error!" + ex.getMessage(), ex);
				}
				finally
				{
					// Check whether this operation left the Beacon out of sync.
					if (bcnOutOfSync)
					{
						// In case of exception set the Beacon state to "out of sync".
						bcn.setOutOfSync();
						bcn.setErrMsg(errorMsg);

						// In case of any type of exception, set the operation failed
						// attribute of all collections that were involved in the push.
						for (int j = 0; j < bcnCollLen; j++)
						{
							bcnAddCollArray[j].setOperFailed();
							bcnAddCollArray[j].setMessage(internalErrMsg);
						}
					}
				}
			}

			// Runs after the add step and reuses errorMsg and internalErrMsg from it. If the add
			// step already failed, the messages are joined below.
			if (bcn.hasRmColl())
			{
				// Retrieve the array of "rm" Beacon Collection data objects.
				String[] bcnRmCollArray = bcn.getRmCollArray();
				bcnCollLen = bcnRmCollArray.length;
				// Retrieve the list of "rm" Beacon Collection data objects.
				ArrayList rmCollList = bcn.getRmCollList();
				boolean bcnOutOfSync = false;

				if (m_log.isDebugEnabled())
				{
					m_log.debug("Removing collections!");
				}

				try
				{
					// The removal names come from getRmCollArray, but the lookup below indexes
					// getRmCollList by the same count. Both must hold the same number of entries
					// in the same order, or get(j) can throw.
					SetCollectionException[] retValues = emdClient.unscheduleCollectionItems(bcn.getType(), bcn.getName(), bcnRmCollArray);

					for (int i = retValues.length - 1; i >= 0; i--)
					{
						boolean notFound = true;
						String retValColName = retValues[i].getItemName();

						// Use a Beacon data object to retain information related to "add" and "remove" failures.               
						bcn.setOutOfSync();
						// Process the Beacon Collections that participated in the push operation.
						for (int j = 0; j < bcnCollLen; j++)
						{
							BeaconCollectionItem tmpBcnCollItem = (BeaconCollectionItem)rmCollList.get(j);
							if (retValColName.equals(tmpBcnCollItem.getCollName()))
							{
								String errMsg = retValues[i].getMessage();

								// If there's no corresponding collection in the EMD side we can simply
								// assume that the collection was removed properly.
								if (errMsg != null && errMsg.length() != 0
									&& errMsg.indexOf(COLL_ITEM_NOT_EXIST_ERRSTR) >= 0)
								{

								}
								else
								{
									tmpBcnCollItem.setOperFailed();
									tmpBcnCollItem.setMessage(errMsg);
								}

								notFound = false;
								break;
							}

						}
										
						// If we didn't find a corresponding Beacon Collection throw an Exception
						if (notFound)
						{
							m_log.error("ERROR: Couldn't find coll:" + retValColName);
							throw new Throwable("ERROR: Couldn't find coll:" + retValColName);
						}
					}
				}
				catch (NoSuchTargetException ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "TARGET_INEXISTENT");
					internalErrMsg = "Target inexistent exception!";
					m_log.error("Target inexistent" + ex.getMessage(), ex);
				}
				catch (CommException ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "COMMUNICATION_ERROR");
					internalErrMsg = "Communication exception!";
					m_log.error("Comm Exception " + ex.getMessage(), ex);

				}
				catch (Throwable ex)
				{
					bcnOutOfSync = true;
					errorMsg = getString(mLocale, className, "INTERNAL_ERR");
					internalErrMsg = "Fatal internal error!";
					m_log.error("Fatal internal error!" + ex.getMessage(), ex);
				}
				finally
				{
					// Check whether this operation left the Beacon out of sync.
					if (bcnOutOfSync)
					{
						// In case of exception set the Beacon state to "out of sync".
						bcn.setOutOfSync();
						String oldErrMsg = bcn.getErrMsg();

						// Keeps the error from the add step. For example, "Communication error"
						// followed by a target error gives "Communication error / Target
						// inexistent".
						if (oldErrMsg != null)
						{
							errorMsg = oldErrMsg + " / " + errorMsg;
						}
						bcn.setErrMsg(errorMsg);

						// In case of any type of exception, set the operation failed
						// attribute of all collections that were involved in the push.
						for (int j = 0; j < bcnCollLen; j++)
						{
							BeaconCollectionItem tmpBcnCollItem = (BeaconCollectionItem)rmCollList.get(j);
							tmpBcnCollItem.setOperFailed();
							tmpBcnCollItem.setMessage(internalErrMsg);
						}
					}
				}
			}

		}// END FOR
	}

	/**
	 * Returns null if the class name or key is null, or if the key is missing. A missing key is
	 * logged rather than thrown. A null locale is not checked here.
	 */
	private static String getString(Locale mLocale, String className, String key)
	{
		String value = null;

		if (className != null && key != null)
		{
			try
			{
				value = ResourceBundle.getBundle(className, mLocale).getString(key);
			}
			catch (MissingResourceException ex)
			{
				m_log.error("Missing Resource " + ex.getMessage(), ex);
			}

			return value;
		}
		else
			return value;
	}

	/*
	* Loads a hard coded Collection item into an EMD and gets it back to verify the object
	* properties.
	*
	*/
	public static void testPush()
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Entering push.");
		}

		String proxyTargetType = new String("website");
		String proxyTargetName = new String("TestWebsite");
		String targetType = new String("oracle_beacon");
		String targetName = new String("myBeacon");
		String collName = new String("myCollection");
		String metricName = new String("HTTP_RESPONSE");
		String emdUrl = new String("http://emdhost.example:1810/emd/main/");

		try
		{
			IntervalSchedule intervalSched = new IntervalSchedule();
			intervalSched.setTimeUnit("Sec");
			intervalSched.setTimeLength(60);

			Schedule sched = new Schedule();
			sched.setScheduleable(intervalSched);

			ItemProperty url = new ItemProperty();
			url.setName("url0");
			url.setValue("http://www.site.example:80/");

			ItemProperty txnName = new ItemProperty();
			txnName.setName("TxnName");
			txnName.setValue("myTrans");

			// Beacon Name:
			ItemProperty beaconName = new ItemProperty();
			beaconName.setName("BeaconName");
			beaconName.setValue(targetName);

			ItemProperty txnDetails = new ItemProperty();
			txnDetails.setName("TxnDetails");
			txnDetails.setValue("url=http://www.google.com|req_mode=1|auth_user=testuser|passwd=testpasswd");
			// Flags the details property as encrypted before it is sent. The value given here is
			// plain text.
			txnDetails.setEncrypted(true);

			if (m_log.isDebugEnabled())
			{
				m_log.debug("Item is Encrypted = " + txnDetails.isEncrypted());
			}

			MetricColl metricColl = new MetricColl(targetType, collName, metricName);
			metricColl.addItemProperty(url);
			metricColl.addItemProperty(txnName);
			metricColl.addItemProperty(beaconName);
			metricColl.addItemProperty(txnDetails);

			CollectionItem collItem = new CollectionItem(targetType, collName);
			collItem.setSchedule(sched);
			collItem.addMetricColl(metricColl);
			// Runs the collection on behalf of the proxy website target.
			collItem.setProxyCollProps(proxyTargetName, proxyTargetType, 420);

			if (m_log.isDebugEnabled())
			{
				m_log.debug("About to print XML (check Std Out for print).");
			}

			XmlPrintWriter xmlPrinter = new XmlPrintWriter(System.out, true);
			collItem.printXml(xmlPrinter);

			if (m_log.isDebugEnabled())
			{
				m_log.debug("Done printing XML.");
			}

			EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
			emdClient.setCollectionItem(targetType, targetName, collItem);

			if (m_log.isDebugEnabled())
			{
				m_log.debug(" Now get the collection Item back.");
			}

			CollectionItem collItemGot = emdClient.getCollectionItem(targetType, targetName, collName);
			if (m_log.isDebugEnabled())
			{
				// The equality check runs only when debug logging is on, so a mismatch is never
				// reported otherwise.
				if (collItem.equals(collItemGot))
					m_log.debug("The collection items are equal!");
				else
					m_log.error("ERROR: The collection items are not equal!");
			}
			collItemGot.printXml(xmlPrinter);

			if (m_log.isDebugEnabled())
			{
				m_log.debug(" Remove the collection item.");
			}

			if (m_log.isDebugEnabled())
			{
				m_log.debug("Now try to get the collection item again.");
			}

			// Nothing removes the item between the two reads, so this second fetch is expected to
			// return it again. If it returns null, only a warning is logged.
			collItemGot = emdClient.getCollectionItem(targetType, targetName, collName);

			if (collItemGot == null)
			{
				m_log.warn("The item fetched is null.");
			}
		}// End try
		catch (Throwable ex)
		{
			m_log.error("Caught Throwable!", ex);
		}// End catch
		finally
		{
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Leaving push.");
			}
		}
	}

}
