package oracle.sysman.emcp.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.exception.FileUtilException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileUtil
{
  private static int defaultCharBufferSize = 8192;
  private static final char TYPE_CHAR = '.';
  private static final char WILDCARD_CHAR = '*';
  private static final String COPY_SUFFIX = "_copy";

  private static int filesCopied = 0;
  private static int dirsCreated = 0;
  private static Logger m_logger = EMCALogManager.getLogger();

  public static int getFilesCopied()
  {
    return  filesCopied;
  }

  public static int getDirsCreated()
  {
    return  dirsCreated;
  }

  public static String makeDestFile(String p_srcFile, String p_suffix)
  {
    String stem = new String();
    int dotIdx = p_srcFile.lastIndexOf(TYPE_CHAR);

    if (dotIdx == -1)
    {
      stem = p_srcFile;
      stem += p_suffix;
    }
    else
    {
      stem = p_srcFile.substring(0, dotIdx);
      stem += p_suffix;
      stem += p_srcFile.substring(dotIdx, p_srcFile.length());
    }

    return  stem;
  }

  static boolean _deleteFile(String delSpec) throws FileUtilException
  {
    File delFile = new File(delSpec);

    try
    {
      if (! delFile.delete())
      {
        if (! delFile.exists())
        {
          // Could not delete the file because it does not exist, do nothing
        }
        else
        {
          // Otherwise, something wrong or behavior cannot be predict, which should be warning to user
          Object[] msgsArgs = {delFile.getAbsolutePath()};
          m_logger.log(Level.CONFIG, ResourceBundleManager.getString("DELETING_FILE", msgsArgs));
        }
      }

      return true;
    }
    catch (Exception ex)
    {
      Object[] msgsArgs = {delFile.getAbsolutePath()};
      throw new FileUtilException(ResourceBundleManager.getString("DELETING_FILE", msgsArgs), ex);
    }
  }

  static void _copyFile(String srcSpec, String dstSpec) throws FileUtilException
  {
    File srcFile = new File(srcSpec);
    File dstFile = new File(dstSpec);

    BufferedInputStream inStream = null;
    BufferedOutputStream outStream = null;
    char[] buf = new char[defaultCharBufferSize];
    byte[] bbuf = new byte[defaultCharBufferSize];
    int read = 0;
    int written = 0;
    boolean opCompleted = false;

    try
    {
      // Check source and destination files
      if (! srcFile.exists())
      {
        Object[] msgsArgs = {srcFile.getAbsolutePath()};
        throw new FileUtilException(ResourceBundleManager.getString("FILE_NOT_EXIST", msgsArgs));
      }
      else if (! srcFile.canRead())
      {
        Object[] msgsArgs = {srcFile.getAbsolutePath()};
        throw new FileUtilException(ResourceBundleManager.getString("CANNOT_READ_FILE", msgsArgs));
      }
      if(dstFile.exists()) // if dstFile exist
      {
          m_logger.log(Level.FINE,
                     "Destination file already exist: " + dstFile.getAbsolutePath());
      }

      // Opening the output stream truncates an existing destination; there is no overwrite check
      // at this level, callers decide whether to delete or skip first.
      inStream = new BufferedInputStream(new FileInputStream(srcFile));
      outStream = new BufferedOutputStream(new FileOutputStream(dstFile));
      // Read source file into buf and write it into destination file
      while ((read = inStream.read(bbuf, 0, defaultCharBufferSize)) != -1)
      {
        outStream.write(bbuf, 0, read);
        written += read;
      }

      opCompleted = true;
    }
    catch (Exception ex)
    {
      Object[] msgsArgs = {srcFile.getAbsolutePath(), dstFile.getAbsolutePath()};
      throw new FileUtilException(ResourceBundleManager.getString("COPYING_FILE", msgsArgs), ex);
    }

    // Streams are closed only after the copy loop; if the loop throws, the exception leaves before
    // this block and the opened streams are not closed here.
    try
    {
      if (inStream != null)
      {
        inStream.close();
      }

      if (outStream != null)
      {
        outStream.close();
      }
    }
    catch (Exception ex)
    {
      Object[] msgsArgs = {srcFile.getAbsolutePath(), dstFile.getAbsolutePath()};
      throw new FileUtilException(ResourceBundleManager.getString("COMPLETE_COPYING_FILE",
                                                                 msgsArgs), ex);
    }

    // The copy counter and the log entry are updated only when the loop reached end of input and
    // both closes succeeded.
    if (opCompleted)
    {
      filesCopied++;
      Object[] msgsArgs = {srcFile.getAbsolutePath(), dstFile.getAbsolutePath()};
      m_logger.log(Level.CONFIG, ResourceBundleManager.getString("COPYING_FILE", msgsArgs));
    }
  }

  static FilenameFilter filterByFileType(final String afn)
  {
    return  new FilenameFilter()
            {
            String fn = afn;

              public boolean accept(File dir, String n)
              {
                File checkFile = new File(dir, n);
                if (checkFile.isDirectory()) return  true;

                String stem = checkFile.getName();
                int idx = stem.lastIndexOf(TYPE_CHAR);

                if (idx == -1)
                {
                  return true;
                }
                else
                {
                  // ignore suffix's case
                  return  fn.equalsIgnoreCase(stem.substring(idx + 1, stem.length()));
                }
              }
            };
  }

  static boolean _makeDirectory(String dirSpec) throws FileUtilException
  {
    try
    {
      File fObj = new File(dirSpec);
      if (fObj.exists())
      {
        return true;
      }

      if (! fObj.mkdirs())
      {
        Object[] msgsArgs = {fObj.getAbsolutePath()};
        throw new FileUtilException(ResourceBundleManager.getString("CREATE_DIR", msgsArgs));
      }

      dirsCreated++;
      Object[] msgsArgs = {fObj.getAbsolutePath()};
      m_logger.log(Level.CONFIG, ResourceBundleManager.getString("CREATE_DIR", msgsArgs));
      return  true;
    }
    catch (Exception ex)
    {
      Object[] msgsArgs = {dirSpec};
      throw new FileUtilException(ResourceBundleManager.getString("CREATE_DIR", msgsArgs), ex);
    }
  }

  public static void copyFile(String srcSpec, String dstSpec, String afn, boolean rFlag)
                       throws FileUtilException
  {
  	// copyFile overwrite the destination file by default
  	boolean overwrite = true;
  	copyFile(srcSpec, dstSpec, afn, rFlag, overwrite);
  }

  public static void copyFileNotOverwrite(String srcSpec, String dstSpec, String afn, boolean rFlag)
                       throws FileUtilException
  {
  	// copyFileNotOverwrite doesn't overwrite the destination file
  	boolean overwrite = false;
  	copyFile(srcSpec, dstSpec, afn, rFlag, overwrite);
  }

  static void copyFile(String srcSpec, String dstSpec, String afn, boolean rFlag, boolean overwrite)
                       throws FileUtilException
  {
    File srcFile = new File(srcSpec);
    File dstFile = new File(dstSpec);
    ArrayList processList = new ArrayList();
    int processUnits = 0;
    String currDstSpec = new String(dstFile.getAbsolutePath());

    m_logger.log(Level.FINE, "copyFile [in]srcSpec = " + srcFile.getAbsolutePath());
    m_logger.log(Level.FINE, "copyFile [in]dstSpec = " + dstFile.getAbsolutePath());
    if (afn != null) m_logger.log(Level.FINE, "copyFile [in]filterString = " + afn);
    if (rFlag) m_logger.log(Level.FINE, "copyFile [in]rFlag = " + rFlag);
    if (overwrite) m_logger.log(Level.FINE, "copyFile [in]overwrite = " + overwrite);

    try
    {
      // Check the source
      if (! srcFile.exists())
      {
        Object[] msgsArgs = {srcFile.getAbsolutePath()};
        throw new FileUtilException(ResourceBundleManager.getString("FILE_NOT_EXIST", msgsArgs));
      }
      else if (! srcFile.canRead())
      {
        Object[] msgsArgs = {srcFile.getAbsolutePath()};
        throw new FileUtilException(ResourceBundleManager.getString("CANNOT_READ_FILE", msgsArgs));
      }

      // Copy a specified directory
      if (srcFile.isDirectory())
      {
        processList.add(srcFile);
        processUnits++;

        // Breadth-first walk: processList grows while it is iterated, and processUnits tracks its
        // size, so subdirectories added during pass i are visited in later passes. With rFlag
        // false, only the top directory is ever processed.
        for (int i = 0; i < processUnits; i++)
        {
          File currFile = (File)processList.get(i);
          File[] list;
          if (afn != null && afn.length() != 0)
          {
            // The type filter always admits directories and names without a dot, so recursion and
            // extensionless files are unaffected by afn.
            list = currFile.listFiles(filterByFileType(afn));
          }
          else
          {
            list = currFile.listFiles();
          }

          // Subdirectory targets are built by cutting the source root prefix off the absolute
          // path; for source /a/src, subdirectory /a/src/x/y and destination /b, the target is
          // /b/x/y.
          if (i > 0)
          {
            String relativePath = currFile.getAbsolutePath().substring(srcFile.getAbsolutePath().length());
            currDstSpec = dstFile.getAbsolutePath() + relativePath;
          }
          else
          {
            currDstSpec = dstFile.getAbsolutePath();
          }

          File currDstFile = new File(currDstSpec);

          // listFiles returns null when the path cannot be listed, which makes this length check
          // throw; that is reported as a copy failure by the outer catch.
          if (list.length == 0)
          {
            // An empty source directory still yields an empty destination directory, so empty
            // subtrees are reproduced.
            _makeDirectory(currDstFile.getAbsolutePath());
          }

          for (int j = 0; j < list.length; j++)
          {
            if (list[j].isDirectory())
            {
              if (rFlag)
              {
                processList.add(new File(list[j].getAbsolutePath()));
                processUnits++;
              }
            }
            else
            {
              // Destination directories are created lazily, only once a file is about to be copied
              // into them.
              if (! currDstFile.exists())
              {
                _makeDirectory(currDstFile.getAbsolutePath());
              }

              String actualDstSpec = currDstFile.getAbsolutePath() + File.separatorChar +
                                     list[j].getName();
              File checkDstFile = new File(actualDstSpec);

              // Check if the destination file exists
              if (checkDstFile.exists())
              {
              	// If overwrite is not allowed, then do nothing but just print out a message
              	if (! overwrite)
              	{
                  Object[] msgsArgs = {actualDstSpec};
                  m_logger.log(Level.INFO, ResourceBundleManager.getString("FILE_EXISTS_NOT_COPIED"), msgsArgs);
                  // do not throw exception here
                  continue; 
              	}
              	// otherwise, delete it
              	else
                  _deleteFile(actualDstSpec);
              }

              _copyFile(list[j].getAbsolutePath(), actualDstSpec);
            }
          }
        }

        // Directory copies finish here; the code below handles a single source file only.
        return;
      }

      // Copy from source file to destination file/directory
      String dirName;
      // When the destination is an existing directory the file keeps its own name inside it;
      // otherwise the destination path is taken as the target file name.
      if (dstFile.isDirectory())
      {
        dirName = dstFile.getAbsolutePath();
      }
      else
      {
        // getParent returns null for a bare relative name, which makes new File(dirName) throw;
        // that ends up as a copy failure.
        dirName = dstFile.getParent();
      }

      // make sure there is the right dirs
      File dirFile = new File(dirName);
      if (!dirFile.exists())
      {
        _makeDirectory(dirFile.getAbsolutePath());
      }

      String actualDstSpec = new String();
      if (dstFile.isDirectory())
      {
        actualDstSpec = dstFile.getAbsolutePath() + File.separatorChar + srcFile.getName();
      }
      else
      {
        actualDstSpec = dstFile.getAbsolutePath();
      }

      // Check if the destination file exists
      File checkDstFile = new File(actualDstSpec);
      if (checkDstFile.exists())
      {
      	// If overwrite is not allowed, then do nothing but just print out a message
      	if (! overwrite)
      	{
          Object[] msgsArgs = {actualDstSpec};
          m_logger.log(Level.INFO, ResourceBundleManager.getString("FILE_EXISTS_NOT_COPIED"), msgsArgs);
          return;
      	}
      	// otherwise, delete it
      	else
          _deleteFile(actualDstSpec);
      }

      _copyFile(srcFile.getAbsolutePath(), actualDstSpec);
    }
    catch (Exception ex)
    {
      m_logger.log(Level.CONFIG, "exception caught in copyFile: ", ex);
      Object[] msgsArgs = {srcFile.getAbsolutePath(), dstFile.getAbsolutePath()};
      throw new FileUtilException(ResourceBundleManager.getString("COPYING_FILE", msgsArgs), ex);
    }
  }

  /**
   * Expands one '*' at a time. The text before the first '*' must name a directory; only its
   * subdirectories replace the '*', and plain files at that level are never returned. Returns
   * null, not an empty array, when nothing matches.
   */
  public String[] expandWildCardSpec(String spec) throws FileUtilException
  {
    ArrayList workList = new ArrayList();
    String[] list = null;

    try
    {
      int idx = spec.indexOf(WILDCARD_CHAR);

      if (idx == -1)
      {
        workList.add(spec);
      }
      else // found wildcard char
      {
        String curr = spec.substring(0, idx);
        File currFile = new File(curr);
        File[] fileList = currFile.listFiles();

        if (fileList != null)
        {
          for (int i = 0; i < fileList.length; i++)
          {
            String[] elist = null;

            // record user specified wild card directory
            if (fileList[i].isDirectory())
            {
              // A '*' that is last, or followed by just one character such as a separator, matches
              // every subdirectory as is.
              if (spec.length() <= (idx + 2))
              {
                workList.add(fileList[i].getAbsolutePath());
              }
              else // recursive search for wildcard specification
              {
                String expand = fileList[i].getAbsolutePath() + File.separatorChar +
                                spec.substring(idx + 2);
                // A further '*' in the remainder is expanded recursively; otherwise the candidate
                // is kept only if it exists and is readable.
                if (expand.indexOf(WILDCARD_CHAR) != -1)
                {
                  elist = expandWildCardSpec(expand);
                  if (elist != null)
                  {
                    for (int j = 0; j < elist.length; j++)
                    {
                      workList.add(elist[j]);
                    }
                  }
                }
                else
                {
                  File expandFile = new File(expand);
                  if (expandFile.exists() && expandFile.canRead())
                  {
                    workList.add(expand);
                  }
                }
              }
            }
          }
        }
      }

      if (! workList.isEmpty())
      {
        list = new String[workList.size()];
        workList.toArray(list);
      }

      return  list;
    }
    catch (Exception ex)
    {
      m_logger.log(Level.SEVERE, "exception caught in expandWildCardSpec: ");
      m_logger.log(Level.CONFIG, "Stack Trace: ", ex);
      Object[] msgsArgs = {spec};
      throw new FileUtilException(ResourceBundleManager.getString("EXPAND_WILDCARD", msgsArgs), ex);
    }
  }

  /**
   * Throws NullPointerException for a null spec.
   */
  public static boolean isWildCard(String spec)
  {
     if (spec.indexOf(WILDCARD_CHAR) == -1)
     {
       return  false;
     }
     else
     {
       return  true;
     }
  }

  public static boolean rename(String src, String dest)
  {
    File srcFile = new File(src);
    File destFile = new File(dest);

    if (!srcFile.exists())
    {
      return false;
    }
    else
    {
      // renameTo may fail, for example across file systems, and then returns false without
      // throwing.
      return srcFile.renameTo(destFile);
    }
  }

  public static void deleteDirectory(String dirName) throws FileUtilException
  {
    File path  = new File(dirName);
    _deleteDirectory(path);
  }

  public static void deleteFile(String fileName) throws FileUtilException
  {
    _deleteFile(fileName);
  }

  /**
   * Deletes first in the hope that the path is a file or an empty directory; only if that fails
   * are the children listed and removed depth-first.
   */
  static void _deleteDirectory(File path)
    throws FileUtilException
  {

    if (path.delete())
    {
      m_logger.log(Level.CONFIG, "Done deleting " + path.getAbsolutePath());
      return;
    }

    File[] files = path.listFiles();
    // If path does not exist or is not a directory, listFiles returns null and this loop throws
    // NullPointerException.
    for (int i = 0; i < files.length; i++)
    {
      if (files[i].isDirectory()) {
        _deleteDirectory(files[i]);
      } else {
        if (!files[i].delete()) {
          // The error names the parent directory, not the file that could not be deleted.
          Object[] msgsArgs = {path.getAbsolutePath()};
          throw new FileUtilException(ResourceBundleManager.getString("DELETING_DIRECTORY", msgsArgs));
        }
      }
    }
    // The result of the final delete is not checked, so the completion message is logged even if
    // the directory remains.
    path.delete();
    m_logger.log(Level.CONFIG, "Done deleting " + path.getAbsolutePath());
  }


  /**
   * Rewrites the named attribute on every element matching tag, anywhere in the document, but only
   * where the attribute already exists; it is never added. Returns false on parse or write
   * failure.
   */
  public static boolean modifyPortValuesInXML(String file, String tag,
                                              String attribute, String value)
  {
    FileReader fr = null;
    PrintWriter pw = null;
    XMLDocument doc = null;
    // The edited document goes to a side file first and is then copied over the original, so a
    // failed print leaves the original untouched.
    String tmp = file+".emca.util.tmp";

    try
    {
      DOMParser parser = new DOMParser();
      parser.setValidationMode(0);
      parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

      fr = new FileReader(file);
      parser.parse(fr);
      doc = parser.getDocument();

      NodeList nodes = doc.selectNodes("//"+ tag);
      for (int i = 0; i < nodes.getLength(); i++)
      {
        Node n = nodes.item(i);
        final NamedNodeMap attrMap = n.getAttributes();
        if (attrMap != null)
        {
          Node attrNode = attrMap.getNamedItem(attribute);
          if (attrNode != null)
          {
            attrNode.setNodeValue(value);
          }
        }
      }
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_PARSE_XML", new String[]{file}));
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
    finally
    {
      try
      {
        if (fr != null) fr.close();
      }
      catch (Exception ex) {}
    }

    // Reached only after a successful parse, so doc is never null here.
    try
    {
      pw = new PrintWriter(new FileOutputStream(tmp));
      doc.print(pw);

      // copyFile reads the temp file while pw is still open and not flushed; the copy can
      // therefore see only part of the printed document.
      copyFile(tmp, file, null, false);
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE", new String[]{file}));
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
    finally
    {
      try
      {
        if (pw != null) pw.close();
      }
      catch (Exception ex) {}
    }

    // The temp file is removed only on success; on a write failure it is left behind.
    File f = new File(tmp);
    f.delete();

    return true;
  }


  /**
   * Unlike modifyPortValuesInXML, this sets the attribute on every element with that tag name,
   * adding it where it is missing.
   */
  public static boolean setAttributeInXML(String file, String tag,
                                              String attribute, String value)
  {
    FileReader fr = null;
    PrintWriter pw = null;
    XMLDocument doc = null;
    String tmp = file+".emca.util.tmp";

    try
    {
      DOMParser parser = new DOMParser();
      parser.setValidationMode(0);
      parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

      fr = new FileReader(file);
      parser.parse(fr);
      doc = parser.getDocument();

      NodeList nodes = doc.getElementsByTagName (tag);
      for (int i = 0; i < nodes.getLength(); i++)
      {
        Element el = (Element )nodes.item(i);
        el.setAttribute(attribute, value);
      }
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_PARSE_XML", new String[]{file}));
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
    finally
    {
      try
      {
        if (fr != null) fr.close();
      }
      catch (Exception ex) {}
    }

    try
    {
      pw = new PrintWriter(new FileOutputStream(tmp));
      doc.print(pw);

      copyFile(tmp, file, null, false);
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE", new String[]{file}));
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
    finally
    {
      try
      {
        if (pw != null) pw.close();
      }
      catch (Exception ex) {}
    }

    File f = new File(tmp);
    f.delete();

    return true;
  }


  public static Properties getProperties(String propFile)
  {
    return getProperties(propFile, true);
  }


  /**
   * Returns null, never an empty Properties, when the file cannot be opened or read. logWarning
   * only chooses between a WARNING and a CONFIG log level.
   */
  public static Properties getProperties(String propFile, boolean logWarning)
  {
    Properties props = new Properties();
    FileInputStream iStream = null;

    try
    {
      iStream = new FileInputStream(propFile);
      props.load(iStream);
      return props;
    }
    catch (Exception ex)
    {
      String msg = ResourceBundleManager.getString("ERROR_READ_FILE", new String[]{propFile});
      if (logWarning)
      {
        m_logger.log(Level.WARNING, msg);
        return null;
      }
      else
      {
        m_logger.log(Level.CONFIG, msg);
        return null;
      }
    }
    finally
    {
      try
      {
        if (iStream != null) iStream.close();
      }
      catch(Exception e)
      {
      }
    }
  }


  public static boolean writeProperties(Properties props, String propFile)
  {
    FileOutputStream oStream = null;
    Date date;

    try
    {
      date = new Date();
      oStream = new FileOutputStream(propFile);
      // The current date is written as the header comment; the file is replaced as a whole, and
      // existing comments and ordering are lost.
      props.store(oStream, date.toString());

      m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_COMPLETE", new String[]{propFile}));
      return true;
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE", new String[]{propFile}));
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
    finally
    {
      try
      {
        if (oStream != null) oStream.close();
      }
      catch(Exception e) {}
    }
  }



  /**
   * Gives oracleHome/<host or node>_<sid>. For example home /u01/db, host h1, sid orcl and no node
   * gives /u01/db/h1_orcl.
   */
  public static String getStateDir(String oracleHome, String host, String node, String sid)
  {
     String hostNode=null;
     // use the node name only when it is given and the home is a CRS home
     if ( node!=null && node.length()!=0 && ClusterUtil.isCRSHomeInstantaited(oracleHome) ) {
        hostNode = node;
     } else {
        hostNode = host;
     }

     String host_sid = hostNode + "_" + sid;
     return oracleHome + File.separator + host_sid;
  }


  /**
   * Same host or node choice as getStateDir, placed under OC4J_RELATIVE_PATH with an
   * OC4J_DBConsole_ prefix, for example .../OC4J_DBConsole_h1_orcl.
   */
  public static String getOC4JDir(String oracleHome, String host, String node, String sid)
  {
     String hostNode=null;

     // use the node name only when it is given and the home is a CRS home
     if ( node!=null && node.length()!=0 && ClusterUtil.isCRSHomeInstantaited(oracleHome) ) {
        hostNode = node;
     } else {
        hostNode = host;
     }

     String host_sid = hostNode + "_" + sid;
     return oracleHome + File.separator + IEMCAConstants.OC4J_RELATIVE_PATH
                       + File.separator +"OC4J_DBConsole_" + host_sid;
  }


  public static boolean replaceMarkers(String fileName, Map markerValueMap){
		return setPropsReplaceMarkers(fileName, null, markerValueMap);
	}

  /**
   * A missing source counts as success and nothing is copied. An existing dest is overwritten.
   */
  public static boolean backupFile(String src, String dest)
  {
    File srcFile = new File(src);
    if(srcFile.exists()){
    	try{
    		copyFile(src, dest, null, false);
    		m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
				"BACKUP_FILE", new String[]{src, dest}));
    	}
    	catch(Exception e)
    	{
    		m_logger.log(Level.WARNING,
				ResourceBundleManager.getString("BACKUP_ERROR",
				new String[]{src}));
			m_logger.log(Level.CONFIG, "Stack trace: ", e);
			return false;
		}
	}
    return true;
  }

  public static boolean setPropsReplaceMarkers(String fileName, Map props, Map markerValueMap){
      return setPropsReplaceMarkers(fileName, props, markerValueMap, false, null);
  }
/**
 * This method sets the properties and also replaces the markers
 * present in the file. The props can be modifyable properties or comment
 * properties.
 * @param fileName name of file
 * @param props Map that consists of the Modifyable properties.
 * @param markerValueMap Map consisting of the Markers that are to be replaced.
 * @param addProps boolean determines whether the props should be added in file if present or not.
 * @param commentStr The comment string that is to be used before the key of the comment property
 * @return true if the file was updated
**/

   public static boolean setPropsReplaceMarkers(String fileName, Map props, Map markerValueMap, boolean addProps, String commentStr)
   {

     return setCommentPropsReplaceMarkers(fileName, props,  markerValueMap, null, addProps, commentStr);
   }
/**
 * This method sets the properties and also replaces the markers
 * present in the file. The props can be modifyable properties or comment
 * properties.
 * @param fileName name of file
 * @param props Map that consists of the Modifyable properties.
 * @param markerValueMap Map consisting of the Markers that are to be replaced.
 * @param commentProps properties that are to be put in comment form.
 * @param addProps boolean determines whether the props should be added in file if present or not.
 * @param commentStr The comment string that is to be used before the key of the comment property
 * @return true if the file was updated
**/

  public static boolean setCommentPropsReplaceMarkers(String fileName, Map props, Map markerValueMap, Properties commentProps, boolean addProps, String commentStr) {
    // A null or empty comment prefix falls back to "#".
    if (commentStr == null || commentStr.length() == 0) commentStr =  "#";
    String tempFile = fileName + ".emca.util.tmp";
    File theFile = new File(fileName);
    File tempFileObj = new File(tempFile);
    ArrayList propsUpdated = new ArrayList();
    BufferedReader br = null;
    BufferedWriter bw = null;
    String line;

    File file = new File(fileName);
    // A missing file returns false before any temp file is created.
    if (!file.exists())
    {
      m_logger.log(Level.FINE, ResourceBundleManager.getString("FILE_NOT_EXIST",
                   new String[]{file.toString()}));
      return false;
    }

    try
    {
      int cntr = 0;
      br = new BufferedReader(new FileReader(fileName));
      bw = new BufferedWriter(new FileWriter(tempFile));
      // Each line passes through three steps in order: property set, commenting, then marker
      // replacement. Markers are therefore also replaced inside values that a property step has
      // just written.
      while((line = br.readLine()) != null)
      {
           cntr++;
           if(props != null){
             Iterator it = props.keySet().iterator();
             while(it.hasNext()){
               String key = (String)it.next();
               String value=(String)props.get(key);
               String patter;
               // Entries with null or empty values are ignored when setting, so this step cannot
               // blank a property.
               if(value==null || value.length() <= 0)
                continue;
               // The substring check is a cheap pre-filter. The key is put into the regex
               // unescaped, so regex characters in a key such as '.' match more than the literal
               // key.
               if(line.indexOf(key) != -1)
               {                  
                  patter = "^\\s*";
                  // With addProps, a commented-out line like "#key=old" also matches and is
                  // replaced by an active "key=value".
                  if(addProps)
                     patter += "("+ commentStr+ ")?\\s*";
                  patter += key+"\\s*=.*";
                  if(line.matches(patter)){
                     if(!propsUpdated.contains(key)) propsUpdated.add(key);
                     line = key + "=" + value;
                     // Only the first matching key changes a line, and the whole line, including
                     // leading whitespace and comments, is replaced.
                     break;
                  }
               }
             }
           }
           if(commentProps != null){
              Iterator it = commentProps.keySet().iterator();
              while(it.hasNext()){
                 String key = (String)it.next();
                 String value = (String)commentProps.get(key);
                 if(line.indexOf(key) != -1){
                     String patter = "^\\s*"+key+"\\s*=.*";
                     if(line.matches(patter)){
                         // An empty value keeps the existing setting but comments it out; a
                         // non-empty value writes a commented line with the new value.
                         if(value == null || value.length() == 0){
                                line = commentStr + line;}
                         else{
                                line = commentStr+key +"="+ value;}
                     
                         break;
                     }
                  }
              }
           }
           if(markerValueMap != null){
              Iterator it = markerValueMap.keySet().iterator();
              while(it.hasNext()){
                 String key = (String)it.next();
                 String value = (String)markerValueMap.get(key);
                 if(value == null || value.length() <= 0) continue;
                 // Marker keys are used as regex patterns, so all matches on the line are
                 // replaced.
                 if(line.indexOf(key) != -1){
                  // escape the value so it is used literally as the replacement
                  value = value.replaceAll("\\\\", "\\\\\\\\").replaceAll("\\$", "\\\\\\$");
                  line = line.replaceAll(key, value);
                }
              }
          }
          bw.write(line);
          bw.newLine();
       }

       // Keys never found in the file are appended at the end when addProps is set. Here, unlike
       // above, a null value is written as an empty value.
       if(addProps && props!=null &&(props.keySet().size()!=propsUpdated.size())){
           Iterator it = props.keySet().iterator();
           while(it.hasNext()){
               String key = (String)it.next();
               if(propsUpdated.contains(key))continue;
               String value = (String)props.get(key);
                 if(value == null){value = "";}
                 line = key+ "="+value;
                 bw.write(line);
                 bw.newLine();
             }
        }
        
     }
     catch (Exception ex)
     {
        m_logger.log(Level.SEVERE, ex.getLocalizedMessage());
        m_logger.log(Level.CONFIG, "Stack Trace: ", ex);
        return false;
     }
     finally
     {
        // br or bw may still be null if opening failed; the resulting NullPointerException is
        // swallowed.
        try{ br.close(); }catch(Exception ex){}
        try{ bw.close(); }catch(Exception ex){}
     }

    //If everything went fine then transfer the tmp file to dest file
    try
   {
     FileUtil fu = new FileUtil();
     // Files are replaced only after the whole rewrite has succeeded. Even unchanged content is
     // copied back.
     fu.copyFile(tempFile, fileName, null, false);
    }
    catch(FileUtilException fue)
    {
     m_logger.log(Level.FINE, ResourceBundleManager.getString("ERROR_WRITE_FILE",
                  new String[]{file.toString()}), fue);
     return false;
    }
    tempFileObj = new File(tempFile);
    // On failure the temp file is left in place; it is deleted only after a successful copy.
    tempFileObj.delete();

    return true;
  }

  
   /**
   * Method sets the properties based on the key value pair as comments
   * @param fileName name of file
   * @param commentProps Map of properties that are to be properties in comment form.
   * @return true if the file was updated
   *
   **/

  public static boolean commentProperties(String fileName, Properties commentProps){
   
     return commentProperties(fileName, commentProps, "#");
     
  }
  
   /**
   * Method sets the properties based on the key value pair as comments
   * @param fileName name of file
   * @param commentProps Map of properties that are to be properties in comment form.
   *  @param commentStr The comment string that is to be used before the key of the commentProperty
   * @return true if the file was updated
   *
   **/

   public static boolean commentProperties(String fileName, Properties commentProps, String commentStr)
   {
      return setCommentPropsReplaceMarkers( fileName, null, null, commentProps, false, commentStr);
   }

   /**
   * Method sets the properties based on the key value pair
   * @param fileName name of file
   * @param props Map of properties that are to be properties in uncommented form.
   * @return true if the file was updated
   */
   public static boolean setProperties(String fileName, Map props){
		return setPropsReplaceMarkers(fileName, props, null);
	}
/**
   * Method sets the properties based on the key value pair
   * @param fileName name of file
   * @param props Map of properties that are to be properties in uncommented form.
   * @param addProps  boolean determines whether the props should be added in file if present or not.
   * @param commentStr    The comment string that is to be used before the key of the commentProperty.
   *                    Will be used only when addProps is set to true.
   * @return true if the file was updated
   */
  public static boolean setProperties(String fileName, Map props, boolean addProps, String commentStr){
		return setPropsReplaceMarkers(fileName, props, null, addProps, commentStr);
	}

    /**
     * @param path1
     * 		Pathname 1
     * @param path2
     * 		Pathname 2
     * @return
     * 		true if path1 is same as path2
     */
    public static boolean arePathSame(String path1, String path2)
    {
    	if(path1 == null || path1.length() == 0 || path2 == null || path2.length() == 0)
    		return false;
    	try
    	{
    		// Canonical form resolves "..", "." and symbolic links, so different spellings of one
    		// path compare equal. Any I/O error counts as different paths.
    		return (new File(path1).getCanonicalFile().equals(
    				new File(path2).getCanonicalFile()));
    	}
    	catch(IOException ex)
    	{
    		return false;
    	}
    }
    
    /**
     * This method is used when you want to exclude a specific filename
     * from the list returned by <code>File.listFiles()</code>.
     *  
     * @param excludeFiles
     * 		User specified list of files be excluded by the filter
     * 		
     */
    public static FileFilter filterByFilename(final String[] excludeFiles)
    {
    	  return new FileFilter() 
    	    { 
    		    String[] exclFiles = excludeFiles;
    		    
	    	    public boolean accept (File path) 
	    	    { 
	    	    	// An empty or NULL list means nothing should be excluded
	    	        if(exclFiles == null || exclFiles.length == 0)
	    	        	return true;
	    	    	for(int i = 0; i < exclFiles.length; i++)
	    	        {
	    	    		if(arePathSame(exclFiles[i], path.getPath()))
	    	    			return false;
	    	        }
	    	    	return true;
	    	    } 
	    	};
    }

    /**
     * This method is used when you want to copy a single Attribute from one xml to other.
     * 
     *@param srcFile
     *          the source file
     *@param dstFile
     *          the destination file, into which the value of specified attribute
     *          has to be modified.
     *@param tagName
     *          the name of the xml tag, which has to be searched for.
     *@param attrName
     *          the name of the attribute name, which has to be copied.
     *@return true if the destination file was written
     * 		
     */
    public static boolean copyAttributeFromXml(String srcFile, String dstFile, String tagName,
                                               String attrName)
    {
      FileReader frSrc = null;
      FileReader frDst = null;
      PrintWriter pw = null;
      XMLDocument docSrc = null;
      XMLDocument docDst = null;
      String tmp = dstFile + ".emca.util.tmp";

      try
      {
        DOMParser parser = new DOMParser();
        parser.setValidationMode(0);
        parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

        frSrc = new FileReader(srcFile);
        frDst = new FileReader(dstFile);

        // One parser is reused for both files, so each document is fetched right after its own
        // parse, before the next parse.
        parser.parse(frSrc);
        docSrc = parser.getDocument();
        parser.parse(frDst);
        docDst = parser.getDocument();

        // Only the first element with tagName in each document is used. Nothing changes if either
        // document lacks it or the source has no such attribute, but the destination is still
        // rewritten.
        XMLNode ndSrc = (XMLNode)docSrc.selectSingleNode("//"+ tagName);
        XMLNode ndDst = (XMLNode)docDst.selectSingleNode("//"+ tagName);
        if (ndSrc != null && ndDst != null)
        {
          final NamedNodeMap attrMap = ndSrc.getAttributes();
          if (attrMap != null)
          {
            Node attrNode = attrMap.getNamedItem(attrName);
            if (attrNode != null)
            {
              ((XMLElement)ndDst).setAttribute(attrName, attrNode.getNodeValue());
            }
          }

        }
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_PARSE_XML",
                                                                 new String[]{srcFile}));
        m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        return false;
      }
      finally
      {
        try
        {
          if (frSrc != null) frSrc.close();
          if (frDst != null) frDst.close();
        }
        catch (Exception ex) {}
      }

      try
      {
        pw = new PrintWriter(new FileOutputStream(tmp));
        docDst.print(pw);
        copyFile(tmp, dstFile, null, false);
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_WRITE_FILE",
                                                                   new String[]{dstFile}));
        m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        return false;
      }
      finally
      {
        try
        {
          if (pw != null) pw.close();
        }
        catch (Exception ex) {}
      }

      File f = new File(tmp);
      f.delete();

      return true;
    }

    /**
     * This method is used when you want to copy a Node and its attributes from one xml to other.
     * 
     *@param srcFile
     *          the source file
     *@param dstFile
     *          the destination file
     *@param parentNodeTag
     *          the name of the parent node tag, which has to be searched for.
     *@param childNodeTag
     *          the name of the child node, which has to be copied.
     *@return true if the destination file was written
     * 		
     */
    public static boolean copyNodeFromXml(String srcFile, String dstFile, String parentNodeTag,
                                          String childNodeTag)
    {
      FileReader frSrc = null;
      FileReader frDst = null;
      PrintWriter pw = null;
      XMLDocument docSrc = null;
      XMLDocument docDst = null;
      String tmp = dstFile + ".emca.util.tmp";

      try
      {
        DOMParser parser = new DOMParser();
        parser.setValidationMode(0);
        parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

        frSrc = new FileReader(srcFile);
        frDst = new FileReader(dstFile);

        parser.parse(frSrc);
        docSrc = parser.getDocument();
        parser.parse(frDst);
        docDst = parser.getDocument();

        XMLNode ndSrc = (XMLNode)docSrc.selectSingleNode("//"+ parentNodeTag);
        XMLNode ndDst = (XMLNode)docDst.selectSingleNode("//"+ parentNodeTag);
        if (ndSrc != null && ndDst != null)
        {
          // The child is looked up directly under the first parent element. If the source child is
          // missing, the destination keeps its old child.
          XMLNode sslNdSrc = (XMLNode)ndSrc.selectSingleNode(childNodeTag);
          XMLNode sslNdDst = (XMLNode)ndDst.selectSingleNode(childNodeTag);
          if (sslNdSrc != null)
          {
            // The copy is a fresh element in the destination document with the source attributes
            // only; the source child's own children and text are not copied.
            XMLElement elem = (XMLElement) docDst.createElement(childNodeTag);

            final NamedNodeMap attrMap = sslNdSrc.getAttributes();
            if (attrMap != null)
            {
              for (int i = 0; i < attrMap.getLength(); i++)
              {
                final Node nd = attrMap.item(i);
                final Attr atr = docDst.createAttribute(nd.getNodeName());
                atr.setValue(nd.getNodeValue());
                elem.setAttributeNode(atr);
              }
            }
            
            // Any existing child is removed and the new one is appended, so the element moves to
            // the end of the parent.
            if (sslNdDst != null) ndDst.removeChild(sslNdDst);
            ndDst.appendChild(elem);
          }

        }
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_PARSE_XML",
                                                                 new String[]{srcFile}));
        m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        return false;
      }
      finally
      {
        try
        {
          if (frSrc != null) frSrc.close();
          if (frDst != null) frDst.close();
        }
        catch (Exception ex) {}
      }

      try
      {
        pw = new PrintWriter(new FileOutputStream(tmp));
        docDst.print(pw);
        copyFile(tmp, dstFile, null, false);
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_WRITE_FILE",
                                                                   new String[]{dstFile}));
        m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        return false;
      }
      finally
      {
        try
        {
          if (pw != null) pw.close();
        }
        catch (Exception ex) {}
      }

      File f = new File(tmp);
      f.delete();

      return true;
    }

    /**
     * This method is used when you want to create a file with the content given
     * 
     * @param fileName
     *          The file to create with path
     * @param contents
     *          contents to be added, one string to one line
     */
    public static boolean createFile(String fileName, String[] contents)
    {
       return createFile(fileName, contents, true);
    }


         /**
     * This method is used when you want to create a file with the content given
     * 
     * @param fileName
     *          The file to create with path
     * @param contents
     *          contents to be added, one string to one line
     * @param newLine specify wether to add extra newline at the end of file  
     */
    public static boolean createFile(String fileName, String[] contents, boolean newLine)
    {
      m_logger.log(Level.CONFIG, "Creating file: " + fileName);

      BufferedWriter bw = null;
      try
      {
        bw = new BufferedWriter(new FileWriter(fileName));
        if (contents != null)
        {
          for (int i=0; i<contents.length; i++)
          {
            // A null entry is skipped together with its line break; a null last entry leaves the
            // line before it without a trailing newline.
            if (contents[i] != null)
            {
              bw.write(contents[i]);
              // Line breaks go between entries only, so the newLine flag decides whether the file
              // ends with one. With contents null the file is created empty, whatever the flag.
              if (i+1 != contents.length) bw.newLine();
            }
          }
          if (newLine) bw.newLine();
        }
      }
      catch (Exception ex)
      {
        m_logger.log(Level.CONFIG, "Failed to create file: " + fileName, ex);
        return false;
      }
      finally
      {
        try
        {
          // bw is null if the FileWriter could not be opened; the NullPointerException this causes
          // is swallowed.
          bw.close();
        }
        catch (Exception ex) {}
      }
      m_logger.log(Level.CONFIG, "Successfully crated file: " + fileName);
      return true;
    }
    
}
