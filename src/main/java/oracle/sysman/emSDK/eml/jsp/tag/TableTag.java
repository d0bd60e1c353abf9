/*
 * Collects table attributes as strings and, after MutableUINodeTag's own initialization, converts
 * and copies each one that was given onto the TableBean this tag created. createBean delegates to
 * the overridable createTableBean, so a subclass can supply a TableBean subtype and still inherit
 * all of the attribute handling. Other code reaches the bean through getContainer or getTableBean;
 * TableDetailTag, for example, casts the container to TableBean to set its detail. releaseBean
 * clears every attribute, so a later use of the instance starts with nothing set.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;

public class TableTag extends MutableUINodeTag {
    /**
     * Each attribute keeps its raw string, with null meaning not given; conversion to int or
     * boolean happens only in initializeProperties.
     */
    String width;
    String alternateText;
    String blockSize;
    String destination;
    String formSubmitted;
    String height;
    String maxValue;
    String minValue;
    String nameTransformed;
    String proxied;
    String summary;
    String tableDataBinding;
    String text;
    String value;

    /**
     * Casts the inherited container to TableBean, relying on it being the node that
     * createTableBean built.
     */
    public TableBean getTableBean()
    {
        return (TableBean) getContainer();
    }

    /**
     * Hook for subclasses: an override changes the bean type and keeps the attribute copying, as
     * long as it still returns a TableBean, because initializeProperties and getTableBean cast to
     * that type.
     */
    protected TableBean createTableBean()
    {
        return new TableBean();
    }

    public UINode createBean()
    {
        return createTableBean();
    }

    public void initializeProperties()
    {
        // The parent's initialization runs first, so every value below is applied after whatever
        // it set on the same bean.
        super.initializeProperties();
        TableBean bean = (TableBean)getBean();
        if (width != null)
        {
            bean.setWidth(width);
        }
        if (alternateText != null)
        {
            bean.setAlternateText(alternateText);
        }
        if (blockSize != null)
        {
            // blockSize, maxValue, minValue and value all go through Integer.parseInt: "25" gives
            // 25, while "25 rows", "" or a number outside the int range throws
            // NumberFormatException out of this method.
            bean.setBlockSize(Integer.parseInt(blockSize));
        }
        if (destination != null)
        {
            bean.setDestination(destination);
        }
        if (formSubmitted != null)
        {
            // For formSubmitted, nameTransformed and proxied, only "true" in any letter case gives
            // true; any other string that was given sets false rather than leaving the property
            // alone.
            bean.setFormSubmitted(formSubmitted.equalsIgnoreCase("true"));
        }
        if (height != null)
        {
            bean.setHeight(height);
        }
        if (maxValue != null)
        {
            bean.setMaxValue(Integer.parseInt(maxValue));
        }
        if (minValue != null)
        {
            bean.setMinValue(Integer.parseInt(minValue));
        }
        // The name comes from the inherited accessor, not from a field of this class, and is
        // applied only when present.
        if (getName() != null)
        {
            bean.setName(getName());
        }
        if (nameTransformed != null)
        {
            bean.setNameTransformed(nameTransformed.equalsIgnoreCase("true"));
        }
        if (proxied != null)
        {
            bean.setProxied(proxied.equalsIgnoreCase("true"));
        }
        if (summary != null)
        {
            bean.setSummary(summary);
        }
        if (tableDataBinding != null)
        {
            bean.setTableDataBinding(tableDataBinding);
        }
        if (text != null)
        {
            bean.setText(text);
        }
        if (value != null)
        {
            bean.setValue(Integer.parseInt(value));
        }
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String newWidth)
    {
        width = newWidth;
    }

    public String getAlternateText()
    {
        return alternateText;
    }

    public void setAlternateText(String newAlternateText)
    {
        alternateText = newAlternateText;
    }

    public String getBlockSize()
    {
        return blockSize;
    }

    public void setBlockSize(String newBlockSize)
    {
        blockSize = newBlockSize;
    }

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String newDestination)
    {
        destination = newDestination;
    }

    public String getFormSubmitted()
    {
        return formSubmitted;
    }

    public void setFormSubmitted(String newFormSubmitted)
    {
        formSubmitted = newFormSubmitted;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String newHeight)
    {
        height = newHeight;
    }

    public String getMaxValue()
    {
        return maxValue;
    }

    public void setMaxValue(String newMaxValue)
    {
        maxValue = newMaxValue;
    }

    public String getMinValue()
    {
        return minValue;
    }

    public void setMinValue(String newMinValue)
    {
        minValue = newMinValue;
    }

    public String getNameTransformed()
    {
        return nameTransformed;
    }

    public void setNameTransformed(String newNameTransformed)
    {
        nameTransformed = newNameTransformed;
    }

    public String getProxied()
    {
        return proxied;
    }

    public void setProxied(String newProxied)
    {
        proxied = newProxied;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String newSummary)
    {
        summary = newSummary;
    }

    public String getTableDataBinding()
    {
        return tableDataBinding;
    }

    public void setTableDataBinding(String newTableDataBinding)
    {
        tableDataBinding = newTableDataBinding;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String newText)
    {
        text = newText;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String newValue)
    {
        value = newValue;
    }

    /**
     * The parent is released first, then each attribute is set to null; a new attribute added to
     * this class must be cleared here too, or it carries over into the instance's next use.
     */
    public void releaseBean()
    {
        super.releaseBean();
        width = null;
        alternateText = null;
        blockSize = null;
        destination = null;
        formSubmitted = null;
        height = null;
        maxValue = null;
        minValue = null;
        nameTransformed = null;
        proxied = null;
        summary = null;
        tableDataBinding = null;
        text = null;
        value = null;
    }

}
