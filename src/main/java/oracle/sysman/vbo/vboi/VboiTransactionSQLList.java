package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

/**
 *  Stores all SQL statements for Transaction class.
 */
public class VboiTransactionSQLList extends VdbSQLList
{
 

  // The %s are args for: globalId
  static final String GET_1_TRANSACTION_DETAILS  = "Get1TransactionDetails";

  // The %s are args for: globalId
  static final String TRANSACTION_DLG_COMMIT     = "TransactionDlgCommit";
  /**
   * Takes the same single global id argument as the commit statement.
   */
  static final String TRANSACTION_DLG_ROLLBACK   = "TransactionDlgRollback";

  /**
   *  Constructor.
   */
  public VboiTransactionSQLList()
  {

    super();

    // add the SQL statements to the list
    addSQLItem(GET_1_TRANSACTION_DETAILS,
      "SELECT local_tran_id, state, advice, fail_time, retry_time, force_time, tran_comment " +
      "FROM sys.dba_2pc_pending " +
      "WHERE global_tran_id = '%s'");

    // The global id is placed inside quotes here, so callers must double any single quotes in it.
    addSQLItem(TRANSACTION_DLG_COMMIT, "COMMIT FORCE '%s'");
    addSQLItem(TRANSACTION_DLG_ROLLBACK, "ROLLBACK FORCE '%s'");


  }
}
