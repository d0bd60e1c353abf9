/*
 * Holds one table column's settings as package-private fields with defaults, for code in this
 * package to read and write directly; it has no behaviour of its own.
 */
package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.util.Comparator;

class Column
{
  String  name            = null;
  int     type            = 0;
  int     sortingStatus   = 0;
  /**
   * Starts at -1, below any real item count.
   */
  int     itemCount       = -1;
  int     maximumLength   = 15;
  String[]enumValues      = null;
  int     alignment       = TableUIDataSource.ALIGN_AUTOMATIC;
  int     itemSpacing     = 10;
  Comparator comparator   = null;
  DateFormat dateFormat   = null;
  boolean hidden          = false;
  int layout              = TableUIDataSource.LAYOUT_HORIZONTAL;
  int [] itemTypes        = null;
  String formValueName    = null;
}
