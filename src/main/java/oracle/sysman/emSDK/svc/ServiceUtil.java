package oracle.sysman.emSDK.svc;

import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Service utility.
 * A servlet engine is a JVM that will handle multiple servlets/users. The
 * Service Utility allows the user to save global resources (such as
 * a connection pool) in the infrastructure of the servlet engine. In
 * particular this example, the connection pool will only be created
 * once for the entire application. This is done by installing
 * the service: ServiceUtil.setService(m_ctx, CONNECTION_POOL_SERVICE_NAME, m_connPoolService);
 * and obtaining the service inside any Page or PageElement: (ConnectionPoolService)ServiceUtil.getService(ctx, ConnectionPoolService.SERVICE_NAME);
 * Servlet context or application attributes will NOT be intacted by the garbarge
 * collector.
 */
public final class ServiceUtil
{
	/**
	 * J2EE compliant servlet context.
	 */
	public static Object getService(ServletContext ctx, String name)
	{
		return ctx.getAttribute(name);
	}

	/**
	 * Instantiate the specified class and attach it to the servlet context.
	 */
	public static void initService(ServletContext ctx, String name,
		String service)
	{
		try
		{
			// Any failure here, including a class that cannot be found or built, is printed and
			// swallowed, so the service is simply not registered.
			Object obj = Class.forName(service).newInstance();

			// Only Service objects are given init before they are stored; plain objects are stored
			// as built.
			if (obj instanceof Service)
			{
				((Service) obj).init(ctx);
			}

			setService(ctx, name, obj);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	/**
	 * Set the service into the servlet context.
	 * This will be set as an application level so that looking up the
	 * object cannot be garbage collected.
	 */
	public static void setService(ServletContext ctx, String name,
		Object obj)
	{
		// Ensure that the service doesn't already exist
		Object attr = ctx.getAttribute(name);

		// A name may be registered once; a second set with the same name throws until
		// cleanupServices removes it.
		if (attr != null)
		{
			throw new IllegalArgumentException("Service already exists: " +
				name);
		}

		// Create a vector to track the different services
		Vector vect = (Vector) ctx.getAttribute(SERVICE_REGISTRATION_ORDER);

		if (vect == null)
		{
			vect = new Vector();
			ctx.setAttribute(SERVICE_REGISTRATION_ORDER, vect);
		}

		// The name is recorded in the order vector so that cleanupServices can tear services down
		// in reverse order.
		ctx.setAttribute(name, obj);
		vect.addElement(name);
	}

	/**
	 * CABO context.
	 */
	public static Object getService(BajaContext ctx, String name)
	{
		ServletContext svltCtx = (ServletContext) ctx.getService(ServletContext.class,
											null);

		return getService(svltCtx, name);
	}

	/**
	 * CABO context.
	 */
	public static void setService(BajaContext ctx, String name,
		Object obj)
	{
		ServletContext svltCtx = (ServletContext) ctx.getService(ServletContext.class,
											null);

		setService(svltCtx, name, obj);
	}

	/**
	 * UI rendering context.
	 */
	public static Object getService(RenderingContext ctx, String name)
	{
		BajaContext bajaCtx = BajaRenderingContext.getBajaContext(ctx);

		return getService(bajaCtx, name);
	}

	/**
	 * UI rendering context.
	 */
	public static void setService(RenderingContext ctx, String name,
		Object obj)
	{
		BajaContext bajaCtx = BajaRenderingContext.getBajaContext(ctx);

		setService(bajaCtx, name, obj);
	}

	/**
	 * Remove the servlet attributes.
	 */
	public static void cleanupServices(ServletContext ctx)
	{
		Vector vect = (Vector) ctx.getAttribute(SERVICE_REGISTRATION_ORDER);

		if (vect != null)
		{
			int size = vect.size();

			// Walks from newest to oldest so a service is destroyed before the services registered
			// ahead of it.
			for (int ii = size - 1; ii >= 0; ii--)
			{
				String name = (String) vect.elementAt(ii);
				Object obj = ctx.getAttribute(name);

				if (obj instanceof Service)
				{
					// A failing destroy is printed and the loop goes on, so the remaining services
					// are still removed.
					try
					{
						((Service) obj).destroy();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}

				vect.removeElementAt(ii);
				ctx.removeAttribute(name);
			}

			ctx.removeAttribute(SERVICE_REGISTRATION_ORDER);
		}
	}

	private static final String SERVICE_REGISTRATION_ORDER =
		"oracle.sysman.emSDK.svc.ServiceUtil#ORDER";
}
