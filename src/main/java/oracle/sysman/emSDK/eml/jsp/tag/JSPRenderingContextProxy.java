/*
 * Wraps an existing RenderingContext so that output goes through an HTMLOutputMethod on the
 * supplied PrintWriter. getRenderingContext hands back the wrapped context for the proxy's other
 * behaviour.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

public class JSPRenderingContextProxy extends RenderingContextProxy {

    PrintWriter _out;
    RenderingContext _rctx;
    HTMLOutputMethod _htmloutput;

    public JSPRenderingContextProxy( RenderingContext rctx , PrintWriter out ) {
        _rctx = rctx;
        _out = out;
        _htmloutput = new HTMLOutputMethod( out );
    }

    public OutputMethod getOutputMethod() throws IOException {
        return _htmloutput;
    }

    public RenderingContext getRenderingContext() {
        return _rctx;
    }

    /**
     * Returns a clone of the wrapped context rather than a copy of this proxy.
     */
    public Object clone() {
        return _rctx.clone();
    }
}
