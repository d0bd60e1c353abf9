package oracle.sysman.emcp.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class currently has only 1 public merge function, the mergeFiles method which takes in the different
 * version of files(10.1 and 10.2) and merges those files, creating a new version the 10.2 properties file.
 * If the output file is the 10.2 file itself, the 10.2 file is first backed up with the VER102 suffix.
 * Information is also taken from the New Release File which contains the list of properties changed and added.
 * 
 * File formats:
 * Properties File: All fields should be in key value pair should be separated by the KEY_VALUE_SEPARATOR.
 * All lines are trimmed.
 * All commented property fields are assumed to be prefixed by the comment string.
 * 
 * New Release File:
 * New Properties should be listed under the key &lt;fileName&gt;.new
 * All the properties in the 10.2 whose semantics would have changed should be listed under the key
 * &lt;fileName&gt;.changed.
 *
 */
public class MergeUtil
{

  static final String VER101     = "ver101";

  static final String VER102     = "ver102";

  // File format related parameters
  static final String NEW_PROPS  = ".new";

  static final String CHANGED_PROPS  = ".changed";

  static final String KEY_VALUE_SEPARATOR = "=";

  private static Logger s_logger  = EMCALogManager.getLogger();

  public static boolean mergeFiles(String  ver1FilePath,
                             String  ver2FilePath,
                             String  fileName,
                             String  propsFilePath,
                             String  opFilePath)
  {
    if (ver1FilePath==null || ver2FilePath==null || opFilePath==null)
    {
      return false;
    }

    File ver1File = new File(ver1FilePath);
    File ver2File = new File(ver2FilePath);
    File props = null;
    if (propsFilePath!=null && propsFilePath.length()!=0)
    {
      props = new File(propsFilePath);
    }

    if((!ver1File.isFile()) || (!ver2File.isFile()))
    {
      s_logger.log(Level.CONFIG,"Ver1 file: " + ver1FilePath + " or Ver2 File: " + ver2FilePath + " doesnot exists");
      return false;
    }

    // Load properties
    Properties propVer1;
    Properties propVer2;
    Properties propFile = new Properties();
    Properties propFinal = new Properties();
    List newProps = new ArrayList();
    List changedProps = new ArrayList();

    String newKeyName = fileName + NEW_PROPS;
    String changeKeyName = fileName + CHANGED_PROPS;

    // load the 10.1 file
    propVer1 = loadPropertiesFile(ver1FilePath);
    // load the 10.2 file
    propVer2 = loadPropertiesFile(ver2FilePath);

    // load the properties file if passed in
    if((props!=null) && (props.isFile()))
    {  // contains the new properties 
       // If this load fails, propFile becomes null and getProperty throws.
       propFile = loadPropertiesFile(propsFilePath);
       Object[] array = GeneralUtil.convertStringToArray(propFile.getProperty(newKeyName));
       if (array!=null)
       {
          // A missing list key only leaves the list empty; the merge continues with the default
          // rules.
          newProps = GeneralUtil.convertArrayToList(array);;
       }
       else
       {
          s_logger.log(Level.CONFIG,"Unable to get the list of new properties in 10.2.");
       }

       array = GeneralUtil.convertStringToArray(propFile.getProperty(changeKeyName));
       if (array!=null)
       {
          changedProps = GeneralUtil.convertArrayToList(array);;
       }
       else
       {
          s_logger.log(Level.CONFIG,"Unable to get the list of properties whose values have changed in 10.2.");
       }
    }
    else
    {
      s_logger.log(Level.CONFIG,"Properties File not present.");
    }

    // Contains all the properties in set. So even if a property appears
    // in only 1 file, it would be present.
    HashSet propsNamesSet = new HashSet();
    propsNamesSet.addAll(propVer1.keySet());
    propsNamesSet.addAll(propVer2.keySet());

    Iterator it = propsNamesSet.iterator();
    while(it.hasNext())
    {
      String key = (String)it.next();
      String value = null;
      boolean isNewKey = newProps.contains(key);
      boolean isChangedKey = changedProps.contains(key);
      boolean isKeyInVer1 = propVer1.containsKey(key);
      boolean isKeyInVer2 = propVer2.containsKey(key);

      // Precedence: listed as new wins first, then presence in only one file, then listed as
      // changed, and otherwise 10.1 wins. A new key missing from 10.2 gets no value and is
      // dropped.
      if(isNewKey)
      {
        if(isKeyInVer2) // get the value from 10.2
        {
          value = propVer2.getProperty(key);
        }
        else // Informing of a key which is mentioned as new but doesn't exists in the 10.2 file
        {
          s_logger.log(Level.CONFIG, "New key:" + key + " not present in 10.2 properties");
        }
      }
      else if(isKeyInVer1 && (!isKeyInVer2)) // removed prop
      {
        // take 10.1 value
        value = propVer1.getProperty(key);
      }
      else if((!isKeyInVer1) && (isKeyInVer2)) // added prop
      {
        // take 10.2 value
        value = propVer2.getProperty(key);
      }
      else if(isChangedKey) // semantics of the property has changed
      {
        // take 10.2 value
        value = propVer2.getProperty(key);
      }
      else  // take 10.1 value
      {
        value = propVer1.getProperty(key);
      }
      // Null values arise only for a new key absent from 10.2; such keys are left out of the
      // merged set.
      if(value!=null)
          propFinal.setProperty(key, value);
    }

    // write the merged properties
    return writeMergedFile(propFinal,opFilePath,ver2FilePath);
  }

