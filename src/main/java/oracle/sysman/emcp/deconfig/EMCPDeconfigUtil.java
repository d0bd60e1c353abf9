/*
 * Helpers shared by the deconfig classes. They copy and restore inventory files between
 * directories, convert between lists, arrays and GeneralUtil's joined string form, and pull node
 * and SID arrays from the response properties. They also read console input and write log lines.
 * restoreFiles builds on backupFiles. The Level argument is ignored: logErr writes to standard
 * error and log writes to standard output.
 */
package oracle.sysman.emcp.deconfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;

/**
 * Utilities for EMCP Deconfig Utility
 * 
 */
public class EMCPDeconfigUtil
{
	/**
	 * One reader over System.in is shared by all getInput calls; a fresh BufferedReader each time
	 * could read ahead and drop lines a later prompt needs.
	 */
	private static BufferedReader m_br = null;
	
	public static boolean backupInventoryFiles(String fromDir, String toDir)
	{				
		return backupFiles(fromDir, toDir, getInventoryFileList());
	}

	public static boolean restoreInventoryFiles(String fromDir, String toDir)
	{
		return restoreFiles(fromDir, toDir, getInventoryFileList());
	}
		
	static List getInventoryFileList()
	{
		// A new list is built on each call, so callers may change it without affecting others.
		List m_invFileList = new ArrayList();
		m_invFileList.add("oraInst.loc");
		m_invFileList.add("comps.xml");
		m_invFileList.add("inventory.xml");
		
		return m_invFileList;
	}

	/**
	 * Copies the files back and then deletes them and the source directory
	 * @param fromDir 
	 * @param toDir 
	 * @param fileList 
	 * @return true if all files were copied
	 */	
	public static boolean restoreFiles(String fromDir, String toDir, List fileList)
	{
		// Source files and the directory are deleted only when every copy succeeded. File.delete
		// removes the directory only if it is then empty.
		boolean result = backupFiles(fromDir, toDir, fileList);
		
		if  (result)
		{
			// delete the copied source files
			if  (null != fileList)
			{
				for  (Iterator it=fileList.iterator(); it.hasNext(); )
				{
					String file = fromDir +File.separator +it.next();
					logErr(Level.CONFIG, "Deleting file: " +file);
					new File(file).delete();							
				}
			
				logErr(Level.CONFIG, "Deleting director: " +fromDir);
				new File(fromDir).delete();
			}
		}
		
		return result;
	}
	
	/**
	 * Backup files
	 * @param fromDir
	 * @param toDir
	 * @param fileList
	 * @return true if all files were copied
	 */
	public static boolean backupFiles(String fromDir, String toDir, List fileList)
	{
		// A failed copy sets the result to false, but the loop continues so the other files are
		// still copied. A null list copies nothing and returns true.
		boolean result = true;
		
		if  (null != fileList)
		{
			for  (Iterator it=fileList.iterator(); it.hasNext(); )
			{
				String file = (String)it.next();
				
				String srcFile = fromDir +File.separator +file;
				String destFile = toDir +File.separator +file;
				
				logErr(Level.CONFIG, "Copying file from: " +srcFile +" to: " +destFile);
				
				if  (!FileUtil.backupFile(srcFile, destFile))
				{
					logErr(Level.CONFIG, "Failed to copy file");
					result = false;
				}			
			}
		}
		
		return result;
	}

	
	public static String[] convertStringToArray(String elements)
	{
		String[] sArray = new String[0];
		if (null == elements || elements.length()==0)
			return sArray;
		else
			return GeneralUtil.convertStringToArray(elements);
	}
	
	public static String convertListToString(List lst)
	{
		// A null or empty list gives "". Otherwise the elements go into a String array, so any
		// non-String element makes toArray throw ArrayStoreException.
		String retVal = "";
		
		if  (null != lst && lst.size() != 0)
		{
			String[] sArray = new String[lst.size()];
			lst.toArray(sArray);
			
			retVal = GeneralUtil.convertArrayToString(sArray);
		}
		
		return retVal;
	}
	
