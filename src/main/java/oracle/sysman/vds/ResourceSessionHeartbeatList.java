package oracle.sysman.vds;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** ResourceSessionHeartbeatList is a doubly linked circular list of ResourceListNode objects which implements
 * resource heartbeat FIFO management.
 * Nodes are appended at the tail of the queue.
 * Since all additions to the list are timestamped with the current time, the ordering of the resources in this list
 * will inherently be in resource timestamp order.
 *
 **/

public class ResourceSessionHeartbeatList
{
    /*---------------------------------------------------------------------------------------------------------------*/
    /* Member Variables                                                                                              */
    /*---------------------------------------------------------------------------------------------------------------*/
    private transient ResourceListNode    m_listRoot  = null;

    /*---------------------------------------------------------------------------------------------------------------*/
    /* ResourceSessionHeartbeatList() - Constructor                                                                                 */
    /*---------------------------------------------------------------------------------------------------------------*/
    /************************************************************************************
     * ResourceSessionHeartbeatList() - Constructor.
     *
     * Initial root leaves have to be allocated and they can simply accept links to themselves
     *
     ******************************************************************************************/

    ResourceSessionHeartbeatList()
    {
        // The root is a sentinel that holds no data. An empty list is the root linked to itself,
        // so insert and dequeue never meet a null link.
        m_listRoot = new ResourceListNode();

        m_listRoot.setForwardLink(m_listRoot);
        m_listRoot.setBackwardLink(m_listRoot);
    }    /********************************************************************************************************************************************
     * isEmpty() - Checks whether the list is empty.
     *
     * @return whether the root's forward link points back to itself
     *
     ***/

    public boolean isEmpty() { return m_listRoot.getForwardLink() == m_listRoot; }

    /**
     * elements() - Retrieves the elements from the list.
     *
     * @return an enumeration of leaf objects in this list, root leaf is ignored
     *
     *******************/

    public Enumeration elements()
      {
        synchronized (this)
        {
           Vector vNodes = new Vector();
    
           // Walks from the root and collects each successor until the walk wraps back to the
           // root. The root is never included.
           for (ResourceListNode ridNode = m_listRoot; ridNode.getForwardLink() != m_listRoot; ridNode = ridNode.getForwardLink())
              vNodes.addElement(ridNode.getForwardLink());

           // The nodes are copied into a Vector while the lock is held. The enumeration is a
           // snapshot that later inserts and dequeues do not change.
           return vNodes.elements();
       }

    }

    /*****************************************
     * insertNodeAfter() - Inserts a new ResourceSession wrapper into the resource list after the position specified.
     *
     * @param nodeOld   - resource after which this tracker should appear in the list
     * @param nodeNew   - node containing the tracker object
     *
     *******************/

    public void insertNodeAfter(ResourceListNode nodeOld, ResourceListNode nodeNew)
      {
        // nodeNew must not already be linked into a list. This method only rejects inserting a
        // node after itself.
        if (nodeOld == nodeNew)
           throw new IllegalArgumentException ("cannot insert after self");

        synchronized (this)
        {
           nodeNew.setBackwardLink(nodeOld);            // point back to old node
           nodeNew.setForwardLink(nodeOld.getForwardLink());   // point to old node's client
           // nodeOld's forward link must be copied into nodeNew before it is overwritten here,
           // otherwise the old successor is lost. This is why the order of these four steps
           // matters.
           nodeOld.setForwardLink(nodeNew);            // point old node's client to us
           // At the tail, the successor is the root, so this updates the root's backward link to
           // the new last node.
           nodeNew.getForwardLink().setBackwardLink(nodeNew);   // point our successor back to us
        }
    }

   /*****************************************
     * appendNode() - Adds a ResourceSession wrapper into the resource list, as last element on queue.
     *
     * @param node   - node containing the tracker object
     *
     *******************/

    public void appendNode(ResourceListNode node)
      {
        synchronized (this)
        {
           // The tail is the root's backward link, or the root itself when the list is empty.
           // insertNodeAfter takes the same lock again, which Java allows for the owning thread.
           insertNodeAfter(m_listRoot.getBackwardLink(), node);
        }
    }

   /*****************************************
     * dequeueNode() - Removes a ResourceSession wrapper from the resource list
     *
     * @param node   - node containing the tracker object
     *
     *******************/

    public void dequeueNode(ResourceListNode node)
      {
        synchronized (this)
        {
           // The node must currently be in this list. Its own links are left pointing at its old
           // neighbours, so clear or reset them before reusing it.
           ResourceListNode nodeBack = node.getBackwardLink();   // next one towards head
           ResourceListNode nodeForw = node.getForwardLink();   // next one towards tail

           nodeBack.setForwardLink(nodeForw);  // point head at tail and tail at head
           nodeForw.setBackwardLink(nodeBack);
        }
    }

   // -------------------------------------------------------------------------------
    /**
     * dumpList() - Logging aid that walks resource node list and displays info.
     *
     *****/

    void dumpList()
    {
       int  nodeIndex = 0;
       // This works on a snapshot from elements(), so dumping does not hold the list lock while
       // tracing.
       Enumeration enumNodes = elements();

       VxxtTRACE.out("*** ResourceSessionHeartbeatList: " + (!enumNodes.hasMoreElements() ? "(empty)" : ""), 2);

       while (enumNodes.hasMoreElements())
       {
          ResourceListNode node = (ResourceListNode)enumNodes.nextElement();

          VxxtTRACE.out("Resource Node (" + ++nodeIndex + "): ", 2);
          VxxtTRACE.out(node.toString(), 2);
       }
    }

} /* end class ResourceSessionHeartbeatList */