  /**
   * Uses "#" as the comment marker, matching the loader's default.
   */
  private static boolean writeMergedFile(Properties propFinal, String opFilePath,
                                         String ver2FilePath)
  {
    return writeMergedFile(propFinal, opFilePath, ver2FilePath, "#");
  }

  private static boolean writeMergedFile(Properties propFinal, String opFilePath,
                                         String ver2FilePath, String commentStr)
  {
    // The 10.2 file is backed up with the VER102 suffix before it may be overwritten by the merged
    // result.
    if (FileUtil.arePathSame(opFilePath, ver2FilePath)) {
      s_logger.log(Level.CONFIG,
                   "10.2 and o/p file are the same, saving the 10.2 to " + ver2FilePath + "." + VER102);
      FileUtil.backupFile(ver2FilePath, ver2FilePath + "." + VER102);
    }

    String key = null;
    String value = null;
    // The comment string is inserted into the regex unescaped, so it must contain no regex
    // metacharacters.
    String commentPattern = "^\\s*" + commentStr + ".*";
    BufferedReader br  = null;
    BufferedWriter bw = null;
    // temporary file, needed in case opFilePath and ver2FilePath are the same
    String tempFile = opFilePath + ".merge.tmp";

    List list = new ArrayList();

    try
    {
      br = new BufferedReader(new FileReader(ver2FilePath));
      bw = new BufferedWriter(new FileWriter(tempFile));
      String line = null;

      while((line = br.readLine()) !=null)
      {
        key = null;
        line = line.trim();

        // commented property
        if(line.matches(commentPattern))
        {
          // The leading comment character is skipped by a fixed offset of one, so only a
          // one-character comment string whose line starts with it yields the right key; a key
          // padded by spaces or a longer marker keeps extra characters and will not match.
          int cmtIdx = 1;
          int keyIdx = line.indexOf(KEY_VALUE_SEPARATOR);
          if(keyIdx!=-1) // key present
          {
            // The key is taken before the first separator, so a value that itself contains the
            // separator still yields the correct key.
            key = line.substring(cmtIdx,keyIdx);
          }

          if(key!=null && propFinal.containsKey(key)) // uncomment in case it is present
          {
            value = propFinal.getProperty(key);
            // A commented property is only uncommented when the merge has a non-empty value for
            // it; otherwise the line is written back still commented.
            if(value!=null && value.length()!=0) // skip empty values
            {
              line = key + KEY_VALUE_SEPARATOR +  value;
              // Keys written in place are recorded so the trailing pass does not append them a
              // second time.
              list.add(key);
            }
          }
        }
        else // active property
        {
          int keyIdx = line.indexOf(KEY_VALUE_SEPARATOR);
          if(keyIdx!=-1) // key present
          {
            key = line.substring(0,keyIdx);
          }

          if(key!=null)
          {
            // Keys not kept by the merge are commented out rather than removed, preserving their
            // position and text in the output.
            if(!propFinal.containsKey(key)) // comment out properties dropped by the merge
            {
              line = commentStr + line;
            }
            else
            {
              value = propFinal.getProperty(key);
              if(value!=null && value.length()!=0) // skip empty values
              {
                line = key + KEY_VALUE_SEPARATOR + value;
                list.add(key);
              }
            }
          }
        }

        bw.write(line);
        bw.newLine();
      }

      // Merged keys that never appeared in the 10.2 file as a line, active or commented, are
      // appended at the end in hash order, not in any file order.
      Iterator it = propFinal.keySet().iterator();
      while(it.hasNext())
      {
        key = (String)it.next();
        // This is a linear search of a list, so the pass costs the number of merged keys times the
        // number written in place.
        if(!list.contains(key))
        {
          value = propFinal.getProperty(key);
          if(value!=null && value.length()!=0) // skip empty values
          {
            line = key + KEY_VALUE_SEPARATOR + value;
            bw.write(line);
            bw.newLine();
          }
        }
      }

    }
    catch(IOException ioe)
    {
      // On a read or write error false is returned and neither the output file nor the temporary
      // file is replaced or removed; the streams are closed again in finally, which ignores the
      // second close.
      boolean result = false;
      try
      {
        br.close();
      }catch(Exception ex){}
      try
      {
        bw.close();
      }catch(Exception ex){}
      return result;
    }
    finally
    {
      try
      {
        br.close();
      }catch(Exception ex){}
      try
      {
        bw.close();
      }catch(Exception ex){}
    }
    // The temporary file is deleted only when copying it to the output path succeeds, so on
    // failure the merged text is left in the temporary file and false is returned.
    if (FileUtil.backupFile(tempFile, opFilePath))
    {
      // delete the temp file
      (new File(tempFile)).delete();
      return true;
    }
    return false;
  }

