/*
 * Loads a database's initialization parameters into lists on the current attributes object: all
 * parameters, plus server parameter file entries when one is in use. Callers read and change
 * values by name, and the chosen parameters are written out either as name = value lines in a text
 * file or, packed into a byte buffer, as a configuration row in the repository. initAllParameters
 * fills the lists and then calls adjustLogDestParams, which can set flags that later keep
 * log_archive_dest and log_archive_duplex_dest out of saved output. saveSelectiveState copies the
 * current lists into the original attributes object. isWritableToFile compares current values
 * against that snapshot, and against names gathered by populateModifiedParameters, to decide what
 * a save includes. Saving before any snapshot has been taken therefore judges each parameter
 * missing from the original list by its default flag alone.
 */
package oracle.sysman.vbo.vboi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTempFile;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Declared abstract, so instances come from subclasses; the fields below hold state that lasts
 * across the loads and saves of one instance.
 */
abstract public class VboiInitParametersImpl extends VboDBObjectImpl implements VboiInitParametersOperations
{
  public static final int      VALUE_MASK = 2;
  /**
   * Cleared at the start of initAllParameters and set true only when it finishes without an
   * exception, so a failed load leaves it false and the next non-forced call loads again.
   */
  protected boolean            parametersInitialized = false;
  /**
   * Supplies the named SQL texts used by every query here, such as GetInitParameters2,
   * GetSPParameters, ConfigExists and GetModifiedInitParameters.
   */
  private   VboiInitParametersSQLList  sqlList;
  /**
   * Stays -1 until setOracleVersionForArchive succeeds, then holds 90, 81, 80 or 70 depending on
   * the version and edition; adjustLogDestParams only rewrites archive destinations when it is
   * above 80.
   */
  protected int                m_oracleVersionForArchive = -1;
  /**
   * Set by adjustLogDestParams once it has moved log_archive_dest into log_archive_dest_1, after
   * which isWritableToFile refuses log_archive_dest; nothing in this class sets it back to false.
   */
  private   boolean            m_bSupressLogArchiveDest = false;
  /**
   * Same role for log_archive_duplex_dest, set once its value has moved into log_archive_dest_2.
   */
  private   boolean            m_bSupressLogArchiveDuplexDest = false;
  /**
   * Names returned by GetModifiedInitParameters, each mapped to one shared marker object, so only
   * whether a key is present matters; null until populateModifiedParameters first runs, and
   * isWritableToFile allows for that.
   */
  private   Hashtable          m_modifiedParamsTable;

  public VboiInitParametersImpl()
  {
    // No parameters are read here; the lists stay empty until initAllParameters runs.
    sqlList = new VboiInitParametersSQLList();
  }

  /**
   * Checks only while the object is being created: the name must pass isValidOracleID, or a
   * VboValidateException with message 1506 is thrown. In every other state nothing is checked.
   */
  protected void validate() throws VboValidateException
  {
    // For creating
    if (isCreating())
    {
      if (!VxxnStringUtil.isValidOracleID(getName()))
      {
        String buffer1 = vboMsgBundle.getMessage("1506", true);
        throw new VboValidateException(0, buffer1, new String[]{});
      }
    }
  }

  protected void saveSelectiveState(int properties)
  {
    // The properties mask is only passed on to the superclass; the parameter copy below always
    // runs, whatever the mask.
    super.saveSelectiveState(properties);

    VboiInitParametersAttributes  originalobj = (VboiInitParametersAttributes )getOriginal();
    VboiInitParametersAttributes  currentobj = (VboiInitParametersAttributes )getCurrent();

    // * only the parameter lists are copied, element by element

    int i;
    VboiParameter p;

    // The original all-parameter list is emptied first, so taking a snapshot twice does not leave
    // duplicate entries.
    originalobj.allParameterList.removeAllElements();
    for (i = 0; i < currentobj.allParameterList.size(); i++)
    {
      p = (VboiParameter)currentobj.allParameterList.elementAt(i);

      // Each copy is a new VboiParameter, so later edits to a current entry's value leave the
      // snapshot untouched, and isWritableToFile can detect them.
      VboiParameter p1 = new VboiParameter();
      p1.name        = p.name;
      p1.sid         = p.sid;
      p1.type        = p.type;
      p1.value       = p.value;
      p1.isDefault   = p.isDefault;
      p1.isDynamic   = p.isDynamic;
      p1.description = p.description;
      p1.category    = p.category;

      originalobj.allParameterList.addElement(p1);
    }

    for (i = 0; i < currentobj.allSPParameterList.size(); i++)
    {
      p = (VboiParameter)currentobj.allSPParameterList.elementAt(i);

      VboiParameter p1 = new VboiParameter();
      p1.name        = p.name;
      p1.sid         = p.sid;
      p1.type        = p.type;
      p1.value       = p.value;
      p1.isDefault   = p.isDefault;
      p1.isDynamic   = p.isDynamic;
      p1.description = p.description;
      p1.category    = p.category;

      originalobj.allSPParameterList.addElement(p1);
    }

    return;
  }

