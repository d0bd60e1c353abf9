/*
 * Holds a list's state in public fields: sorted and row-limit flags that start false, and three
 * GenDataObjectList references that start null.
 */
package oracle.sysman.eml.target;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

class TargetData
{
    public boolean             _sorted              = false;
    public boolean             _exceededMaxNumRows  = false;
    public GenDataObjectList   _actualData          = null;
    public GenDataObjectList   _displayData         = null;
    public GenDataObjectList   _targetTypeList      = null;
}
