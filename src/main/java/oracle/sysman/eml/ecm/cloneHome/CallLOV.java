package oracle.sysman.eml.ecm.cloneHome;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class CallLOV
{
  /**
   * The arguments are ignored; every caller gets the same shared LOV data object.
   */
  static public DataObject getLovJS(RenderingContext rc, String brandName, String skin)
  {
    return _LOV;
  }

  /**
   * A single shared instance is returned for every page, so per-page state must live in the
   * RenderingContext and never in fields.
   */
  private static final DataObject _LOV =new LovJavaScript("tableLov");

  // Produces the javascript call that opens the LOV for a table. Each call
  // gets a unique index per table, kept in a counter stored in the rc, so
  // that the generated LOV names on one page don't collide.
  private static class LovJavaScript implements DataObject
  {
    private final String _js;
    private static final String _HOST;
    // A separate (non-static) key per instance, so that different return
    // values produced by the same Lov on the same page are distinguished.
    private final Object _propKey = new Object();
    private static final String _IDXKEY;

    public LovJavaScript(String jsFunctionName)
    {
      _js = jsFunctionName;
    }

    private static final class Counter { public int count = 0; }

    /**
     * The first call on a page only remembers the table and returns null. Once a table is pending,
     * every later call returns a script and re-marks the table as pending.
     */
    public Object selectValue(RenderingContext rc, Object table)
    {
      Object pending = rc.getLocalProperty(0, _propKey, null);

      if (pending != null)
      {
        // Reset the key before producing the script
        rc.setLocalProperty(_propKey, null);

        //Use the table's id so we get unique lov functions per table.
        String tableName = table.toString();

        // Get the existing local copy of the index object
        Counter counter = (Counter)rc.getProperty(_IDXKEY, tableName);
        if (counter == null)
          counter = new Counter();


        //Store the counter for the table in the rc.
        rc.setProperty(_IDXKEY, tableName, counter);

        // take the current unique integer, construct a function name using it,
        // and produce java-script that, when invoked, creates the LOV.
        // Hardcoded 10 in the constructor covers the ',' and the single quotes.
        String lovName = _HOST;
        StringBuffer script =
          new StringBuffer(_js.length() + tableName.length() + lovName.length() + 10);
        script.append(_js).append("('").append(tableName).append(':');
        // The index is used and then incremented, so the first LOV for a table gets 0. For table
        // "t1" this yields tableLov('t1:host:0'); and then tableLov('t1:host:1'); and so on.
        script.append(lovName).append(':').append(counter.count++);
        script.append("');");
        //reset the local property to reflect that the value has been spoken for.
        rc.setLocalProperty(_propKey, table);
        return script.toString();
      }
      else
      {
        // Remember the table under _propKey.
        rc.setLocalProperty(_propKey, table);
      }
      return null;
    }

    static { _HOST = "host"; _IDXKEY = "cloneHome"; }
  }


}