  /**
   * Reloads both lists from the database unless they are already loaded and force is false. Rows
   * of the main query are read as name, type, value, isdefault, isdynamic, description, and
   * consecutive rows with the same name are folded into one entry. Quoted names are then flagged,
   * archive destinations adjusted, and, when useSPFile is true, a second query fills
   * allSPParameterList. Lost connections and SQL errors become VboInitFailureException with
   * message 1508 plus the database reason.
   */
  protected void initAllParameters(boolean force) throws VboInitFailureException
  {
    if (!force && parametersInitialized)
    {
      return;
    }

    // Cleared before any work so an exception below leaves the object marked as not loaded.
    parametersInitialized = false;

    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    /* general attrs */
    attrs.allParameterList.removeAllElements();
    // Both lists are emptied even when no server parameter file is used, so in that case
    // allSPParameterList stays empty after the load.
    attrs.allSPParameterList.removeAllElements();
 
    VdbStatement stmt = null;

    try
    {
      // * from 8.1.5 on the parameters are read with GetInitParameters2
      if (compareDBVersionTo("8.1.5") >= 0)
        stmt = createStatement(sqlList.getSQLItem("GetInitParameters2"));
      else
        stmt = createStatement(sqlList.getSQLItem("GetInitParameters"));
      VdbResultSet rset = executeQuery(stmt);

      while (rset.next())
      {
        VboiParameter currParam = new VboiParameter();

        // indx walks the result columns from 1 in the query's select order; reading them in
        // another order would put values into the wrong fields.
        int indx = 1;
        currParam.name = rset.getString(indx++);
        // Null name, type and value columns become empty strings and the rest are trimmed, so
        // later equals, startsWith and indexOf calls never get null.
        if (currParam.name == null)
        {
          currParam.name = "";
        }
        else
        {
          currParam.name = currParam.name.trim();
        }

        // This query carries no instance, so every entry of allParameterList has an empty sid.
        currParam.sid = "";

        currParam.type = rset.getString(indx++);

        if (currParam.type == null)
        {
          currParam.type = "";
        }
        else
        {
          currParam.type = currParam.type.trim();
        }

        currParam.value = rset.getString(indx++);

        if (currParam.value == null)
        {
          currParam.value = "";
        }
        else
        {
          currParam.value = currParam.value.trim();
        }

        // Only the exact text TRUE gives true. The isdefault and isdynamic columns are assumed
        // non-null, since equals is called on them directly.
        currParam.isDefault = rset.getString(indx++).equals("TRUE");

        String isDynamicStr = rset.getString(indx++);

        // * 0 = static, 1 = immediate, 2 = deferred, -1 = unknown
        if (isDynamicStr.equals("FALSE"))
        {
          currParam.isDynamic = 0;
        }
        else if (isDynamicStr.equals("IMMEDIATE"))
        {
          currParam.isDynamic = 1;
        }
        else if (isDynamicStr.equals("DEFERRED"))
        {
          currParam.isDynamic = 2;
        }
        else
        {
          currParam.isDynamic = -1;
        }

        currParam.description = rset.getString(indx++);

        // * Category is set here manually.
        currParam.category = "";

        // * when the same parameter occurs more than once in a row, we combine the values
        // * and format them as 'value1','value2'
        
        VboiParameter currParam2 = null;
        // Only the last added entry is checked, so folding depends on rows with the same name
        // arriving next to each other in the query's order.
        if (attrs.allParameterList.size() > 0)
          currParam2 = (VboiParameter )attrs.allParameterList.lastElement();
        
        // Example: rows control_files=a and then control_files=b give one entry with value
        // 'a','b'; a third row c makes it 'a','b','c'. The first value is wrapped only when it
        // neither starts nor ends with a quote.
        if (currParam2 != null && currParam.name.equals(currParam2.name))
        {
          // * append the 2 entries
          if (!currParam2.value.startsWith("'") && !currParam2.value.endsWith("'"))
            currParam2.value = "'" + currParam2.value + "'";
          currParam2.value = currParam2.value + ",'" + currParam.value + "'";
        }
        else
        {
          // * add it if this is a new parameter
          attrs.allParameterList.addElement(currParam);
        }
      }

      // The list is sorted before the quoted-name lookups that call search on it.
      attrs.allParameterList.sort();

      // * Quoted parameter list is hard-coded in VboiInitParamCategory. We look up this list and update
      // * allParameterList accordingly.
      for (int i = 0; i < VboiInitParamCategory.quoted_params.length; i++)
      {
        // A probe with the quoted name and an empty sid is built for each entry of quoted_params;
        // when search finds it, that entry is flagged isQuoted, and names not present are skipped.
        VboiParameter tmpParam = new VboiParameter();
        tmpParam.name = VboiInitParamCategory.quoted_params[i][0];
        tmpParam.sid  = "";

        int indx = attrs.allParameterList.search(tmpParam);
        if (indx >= 0) ((VboiParameter)attrs.allParameterList.elementAt(indx)).isQuoted = true;
      }

      // The first statement is closed here and stmt is then reused for the SP query; the finally
      // block closes whatever statement stmt holds last.
      stmt.close();

      attrs.allParameterList.sort();

      /*
       *  Adjust the archive location parameters:
       *  if log_archive_dest is set and log_archive_dest_1 is empty, move it to log_archive_dest_1 as 'LOCATION=...',
       *  if log_archive_duplex_dest is set and log_archive_dest_2 is empty, move it to log_archive_dest_2 as 'LOCATION=...'.
      */
      adjustLogDestParams();

      // * load the server parameter file values
      if (useSPFile())
      {
        // SP rows carry a sid in second place and no default column: name, sid, type, value,
        // isdynamic, description.
        stmt = createStatement(sqlList.getSQLItem("GetSPParameters"));
        rset = executeQuery(stmt);

        while (rset.next())
        {
          VboiParameter currParam = new VboiParameter();

          int indx = 1;
          currParam.name = rset.getString(indx++);
          if (currParam.name == null)
          {
            currParam.name = "";
          }
          else
          {
            currParam.name = currParam.name.trim();
          }

          currParam.sid = rset.getString(indx++);
          // An empty or asterisk sid is stored as empty, which groups it with instance-less
          // entries; any other sid is trimmed.
          if (currParam.sid == null || currParam.sid.equals("") || currParam.sid.equals("*"))
          {
            currParam.sid = "";
          }
          else
          {
            currParam.sid = currParam.sid.trim();
          }

          currParam.type = rset.getString(indx++);

          if (currParam.type == null)
          {
            currParam.type = "";
          }
          else
          {
            currParam.type = currParam.type.trim();
          }

          currParam.value = rset.getString(indx++);

          if (currParam.value == null)
          {
            currParam.value = "";
          }
          else
          {
            currParam.value = currParam.value.trim();
          }

          // Every SP entry is marked default, since this query supplies no default column.
          currParam.isDefault = true;

          String isDynamicStr = rset.getString(indx++);

          if (isDynamicStr.equals("FALSE"))
          {
            currParam.isDynamic = 0;
          }
          else if (isDynamicStr.equals("IMMEDIATE"))
          {
            currParam.isDynamic = 1;
          }
          else if (isDynamicStr.equals("DEFERRED"))
          {
            currParam.isDynamic = 2;
          }
          else
          {
            currParam.isDynamic = -1;
          }

          currParam.description = rset.getString(indx++);

          // * Category is set here manually.
          currParam.category = "";

          // * when the same parameter with the same sid occurs more than once in a row,
          // * we combine the values and format them as 'value1','value2'
        
          VboiParameter currParam2 = null;
          if (attrs.allSPParameterList.size() > 0)
            currParam2 = (VboiParameter )attrs.allSPParameterList.lastElement();
        
          // Folding here also requires the same sid, so one name set for instance A and for all
          // instances stays as two entries.
          if (currParam2 != null && currParam.name.equals(currParam2.name) &&
              currParam.sid.equals(currParam2.sid))
          {
            // * append the 2 entries
            if (!currParam2.value.startsWith("'") && !currParam2.value.endsWith("'"))
              currParam2.value = "'" + currParam2.value + "'";
            currParam2.value = currParam2.value + ",'" + currParam.value + "'";
          }
          else
          {
            // * add it if this is a new parameter
            attrs.allSPParameterList.addElement(currParam);
          }
        }

        stmt.close();

        attrs.allSPParameterList.sort();

        // * mark the quoted parameters from the hard-coded list in VboiInitParamCategory
        for (int i = 0; i < attrs.allSPParameterList.size(); i++)
        {
          // Unlike the main list, quoted flags and categories here are matched by scanning every
          // entry against each table row with equalsIgnoreCase; when several category rows match,
          // the last one wins.
          VboiParameter tmpParam = (VboiParameter)attrs.allSPParameterList.elementAt(i);
          for (int j = 0; j < VboiInitParamCategory.quoted_params.length; j++)
          {
            if (tmpParam.name.equalsIgnoreCase(VboiInitParamCategory.quoted_params[j][0]))
              tmpParam.isQuoted = true;
          }
        }
      
        // * assign category value based on VboiInitParamCategory.category list
        for (int i = 0; i < attrs.allSPParameterList.size(); i++)
        {
          VboiParameter tmpParam = (VboiParameter)attrs.allSPParameterList.elementAt(i);
          for (int j = 0; j < VboiInitParamCategory.category.length; j++)
          {
            if (tmpParam.name.equalsIgnoreCase(VboiInitParamCategory.category[j][0]))
              tmpParam.category = VboiInitParamCategory.category[j][1];
          }
        }
      
      }

    }
    catch (VdbLostConnectionException oracleExp1)
    {
      // Both catch blocks trace the error, then rethrow it with the database error code;
      // parametersInitialized stays false.
      VxxtTRACE.out("Fail to initialize parameters. Catched VdbLostConnectionException: " + oracleExp1.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(oracleExp1.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + oracleExp1.reason,
                                        new String[]{});
    }
    catch (VdbSQLException oracleExp2)
    {
      VxxtTRACE.out("Fail to initialize parameters. Catched VdbSQLException: " + oracleExp2.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(oracleExp2.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + oracleExp2.reason,
                                        new String[]{});
    }
    finally
    {
      // Errors while closing are swallowed so they cannot replace the result or exception of the
      // load itself.
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (VdbLostConnectionException oracleExp3)
        {
        }
        catch (VdbSQLException oracleExp4)
        {
        }
      }
    }

    // Reached only when no exception occurred, marking the lists as loaded for later non-forced
    // calls.
    parametersInitialized = true;
  } // initAllParameters(boolean force)

  /**
   * Packs a list into one buffer of the size sizeInByteArray computes. Each parameter is laid out
   * as a 4-byte little-endian name length, the name bytes, a 4-byte value length and the value
   * bytes. Example: name ab and value x take 4 + 2 + 4 + 1 = 11 bytes: 02 00 00 00, a, b, 01 00 00
   * 00, x.
   */
  static protected byte[] getByteArrayFromParametersList(VboiInitParametersList list)
  {
    byte[] buffer = new byte[sizeInByteArray(list)];
    int pos = 0;
    for (int i = 0; i < list.size(); i++)
    {
        // pos moves on by the bytes each parameter reports writing, which equals the per-parameter
        // size used to size the buffer.
        pos += writeParameterToByteArray((VboiParameter)list.elementAt(i), buffer, pos);
    }
    return buffer;
  }

  /**
   * Reverse of getByteArrayFromParametersList: reads name and value pairs until the whole buffer
   * is used; other fields of each parameter keep their defaults, and an empty buffer gives an
   * empty list.
   */
  static protected VboiInitParametersList getParametersListFromByteArray(byte[] buffer)
  {
    VboiInitParametersList list = new VboiInitParametersList();
    VboiParameter param;
    int pos = 0;
    while (pos < buffer.length)
    {
        param = readParameterFromByteArray(buffer, pos);
        list.addElement(param);
        // The step is computed again from the decoded strings' byte lengths, which matches the
        // stored lengths when encoding and decoding use the same platform default charset.
        pos += sizeInByteArray(param);
    }
    return list;
  }

  /**
   * Returns the bytes written, 4 + name bytes + 4 + value bytes, so the caller can move pos
   * forward by that amount.
   */
  static protected int writeParameterToByteArray(VboiParameter param, byte[] buffer, int pos)
  {
    int totalLen = 0;
    int curLen = 0;
    curLen = writeStringToByteArray(param.name, buffer, pos);
    totalLen += curLen;
    pos += curLen;
    curLen = writeStringToByteArray(param.value, buffer, pos);
    totalLen += curLen;
    pos += curLen;
    return totalLen;
  }

  static protected VboiParameter readParameterFromByteArray(byte[] buffer, int pos)
  {
    VboiParameter param = new VboiParameter();
    param.name = readStringFromByteArray(buffer, pos);
    // Skips the 4-byte length field and the name bytes to reach the value's length field.
    pos += 4 + param.name.getBytes().length;
    param.value = readStringFromByteArray(buffer, pos);
    return param;
  }

  static protected int sizeInByteArray(VboiInitParametersList list)
  {
    int size = 0;
    for (int i = 0; i < list.size(); i++)
    {
        size += sizeInByteArray((VboiParameter)list.elementAt(i));
    }
    return size;
  }

  // warning: assume strings are not null
  static protected int sizeInByteArray(VboiParameter p)
  {
    // Example: name sga and value 100 give 4 + 3 + 4 + 3 = 14 bytes.
    return 4 + p.name.getBytes().length + 4 + p.value.getBytes().length;
  }

  // return length in bytes
  static private int writeStringToByteArray(String s, byte[] buffer, int pos)
  {
    int len = 0;
    // A null string is written as length 0 with no bytes after it, which readStringFromByteArray
    // turns back into an empty string.
    if (s != null)
    {
        byte[] bytes = s.getBytes();
        len = bytes.length;
        writeIntToByteArray(len, buffer, pos);
        System.arraycopy(bytes, 0, buffer, pos + 4, len);
    }
    else
    {
        writeIntToByteArray(0, buffer, pos);
    }
    return len + 4;
  }

  static private String readStringFromByteArray(byte[] buffer, int pos)
  {
    String s = "";
    // A length of zero or less gives an empty string; otherwise len bytes after the 4-byte field
    // are decoded with the platform default charset.
    int len = readIntFromByteArray(buffer, pos);
    if (len > 0)
    {
        s = new String(buffer, pos + 4, len);
    }
    return s;
  }

  // little endian
  static private void writeIntToByteArray(int i, byte[] buffer, int pos)
  {
    // The lowest byte goes first and >>> fills with zeros; example: 258 is stored as 02 01 00 00.
    buffer[pos] = (byte)i;
    i >>>= 8;
    buffer[pos + 1] = (byte)i;
    i >>>= 8;
    buffer[pos + 2] = (byte)i;
    i >>>= 8;
    buffer[pos + 3] = (byte)i;
  }

  static private int readIntFromByteArray(byte[] buffer, int pos)
  {
    // Rebuilt from the highest byte down, with & 0xff stopping each signed byte from spreading its
    // sign; bytes 02 01 00 00 give 258.
    int i = 0;
    i |= buffer[pos + 3] & 0xff;
    i <<= 8;
    i |= buffer[pos + 2] & 0xff;
    i <<= 8;
    i |= buffer[pos + 1] & 0xff;
    i <<= 8;
    i |= buffer[pos] & 0xff;
    return i;
  }

  protected void readParametersFromFile(String fileName, Vector parametersVector) throws FileNotFoundException, IOException
  {
    // The file name is taken relative to the ORACLE_HOME system property, joined with the platform
    // separator.
    String dir = System.getProperty("ORACLE_HOME");
    String sepr = System.getProperty("file.separator");
    fileName = dir + sepr + fileName;

    FileReader inputFile = new FileReader(fileName);
    BufferedReader bufReader = new BufferedReader(inputFile);
    try
    {

    // The vector is cleared before reading. Lines starting with # are skipped, lines without a
    // comma are ignored, and for the others the trimmed text after the first comma is appended.
    parametersVector.removeAllElements();

    String lineOfText;
    while ((lineOfText = bufReader.readLine()) != null)
    {
      String param;
      String value;

      // Ignore comment lines
      if (!lineOfText.startsWith("#"))
      {
        int indx = lineOfText.indexOf(',');

        if (indx != -1)
        {
            param = lineOfText.substring(0, indx).trim();
            value = lineOfText.substring(indx + 1).trim();
            parametersVector.addElement(value);
        }
      }
    }
    }
    finally
    {
      // The reader is closed even when reading throws, in which case the vector keeps the values
      // read up to that point.
      bufReader.close();
    }
  }

  public void doSaveConfiguration(String name, String category, boolean saveSPFile) throws VboDataSourceUpdateException, VboValidateException
  {
    // Runs validate, then rejects a name that is empty after trimming with message 3516.
    validate();

    if (name.trim().equals(""))
    {
      String msg = vboMsgBundle.getMessage("3516", false);
      throw new VboValidateException(0, msg, new String[] {});
    }

    return;
  }

  /**
   * Decides whether a current parameter goes into saved output. The name is cut at the first
   * hyphen, so log_archive_dest-x is handled as log_archive_dest. ifile is never written, the two
   * archive names are withheld once adjustLogDestParams has moved them, and a parameter not found
   * in the current list is not written.
   */
  protected boolean isWritableToFile(VboiParameter targetParam)
  {
    String displayName = "";

    int indx = targetParam.name.indexOf("-");

    String name;

    if (indx != -1)
        name = targetParam.name.substring(0, indx);
    else
        name = targetParam.name;

    // for ifile parameter
    if (name.equals("ifile")) return false;

    // for log_archive_dest parameter
    if (name.equals("log_archive_dest") && m_bSupressLogArchiveDest)
    {
        return false;
    }

    // for log_archive_duplex_dest parameter
    if (name.equals("log_archive_duplex_dest") && m_bSupressLogArchiveDuplexDest)
    {
        return false;
    }

    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();
    VboiInitParametersAttributes  attrs1 = (VboiInitParametersAttributes )getOriginal();

    int targetIndx;

    VboiParameter targetTmp1 = null;

    // The lookup uses search with the caller's parameter; the entry found, not targetParam,
    // supplies the value and isDefault used below.
    targetIndx = attrs.allParameterList.search(targetParam);

    if (targetIndx >= 0)
    {
      targetTmp1 = (VboiParameter)attrs.allParameterList.elementAt(targetIndx);
    }
    else
    {
      return false;
    }

    /*
      Condition checking whether to write this parameter or not
    */
    boolean isModified = false;
    // Modified means the value differs from the original snapshot; with no snapshot entry, a
    // non-default value counts as modified. A name present in m_modifiedParamsTable, keyed by the
    // name before any hyphen, forces it to true.
    targetIndx = attrs1.allParameterList.search(targetParam);
    if (targetIndx >= 0)
    {
      VboiParameter depTmp = (VboiParameter)attrs1.allParameterList.elementAt(targetIndx);
      // check whether the value is the same as original
      isModified = !targetTmp1.value.equals(depTmp.value);
    }
    else
    {
        // not in the original list: a non-default value counts as modified
        isModified = !targetTmp1.isDefault;
    }

    // parameters flagged as modified are always treated as modified
    if (!isModified && m_modifiedParamsTable != null && m_modifiedParamsTable.get(name) != null) 
    {
        isModified = true;
    }
    
    // For the server-count parameters: written when modified; otherwise only when non-default and
    // the dispatcher parameter is non-default too. Example: shared_servers set to 5, unchanged,
    // with dispatchers at its default, is not written.
    if (name.equals("mts_servers") || name.equals("shared_servers"))
    {
      boolean mtsDis = isModified;
      if (mtsDis)
      {
        return true;
      }

      if (targetTmp1.isDefault)
          return false;

      // We shall return true only if mts_dispatchers(dispatchers) has a non-default value
      boolean isVersion9 = false;
      try
      {
        // If the version check fails, isVersion9 stays false and mts_dispatchers is looked up.
        isVersion9 = compareDBVersionTo("9.0") >= 0;
      }
      catch (VdbLostConnectionException oracleExp1)
      {
      }
      catch (VdbSQLException oracleExp2)
      {
      }

      VboiParameter tempParam = new VboiParameter();
      if (!isVersion9) 
        tempParam.name = "mts_dispatchers";
      else
        tempParam.name = "dispatchers";

      int startIndx = 0;

      // Only the first entry matching the name fragment, searching from index 0, is checked.
      int tmpIndx = attrs.allParameterList.findMatchingNameFragment(tempParam, startIndx);
      if (tmpIndx >=0)
      {
        VboiParameter tmpParam3 = (VboiParameter)attrs.allParameterList.elementAt(tmpIndx);
        boolean anyMtsDisp = !tmpParam3.isDefault;
        if (anyMtsDisp)
          return true;
      }
      // otherwise, both mts_server(shared_server) and mts_dispatchers(dispatchers) are unset
      // return false (do not save)
      return false;
    }
    else if (isDerivedParameter(targetParam))
    {
        // Derived names, matched on the full name including any hyphen suffix, are written only
        // when modified, even if they are non-default.
        return isModified;
    }
    else
    {
        // Every other parameter is written when it is non-default or modified.
        return !targetTmp1.isDefault || isModified;
    }
  }

  /**
   * Exact, case-sensitive match of the full name, including any hyphen suffix, against the first
   * column of derived_params.
   */
  protected boolean isDerivedParameter(VboiParameter p)
  {
    for (int j = 0; j < VboiInitParamCategory.derived_params.length; j++)
    {
        String pName = VboiInitParamCategory.derived_params[j][0];
        if (p.name.equals(pName)) return true;
    }
    return false;
  }

  /**
   * Returns new copies of each current entry, so changing them does not touch the list; values are
   * changed through updateParameter or setParameter instead.
   */
  public VboiParameter[] getAllParameters() throws VboInsufficientInitException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    VboiParameter[] retObj = new VboiParameter[attrs.allParameterList.size()];

    for (int i = 0; i < attrs.allParameterList.size(); i++)
    {
      retObj[i] = new VboiParameter();
      retObj[i].name        = ((VboiParameter)attrs.allParameterList.elementAt(i)).name;
      retObj[i].sid         = ((VboiParameter)attrs.allParameterList.elementAt(i)).sid;
      retObj[i].value       = ((VboiParameter)attrs.allParameterList.elementAt(i)).value;
      retObj[i].type        = ((VboiParameter)attrs.allParameterList.elementAt(i)).type;
      retObj[i].isDefault   = ((VboiParameter)attrs.allParameterList.elementAt(i)).isDefault;
      retObj[i].isQuoted    = ((VboiParameter)attrs.allParameterList.elementAt(i)).isQuoted;
      retObj[i].isDynamic   = ((VboiParameter)attrs.allParameterList.elementAt(i)).isDynamic;
      retObj[i].category    = ((VboiParameter)attrs.allParameterList.elementAt(i)).category;
      retObj[i].description = ((VboiParameter)attrs.allParameterList.elementAt(i)).description;
    }

    return retObj;
  } // getAllParameters

