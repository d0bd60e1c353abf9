/*
 * Maps an object type index to a shared menu factory. getMenuFactory asks VxxTypeConstants for a
 * class name, then returns the instance cached under that name or builds one by reflection and
 * caches it. The named getters only pass fixed type indexes to getMenuFactory. The cache is a
 * static table created on first use.
 */
package oracle.sysman.vtt;

import java.util.Hashtable;

import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttMenuFactoryUtil
{
   private static Hashtable s_factoryTable = null;

   public static VtaMenuFactory getMenuFactory(int typeIndex)
   {
      VtaMenuFactory mf = null;
      String classname = VxxTypeConstants.getMenuFactoryClassname(typeIndex);

      // With no class name for the index, the result is null and the table is never touched.
      if (classname != null)
      {
         Hashtable factoryTable = s_getFactoryTable();

         mf = (VtaMenuFactory) factoryTable.get(classname);
         // Each class name gets a single instance, shared by every type index that maps to that
         // name.
         if (mf == null)
         {
            try
            {
               // This needs an accessible no-argument constructor.
               mf = (VtaMenuFactory) Class.forName(classname).newInstance();
            }
            catch (ClassNotFoundException e)
            {
               e.printStackTrace();
            }
            catch (InstantiationException e)
            {
               e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
               e.printStackTrace();
            }

            // A failed load is only printed, not cached, so the next call for that name tries
            // again and returns null if it fails again.
            if (mf != null)
            {
               factoryTable.put(classname, mf);
            }
         }
      }

      return mf;
   }

    /**
     * Each getter may return null, just as getMenuFactory can.
     */
    public static VtaMenuFactory getSchemaMenuFactory()
    {
        return getMenuFactory(13);
    }
    public static VtaMenuFactory getStorageMenuFactory()
    {
        return getMenuFactory(2);
    }
    public static VtaMenuFactory getSecurityMenuFactory()
    {
        return getMenuFactory(16);
    }
    public static VtaMenuFactory getInstanceMenuFactory()
    {
        return getMenuFactory(21);
    }
    public static VtaMenuFactory getOCMiMenuFactory()
    {
        return getMenuFactory(58);
    }
    public static VtaMenuFactory getOCMMenuFactory()
    {
        return getMenuFactory(42);
    }
    public static VtaMenuFactory getOCMcMenuFactory()
    {
      return getMenuFactory(116);
    }
    public static VtaMenuFactory getReplicationMenuFactory()
    {
        return getMenuFactory(110);
    }
    public static VtaMenuFactory getIcacheFolderMenuFactory()
    {
        return getMenuFactory(114);
    }
    public static VtaMenuFactory getIcacheMenuFactory()
    {
        return getMenuFactory(113);
    }
    public static VtaMenuFactory getOlapMenuFactory()
    {
        return getMenuFactory(105);
    }
    public static VtaMenuFactory getVerWkspcMenuFactory()
    {
        return getMenuFactory(121);
    }

    private static Hashtable s_getFactoryTable()
   {
      // The table is created on the first lookup, with an initial capacity of 13.
      if (s_factoryTable == null)
      {
         s_factoryTable = new Hashtable(13);
      }
      return s_factoryTable;
   }
}
