/*
 * Holds text input attributes as strings and, after FormElementTag's initialization, copies each
 * one that was given onto a new TextInputBean. Sizes are parsed as integers and secret as a
 * Boolean. releaseBean resets every attribute to null for the instance's next use.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.TextInputBean;

public class TextInputTag extends FormElementTag {
    private String columns = null;
    private String maximumLength = null;
    private String required = null;
    private String rows = null;
    private String text = null;
    private String wrap = null;
    private String secret = null;
    /**
     * Script handler attributes, package-private, passed to the bean exactly as given.
     */
    String onChange;
    String onSelect;

    public String getColumns() { return columns; }
    public void setColumns(String newColumns) { columns = newColumns; }
    public String getMaximumLength() { return maximumLength; }
    public void setMaximumLength(String newMaximumLength) { maximumLength = newMaximumLength; }
    public String getRequired() { return required; }
    public void setRequired(String newRequired) { required = newRequired; }
    public String getRows() { return rows; }
    public void setRows(String newRows) { rows = newRows; }
    public String getText() { return text; }
    public void setText(String newText) { text = newText; }
    public String getWrap() { return wrap; }
    public void setWrap(String newWrap) { wrap = newWrap; }
    public String getSecret() { return secret; }
    public void setSecret(String newSecret) { secret = newSecret; }

    public UINode createBean() { return new TextInputBean(); }
    public void initializeProperties() {
        super.initializeProperties();
        TextInputBean bean = (TextInputBean)getBean();
        // The name comes from the inherited accessor and is applied only when present.
        String name = getName();
        if (name != null)  bean.setName(name);
        if(onChange!=null)   bean.setOnChange(onChange);
        if(onSelect!=null)   bean.setOnSelect(onSelect);
        if (text != null) bean.setText(text);

        // columns, maximumLength and rows must parse as int: "40" gives 40, while "40 chars" or ""
        // makes Integer.parseInt throw NumberFormatException out of initializeProperties.
        if (columns != null) bean.setColumns(Integer.parseInt(columns));
        if (maximumLength != null)  bean.setMaximumLength(Integer.parseInt(maximumLength));
        // required is passed as the raw string, unlike secret below, which is converted to a
        // Boolean.
        if (required != null) bean.setRequired(required);
        if (rows != null)bean.setRows(Integer.parseInt(rows));
        if (wrap != null) bean.setWrap(wrap);
        // Boolean.valueOf gives TRUE only for "true" in any letter case, so "yes" or "1" give
        // FALSE.
        if (secret != null) bean.setSecret(Boolean.valueOf(secret));
    }
    public String getOnChange() { return onChange; }
    public void setOnChange(String newOnChange) { onChange = newOnChange; }
    public String getOnSelect() { return onSelect; }
    public void setOnSelect(String newOnSelect) { onSelect = newOnSelect; }

    /**
     * The parent is released first; then every attribute here, including those that start as null,
     * is cleared so none carries into the next use.
     */
    public void releaseBean() {
        super.releaseBean();
        onChange = null;
        onSelect = null;
        columns = null;
        maximumLength = null;
        required = null;
        rows = null;
        text = null;
        wrap = null;
        secret = null;
    }

}
