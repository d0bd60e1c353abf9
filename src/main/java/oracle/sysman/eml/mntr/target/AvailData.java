package oracle.sysman.eml.mntr.target;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Cached per page in the session under "availData"; holds the full query result plus the slice
 * shown on the current page.
 */
class AvailData
{
  public boolean _sorted = false; //if data in _actualData list is sorted
  public boolean _exceededMaxNumRows = false;
  public GenDataObjectList _actualData = null;
  public GenDataObjectList _displayData = null; //The list contains the data for the current piece of actual
                                 //data to display
}
