/*
 * Feeds a tree level from the rows of an SQL query, one item per row, labelled from column 0.
 * populateData runs the query, waits for the cached result when refreshing, and adds all rows
 * received so far. Later rows reach the tree in two ways: through newDataArrives callbacks, or
 * through checkFetchResult, which raises an ITEMS_ADDED event for the growth since its last count.
 * Queries run on m_sessionRep, while m_session supplies the service name used when a lost
 * connection removes the session. Errors are shown through an AppAlert rather than thrown, leaving
 * m_result null or unchanged.
 */
package oracle.sysman.vtt;

import java.awt.Image;

import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDBSessionSource;
import oracle.sysman.vtx.VtxCRSNotify;
import oracle.sysman.vtx.VtxCachedResultSet;

import org.omg.CORBA.SystemException;

public abstract class VttSQLDataSource
  extends TreeDataSource
  implements VtaEmTreeDBSessionSource, VtxCRSNotify
{

   private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
   private VdbIDLSession    m_session;
   /**
    * Executes the queries; setSession sets both fields, while setSessionRep redirects only this
    * one.
    */
   private VdbIDLSession    m_sessionRep;  // representative
   private VtxCachedResultSet  m_result = null;
   /**
    * Row count last reported to the tree, and the baseline for the growth check in
    * checkFetchResult.
    */
   private int              m_nitems = 0;
   private String           m_sqlQuery;
   /**
    * Test-and-set guard read through getAndSetFetchDone so that only one caller starts a fetch.
    */
   private boolean          m_fetchDone = false;
   /**
    * Stops a nested checkFetchResult from raising a second event while a listener is still
    * handling the first.
    */
   private boolean          m_sendingEvent = false;

   public VttSQLDataSource(DataDrivenTree tree, VdbIDLSession session)
   {
      super(tree);
      // Rows keep the order returned by the query.
      setSorted(false); 
      m_session = session;
      m_sessionRep = session;
   }

   /**
    * Releases a cached result that was never cleared through internal_clearData.
    */
   protected void finalize()
   {
      if (m_result != null)
      {
         m_result.release();
         m_result = null;
      }
   }

  /**
   * Add SQL query
   *
   * @param sql                  SQL query.
   */
   protected void setSQLQuery(String sql)
   {
     m_sqlQuery = sql;
   }
   
   public void setSession(VdbIDLSession session) 
   { 
      m_session = session;  
      m_sessionRep = session; 
   } 
   public VdbIDLSession getSession() { return m_session; }

   protected String getResultAt(int row, int column)
   {
     return m_result.getItem(row, column);
   }

   protected String getResultAt(int row)
   {
     return m_result.getItem(row, 0);
   }   

   protected TreeItemData createData(int i)
   {
     // Subclasses can override this to build items differently; by default it uses
     // internal_getData, labelled from column 0.
     TreeItemData rtn = (TreeItemData)this.internal_getData(i);
     return(rtn);
   }
   
   protected void populateData()
   {
   	  // Clearing the flag makes the following test-and-set succeed, so each call re-runs the
   	  // query.
   	  m_fetchDone = false;	  
   	  if (!getAndSetFetchDone())
   	  {
         String[] binds = getBinds();
         if (binds == null)
   	        fetch(); 
         else
            fetchWithBinds(binds);
         // While refreshing, all rows must be present here, because newDataArrives ignores
         // callbacks during a refresh.
         if (isRefreshing() && m_result != null)
            waitForFetchFinish();
   	  }

      // A failed fetch leaves m_result null after its alert, and then nothing is added.
      if (m_result == null)
         return;
      // Locks the result so the row count and the rows read stay consistent with newDataArrives.
      synchronized(m_result)
      {
	      int size = m_result.getNumRows();
	      if (size > 0)
	      {
	         TreeItemData[] data = new TreeItemData[size];
	         for (int i = 0; i< size; i++)
	         {
	            data[i] = createData(i);
	         }
	         addData(data);
	      }
      }
   }
   /**
    * The newest nitems rows are treated as new, e.g. 25 rows with nitems 5 adds rows 20 to 24;
    * m_result must be non-null to lock on it.
    */
   public void newDataArrives(int nitems)
   {
      if (nitems > 0 && !isRefreshing())
      {
         synchronized(m_result)
         {
            int size = m_result.getNumRows() - nitems;
            TreeItemData[] data = new TreeItemData[nitems];
            for (int j = 0; j< nitems; j++)
            {
               data[j] = createData(size + j);
            }
            addData(data);
         } 
      }  
   }

   // Derived class should override this if necessary for binding variables
   protected String[] getBinds() { return null; }

   protected void fetchWithBinds(String[] binds)  
   {
  	   // Without a real connection, the previous result and count are kept and message 4401 is
  	   // shown.
  	   if(!m_sessionRep.isRealConnection())
  	   {
	   	   _runAlert(m_vtoMsgBundle.getMessage("4401",false));
		   return;
	   }

       try
       {
         if (m_result != null)
            m_result.release();
         m_result = null;
         m_nitems = 0;
		 m_result = new VtxCachedResultSet(m_sessionRep.executeCachedQueryWithBinds(m_sqlQuery,binds),EMClient.ORB());
         m_result.set1DClient(this);
		 // m_nitems starts from the rows already available when the cached result is created.
		 m_nitems = m_result.getNumRows();
		  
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
     
   protected void fetch()  
   {
  	   if(!m_sessionRep.isRealConnection())
  	   {
	   	   _runAlert(m_vtoMsgBundle.getMessage("4401",false));
		   return;
	   }

       try
	   {
         if (m_result != null)
            m_result.release();
         m_result = null;
         m_nitems = 0;
		  m_result = new VtxCachedResultSet(m_sessionRep.executeCachedQuery(m_sqlQuery),EMClient.ORB());
          m_result.set1DClient(this);
		  m_nitems = m_result.getNumRows();
		  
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


     /**
      * Shows the message against the tree's frame. ORA-03114 or ORA-02395 in the text also removes
      * the session, named by m_session's service, from a VtaEmTree's session manager.
      */
     private void _runAlert(String message)
     {
       AppAlert alert = new AppAlert( this.getTree().getFrame(), 0, 4);
       alert.setMessage(message);
       alert.runAlert();

       // If it's connection failure, the session should be removed from manager.
       if ( (message.indexOf("ORA-03114") != -1) || (message.indexOf("ORA-02395") != -1))
       {
         if (this.getTree() instanceof VtaEmTree)
         {
            String name =   m_session.getService();

            ((VtaEmTree)this.getTree()).getDbSessionManager().removeVdbSession(name);
         }
       }
     }

     // Method let child object execute run alert
     protected void childRunAlert(String message)
     {
        _runAlert(message);
     }

   protected void checkFetchResult()
   {
     if (m_sessionRep == null)
        return;
	// On the first call it only starts the fetch and returns; later calls compare row counts.
	if (!getAndSetFetchDone())
	{
      String[] binds = getBinds();
      if (binds == null)
	     fetch(); 
      else
         fetchWithBinds(binds);
	  return;
	}

    int nitems = m_result==null ? 0 : m_result.getNumRows();

     // notify the listeners
    if (m_result != null)
      {
      if (m_nitems > 0)
	  {
        // Example: m_nitems 10 and 15 rows now gives an event starting at 10 for 5 items, with
        // m_nitems set to 15 before listeners run; from a count of 0 no event is sent.
        int ndelta = nitems - m_nitems;
	    if (ndelta > 0 && !m_sendingEvent)
		{
		  OneDDataSourceEvent oneDDSEvent = new OneDDataSourceEvent(this,OneDDataSourceEvent.ITEMS_ADDED,m_nitems,ndelta);
		  m_nitems = nitems;
		  m_sendingEvent = true;
		  processEvent(oneDDSEvent);
		  m_sendingEvent = false; 
	    }
	  }
	  m_nitems = nitems;
    }
  }

  /**
   * Returns false exactly once until the flag is cleared again, and true after that, atomically
   * under the object lock.
   */
  private synchronized boolean getAndSetFetchDone()
  {
		if (!m_fetchDone)
		{
			m_fetchDone = true;
			return false;
		}
		else
		  return m_fetchDone;
  }
  
  
  protected int internal_getItemCount()
  {
    // Reports the last counted rows, not the live row count of the result.
    return m_nitems;
  }

  protected Object internal_getData(int i)
  {
    Image[] images = getImageList();
    return new TreeItemData (getResultAt(i), images[0]);
  }

  protected void internal_clearData() 
  {
     // The fetch flag is cleared only when a result existed.
     if (m_result != null)
      {
        m_result.release();
        m_result = null;
		m_nitems = 0;
		m_fetchDone = false;
     }
  }


   protected void setSessionRep(VdbIDLSession session)
   {
	   m_sessionRep = session;
   }
   public void waitForFetchFinish()
   {
	 // m_result must be non-null here.
	 m_result.waitFetchFinish();
   }

   static class AppAlertThread extends Thread
   {
     SystemException exception;
     BufferedFrame f;
     private final VttSQLDataSource dataSource;


      AppAlertThread(final VttSQLDataSource dataSource, SystemException e, BufferedFrame frame)
      {
        super("testThread");
        this.dataSource = dataSource;
        exception = e;
        f = frame;
      }

      public void run()
      {
        Client.corbaExceptionEncountered(exception);
      }

    }
}
