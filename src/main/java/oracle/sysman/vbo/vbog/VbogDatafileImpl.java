/*
 * Models one database datafile or tempfile as an editable object. It loads properties from data
 * dictionary queries into a current attribute set, lets callers change them through checked
 * setters, and turns the differences from a saved original set into CREATE or ALTER statements
 * that are either run or returned as text. Loading is split into a general group and an autoextend
 * group, each fetched on request and recorded with setInit; most accessors call checkInit for
 * their group first. Temp-file detection sets bTemp, which chooses the SQL templates used
 * everywhere else. Attribute sets can also be compared into diff entries, and those entries
 * applied back through the setters.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuAssertionException;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntKOrMDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implementation object behind the _tie_VbogDatafile wrapper; it holds two attribute sets and
 * builds all SQL from the difference between them.
 */
public class VbogDatafileImpl extends VboDBObjectImpl
  implements VbogDatafileOperations, Cloneable
{ 

  /**
   * Snapshot of the attributes as last saved by saveSelectiveState; doSQLTextArray,
   * autoExtendClause and isAutoExtendModified compare _current against it to decide which ALTER
   * clauses to emit.
   */
  private VbogDatafileAttributes _original;
  /**
   * The live edit set: every getter and setter of this class reads or writes here, and the init
   * methods fill it from the database.
   */
  private VbogDatafileAttributes _current;
  /**
   * Set only by the one-argument constructor; defaults to false.
   */
  private boolean _bSubobjectOfTablespace = false;
  /**
   * Cache for isArchivelogMode: -1 means not yet known, 1 means the database reported ARCHIVELOG,
   * 0 any other mode.
   */
  private int archivelogMode = -1;

  /**
   * Starts with two separate empty attribute sets, so edits to _current never reach _original
   * through a shared reference.
   */
  public VbogDatafileImpl() 
  {
    super();
    _original = new VbogDatafileAttributes();
    _current = new VbogDatafileAttributes();
  }

  /**
   * Runs the default constructor first so both attribute sets exist before the flag is recorded.
   */
  public VbogDatafileImpl(boolean bSubobjectOfTablespace)
  {
    this();
    _bSubobjectOfTablespace = bSubobjectOfTablespace;
  }

  /**
   * Wraps this implementation in a new _tie_VbogDatafile on each call; getDatafileImplObject
   * reverses the wrap.
   */
  public VboObject getTieObject() 
  {
    return new _tie_VbogDatafile(this);
  }

  // protected methods
  protected VboObjectImpl getImplObject(VboObject tieObj) 
  {
    return getDatafileImplObject(tieObj);
  }

  /**
   * Unwraps a tie object to its delegate; the argument must be a _tie_VbogDatafile or the cast
   * throws ClassCastException.
   */
  protected static VboObjectImpl getDatafileImplObject(VboObject tieObj) 
  {
    return (VboObjectImpl )((_tie_VbogDatafile )tieObj)._delegate();
  }

  public VboAttributesObject getCurrent()
  {
    return _current;
  }

  protected VboAttributesObject getOriginal()
  {
    return _original;
  }

  /**
   * Replaces _current by reference after a cast, so the caller's object becomes the live edit set,
   * and any other attributes type throws ClassCastException.
   */
  protected void setCurrent(VboAttributesObject avo)
  {
    _current = (VbogDatafileAttributes )avo;
  }

  protected void setOriginal(VboAttributesObject avo)
  {
    _original = (VbogDatafileAttributes)avo;
  }

  /**
   * Queries v$database once and caches the answer in archivelogMode. If the query fails or returns
   * no rows, the field stays -1, the method returns false, and the next call queries again.
   */
  public boolean isArchivelogMode() {
	  if(archivelogMode == -1) {
		  try {
			String[][] logMode = executeQuery("SELECT log_mode FROM v$database");
			if(logMode.length > 0) {
				// Only the first row and column are read, and the comparison ignores case, so
				// archivelog in lower case also yields 1.
				archivelogMode = (logMode[0][0].equalsIgnoreCase("ARCHIVELOG")) ? 1 : 0;
			}
		} catch (VdbSQLException e) {
			e.printStackTrace();
		} catch (VdbLostConnectionException e) {
			e.printStackTrace();
		}
	  }
	  
	return (archivelogMode == 1) ? true : false;
  }
  
  // protected methods
  // groups: 1 = general properties, 2 = autoextend properties
  protected void initFromDataSource(int groups)
    throws VboInitFailureException
  {
    // groups is a bit mask tested one bit at a time, so passing both bits loads the general group
    // first; initAutoExtend reads bTemp, which initGeneral sets.
    if((groups & VbogDatafile.GENERAL_INIT) > 0)
      initGeneral();
    if((groups & VbogDatafile.AUTOEXTEND_INIT) > 0)
      initAutoExtend();
  }

  // An apostrophe (') is interpreted by oracle as a delimiting single quotation mark between strings
  // so it must be escaped if it is part of the string itself.
  protected String escape(String input)
  {
    // Walks backwards so that inserting a quote at i shifts only characters already checked; each
    // apostrophe is doubled, e.g. a'b.dbf becomes a''b.dbf, and an empty input returns an empty
    // string.
    StringBuffer s = new StringBuffer(input);
    for(int i=input.length()-1; i>=0; i--)
    {
      if(s.charAt(i) == '\'')
        s.insert(i, '\'');
    }
    return s.toString();
  }

  /**
   * Loads tablespace, status, size and reuse flag for the file named by getName(), choosing the
   * tempfile or datafile query by bTemp, then marks GENERAL_INIT. A missing row becomes
   * VboInitFailureException with code 0; SQL and connection errors are rethrown as
   * VboInitFailureException carrying the Oracle error code and reason.
   */
  protected final void initGeneral() throws VboInitFailureException
  {
    try
    {
      /* Determine if this datafile is temporary based on the tablespace type */
      _current.tablespace = "";
      // Clearing the tablespace first makes _checkForTempFiles look it up by file name instead of
      // trusting a stale value; if that lookup finds no row, the file is treated as a tempfile.
      _checkForTempFiles();
      
      /* Parse the path out of the file name */
      int slashLocation;
      // Only the last separator counts: a name containing '/' splits at its last '/', otherwise at
      // its last backslash, e.g. /u01/data/users01.dbf gives filepath /u01/data/ with the slash
      // kept.
      String fileName = getName();

      if (fileName.length() > 0 && fileName.indexOf("/") != -1)
        slashLocation = fileName.lastIndexOf("/");
      else
        slashLocation = fileName.lastIndexOf("\\");

      // With no separator, lastIndexOf returns -1 and filepath keeps whatever value it already
      // had.
      if (slashLocation >= 0)
        _current.filepath = fileName.substring(0, slashLocation + 1);
      
      /* Get other datafile properties from the database */
      VdbStatement stmt = null;
      VdbParamList params = new VdbParamList();
      // Single quotes in the name are doubled before the name becomes the query parameter.
      params.addItem(escape(getName()));
      if (_current.bTemp)
      {
        stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetTempfileInfo"), params);
      }
      else
      {
        stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetDatafileInfo"), params);
      }
      VdbResultSet rset = executeQuery(stmt);

      // No matching row means the file is absent from the dictionary view; the statement is closed
      // here because the close at the end of the try block is skipped on this path.
      if(!rset.next())
      {
        stmt.close();
        throw new VboInitFailureException(0, vboMsgBundle.getMessage("1500", true),
                                          new String[] {});
      }
      
      _debug(rset.getString(1) + "\t" + rset.getString(2));

      // Column 1 is the tablespace and column 2 the status text; this value overwrites the
      // tablespace found by _checkForTempFiles.
      _current.tablespace = rset.getString(1);

      // status: 0 = online, 1 = offline, 2 = needs recovery
      String sStatus = rset.getString(2);
      _current.bOnline = (sStatus.equals("ONLINE") ||
                          sStatus.equals("SYSTEM"));
      // Status text outside the five known values leaves status unchanged while bOnline becomes
      // false.
      if (sStatus.equals("ONLINE") || sStatus.equals("SYSTEM"))
        _current.status = 0;
      else if (sStatus.equals("OFFLINE") || sStatus.equals("SYSOFF"))
        _current.status = 1;
      else if (sStatus.equals("RECOVER"))
        _current.status = 2;

      // The size is read as an int and tagged with unit 2, kilobytes per the unit legend at
      // setSizeUnit.
      _current.size = rset.getInt(3);
      _current.sizeUnit = 2;
      
      // A file being created starts without REUSE, while an existing file is marked reusable; in
      // the create SQL, reuse with size 0 drops the SIZE clause.
      if(isCreating()) 
        _current.bReuse = false;
      else 
        _current.bReuse = true;

      // GENERAL_INIT is set only after every field above is filled, so any exception thrown
      // earlier leaves the group uninitialized.
      setInit(VbogDatafile.GENERAL_INIT);
      
      stmt.close();
      
    }
    catch( VdbLostConnectionException le)
    {
      _debug("Exception, initGeneral: " + le.reason);
      throw new VboInitFailureException(le.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + le.reason, new String[] {});
    }

    catch(VdbSQLException se)
    {
      _debug("Exception, initGeneral: " + se.reason);
      throw new VboInitFailureException(se.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + se.reason, new String[] {});
    }
  }

  // Lighter weight fetching of status information after an alter database operation.
  public void initStatusFromDataSource()
    throws VboInitFailureException
  {
    // Refreshes only status and bOnline, using the bTemp value already in _current, so an earlier
    // initGeneral or setTemp decides which query runs; the init flags are not touched.
    try
    {
      // Also get the status from the database
      VdbStatement stmt = null;
      VdbParamList params = new VdbParamList();
      params.addItem(escape(getName()));
      if (_current.bTemp)
      {
        stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetTempfileStatus"), params);
      }
      else
      {
        stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetDatafileStatus"), params);
      }
      VdbResultSet rset = executeQuery(stmt);

      if(!rset.next())
      {
        stmt.close();
        throw new VboInitFailureException(0, vboMsgBundle.getMessage("1500", true),
                                          new String[] {});
      }
      // status
      String sStatus = rset.getString(1);

      _current.bOnline = (sStatus.equals("ONLINE") ||
                          sStatus.equals("SYSTEM"));
      // Same mapping as in initGeneral; unknown text keeps the previous status.
      if (sStatus.equals("ONLINE") || sStatus.equals("SYSTEM"))
        _current.status = 0;
      else if (sStatus.equals("OFFLINE") || sStatus.equals("SYSOFF"))
        _current.status = 1;
      else if (sStatus.equals("RECOVER"))
        _current.status = 2;
      stmt.close();
    }
    catch(VdbLostConnectionException le)
    {
      throw new VboInitFailureException(le.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + le.reason, new String[] {});
    }

    catch(VdbSQLException se)
    {
      throw new VboInitFailureException(se.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + se.reason, new String[] {});
    }
  }
    
  /**
   * Loads autoextend state with a query chosen by database version and bTemp, converts the block
   * counts through fixAutoExtendSizeAndUnit, and sets AUTOEXTEND_INIT. Below 7.2 nothing is
   * queried and the group stays uninitialized.
   */
  protected void initAutoExtend()
    throws VboInitFailureException
  {
    try
    {
      if(compareDBVersionTo("7.2") >= 0)
      {
        VdbStatement stmt;
        VdbResultSet rset;
        VdbParamList params;
        String incSize = null;
        String maxSize = null;

        params = new VdbParamList();
        // The lookup uses _original.name, the name as last saved, rather than a possibly renamed
        // _current.name.
        params.addItem(escape(_original.name));

        // 8.1 and above, temp files
        if (compareDBVersionTo("8.1") >= 0 && _current.bTemp)
        {
          // Tempfiles have their own query from 8.1 on; on 8.0 the datafile query is used even
          // when bTemp is set.
          stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetTempAutoextendInfoDB81"), params);
          rset = executeQuery(stmt);
          // A returned row means autoextend is on; columns 1 and 2 hold the increment and maximum
          // as strings, later converted from blocks.
          if(rset.next())
          {
            _current.bAutoExtend = true;
            incSize = rset.getString(1);
            maxSize = rset.getString(2);
          }
          else _current.bAutoExtend = false;
          stmt.close();
        }
        else if(compareDBVersionTo("8.0") >= 0)
        {
          stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetAutoextendInfoDB80"), params);
          rset = executeQuery(stmt);
          if(rset.next())
          {
            _current.bAutoExtend = true;
            incSize = rset.getString(1);
            maxSize = rset.getString(2);
          }
          else _current.bAutoExtend = false;
          stmt.close();
        }
        else
        {
          // check if file is autoextended
          stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("IsAutoextended"), params);
          // Before 8.0 the check takes two steps: IsAutoextended decides whether the file
          // autoextends, then GetAutoextendInfoDB72 fetches its sizes; if either query returns no
          // row, autoextend stays off.
          rset = executeQuery(stmt);
          if(rset.next())
          {
            // is autoextended
            VdbStatement stmt2 =
              createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetAutoextendInfoDB72"), params);
            VdbResultSet rset2 = executeQuery(stmt2);
            if(rset2.next())
            {
              _current.bAutoExtend = true;
              incSize = rset2.getString(1);
              maxSize = rset2.getString(2);
            }
            else _current.bAutoExtend = false;
            stmt2.close();
          }
          else _current.bAutoExtend = false;
          stmt.close();
        }
        // convert to units
        fixAutoExtendSizeAndUnit(_current, incSize, maxSize);
        // The conversion runs before the flag is set. With autoextend off, incSize and maxSize
        // stay null and the conversion returns without touching anything.
        setInit(VbogDatafile.AUTOEXTEND_INIT);
      }
      
    }
    catch(VdbLostConnectionException le)
    {
      // Failures are traced with a stack dump and rethrown as VboInitFailureException, leaving
      // AUTOEXTEND_INIT unset.
      _debug(le.toString());
      VxxtTRACE.out("Failed to initialize auto extend properties. Caught VdbLostConnectionException. "+le.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(le.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + le.reason, new String[] {});
    }
    catch(VdbSQLException se)
    {
      _debug(se.toString());
      VxxtTRACE.out("Failed to initialize auto extend properties. Caught VdbSQLException. "+se.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(se.oracleError,
                                        vboMsgBundle.getMessage("1508", true) + se.reason, new String[] {});
    }
  }

  /**
   * Fix units for auto extend and unlimited sizes.
   */
  public void fixAutoExtendSizeAndUnit(VbogDatafileAttributes st, String sincSize, String smaxSize)
  {
    // Uses this object's own session; the four-argument form does the conversion.
    fixAutoExtendSizeAndUnit(st, sincSize, smaxSize, getSession()); 
  }

  /**
   * Fix units for auto extend and unlimited sizes.
   */
  public void fixAutoExtendSizeAndUnit(VbogDatafileAttributes st, String sincSize, String smaxSize, final VdbAutoCommitSession session)
  {
    // Does nothing when autoextend is off. The block size starts at 1024, is replaced by the
    // session's database block size, and from 9.0 on by the tablespace's own block size; SQL and
    // connection errors are ignored and the last value reached is kept, and a null session keeps
    // 1024.
    if(st.bAutoExtend)
    {
      int nblocksize = 1024;

      try {
        if(session != null) {
          // get block size
          nblocksize = session.getDBBlockSize();

          if(compareDBVersionTo("9.0") >= 0)
          {
            // When st carries no tablespace, the tablespace is looked up by this object's
            // getName(), not by any name inside st.
            String tblsName = st.tablespace;
            
            if(tblsName == null || tblsName.equals(""))
            {
              VdbParamList tblsParams = new VdbParamList();
              tblsParams.addItem(escape(getName()));
              VdbStatement tblsstmt;
              tblsstmt = session.createStatement(
                VbogDatafileSQLList.sqlList.getSQLItem("TablespaceName").doSubs(tblsParams));
              VdbResultSet tblsrset = session.executeQuery(tblsstmt);
              if(tblsrset.next())
              {
                tblsName = tblsrset.getString(1);
              }
              tblsstmt.close();
            }

            // get the tablespace block size
            VdbParamList params = new VdbParamList();
            params.addItem(escape(tblsName));
            VdbStatement bstmt;
            bstmt = session.createStatement(
              VbogDatafileSQLList.sqlList.getSQLItem("TablespaceBlockSize").doSubs(params));
            VdbResultSet rset = session.executeQuery(bstmt);
            if(rset.next())
            {
              // The tablespace block size arrives as a string and is parsed with Integer.parseInt,
              // replacing the database-wide value.
              nblocksize = Integer.parseInt(rset.getString(1));
            }
            bstmt.close();
          }
        }
      } catch ( VdbLostConnectionException e ) {
      } catch (VdbSQLException e) {
      }

      // Convert inc size (blocks) to KB, or MB when large.
      long lincSize = 0;
      try {
        lincSize = Long.parseLong(sincSize);
          
        // The threshold is 100 MB expressed in blocks: with 8192-byte blocks it is 104857600/8192
        // = 12800. At or above it the result is in MB and the unit becomes 4; below it the result
        // is in KB. E.g. 12800 blocks gives 12800*8192/1048576 = 100 MB, and 640 blocks gives
        // 640*8192/1024 = 5120 KB.
        if(lincSize >= (100*1024*1024)/nblocksize) 
        {
          if(lincSize >= 100*1024*1024)
          {
            // divide first to avoid overflow
            st.increment = (int) (((lincSize / 1024) / 1024 ) * nblocksize);
          }
          else
          {
            // multiply first to keep precision
            st.increment = (int) ((lincSize * nblocksize) / 1024 / 1024);
          }
          st.incrementUnit = 4;
        }
        else 
        {
          // The KB branch does not set incrementUnit, so the field keeps whatever unit it already
          // had.
          st.increment = (int) ((lincSize * nblocksize) / 1024);
        }
      } catch(NumberFormatException e) {
        // A null or non-numeric string leaves increment untouched and only writes a trace.
        VxxtTRACE.stackTrace();
      }
          
      // Convert max size (blocks) to KB, or MB when large.
      long lmaxSize = 0;
      try {
        lmaxSize = Long.parseLong(smaxSize);

        // Same conversion as for the increment: with 8192-byte blocks, 25600 blocks is
        // 25600*8192/1048576 = 200 MB, and maxSizeUnit becomes 4.
        if(lmaxSize >= (100*1024*1024)/nblocksize) 
        {
          if(lmaxSize >= 100*1024*1024)
          {
            // divide first to avoid overflow
            st.maxSize = (int) (((lmaxSize / 1024) / 1024) * nblocksize);
          }
          else
          {
            // multiply first to keep precision
            st.maxSize = (int) ((lmaxSize * nblocksize) / 1024 / 1024);
          }
          st.maxSizeUnit = 4;
        }
        else 
        {
          // As with the increment, the KB branch leaves maxSizeUnit as it was.
          st.maxSize = (int) ((lmaxSize * nblocksize) / 1024);
        }
      } catch(NumberFormatException e) {
        VxxtTRACE.stackTrace();
      }
    }
  }

  /**
   * After the base class copies state, the new name is built from the path alone: a path starting
   * with '/' gets .dbf, and any other non-empty path gets .ora, e.g. C:\data\ becomes
   * C:\data\.ora. An empty path leaves the name empty, which validate rejects once GENERAL_INIT is
   * set.
   */
  protected void createLikeInit()
    throws VboInitFailureException
  {
    super.createLikeInit();
    _current.name = _current.filepath;
    String appendant = ".dbf";

    // if no filepath, don't append an extension
    if(!_current.filepath.equals("")) {

      if (_current.filepath.charAt(0) == '/')
        appendant = ".dbf";
      else
        appendant = ".ora";
      _current.name += appendant;
    }    
  }

  /**
   * Checks only the groups that are loaded. Size may be zero or -2; increment must be positive or
   * -2; max size must be positive, -1 or -2; every unit must be 2 or 4. The first failing rule
   * throws, so at most one message is reported.
   */
  protected void validate()
    throws VboValidateException
  {
    if(isInitialized(VbogDatafile.GENERAL_INIT))
    {
      if( _current.name.equals(""))  
      {
        String msg = vboMsgBundle.getMessage("2508", false);
        throw new VboValidateException( 0, msg, new String[]{} );
      }
      else if( _current.size < 0 &&
               _current.size != -2)
      {
        String msg = vboMsgBundle.getMessage("2518", false);
        throw new VboValidateException( 0, msg, new String[]{} );          
      }
      else if( _current.sizeUnit != 2 &&
               _current.sizeUnit != 4 )
      {
        String msg = vboMsgBundle.getMessage("2519", false);
        throw new VboValidateException( 0, msg, new String[]{} );          
      }
    }
    if(isInitialized(VbogDatafile.AUTOEXTEND_INIT))
    {
      if( _current.increment <= 0 &&
          _current.increment != -2)  
      {
        String msg = vboMsgBundle.getMessage("2520", false);
        throw new VboValidateException( 0, msg, new String[]{} );          
      }
      else if( _current.incrementUnit != 2 &&
               _current.incrementUnit != 4 )
      {
        String msg = vboMsgBundle.getMessage("2519", false);
        throw new VboValidateException( 0, msg, new String[]{} );          
      }
      else if( _current.maxSize <= 0 &&
               _current.maxSize != -1 &&
               _current.maxSize != -2)  
      {
        String msg = vboMsgBundle.getMessage("2521", false);
        throw new VboValidateException( 0, msg, new String[]{} );            }
      else if( _current.maxSizeUnit != 2 &&
               _current.maxSizeUnit != 4 )
      {
        String msg = vboMsgBundle.getMessage("2519", false);
        throw new VboValidateException( 0, msg, new String[]{} );          
      }

    }
                                     
  }

  /**
   * Public entry to the same checks as validate.
   */
  public void validateFromClientSide()
    throws VboValidateException
  {
    validate();
  }

  protected void setCreating( boolean flag )
  { 
    super.setCreating(flag);
  }

  protected void setInitFlags(int flags)
  {
    super.setInit(flags);
  }

  protected void saveState()
  {
    super.saveState();
  }
  
  /**
   * After the base class saves its state, copies current values into _original for each group
   * whose bit is set in type. bTemp is not copied; the SQL builders read bTemp only from _current.
   */
  public void saveSelectiveState(int type)
  {
    super.saveSelectiveState(type);
    
    if((type & VbogDatafile.GENERAL_INIT)>0)
    {
      _original.name = _current.name;
      _original.tablespace = _current.tablespace;
      _original.filepath = _current.filepath;
      _original.bOnline = _current.bOnline;
      _original.status = _current.status;
      _original.size = _current.size;
      _original.used = _current.used;
      _original.sizeUnit = _current.sizeUnit;
      _original.bReuse = _current.bReuse;
    // ASM datafile properties
      _original.OMFMode = _current.OMFMode;
      _original.OSMMode = _current.OSMMode;
      _original.diskgroup = _current.diskgroup;
      _original.template = _current.template;
      _original.alias = _current.alias;
    }
    // Saving this group makes isAutoExtendModified false until the next edit.
    if((type & VbogDatafile.AUTOEXTEND_INIT)>0)
    {
      _original.bAutoExtend = _current.bAutoExtend;
      _original.increment = _current.increment;
      _original.incrementUnit = _current.incrementUnit;
      _original.maxSize = _current.maxSize;
      _original.maxSizeUnit = _current.maxSizeUnit;
    }
  }

  /**
   * A file being created always counts as modified; otherwise the answer is whether
   * getModifications returns a non-empty collection.
   */
  public boolean isModified()
  {
    if (isCreating() == true)
      return true;

    if( getModifications().isEmpty() )
      return false;
    else
      return true;
  }

  /**
   * ALLFLAGS sets the rename, online, resize and autoextend bits, so every alteration is
   * considered.
   */
  protected void doSQL(short mode) 
    throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException
  {
    doSQLText(mode, ALLFLAGS);
    return;
  }

  /**
   * Joins the statements from doSQLTextArray with a semicolon and newline between them and none at
   * the end, e.g. A and B give "A;\nB". In SHOW_SQL or DEFINITION mode the text is also stored
   * through setSQLText or setDefinitionText; in EXECUTE mode the statements have already run and
   * the result is empty.
   */
  public String doSQLText(short type, short flags)
    throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException
  {
    StringBuffer sbuff = new StringBuffer();
    Vector V = doSQLTextArray(type, flags);

    for( int i=0; i<V.size(); i++ ) {
      if (i != 0) 
        sbuff.append(";\n");
      sbuff.append((String )V.elementAt(i));
    }
    String retText =  new String( sbuff );
    if( type == SHOW_SQL )
      setSQLText( retText );
    else if( type == DEFINITION )
      setDefinitionText( retText );
    return retText;
  }

  /**
   * Builds either one CREATE statement or a series of ALTER statements. In EXECUTE mode each is
   * run through executeDDL and nothing is added to the result; in SHOW_SQL and DEFINITION modes
   * their text is collected instead. At least one init group must be loaded, or
   * VboInsufficientInitException names GENERAL_INIT.
   */
  public Vector doSQLTextArray(short mode, short flags)
    throws VdbSQLException,VdbLostConnectionException,VboInsufficientInitException
  {
    if (!isInitialized(VbogDatafile.GENERAL_INIT) && !isInitialized(VbogDatafile.AUTOEXTEND_INIT))
    {
  	  throw new VboInsufficientInitException(VbogDatafile.GENERAL_INIT);
    }
    
    // DEFINITION mode always produces the create form, even for an existing file, so the text
    // describes the whole file rather than pending changes.
    boolean bUseCreateClauses = (isCreating() || mode == DEFINITION);

    Vector sql = new Vector();
    VdbParamList params = new VdbParamList();
    String sOperation = "";
    
    // Create the file
    if (bUseCreateClauses) 
    {
      String sCreateOnly = "";

      // The SQL templates depend on parameter order: tablespace, escaped name and size clause,
      // then, for 7.2 and later, REUSE and the autoextend clause.
      params.addItem( _current.tablespace );
      params.addItem( escape(getName()) ); 

      // && binds tighter than ||, so the SIZE clause is left out when reuse is on and size is 0,
      // or whenever size is -2, the undefined marker; otherwise size 100 with unit 4 gives " SIZE
      // 100M".
      if( _current.bReuse == true && _current.size == 0 ||
          _current.size == -2 )
        params.addItem("");
      else
        params.addItem( " SIZE " + sizeClause(_current.size, _current.sizeUnit));

      // Tempfile creation needs 8.1; on older databases a file flagged as temp is created with a
      // datafile template.
      if(compareDBVersionTo("8.1") >= 0 &&
         _current.bTemp)
      {
        sOperation = "CreateTempfile";      
        params.addItem( ( _current.bReuse == true ? " REUSE" : "" ) );

        params.addItem( autoExtendClause(true));                                                      
      }
      else if(compareDBVersionTo("7.2") >= 0)
      {
        sOperation = "CreateDatafileDB72";      
        params.addItem( ( _current.bReuse == true ? " REUSE" : "" ) );

        params.addItem( autoExtendClause(true));                                                      
      }
      else
      {
        // Before 7.2 only the first three parameters are supplied, so no REUSE or autoextend text
        // is produced.
        sOperation = "CreateDatafileDB70";      
      }
      if (mode == EXECUTE) 
      {        
        executeDDL( VbogDatafileSQLList.sqlList.getSQLItem(sOperation), params);
      }
      else if ((mode == SHOW_SQL) || (mode == DEFINITION))  // SHOW SQL TEXT
      { 
        String sText = doShowSQLText(VbogDatafileSQLList.sqlList.getSQLItem(sOperation), params);
        if (!sText.equals(""))
          sql.addElement(sText);
      }
    }
    // Alter the existing file for the selected operations
    else 
    {
      // The flags mask limits which alterations are considered, and each one also needs a real
      // difference from _original.
      boolean bRename = (flags & RENAME) > 0;
      boolean bOnline = (flags & ONLINE) > 0;
      boolean bResize = (flags & RESIZE) > 0;
      boolean bAutoExtend = (flags & AUTOEXTEND) > 0;
      
      //rename the file
      if ( bRename && ( !_current.name.equals(_original.name )))
      {
        // Rename is the only step that uses _original.name and _current.name directly; the later
        // steps address the file by getName().
        params.clearParameters();			
        params.addItem( escape(_original.name));
        params.addItem( escape(_current.name));
        if (mode == EXECUTE) 
        {
          executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("RenameDatafile"), params);
        }
        else if (( mode ==  SHOW_SQL) || (mode == DEFINITION))	// SHOW SQL TEXT
        { 
          String sText = doShowSQLText(VbogDatafileSQLList.sqlList.getSQLItem("RenameDatafile"), params);
          if (!sText.equals(""))
            sql.addElement(sText);
        }
      }

    
      // set online or offline
      if ( bOnline &&
           ( _current.bOnline != _original.bOnline) )
      {       
        // The ONLINE or OFFLINE keyword fills the second parameter, and tempfiles use their own
        // status template.
        params.clearParameters();
        params.addItem(escape(getName()));
        params.addItem(_current.bOnline == true ? " ONLINE" : " OFFLINE");
        
        if (mode == EXECUTE) 
        {
          if(_current.bTemp) { 
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ChangeTempfileStatus"), params);
          } else {
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ChangeDatafileStatus"), params);
          }
        }
        else if ((mode ==  SHOW_SQL) || (mode == DEFINITION))	// SHOW SQL TEXT
        { 
          String sText = "";
          if(_current.bTemp) {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ChangeTempfileStatus"), params);
          } else {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ChangeDatafileStatus"), params);
          }
          if (!sText.equals(""))
            sql.addElement(sText);
        }
      }

      // resize file
      if ( bResize && 
           compareDBVersionTo("7.2") >= 0 &&
           ( (_current.size != _original.size ) ||
             (_current.sizeUnit != _original.sizeUnit) )
         )
      {
        // Resize runs when either the number or the unit changed, so going from 1024 K to 1 M
        // still emits a statement; databases before 7.2 skip it.
        params.clearParameters();  
        params.addItem( escape(getName()));
        params.addItem( sizeClause(_current.size, _current.sizeUnit) );
        if (mode == EXECUTE) 
        {
          if(_current.bTemp) { 
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ResizeTempfile"), params);
          } else {
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ResizeDatafile"), params);
          }
        }
        else if ((mode ==  SHOW_SQL) || (mode == DEFINITION))	// SHOW SQL TEXT
        { 
          String sText = "";
          if(_current.bTemp) {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ResizeTempfile"), params);
          } else {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ResizeDatafile"), params);
          }
          if (!sText.equals(""))
            sql.addElement(sText);
        }
      }

      //autoextend properties
      if ( bAutoExtend &&
           compareDBVersionTo("7.2") >= 0 &&
           isInitialized( VbogDatafile.AUTOEXTEND_INIT) &&
           isAutoExtendModified() )
      {
        // Runs only if the autoextend group was loaded. bUseCreateClauses is false here, so
        // autoExtendClause produces the alter form, and the clause goes through the same status
        // templates that carry ONLINE or OFFLINE, in the second parameter slot.
        params.clearParameters();
        params.addItem(escape(getName()));
        params.addItem(autoExtendClause(bUseCreateClauses));
        if (mode == EXECUTE) 
        {
          if(_current.bTemp) {
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ChangeTempfileStatus"), params);
          } else {
            executeDDL( VbogDatafileSQLList.sqlList.getSQLItem("ChangeDatafileStatus"), params);
          }
        }
        else if ((mode ==  SHOW_SQL) || (mode == DEFINITION))	// SHOW SQL TEXT
        { 
          String sText = "";
          if(_current.bTemp) {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ChangeTempfileStatus"), params);
          } else {
            sText = doShowSQLText(
              VbogDatafileSQLList.sqlList.getSQLItem("ChangeDatafileStatus"), params);
          }
          if (!sText.equals(""))
            sql.addElement(sText);
        }
      }
    }
    return sql;
  }

  /**
   * Prefixes a space and appends K for unit 2 or M for unit 4; any other unit gives a bare number,
   * e.g. (100, 4) gives " 100M" and (7, 3) gives " 7".
   */
  public static String sizeClause(int size, short unit)
  {
    String sizeStr = " " + size;
    if ( unit == 2 )		//kilo
      sizeStr += "K";
    else if (unit == 4 )	//meg
      sizeStr += "M";
    return sizeStr;
  }

  /**
   * Compares _original with _current when the alter form is built.
   */
  public String autoExtendClause(boolean bUseCreateClauses)
  {
    return autoExtendClause(bUseCreateClauses, _original, _current);
  }

  /**
   * In create form the result depends only on nt: empty when autoextend is off, otherwise ON with
   * NEXT unless the increment is -2 and MAXSIZE unless the max size is -2. E.g. increment 10 with
   * unit 4 and maxSize -1 gives " AUTOEXTEND ON NEXT  10M MAXSIZE UNLIMITED". In alter form the
   * result is empty unless isAutoExtendModified reports a change.
   */
  public static String autoExtendClause(boolean bUseCreateClauses, VbogDatafileAttributes st, VbogDatafileAttributes nt)
  {
    // -2 marks an undefined value, -1 an unlimited max size.
    String autoExtendSql = "";
    if(bUseCreateClauses)
    {
      if( nt.bAutoExtend ) {
        autoExtendSql += " AUTOEXTEND ON";

        if(nt.increment != -2) 
          autoExtendSql += " NEXT " + sizeClause(nt.increment, nt.incrementUnit);
      
        if(nt.maxSize != -2)
          if( nt.maxSize == -1 )
            autoExtendSql += " MAXSIZE UNLIMITED";
          else
            autoExtendSql += " MAXSIZE " + 
              sizeClause(nt.maxSize, nt.maxSizeUnit);
      }
    }
    else if(isAutoExtendModified(st, nt))
    {
      // When altering, only the changed NEXT and MAXSIZE sub-clauses are emitted.
      autoExtendSql += " AUTOEXTEND ";
      // Turning autoextend on with unchanged sizes emits only " AUTOEXTEND ON"; a max size moving
      // from 500 M to -1 with the same increment emits " AUTOEXTEND ON MAXSIZE UNLIMITED".
      if( nt.bAutoExtend == true )
      {
        autoExtendSql += "ON";
        if(nt.increment != st.increment ||
           nt.incrementUnit != st.incrementUnit )
        {
          if(nt.increment != -2) 
          {
            autoExtendSql += " NEXT " + 
              sizeClause(nt.increment, nt.incrementUnit);
          }
        }
        if( nt.maxSize != st.maxSize ||
            nt.maxSizeUnit != st.maxSizeUnit )
        {
          if(nt.maxSize != -2)
            if( nt.maxSize == -1 )
              autoExtendSql += " MAXSIZE UNLIMITED";
            else
              autoExtendSql += " MAXSIZE " + 
                sizeClause(nt.maxSize, nt.maxSizeUnit);
        }
      }
      else
      {
        // Switching off emits OFF with no NEXT or MAXSIZE, whatever the sizes.
        autoExtendSql += "OFF";
      }
    }
    return autoExtendSql;
  }

  /**
   * Reports whether any autoextend field differs from the last save.
   */
  public boolean isAutoExtendModified()
  {
    return isAutoExtendModified(_original, _current);
  }

  /**
   * One null argument counts as a change and two nulls as none; otherwise any difference in the
   * flag, increment, maximum or either unit counts, even a unit change while autoextend is off.
   */
  public static boolean isAutoExtendModified(VbogDatafileAttributes st, VbogDatafileAttributes nt)
  {
    if(st == null && nt != null) { return true; }
    if(st != null && nt == null) { return true; }
    if(st == null && nt == null) { return false; }

    if(nt.bAutoExtend != st.bAutoExtend) { return true; }
    if(nt.increment != st.increment) { return true; }
    if(nt.incrementUnit != st.incrementUnit) { return true; }
    if(nt.maxSize != st.maxSize) { return true; }
    if(nt.maxSizeUnit != st.maxSizeUnit) { return true; }

    return false;
  }

  public void updateDataSource(boolean use_reset)
    throws VboValidateException,VboDataSourceUpdateException,VboInsufficientInitException
  {
    super.updateDataSource(use_reset);
  }

  /**
   * The message is built with the file name as its only argument.
   */
  public String getRemoveWarning()
  {
    return vboMsgBundle.getMessage("2501", false,new Object[]{getName()});
  }

  /**
   * Fails with error code 0 whatever state the object is in.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    // Removing a datafile is not supported.
    String message = vboMsgBundle.getMessage("2503", false);
    throw new VboDataSourceUpdateException( 0, message, new String[]{});
  }  
  
  // ***************************************************************
  // VbogDatafileOperations public methods.
  // ***************************************************************

  public String getTablespace() throws VboInsufficientInitException
  {
    // The tablespace, diskgroup, template, alias, online, status, size and reuse accessors call
    // checkInit for GENERAL_INIT before touching _current.
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.tablespace;
  }
    
  public void setTablespace(String tablespace) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.tablespace = tablespace;
   
    // Changing the tablespace reruns temp detection, which may query the database and can flip
    // bTemp; a failure there is only traced.
    _checkForTempFiles();
  }

  public String getDiskgroup() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.diskgroup;
  }
    
  public void setDiskgroup(String diskgroup) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.diskgroup = diskgroup;
  }
  
  public String getTemplate() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.template;
  }
    
  public void setTemplate(String template) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.template = template;
  }
  
  public String getAlias() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.alias;
  }
    
  public void setAlias(String alias) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.alias = alias;
  }

  /**
   * The OSM, OMF and temp flags skip checkInit, so they can be read or set before any group is
   * loaded.
   */
  public boolean isOSMMode()
  {
    return _current.OSMMode;
  }
    
  public void setOSMMode(boolean mode)
  {
    _current.OSMMode = mode;
  }

  public boolean isOMFMode()
  {
    return _current.OMFMode;
  }
    
  public void setOMFMode(boolean mode)
  {
    _current.OMFMode = mode;
  }

  public boolean isTemp()
  {
    return _current.bTemp;
  }
    
  /**
   * Setting bTemp directly changes which templates the init, status and SQL methods pick;
   * _checkForTempFiles overwrites it on the next setTablespace or initGeneral.
   */
  public void setTemp(boolean temp)
  {
    _current.bTemp = temp;
  }

  public boolean isOnline() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.bOnline;
  }
            
  /**
   * Only the flag changes; the numeric status keeps its loaded value until
   * initStatusFromDataSource or initGeneral reloads it.
   */
  public void setOnline(boolean bOnline)  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.bOnline = bOnline;
  }

  public int getStatus() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.status;
  }

  public int getSize() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.size;
  }

  /**
   * Accepts zero and the -2 undefined marker; other negative values are rejected before _current
   * changes.
   */
  public void setSize(int size) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    if( size < 0 && size != -2 )
    {
      String message = vboMsgBundle.getMessage("2518", false);
      throw new VboValidateException( 0, message, new String[]{} );
    }
    _current.size = size;
  }
    
  public short getSizeUnit() throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.sizeUnit;
  }

  // Units: 2 = kilobytes, 4 = megabytes
  public void setSizeUnit(short unit) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    if ((unit != 2) && ( unit != 4 ))
    {
      String message = vboMsgBundle.getMessage("2519", false);
      throw new VboValidateException( 0, message, new String[]{} );
    }
    // Units other than 2 or 4 have already thrown. Only used is rescaled, not size: going from 2
    // to 4 divides used by 1024, e.g. 2048.0 becomes 2.0, and the reverse multiplies. Choosing the
    // current unit changes nothing, and size must be set separately, as applyDiff does right
    // after.
    if ((_current.sizeUnit == 2) && ( unit == 4 ))
    {
      _current.used = _current.used / 1024.0f;
      _current.sizeUnit = unit;
    }
    else if ((_current.sizeUnit == 4) && ( unit == 2 ))
    {
      _current.used = _current.used * 1024.0f;
      _current.sizeUnit = unit;
    }
  }

  public boolean isReuse( ) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    return _current.bReuse;
  }

  public void setReuse(boolean reuse) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.GENERAL_INIT);
    _current.bReuse = reuse;
  }

  // AUTOEXTEND METHODS

  public boolean isAutoExtend()  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    return _current.bAutoExtend;
  }

  /**
   * Autoextend accessors require AUTOEXTEND_INIT, which initAutoExtend sets only on 7.2 and later.
   */
  public void setAutoExtend(boolean autoExtend) throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    _current.bAutoExtend = autoExtend;
  }
        
  public int getIncrement()  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    return _current.increment;
  }
    
  /**
   * Zero is rejected; -2 marks the increment as undefined, which drops NEXT from the generated
   * clause.
   */
  public void setIncrement(int size) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    if( size <= 0 && size != -2 )
    {
      String message = vboMsgBundle.getMessage("2520", false);
      throw new VboValidateException( 0, message, new String[]{} );                
    }
    _current.increment = size;
  }

  public short getIncrementUnit()  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    return _current.incrementUnit;
  }
  
  public void setIncrementUnit(short unit) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    if ((unit != 2) && ( unit != 4 ))
    {
      String message = vboMsgBundle.getMessage("2519", false);
      throw new VboValidateException( 0, message, new String[]{} );                
    }
    //this needn't mean anything until the autoextend=on
    _current.incrementUnit = unit;
  }

  public int getMaxSize()  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    return _current.maxSize;
  }

  /**
   * -1 means unlimited and produces MAXSIZE UNLIMITED; -2 leaves MAXSIZE out of the clause.
   */
  public void setMaxSize(int size) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    if( size <= 0 && size != -1 && size != -2 )
    {
      String message = vboMsgBundle.getMessage("2521", false);
      throw new VboValidateException( 0, message, new String[]{} );                
    }
    _current.maxSize = size;
  }

  public short getMaxSizeUnit()  throws VboInsufficientInitException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    return _current.maxSizeUnit;
  }
    
  public void setMaxSizeUnit(short unit) throws VboInsufficientInitException, VboValidateException
  {
    checkInit(VbogDatafile.AUTOEXTEND_INIT);
    if ((unit != 2) && ( unit != 4 ))
    {
      String message = vboMsgBundle.getMessage("2519", false);
      throw new VboValidateException( 0, message, new String[]{} );                
    }
    //this needn't mean anything until the autoextend=on
    _current.maxSizeUnit = unit;                
  }

  // ***************************************************************
  // Implementation of the VboImpl interface for comparison purposes
  // ***************************************************************
  protected void internalCompare( VboAttributesObject attrs1, VboAttributesObject attrs2, VbzuDiffCollection coll )
  {
    // attrs1 is the old side and attrs2 the new side of each entry, and a null on either side
    // produces no entries. A group is compared only if this object has loaded it, and each
    // differing field adds one scalar entry.
    if ((attrs1 == null) || (attrs2 == null))
      return;
    VbogDatafileAttributes current =(VbogDatafileAttributes )attrs1;
    VbogDatafileAttributes newattrs = (VbogDatafileAttributes )attrs2;
    super.internalCompare(attrs1, attrs2, coll );

    if ( isInitialized(VbogDatafile.GENERAL_INIT) )
    {
      if( !(newattrs.tablespace.equals(current.tablespace)))
        coll.insertScalarEntry(VbzuDiffAttribute.TABLESPACE, new VbzuStringDiffValue(current.tablespace), new VbzuStringDiffValue(newattrs.tablespace));
      if( newattrs.bOnline != current.bOnline )
        coll.insertScalarEntry(VbzuDiffAttribute.ONLINE, new VbzuBoolDiffValue(current.bOnline), new VbzuBoolDiffValue(newattrs.bOnline));
      // Size is one entry that combines the number and its unit; if VbzuIntKOrMDiffValue rejects
      // the pair with VbzuAssertionException, the entry is skipped and only a trace is written.
      if( newattrs.size != current.size || newattrs.sizeUnit != current.sizeUnit )
        try {
          coll.insertScalarEntry(VbzuDiffAttribute.SIZE, new VbzuIntKOrMDiffValue(current.size, current.sizeUnit), new VbzuIntKOrMDiffValue(newattrs.size, newattrs.sizeUnit));
        } catch (VbzuAssertionException e) {
          VxxtTRACE.stackTrace();
        }
      if( newattrs.bReuse != current.bReuse )
        coll.insertScalarEntry(VbzuDiffAttribute.REUSE, new VbzuBoolDiffValue(current.bReuse), new VbzuBoolDiffValue(newattrs.bReuse));
    }
    if ( isInitialized(VbogDatafile.AUTOEXTEND_INIT) )
    {
      if( newattrs.bAutoExtend != current.bAutoExtend )
        coll.insertScalarEntry(VbzuDiffAttribute.AUTOEXTEND, new VbzuBoolDiffValue(current.bAutoExtend), new VbzuBoolDiffValue(newattrs.bAutoExtend));
      if( newattrs.increment != current.increment || newattrs.incrementUnit != current.incrementUnit)
        try {
          coll.insertScalarEntry(VbzuDiffAttribute.INCREMENT, new VbzuIntKOrMDiffValue(current.increment, current.incrementUnit), new VbzuIntKOrMDiffValue(newattrs.increment, newattrs.incrementUnit));
        } catch (VbzuAssertionException e) {
          VxxtTRACE.stackTrace();
        }
      if( newattrs.maxSize != current.maxSize || newattrs.maxSizeUnit != current.maxSizeUnit)
        try {
          coll.insertScalarEntry(VbzuDiffAttribute.MAXSIZE, new VbzuIntKOrMDiffValue(current.maxSize, current.maxSizeUnit), new VbzuIntKOrMDiffValue(newattrs.maxSize, newattrs.maxSizeUnit));
        } catch (VbzuAssertionException e) {
          VxxtTRACE.stackTrace();
        }
    }
  }

  // *************************************************************
  // Implementation of VbzuImpl interface for diff-apply purposes
  // *************************************************************
  public boolean applyDiff(VbzuDiffEntry diff)   throws VboDiffNotAppliedException, VboInsufficientInitException
  {
    // The base class gets the first chance; true from it means it already handled the entry.
    boolean retVal = super.applyDiff(diff);
    
    if (retVal == true)
      return retVal;

    VbzuDiffValue newVal = diff.getNewValue();
    
    // Each known attribute is applied only if it differs from the current getter value. An equal
    // value throws VboDiffNotAppliedException(0) instead of returning false, and an unknown
    // attribute returns false.
    if (diff.getAttributeType().equals(VbzuDiffAttribute.TABLESPACE))
    {
      String newString = ((VbzuStringDiffValue) newVal).stringValue();
      if (!newString.equals(getTablespace()))
      {
        setTablespace(newString);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.ONLINE))
    {
      boolean newBool = ((VbzuBoolDiffValue) newVal).booleanValue();
      if (newBool != isOnline())
      {
        setOnline( newBool);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.SIZE))
    {
      int newInt = ((VbzuIntKOrMDiffValue) newVal).intValue();
      short newUnit = (short) ((VbzuIntKOrMDiffValue) newVal).getScale();
      if ((newInt != getSize()) || (newUnit != getSizeUnit()))
      {
        // The unit is set before the number, and setSizeUnit rescales used; a validation failure
        // is traced, yet the method still returns true.
        try {
          setSizeUnit(newUnit);
          setSize( newInt);
        } catch (VboValidateException e) {
          VxxtTRACE.stackTrace();
        }
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.REUSE))
    {
      boolean newBool = ((VbzuBoolDiffValue) newVal).booleanValue();
      if (newBool != isReuse())
      {
        setReuse(newBool);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.AUTOEXTEND))
    {
      boolean newBool = ((VbzuBoolDiffValue) newVal).booleanValue();
      if (newBool != isAutoExtend())
      {
        setAutoExtend( newBool);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.INCREMENT))
    {
      int newInt = ((VbzuIntKOrMDiffValue) newVal).intValue();
      short newUnit = (short) ((VbzuIntKOrMDiffValue) newVal).getScale();
      if ((newInt != getIncrement()) || (newUnit != getIncrementUnit()))
      {
        // Here the number is set before the unit, so a rejected increment also leaves the unit
        // unchanged.
        try {
          setIncrement( newInt);
          setIncrementUnit( newUnit );
        } catch (VboValidateException e) {
          VxxtTRACE.stackTrace();
        }
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals(VbzuDiffAttribute.MAXSIZE))
    {
      int newInt = ((VbzuIntKOrMDiffValue) newVal).intValue();
      short newUnit = (short) ((VbzuIntKOrMDiffValue) newVal).getScale();
      if ((newInt != getMaxSize()) || (newUnit != getMaxSizeUnit()))
      {
        // Same order for the max size: if setMaxSize rejects the value, setMaxSizeUnit is never
        // reached.
        try {
          setMaxSize( newInt);
          setMaxSizeUnit( newUnit );
        } catch (VboValidateException e) {
          VxxtTRACE.stackTrace();
        }
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else
    {
      return false;
    }
    
  }

  // standard methods
  public Object clone()
  {
    // Copies both attribute sets so edits on the clone do not reach this object, and sets the name
    // again from getName(). If super.clone is refused, a fresh instance is built instead; it
    // carries only the name and the attribute copies, with archivelogMode and the subobject flag
    // back at their defaults.
    Object retObj = null;
    VbogDatafileImpl rVal = null;
    try {
      rVal = ((VbogDatafileImpl) super.clone());
      rVal.setName(getName());
      // _original is copied only when present; otherwise the clone gets null as well.
      if (_original != null)
        rVal._original = (VbogDatafileAttributes) _original.clone();
      else
        rVal._original = null;
      rVal._current = (VbogDatafileAttributes) _current.clone();
    } catch (CloneNotSupportedException e) {
      rVal = new VbogDatafileImpl();
      rVal.setName(getName());

      rVal._original = (VbogDatafileAttributes) _original.clone();
      rVal._current = (VbogDatafileAttributes) _current.clone();
    }
    return rVal;
  }

  /**
   * Decides bTemp: false before 8.1; true when no tablespace is set and the lookup by name finds
   * no row; otherwise true only when the tablespace type query reports TEMPORARY and LOCAL. On
   * errors only a trace is written, and bTemp keeps the value reached so far.
   */
  protected void _checkForTempFiles()
  {
    _current.bTemp = false;
    try {
      // Only during or after 8.1 are temp files implemented.
      if(compareDBVersionTo("8.1") < 0)
      {
        _current.bTemp = false;
        return;
      }

      VdbStatement stmt = null;
      VdbParamList params = null;
          
      // Look up the tablespace name when none is set.
      if(_current.tablespace == null ||
         _current.tablespace.equals(""))
      {
        params = new VdbParamList();
        params.addItem(escape(getName()));
        stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetTablespaceName"),
                               params);
        VdbResultSet rset = executeQuery(stmt);
        if(rset.next())
        {
          // Is not a temp file
          _current.tablespace = rset.getString(1);
        }
        else
        {
          // Is a temp file
          _current.bTemp = true;
        }
        stmt.close();      
        // Once the name lookup has found no row, the type query is skipped.
        if(_current.bTemp)
          return;
      }

      // Check to see if the tablespace is set to temp.
      params = new VdbParamList();
      params.addItem(_current.tablespace);
      stmt = createStatement(VbogDatafileSQLList.sqlList.getSQLItem("GetTablespaceType"),
                             params);
      VdbResultSet rset = executeQuery(stmt);
      if(rset.next())
      {
        // The first column must equal TEMPORARY exactly and the second LOCAL in any case; a
        // TEMPORARY tablespace with any other second value leaves bTemp false.
        if(rset.getString(1).equals("TEMPORARY") &&
           rset.getString(2).equalsIgnoreCase("LOCAL"))
          _current.bTemp = true;
        else
          _current.bTemp = false;
      }
      else
      {
        _current.bTemp = false;
      }
      stmt.close();      
          
    } catch(VdbLostConnectionException le) {
      VxxtTRACE.out("Failed to get tablespace type. Caught VdbLostConnectionException. "+le.reason);
      VxxtTRACE.stackTrace();
    } catch(VdbSQLException se) {
      VxxtTRACE.out("Failed to get tablespace type. Caught VdbSQLException. "+se.reason);
      VxxtTRACE.stackTrace();
    }
  }
  
  private void _debug( String msg )
  {
    VxxtTRACE.out(msg);
  }
  
  // Static variables for sql text
  public static  short RENAME = 1;
  public static  short ONLINE = 2;
  public static  short RESIZE = 4;
  public static  short AUTOEXTEND = 8;
  /**
   * Bit values for the flags argument of doSQLText: RENAME 1, ONLINE 2, RESIZE 4 and AUTOEXTEND 8,
   * so ALLFLAGS is 15 and selects every alteration.
   */
  public static  short ALLFLAGS = (short) (RENAME|ONLINE|RESIZE|AUTOEXTEND);
}
