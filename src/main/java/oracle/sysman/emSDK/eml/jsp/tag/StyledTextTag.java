/*
 * Holds the attributes of a styled text node as strings. After the parent's initialization,
 * initializeProperties copies each one that is non-null onto the StyledTextBean made by
 * createBean. releaseBean sets them all back to null, so a later use of the instance starts with
 * none set.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.data.DataBoundValue;

public class StyledTextTag extends MutableUINodeTag {
    private String text;
    private String styleClass;
    private String destination;
    private String textbinding;
    private String labeledNodeId;

    /**
     * Unlike the other attributes this one is package-private, and only its first character is
     * used.
     */
    String accessKey;
    public String getTextBinding() { return textbinding; }
    public void setTextBinding(String newTextbinding) { textbinding = newTextbinding; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String getText() { return text; }
    public void setText(String newText) { text = newText; }
    public String getStyleClass() { return styleClass; }
    public void setStyleClass(String newStyleClass) { styleClass = newStyleClass; }
    public String getLabeledNodeId() { return labeledNodeId; }
    public void setLabeledNodeId(String newLabeledNodeId) { labeledNodeId = newLabeledNodeId; }

    public UINode createBean() { return new StyledTextBean(); }
    public void initializeProperties() {
        super.initializeProperties();
        StyledTextBean bean = (StyledTextBean)getBean();
        if(text!=null)   bean.setText(text);
        if(styleClass!=null)   bean.setStyleClass(styleClass);
        // Only the first character becomes the access key, so "Save" gives 'S'; an empty string
        // makes charAt(0) throw StringIndexOutOfBoundsException.
        if(accessKey!=null)   bean.setAccessKey(accessKey.charAt(0));
        if(destination!=null) bean.setDestination(destination);
        // The binding string is wrapped in a DataBoundValue and set through setTextBinding,
        // separately from any literal text set above.
        if (textbinding !=null) bean.setTextBinding(new DataBoundValue(textbinding));
        if (labeledNodeId !=null) bean.setLabeledNodeID(labeledNodeId);

        
    }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String newAccessKey) { accessKey = newAccessKey; }

    public void releaseBean() {
        super.releaseBean();
        textbinding = null;
        text = null;
        styleClass = null;
        accessKey = null;
        labeledNodeId = null;
        destination = null;
    }

}