  /**
   * Loads and returns a Property List from an input property list file. This file
   * must be of the format as described before. It returns NULL
   * if the file does not exists, the file name passed in is empty or null, or reading fails.
   * The rules for the file format are spelt out in the comment for the class
   */
   public static Properties loadPropertiesFile(String fileName)
   {
     return loadPropertiesFile(fileName, "#");
   }

   /**
   * Loads and returns a Property List from an input property list file. This file
   * must be of the format as described before. It returns NULL
   * if the file does not exists, the file name passed in is empty or null, or reading fails.
   * The rules for the file format are spelt out in the comment for the class
   */
   public static Properties loadPropertiesFile(String fileName, String commentStr)
   {

     //----------------------------------------------------------------------------
     // Check if the file exists and create the properties object
     //----------------------------------------------------------------------------
     if ((fileName==null) || (fileName.length()==0) || (!(new File(fileName)).isFile()))
     {
       s_logger.log(Level.CONFIG,"Filename does not exists: " + fileName);
       return null;
     }

     Properties props = new Properties();
     BufferedReader br = null;

     String commentPattern = "^\\s*" + commentStr + ".*";

    //----------------------------------------------------------------------------
    // Read the file and load the parameters into properties object
    //----------------------------------------------------------------------------
    try
    {

     // Open the file for reading
      br = new BufferedReader(new FileReader(fileName));
      String line = null;
      String key = null;
      String value = null;
      //-----------------------------------------------------------------------------
      // iterate through the file
      //-----------------------------------------------------------------------------
      while((line = br.readLine()) !=null)
      {
         key = null;
         value = null;
         line = line.trim();
         // Commented lines and lines without a separator are ignored. The key and value are not
         // trimmed further, so "a = b" yields key "a " and value " b".
         if(!line.matches(commentPattern))
         {
            //-----------------------------------------------------------------------------
            // If it doesn't match the regex get the key and its value
            //-----------------------------------------------------------------------------
            int cmtIdx = 0;
            int keyIdx = line.indexOf(KEY_VALUE_SEPARATOR);
            if(keyIdx!=-1) // key present
            {
               // compute the key
               key = line.substring(cmtIdx,keyIdx);
               // Compute the value
               int valueIdxStart = keyIdx+ KEY_VALUE_SEPARATOR.length();
               // A trailing separator gives an empty value, not null; such keys are loaded but
               // later skipped when writing.
               value = line.substring(valueIdxStart,line.length());
               if(value==null)
                 value = "";
               // Set them in the property
               props.setProperty(key,value);
            }
         }
      }
     }
     catch(FileNotFoundException fnfe)
     {
       s_logger.log(Level.CONFIG, fnfe.getMessage(), fnfe);
       return null;
     }
     catch(IOException ioe)
     {
       s_logger.log(Level.CONFIG, "Error reading file.", ioe);
       return null;
     }
     finally
     {
            //----------------------------------------------------------------------------
            // We are done with Reading from the file
            //----------------------------------------------------------------------------
          if(br!=null)
          {
            try
            {
              br.close();
            } catch (Exception ex) {}
            }
     }

      //----------------------------------------------------------------------------
     // return the property list
     //----------------------------------------------------------------------------
     return props;
   }

}
