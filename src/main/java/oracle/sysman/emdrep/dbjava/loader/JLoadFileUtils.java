package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import oracle.sysman.emdrep.receiver.FxferRecv;

/**
 * File helpers for the loader's receive directory: filename filters, counter recovery, lock files,
 * and moving files to error or save directories.
 */
public class JLoadFileUtils
{
  public static final String XMLfileSuffix = ".xml";
  public static final String LockFileSuffix = ".lk";
  public static final String ErrorFileSuffix = ".err";
  public static final String DatFileSuffix = ".dat";
  public static final int LOADER_FILE_LENGTH = 15;
  private static LKMFilenameFilter s_lkmFileFilter=null;


  /**
   * Case-insensitive match of lock files, .dat files and XML files whose names start with "a".
   */
  private static class LKMFilenameFilter implements FilenameFilter
  {
    public boolean accept(File dir, String name)
    {
      name = name.toLowerCase();


      if(name.endsWith(".lk"))
        return true;
      if(name.endsWith(".dat"))
        return true;

      if (name.startsWith("A".toLowerCase()) && name.endsWith(".xml"))
        return true;

      return false;
    }
  }

  private static EMFilenameFilter s_fileFilter=null;

  /**
   * Case-insensitive match of XML files whose names do not start with "a", the XML files
   * LKMFilenameFilter leaves out.
   */
  private static class EMFilenameFilter implements FilenameFilter
  {
    public boolean accept(File dir, String fileName)
    {
      fileName = fileName.toLowerCase();
      if (fileName.toLowerCase().endsWith(".xml"))
      {
        if (fileName.startsWith("A".toLowerCase()))  // filter out Agent files
          return false;
        else
          return true;
      }
      else
        return false;
    }

  }

  /**
   * The first character is matched case-sensitively against the designators. The length must be
   * exactly 15: designator, ten digits and ".xml", e.g. "5000000042.xml".
   */
  private static class ThreadFileFilter implements FilenameFilter
  {
    private String m_loadDesignators=null;

    public boolean accept(File dir, String fileName)
    {

      if (!fileName.toLowerCase().endsWith(".xml"))
        return false;

      if ( (m_loadDesignators.indexOf(fileName.charAt(0)) != -1) && fileName.length() == JLoadFileUtils.LOADER_FILE_LENGTH )
        return true;

      return false;

    }

    ThreadFileFilter(String loadDesignators)
    {
      m_loadDesignators = loadDesignators;
    }
  }

  /**
   * Deletes every match without checking the result; a null listing, as for a missing directory,
   * returns quietly.
   */
  public static void cleanupRecvDir(String directoryName)
  {
	  File loadFileDir;

	  loadFileDir = new File(directoryName);
	  
	  if (null==s_lkmFileFilter)
		  s_lkmFileFilter=new LKMFilenameFilter();

	  // get all lock, dat and agent load files in the directory
	  File lkmFileArray[] = loadFileDir.listFiles(s_lkmFileFilter);
	  if (lkmFileArray == null)
		  return;
		  
	  // best effort deletion
	  for(int j=0;j<lkmFileArray.length;j++)
	  {
		 lkmFileArray[j].delete();
	  }
	  
	   
  }

  /**
   * Returns -1 on any failure, including the null listing of a missing directory.
   */
  public static int getLoadFileCount(String directoryName)
  {
    try
    {
      File loadFileDir = new File(directoryName);
      if(s_fileFilter==null)
        s_fileFilter=new EMFilenameFilter();

      return loadFileDir.listFiles(s_fileFilter).length;
    }
    catch(Exception e)
    {
      System.err.println("Error: getLoadFileCount failed: " + e);
      return -1;
    }
  }

  // This method examines the load files found in the receive directory and
  // determines where a loader thread should start its work
  public static int[] recoverCounter(File recvDir, char loadDesignator)
  {
    // Holds {first file number - 1, last file number}; both stay 0 when no matching file exists.
    int[] counters = new int[2];
    counters[0] = 0;
    counters[1] = 0;

    ThreadFileFilter filter = new ThreadFileFilter((new Character(loadDesignator)).toString());
    String namesList[] = recvDir.list(filter);
    if (namesList == null || namesList.length == 0)
    {

      return counters;
    }

    // All names have the same length and zero-padded numbers, so a lexical sort is numeric order.
    // Files numbered 7 to 9 give {6, 9}.
    List list = Arrays.asList(namesList);
    Collections.sort(list);

    counters[0] = getNumberFromFilename((String)list.get(0)) - 1;
    counters[1] = getNumberFromFilename((String)list.get(list.size()-1));

    return counters;
  }

