package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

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
public interface VboiTransaction extends VboiTransactionOperations,
                                        VboDBObject, IDLEntity
{
  /**
   * Bit flag for the general attribute group; tested with bitwise AND so it can be combined with
   * other flags.
   */
  public final int GENERAL_INIT     = 0x01;

}
