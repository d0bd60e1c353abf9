// A stand-in for the web page framework's MessageData, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * The messages an event gives the page it leads to: errors, warnings and information, each with
 * the input it is about ("select"), its text, an optional link, the input's label and a longer
 * description. The page's message box shows them.
 */
public class MessageData implements DataObject, DataObjectList
{
  /** The namespace and name under which toDataProvider offers the messages. */
  public static final String MESSAGES_NAMESPACE = UIConstants.MARLIN_NAMESPACE;
  public static final String MESSAGES_NAME = "messages";

  public static final String ERROR = "error";
  public static final String WARNING = "warning";
  public static final String INFO = "info";

  public void addError(String select, String text, String destination)
  {
    addError(select, text, destination, null, null);
  }

  public void addError(String select, String text, String destination, String label,
                       String description)
  {
    _add(ERROR, select, text, destination, label, description);
  }

  public void addWarning(String select, String text, String destination)
  {
    _add(WARNING, select, text, destination, null, null);
  }

  public void addInfo(String select, String text, String destination)
  {
    addInfo(select, text, destination, null, null);
  }

  public void addInfo(String select, String text, String destination, String label,
                      String description)
  {
    _add(INFO, select, text, destination, label, description);
  }

  public int getLength()
  {
    return _messages.getLength();
  }

  public DataObject getItem(int index)
  {
    return _messages.getItem(index);
  }

  /**
   * "messages" is the list of messages, "messageType" the gravest type among them, "length"
   * their count.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    if ("messages".equals(select))
      return this;
    if ("length".equals(select))
      return Integer.valueOf(getLength());
    if ("messageType".equals(select))
    {
      String type = null;
      for (int i = 0; i < getLength(); i++)
      {
        Object t = getItem(i).selectValue(context, "messageType");
        if (ERROR.equals(t))
          return ERROR;
        if (WARNING.equals(t) || type == null)
          type = (String) t;
      }
      return type;
    }
    return null;
  }

  /** Offers these messages to the page the event result shows. */
  public DataProvider toDataProvider()
  {
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespaceURI, String name)
      {
        if (MESSAGES_NAME.equals(name) && MESSAGES_NAMESPACE.equals(namespaceURI))
          return MessageData.this;
        return null;
      }
    };
  }

  private void _add(String type, String select, String text, String destination, String label,
                    String description)
  {
    DictionaryData message = new DictionaryData();
    message.put("messageType", type);
    message.put("select", select);
    message.put("text", text);
    message.put("destination", destination);
    message.put("label", label);
    message.put("description", description);
    _messages.addItem(message);
  }

  private final ListDataObjectList _messages = new ListDataObjectList();
}
