/*
 * Builds a TotalRowBean from its JSP attributes and, at the end tag, installs it as the column
 * footer of the nearest enclosing TableTag's table bean. The attribute strings are held in fields.
 * initializeProperties copies each one onto the bean only when it is non-null, and releaseBean
 * clears them. doEndTag does not call the superclass doEndTag, so the bean is never added to a
 * generic container or rendered. Without a TableTag ancestor the bean is simply dropped.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TotalRowBean;

// Referenced classes of package oracle.sysman.emSDK.eml.jsp.tag:
//            MutableUINodeTag, TableTag

public class TotalRowTag extends MutableUINodeTag
{

    public int doEndTag()
        throws JspException
    {
        try
        {
            initializeProperties();
            // The TableTag class is looked up by name once and cached in the static field.
            // Properties are applied first, so the footer is complete before it is attached.
            TableTag tableTag = (TableTag)findAncestorWithClass(this, tableTagClass != null ? tableTagClass : (tableTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.TableTag")));
            if(tableTag != null)
            {
                TableBean tableBean = (TableBean)tableTag.getContainer();
                TotalRowBean totalRowBean = (TotalRowBean)getBean();
                tableBean.setColumnFooter(totalRowBean);
            }
            return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
        }
        catch(Exception e)
        {
            // Any failure surfaces as a JspException that carries only the message. This includes
            // a ClassCastException when the container is not a TableBean.
            throw new JspException(e.getLocalizedMessage());
        }
    }

    public UINode createBean()
    {
        return new TotalRowBean();
    }

    public void releaseBean()
    {
        super.releaseBean();
        destination = null;
        readOnly = null;
        text = null;
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String newDestination)
    {
        destination = newDestination;
    }

    public String getReadOnly()
    {
        return readOnly;
    }

    public void setReadOnly(String newReadOnly)
    {
        readOnly = newReadOnly;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String newText)
    {
        text = newText;
    }

    public void initializeProperties()
    {
        super.initializeProperties();
        TotalRowBean bean = (TotalRowBean)getBean();
        if(destination != null)
            bean.setDestination(destination);
        if(readOnly != null)
            bean.setReadOnly(readOnly.equalsIgnoreCase("true"));
        if(text != null)
            bean.setText(text);
    }

    String destination;
    String readOnly;
    String text;
    static Class tableTagClass;

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public TotalRowTag()
    {
    }
}
