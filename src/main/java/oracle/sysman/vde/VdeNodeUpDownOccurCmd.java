/*
 * Handles a node up/down occurrence for one node. It dequeues that node's pending up/down items
 * and, when their count is odd, expands the latest item into one event-level queue item per
 * distinct event, target and type row that the GetEventsForNodeUpDownOccur query returns for the
 * node. Each item is enqueued, and one local operation per item is submitted in a single batch.
 * The dequeued items are then cleaned up, and the node's queue is released in finally only if the
 * dequeue returned. The result is false only for an illegal-operation error.
 */
package oracle.sysman.vde;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdeNodeUpDownOccurCmd
{
  private VdeEventManagerImpl myManager     = null;
  private VdiOperation           op     = null;
  private VdbTransactionSession  sess   = null;
  private VdbReadWriteTransaction tr     = null;
    
  /**
   * Copied from the operation at construction; it is the key for the node queue and the bind value
   * of the event query.
   */
  private String           node   = null;
  
  VdeNodeUpDownOccurCmd(VdbTransactionSession s, VdbReadWriteTransaction t, VdiOperation o, VdeEventManagerImpl m)
  {
    sess = s;
    tr = t;
    op = o;
    myManager = m;
    node = op.getNode();
  }

  public boolean execute()
    throws VdbSQLException,
    VdbLostConnectionException, VdbTransactionException
  {
    VxxtTRACE.out("Entering VdeNodeUpDownOccurCmd.execute, node=" + op.getNode());    

    // Stays true for the too-many-waiters case as well, so only the illegal-operation path reports
    // failure.
    boolean rValue = true;
    VdeNodeUpDownQueueItem[] items = null;
    boolean itemsDequeued = false;
    
    try
    {
      // Can throw VdeTooManyWaitersException; the flag is set only after it returns, so release is
      // skipped when no items were taken.
      items = VdeNodeUpDownQueue.dequeue(node,sess,tr);
      itemsDequeued = true;
      
      // Only the latest item drives the work. With 3 items, 3 % 2 is 1 and items[2] is used; with
      // 0 or 2 items nothing is submitted, but cleanup still runs.
      if (items.length>0 && items.length%2 != 0)  // We have something that has not been operated on
      {
         VdeEventUpDownQueueItem[] eventItems = getEventUpDownQueueItems(items[items.length-1]);
         VdiLocalOperation[] ops = new VdiLocalOperation[eventItems.length];
         for ( int i = 0; i < eventItems.length; i++ )
         {
           VdeEventUpDownQueue.enqueue(eventItems[i],sess,tr);
           // The target is packed as name|type; for example, target db1 of type host becomes
           // "db1|host".
           ops[i] = new VdiLocalOperation(eventItems[i].eventID, "EVENT", "11",
                                          eventItems[i].target+"|"+eventItems[i].targetType,
                                          node,"DONT CARE");
         }
         // Submitted after all enqueues, in the same transaction; with no matching events an empty
         // array is passed.
         myManager.submitOperations(sess,tr,ops);
     }
    
      // Runs for every dequeued batch, including even-sized ones that triggered no operations.
      VdeNodeUpDownQueue.cleanUp(items,sess,tr);
    }
    catch(VdeTooManyWaitersException twe)
    {
        VxxtTRACE.out("Bail out of this operation because there's already one waiter");
    }
    catch(VddIllegalOperationException iox)
    {
      // In this case, this is an internal error and there is
      // nothing we can do.  Just log it.
      VxxtTRACE.out(iox.toString(),16);
      rValue = false;
    }
    finally
    {
      // Releases the node only when dequeue succeeded, whether the body finished or threw.
      if (itemsDequeued)
        VdeNodeUpDownQueue.release(node);
    }
    VxxtTRACE.out("Leaving VdeNodeUpDownOccurCmd.run");
    return rValue;
  }

  /**
   * Queries the events tied to this node and builds one event queue item per unique event, target
   * and type combination. Each item inherits the sequence number, up/down flag, time and time zone
   * of the given node item.
   */
  private VdeEventUpDownQueueItem[] getEventUpDownQueueItems(VdeNodeUpDownQueueItem item)
    throws VdbSQLException,
    VdbTransactionException, VdbLostConnectionException

  {
    VxxtTRACE.out("Entering VdeNodeUpDownOccurCmd.getEventUpDownQueueItems");    

    VdbStatement stmt = null;
    Vector vec = new Vector();

    try
    {
      stmt=sess.createStatement(VdeEventImpl.sqlList.getSQLItem("GetEventsForNodeUpDownOccur").getStatement());
      stmt.clearParameters();
      // The single parameter is this command's node.
      stmt.bindParameter(node);
      VdbResultSet rs = tr.executeQuery(stmt);
      // Serves as a seen-set keyed "id|target|type", so duplicate rows produce only one item; the
      // order otherwise follows the result set.
      Hashtable h = new Hashtable();
      
      int targetColIndex = rs.findColumn("TARGET_NAME");
      int targetTypeColIndex = rs.findColumn("TARGET_TYPE");
      int eventIDColIndex = rs.findColumn("ID");
      while (rs.next())
      {
        int eventID = rs.getInt(eventIDColIndex);
        String target = rs.getString(targetColIndex);
        String targetType = rs.getString(targetTypeColIndex);
        
        if (!h.containsKey(String.valueOf(eventID)+"|"+target+"|"+targetType))
        {
          vec.addElement(new VdeEventUpDownQueueItem(item.seqNum,eventID,target,targetType,item.updown,item.time,item.timezone));
          h.put(String.valueOf(eventID)+"|"+target+"|"+targetType,"Y");
          VxxtTRACE.out("Will fire event "+eventID+","+target+","+targetType);          
        }
        
      }
      // On the normal path the statement is closed and nulled here, so the finally block only has
      // work to do when an exception skipped this step.
      stmt.close();
      stmt=null;
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
    // An empty vector yields a zero-length array.
    VdeEventUpDownQueueItem[] rValue = new VdeEventUpDownQueueItem[vec.size()];
    vec.copyInto(rValue);

    VxxtTRACE.out("Leaving VdeNodeUpDownOccurCmd.getEventUpDownQueueItems");    
    return rValue;
  }

}
