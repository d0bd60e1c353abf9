package oracle.sysman.eml.target.filer;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;

/**
 * Builds the filer detail data objects used by the filer UI pages.
 */
public class FilerCurDetailDataObject  implements FilerConstants, Constants
{
	/*
	* Format a call count together with its share of the total calls, in percent.
    *
	*/
	public static String getNFSv2v3Percents (String nfsCol, String totalNFSCalls)
	{
		double v23NfsCol =0;			 
		double totalV23NFSCalls = 0;
		double nfsColPercent = -1;
		String nfsPercentStringvalue = "";

		v23NfsCol = Double.parseDouble(nfsCol);
		totalV23NFSCalls = Double.parseDouble(totalNFSCalls);
		// A count of zero or less skips the division and is shown as "0%", padded with spaces
		// instead of the tab used below. Non-numeric input makes parseDouble throw
		// NumberFormatException before this point.
		if (v23NfsCol <= 0 )
		{
			nfsPercentStringvalue = nfsCol.concat("    ").concat("         0%");
			return nfsPercentStringvalue;
		}
		// Only a count above zero reaches this line, so the divide needs no zero check on the
		// count itself. With a total of zero the result is Infinity, not an exception. Example: 25
		// calls of 200 gives 12.5, which Math.rint rounds to 12.0 and prints as "25\t12.0%".
		nfsColPercent = (v23NfsCol/totalV23NFSCalls)*100;
		nfsPercentStringvalue = new StringBuffer().append(nfsCol).append("\t").append(Math.rint(nfsColPercent)).append("%").toString();
		return nfsPercentStringvalue;
	} // end getNFSv2v3Percents


	
	/*
	* Get the Raid Configuration Table 
    *
	*/
	public static DataObject getFilerRaidConfigurationInfo(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerRaidConfigurationInfo: IN");
		}
		DataObject dictionaryData = null;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData table = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");   // filer type

		// A non-null volumeName switches the page header and filters the rows to that volume.
		String volumeName = page.getProperty("volumeName");   // null unless the page came from a volume drilldown
		String checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
		// Carry the capacity and CIFS flags over to the page properties.
		String qtreeEnabled = page.getProperty("filerShowCapacity");
		// Writes the property back unchanged. The null check below turns a missing value into
		// "false" for the table.
		page.setProperty("filerShowCapacity", qtreeEnabled);
		page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
		
