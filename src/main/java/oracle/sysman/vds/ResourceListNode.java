package oracle.sysman.vds;

/**
 * ResourceListNode is a group of routines which provide a forward and backward link to the resource record for easy queueing.
 *
 **/
public class ResourceListNode
{
    private ResourceListNode m_flink   = null;    // forward link
    private ResourceListNode m_blink   = null;    // backward link

    /**
     * These setters only store one pointer each. A caller must update both neighbours as well, or
     * the ring's forward and backward walks disagree.
     */
    public void setForwardLink (ResourceListNode nodeLink)  { m_flink = nodeLink; }
    public void setBackwardLink(ResourceListNode nodeLink)  { m_blink = nodeLink; }

    public ResourceListNode getForwardLink ()    { return m_flink; }
    public ResourceListNode getBackwardLink()    { return m_blink; }


} /* end class ResourceListNode */
