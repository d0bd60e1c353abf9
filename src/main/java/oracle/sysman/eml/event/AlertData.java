/*
 * Mutable, package-private holder for one alert table's display state: the full alert list, the
 * subset shown, the current row window and display flags, all public fields set directly by
 * callers.
 */
package oracle.sysman.eml.event;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

class AlertData
{
   public boolean _showTargetTypeColumn = true;
   public boolean _showSelection = false;
   public boolean _sorted = false;
   public boolean _exceededMaxNumRows = false;
   public String _ctxType = null;
   public int _currentStart = 0;
   public int _currentEnd = 0;
   // All alerts data (unsorted if necessary)
   public GenDataObjectList _actualData = null;
   // Data for display
   public GenDataObjectList _displayData = null;
}
