/*
 * Mutable record with public fields that callers set directly: column-visibility flags, sorted and
 * row-limit flags, and two row lists, one for actual and one for displayed data.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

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