  /**
   * Linear scan comparing each name up to its first hyphen exactly with pName. Returns the first
   * match's value, or an empty string when nothing matches, so an empty result cannot tell a
   * missing name from an empty value.
   */
  public String getParameter(String pName) throws VboInsufficientInitException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    String retVal = "";
    int size = attrs.allParameterList.size();

    for (int i = 0; i < size; i++)
    {
      VboiParameter tParam = (VboiParameter)attrs.allParameterList.elementAt(i);
      String name;
      int indx = tParam.name.indexOf("-");

      if (indx == -1)
        name = tParam.name;
      else
        name = tParam.name.substring(0, indx);

      if (name.equals(pName))
      {
        retVal = tParam.value;
        break;
      }
    }
    return retVal;
  }

  /*
  *  Update parameter into current parameter list
  */
  public void updateParameter(VboiParameter param) throws VboDataSourceUpdateException
  {
    // Only the value of the entry that search finds for param is replaced, and the object is
    // marked modified; the other fields of param are ignored. An unknown parameter throws
    // VboDataSourceUpdateException with message 3501 naming this object.
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes) getCurrent();

    int index = attrs.allParameterList.search(param);

    if (index >= 0)
    {
      VboiParameter currentParam = (VboiParameter)attrs.allParameterList.elementAt(index);
      currentParam.value = param.value;
      setModified(true);

      VboiInitParametersAttributes  attrs1 = (VboiInitParametersAttributes)getOriginal();

      index = attrs1.allParameterList.search(param);

      if (index >= 0)
      {
        VboiParameter originalParam = (VboiParameter)attrs1.allParameterList.elementAt(index);
      }
    }
    else
    {
      Object[] args = new Object[] {getName()};
      String buffer = vboMsgBundle.getMessage("3501", false, args);
      throw new VboDataSourceUpdateException(0, buffer, new String[]{});
    }
  }

  /**
   * Sets the value of the first entry whose name before any hyphen equals paramName. Unlike
   * updateParameter, an unknown name is silently ignored and does not mark the object modified.
   */
  public void setParameter(String paramName, String paramValue) throws VboDataSourceUpdateException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    int size = attrs.allParameterList.size();
    VboiParameter retParam = null;

    for (int i = 0; i < size; i++)
    {
      VboiParameter tParam = (VboiParameter)attrs.allParameterList.elementAt(i);
      String name;
      int indx = tParam.name.indexOf("-");

      if (indx == -1)
        name = tParam.name;
      else
        name = tParam.name.substring(0, indx);

      if (name.equals(paramName))
      {
        retParam = tParam;
        break;
      }
    }
    
    if (retParam != null)
    {
        retParam.value = paramValue;
        setModified(true);
    }
  }

  public VboiParameter updateParameterExt(VboiParameter p, String value) throws VboDataSourceUpdateException
  {
    VboiParameter retParam = new VboiParameter();

    return retParam;

  }

  public boolean useSPFile()
  {
    // True only when a session exists and reports a server parameter file as supported with a
    // non-empty location; lost connections and SQL errors are swallowed and give false.
    boolean useSPFile = false;

    try
    {
      VdbSPFileInfo spInfo = null; 
      VdbAutoCommitSession stmt = getSession();
      if (stmt != null)
        spInfo = stmt.getSPFileInfo();
      useSPFile = spInfo != null && spInfo.isSupported && !spInfo.location.equals("");
    }
    catch (VdbLostConnectionException oracleExp1)
    {
    }
    catch (VdbSQLException oracleExp2)
    {
    }

    return useSPFile;
  }

  /**
   * Same copy-out as getAllParameters over allSPParameterList, which is empty if no server
   * parameter file was in use at the last load.
   */
  public VboiParameter[] getAllSPParameters() throws VboInsufficientInitException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    VboiParameter[] retObj = new VboiParameter[attrs.allSPParameterList.size()];

    for (int i = 0; i < attrs.allSPParameterList.size(); i++)
    {
      retObj[i] = new VboiParameter();
      retObj[i].name        = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).name;
      retObj[i].sid         = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).sid;
      retObj[i].value       = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).value;
      retObj[i].type        = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).type;
      retObj[i].isDefault   = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).isDefault;
      retObj[i].isQuoted    = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).isQuoted;
      retObj[i].isDynamic   = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).isDynamic;
      retObj[i].category    = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).category;
      retObj[i].description = ((VboiParameter)attrs.allSPParameterList.elementAt(i)).description;
    }

    return retObj;
  } // getAllSPParameters

  public void updateSPParameter(VboiParameter param) throws VboDataSourceUpdateException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    // Looks up the entry with findParameter; apart from that it behaves like updateParameter: the
    // value is replaced, the object is marked modified, and an unknown entry is rejected with
    // message 3501.
    int index = attrs.allSPParameterList.findParameter(param);

    if (index >= 0)
    {
      VboiParameter currentParam = (VboiParameter)attrs.allSPParameterList.elementAt(index);
      currentParam.value = param.value;
      setModified(true);
    }
    else
    {
      Object[] args = new Object[] {getName()};
      String buffer = vboMsgBundle.getMessage("3501", false, args);
      throw new VboDataSourceUpdateException(0, buffer, new String[]{});
    }
  }

  public void setSPParameter(String paramName, String paramValue) throws VboDataSourceUpdateException
  {
    // Returns without effect when useSPFile is false, so an SP change is dropped while the file is
    // unavailable.
    if (!useSPFile())
    {
      return;
    }

    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    int size = attrs.allSPParameterList.size();
    VboiParameter retParam = null;

    // The first entry whose name before any hyphen matches is changed, whatever its sid; when
    // several instances share the name, only the first in list order changes.
    for (int i = 0; i < size; i++)
    {
      VboiParameter tParam = (VboiParameter)attrs.allSPParameterList.elementAt(i);
      String name;
      int indx = tParam.name.indexOf("-");

      if (indx == -1)
        name = tParam.name;
      else
        name = tParam.name.substring(0, indx);

      if (name.equals(paramName))
      {
        retParam = tParam;
        break;
      }
    }
    
    if (retParam != null)
    {
        retParam.value = paramValue;
        setModified(true);
    }
  }

  /*
  *  Bit 1 of scope sets the current parameter, bit 2 sets the server parameter file value.
  */
  public void setParamWithScope(String pName, String value, int scope) throws VboDataSourceUpdateException
  {
    // The two bits are tested separately, so a scope with both set updates the current entry first
    // and the SP entry second.
    if ((scope & VboiInitParameters.SCOPE_MEMORY) != 0) setParameter(pName, value);
    if ((scope & VboiInitParameters.SCOPE_SPFILE) != 0) setSPParameter(pName, value); 
  }

  @Override
