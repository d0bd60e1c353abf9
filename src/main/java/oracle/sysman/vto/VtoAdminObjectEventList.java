package oracle.sysman.vto;

/**
 * A <code>VtoAdminObjectEvent</code> that can be chained to further events.
 */
public class VtoAdminObjectEventList extends VtoAdminObjectEvent
{

  /**
   * Creates a new instance of <code>VtoAdminObjectEventList</code>.
   */
  public VtoAdminObjectEventList(Object source,
                                 int type,
                                 String className,
                                 String objectName,
                                 VtoAdminObjectEventList next)
  {
    super(source,type);
    setType(className);
    setObjectName(objectName);
    // Passing null as next ends the chain.
    this.next=next;
    // These fields are only reset to null here; no method reads them.
    fieldID=null;
    oldValue=null;
    newValue=null;
  }

  /**
   * @return the next event in the chain
   */
  public VtoAdminObjectEventList getNext()
  {
    return next;
  }

  public void setNext(VtoAdminObjectEventList next)
  {
    this.next = next;
  }

  private VtoAdminObjectEventList next=null;

  private Object fieldID=null;

  private Object oldValue=null;

  private Object newValue=null;
}
