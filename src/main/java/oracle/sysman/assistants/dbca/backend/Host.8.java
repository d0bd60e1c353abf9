package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

public abstract class Host extends StepContext

	// Variables
{
	protected CommandLineArguments m_cmdArgs;
	protected CloneAttributes m_cloneAttr;
	protected StepManager m_stepManager;
	
	private int m_currentMode;
	private boolean m_bOPS = false;
	private boolean m_bsysPasswordSet = false;
	private boolean m_bsystemPasswordSet = false;
	
	
	
	public Step[] getSteps()
	{
		// The steps returned depend on the current mode.
		return m_stepManager.getSteps(m_currentMode, this);
	}
	
	private String[] getFolders()
		throws VariableFormatException, VariableNotFoundException
	{
		return getFolders(true);
	}
	
	/**
	 * Builds the sorted list of folders for the current settings, with duplicates removed by
	 * Vector.contains(). When bOFA is false, only the archive, recovery and storage folders are
	 * gathered.
	 */
	String[] getFolders(boolean bOFA)
		throws VariableFormatException, VariableNotFoundException
	{
		Vector dirList = new Vector();
		
		// This block holds the logging folder, the folders of the init file and spfile-free
		// settings, the dump, audit and data pump folders, the HA dump folder (OPS only) and
		// plsql_native_library_dir.
		if ( bOFA == true )
		{
			{
				String path = getDBSpecificLoggingFolder();
				
				if (dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			{
				File dir = new File (m_commonAttr.replaceVariables(m_initParamAttributes.getInitFile()));
				String path = dir.getParent();
			
				if (path != null && dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			{
				File dir = new File (getbDumpDest());
				String path = dir.getPath();
				
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getuDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getcDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getaDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				String path = m_commonAttr.replaceVariables (m_commonAttr.getDPDumpFolder());
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			if ( m_bOPS == true )
			{
				String path = m_commonAttr.replaceVariables (m_commonAttr.getHADumpFolder());
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				DBParameter param = m_initParamAttributes.getDBParameter("plsql_native_library_dir");
					if (param != null && param.isInclude())
					{
						dirList.addElement(param.getStringValue());
					}
			}
		}
		
		{ // Archive destination folders
			for (int i = 0; i < m_initParamAttributes.m_nTotalArchiveDests; i++)
			{
				DBParameter param = m_initParamAttributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
				
				if ( param!= null && param.isInclude () && !param.isCommented())
				{
					String value = InitParamAttributes.getArchDestinationFromParam (m_commonAttr.replaceVariables(param.getStringValue()));
					// Values starting with "+" are skipped, so they never appear in the folder
					// list.
					if ( value != null && !value.startsWith("+"))
					{
						File dir = new File (value);
						String path = dir.getPath();
						if ( dirList.contains(path) == false)
							dirList.addElement(path);
					}
				}
			}
			{ // Recovery file destination folder
				DBParameter param = m_initParamAttributes.getDBParameter("db_recovery_file_dest");
				if ( param != null && param.isInclude() && !param.isCommented() )
				{
					String value = m_commonAttr.replaceVariables(param.getStringValue());
					// Same "+" rule as for the archive destinations.
					if ( value != null && !value.startsWith ("+") )
					{
						File dir = new File ( value );
						String path = dir.getPath();
						if ( dirList.contains(path) == false )
							dirList.addElement(path);
					}
				}
			}
		}
		
		// Redo log, spfile, datafile and control file folders are collected only when
		// getStorageType() returns 0.
		if (getStorageType() == 0)
		{
			{ // Redo log destination folders
				for (int i = 0; i < m_initParamAttributes.m_nTotalRedoLogDests; i++)
				{
					DBParameter param = m_initParamAttributes.getDBParameter(InitParamAttributes.getRedoLogDestName(i));
					
					if ( param!= null && param.isInclude() && !param.isCommented())
					{
						String value = param.getStringValue();
						if ( value != null)
						{
							File dir = new File (value);
							String path = dir.getPath();
							if (dirList.contains(path) == false)
								dirList.addElement(path);
						}
					}
				}
			}
			
			if (m_initParamAttributes.useSPFile() == true)
			{
				//Spfile destination folder
				File dir = new File (m_commonAttr.replaceVariables(m_initParamAttributes.getSPFile()));
				String path = dir.getParent();
				
				if (path != null && dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			
			
			{ // Auto-datafiles or Auto-onlinelogs
			  DBParameter param= null;
			  String value;	
			  //
			  // First check for values in init parameters
			  //
			  boolean autoFlag=true;
			  // An included, uncommented db_create_file_dest clears autoFlag, so that folder
			  // replaces the folders of the individual redo log, control file and data files.
			  if((param = m_initParamAttributes.getDBParameter("db_create_file_dest"))!=null && param.isInclude() && !param.isCommented())
			  {
                        autoFlag=false;
                        value=m_commonAttr.replaceVariables(param.getStringValue ());
                        if ( value != null)
                        {
                                File dir = new File (value);
                                String path = dir.getPath();
								if (dirList.contains(path) == false)
									dirList.addElement(path);       
                        }
			  }
			  
			  // Otherwise collect the folders of the individual storage files
			  if(autoFlag)
			  {
				// A VboInsufficientInitException on one redo log group only shows a message, and
				// the loop goes on with the next group.
				String[] redoLogGrNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
				for (int i=0; i<redoLogGrNames.length; i++)
				{
					try {
						oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl redoLogGr = (oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
						VbogRedoLogMember[] members = redoLogGr.getMembers();
						for (int j=0; j<members.length; j++)
						{
							File file = new File(m_commonAttr.replaceVariables(members[j].filepath+members[j].memberName));
							String path = file.getParent();
							if (path != null && dirList.contains(path) == false)
								dirList.addElement(path);
						}
					} catch (VboInsufficientInitException e)
					{
						getMessageHandler().showMessage(e.toString());
					}
				}
				
				// Control file folders are left out while mode 4096 is set.
				if (!isModeSet(4096))
				{
					VbogControlfileAttributes attr = (VbogControlfileAttributes)m_storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);
					VbogControlfileImagesList imageList = attr.images;
					for (int i=0; i<imageList.size(); i++)
					{
					  VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
					  File file = new File(m_commonAttr.replaceVariables(image.filepath+image.name));
					  String path = file.getParent();
					  if (path != null && dirList.contains(path) == false)
						  dirList.addElement(path);
					}
				}
				  
				// In mode 128 the folders come from the clone data and temp files instead of the
				// tablespaces. Here one failing tablespace ends the whole loop, because the try
				// wraps it.
				if (!isModeSet(128))
				{
					try {
						String[] tablespaceNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
						
						for (int i=0; i<tablespaceNames.length; i++)
						{
							VbogTablespaceImpl tablespace = (VbogTablespaceImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",tablespaceNames[i]);
							
							VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();
							for (int j=0; j<datafileItems.length; j++)
							{
								File file = new File(m_commonAttr.replaceVariables(datafileItems[j].filepath+datafileItems[j].name));
								String path = file.getParent();
								if (path != null && dirList.contains(path) == false)
									dirList.addElement(path);
							}
						}
					} catch (VboInsufficientInitException e)
					{
						getMessageHandler().showMessage(e.toString());
					}
				} 
				else
				{
					for (int i=0; i<m_cloneAttr.m_datafiles.size(); i++)
					{
						String path= m_commonAttr.replaceVariables(((CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(i)).m_filepath);
						// Only one trailing separator is stripped, so "/u01/data/" becomes
						// "/u01/data" and matches the form File.getParent() gives for the other
						// entries; without this, the same folder could be listed twice.
						if (path.endsWith(File.separator)) // strip the trailing FILE_SEPARATOR
							path = path.substring(0, path.length()-1);
						
						if (dirList.contains(path) == false)
							dirList.addElement(path);
					}
					
					for (int i=0; i<m_cloneAttr.m_tempfiles.size(); i++)
					{
						String path= m_commonAttr.replaceVariables(((CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(i)).m_filepath);
						if (path.endsWith(File.separator)) // strip the trailing FILE_SEPARATOR
							path = path.substring(0, path.length()-1);
						
						if (dirList.contains(path) == false)
							dirList.addElement(path);
					}
				}
			  }
			}
		}
		
		String[] allDirs = new String[dirList.size()];
		dirList.copyInto(allDirs);
		
		// The order depends on the default locale's Collator, not on plain String ordering.
		Sort.qSort(allDirs, allDirs.length, new StringComparator(Collator.getInstance()));
		
	
		return allDirs;
	}


	
	
	public String getbDumpDest()
	 throws VariableFormatException, VariableNotFoundException
	{
		String bdumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("background_dump_dest");
		// The parameter value is used only when it is included and not commented out. Otherwise
		// the default folder from the common attributes is returned. The other dump destination
		// getters follow the same rule.
		if (param != null && param.isInclude() && !param.isCommented())
			bdumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			bdumpDest = m_commonAttr.getBDumpFolder();
		
		return bdumpDest;
	}
	
	public String getcDumpDest()
	 throws VariableFormatException, VariableNotFoundException
	{
		String cdumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("core_dump_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			cdumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			
			cdumpDest = m_commonAttr.getCDumpFolder();
		return cdumpDest;
	}
	
	public String getuDumpDest()
		throws VariableFormatException, VariableNotFoundException
	{
		String udumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("user_dump_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			udumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			udumpDest = m_commonAttr.getUDumpFolder();
		return udumpDest;
	}
	public String getaDumpDest()
		throws VariableFormatException, VariableNotFoundException
	{
		String adumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("audit_file_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			adumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			adumpDest = m_commonAttr.getADumpFolder();
		return adumpDest;
	}

	/**
	 * True as soon as one selected option that is not yet configured asks for a bounce after
	 * install. Already configured options are ignored.
	 */
	public boolean isMustBounce()
	{
		boolean bBounce = false;
		
		DBOptionAttributes dbOptionAtr = getDBOptionAttributes();
		StepID[] selOptions  = dbOptionAtr.getSelectedOptionIds();
		for (int i=0; i<selOptions.length; i++)
		{
			if (dbOptionAtr.isCfgOptionSelected(selOptions[i]) == false)// skip configured, looks at un-configured
			{								
				DatabaseOption options = (DatabaseOption)getStepManager().getOption(selOptions[i]);
				if (options.bounceDBAfterInstall())
				{
					bBounce = true;
					break;
				}
			}
		}
		return bBounce;
	}
	
	public int getDefaultThreadNumber()
	{
		int[] threadIDs = getSortedThreadIDs();
		
		// Never fails on an empty array: getSortedThreadIDs() always returns at least one element.
		return threadIDs[0];		
	}
	

	public int[] getSortedThreadIDs()
	{
		String[] redoLogGrNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

		
		// Without OPS, or with no redo log groups, the result is always the single thread {1}.
		if (isOPS() == false || redoLogGrNames.length == 0)
		{
			int[] threadIDs = new int[1];
			threadIDs[0] = 1;
			return threadIDs;
		}
			
		// The Hashtable drops duplicate thread numbers. Groups on threads 2, 1, 2 give {1, 2}
		// after the sort.
		Hashtable ht = new Hashtable(redoLogGrNames.length);

		for (int i=0; i<redoLogGrNames.length; i++)
		{
			oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl redoLogGr = (oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
			try {
				ht.put(String.valueOf(redoLogGr.getThreadNum()), String.valueOf(redoLogGr.getThreadNum()));
			}catch(VboInsufficientInitException e)
			{
				// A group whose thread number cannot be read counts as thread 1.
				ht.put(String.valueOf(1), String.valueOf(1));
			}
		}
		
		int[] threadIDs = new int[ht.size()];
		int i = 0;
		for(Enumeration e =  ht.elements();  e.hasMoreElements(); ) {
			threadIDs[i++] =Integer.parseInt((String)e.nextElement());
		}

		ht.clear();
		Sort.qSort(threadIDs, threadIDs.length, true);
		return threadIDs;
	}

	/**
	 * Without OPS the selected item becomes the SID. With OPS it becomes the global database name,
	 * and the SID changes only if a local instance name is known.
	 */
	public String getDatabaseSid(String selectedItem)
	{
		if (!m_bOPS )
			m_commonAttr.setSID(selectedItem);
		else
		{
			m_commonAttr.setGDBName(selectedItem);
			Trace.out("gdbName = "+ selectedItem);
			CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
			
			opsAttr.setConfiguredAttributes(m_commonAttr.getGlobalDBUniqueName(), m_clusterUtils);
		
			// append the cluster's database domain to an unqualified name
			if (selectedItem.indexOf(".")==-1)
			{
				// An unqualified name gets the cluster's database domain, so "orcl" with domain
				// "dom" becomes "orcl.dom". On a ConfigurationException the name stays
				// unqualified.
				try {
					String dbDomain = opsAttr.getClustdbUtils().getDatabaseDomain();
					Trace.out("dbDomain="+dbDomain);
					if (dbDomain != null && dbDomain.length() > 0)
						m_commonAttr.setGDBName(selectedItem+"."+dbDomain);
				}catch (ConfigurationException e)
				{
					Trace.out(e);
				}
			}
			
			if (opsAttr.getLocalInstanceName()!=null)
				m_commonAttr.setSID(opsAttr.getLocalInstanceName());
		}
		Trace.out("getDatabaseSid: sid="+m_commonAttr.getSID());
		return m_commonAttr.getSID();
	}
	
	/**
	 * Returns true only when cluster_database is loaded and true. Otherwise nothing is changed.
	 */
	public boolean detectRAC(SQLEngine engine)
		throws SQLFatalErrorException, InterruptedException
	{
		boolean isRAC = false;
		
		m_initParamAttributes.loadDBParam(engine, "cluster_database");
		
		DBParameter clus_db_param = m_initParamAttributes.getDBParameter("cluster_database");
		if (clus_db_param != null)
		{
			Trace.out("cluster_database = "+clus_db_param.getStringValue());
			if (clus_db_param.getBooleanValue())
			{
				Trace.out("Database is RAC, reinitializing...");
				// The OPS flags must stay ahead of getDatabaseSid(), whose cluster branch depends
				// on m_bOPS.
				setOPS(true);
				
				m_commonAttr.setOPS(true);
				
				// db_name and db_domain are loaded before getGlobalDBName(), which reads them.
				m_initParamAttributes.loadDBParam(engine, "db_name");
				m_initParamAttributes.loadDBParam(engine, "db_domain");
				String gdbname = m_initParamAttributes.getGlobalDBName();
				Trace.out("gdbname = "+gdbname);
				getDatabaseSid(gdbname);
				isRAC = true;
			}
		}
		return isRAC;
	}

	public boolean needSampleSchema()
	{
		// m_noSampleSchema holds the inverse of this value, so the two methods negate it in both
		// directions.
		return !m_cmdArgs.m_noSampleSchema;
	}
	
	public void setNeedSampleSchema(boolean bValue)
	{
		m_cmdArgs.m_noSampleSchema = !bValue;
	} 
		
	public boolean isCmdLineSysPasswordSet()
	{
		return m_bsysPasswordSet;
	}
	
	public boolean isCmdLineSystemPasswordSet()
	{
		return m_bsystemPasswordSet;
	}

	/**
	* 
	*	Get the default destination for the database's datafiles.
	* 
	* 
	**/
	public String getDatafileFolder()
	{
		// A datafile destination given on the command line takes precedence over the default
		// folder.
		String oradata = m_cmdArgs.m_datafileDest;
		if (oradata!=null)
			return oradata;
		
		return m_commonAttr.getDatafileFolderInVars();
	}
	
	public String getRawConfigFile()
	{
		String rawMapfile = m_cmdArgs.getDatafileMapping();
		
		if (rawMapfile != null)
			return rawMapfile;
		
		// Falls back to the DBCA_RAW_CONFIG environment variable and may return null when neither
		// is set.
		rawMapfile = OsUtilsBase.getOsUtils().getEnvironmentValue("DBCA_RAW_CONFIG");		
		return rawMapfile;
	}
	
	/**
	 * Appends to the given lists without clearing them. Modes not listed here add nothing.
	 */
	public void getAutoExtendDatafiles(Vector dfList, Vector tfList) 
		throws IOException, InterruptedException, SQLFatalErrorException
	{
		
		
		if (m_currentMode == 2 || 
			m_currentMode == 1 ||
			m_currentMode == 4096 ||
			m_currentMode == 256)
		{
			{
				String[] tablespaceNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
					
				for (int i=0; i<tablespaceNames.length; i++)
				{
					VbogTablespaceImpl tablespace = (VbogTablespaceImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",tablespaceNames[i]);
					VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes)tablespace.getCurrent();
				
					// Files of temporary tablespaces go to tfList, all others to dfList.
					if (!tbsAttr.bTemp){
						for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
						{
							VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes)tbsAttr.datafilesList.elementAt(j);
							// Only autoextending files with a maxSize of -1 are reported.
							if ( dfAttr.bAutoExtend && dfAttr.maxSize == -1 )
							{
								dfList.addElement(dfAttr.name);
							}
						}
					}
					else{
						for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
                        				{
                                        				VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes)tbsAttr.datafilesList.elementAt(j);
                                        				if ( dfAttr.bAutoExtend && dfAttr.maxSize == -1 )
                                        				{
                                                				tfList.addElement(dfAttr.name);
                                        				}
                        			}
					}
				}
				
			}

			
	
		}
		else if (m_currentMode == 128)
		{
			// In clone mode only data files flagged autoextend are filtered. Transportable data
			// files and all temp files are added as they are.
			for (int df = 0; df < m_cloneAttr.m_datafiles.size(); df++)
			{
				CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(df);
				if (dfAttr.m_autoextend)
					dfList.addElement(dfAttr.getName());
			}
			
			for (int df = 0; df < m_cloneAttr.m_transportableDatafiles.size(); df++)
			{
				CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)m_cloneAttr.m_transportableDatafiles.elementAt(df);
				dfList.addElement(dfAttr.getName());
			}

			for (int tf = 0; tf < m_cloneAttr.m_tempfiles.size(); tf++)
			{
				CloneTempfileAttributes tfAttr = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(tf);
				tfList.addElement(tfAttr.getName());
			}
			
		}
	}
	
	public DatabaseValidator getDatabaseValidator()
	{
		return null;
	}
	

	
}