protected void internalCompare(VboAttributesObject modified, VboAttributesObject original, VbzuDiffCollection diffs)
  {
    if (modified == null || original == null)
    {
        return;
    }

    // Parameters are not compared
  }

  @Override
public boolean applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException, VboInsufficientInitException
  {
    // Call the base class's implementation first
    if (super.applyDiff(entry)) return true;
    
    return false;
  }

  /*
    Save/Restore functionality
  */
  protected void saveToRepository(String name, String category) throws VboDataSourceUpdateException, VboValidateException
  {
    // A repository session is required, and message 3520 is thrown without one. The session is
    // released before each return or rethrow below, including the shutdown check.
    VdbAutoCommitSession repositoryStatement = getDBServer().getRepositorySession(true);

    if (repositoryStatement == null)
    {
      String msg = vboMsgBundle.getMessage("3520", false);
      throw new VboDataSourceUpdateException(0, msg, new String[]{});
    }

    // do not save the parameter list if the database has been shut down
    VboiInitParametersList paramList = (((VboiInitParametersAttributes )getCurrent()).allParameterList);
    // An empty current list means nothing was loaded, and the message reports that as a database
    // that is shut down.
    if(paramList == null || paramList.size() == 0)
    {
        closeRepositorySession(repositoryStatement);
        throw new VboDataSourceUpdateException(0, "Cannot save current parameters into configuration. Database currently shutdown", new String[]{});    	    	
    }
    
    // * load the parameters flagged as modified
    populateModifiedParameters();

    //get attributes objects
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();
    VboiInitParametersAttributes  attrs1 = (VboiInitParametersAttributes )getOriginal();
    
    VdbStatement addStatement = null;
    VdbStatement updateStatement = null;
    
    // Only the parameters that should be written are put into a temporary list,
    // which is then saved to the repository
    VboiInitParametersList tempList = new VboiInitParametersList();
    
    // Writable entries go into tempList with only name and value, the name cut at its first
    // hyphen, so the repository keeps base names. Example: log_archive_dest-1 with value x is
    // stored as log_archive_dest and x.
    for (int i = 0; i < attrs.allParameterList.size(); i++)
    {
      VboiParameter param = (VboiParameter)attrs.allParameterList.elementAt(i);                
      
      if (isWritableToFile(param))
      {
        String value = param.value;                
        String prefix = "";
        String valPrefix = "";
        String name1;
        
        int indx = param.name.indexOf("-");
        if (indx != -1)
        {          
          name1 = param.name.substring(0, indx);
        }
        else
        {
          name1 = param.name;
        }
        
        // param.name is swapped for the base name while the copy is made and then set back from
        // displayName, so the current list ends unchanged.
        String displayName = param.name;
        
        param.value = value;
        param.name = name1;
        
        // Adding to an internal list
        VboiParameter param1 = new VboiParameter();
        
        param1.name = param.name;
        param1.value = param.value;
        tempList.addElement(param1); 
        
        param.name = displayName;
      }
    }

    // Converting the internal list to a byte array
    byte[] paramBuffer = getByteArrayFromParametersList(tempList);
    
    VdbStatement tempStmt = null;
    VdbResultSet tempRSet = null;
      
    // Database name and configuration name first select the existing row, to choose between update
    // and insert.
    VdbParamList sspar = new VdbParamList();
    sspar.addItem(getDBName());
    sspar.addItem(name);         
    
    // Update the configuration if it exists, otherwise add it
    try
    {
      tempStmt = repositoryStatement.createStatement(sqlList.getSQLItem("GetConfigInformationTemp").doSubs(sspar));
      
      // Executing the query (If there are some resultset, then the config name exists)
      tempRSet = executeQuery(tempStmt);
      
      // Existing configuration: the substitutions are category, buffer size, database name and
      // configuration name in that order, and the packed buffer is bound separately.
      if (tempRSet.next())
      {
        sspar.clearParameters();
        
        sspar.addItem(category);
        sspar.addItem(Integer.toString(sizeInByteArray(tempList)));
        
        sspar.addItem(getDBName()); // sid
        sspar.addItem(name);
        
        // Preparing the update statement
        updateStatement = repositoryStatement.createStatement(sqlList.getSQLItem("UpdateConfiguration").doSubs(sspar));
        updateStatement.bindParameter(paramBuffer);
        
        // Executing the update statement
        executeDML(updateStatement);
      }
      else
      {
        // New configuration: the substitutions are database name, configuration name, category,
        // the fixed literal junk and buffer size, then the packed buffer is bound.
        sspar.clearParameters();
        
        // Adding the data into the repository
        sspar.addItem(getDBName());
        sspar.addItem(name);
        sspar.addItem(category);
        sspar.addItem("junk");
        sspar.addItem(Integer.toString(sizeInByteArray(tempList)));
        
        // Preparing the insert statement
        addStatement = repositoryStatement.createStatement(sqlList.getSQLItem("AddConfiguration").doSubs(sspar));
        addStatement.bindParameter(paramBuffer);
        
        // executing it
        executeDML(addStatement);
      }
      
      closeRepositorySession(repositoryStatement);
      
    }
    catch (VdbLostConnectionException oracleExp1)
    {
      // Both error paths release the session and rethrow with the database error code; the SQL
      // error also carries the statement text.
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(repositoryStatement);
      throw new VboDataSourceUpdateException(oracleExp1.oracleError, oracleExp1.reason, new String[]{});
    }
    catch (VdbSQLException oracleExp2)
    {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(repositoryStatement);
      throw new VboDataSourceUpdateException(oracleExp2.oracleError, oracleExp2.reason, new String[] {oracleExp2.sqlStmt});
    }      
    finally 
    {
      // All three statements are closed whichever branch ran, and errors while closing are
      // ignored.
      try
      {
          if (tempStmt   != null)
              tempStmt.close();

          if (addStatement != null)
              addStatement.close();

          if (updateStatement != null)
              updateStatement.close();
      }
      catch (Exception ex1)
      {

      }
    } 

    return;
  }

  void restartDatabaseWithNewParams() throws VdbSQLException, VdbLostConnectionException
  {
  }

  public void onSave(String name, String category) throws VboDataSourceUpdateException, VboValidateException
  {
    // Saving always goes to the repository under the given name and category.
    saveToRepository(name, category);
  }

  /**
   * * Writes the event parameter. Comma separated values go on separate lines, except that a
   * * trace qualifier (off, after, forever, lifetime, level, type) after a comma stays with its event.
   * * Values without quotes are enclosed in single quotes.
   */
  String saveEventParamToFile(String modValue, BufferedWriter p_WriterObj, boolean saveTo1stLocation, String delimitStr) throws IOException
  {
    String saveData = "";

    String remainStr = modValue;

    String eventNo = "";

    // * go parse the value and fill it into the output
    while (!remainStr.equals(""))
    {
      String eventList = "";
      int idx;

      // * check for comma, but also check if it is followed by an event trace qualifier
      idx = remainStr.indexOf(',');
      // Example: 10046 trace name context forever, level 12, 10053 trace. The text after the first
      // comma starts with level, so it joins the event; the text after the next comma starts with
      // 10053, so the loop stops with eventList 10046 trace name context forever, level 12, and
      // 10053 trace is handled in the next pass.
      while (idx > -1)
      {
        eventList = eventList + remainStr.substring(0, idx);
        remainStr = remainStr.substring(idx + 1);
        if (isTraceQualifierToken(remainStr))
        {
          // * now chop it against the next comma
          idx = remainStr.indexOf(',');
          eventList = eventList + ",";
          if (idx == -1)
          {
            eventList = eventList + remainStr;
            remainStr = "";
          }
        }
        else
        {
          break;
        }
      }

      // An empty eventList means the remaining text held no comma, so it is the last event and
      // uses up the rest of the text. Text with neither a single nor a double quote is wrapped in
      // single quotes.
      if (eventList.equals(""))
      {
        if ((remainStr.indexOf("'") == -1) && (remainStr.indexOf("\"") == -1))
          remainStr = "event = '" + remainStr.trim() + "'";
        else
          remainStr = "event = " + remainStr.trim();
        eventList = remainStr;
        remainStr = "";
      }
      else
      {
        if ((eventList.indexOf("'") == -1) && (eventList.indexOf("\"") == -1))
          eventList = "event = '" + eventList.trim() + "'";
        else
          eventList = "event = " + eventList.trim();
      }

      // put the value into file
      if (!saveTo1stLocation)
      {
        // When saveTo1stLocation is false each event is written as a line and the returned string
        // stays empty; otherwise the events are collected in the return value, each followed by
        // delimitStr.
        p_WriterObj.write(eventList);
        p_WriterObj.newLine();
      }
      else
      {
        saveData += eventList;
        saveData += delimitStr;
      }
    }
    return saveData;
  }

  public boolean isRepositorySession()
  {
    VdbAutoCommitSession repositoryStatement = null;

    // Checks availability by getting a repository session and releasing it straight away; true
    // when one was available.
    repositoryStatement = getDBServer().getRepositorySession(true);

    if (repositoryStatement != null)
    {
      closeRepositorySession(repositoryStatement);
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Looks up the configuration by database name and configname with the ConfigExists query, where
   * a returned row means it exists. The statement is closed and the session released on both
   * branches, and database errors are rethrown as VboDataSourceUpdateException.
   */
  public boolean configExists(String configname) throws VboDataSourceUpdateException
  {
    VdbAutoCommitSession repositoryStmt = null;
    
    try
    {
      // Whether the configuration with the same name already exists or not
      VdbParamList sspar = new VdbParamList();
      sspar.addItem(getDBName());
      sspar.addItem(configname);
      
      repositoryStmt = getDBServer().getRepositorySession(true);
      
      VdbStatement tempStmt = repositoryStmt.createStatement(sqlList.getSQLItem("ConfigExists").doSubs(sspar));
      
      // Executing the query (If there are some resultset, then the config name exists)        
      VdbResultSet tempRSet = executeQuery(tempStmt);
      
      if (tempRSet.next())
      {
        tempStmt.close();  
        
        closeRepositorySession(repositoryStmt);
        
        return true;
      }
      else
      {
        tempStmt.close();  
        
        closeRepositorySession(repositoryStmt);
        
        return false;
      }
    }
    catch (VdbLostConnectionException oracleExp1)
    {
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(repositoryStmt);
      throw new VboDataSourceUpdateException(oracleExp1.oracleError, oracleExp1.reason, new String[]{});
    }
    catch (VdbSQLException oracleExp2)
    {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      closeRepositorySession(repositoryStmt);
      throw new VboDataSourceUpdateException(oracleExp2.oracleError, oracleExp2.reason, new String[] {oracleExp2.sqlStmt});
    }
    
  }

  public void callValidate() throws VboValidateException
  {
    // Gives outside callers access to the protected validate check.
    validate();
  }
  
  public String createTempFile()
  {
    return (new VxxTempFile().createUniqueFile());
  }  

  public void deleteTempFile(String strFileName)
  {
    // An empty name is skipped, and the result of delete is not checked, so a failed deletion goes
    // unreported.
    if (!strFileName.equals(""))
    {
      File outFile = new File(strFileName);
      outFile.delete();
    }
  }
  
  void closeRepositorySession(VdbAutoCommitSession stmt)
  {
    // Accepts null so error paths can call it even before a session was obtained.
    if (stmt != null)
    {
      getDBServer().releaseRepositorySession(stmt);
    }
  }

  boolean isTraceQualifierToken(String tok)
  {
    boolean rv = false;

    // A prefix test after trimming and lowercasing, so Level 12 and offset both count as
    // qualifiers.
    tok = tok.trim().toLowerCase();
    if (tok.startsWith("off") || 
        tok.startsWith("after") || 
        tok.startsWith("forever") || 
        tok.startsWith("lifetime") || 
        tok.startsWith("level") || 
        tok.startsWith("type"))
    {
      rv = true;
    }

    return rv;
  }

  /*
   * Saves the current parameters that should be written to the given file.
   */
  public void saveToFile(String p_fileName) throws VboInitFailureException
  {
    // get attributes objects
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();
  	
    // Refuses an empty list as not loaded; otherwise only writable entries are written directly to
    // the file, with no collected text.
    if (attrs.allParameterList == null || attrs.allParameterList.size() == 0)
    {
      throw new VboInitFailureException(0, "Cannot save current parameters to file. Database currently shutdown", new String[]{});        
    }
  	
    saveToFileHelper(p_fileName, attrs.allParameterList, false, false, "");
  }

  /**
   * Formats each chosen parameter as name = value text, either as lines written to p_fileName or,
   * with saveTo1stLocation, joined with delimitStr into the return value without opening any file.
   * includeAllParams skips isWritableToFile. event, dispatcher and control_files values go to
   * their own formatters, quoted parameters get single quotes, and other values with commas get
   * parentheses. IO errors become VboInitFailureException with messages 1508 and 3519 plus the
   * file name.
   */
  protected String saveToFileHelper(String p_fileName, VboiInitParametersList paramList, boolean 
                                    includeAllParams, boolean saveTo1stLocation, String delimitStr)
                                    throws VboInitFailureException
  {
    // initialize variables
  	String saveData = "";
    BufferedWriter writerObj = null;

    try
    {
      // New file
      if (!saveTo1stLocation)
      {
        // The writer exists only in file mode; the formatters below use it only when
        // saveTo1stLocation is false, which is exactly when it is non-null.
        writerObj = new BufferedWriter(new FileWriter(p_fileName));
      }

      // * load the parameters flagged as modified
      populateModifiedParameters();

      for (int i = 0; i < paramList.size(); i++)
      {
        VboiParameter param = (VboiParameter)paramList.elementAt(i);        

        if (includeAllParams || isWritableToFile(param))
        {
          String value = param.value;                
          String name;
          
          // Output always uses the name cut at its first hyphen.
          int indx = param.name.indexOf("-");
          if (indx != -1)
          {          
            name = param.name.substring(0, indx);
          }
          else
          {
            name = param.name;
          }
          
          // For event parameter
          if (name.equals("event"))
            saveData += saveEventParamToFile(value, writerObj, saveTo1stLocation, delimitStr);
          // For replacing mts_dispatchers(dispatchers)
          else if (name.equals("mts_dispatchers") || name.equals("dispatchers"))
            saveData += saveMTSParamToFile(value, writerObj, saveTo1stLocation, delimitStr, name);
          // For control_files parameter
          else if (name.equals("control_files"))
            saveData += saveControlFilesParamToFile(value, writerObj, saveTo1stLocation, delimitStr);
          // For quoted value parameter
          else if (param.isQuoted)
          {
            // Example for a quoted parameter: value abc becomes name = 'abc'; the word null, in
            // any case, stays unquoted; a value that already contains a quote is written as it is.
            if ((value.indexOf("'") == -1) && (value.indexOf("\"") == -1))
            {
                if (value.equalsIgnoreCase("null"))
                    value = name + " = " + value;
                else
                    value = name + " = " + "'" + value + "'";
            }
            else
                value = name + " = " + value;
            
            if (!saveTo1stLocation)
            {
              writerObj.write(value);
              writerObj.newLine();
            }
            else
            {
              saveData += value;
              saveData += delimitStr;
            }
            
            continue;

          }
          else if (value.indexOf(",") != -1)
          {
              // Example: value a,b for a parameter that is not quoted gives name = (a,b).
              value = name + " = " + "(" + value + ")";
              
              if (!saveTo1stLocation)
              {
                  writerObj.write(value);
                  writerObj.newLine();
              }
              else
              {
                  saveData += value;
                  saveData += delimitStr;
              }
          }
          else
          {
              value = name + " = " + value;
              
              if (!saveTo1stLocation)
              {
                  writerObj.write(value);
                  writerObj.newLine();
              }
              else
              {
                  saveData += value;
                  saveData += delimitStr;
              }
          }
        }
      }

      // close output file
      if (!saveTo1stLocation)
      {
        // Flushing and closing happen only in file mode, matching where the writer was opened.
        writerObj.flush();
        writerObj.close();
      }
    }
    catch (IOException oracleExp1)
    {
      // File I/O error
      String failToSaveMsg = vboMsgBundle.getMessage("3519", false);
      throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + failToSaveMsg + p_fileName, new String[]{});  
    }

    return saveData;
  } // saveToFileHelper
  
  /**
   * From 8.1.5 on the whole value is written on one line, wrapped in single quotes unless it
   * already contains one. Older versions, or a failed version check, split the value at commas and
   * write one name = 'part' line per part. Example before 8.1.5: value a,b gives dispatchers = 'a'
   * and dispatchers = 'b'.
   */
  String saveMTSParamToFile(String modValue, BufferedWriter p_WriterObj, boolean saveTo1stLocation, String delimitStr, String name) throws IOException
  {
    String saveData = "";
    String remainStr = modValue;
    String eventList = "";

    try
    {
      if (compareDBVersionTo("8.1.5") >= 0)
      {
        if (((modValue.indexOf("'")) == -1))
          eventList = name + " = " + "'" + modValue.trim() + "'";
        else
          eventList = name + " = " + modValue.trim();

        // put the value into file
        if (!saveTo1stLocation)
        {
          p_WriterObj.write(eventList);
          p_WriterObj.newLine();
        }
        else
        {
          saveData += eventList;
          saveData += delimitStr;
        }
    
        return saveData;    
      }
    }
    catch (VdbLostConnectionException oracleExp1)
    {
    }
    catch (VdbSQLException oracleExp2)
    {
    }

    // * before 8.1.5 each comma separated value is written on its own line
    remainStr = modValue;

    while (!remainStr.equals(""))
    {
      eventList = "";
      int idx;

      // * check for comma
      idx = remainStr.indexOf(',');

      if (idx > -1)
      {
        eventList = remainStr.substring(0, idx);
        remainStr = remainStr.substring(idx + 1);

        String line;
        if ((eventList.indexOf("'")) == -1)
          line = name + " = " + "'" + eventList.trim() + "'";
        else
          line = name + " = " + eventList.trim();

        // put the value into file
        if (!saveTo1stLocation)
        {
          p_WriterObj.write(line);
          p_WriterObj.newLine();
        }
        else
        {
          saveData += line;
          saveData += delimitStr;
        }

        continue;
      }

      if ((remainStr.indexOf("'")) == -1)
        remainStr = name + " = '" + remainStr.trim() + "'";
      else
        remainStr = name + " = " + remainStr.trim();

        // put the value into file
        if (!saveTo1stLocation)
        {
          p_WriterObj.write(remainStr);
          p_WriterObj.newLine();
        }
        else
        {
          saveData += remainStr;
          saveData += delimitStr;
        }

      // The last part has no comma, so break ends the loop after writing it.
      break;
    }
    return saveData;
  } // saveMTSParamToFile

  /**
   * Joins the comma-separated file names with a comma and a space, putting each in double quotes
   * unless it already has a single or double quote, and adds parentheses only when there is more
   * than one name. Example: a,b gives control_files = ("a", "b"), while a alone gives
   * control_files = "a".
   */
  String saveControlFilesParamToFile(String modValue, BufferedWriter p_WriterObj, boolean saveTo1stLocation, String delimitStr) throws IOException
  {
    String saveData = "";

    String remainStr = modValue;
    String eventList = "";

    // * go parse the value and fill it into the output
    boolean isFirst = true;
    String cntrlFileStr = "";
    while (!remainStr.equals(""))
    {

      int idx;
      // * check for comma
      idx = remainStr.indexOf(',');

      if (idx > -1)
      {
        eventList = remainStr.substring(0, idx);
        remainStr = remainStr.substring(idx + 1);

        if (!isFirst)
          cntrlFileStr = cntrlFileStr + ", ";

        if ((eventList.indexOf("\"") == -1)   && (eventList.indexOf("'") == -1))
          cntrlFileStr = cntrlFileStr + "\"" + eventList.trim() + "\"";
        else
          cntrlFileStr = cntrlFileStr + eventList.trim();

        // isFirst turns false only after a comma has been seen, so below it also serves as the
        // test for more than one file.
        isFirst = false;
        continue;
      }

      // set the last one
      if (!isFirst)
        cntrlFileStr = cntrlFileStr + ", ";

      if ((remainStr.indexOf("\"") == -1) && (remainStr.indexOf("'") == -1))
        cntrlFileStr = cntrlFileStr + "\"" + remainStr.trim() + "\"";
      else
        cntrlFileStr = cntrlFileStr + remainStr.trim();
      break;
    }

    // add the () only if there is more than one file
    if (isFirst == false)
      cntrlFileStr = "(" + cntrlFileStr + ")";

    eventList = "control_files = " + cntrlFileStr;

    // output
    if (!saveTo1stLocation)
    {
      p_WriterObj.write(eventList);
      p_WriterObj.newLine();
    }
    else
    {
      saveData += eventList;
      saveData += delimitStr;
    }
    
    return saveData;

  } // saveControlFilesParamToFile

  /*
  *  Add copies of the argument list's parameters to the original list
  */
  protected void setOriginalWith(VboiInitParametersList paramList)
  {
    VboiInitParametersAttributes  attrs  = (VboiInitParametersAttributes )getOriginal();

    int i;
    VboiParameter p;

    // Copies are appended without clearing the original list first, and the list is sorted again
    // afterwards.
    for (i = 0; i < paramList.size(); i++)
    {
      p = (VboiParameter)paramList.elementAt(i);

      VboiParameter p1 = new VboiParameter();
      p1.name        = p.name;
      p1.sid         = p.sid;
      p1.type        = p.type;
      p1.value       = p.value;
      p1.isDefault   = p.isDefault;
      p1.isDynamic   = p.isDynamic;
      p1.description = p.description;
      p1.category    = p.category;

      attrs.allParameterList.addElement(p1);
    }
    attrs.allParameterList.sort();
  }

  void adjustLogDestParams()
  {
    // The version code is set before the gate below reads it; a value above 80 means 81 or 90,
    // that is 8.1.5 or later with enterprise edition.
    setOracleVersionForArchive();

    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes )getCurrent();

    // * we adjust only for 8.1.5 enterprise edition and later

    int indx = -1;
    VboiParameter param;

    if (m_oracleVersionForArchive > 80)
    {
      // * we look for log_archive_dest, and log_archive_dest_1
      param = new VboiParameter();
      param.name = "log_archive_dest";

      indx = attrs.allParameterList.findMatchingNameFragment(param, 0);

      // * modify log_archive_dest_1 if it is empty
      if (indx != -1)
      {
        int destIndx = indx;

        // * remember the value first because we need it later on to set the value of log_archive_dest_1
        String defArchValue = ((VboiParameter)attrs.allParameterList.elementAt(destIndx)).value;

        param.name = "log_archive_dest_1";
        indx = attrs.allParameterList.findMatchingNameFragment(param, 0);

        // Example: log_archive_dest=/arch with log_archive_dest_1 empty gives
        // log_archive_dest_1=LOCATION=/arch, marked non-default, an empty log_archive_dest and the
        // suppress flag set. When log_archive_dest is empty too, log_archive_dest_1 gets
        // getDefaultArchiveInfo instead.
        if ((indx != -1) && (((VboiParameter)attrs.allParameterList.elementAt(indx)).value.equals("")))
        {
          // * if log_archive_dest_1 has not been set and log_archive_dest has a value,
          // * then we copy log_archive_dest to log_archive_dest_1 and clear log_archive_dest,
          // * otherwise, log_archive_dest_1 gets the default archive location.
          if (!defArchValue.equals(""))
          {
            ((VboiParameter)attrs.allParameterList.elementAt(indx)).value = "LOCATION=" + defArchValue;
              ((VboiParameter)attrs.allParameterList.elementAt(destIndx)).value = "";
            ((VboiParameter)attrs.allParameterList.elementAt(indx)).isDefault = false;
            
            // * we keep this flag for save, to indicate whether to save log_archive_dest into file.
            m_bSupressLogArchiveDest = true;
          }
          else
          {
            if (((VboiParameter)attrs.allParameterList.elementAt(indx)).value.equals(""))
            {
              ((VboiParameter)attrs.allParameterList.elementAt(indx)).value = getDefaultArchiveInfo();
              ((VboiParameter)attrs.allParameterList.elementAt(indx)).isDefault = false;
            }
          }
        }
      }

      // * we look for log_archive_duplex_dest, and log_archive_dest_2
      param = new VboiParameter();
      param.name = "log_archive_duplex_dest";

      indx = attrs.allParameterList.findMatchingNameFragment(param, 0);

      // * in case of log_archive_duplex_dest, the value is moved only if
      // * log_archive_dest_2 is empty and log_archive_duplex_dest is not empty
      if (indx != -1)
      {
        int duplexIndx = indx;

        String defArchValue = ((VboiParameter)attrs.allParameterList.elementAt(duplexIndx)).value;

        // * we copy log_archive_duplex_dest value if it is not empty
        if (!defArchValue.equals(""))
        {
          param.name = "log_archive_dest_2";
          indx = attrs.allParameterList.findMatchingNameFragment(param, 0);

          if ((indx != -1) && (((VboiParameter)attrs.allParameterList.elementAt(indx)).value.equals("")))
          {
              ((VboiParameter)attrs.allParameterList.elementAt(indx)).value = "LOCATION=" + defArchValue;
              ((VboiParameter)attrs.allParameterList.elementAt(duplexIndx)).value = "";
            ((VboiParameter)attrs.allParameterList.elementAt(indx)).isDefault = false;
            
            // * we keep this flag for save, to indicate whether to save log_archive_duplex_dest into file.
            m_bSupressLogArchiveDuplexDest = true;
          }
        }
      }
    }
  }

  /**
   * Appends LOCATION= plus each name from GetDefaultArchiveDest in row order, stopping at the
   * first null or empty name. Errors are traced, and the text gathered up to that point, possibly
   * empty, is returned.
   */
  String getDefaultArchiveInfo()
  {
    String archLoc = "";

    try
    {
      VdbParamList sspar = new VdbParamList();
      VdbStatement stmt = createStatement(sqlList.getSQLItem("GetDefaultArchiveDest"), sspar);
      VdbResultSet resultSet = executeQuery(stmt);

      while (resultSet.next())
      {
        String tName = resultSet.getString(1);
        if (tName == null || tName.equals("")) break;
        archLoc = archLoc + "LOCATION=" + tName;
      }
      stmt.close();
    }
    catch (VdbLostConnectionException oracleExp1)
    {
      VxxtTRACE.out("Fail getDefaultArchiveInfo. Catched VdbLostConnectionException: " + oracleExp1.reason);
      VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException oracleExp2)
    {
      VxxtTRACE.out("Fail getDefaultArchiveInfo. Catched VdbSQLException: " + oracleExp2.reason);
      VxxtTRACE.stackTrace();
    }

    return archLoc;
  }

  /**
   * Caches a version code. 9.0 and later give 90 for enterprise edition and 80 otherwise; 8.1.5 up
   * to 9.0 give 81 or 80 the same way; 8.0 up to 8.1.5 give 80; older versions give 70. On a
   * database error the code stays -1, so the next call tries again and adjustLogDestParams makes
   * no changes.
   */
  void setOracleVersionForArchive()
  {
    // if we already got the version, we don't need to check again
    if (m_oracleVersionForArchive != -1)
    {
      return;
    }
    try
    {
      if (compareDBVersionTo("9.0") >= 0)
      {
        // we need to see if it is an enterprise edition
        VdbAutoCommitSession sess = getSession();
        if (sess.isEnterpriseEdition())
        {
          m_oracleVersionForArchive = 90;
        }
        else
        {
          m_oracleVersionForArchive = 80;
        }
      }
      else if (compareDBVersionTo("8.1.5") >= 0)
      {
        VdbAutoCommitSession sess = getSession();
        if (sess.isEnterpriseEdition())
        {
          m_oracleVersionForArchive = 81;
        }
        else
        {
          m_oracleVersionForArchive = 80;
        }
      }
      else if (compareDBVersionTo("8.0") >= 0)
      {
        m_oracleVersionForArchive = 80;
      }
      else
      {
        m_oracleVersionForArchive = 70;
      }
    }
    catch (VdbSQLException oracleExp1)
    {
      oracleExp1.printStackTrace();
    }
    catch (VdbLostConnectionException oracleExp2)
    {
      oracleExp2.printStackTrace();
    }

  }

  /*
     Writing the buffer directly to file.
  */
  public void writeToFile(String p_File, byte[] p_Buffer, int p_bufferLen) throws VboDataSourceUpdateException
  {
    FileOutputStream outStream = null;
    // Writes the first p_bufferLen bytes of p_Buffer to p_File, replacing any earlier content;
    // failures to open and to write both become VboDataSourceUpdateException with message 3519 and
    // the path.
    String msg = vboMsgBundle.getMessage("3519", false) + " " + p_File;

    try
    {
      outStream = new FileOutputStream(p_File);
      outStream.write(p_Buffer, 0, p_bufferLen);
      outStream.close();
    }
    catch (FileNotFoundException oracleExp1)
    {
      throw new VboDataSourceUpdateException(0, msg, new String[]{});
    }
    catch (IOException oracleExp3)
    {
      // * We got an IO error, we stop the process.
      throw new VboDataSourceUpdateException(0, msg, new String[]{});
    }

    return;        
  } // writeToFile

  /**
   * * A file name without a path separator is looked up in the default ifile directory.
   */
  public boolean fileExists(String filename)
  {
    // Only a name without the platform separator is resolved against the ifile directory; if that
    // directory is missing, the bare name is checked relative to the working directory.
    if (filename.indexOf(System.getProperty("file.separator")) == -1)
    {
      filename = getFullPathForFileName(filename);
    }
    File file = new File(filename);
    return file.exists();
  }

  static String getFullPathForFileName(String name)
  {
    // The ifile directory already ends with a separator, so plain concatenation is enough; the
    // name comes back unchanged when the directory does not exist.
    String fullPathDirForFiles = getDefaultDir();
    if (fullPathDirForFiles != null)
      name = fullPathDirForFiles + name;
    return name;
  }

  /**
   * Builds ORACLE_HOME, sysman, ifiles with a trailing separator, adding one after ORACLE_HOME
   * only when it is missing, and returns an empty string when ORACLE_HOME is unset. Example on
   * Unix: /u01/app gives /u01/app/sysman/ifiles/.
   */
  static String getFullIfileDirectory() {
	  String oracleHomeDir = System.getProperty("ORACLE_HOME");
	  String separator = System.getProperty("file.separator");
	  String ifileDir= "";
	  String sysmanDirName="sysman";
	  String ifileDirName="ifiles";
	  if (oracleHomeDir != null)
	  {
	    if (oracleHomeDir.endsWith(separator))
	    {
	      ifileDir = oracleHomeDir + sysmanDirName + separator + ifileDirName + separator;
	    }
	    else
	    {
	      ifileDir = oracleHomeDir + separator + sysmanDirName + separator + ifileDirName + separator;
	    }
	  }
	  return ifileDir;
  }
  
  static String getDefaultDir() 
  {
    String ifileDir = getFullIfileDirectory();
	  File file = new File(ifileDir);
    // The path is returned only when it names an existing directory, and null otherwise.
    if (file.isDirectory())
    {
        return ifileDir;
    }
    else
    {
        return null;
    }
  }

  // * populateModifiedParameters()<P>
  // * Selects the parameters that were flagged as MODIFIED and puts their names
  // * in the m_modifiedParamsTable hashtable, where isWritableToFile treats them as modified.
  // * Errors while reading are ignored.
  private void populateModifiedParameters()
  {
    // A new table is made on each call, so names from an earlier save do not carry over. If the
    // query fails, the table stays empty or partly filled, and isWritableToFile then falls back on
    // value comparison.
    m_modifiedParamsTable = new Hashtable();
    VdbStatement stmt = null;
    VdbResultSet rset = null;
    // One shared marker object is stored as every value, since only the keys are looked up.
    Object aValue = new Object();
    
    try
    {
      stmt = createStatement(sqlList.getSQLItem("GetModifiedInitParameters"));
      rset = executeQuery(stmt);
      while (rset.next())
      {
        m_modifiedParamsTable.put(rset.getString(1), aValue);
      }
    }
    catch (VdbSQLException ex)
    {
    }
    catch (VdbLostConnectionException ex1)
    {
    }
    finally
    {
      try
      {
        if (stmt != null)
        {
            stmt.close();
        }
      }
      catch (VdbSQLException oracleExp3)
      {
      }
      catch (VdbLostConnectionException oracleExp4)
      {
      }
    }
  }

  public boolean isRACSupported()
  {
    boolean bRACSupported = false;

    try
    {
      VdbAutoCommitSession sess = getSession();
      // Returns the session's answer for the option code passed; errors are traced and give false.
      bRACSupported = sess.isOptionSupported((short)2);
    }
    catch (VdbLostConnectionException oracleExp1)
    {
        VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException oracleExp2)
    {
        VxxtTRACE.stackTrace();
    }

    return bRACSupported;
  }

  public VboiParameter[] getAllXDBParameters() throws VboInsufficientInitException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes)getCurrent();

    // The XDB list is sorted in place before copying, so the returned array and the list itself
    // end up in sorted order.
    attrs.m_allXDBParameterList.sort();

    VboiParameter[] retObj = new VboiParameter[attrs.m_allXDBParameterList.size()];

    for (int i = 0; i < attrs.m_allXDBParameterList.size(); i++)
    {
      retObj[i] = new VboiParameter();
      retObj[i].name        = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).name;
      retObj[i].sid         = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).sid;
      retObj[i].value       = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).value;
      retObj[i].type        = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).type;
      retObj[i].isDefault   = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).isDefault;
      retObj[i].isQuoted    = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).isQuoted;
      retObj[i].isDynamic   = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).isDynamic;
      retObj[i].category    = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).category;
      retObj[i].description = ((VboiParameter)attrs.m_allXDBParameterList.elementAt(i)).description;
    }

    return retObj;
  } // getAllXDBParameters()

  public void updateXDBParameter(VboiParameter param) throws VboDataSourceUpdateException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes)getCurrent();

    // Same behaviour as updateSPParameter, applied to the XDB list.
    int index = attrs.m_allXDBParameterList.findParameter(param);

    if (index >= 0)
    {
      VboiParameter currentParam = (VboiParameter)attrs.m_allXDBParameterList.elementAt(index);
      currentParam.value = param.value;
      setModified(true);
    }
    else
    {
      Object[] args = new Object[] {getName()};
      String buffer = vboMsgBundle.getMessage("3501", false, args);
      throw new VboDataSourceUpdateException(0, buffer, new String[]{});
    }

  } // updateXDBParameter(VboiParameter)

  public String getXDBParameter(String paramName) throws VboInsufficientInitException
  {
    VboiInitParametersAttributes  attrs = (VboiInitParametersAttributes)getCurrent();

    String retVal = "";
    int size = attrs.m_allXDBParameterList.size();

    // Same exact scan on the name before any hyphen as getParameter, over the XDB list; returns an
    // empty string when nothing matches.
    for (int i = 0; i < size; i++)
    {
      VboiParameter currParam = (VboiParameter)attrs.m_allXDBParameterList.elementAt(i);
      String    name;
      int       indx = currParam.name.indexOf("-");

      if (indx == -1)
        name = currParam.name;
      else
        name = currParam.name.substring(0, indx);

      if (name.equals(paramName))
      {
        retVal = currParam.value;
        break;
      }
    } // for

    return retVal;
  } // getXDBParameter(String)
}   //end VboiInitParametersImpl