  /**
    Get the age (difference in minutes between now and the last modified time) of the
    oldest file still to be loaded for any of the given load designators.
  */

  public static float getOldestLoadFileAgeMinutes(String loadDesignators, int[] loaderCounters)
  {
    long now=System.currentTimeMillis();
    long minLastModified=now;

    int length=loadDesignators.length();
    
    File file;
    
    
	for(int i=0; i<length ; i++ )
	{
		file=FxferRecv.getFileForDesignator(loadDesignators.charAt(i), loaderCounters[i]+1);
		if (file.exists() && file.lastModified() < minLastModified)
			minLastModified = file.lastModified();
	}
	
	// e.g. a 90000 ms difference gives 1.5 minutes.
	double oldestFileAgeMinutes=((double)(now - minLastModified))/1000.0/60.0;

    return (float) oldestFileAgeMinutes;
  }

  /**
   * Deletes the file. Returns 1 if it was deleted, 0 otherwise.
   */
  static int delete(String fileName)
  {
    File inFile;
    inFile=new File(fileName);
    boolean retval=inFile.delete();

    if (retval==true)
      return(1);
    else
      return(0);

  }

  /**
    Remove the lock file associated to the specified Load File
    @param loadFile the XML Load File
  */
  static void removeLockFile(File loadFile)
  {
    String loadFileName = loadFile.getPath();
    // The path must contain ".xml" in any case. The name is cut at its first occurrence, so
    // "x.xml" gives "x.lk".
    String lockFileName = loadFileName.substring(0, loadFileName.toLowerCase().indexOf(".xml"));
    lockFileName = lockFileName + JLoadFileUtils.LockFileSuffix;

    File lockFile = new File(lockFileName);
    lockFile.delete();
  }

  /**
   * Logs locally and records a load error; if recording fails, only a warning is logged.
   */
  public static void logDeleteFileError(Connection conn, File f, String emdURL) {
    StringBuffer mesg = new StringBuffer("Could not delete file ");
    mesg.append(f.getAbsolutePath());
    XMLLoader.m_log.error(mesg.toString());
    try {
      XMLLoader.logLoadError(conn, 0, f, mesg.toString(), null, emdURL);
    }
    catch (SQLException e) {
      XMLLoader.m_log.warn("Could not log file deletion error", e);
    }
  }

  public static void deleteFile(Connection conn, File f, String emdURL) {
    if (!f.delete())
      logDeleteFileError(conn, f, emdURL);
  }

  /*
   * Rename a XML load file which has format errors so that it will not be
   * processed again.
   */
  public static void renameLoadFile(File loadFile)
  {
    // Errors go to EM_LOADER_ERR_DIR if set, otherwise to an "errors" subdirectory next to the
    // file. If that directory cannot be made, the file is deleted without a copy.
    String loadFileName = loadFile.getAbsolutePath();

    String errorsDirName = System.getProperty("EM_LOADER_ERR_DIR");
    File   errorsDir = null;
    if(errorsDirName == null) {
      String directoryName = loadFileName.substring(0, loadFileName.lastIndexOf(File.separatorChar));
      errorsDirName = directoryName + File.separator + "errors";
      errorsDir = new File(errorsDirName);
    }
    else {
      errorsDir = new File(errorsDirName);
    }

    // First, make sure the errors directory exists
    if (!errorsDir.exists()) {
      // Try to make it
      if (!errorsDir.mkdir()) {
        XMLLoader.m_log.warn("renameLoadFile(): could not make directory " + errorsDir.getPath());
        loadFile.delete();    // Not much we can do here.
        return;
      }
    }

    String errorFileName = loadFileName.substring(0, loadFileName.toLowerCase().indexOf(".xml"));

	int idx=errorFileName.lastIndexOf(File.separator);
	if (idx>=0)
		errorFileName = errorFileName.substring(idx+1);

    // Add a separator and timestmap to avoid filename clashes
    SimpleDateFormat sdf = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");

    // e.g. "abc.xml" becomes "abc.err_yyyy_MM_dd_HH_mm_ss". Names are unique only to the second.
    errorFileName = errorsDirName + File.separator + errorFileName + JLoadFileUtils.ErrorFileSuffix + sdf.format(new Date());
    
    File newFile=new File(errorFileName);
    // If renaming fails, the file is copied and then deleted. The delete happens even when the
    // copy failed.
    if (!loadFile.renameTo(newFile))
    {
      if (XMLLoader.m_log.isDebugEnabled())
      {
        XMLLoader.m_log.debug("renameTo did not work for file "+loadFileName);
      }
      FileWriter w = null;
      FileReader r = null;
      final int COPY_BUF_LEN = 32768;
      char[] charBuf = new char[COPY_BUF_LEN];
      try
      {
        r = new FileReader(loadFileName);
        w = new FileWriter(errorFileName);
        int nread = 0;
        while ((nread = r.read(charBuf, 0, charBuf.length)) >= 0)
        {
          w.write(charBuf, 0, nread);
        }
      }
      catch (IOException e)
      {
        XMLLoader.m_log.warn("Could not copy file " + loadFileName + 
          " to error directory", e);
      }
      finally
      {
        try
        { if (w != null) w.close();
          if (r != null) r.close();
        }
        catch (IOException ioex)
        {
        }
      }
      loadFile.delete();
    }
  }