	/**
	 * Returns node and sid list for provided dbName
	 * @param dbName
	 * @param oraProps
	 * @return
	 */
	public static List getNodeSidList(String dbName, Properties oraProps)
	{
		// Index 0 holds the node array and index 1 the SID array. A missing property gives an
		// empty array.
		List nodeSidList = new ArrayList();
		
		nodeSidList.add(convertStringToArray(oraProps.getProperty(EMCPDeconfigConstants.DBCA_NODE_LIST_PREFIX+dbName)));
		nodeSidList.add(convertStringToArray(oraProps.getProperty(EMCPDeconfigConstants.DBCA_SID_LIST_PREFIX+dbName)));
		
		return nodeSidList;
	}
	
    public static String[] getSids(String localNode, String[] nodeList, String[] sidList)
    {
    	// nodeList and sidList are parallel arrays; null, empty or unequal-length input gives an
    	// empty result. Example: localNode n1, nodes {n1,n2,n1} and SIDs {a,b,c} return {a,c}.
    	if  (null == localNode || null == nodeList || nodeList.length==0 || null == sidList || sidList.length != nodeList.length)
    		return new String[0];
    	
    	ArrayList list = new ArrayList();
    	
    	for  (int i=0; i<nodeList.length; i++)
    	{
    		if  (localNode.equals(nodeList[i]))
    			list.add(sidList[i]);
    	}
    	
    	String[] sidArr = new String[list.size()];
    	list.toArray(sidArr);
    	
    	return sidArr;
    }

	public static List getASMNodeSidList(String asmName, Properties oraProps)
	{
		// Same two-entry layout as getNodeSidList, read from the fixed ASM node and SID keys.
		List nodeSidList = new ArrayList();
		
		nodeSidList.add(convertStringToArray(oraProps.getProperty(EMCPDeconfigConstants.DBCA_ASM_NODE_LIST)));
		nodeSidList.add(convertStringToArray(oraProps.getProperty(EMCPDeconfigConstants.DBCA_ASM_SID_LIST)));
		
		return nodeSidList;
	}

	/**
	 * Required input loops until it is non-empty, unless a default fills it in or input ends (null);
	 * optional input accepts one try, even an empty one. The result is trimmed.
	 */
	public static String getInput(String prompt, String deflt, boolean required)
	{
		if  (null == m_br)
			m_br = new BufferedReader(new InputStreamReader(System.in));
		
		String line = null;
		
		while (line == null || line.length() == 0)
		{
			// The suffixes are appended on each pass. A second pass only happens when input is
			// required and there is no default, so neither suffix is added then.
			if  (null != deflt)
				prompt += " [ " +deflt +" ]";
			if  (!required)
				prompt += " (" +getString("OPTIONAL") +")";
			System.out.print(prompt +": ");
			try
			{
				line = m_br.readLine();
			}
			catch  (Exception e)
			{
				// A read error ends the program with exit code 1 instead of returning.
				System.err.println(getString("ERROR_READING_INPUT"));
				e.printStackTrace();
				System.exit(1);
			}
			
			if  (null != deflt && (null == line || line.length()==0))
				line = deflt;
			
			if  (!required || null == line)
				break;
		}
		
		if  (null != line)
			line = line.trim();			
		
		return line;		
	}
	
	public static String getString(String key)
	{
		return ResourceBundleManager.getString(key);		
	}
	
	public static void logErr(Level lvl, String msg)
	{
		System.err.println(msg);
	}
	
	public static void logErr(Level lvl, String msg, Throwable t)
	{
		logErr(lvl, msg);
		t.printStackTrace(System.err);
	}
	
	public static void log(Level lvl, String msg)
	{
		System.out.println(msg);		
	}
	
	public static void log(Level lvl, String msg, Throwable t)
	{
		log(lvl, msg);
		t.printStackTrace(System.out);
	}
}
