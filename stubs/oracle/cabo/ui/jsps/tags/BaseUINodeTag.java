// A stand-in for the web page framework's BaseUINodeTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A JSP tag that builds one node: the tag's attributes become the node's attributes, nested
 * tags its indexed children. The outermost tag renders its node into the page, with the
 * rendering context kept in the request under "__uixRenderingContext".
 */
public abstract class BaseUINodeTag extends TagSupport
{
  /** The request attribute that holds the page's rendering context. */
  public static final String RENDERING_CONTEXT_KEY = "__uixRenderingContext";

  protected abstract MutableUINode createUINode();

  public PageContext getPageContext()
  {
    return pageContext;
  }

  public MutableUINode getUINode()
  {
    return _node;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    _node().setAttributeValue(key, value);
  }

  public void setBoundAttributeValue(AttributeKey key, BoundValue value)
  {
    _node().setAttributeValue(key, value);
  }

  /**
   * "key" reads the key from the current data object, "key@name" from the data object of that
   * name (the "servletRequest" data object holds the request's attributes).
   */
  public BoundValue parseBoundValue(String binding)
  {
    if (binding == null)
      return null;
    int at = binding.lastIndexOf('@');
    if (at < 0)
      return new DataBoundValue(binding);
    return new DataBoundValue(null, binding.substring(at + 1), binding.substring(0, at));
  }

  public int doStartTag()
  {
    _node();
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException
  {
    MutableUINode node = _node();
    BaseUINodeTag parent = (BaseUINodeTag) findAncestorWithClass(this, BaseUINodeTag.class);
    try
    {
      if (parent != null)
        parent._node().addIndexedChild(node);
      else
        node.render(getRenderingContext(pageContext));
    }
    catch (IOException e)
    {
      throw new JspException(e.getMessage());
    }
    finally
    {
      _node = null;
    }
    return EVAL_PAGE;
  }

  public void release()
  {
    _node = null;
    super.release();
  }

  /** The page's rendering context, made and kept in the request on first use. */
  public static RenderingContext getRenderingContext(PageContext pageContext)
  {
    RenderingContext context = (RenderingContext)
      pageContext.getAttribute(RENDERING_CONTEXT_KEY, PageContext.REQUEST_SCOPE);
    if (context == null)
    {
      context = new ServletRenderingContext(pageContext);
      pageContext.setAttribute(RENDERING_CONTEXT_KEY, context, PageContext.REQUEST_SCOPE);
    }
    return context;
  }

  private MutableUINode _node()
  {
    if (_node == null)
      _node = createUINode();
    return _node;
  }

  private MutableUINode _node;
}
