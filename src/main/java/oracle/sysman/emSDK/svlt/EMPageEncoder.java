/*
 * Lets a Cabo PageEncoder stand where an EMURLEncoder is expected: the constructor hands the
 * context path and delegate to the EMURLEncoder superclass and keeps the delegate, and each
 * page-encoding method returns the delegate's result unchanged.
 */
package oracle.sysman.emSDK.svlt;

import java.util.Dictionary;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.url.PageEncoder;

/**
 * An encoder which implements the page encoding methods necessary for Cabo
 * by forwarding them to a delegate PageEncoder.
 *
 */

class EMPageEncoder extends EMURLEncoder 
   implements PageEncoder
{

   private String contextPath = null;
   private PageEncoder delegate = null;

   /**
    * The delegate must be non-null, since every PageEncoder method below dereferences it without a
    * check.
    */
   public EMPageEncoder(String contextPath, PageEncoder delegate)
   {
      super(contextPath, delegate);
      this.contextPath = contextPath;
      this.delegate = delegate; 
   }

   /**
    * No page or event URL is altered here, so any change to these URLs has to come from the
    * delegate.
    */
   public String encodePageURL(Page page) 
   { 
      return delegate.encodePageURL(page); 
   }

   public String encodeEventURL(String eventName, Dictionary parameters) 
   { 
      return delegate.encodeEventURL(eventName, parameters); 
   }

   public String encodePageAndEvent(boolean includeBase, Page page, 
      String eventName, Dictionary parameters) 
   { 
      return delegate.encodePageAndEvent(includeBase, page, eventName, parameters); 
   }

   public String encodePageAndEvent(String baseURL, Page page, 
      String eventName, Dictionary parameters) 
   { 
      return delegate.encodePageAndEvent(baseURL, page, eventName, parameters); 
   }

   public String encodePage(Page page) 
   { 
      return delegate.encodePage(page); 
   }

   public String encodeResponsePage() 
   { 
      return delegate.encodeResponsePage(); 
   }

   public void setResponsePage(Page page) 
   { 
      delegate.setResponsePage(page); 
   }
}
