package oracle.sysman.vto;

import java.awt.AWTEvent;

/**
 * Event describing a change to an administered object.
 */
public class VtoAdminObjectEvent extends AWTEvent
{

  /**
   * Indicates the event corresponds to a object created event.
   */
  public static final int OBJECT_CREATED = 0;

  /**
   * Indicates the event corresponds to a object
   * modified event.
   */
  public static final int OBJECT_MODIFIED = 1;

  /**
   * Indicates the event corresponds to a object removed event.
   */
  public static final int OBJECT_REMOVED = 2;

  /**
   * Creates a new instance of <code>VtoAdminObjectEvent</code>.
   */
  public VtoAdminObjectEvent(Object source, int eventType)
  {
    // The event ID is the type constant OBJECT_CREATED, OBJECT_MODIFIED or OBJECT_REMOVED, which
    // the dispatcher switches on.
    super(source, eventType);

    // Type and name are copied only from a VtoBaseObject source. For other sources they stay null
    // unless set later. The name also stays null when there is no backend object.
    if(source instanceof VtoBaseObject)
    {
      m_objectType = ((VtoBaseObject)source).getType();
      if (((VtoBaseObject)source).getBackendObj() != null)
      {
        m_objectID = ((VtoBaseObject)source).getBackendObj().getName();
      }
    }
  }

  /**
   * Gets the <code>VtoObject</code> associated with
   * this event.
   * @return vtoObject the vto database object
   */
  public VtoObject getVtoObject()
  {
    Object obj = getSource();
    // Returns null if the source is not a VtoObject.
    if( obj instanceof VtoObject)
      return (VtoObject)obj;
    else
      return null;
  }

  /**
   * Gets the type for this object.
   * @return objectType the type of this object
   */
  public String getType()
  {
    return m_objectType;
  }

  /**
   * Gets the name for this object.
   * @return objectName the name of this object
   */
  public String getObjectName()
  {
    return m_objectID;
  }

  /**
   * The new name is set only through setObjectNewName; the constructor leaves it null.
   */
  public String getObjectNewName()
  {
    return m_objectNewID;
  }


  /**
   * Sets the type of this object.
   */
  public void setType(String type)
  {
    m_objectType = type;
  }

  /**
   * Sets the name of this object.
   */
  public void setObjectName(String name)
  {
    m_objectID = name;
  }

  public void setObjectNewName(String name)
  {
    m_objectNewID = name;
  }


  private String m_objectType = null;

  private String m_objectID = null;

  private String m_objectNewID = null;
}
