/*
 * Builds two choice lists for the website component performance header, one of component types and
 * one of host components, each followed by an "All" entry whose value is $ALL$. For each list it
 * also finds the index to preselect. That is the entry whose value equals the type or host passed
 * to the constructor, or the trailing All entry when the argument is null or matches nothing. The
 * constructor records the raw selections and calls prepareTypeChoice once, and the getters then
 * expose the lists, indexes and raw values.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

/**
 * Presentation data for the website component performance header:
 * the target type and host choice lists and their selections.
 */
public class WebappComponentPerfHdrData implements WebappConstants
{

    private static final Category s_log;
    
    // target type choice list
    private ListDataObjectList targetTypeChoiceData;
    private int targetTypeChoiceSelection;
    private String selectedTargetType;

    // host choice list
    private ListDataObjectList hostChoiceData;
    private int hostChoiceSelection;
    private String selectedHost;
    
    // simple data value entries
    public static final String COMPONENT_PERF_HDR_DATA = "componentPerfHdrData";
    

    public WebappComponentPerfHdrData(PageInfo pageInfo, Webapp webapp, String targetType, String selHost) 
        throws ServletException, IOException 
    {
        selectedTargetType = targetType;
        selectedHost = selHost;
        prepareTypeChoice(pageInfo, webapp, targetType, selectedHost);
    }


    private void prepareTypeChoice(PageInfo pageInfo, Webapp webapp, String targetType, String selHost) 
        throws ServletException, IOException 
    {
        // -1 marks no match yet. The loop index equals each type's position in the list, so after
        // the loop i is where All lands; for example with types {a, b, c} and targetType x, All
        // goes at index 3 and becomes the selection.
        targetTypeChoiceSelection = -1;
        Object types[] = webapp.getDistinctComponentTypes(pageInfo);
        targetTypeChoiceData = new ListDataObjectList();
        int i;
        for(i = 0; i < types.length; i++) {
            String type = (String)types[i];
            WebappUtil.addChoiceItem(targetTypeChoiceData, webapp.getTypeLabel(pageInfo, type), type);
            if(targetType != null && type.equals(targetType))
                targetTypeChoiceSelection = i;
        }

        WebappUtil.addChoiceItem(targetTypeChoiceData, WebappStr.getMessage(pageInfo, "ALL"), "$ALL$");
        if(targetTypeChoiceSelection == -1)
            targetTypeChoiceSelection = i;
            
        hostChoiceSelection = -1;
        // A null host list gives a list holding only All, selected at index 0.
        ArrayList hosts = webapp.getComponentsOfType(pageInfo, "host");
        hostChoiceData = new ListDataObjectList();
        i = 0;
        if( hosts != null )
        {
           // i advances in the loop update, after the match test, so it stays equal to each host's
           // position in the list.
           for(Iterator h = hosts.iterator(); h.hasNext(); i++) 
            {
                WebappGenericComponent host = (WebappGenericComponent)h.next();
                // The host name serves as both the label and the value of the choice.
                WebappUtil.addChoiceItem(hostChoiceData, host.getName(), host.getName());
                if(selHost != null && host.getName().equals(selHost))
                    hostChoiceSelection = i;
            }
        }
        WebappUtil.addChoiceItem(hostChoiceData, WebappStr.getMessage(pageInfo, "ALL"), "$ALL$");
        if(hostChoiceSelection == -1)
            hostChoiceSelection = i;

        
    }


    public ListDataObjectList getTargetTypeChoiceData() {
        return targetTypeChoiceData;
    }

    public int getTargetTypeChoiceSelection() {
        return targetTypeChoiceSelection;
    }

    public String getSelectedTargetType() {
        return selectedTargetType;
    }
    
    
    
    public ListDataObjectList getHostChoiceData() {
        return hostChoiceData;
    }

    public int getHostChoiceSelection() {
        return hostChoiceSelection;
    }

    /**
     * Returns the host passed to the constructor, not a target type.
     */
    public String getHostTargetType() {
        return selectedHost;
    }


    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError so the static
     * initializer can call it without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // Translate the exception
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static  {
        s_log = Category.getInstance(WebappComponentPerfHdrData.webappComponentPerfHdrDataClass == null ? (WebappComponentPerfHdrData.webappComponentPerfHdrDataClass = classForName("oracle.sysman.eml.webapp.data.WebappComponentPerfHdrData")) : WebappComponentPerfHdrData.webappComponentPerfHdrDataClass);
    }

    static Class webappComponentPerfHdrDataClass;

}
