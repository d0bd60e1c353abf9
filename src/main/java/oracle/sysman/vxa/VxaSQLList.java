/*
 * Holds the SQL that selects, inserts, updates and deletes name-value rows in the
 * SMP_VXA_SYSTEM_PREFS table, with ? parameters bound in order.
 */
package oracle.sysman.vxa;

public class VxaSQLList {

  // getOmsSystemProperty(), setOmsSystemProperty and removeOmsSystemProperty()
  static final String omsSysPref      = "SMP_VXA_SYSTEM_PREFS";
  static final String sInsertOmsPref  = "INSERT INTO " + omsSysPref + 
                                        " ( name, value )  VALUES ( ?, ? )";
  /**
   * Binds value first and name second, the reverse of the insert order.
   */
  static final String sUpdateOmsPref  = " UPDATE " + omsSysPref +
                                        " SET value = ?  WHERE name = ? ";
  static final String sSelectOmsPref  = "SELECT value FROM " + omsSysPref +
                                        " WHERE name = ? ";
  static final String sRemoveOmsPref  = " DELETE FROM " + omsSysPref +
                                        " WHERE name = ? ";       
                                                                           
}
