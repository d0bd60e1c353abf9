package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboAttributesObject;

/**
 *  This class will hold all the data (attributes) about a Transaction.
 */
public class VboiTransactionAttributes extends VboAttributesObject
{
  /**
   * Package-private fields filled by VboiTransactionImpl from the pending-transaction view.
   */
  String localID;
  String globalID;
  String state;
  String advice;
  String failTime;
  String retryTime;
  String forceTime;
  String comment;

}
