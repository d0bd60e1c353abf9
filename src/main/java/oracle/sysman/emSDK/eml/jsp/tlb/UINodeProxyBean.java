package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * UI node that renders nothing itself and passes rendering to another UINode found through a data
 * binding at render time.
 */
public class UINodeProxyBean
    extends BaseMutableUINode
{

    // Namespace and localname of this component.
    protected static final String LOCALNAME =
        "UINodeProxy";
    protected static final String NAMESPACE =
        "http://xmlns.oracle.com/oem/ui/beans";

    // Indicates the selectKey that this component is meant to render
    // against
    protected DataBoundValue realBeanBinding;

    public UINodeProxyBean()
    {
        super(NAMESPACE, LOCALNAME);
    }

    /**
     * Wraps the key in a DataBoundValue so the real node is resolved against each rendering
     * context, not fixed when set.
     */
    public void setRealBeanBinding(Object selectKey)
    {
        realBeanBinding = new DataBoundValue(selectKey);
    }

    public void render(RenderingContext context, UINode node)
        throws IOException
    {

        // the realBeanBinding must be set
        if (realBeanBinding == null)
            throw new RuntimeException("UINodeProxyBean: realBeanBinding not set");
        
        // the real bean must be an instance of UINode
        Object obj = realBeanBinding.getValue(context);
        // A null bound value also fails here, but with a NullPointerException from obj.getClass().
        if (!(obj instanceof UINode))
            throw new RuntimeException("UINodeProxyBean: " +
                                       obj.getClass().getName() + 
                                       " is not an instance of " +
                                       ((uiNodeClass == null)
                                        ? (uiNodeClass =
                                           classForName("oracle.cabo.ui.UINode"))
                                        : uiNodeClass).getName());
        
        // just delegate the render to the real bean
        UINode realBean = (UINode) obj;
        // The real node renders with its own node, not the node passed in.
        realBean.render(context);
    }

    /**
     * Cached on first failure message, so the class is looked up at most once in normal use.
     */
    static Class uiNodeClass;

    /**
     * Turns a checked ClassNotFoundException into an Error so it can be used in static
     * initialisers and expressions.
     */
    static
    Class
    classForName(String s)
    {
        try {
            return
                Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
