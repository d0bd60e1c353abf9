/*
 * Mutable holder for one alert table's state: display flags, sort and row-limit status, start and
 * end positions, and full versus displayed row lists.
 */
package oracle.sysman.eml.event.em2go;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

class AlertData
{
	public boolean _showTargetTypeColumn = true;
	public boolean _showSelection = false;
	public boolean  _sorted = false;
	public boolean _exceededMaxNumRows = false;
	public String _ctxType = null;
	public int   _currentStart = 0;
	public int   _currentEnd = 0;
	public GenDataObjectList _actualData = null;
	public GenDataObjectList _displayData = null;	
}

//End of AlertData.java
