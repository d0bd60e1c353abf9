/*
 * Holds one alert list's state: whether it is sorted, whether it passed the maximum row count, and
 * its full and displayed rows.
 */
package oracle.sysman.eml.mntr.vltn;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

class AlertData
{
    public boolean          _sorted;
    public boolean          _exceededMaxNumRows;
    public GenDataObjectList _actualData;
    public GenDataObjectList  _displayData;

    AlertData()
    {
	_sorted = false;
	_exceededMaxNumRows = false;
	_actualData  = null;
	_displayData = null;
    }
}
