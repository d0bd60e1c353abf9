/*
 * Loads, edits, compares and writes back the definition of one database rollback segment. Two
 * attribute snapshots are kept: current, which the data-source reads, the setters and applyDiff
 * change, and original, which saveSelectiveState fills from current for the levels it is given.
 * initFromDataSource fills current one level at a time (general or storage), and each accessor
 * checks that its level was loaded first. doSQL turns the two snapshots into CREATE or ALTER text,
 * with the online/offline state sent as a separate ALTER, and then runs it, shows it or records it
 * as the definition. internalCompare and applyDiff form a pair: differences between two snapshots
 * become typed diff entries that can later be applied back one at a time.
 */
package oracle.sysman.vbo.vbog;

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
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntKOrMDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntUnlimDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbogRollbackSegmentImpl extends VboDBObjectImpl implements VbogRollbackSegmentOperations
{

// data members
  private VbogRollbackSegmentAttributes original;
  /**
   * current is the working copy that the reads and every setter write into; original, declared
   * just above, is the snapshot that alter SQL is measured against, so a field counts as changed
   * only while the two differ.
   */
  private VbogRollbackSegmentAttributes current;
  
  private boolean statusModified = false;
  private boolean onlyStatusIsModified = false;

  // constructor - public
  public VbogRollbackSegmentImpl ()
  {
    super ();
    // Two separate instances are created so that edits to current never reach original until
    // saveSelectiveState copies them across.
    original = new VbogRollbackSegmentAttributes ();
    current = new VbogRollbackSegmentAttributes ();
  }

  public VboObject getTieObject ()
  {
    // A new tie wrapper around this implementation is built on each call, so two calls return
    // distinct wrappers over the same state.
    return new _tie_VbogRollbackSegment (this);
  }
  
  protected VboObjectImpl getImplObject (VboObject tieObject)
  {
    // Unwraps the delegate held by a tie object; any argument that is not a
    // _tie_VbogRollbackSegment ends in a ClassCastException.
    VboObjectImpl implObject = (VboObjectImpl)
      ((_tie_VbogRollbackSegment)tieObject)._delegate();
    
    return implObject;
  }

  // from VboObjectImpl
  public VboAttributesObject getCurrent ()
  {
    // Returns the live current snapshot itself, so changes made through the returned object are
    // changes to this segment.
    return (VboAttributesObject) current;
  }

  protected VboAttributesObject getOriginal ()
  {
    return (VboAttributesObject) original;
  }

  protected void setCurrent (
      VboAttributesObject attr)
  {
    // The cast accepts only rollback segment attributes; any other VboAttributesObject subtype
    // throws ClassCastException here.
    current = (VbogRollbackSegmentAttributes)attr;
  }

  protected void setOriginal (
      VboAttributesObject attr)
  {
    original = (VbogRollbackSegmentAttributes)attr;
  }

  /*
   * initFromDataSource - initializes the requested levels from the data source:
   * bit 1 reads the general attributes, bit 2 reads the storage attributes.
   * Each level read is marked as initialized.
   */
  protected void initFromDataSource (
      int initLevel) throws VboInitFailureException
  {    
    // Each level is tested on its own, so a mask with both bits set reads the general attributes
    // first and then storage; setInit is reached only when the read returned without throwing, so
    // a failed level stays uninitialized.
    if ((initLevel & VbogRollbackSegment.GENERAL_INIT) > 0)
    {
      initializeGeneral();
      setInit(VbogRollbackSegment.GENERAL_INIT);
    }
    
    if ((initLevel & VbogRollbackSegment.STORAGE_INIT) > 0)
    {
      initializeStorage();
      setInit(VbogRollbackSegment.STORAGE_INIT);
    }
  }

  protected void validate ()
    throws VboValidateException
  {
    // The segment name must pass the identifier check; otherwise validation fails with message
    // 1506 and an empty data array.
    if (! VxxnStringUtil.isValidOracleID (getName()))
    {
      String reason = vboMsgBundle.getMessage("1506", false);
      throw new VboValidateException(0, reason, new String[0]);
    }
  }

  /*
   * saveSelectiveState - called when the current state of the object needs
   * to be saved as the original state for the given levels.
   */
  protected void saveSelectiveState (int initLevels)
  {
    // The base class saves its share of the state before the rollback segment fields are copied.
    super.saveSelectiveState(initLevels);    
    
    if ((initLevels & VbogRollbackSegment.GENERAL_INIT) > 0)
    {
      // Only the fields of the requested levels are copied; saving just the general level leaves
      // the storage fields of original at their older values.
      original.publicOwned = current.publicOwned;
      original.tablespace = current.tablespace;
      original.offLine = current.offLine;
      original.status = current.status;
    }
    if ((initLevels & VbogRollbackSegment.STORAGE_INIT) > 0)
    {
      // Units are copied together with their values, so a unit-only change such as 1024K to 1M
      // stops counting as a modification after the save.
      original.iniExtent = current.iniExtent;
      original.iniExtentUnit = current.iniExtentUnit;
      original.nextExtent = current.nextExtent;
      original.nextExtentUnit = current.nextExtentUnit;
      original.optimalExtent = current.optimalExtent;
      original.optimalExtentUnit = current.optimalExtentUnit;
      original.minExtent = current.minExtent;
      original.maxExtent = current.maxExtent;
      original.maxExtentUnlimited = current.maxExtentUnlimited;
    }  
  }
  /*
   * doSQL - builds the CREATE or ALTER statements for this rollback segment and,
   * depending on whatToDo, executes them, sets them as the SQL text or sets them
   * as the definition text. A status change is issued as a separate ALTER.
   */
  protected void doSQL (short whatToDo)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    // SQL can be built when either level is loaded; only when neither is does the call fail, and
    // the exception then names the general level.
    if ( (! isInitialized(VbogRollbackSegment.GENERAL_INIT)) &&
         (! isInitialized(VbogRollbackSegment.STORAGE_INIT)) )
      throw new VboInsufficientInitException (VbogRollbackSegment.GENERAL_INIT);

    int statusIsDifferent = 0;
    boolean onlyStatusModified = false;
    // Creation and the definition text both use the full CREATE form; only an ALTER of an existing
    // segment (EXECUTE or SHOW_SQL while not creating) uses the shorter form built from
    // differences.
    boolean doSQLForStatus = isCreating() || whatToDo == DEFINITION;

    VdbParamList createParams = new VdbParamList();
    VdbParamList alterParams = new VdbParamList();

    if (doSQLForStatus)
    {
      // The create parameters follow the order the create template expects: public clause, name,
      // tablespace clause, storage clause; with doSQLForStatus true every storage value is
      // written, not just the changed ones.
      createParams.addItem(publicClause());
      createParams.addItem(getName());
      createParams.addItem(tablespaceClause (doSQLForStatus));
      createParams.addItem(storageClause (doSQLForStatus));
      // Here a status ALTER is added only when the segment is to end up online: offLine false
      // gives statusIsDifferent 1 and a later ALTER with ONLINE, while offLine true adds nothing.
      statusIsDifferent = (current.offLine == false) ? 1 : 0;
    }
    else
    {
      // For an existing segment the parameters are only the name and a storage clause that holds
      // changed values alone; the public and tablespace clauses are not part of this ALTER.
      createParams.addItem(getName());
      createParams.addItem(storageClause (doSQLForStatus));
      // Status is compared with the saved snapshot, and isOnlyStatusModified is asked only when
      // the status really changed.
      statusIsDifferent = (original.offLine != current.offLine) ? 1 : 0;
      if (statusIsDifferent == 1)
      {
        onlyStatusModified = isOnlyStatusModified();
      }
    }

    if (statusIsDifferent == 1)
    {
      // The status ALTER has the same two-slot shape as the storage ALTER, name then clause, so
      // both share the RollbackSegmentAlter template.
      alterParams.addItem(getName());
      alterParams.addItem(statusClause());
    }

    if (whatToDo == EXECUTE)
    {
     // Order matters: the segment must exist before its status is altered, and on an alter pass
     // storage is changed before the status.
     if (isCreating())
     {
       // create pass
       executeDDL (
           VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentCreate"), createParams);
       // if needed...alter status
       if (statusIsDifferent == 1)
       {
         executeDDL (
             VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), alterParams);
       }
     }
     else
     {
       // alter pass 
       if (statusIsDifferent == 1) 
       {
         // alter storage params unless only the status changed
         if (!onlyStatusModified)
         {
           // Skipped when the status is the only modification, since the storage clause would then
           // hold no changed values.
           executeDDL (
               VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), createParams);
         }
         // alter status
         executeDDL (
           VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), alterParams);
       }
       else
       {
         // With the status unchanged, only the storage ALTER built from the changed values is
         // sent.
         executeDDL (
            VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), createParams);
       } 
     } 
    }
    else if (whatToDo == SHOW_SQL)
    {
       // Both texts start empty so the join at the end can tell which parts were produced.
       String createText = "";
       String alterText = "";

       if (isCreating())
       {
         // create portion
         createText = doShowSQLText (
           VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentCreate"), 
           createParams);
         // alter portion
         if (statusIsDifferent == 1)
         {
           alterText = doShowSQLText (
             VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), 
             alterParams);
         }
       }
       else
       {
         // alter portion
         if (statusIsDifferent == 1) 
         {
           if (!onlyStatusModified)
           {
             // create portion contains alter statement for storage clause
             createText = doShowSQLText (
               VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), 
               createParams);
           }
           // alter portion contains alter status sql
           alterText = doShowSQLText (
             VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), 
             alterParams);
         }
         else
         {
           // status is unchanged, so only the storage clause is altered
           createText = doShowSQLText (
             VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), 
             createParams);
         }
       }

       // One empty part yields the other alone, and two parts are joined with a newline; an online
       // creation, for example, gives the CREATE text, a newline, then the ALTER text with ONLINE.
       if (createText.equals (""))
         setSQLText (alterText);
       else if (alterText.equals(""))
         setSQLText(createText);
       else
         setSQLText (createText + "\n" + alterText);
    }
    else if (whatToDo == DEFINITION)
    {
       // The definition always uses the create template with the full parameters, even for a
       // segment that already exists, because doSQLForStatus is true for DEFINITION.
       String createText = doShowSQLText (
         VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentCreate"), 
         createParams);
       String alterText = "";

       if (statusIsDifferent == 1)
       {
         alterText = doShowSQLText (
           VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentAlter"), 
           alterParams);
       }

       // Same join as for SHOW_SQL, except the create text is always produced here, so only the
       // alter part can be missing.
       setDefinitionText ( alterText.equals("") ? createText : (createText + "\n" + alterText) ); 
  
    }
  }

  /**
   * getRemoveWarning - returns the standard warning message that the 
   * object will be removed
   *
   * @return a String that contains the warning message that the object will 
   *         be removed from the datasource server
   */
  public String getRemoveWarning()
  {
    // The segment name is the single argument put into message 2502.
    Object [] args = new Object [1];
    args[0] = getName();
    return vboMsgBundle.getMessage("2502", false, args);
  }
  
  /*
   * removeFromDataSource - drops the rollback segment.
   */
  public void removeFromDataSource () throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList params = new VdbParamList ();
      params.addItem (getName());

      // The drop template takes the segment name as its only parameter.
      executeDDL (VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentDrop"), params);
    }
    catch (VdbLostConnectionException e)
    {
      // A lost connection leaves the data array empty, while a SQL failure passes the failing
      // statement along in sqlStmt.
      throw new VboDataSourceUpdateException(
            e.oracleError, e.reason, new String[0]);
    }
    catch (VdbSQLException e) 
    {
      throw new VboDataSourceUpdateException(
            e.oracleError, e.reason, new String[] {e.sqlStmt});
    }
  }
  
  /**
   * Determines whether the online/offline status is the only modified attribute.
   *
   * @return TRUE if there are modifications and all of them are online/offline
   *         changes; FALSE when creating or when nothing is modified.
   */
  private boolean isOnlyStatusModified()
  {
    boolean statusModified = false;
    if (isCreating())
    {
      // we return false because the object is being created, not changed
      return statusModified;
    }
    else
    {
      VbzuDiffCollection changedAttrColl = this.getModifications();
      // An empty collection returns false, so doSQL then also sends the storage ALTER alongside
      // the status ALTER.
      if (changedAttrColl.isEmpty())
      {
        // there are no changes to consider
        return statusModified;
      }
      else
      {
        // statusModified starts true and the loop clears it at the first entry that is not ONLINE;
        // entries {ONLINE} give true, while {ONLINE, MINEXTENT} give false as soon as MINEXTENT is
        // reached, and the walk stops there.
        boolean loopFlag = true;
        statusModified = true;
        VbzuDiffEntryEnum eObj = changedAttrColl.elements();
        VbzuDiffEntry changedAttr = eObj.nextEntry();

        while (loopFlag && (changedAttr != null))
        {
          if (changedAttr.getAttributeType() == VbzuDiffAttribute.ONLINE)
          {
            changedAttr = eObj.nextEntry();
          }
          else
          {
            statusModified = false;
            loopFlag = false;
          }
        }
        
        // if we return true from here, then we only have to do an ALTER STATUS - that's it
        return statusModified;
      }
    }
  }
  
  // public details ...
  private String publicClause ()
  {
    // Each clause fragment begins with a space so fragments can be joined into the template
    // parameters; an empty string leaves the slot blank.
    if (current.publicOwned)
      return " PUBLIC";
    else
      return "";
  }

  private String tablespaceClause (boolean isDefnOrCreate)
  {
    String strReturn = "";
    
    // with ignoreTablespaceInCompareAndCreateSQL set, create SQL has no tablespace
    if (isDefnOrCreate)
    {
      // The ignore flag drops the tablespace from create and definition SQL; internalCompare
      // checks the same flag before reporting a tablespace difference.
      if (ignoreTablespaceInCompareAndCreateSQL)
	    strReturn = "";
	  else
	    strReturn = " TABLESPACE \"" + current.tablespace + "\"";
        
    }
    else
    {
      // On an alter the clause appears only when the tablespace name differs from the saved one;
      // the name is double-quoted, so its case is kept as stored.
      if (current.tablespace.equals(original.tablespace))
      {
        // ignore tablespace for alter
        strReturn = "";
      }
      else
      {
        strReturn = " TABLESPACE \"" + current.tablespace + "\"";
      }
    }
    
    return strReturn;
  }

  private String storageClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    // With ignoreStorageAttrs set the whole STORAGE clause is left out, which matches
    // internalCompare reporting no storage differences in that case.
    if (! ignoreStorageAttrs)
    {
      strReturn += iniExtentClause (isDefnOrCreate);
      strReturn += nextExtentClause (isDefnOrCreate);

      try {
        // OPTIMAL is produced only for database version 7.3 or later; if the version check fails,
        // the error is traced, OPTIMAL is left out and the rest of the clause is still built.
        if( this.compareDBVersionTo("7.3")  >= 0 )
          strReturn += optimalExtentClause (isDefnOrCreate);
      } catch ( VdbLostConnectionException e ) {
          VxxtTRACE.out (
              "Exception from VbogRollbackSegment during storage SQL generation : " +
              e.reason);
          VxxtTRACE.stackTrace ();
      } catch ( VdbSQLException e ) {
          VxxtTRACE.out (
              "Exception from VbogRollbackSegment during storage SQL generation : " +
              e.reason);
          VxxtTRACE.stackTrace ();
      }

      strReturn += minExtentClause (isDefnOrCreate);
      strReturn += maxExtentClause (isDefnOrCreate);

      // The wrapper is added only when some sub-clause was produced; INITIAL 64K, NEXT 32K,
      // MINEXTENTS 2 and a maximum of -1 without UNLIMITED on a 7.2 database give " STORAGE (
      // INITIAL 64K NEXT 32K MINEXTENTS 2)", the space after the parenthesis coming from the first
      // fragment.
      if (!strReturn.equals(""))
      {
        strReturn = " STORAGE (" + strReturn + ")";
      }
    }

    return strReturn;
  }

  private String statusClause()
  {
    // Only the offline flag decides the clause; the finer status read from the data source plays
    // no part.
    if (current.offLine)
    { return " OFFLINE"; }
    else
    { return " ONLINE"; }  	              
  }
  
  private String iniExtentClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    // -1 means the clause is left out; since the stored value is copied in unchanged, a current
    // value of -1 is left out even on create.
    int iniExtent = -1;  // invalid value of initial extent

    // for definition or create (isDefnOrCreate), iniExtent is always written;
    // for an alter it is written only when the value or its unit changed

    if (isDefnOrCreate || 
        (current.iniExtent != original.iniExtent || 
         current.iniExtentUnit != original.iniExtentUnit))
    {
      iniExtent = current.iniExtent;
    }

    if (iniExtent != -1)
    {
      strReturn = " INITIAL " + iniExtent;
      // Unit codes 2 and 4 append K and M, and any other code writes the bare number; an alter
      // from 64 with unit 2 to 1 with unit 4 gives " INITIAL 1M", and a change of unit alone also
      // triggers it.
      if (current.iniExtentUnit == 2)
      { strReturn = strReturn + "K"; }
      else if (current.iniExtentUnit == 4)
      { strReturn = strReturn + "M"; }
    }
    return strReturn;
  }

  private String nextExtentClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    int nextExtent = -1;  // invalid value of next extent

    // for definition or create (isDefnOrCreate), nextExtent is always written;
    // for an alter it is written only when the value or its unit changed

    if (isDefnOrCreate || 
        (current.nextExtent != original.nextExtent || 
         current.nextExtentUnit != original.nextExtentUnit))
    {
      nextExtent = current.nextExtent;
    }

    if (nextExtent != -1)
    {
      // Same rules as INITIAL: always written on create or definition, on an alter only when the
      // value or unit differs, and -1 left out.
      strReturn = " NEXT " + nextExtent;
      if (current.nextExtentUnit == 2)
      { strReturn = strReturn + "K"; }
      else if (current.nextExtentUnit == 4)
      { strReturn = strReturn + "M"; }
    }
    return strReturn;
  }
  
  private String optimalExtentClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    int optimalExtent = -1;  // invalid value of optimal extent

    // for definition or create (isDefnOrCreate), optimalExtent is always written;
    // for an alter it is written only when the value or its unit changed

    if (isDefnOrCreate || 
        (current.optimalExtent != original.optimalExtent || 
         current.optimalExtentUnit != original.optimalExtentUnit))
    {
      optimalExtent = current.optimalExtent;
    }
    // On an alter with value and unit both unchanged nothing is written; every other path reaches
    // the OPTIMAL keyword.
    if (!isDefnOrCreate && current.optimalExtent == original.optimalExtent &&
        current.optimalExtentUnit == original.optimalExtentUnit)
	  return "";

    strReturn = " OPTIMAL ";
    // Unlike INITIAL and NEXT, a -1 here is written rather than dropped: it produces " OPTIMAL
    // NULL", so setting -1 on an alter, or creating with -1, sends an explicit NULL.
    if (optimalExtent == -1)
    { strReturn = strReturn + "NULL"; }
    else
    {
      strReturn = strReturn + optimalExtent;
      if (current.optimalExtentUnit == 2)
      { strReturn = strReturn + "K"; }
      else if (current.optimalExtentUnit == 4)
      { strReturn = strReturn + "M"; }
    }

    return strReturn;
  }

  protected String minExtentClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    int minExtent = -1;  // invalid value of min extent

    // MINEXTENTS is a plain count with no unit; on an alter it is written only when the number
    // changed, and -1 leaves it out.
    if (isDefnOrCreate || current.minExtent != original.minExtent)
    {
      minExtent = current.minExtent;
    }

    if (minExtent != -1)
      strReturn = " MINEXTENTS " + minExtent;

    return strReturn;
  }

  protected String maxExtentClause (boolean isDefnOrCreate)
  {
    String strReturn = "";

    // On create or definition the clause is written when the maximum is unlimited or a number
    // other than -1; on an alter, when either the number or the unlimited flag changed.
    if (isDefnOrCreate && 
        (current.maxExtentUnlimited || (current.maxExtent != -1)) ||
        (!isDefnOrCreate && 
         (current.maxExtent != original.maxExtent ||
          current.maxExtentUnlimited != original.maxExtentUnlimited)))
    {
      // UNLIMITED wins over any stored number; a segment that is neither unlimited nor has a
      // number other than -1 gets an empty clause even when a change was detected.
      if (current.maxExtentUnlimited)
      {
        strReturn = " MAXEXTENTS UNLIMITED";
      }
      else if (current.maxExtent != -1)
      {
        strReturn = " MAXEXTENTS " + current.maxExtent;
      }
    }

    return strReturn;
  }  
  
  private void initializeGeneral()
      throws VboInitFailureException
  {
    try
    {
      VdbStatement readStatement;
      VdbResultSet readResultSet;
      VdbParamList params = new VdbParamList();
      // The name is the only parameter of the details query, whose first three columns are read
      // below as owner, tablespace and status.
      params.addItem(getName());

      readStatement = createStatement (
        VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentDetails"), params);
      readResultSet = executeQuery (readStatement);

      if (readResultSet.next())
      {
        // Only an owner column of exactly "PUBLIC" marks the segment public.
        current.publicOwned = (readResultSet.getString(1).equals ("PUBLIC"))? true : false;
        current.tablespace = readResultSet.getString(2);
        String strStatus = readResultSet.getString(3);
        // Any status other than "ONLINE", including NEEDS RECOVERY, PARTLY AVAILABLE and INVALID,
        // sets the offline flag.
        current.offLine = (strStatus.equals("ONLINE"))? false : true;
        // status maps the five known texts to 0 through 4; an unrecognized text leaves status at
        // its previous value.
        if (strStatus.equals("ONLINE"))
          current.status = 0;
        else if (strStatus.equals("OFFLINE"))
          current.status = 1;
        else if (strStatus.equals("NEEDS RECOVERY"))
          current.status = 2;
        else if (strStatus.equals("PARTLY AVAILABLE"))
          current.status = 3;
        else if (strStatus.equals("INVALID"))
          current.status = 4;
      }
      else
      {
        // The statement is closed before throwing, so a missing row still releases it; the failure
        // carries message 1500.
        readStatement.close ();
        throw new VboInitFailureException(
            0, vboMsgBundle.getMessage("1500", true), new String[0]);
      }
      readStatement.close ();
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      // Both database exceptions become an init failure that keeps the database error code and
      // appends its reason to message 1508.
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
  }
  
  /**
   * initStatusFromDataSource - initializes the online/offline status from the 
   * data source.
   */
  public void initStatusFromDataSource()
    throws VboInitFailureException
  {
    try
    {
      VdbStatement readStatement;
      VdbResultSet readResultSet;
      VdbParamList params = new VdbParamList();
      params.addItem(getName());

      readStatement = createStatement (
        VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentDetails"), params);
      readResultSet = executeQuery (readStatement);

      if (readResultSet.next())
      {
        // Reuses the details query but reads only the status column, leaving publicOwned and
        // tablespace as they are; unlike initFromDataSource it marks no level as initialized.
        String strStatus = readResultSet.getString(3);
        current.offLine = (strStatus.equals("ONLINE"))? false : true;
        if (strStatus.equals("ONLINE"))
          current.status = 0;
        else if (strStatus.equals("OFFLINE"))
          current.status = 1;
        else if (strStatus.equals("NEEDS RECOVERY"))
          current.status = 2;
        else if (strStatus.equals("PARTLY AVAILABLE"))
          current.status = 3;
        else if (strStatus.equals("INVALID"))
          current.status = 4;
      }
      else
      {
        readStatement.close ();
        throw new VboInitFailureException(
            0, vboMsgBundle.getMessage("1500", true), new String[0]);
      }
      readStatement.close ();
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
  }
  

  private void initializeStorage()
      throws VboInitFailureException
  {
    try
    {
      VdbStatement readStatement;
      VdbResultSet readResultSet;
      VdbParamList params = new VdbParamList();
      params.addItem(getName());

      readStatement = createStatement (
        VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentStorage"), params);
      readResultSet = executeQuery (readStatement);

      if (readResultSet.next())
      {
          // Extent Units are in Kbytes
          current.iniExtent = readResultSet.getInt(1);
          // The storage query's sizes are taken as kilobytes, so each unit is fixed at code 2, the
          // code that later writes a K suffix.
          current.iniExtentUnit = 2;
          current.nextExtent = readResultSet.getInt(2);
          current.nextExtentUnit = 2;
          current.minExtent = readResultSet.getInt(3);
          // maxExtentUnlimited is not set by this read, so it keeps whatever value it had before.
          current.maxExtent = readResultSet.getInt(4);
      }

      // If the storage query returned no row, the storage fields keep their prior values and no
      // error is raised, unlike the general read.
      readStatement.close ();
      
      // The optimal-size query runs only on 7.3 or later and reuses the same name parameter list.
      if( this.compareDBVersionTo("7.3")  >= 0 )
      {
         // For version 7.3 and above, we have optimal extent defined...
         readStatement = createStatement(
           VbogRollbackSegmentSQLList.sqlList.getSQLItem ("RollbackSegmentOptimalSize"), params);
         readResultSet = executeQuery( readStatement );

         // a NULL optimal size leaves the optimal extent unchanged
         if( readResultSet.next() && readResultSet.getString(1) != null )
         {
             // Extent Units are in Kbytes
             current.optimalExtent = readResultSet.getInt(1);
             // Same kilobyte unit code as the other extents read above.
             current.optimalExtentUnit = 2;
         }
         readStatement.close();
      }
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out (
          "Exception from VbogRollbackSegment during initialization : " +
          e.reason);
      VxxtTRACE.stackTrace ();
      throw new VboInitFailureException(
          e.oracleError, 
          vboMsgBundle.getMessage("1508", true) + e.reason,
          new String[0]);
    }
  }

  // get / set for general
  public boolean isPublicOwned()
    throws VboInsufficientInitException
  {
    // Each accessor first calls checkInit for its level, so reading or writing a general attribute
    // before that level is loaded throws VboInsufficientInitException.
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    return current.publicOwned;
  }
  
  public void setPublicOwned (
      boolean publicOwned)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    // Setters write only current; original is left alone, so the change shows up in
    // internalCompare and in alter SQL until the state is saved.
    current.publicOwned = publicOwned;
  }
  
  public String getTablespace()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    return current.tablespace;
  }
  
  public void setTablespace (
      String tablespace)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    current.tablespace = tablespace;
  }
  
  public boolean isOffLine()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    return current.offLine;
  }
  
  public void setOffLine (
      boolean offLine)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    current.offLine = offLine;
  }
  
  /**
   * getStatus - gets the status of the rollback segment: 0 online, 1 offline,
   * 2 needs recovery, 3 partly available, 4 invalid
   */
  public int getStatus()
    throws VboInsufficientInitException
  {
    // status has no setter: it changes only through the data-source reads, while edits to the
    // state go through setOffLine.
    checkInit (VbogRollbackSegment.GENERAL_INIT);
    return current.status;
  }
  
  // get / set for storage
  public int getIniExtent()
    throws VboInsufficientInitException
  {
    // Storage accessors are guarded by the storage level, separately from the general level.
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    return current.iniExtent;
  }
  
  public void setIniExtent (
      int iniExtent)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    current.iniExtent = iniExtent;
  }

  public short getIniExtentUnit()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    return current.iniExtentUnit;
  }
  
  public void setIniExtentUnit (
      short iniExtentUnit)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    // The unit code is stored as given; only codes 2 and 4 get a K or M suffix in the generated
    // SQL.
    current.iniExtentUnit = iniExtentUnit;
  }

  public int getNextExtent()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    return current.nextExtent;
  }
  
  public void setNextExtent (
      int nextExtent)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    current.nextExtent = nextExtent;
  }

  public short getNextExtentUnit()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    return current.nextExtentUnit;
  }
  
  public void setNextExtentUnit (
      short nextExtentUnit)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    current.nextExtentUnit = nextExtentUnit;
  }
  
  public int getOptimalExtent() throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    return current.optimalExtent; 
  }
  
  public void setOptimalExtent(int optimalExtent) throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    current.optimalExtent = optimalExtent;
  }

  public short getOptimalExtentUnit()
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    return current.optimalExtentUnit;
  }
  
  public void setOptimalExtentUnit (
      short optimalExtentUnit)
    throws VboInsufficientInitException
  {
    checkInit (VbogRollbackSegment.STORAGE_INIT);
    current.optimalExtentUnit = optimalExtentUnit;
  }
  
  public int getMinExtent() throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    return current.minExtent; 
  }
  
  public void setMinExtent(int minExtent) throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    current.minExtent = minExtent;
  }
  
  public boolean isMaxExtentUnlimited() throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    return current.maxExtentUnlimited; 
  }
  
  public void setMaxExtentUnlimited(boolean maxExtentUnlimited) throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    // The unlimited flag and the number are separate fields; while the flag is set,
    // maxExtentClause ignores the number.
    current.maxExtentUnlimited = maxExtentUnlimited;
  }

  public int getMaxExtent() throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    return current.maxExtent; 
  }
  
  public void setMaxExtent(int maxExtent) throws VboInsufficientInitException 
  {
    checkInit(VbogRollbackSegment.STORAGE_INIT);
    current.maxExtent = maxExtent;
  }
  
  /*
   * internalCompare - overridden from super class method to do module-specific
   * comparison between passed-in objects. Calls the base class version
   * for super class comparisons.
   */
  protected void internalCompare (
      VboAttributesObject first,
      VboAttributesObject second,
      VbzuDiffCollection coll)
  {
    // Base attributes are compared first, and the rollback segment fields are then added to the
    // same collection.
    super.internalCompare (first, second, coll);
    
    VbogRollbackSegmentAttributes 
      firstA = (VbogRollbackSegmentAttributes) first, 
      secondA = (VbogRollbackSegmentAttributes) second;

    // Each group is compared only if its level is loaded, so fields of a level never read cannot
    // show up as differences.
    if (isInitialized(VbogRollbackSegment.GENERAL_INIT))
    {
      if (firstA.publicOwned != secondA.publicOwned)
      {
        coll.insertScalarEntry(VbzuDiffAttribute.PUBLIC,
          new VbzuBoolDiffValue (firstA.publicOwned), 
          new VbzuBoolDiffValue (secondA.publicOwned));
      }

      if (!ignoreTablespaceInCompareAndCreateSQL && 
          !firstA.tablespace.equals(secondA.tablespace))
      {
        coll.insertScalarEntry(VbzuDiffAttribute.TABLESPACE,
          new VbzuStringDiffValue (firstA.tablespace), 
          new VbzuStringDiffValue (secondA.tablespace));
      }
      
      // ONLINE is inserted as the negation of the offline flag
      
      if (firstA.offLine != secondA.offLine)
      {
        coll.insertScalarEntry(VbzuDiffAttribute.ONLINE,
          new VbzuBoolDiffValue (!firstA.offLine), 
          new VbzuBoolDiffValue (!secondA.offLine));  
      }     
    }
    
    // Storage differences are left out entirely when the storage level is not loaded or
    // ignoreStorageAttrs is set.
    if (isInitialized(VbogRollbackSegment.STORAGE_INIT) && 
        !ignoreStorageAttrs)
    {
       // If VbzuIntKOrMDiffValue throws VbzuAssertionException, the INITIAL, NEXT and OPTIMAL
       // checks after it are skipped, but MINEXTENT and MAXEXTENT are still compared.
       try
      {
        // Value and unit are compared separately, so 1024 with unit 2 and 1 with unit 4 count as
        // different.
        if (firstA.iniExtent != secondA.iniExtent || 
            firstA.iniExtentUnit != secondA.iniExtentUnit)
        {
           coll.insertScalarEntry(VbzuDiffAttribute.INIEXTENT,
             new VbzuIntKOrMDiffValue (firstA.iniExtent, firstA.iniExtentUnit), 
             new VbzuIntKOrMDiffValue (secondA.iniExtent, secondA.iniExtentUnit));
        }
        
       if (firstA.nextExtent != secondA.nextExtent || 
           firstA.nextExtentUnit != secondA.nextExtentUnit)
        {
           coll.insertScalarEntry(VbzuDiffAttribute.NEXTEXTENT,
             new VbzuIntKOrMDiffValue (firstA.nextExtent, firstA.nextExtentUnit), 
             new VbzuIntKOrMDiffValue (secondA.nextExtent, secondA.nextExtentUnit));
        }

       if (firstA.optimalExtent != secondA.optimalExtent || 
           firstA.optimalExtentUnit != secondA.optimalExtentUnit)
        {
           coll.insertScalarEntry(VbzuDiffAttribute.OPTIMAL,
             new VbzuIntKOrMDiffValue (firstA.optimalExtent, firstA.optimalExtentUnit), 
             new VbzuIntKOrMDiffValue (secondA.optimalExtent, secondA.optimalExtentUnit));
        }

      }
      catch (VbzuAssertionException e)
      {
        VxxtTRACE.out (
            "Exception from VbzuIntKOrMDiffValue during internal compare : " +
            e.getMessage());
        VxxtTRACE.stackTrace ();
      }

      if (firstA.minExtent != secondA.minExtent)
      {
         coll.insertScalarEntry(VbzuDiffAttribute.MINEXTENT,
           new VbzuIntegerDiffValue (firstA.minExtent), 
           new VbzuIntegerDiffValue (secondA.minExtent));
      }

      // An unlimited side is encoded as an argument-less VbzuIntUnlimDiffValue, and the second
      // snapshot is checked first: first 100 and second unlimited give the pair (100, unlimited),
      // and when both are unlimited with different numbers the pair is (first number, unlimited).
      if (firstA.maxExtent != secondA.maxExtent || 
          firstA.maxExtentUnlimited != secondA.maxExtentUnlimited)
      {
        //we need to make sure that the UNLIMITED is taken into account
        if (secondA.maxExtentUnlimited)
          coll.insertScalarEntry(VbzuDiffAttribute.MAXEXTENT,
            new VbzuIntUnlimDiffValue (firstA.maxExtent), 
            new VbzuIntUnlimDiffValue ());
        else if (firstA.maxExtentUnlimited)
          coll.insertScalarEntry(VbzuDiffAttribute.MAXEXTENT,
            new VbzuIntUnlimDiffValue (), 
            new VbzuIntUnlimDiffValue (secondA.maxExtent));
        else
          coll.insertScalarEntry(VbzuDiffAttribute.MAXEXTENT,
            new VbzuIntUnlimDiffValue (firstA.maxExtent), 
            new VbzuIntUnlimDiffValue (secondA.maxExtent));
      }
    }
  }
  
  /*
   * applyDiff - pass the diff-value returned by the internalCompare() method.
   * First, the base class applyDiff() is called to see if the base class 
   * does anything about the diff value; if not, continue.
   */
  public boolean applyDiff (VbzuDiffEntry diff)
    throws VboDiffNotAppliedException, VboInsufficientInitException
  {
    // The base class handles its own attributes first; a true result there ends the method.
    if (super.applyDiff (diff))
      return true;
    
    VbzuDiffValue diffValue = diff.getNewValue();
    // Each branch applies the new value and returns true only if it differs from the current one,
    // and otherwise throws VboDiffNotAppliedException; an attribute not handled here returns
    // false.
    if (diff.getAttributeType().equals (VbzuDiffAttribute.NAME))
    {
      String tmpNewValue = ((VbzuStringDiffValue) diffValue).stringValue ();
      if (!tmpNewValue.equals(getName()))
      {
        setName (tmpNewValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.PUBLIC))
    {
      boolean tmpNewValue =
        ((VbzuBoolDiffValue) diffValue).booleanValue ();
      // isPublicOwned calls checkInit, so applying this diff needs the general level loaded; the
      // storage branches likewise need the storage level.
      if (tmpNewValue != isPublicOwned())
      {
        setPublicOwned (tmpNewValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.TABLESPACE))
    {
      String tmpNewValue =
        ((VbzuStringDiffValue) diffValue).stringValue();
      if (!tmpNewValue.equals(getTablespace()))
      {
        setTablespace(tmpNewValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.ONLINE))
    {
      // the ONLINE value is the negation of the offline flag
      boolean tmpNewValue = !((VbzuBoolDiffValue) diffValue).booleanValue ();

      // A diff whose new ONLINE value is true gives tmpNewValue false, and on a segment that is
      // currently offline that clears the offline flag.
      if (tmpNewValue != isOffLine())
      {
        setOffLine (tmpNewValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.INIEXTENT))
    {
      int tmpNewUnit =
        ((VbzuIntKOrMDiffValue) diffValue).getScale();
      int tmpNewValue =
          ((VbzuIntKOrMDiffValue) diffValue).intValue();
      // Value and unit are written together; current 1024 with unit 2 and a diff of 1 with unit 4
      // differ in both, so both fields are set.
      if (tmpNewValue != getIniExtent() || 
          tmpNewUnit != getIniExtentUnit())
      {
        setIniExtent (tmpNewValue);
        setIniExtentUnit ((short)tmpNewUnit);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.NEXTEXTENT))
    {
      int tmpNewUnit =
        ((VbzuIntKOrMDiffValue) diffValue).getScale();
      int tmpNewValue =
          ((VbzuIntKOrMDiffValue) diffValue).intValue();
      if (tmpNewValue != getNextExtent() || 
          tmpNewUnit != getNextExtentUnit())
      {
        setNextExtent (tmpNewValue);
        setNextExtentUnit ((short)tmpNewUnit);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.OPTIMAL))
    {
      int tmpNewUnit =
        ((VbzuIntKOrMDiffValue) diffValue).getScale();
      int tmpNewValue =
          ((VbzuIntKOrMDiffValue) diffValue).intValue();
      if (tmpNewValue != getOptimalExtent() || 
          tmpNewUnit != getOptimalExtentUnit())
      {
        setOptimalExtent (tmpNewValue);
        setOptimalExtentUnit ((short)tmpNewUnit);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.MINEXTENT))
    {
      int tmpNewValue =
        ((VbzuIntegerDiffValue) diffValue).intValue();
      if (tmpNewValue != getMinExtent())
      {
        setMinExtent (tmpNewValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else if (diff.getAttributeType().equals (VbzuDiffAttribute.MAXEXTENT))
    {
      // The unlimited flag and the number are taken from the diff and written as a pair when
      // either differs from the current state.
      boolean tmpUnlim =
        ((VbzuIntUnlimDiffValue) diffValue).isUnlimited();
      int tmpValue =
        ((VbzuIntUnlimDiffValue) diffValue).getInteger().intValue();
      if (tmpUnlim != isMaxExtentUnlimited() ||
          tmpValue != getMaxExtent()
          )
      {
        setMaxExtentUnlimited (tmpUnlim);setMaxExtent (tmpValue);
        return true;
      }
      else
        throw new VboDiffNotAppliedException(0);
    }
    else
      return false;
  }
  
  /*
   * updateDataSource - calls the base implementation; for error code 30019 an
   * additional explanatory message is appended to the reason.
   */
  public void updateDataSource(boolean forceUpdate)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    try
    {
      // Update exceptions from the base class are caught here; only code 30019 is rewritten.
      super.updateDataSource(forceUpdate);
    }
    catch (VboDataSourceUpdateException vbodse)
    {
      // form user friendly message
      if (vbodse.errorCode == 30019)
      {
        // The rewritten exception keeps the original code and data and puts message 8070 on a new
        // line after the original reason; any other code is rethrown unchanged.
        String userFriendlyMsg = vboMsgBundle.getMessage("8070", false);
        String tmpMsg = vbodse.reason + "\n" + userFriendlyMsg;
        throw new VboDataSourceUpdateException(vbodse.errorCode, tmpMsg, vbodse.data);
      }
      else
        throw vbodse;
    } 
  }
}
