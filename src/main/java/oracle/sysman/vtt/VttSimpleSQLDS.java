/*
 * Runs one SQL query on a database session and exposes its cached result as a refreshable two-D
 * table. refresh re-runs the query and then waits for the result to finish fetching, so row and
 * column counts read afterwards cover the whole result. Before any successful fetch both counts
 * are zero. Failures raise an alert on a new frame and leave the result null, or unchanged when
 * there is no real connection.
 */
package oracle.sysman.vtt;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxCachedResultSet;

public class VttSimpleSQLDS extends AbstractTwoDDataSource implements VttRefreshableTwoDDataSource
{
  private static MessageBundle _vtoMsgBundle = new MessageBundle("Vto");

   private VdbIDLSession       _dbSession = null;
   private String              _query = null;
   private VtxCachedResultSet  _result = null;


   public VttSimpleSQLDS(VdbIDLSession dbSession)
   {
     _dbSession = dbSession;
   }

   /**
    * Releases the cached result if one is still held.
    */
   protected void finalize()
   {
      if (_result != null)
      {
         _result.release();
         _result = null;
      }
   }
   public void setQuery(String query)
   {
     _query = query;
   }

   protected String getResultAt(int row, int column)
   {
     return _result.getItem(row, column);
   }

   protected String getResultAt(int row)
   {
     return _result.getItem(row, 0);
   }

   // Derived class should override this if necessary for binding variables
   protected String[] getBinds() { return null; }

   protected void fetch()
   {
     // Without a real connection, the previous result stays in place and message 4401 is shown.
     if(!_dbSession.isRealConnection())
     {
       _runAlert(_vtoMsgBundle.getMessage("4401",false));
       return;
     }

     try
     {
         if (_result != null)
            _result.release();
         _result = null;

         String[] binds = this.getBinds();
         // A null or empty bind array both run the plain query.
         if (binds == null || binds.length == 0)
           _result = new VtxCachedResultSet(_dbSession.executeCachedQuery(_query),EMClient.ORB());
         else
           _result = new VtxCachedResultSet(_dbSession.executeCachedQueryWithBinds(_query, binds),EMClient.ORB());
         // Registers this source with the new result as its two-D client.
         this._result.set2DClient(this);
     }
     catch (VdbLostConnectionException e)
     {
       _runAlert(e.reason);
     }
     catch (VdbSQLException e)
     {
       _runAlert(e.reason);
     }
  }

  public void refresh()
  {
    this.fetch();
    // The result is null after a failed query, in which case there is nothing to wait for.
    if (_result != null)
      _result.waitFetchFinish();
  }


   private void _runAlert(String message)
   {
      // A fresh frame is created because this source has no tree to take one from.
      BufferedFrame f = new BufferedFrame();
      AppAlert alert = new  AppAlert( f, 0, 4);
      alert.setMessage(message);
      alert.runAlert();
   }

   // Implementation of abstract method or interface methods

   public int getColumnCount()
   {
     return _result == null ? 0 : _result.getNumColumns();
   }

   public int getRowCount()
   {
     return _result == null ? 0 : _result.getNumRows();
   }

   public Object getData(int column, int row)
   {
     // Converts the (column, row) order of the two-D interface to the (row, column) order of
     // getResultAt.
     return this.getResultAt(row, column);
   }

   public void setData(int column, int row, Object data)
   {

   }


}