  /**
    Save a Load File to the specified save directory
    @param saveDir  The directory to save the XML Load File
    @param loadFile The XML Load File
  */
  static void saveLoadFile(File saveDir, File loadFile)
  {
    StringBuffer saveFileName   = null;
    String       loadFileName   = loadFile.getName();

    // Check if the save directory exists
    if(!saveDir.isDirectory())
      XMLLoader.m_log.warn("Failed to save load file: " + loadFileName + ".  Save directory (" + saveDir.getPath() + ") is not a valid directory.");

    // Move Load File to save directory
    saveFileName   = new StringBuffer(saveDir.getPath());
    saveFileName.append(File.separatorChar);
    saveFileName.append(loadFileName);

    File saveFile = new File(saveFileName.toString());
    if(!loadFile.renameTo(saveFile))
      XMLLoader.m_log.warn("Error writing the file (" + saveFileName.toString() + ") to the save directory.");
  }

  /**
	* Creates the lock file for the load file so that it is handled by a single
	* thread. Returns false if the lock file already exists or the load file is gone.
	*/
  static boolean prepareLoadFile(File loadFile, StringBuffer errorString) throws Exception
  {
    File lockFile=null;

    try
    {
        String loadFileName = loadFile.getPath();
		String lockFileName = loadFileName.substring(0, loadFileName.toLowerCase().indexOf(".xml"));
		lockFileName = lockFileName + JLoadFileUtils.LockFileSuffix;

		lockFile= new File(lockFileName);

		// createNewFile is atomic, so only one thread gets true for a given lock file.
		if(!lockFile.createNewFile() ) {
			// the file is being processed. skip
			return false;
		}

		// the load file is gone, release the lock
		if (!loadFile.exists()) {
			lockFile.delete();
			return false;
		}
    // The lock stays until removeLockFile or JVM exit.
    lockFile.deleteOnExit();
		return true;
    }
    catch(Exception ex)	{
    errorString.append(" Error creating lock file "+ lockFile.getPath());
    throw ex;

    }
  }

  /**
   * Reads the ten digits after the designator; "5000000012.xml" gives 12.
   */
  private static int getNumberFromFilename (String fileName){
    String str = fileName.substring (1, 11);

    return Integer.parseInt (str);
  }

  // This method is used by the loader to recover counters from the load files
  // found in the receive directory
  public static void recoverCounters (File recvDir, String loadDesignators, int[] recvCounters, int[] loadCounters)
  {
    ThreadFileFilter filter = new ThreadFileFilter (loadDesignators);
    String namesList[] = recvDir.list (filter);

    for (int i=0; i<recvCounters.length; i++) {
      recvCounters[i] = 0;
      loadCounters[i] = 0;
    }

    if (namesList == null || namesList.length == 0) {
      return;
    }

    List list = Arrays.asList (namesList);
    Collections.sort (list);
    int listSize = list.size();
    int idx = -1; // index relative to array loadDesignators
    char curChar = 0;
    char newChar = 0;
    boolean newDesignator = false;

    for (int i=0; i<listSize; i++) {
      newChar = ((String)list.get (i)).charAt (0);

      if (i == 0)
        newDesignator = true;
      else if (newChar != curChar) {
        // A change of first character closes the previous designator's group with its last file
        // number.
        recvCounters[idx] = getNumberFromFilename ((String)list.get (i-1));
        newDesignator = true;
      }

      if (newDesignator) {
        curChar = newChar;
        idx = loadDesignators.indexOf (curChar);
        loadCounters[idx] = getNumberFromFilename ((String)list.get (i)) - 1;
      }

      newDesignator = false;
    }

    // The last group has no following change, so it is closed here.
    if (idx != -1)
      recvCounters[idx] = getNumberFromFilename ((String)list.get (listSize-1));

  }

  }  // end of class JLoadFileUtils
