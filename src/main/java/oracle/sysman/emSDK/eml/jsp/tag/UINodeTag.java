package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public abstract class UINodeTag extends TagSupport implements CaboBeanTagInterface {
    /**
     * The bean that this TAG wraps.
     */
    
    protected UINode uinode;
    /**
     * The name used to add the UINode to a parent MutableUINodeTag.
     */
    protected String sName;
    static Class mutableUINodeTagClass;

    public abstract UINode createBean();

    public UINodeTag() {
        uinode = null;
    }

    public void initializeProperties() {}

    /**
     * A fresh bean is created for every tag invocation. Properties are only applied later, in
     * doEndTag, after the body has run.
     */
    public int doStartTag() throws JspException {
        uinode = createBean();
        return super.doStartTag();
    }

    public void releaseBean() {
        uinode = null;
        sName = null;
    }

    public void setName(String sName) {
        this.sName = sName;
    }

    public String getName() {
        return sName;
    }

    /**
     * The JSP calls doEndTag after it has finished with the BODY of the tag. We take advantage of this
     * method to add the bean that we have created to the enclosing container, or to render it.
     *
     */
    public int doEndTag() throws JspException {
        // Properties must be applied before the bean is added or rendered, so the parent receives
        // a fully configured node.
        initializeProperties();
        /* Find the closest tag that is a MutableUINodeTag.
         */
        MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, getContainerClass());
        // Without an enclosing container tag this is the top-level node and renders itself
        // straight to the page.
        if (parent != null)
            /* We found a MutableUINodeTag, this is the container for the UINode that we have
             * created. Add the UINode to the appropriate container.
             *
             */
            addToContainer(parent, uinode);
        else
            /* There are no MutableUINodeTag tags, we need to create a RenderingContext and call render on the
             * top level bean or container that we created.
             */
            try {
                RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
                uinode.render(rctx);
            } catch (Exception e) {
                throw new JspException(e.getLocalizedMessage());
            }
        return super.doEndTag();
    }

    /**
     * Return the class of the MutableUINodeTag that we search for. Override this method to search for
     * specialized containers.
     */
    protected Class getContainerClass() {
        // Cached lazily in a static field. Subclasses may return a narrower class, and then only
        // that kind of ancestor is treated as the container.
        return mutableUINodeTagClass != null ? mutableUINodeTagClass : (mutableUINodeTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag"));
    }

    /**
     * Since we have a container we need to add ourselves to the parent container in the appropriate
     * place. Over ride this method in subclasses to make sure that the bean is added to the parent bean
     * in the correct location.
     *
     * @param parent The parent tag that contains the bean.
     * @param uinode The UINode that represents the bean.
     */
    protected void addToContainer(MutableUINodeTag parent, UINode uinode) {
        // The child is added under getName(), which may be null when no name was set.
        parent.addChildNode(getName(), uinode);
    }

    /**
     * Called by the container when it discards the handler. It clears the bean, then the
     * TagSupport state.
     */
    public void release() {
        releaseBean();
        super.release();
    }

    public UINode getBean() {
        return uinode;
    }
    
    static Class loadClass(String className) 
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) 
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    
}
