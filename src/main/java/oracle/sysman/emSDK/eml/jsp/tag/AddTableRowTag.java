package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.AddTableRowBean;
import oracle.cabo.ui.beans.table.TableBean;

/**
 * Handles &lt;ADDTABLEROW&gt; &lt;/ADDTABLEROW&gt; tags.
 */

public class AddTableRowTag extends UINodeTag
{
  String destination;
  String rows;
  String text;

  /**
   * Creates an AddTableRowBean.
   */
  public UINode createBean()
  {
    AddTableRowBean bean = new AddTableRowBean();
    return bean;
  }

  /**
   * Initializes properties in the bean from attributes stored in the tag fields.
   */
  public void initializeProperties()
  {
    super.initializeProperties();

    AddTableRowBean bean = (AddTableRowBean)getBean();

    if (destination != null)
      bean.setDestination(destination);

    if (rows != null)
      bean.setRows(Integer.parseInt(rows));

    if (text != null)
      bean.setText(text);
  }
  /**
   * Completes processing of this action with what tags have been sent in.
   * @throws javax.servlet.jsp.JspException
   */
  public int doEndTag() throws JspException
  {
    try
    {
      // Properties are copied onto the bean before it is handed to the table, so the table
      // receives the configured bean.
      initializeProperties();

      AddTableRowBean      bean         = (AddTableRowBean)getBean();
      CaboUtil.getCaboRenderingContext(pageContext, this);
      // Without an enclosing TableTag the bean is configured but attached to nothing, and no error
      // is raised.
      TableTag tableTag  = (TableTag)findAncestorWithClass(this, TableTag.class);

      if (tableTag != null)
      {
        // We may be inside a Cabo Table tag
        TableBean tableBean = (TableBean)tableTag.getContainer();
        tableBean.addIndexedChild(bean);
      }
    }
    catch (Exception ex)
    {
      // Only the localized message is kept; the stack trace of the cause is not passed on.
      throw new JspException(ex.getLocalizedMessage());
    }
    return EVAL_PAGE;
  }

  /**
   * Gets the destination attribute.
   */
  public String getDestination()
  {
    return destination;
  }

  /**
   * Sets the destination attribute.
   * @param newDestination
   */
  public void setDestination (String newDestination)
  {
    destination = newDestination;
  }

  /**
   * Gets the rows attribute.
   */
  public String getRows()
  {
    return rows;
  }

  /**
   * Sets the rows attribute.
   * @param newRows
   */
  public void setRows (String newRows)
  {
    rows = newRows;
  }

  /**
   * Gets the text attribute.
   */
  public String getText()
  {
    return text;
  }

  /**
   * Sets the text attribute.
   * @param newText
   */
  public void setText (String newText)
  {
    text = newText;
  }

  /**
   * Clears the attribute fields so a reused tag instance does not carry values into its next use.
   */
  public void releaseBean()
  {
    super.releaseBean();
    destination = null;
    rows = null;
    text = null;
  }

}
