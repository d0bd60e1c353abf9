// A stand-in for the original servlet container's HttpApplication, written from its callers here.
package com.evermind.server.http;

import javax.servlet.ServletContext;

/**
 * A web application of the container, seen as the servlet context of its servlets; its context
 * path is the one the servlet context gives.
 */
public interface HttpApplication extends ServletContext
{
}
