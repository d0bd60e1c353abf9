/*
 * Mutable holder of table display state, with column-visibility flags, sorted and row-limit flags,
 * and actual and display GenDataObjectList references.
 */
package oracle.sysman.eml.mntr.metrics;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

class ErrorData
{
  public boolean _showTargetTypeColumn = true;
  public boolean _showTargetNameColumn = true;
  public boolean _showErrorTypeColumn = false;
  public boolean _sorted = false;
  public boolean _exceededMaxNumRows = false;
  public GenDataObjectList _actualData = null;
  public GenDataObjectList _displayData = null;
}
