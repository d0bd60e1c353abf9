package oracle.sysman.eml.ecm.cloneHome;

import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;

/**
 * This class creates the parameter dictionary data for an SDK field object.
 */
public class CustomParam
{
  //===>Instance Members
  private DictionaryData param; 

  //===>Construction
  /**
   * Constructs a new CustomParam object, which will be used to create a custom
   * descriptor binding for a text field.
   * @param rb Resource bundle containing i18n strings.
   * @param tId Text object ID.
   * @param tPrompt Text object label.
   * @param tValue Text object value.
   * @param tType Variable type as defined in the CloneVariable class.
   * @param secret Flag indicating if the value of the field should be masked or not.
   */
  public CustomParam(ResourceBundle rb, String tId, String tPrompt, String tValue, int tType, boolean secret)
  {
    // Set the dictionary data.  Render the text component and do not render the
    // radio component.
    param=new DictionaryData();
    // Both render flags are always set, so the binding shows exactly one of the two components.
    param.put("radioIsRendered", "false");
    param.put("textIsRendered", "true"); 
    if (tId != null)
      {
        param.put("textId", tId);
       }
    if (tPrompt != null) 
      {
        param.put("textPrompt", tPrompt);
      } 
    if (tValue != null) 
      {
        param.put("textValue", tValue);
       } 
    if (secret) 
      {
        param.put("secret", "true");
      }
    // Only string-list fields get a tip; the bundle must hold TIP_STRINGLIST or getString fails.
    if(tType == CloneVariable.VarTypes.STRING_LIST)
      param.put("tip", rb.getString("TIP_STRINGLIST"));
  }

  /**
   * Constructs a new CustomParam object, which will be used to create a custom
   * descriptor binding for a radio field.
   * @param rId Radio object ID.
   * @param rPrompt Radio object label.
   * @param rValue Radio object value.
   */
  public CustomParam(String rId, String rPrompt, String rValue)
  {
    // Set the dictionary data.  Render the radio component and do not render the
    // text component.
    param=new DictionaryData();
    param.put("textIsRendered", "false");
    param.put("radioIsRendered", "true");
    if (rId != null)
      {
        param.put("radioId", rId);

      }
    if (rPrompt != null) 
      {
        param.put("radioPrompt", rPrompt);
      }
    if (rValue != null) 
      {
        // Only the exact string "true" selects the true radio; any other non-null value selects
        // the false one, and a null value sets neither.
        param.put("radioSetTrue", new Boolean(rValue.equals("true")).toString());
        param.put("radioSetFalse", new Boolean(!rValue.equals("true")).toString());
      }
   }

  //===>Public Methods
  /**
   * Gets the custom param associated with this object.
   * @return Custom parameter data.
   */
  public DictionaryData getCustomParam()
  {
    return param;
  }
}
