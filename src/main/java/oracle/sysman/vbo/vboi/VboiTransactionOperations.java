package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 *  Base interface for all Transactions.
 *
 *  This interface represents a prepared transaction in a database
 *  objects service. Methods can be called to retrieve attributes
 *  associated with the transaction, as well as force commit/rollback
 *  of the transactions.
 *
 *  The attribute accessors can throw the following exceptions:
 *  <ul>
 *    <li>
 *     {@link VboInsufficientInitException VboInsufficientInitException}
 *    </li>
 *  </ul>
 */
public interface VboiTransactionOperations extends VboDBObjectOperations
{                   

  /**
   * Local Id of the transaction
   */
  public String getLocalID()
          throws VboInsufficientInitException;
   
  /**
   * Global Id of the transaction
   */
  public String getGlobalID()
          throws VboInsufficientInitException;

   /**
    * State of Transaction
    */
  public String getState()
          throws VboInsufficientInitException;

  /**
   * Advice for Transaction
   */
  public String getAdvice()
          throws VboInsufficientInitException;

  /**
   * Time when transaction failed
   */
  public String getFailTime()
          throws VboInsufficientInitException;

  /**
   * Time of last recovery attempt
   */
  public String getRetryTime()
          throws VboInsufficientInitException;

  /**
   * Force time of the transaction, empty if none
   */
  public String getForceTime()
          throws VboInsufficientInitException;

  /**
   * Comment, if any, associated with the transaction
   */
  public String getComment()
          throws VboInsufficientInitException;

  /**
   * Force the transaction to rollback
   */
  public void forceRollback()
          throws VboDataSourceUpdateException;
  
  /**
   * Force the transaction to commit
   */
  public void forceCommit()
          throws VboDataSourceUpdateException;
}
