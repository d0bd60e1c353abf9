/*
 * Serves generated images, with the path info naming the image factory found through the
 * ImageFactoryManager service. The factory builds the image from properties taken from the
 * request, and the servlet sets type, encoding and cache headers, then writes the bytes in 8 KB
 * blocks. In enterprise or embedded DB console mode, a finally block returns the request's
 * connection to the ConnectionService whether or not the image was produced. The END performance
 * line is logged only when no exception propagates.
 */
package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.ESIUtil;
import oracle.sysman.emSDK.util.performance.PerformanceLog;

public class ImageServlet extends HttpServlet
{
    /**
     * 8192 bytes per write and flush.
     */
    public static final int OUTPUT_BLOCK_SIZE = 8 * 1024;
 
    //----------------------------------------------------------------------------------------
    //Performance Info
    //----------------------------------------------------------------------------------------
    private static PerformanceLog pLog = (PerformanceLog) PerformanceLog.getInstance("em.performance");

	/**
	 * Set in init and used for service lookups and the mode checks.
	 */
	ServletContext servletContext = null;

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		servletContext = config.getServletContext();
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		
		pLog.info("BEGIN: ImageServlet: " + req.getRequestURL());		
		
        try {
			req.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e) {
			pLog.error("UnsupportedEncodingException message: " + e.getMessage(), e);
		}
		
		//Get initial timestamp
		long t0 = pLog.getCurrentTime();

		ESIUtil.noCache(req, res);
		ImageFactoryManager imgManager = (ImageFactoryManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.img.ImageFactoryManager");
		// "/cpu" becomes factory name "cpu"; a null path info is passed on as null.
		String imageFactoryName = req.getPathInfo();
		if (imageFactoryName != null && imageFactoryName.startsWith("/")) {
			imageFactoryName = imageFactoryName.substring(1);
		}
		ImageFactory imgFactory = imgManager.getImageFactory(imageFactoryName);
		DynamicImageContext imageContext = new DynamicImageContext(servletContext, req, res);
		try {
			if (imgFactory == null) {
				// Thrown inside the try, so the connection is still returned before the exception
				// propagates.
				throw new ServletException("No image factory found for \"" + imageFactoryName + "\"");
			}
			DynamicImage image = imgFactory.getImage(imageContext, ImageUtil.extractImageProperties(req));
			// A null image leaves the response without a body or image headers.
			if (image != null) {
				res.setContentType(image.getImageType());
				if (image.getContentEncodingType() != null)
				{
					res.setHeader("Content-Encoding",
							image.getContentEncodingType());
				}
				// SVG images over a secure connection don't get the no-cache headers.
				if (!req.isSecure() || !image.getImageType().equals("Image/svg+xml")) {
					res.setHeader("Pragma", "no-cache");
					res.setHeader("Cache-Control", "no-cache");
					// Expires 0 is the epoch, so the response counts as already expired.
					res.setDateHeader ("Expires", 0);
				}
				OutputStream out = res.getOutputStream();
				byte[] baOutputStream = image.getImageOutputStream().toByteArray();
				int offset = 0;
				// Writes only full blocks here; 20000 bytes give 2 blocks covering 16384 bytes,
				// and the remaining 3616 are written below, while exactly 16384 bytes need no
				// extra write.
				for (int i = 0; i < baOutputStream.length / OUTPUT_BLOCK_SIZE; i++)
				{
					out.write(baOutputStream, offset, OUTPUT_BLOCK_SIZE);
					out.flush();
					offset += OUTPUT_BLOCK_SIZE;
				}
				if (baOutputStream.length % OUTPUT_BLOCK_SIZE > 0)
					out.write(baOutputStream, offset, baOutputStream.length - offset);
				// The stream is closed only on success; on an exception it stays open.
				out.close();
			}
		} finally {
			// Only enterprise and embedded DB console modes return connections, and only when the
			// service is registered.
			if (EMServletUtil.isEnterpriseMode(servletContext) || EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
			{
				// return the request's connection to the connection service
				ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ((connectionServiceClass == null) ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
				if (connSrv != null)
					ConnectionService.returnConnection(req);
			}
		}
		
		//Get final timestamp
		long t1 = pLog.getCurrentTime();

		//Print out perf info
		pLog.log(t0, t1, "END: ImageServlet: ", 0);
		
	}
	static Class connectionServiceClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can stay
	 * inside one expression.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
