/*
 * Plain holder of a sorted flag, a row-limit flag, full and displayed row lists, and metadata.
 */
package oracle.sysman.eml.target;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

class ComponentData
{
  public boolean _sorted = false;
  public boolean _exceededMaxNumRows = false;

  public GenDataObjectList _actualData = null;
  public GenDataObjectList _displayData = null;

  public DictionaryData _metaData = null;
}
