/*
 * Builds one level of a tree from grouped strings. A root instance (no parent) refreshes its two-D
 * source and reads the key column of every row. A nested instance instead asks its parent for the
 * values grouped under its own key. The subclass splits each raw item into a key and a value,
 * values are collected per key, and the distinct keys become this level's items, sorted by
 * collation. Loading is lazy: it runs on the first getChildData or internal_getItemCount call, so
 * a child's load first triggers its parent's load, and resetDataReady makes the next such call
 * reload.
 */
package oracle.sysman.vtt;

import java.awt.Image;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.vxx.VxxSortVector;

import org.omg.CORBA.SystemException;

public abstract class VttNestedDataSource extends TreeDataSource
{
  /**
   * Set only as the last step of _loadData, so readers never see a half-built _data as ready.
   */
  private boolean _dataReady = false;
  /**
   * Distinct keys of this level after sorting; item i of the tree is _data[i].
   */
  private String[] _data = null;

  // child values grouped by key
  private Hashtable _childDSs = new Hashtable(11, 0.9f);

  // passed in raw data
  private String[] _rawData = null;

  /**
   * Null marks this instance as the root, which then reads rows from _jesusDS instead of a parent.
   */
  private VttNestedDataSource  _parentDS = null;
  private VttRefreshableTwoDDataSource _jesusDS = null;

  private String _key = null;

  private Image[] _icons = null;

  public VttNestedDataSource(DataDrivenTree tree,
                             VttNestedDataSource parentDS,
                             String key,
                             VttRefreshableTwoDDataSource jesusDS)
  {
    super(tree);
    _parentDS = parentDS;
    _key = key;
    _jesusDS = jesusDS;
    // The abstract getImageList runs inside this constructor, before any subclass field
    // initializers, so an override must not rely on subclass fields.
    _icons = this.getImageList();
  }

  protected abstract Image[] getImageList();

  /**
   * parentKey must be one of this level's keys, otherwise the Hashtable lookup yields null and
   * v.size() throws; the values come back in the order their raw items were read.
   */
  protected String[] getChildData(String parentKey)
  {
    this._checkDataReady();
    Vector v = (Vector)(_childDSs.get(parentKey));
    String[] rtn = new String[v.size()];
    for(int i = 0; i < rtn.length; i++)
      rtn[i] = (String)v.elementAt(i);

    return (rtn);
  }

  /**
   * Synchronized so that concurrent first callers do not both run _loadData on the same table.
   */
  private synchronized void _checkDataReady()
  {
    if(_dataReady) return;
    _loadData();
  }

  private void _loadData()
  {
    if(_parentDS == null)
    {

      // Refreshing first makes getRowCount and getData below see the re-run query rather than
      // stale rows.
      _jesusDS.refresh();

      _rawData = new String[_jesusDS.getRowCount()];

      for(int i = 0; i < _rawData.length; i++)
        _rawData[i] = (String)_jesusDS.getData(this.getKeyColumn(), i);
    }
    else
    {
      // Our raw items are exactly the values the parent grouped under our key, which also forces
      // the parent to load first.
      _rawData = _parentDS.getChildData(_key);
    }

    String pair[] = null;
    for(int i = 0; i < _rawData.length; i++)
    {
      // The subclass must return at least two elements, key at [0] and value at [1]; i is the
      // item's position in _rawData.
      pair = this.getKeyValuePair(_rawData[i], i);
      // Example: pairs (A,x), (A,y), (B,z) build A->[x,y] and B->[z], giving two items at this
      // level.
      if(_childDSs.containsKey(pair[0]))
      {
        ((Vector)_childDSs.get(pair[0])).addElement(pair[1]);
      }
      else
      {
        Vector v = new Vector();
        v.addElement(pair[1]);
        _childDSs.put(pair[0], v);
      }
    }

    _data = new String[_childDSs.size()];
    // Hashtable enumeration order is unspecified, which is why the keys are sorted afterwards.
    Enumeration keys = _childDSs.keys();

    int index = 0;
    while(keys.hasMoreElements())
    {
      _data[index] = (String)keys.nextElement();
      index++;
    }

    // Sort 
    Collator collgr = Collator.getInstance();
    CollationKey[] collGrKeys = new CollationKey[_data.length];
    CollationKey nullKey = collgr.getCollationKey("");
    for (int i=0; i<_data.length; i++) 
    {
      // Only the text before the first colon takes part in the sort, so "db1:host" is ordered as
      // "db1".
      int index2 = _data[i].indexOf(":");
      if (index2 != -1) 
        collGrKeys[i] = collgr.getCollationKey(_data[i].substring(0,index2));
      else
        collGrKeys[i] = collgr.getCollationKey(_data[i]);

      if (collGrKeys[i] == null)
        collGrKeys[i] = nullKey;
    }
    // collGrKeys and _data are index-aligned at this point, each key built from the entry at the
    // same position.
    VxxSortVector.quickSortItemsByCollKey(collGrKeys, _data);
    _dataReady = true;
  }

  /**
   * Clears only this instance; parents and children keep their cached data until reset themselves.
   */
  public void resetDataReady()
  {
    this._dataReady = false;
    this._rawData = null;
    this._data = null;
    this._childDSs.clear();
  }

  protected abstract int getKeyColumn();
  protected abstract String[] getKeyValuePair(String rawItem, int index);


  protected String getDataAt(int index)
  {
    return(_data[index]);
  }

  protected Image getIconAt(int index)
  {
    return(_icons[index]);
  }

  /**
   * @return Returns the _jesusDS.
   */
  public VttRefreshableTwoDDataSource getJesusDS() {
    return _jesusDS;
  }
  /**
   * @param dataSource The _jesusDS to set.
   */
  public void setJesusDS(VttRefreshableTwoDDataSource dataSource) {
    _jesusDS = dataSource;
  }


  // The functions below are used for TreeDataSource
  protected int internal_getItemCount()
  {
    this._checkDataReady();
    return(_data.length);
  }

  protected Object internal_getData(int i)
  {
    // Does not trigger loading, so _data must already be filled, and every item shows the first
    // icon.
    return(new TreeItemData(_data[i], _icons[0]));
  }

  protected void internal_setData(int i, Object obj)
  {

  }

  protected void internal_clearData()
  {

  }

  /**
   * run passes the stored CORBA exception to Client.corbaExceptionEncountered; the frame and data
   * source are only stored.
   */
  private static class AppAlertThread extends Thread
  {
    SystemException exception;
    BufferedFrame frame;
    private final VttNestedDataSource dataSource;


    AppAlertThread(final VttNestedDataSource dataSource, SystemException exception,
                   BufferedFrame frame)
    {
      super("testThread");
      this.dataSource = dataSource;
      this.exception = exception;
      this.frame = frame;
    }

    public void run()
    {
      Client.corbaExceptionEncountered(exception);
    }

  }

}
