/*
 * Represents one pending distributed transaction, identified by its global transaction id, which
 * is the object's name. Loading runs when initFromDataSource gets a reason with the GENERAL_INIT
 * bit: initGeneral reads one row from sys.dba_2pc_pending into the current attributes and marks
 * the bit initialized, and saveSelectiveState copies those values into original. Accessors check
 * the bit before returning current values. Removal always fails, while forceCommit and
 * forceRollback issue COMMIT FORCE and ROLLBACK FORCE for the name.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implementation class for general Transactions.
 */
public class VboiTransactionImpl extends VboDBObjectImpl
                              implements VboiTransactionOperations
{
  /**
   * Supplies statement text by key; the keys used here are Get1TransactionDetails,
   * TransactionDlgCommit and TransactionDlgRollback.
   */
  private VboiTransactionSQLList sqlList = new VboiTransactionSQLList();
  /**
   * original holds the snapshot taken in saveSelectiveState and current holds the loaded values
   * the accessors return; setCurrent and setOriginal cast, so only VboiTransactionAttributes may
   * be passed.
   */
  private VboiTransactionAttributes original = new VboiTransactionAttributes();
  private VboiTransactionAttributes current  = new VboiTransactionAttributes();

  /**
   * Each call wraps this implementation in a new tie object; getImplObject reverses that by
   * casting to the tie and taking its delegate, so it expects a tie of this type.
   */
  public VboObject getTieObject()
  { return new _tie_VboiTransaction(this);  }

  protected VboObjectImpl getImplObject(VboObject t)
  { 
     return (VboObjectImpl)((_tie_VboiTransaction)t)._delegate();
  }

  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  protected void setCurrent(VboAttributesObject rhs)
  {
    current = (VboiTransactionAttributes)rhs;
  }

  protected void setOriginal(VboAttributesObject rhs)
  {
    original = (VboiTransactionAttributes)rhs;
  }


  protected void initFromDataSource(int reason)
      throws VboInitFailureException
  {
    // Only bit 0x01 matters: reason 3 gives 3 & 1 = 1 and loads, reason 2 gives 0 and loads
    // nothing.
    if ((reason & VboiTransaction.GENERAL_INIT) > 0)
      initGeneral();
  }
  
  /**
   *  General initialization for Transaction class.
   *  Accesses repository for all scalar data elements of
   *  Transaction object.
   */
  protected final void initGeneral()
      throws VboInitFailureException
  {
    try {

      VdbParamList params = new VdbParamList();
      // The name lands inside the quoted literal of the query's WHERE clause, so its quotes are
      // doubled first.
      params.addItem(quoteLiteral(getName()));

      // Set from the name before the query runs, so it is filled even when no row is found.
      current.globalID = getName();
      VdbStatement st = createStatement(sqlList.getSQLItem
                                        ("Get1TransactionDetails"),
                                         params);
      try {
      VdbResultSet rs = executeQuery(st);
      // Only the first row is read; a global id with no row leads to the failure below.
      if (rs.next())
      {
        current.localID      = rs.getString(1);
        current.state        = rs.getString(2);
        current.advice       = rs.getString(3);

        // Advice codes map to message texts: 'C' to 3507, 'R' to 3508, and null or any other value
        // to 3509.
        if (current.advice == null)
                current.advice = vboMsgBundle.getMessage("3509",false);
        else if (current.advice.equals("C"))
                current.advice = vboMsgBundle.getMessage("3507",false);
        else if (current.advice.equals("R"))
                current.advice = vboMsgBundle.getMessage("3508",false);
        else
                current.advice = vboMsgBundle.getMessage("3509",false);

        current.failTime     = rs.getString(4);
        current.retryTime    = rs.getString(5);
        current.forceTime    = rs.getString(6);
        current.comment      = rs.getString(7);

        // comment and forceTime become empty strings instead of null; failTime and retryTime may
        // still be null.
        if (current.comment==null)
          current.comment="";

        if (current.forceTime==null)
          current.forceTime="";

        // Set only after a row has been loaded, so when the lookup throws the bit stays unset.
        setInit(VboiTransaction.GENERAL_INIT);
      }
      else
      {
        // Thrown inside the inner try, so the finally still closes the statement.
        throw new VboInitFailureException(0,
                  vboMsgBundle.getMessage("1500",true), new String[] {});
      }
      }
      finally
      {
        // Closed whether the load succeeds or throws.
        st.close();
      }
    }
    catch(VdbLostConnectionException e)
    {                                
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      // Both database failures keep the Oracle error code and append the reason to message 1508,
      // so callers see one exception type for lost connections and SQL errors.
      throw new VboInitFailureException(e.oracleError,
          vboMsgBundle.getMessage("1508",true) + e.reason, new String[] {});
    }
    catch (VdbSQLException e)
    {                                
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(e.oracleError,
          vboMsgBundle.getMessage("1508",true) + e.reason, new String[] {});
    }
  }

  /**
   *  Validate the VboDBObject attributes.
   */
  protected void validate()
      throws VboValidateException
  {
    // You should always check to see if the class is initialized
    if ((isInitialized(VboiTransaction.GENERAL_INIT) && isCreating()))
    {
      // The ID check runs only for an initialized object in creating mode; at other times validate
      // accepts any name.
      if (! VxxnStringUtil.isValidOracleID(getName()))
      {
        // The name must be a single, valid Oracle ID
        String reason = vboMsgBundle.getMessage("1506", true);
        throw new VboValidateException(0, reason, new String[] {});
      }
    }
  }

  protected void saveSelectiveState(int reason)
  {
    // Base state is saved first; the eight fields are copied only when the GENERAL_INIT bit is
    // set, so reason 0 copies none of them.
    super.saveSelectiveState(reason);
    if ((reason & VboiTransaction.GENERAL_INIT) > 0)
    {
      original.localID   = current.localID;
      original.globalID  = current.globalID;
      original.state     = current.state;
      original.advice    = current.advice;
      original.failTime  = current.failTime;
      original.retryTime = current.retryTime;
      original.forceTime = current.forceTime;
      original.comment   = current.comment;
    }
  }

  /**
   *  Transactions cannot be removed; always fails.
   */
  public void removeFromDataSource()
      throws VboDataSourceUpdateException
  {
    // Every call fails with message 3505 and does no database work.
    String reason = vboMsgBundle.getMessage("3505", false);
    throw new VboDataSourceUpdateException(0, reason, new String[] {});
  }

  /**
   * Force the transaction to commit
   */
  public void forceCommit()
      throws VboDataSourceUpdateException
  {
    try {
      VdbParamList params = new VdbParamList();
      params.addItem(quoteLiteral(getName()));
      // The name goes inside COMMIT FORCE '%s', so quoteLiteral doubles its quotes first.
      executeDDL(sqlList.getSQLItem("TransactionDlgCommit"), params);
    }
    catch(VdbLostConnectionException e)
    {
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {});
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      // The SQL case also passes the failed statement text as the argument array, which the
      // lost-connection case leaves empty.
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {e.sqlStmt});
    }
  }

  /**
   * Force the transaction to rollback
   */
  public void forceRollback()
      throws VboDataSourceUpdateException
  {
    try {
      VdbParamList params = new VdbParamList();
      params.addItem(quoteLiteral(getName()));
      // Same flow as forceCommit but with ROLLBACK FORCE '%s'; failures are mapped the same way.
      executeDDL(sqlList.getSQLItem("TransactionDlgRollback"), params);
    }
    catch(VdbLostConnectionException e)
    {
      VxxtTRACE.out("VdbLostConnectionException");
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {});
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VdbSQLException");
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] {e.sqlStmt});
    }
  }

  /**
   * Execute a specific piece of SQL.
   *
   * @param typeOfSaveStmt indicates the type of statement to be executed
   * @exception VdbSQLException error executing SQL
   * @exception VdbLostConnectionException lost connection while executing SQL
   * @exception VboInsufficientInitException
   */
  protected void doSQL(short typeOfSaveStmt)
               throws VdbSQLException,
                      VdbLostConnectionException,
                      VboInsufficientInitException
  {
    // This is a read only object, so deleting and creating do nothing
    checkInit(VboiTransaction.GENERAL_INIT);
  }


  //  ++++ accessor methods for Transaction attributes ++++

  public String getLocalID()
          throws VboInsufficientInitException
  {
    // checkInit on GENERAL_INIT guards each accessor below; per the interface, an uninitialized
    // object yields VboInsufficientInitException.
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.localID;
  }

  public String getGlobalID()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.globalID;
  }

  public String getState()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.state;
  }

  public String getAdvice()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.advice;
  }

  public String getFailTime()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.failTime;
  }

  public String getRetryTime()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.retryTime;
  }

  public String getForceTime()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.forceTime;
  }

  public String getComment()
          throws VboInsufficientInitException
  {
    checkInit(VboiTransaction.GENERAL_INIT);
    return current.comment;
  }

  protected void internalCompare(VboAttributesObject originalAttrs,
                                 VboAttributesObject currentAttrs,
                                 VbzuDiffCollection diffColl)
  {

    // attributes should not be null
    if (originalAttrs == null || currentAttrs == null)
    {
      return;
    }

    return;

  }

  /**
   * Doubles single quotes so the value can be placed inside a
   * quoted SQL string literal.
   */
  private static String quoteLiteral(String value)
  {
    // Null passes through unchanged.
    if (value == null)
      return null;
    // The capacity leaves room for a few doubled quotes; the buffer grows if more are needed.
    StringBuffer sb = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      sb.append(c);
      // Each quote is appended twice, e.g. a'b becomes a''b, which inside '%s' reads back as the
      // single value a'b.
      if (c == '\'')
        sb.append('\'');
    }
    return sb.toString();
  }

  public boolean applyDiff(VbzuDiffEntry diff)
      throws VboDiffNotAppliedException, VboInsufficientInitException
  {
    // Returns the base class result unchanged; no transaction-specific diffs are handled here.
    if (super.applyDiff(diff) == true)
    {
      return true;
    }

    return false;
  }
}
