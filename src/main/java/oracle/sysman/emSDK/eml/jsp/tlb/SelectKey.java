/*
 * Describes what a row binding should fetch: a selectWhat code taken from the constants below, a
 * column index and an item index, where -1 means unset. RowDataProxy reads these fields to pick a
 * getter. A key built from only a code keeps column -1 and fits row-level lookups such as
 * SELECT_ROW_UNSELECTABLE.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

class SelectKey
{
  static final int
    SELECT_DEFAULT           = 0,
    SELECT_URL               = 1,
    SELECT_READONLY          = 2,
    SELECT_IMAGE             = 3,
    SELECT_IMAGE_WIDTH       = 4,
    SELECT_IMAGE_HEIGHT      = 5,
    SELECT_SHORTDESC         = 6,
    SELECT_STYLECLASS        = 7,
    SELECT_ROW_UNSELECTABLE  = 8,
    SELECT_ON_CLICK          = 9,
    SELECT_UINODE            = 10;

  int columnIndex = -1;
  int selectWhat  = SELECT_DEFAULT;
  int itemIndex   = -1;

  SelectKey ( int selectWhat )
  {
    this.selectWhat = selectWhat;
    this.columnIndex = -1;
    this.itemIndex = -1;
  }

  SelectKey ( int columnIndex, int selectWhat )
  {
    this.columnIndex = columnIndex;
    this.selectWhat = selectWhat;
    this.itemIndex = -1;
  }

  SelectKey ( int columnIndex, int itemIndex, int selectWhat )
  {
    this.columnIndex = columnIndex;
    this.selectWhat = selectWhat;
    this.itemIndex = itemIndex;
  }

}
