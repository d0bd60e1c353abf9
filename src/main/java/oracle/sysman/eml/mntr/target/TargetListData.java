/*
 * Holds the state of one target list table: the display data with its column names, formats and UI
 * nodes, a second actual data set with its own mappings, and flags for sorting, optional columns
 * and row overflow. The paging accessors act on _actualData when it is set and otherwise on _data.
 * List position and show-all state therefore follow whichever list is in use. When both lists are
 * null, the setters do nothing and the getters return 0, false or -1.
 */
package oracle.sysman.eml.mntr.target;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class TargetListData
{
    public boolean _sorted = false;

    //objectList data
    public int _type;
    public GenDataObjectList _data;
    public java.util.Vector _columnNames;
    public boolean _showTypeColumn = false;
    public boolean _showPolicyViolationsColumn = false;
    public java.util.HashMap _columnNamesMapping;
    public java.util.Vector _columnFormats;
    public java.util.Vector _columnUINodes;

    public GenDataObjectList _actualData;
    public java.util.Vector _actualColumnNames;
    public java.util.HashMap _actualColumnNamesMapping;
    public java.util.HashMap _actualMetricShortNameMapping;
    public java.util.HashMap _actualMetricMapping;
    public java.util.HashMap _actualRacAvailSummary;

    /**
     * Set when the row count passed the allowed maximum.
     */
    public boolean _exceededMaxNumRows = false;
    public java.util.HashMap _targetTypeLabels;

    public static final int TLT_ALL_TARGETS = 1;
    public static final int TLT_DB_HOSTS    = 2;
    public static final int TLT_WEBSITES    = 3;
    public static final int TLT_DBHOST_GROUP = 4;
    public static final int TLT_GROUPS = 5;

    /**
     * _actualData takes precedence whenever it is non-null, even if _data is also set. _data is
     * used only when _actualData is null.
     */
    public void setListStart(int start)
    {
        if (_actualData==null && _data==null)
            return;

        if (_actualData==null && _data!= null)
            _data.setStart(start);
        else
            _actualData.setStart(start);
    }

    public void setListShowAll(boolean showAll)
    {
        if (_actualData==null && _data == null)
            return;

        if (_actualData==null && _data!= null)
            _data.setShowAll(showAll);
        else
            _actualData.setShowAll(showAll);
    }

    /**
     * Returns false when neither list exists.
     */
    public boolean getListShowAll()
    {
        if (_actualData==null && _data==null)
            return false;

        if (_actualData==null && _data!= null)
            return _data.getShowAll();
        else
            return _actualData.getShowAll();
    }

    public int getListStart()
    {
        if (_actualData==null && _data==null)
            return 0;

        if (_actualData==null && _data!= null)
            return _data.getStart();
        else
            return _actualData.getStart();
    }

    /**
     * Returns -1 when neither list exists, so callers can tell this apart from a real maximum.
     */
    public int getListMax()
    {
        if (_actualData==null && _data==null)
            return -1;

        if (_actualData==null && _data!= null)
            return _data.getMax();
        else
            return _actualData.getMax();
    }
}
