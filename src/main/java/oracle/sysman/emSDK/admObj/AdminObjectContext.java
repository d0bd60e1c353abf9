package oracle.sysman.emSDK.admObj;

import java.util.Enumeration;
import java.util.Hashtable;

 /**
 * This class serves as a container for any information required by an admin object.
 * Since an admin object can represent any entity managed by a Java client, this
 * context object is meant to store a variety of information to guide the admin
 * object.
 *
 * Note that there is a special key <i>java.util.Locale</i> that can
 * appear in the context.  This key's value is a valid <i>java.util.Locale</i>
 * object.  It enables the admin object to create localized error messages.
 *
 * Actual implementations of AdminObject are free to interpret the values
 * in the context as they wish.
 *
 */
public class AdminObjectContext implements Cloneable
{
   // private data
   private Hashtable m_hashtable = null;

   // locale key
   public static final String LOCALE = "java.util.Locale";

   /**
    * Creates an empty context. An empty context can be sufficient if
    * the admin object supports only the default locale.
    */
   public AdminObjectContext()
   {
      m_hashtable = new Hashtable();
   }

   /**
    * Obtains the context attribute stored in the context under the
    * specified key.
    */
   public Object
   getContextAttribute(String name)
   {
      return m_hashtable.get(name);
   }

   /**
    * Stores the specified context attribute in the context under the
    * specified key.
    */
   public void
   setContextAttribute(String name, Object attribute)
   {
      m_hashtable.put(name, attribute);
   }

   /**
    * Clones this context.
    */
   public Object
   clone()
   {
      //
      // Get an AdminObjectContext object via clone.  The new hashtable
      // shares the context attribute values with this context.
      //
      AdminObjectContext obj = null;
      try
      {
         obj = (AdminObjectContext)super.clone();
         // A fresh table is needed because super.clone would share the same Hashtable. Keys are
         // copied one by one, so values stay shared between the two contexts.
         obj.m_hashtable = new Hashtable();
         Enumeration e = m_hashtable.keys();
         while (e.hasMoreElements())
         {
            // This assumes every key is a String. setContextAttribute only accepts String keys.
            String key = (String)e.nextElement();
            Object value = m_hashtable.get(key);
            obj.m_hashtable.put(key, value);
         }
      }
      catch (CloneNotSupportedException e)
      {
      }
      // The class implements Cloneable, so the catch cannot run in practice. If it did, null would
      // be returned.
      return obj;
   }
}
