/*
 * Decodes which Baja page a servlet request asks for by wrapping the servlet and request in a
 * context and passing it to the default page encoder.
 */
package oracle.sysman.emSDK.util.cabo;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.url.DefaultPageEncoder;

public class BajaUtil {

    private BajaUtil()
    {

    }

    public static Page getBajaPage(Servlet servlet, HttpServletRequest request) {
        // Only the servlet and request are supplied; both other arguments are null.
        BaseBajaContext bajaContext = new BaseBajaContext(servlet, null, request, null);
        DefaultPageEncoder pageEncoder = new DefaultPageEncoder(bajaContext, null);
        return pageEncoder.decodeRequestedPage();
    }

}