		table.put("boldStyle", FilerUtil.getBoldStyle());
		//get filerShowCapacity
		if(page.getProperty("filerShowCapacity")==null)
			table.put("filerShowCapacity", "false");
		else	table.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

		
		if(m_log.isDebugEnabled()) 
		{
			m_log.debug("target name: " + targetNamePage);
			m_log.debug("target type: " + typeName);
		}
		ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(),request);
		ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
		EMDClient rc = null;
		String pageName = null;

		GenDataObjectList filerRCList = new GenDataObjectList(true); //create the generic Datalist for the data
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		//set the refresh URL and the refreshIcon
		pageName = "target/filer/filerRaidConfiguration"; 
		table.put("refreshUrl", FilerUtil.getDestination(request,page,pageName)); 
		table.put("refreshIcon", new StringBuffer().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
		//also set the headerKey. If the page came from the drilldown.
		if (volumeName != null)
		{  
			pageName = "target/filer/filerDiskQtrees"; 
			String volumeDrilldownPageHeader = "{0}: {1}";
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader,filerBundle.getString("FILER_VOLUME_COL"), volumeName);
			table.put("headerKey", volumeDrilldownPageHeader);
		}

		//Get the CacheManager
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext, 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// Use the page name and the target's name as the cache key.
		String cacheName = new StringBuffer().append(page.getName()).append("_").append(targetNamePage).
			append("_").append(targetNamePage).toString();
		// Get the HttpSession
		HttpSession session = bajaContext.getServletRequest().getSession();
		//try to retrieve the cached data
		DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
		//check if anything cached data available from CacheManager
		if (cacheData != null) 
		{
			//get the list from the cached data from the row key
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			if (list != null)
			{
				cacheData.put("row", list);
				int maxValue = list.getMax();
				int blockSize = list.getBlockSize();
				if(maxValue > blockSize)
				{
					cacheData.put("blockSize", new StringBuffer().append("").append(blockSize).toString());
					cacheData.put("maxValue", new StringBuffer().append("").append(maxValue).toString());
					// The paging value is 1-based, so the list start is shifted by one.
					cacheData.put("value", new StringBuffer().append("").append(list.getStart() + 1).toString()); 
				}
				return cacheData; 
			}
		}
		else
		{
			if(m_log.isDebugEnabled()) 
			{
				m_log.debug("Raid Configuration table not in cache\n");
			}
		}
		try    //get the EMDClient for the target
		{
			// If the agent lookup fails, the metric fetch is skipped and the agent-not-found
			// message is shown.
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch (Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e; 
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
		}
		if (ex == null)
		{
			if(m_log.isDebugEnabled()) 
			{
				m_log.debug("Begin EMD Access..");
			}
			MetricResult rs = null; 
			try
			{
				rs = rc.getMetric(new MetricQuery(typeName,targetNamePage, "RaidConfig"),false);
			}catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e; 
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
			}

			if(ex == null)
			{
				try   
				{	int sortableColSize = 9;
					int i = 0;
					ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_DISK_DRIVER_NAME_COL"), new
							NamedStringComparator("filerDiskDriverName"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_DISK_DRIVER_TYPE_COL"), new
							NamedStringComparator("filerDiskDriverType"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_VOLUME_COL"), new NamedStringComparator("filerVolume"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_RAID_GROUP_COL"), new NamedValueComparator("filerRaidGroup"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_RAID_STATUS_COL"), new NamedStringComparator("filerRaidStatus"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_TOTALMB_COL"), new NamedNumericComparator("filerTotalGB"),false);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_USEDMB_COL"), new NamedNumericComparator("filerUsedGB"),false);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_SHELF_COL"), new NamedValueComparator("filerShelf"),true);
					columnInfoArray[i++] = new ColumnInfo(rb.getString("FILER_RC_BAY_COL"), new NamedValueComparator("filerBay"),true);
					filerRCList.setColumnInfo(columnInfoArray);


					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					// A header with no column types leaves every index at -1, and the check below
					// then throws.
					int colSize=colH != null? colH.size():0;
					int diskDriveNamekeyCol=-1;
					int raidVPlexCol=-1;
					int raidGroupCol=-1;
					int raidStatusCol=-1;
					int totalGBCol=-1;
					int usedGBCol=-1;
					int shelfCol=-1;
					int bayCol=-1;
					String diskDriverColumnV="";
					String volumeV="";
					String raidVPlexV =""; 
					String raidGroupV="";
					String raidStatusV="";
					String totalGBV="";
					String usedGBV="";
					String shelfV="";
					String bayV="";
					String raidStatusEnumerate="";
					String diskDriverNamekeyV="";
					String diskDriverTypekeyV="";
					int lastIndexofSlash=-1;

					for(i=0; i<colSize; i++)
					{
						ColType ctype = (ColType) colH.elementAt(i);
						if ("Diskname".equals(ctype.getName())) 
						{
							diskDriveNamekeyCol = i;
						} else if ("RaidVPlex".equals(ctype.getName())) 
						{
							raidVPlexCol = i;  
						}else if ("RaidGroup".equals(ctype.getName())) 
						{
							raidGroupCol = i; 
						}else if ("RaidStatus".equals(ctype.getName())) 
						{
							raidStatusCol = i;
						}else if ("TotalGb".equals(ctype.getName())) 
						{
							totalGBCol = i;
						}else if ("UsedGb".equals(ctype.getName())) 
						{
							usedGBCol = i;
						}
						else if ("Shelf".equals(ctype.getName())) 
						{
							shelfCol = i;
						}
						else if ("Bay".equals(ctype.getName())) 
						{
							bayCol = i;
						}
					}
					// Every expected column must appear in the type header, or the row loop would
					// read from index -1. The RuntimeException is caught below and reported as
					// ERR_GET_DATA.
					if (diskDriveNamekeyCol == -1 || raidVPlexCol == -1 ||  raidGroupCol== -1
							||  raidStatusCol == -1 || totalGBCol== -1 || usedGBCol== -1 ||  shelfCol== -1 || bayCol== -1)
						throw new RuntimeException("All required columns not found in metric result.");  		
					Vector rows = rs.getValueRows();
					// A result with no value rows returns at once as an ok table. This skips the
					// showtime and row keys and does not store anything in the cache.
					if (rows == null) 
					{
						lastLoadTime = rs.getComputeDate();
						table.put("node", "okNode");
						return table;
					}
					DictionaryData oneRow = null;
					int size=rows.size();
					for(i=0; i<size; i++)
					{
						ValueRow row = (ValueRow)rows.elementAt(i);
						if (row != null)
						{
							diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
							raidVPlexV = row.getValue(raidVPlexCol);

							// The volume is the text between the first character and the last
							// slash. Example: "/vol0/plex0/rg0" gives "vol0/plex0". If a row has
							// no slash, volumeV keeps the previous row's value, since it is
							// declared outside the loop.
							lastIndexofSlash = raidVPlexV.lastIndexOf("/");
							if (lastIndexofSlash != -1)
								volumeV = raidVPlexV.substring(1,lastIndexofSlash);

							raidGroupV = row.getValue(raidGroupCol);
							raidStatusV = row.getValue(raidStatusCol);
							totalGBV = row.getValue(totalGBCol);					
							usedGBV = row.getValue(usedGBCol);

							shelfV = row.getValue(shelfCol);
							bayV = row.getValue(bayCol);

							// Rows missing any core value are dropped. Shelf and bay may be null
							// and are only checked before they are put in the row.
							if(diskDriverColumnV != null && raidVPlexV != null
									&&	raidGroupV != null && raidStatusV != null &&
									totalGBV != null && usedGBV != null ) 
							{
								//we need to enumerate the RaidStatus on Java side.
								if (raidStatusV.equals("1")){			
									raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
								}else if (raidStatusV.equals("2")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
								}else if (raidStatusV.equals("3")){	
									raidStatusEnumerate = filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
								}else if (raidStatusV.equals("4")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
								}else if (raidStatusV.equals("5")){					
									raidStatusEnumerate = filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
								}else if (raidStatusV.equals("6")){
									raidStatusEnumerate = filerBundle.getString("FILER_RC_FAILED");
								}
								// Splits a disk name at the first "disk": the part before it is
								// the type and the part after the four letters is the name. A name
								// without "disk" makes indexOf return -1, and substring(0, -1)
								// throws. That exception is caught below and turns the whole table
								// into the error node.
								diskDriverTypekeyV = diskDriverColumnV.substring(0,diskDriverColumnV.indexOf("disk"));
								diskDriverNamekeyV = diskDriverColumnV.substring(diskDriverColumnV.indexOf("disk")+4);
															
								oneRow = new DictionaryData();
								// With no volume drilldown, every disk is listed with all columns.
								// With a drilldown, only disks whose parsed volume equals
								// volumeName are kept, and the volume, shelf and bay columns are
								// left out.
								if (volumeName == null )
								{ 
									//Add all the disk for the filer 
									oneRow.put("filerDiskDriverName", diskDriverNamekeyV); 	
									oneRow.put("filerDiskDriverType", diskDriverTypekeyV); 	
									oneRow.put("filerVolume", volumeV);
									oneRow.put("filerRaidGroup",raidGroupV);
									oneRow.put("filerRaidStatus", raidStatusEnumerate); 
									oneRow.put("filerTotalGB",totalGBV);
									oneRow.put("filerUsedGB",usedGBV);
									if(shelfV!=null)
										oneRow.put("filerShelf", shelfV); 											
									if(bayV!=null)
										oneRow.put("filerBay", bayV); 											
									filerRCList.addItem(oneRow);
								} else if (volumeName.equals(volumeV)) 
								{
									oneRow.put("filerRaidGroup",raidGroupV);
									oneRow.put("filerRaidStatus", raidStatusEnumerate); 
									oneRow.put("filerDiskDriverName", diskDriverNamekeyV); 	
									oneRow.put("filerDiskDriverType", diskDriverTypekeyV); 	
									oneRow.put("filerTotalGB",totalGBV);
									oneRow.put("filerUsedGB",usedGBV);
									filerRCList.addItem(oneRow);
								}
							}
						}
					}  

					lastLoadTime = rs.getComputeDate();

				}catch(Exception e)
				{
					m_log.error(e.getMessage(), e);
					ex = e; 
					errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
				}  
			}
		}
		// Pass the lastLoadTime to the rendering context
		if (lastLoadTime == null)
		{
			table.put("showtime", "false"); // Need to make sure the refresh time is OFF
		}
		else 
		{
			table.put("showtime", "true"); // Need to make sure the refresh time is set to ON 
			table.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime)); 
		}
		//set the row			
		if (ex == null)
		{		
			int maxValue = filerRCList.getMax();
			int blockSize = filerRCList.getBlockSize();
			// Paging keys are set only when there are more rows than fit in one block. Otherwise
			// the table carries no blockSize, maxValue or value entries.
			if(maxValue > blockSize)
			{
				table.put("blockSize", new StringBuffer().append("").append(blockSize).toString());
				table.put("maxValue", new StringBuffer().append("").append(maxValue).toString());
				table.put("value", new StringBuffer().append("").append(filerRCList.getStart() + 1).toString()); 

			}
			table.put("column", filerRCList.getColumnData());
			// The list is sorted by column index 2, the volume column, in ascending order before
			// it is rendered.
			FilerUtil.sort(page,filerRCList, 2,"ascending");
			table.put("node", "okNode");
			table.put("row", filerRCList);
		}
		else      //set the errMsg and errNode visibility if any error occured
		{
			table.put("node", "errNode");
			table.put("errMsg", errMsg);		
		}
		// Wrap up...
		if (m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerRapidConfigurationInfo: OUT");
		}
		// Error tables are cached as well as ok tables. A failed agent lookup is therefore shown
		// again from the cache until the entry is replaced.
		cacheManager.setCachedObject(session, cacheName, table);
		dictionaryData = table;
			 
		return dictionaryData;
	}  //end getFilerRaidConfigurationInfo



	
} // end of the class
