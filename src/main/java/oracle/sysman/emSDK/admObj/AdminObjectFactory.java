/*
 * Builds AdminObject instances by reflection from a Class or a fully qualified class name, in
 * three ways. It can return a new object to create, a new object seeded from another object's
 * current attributes, or an existing object identified by name. Each path calls the no-argument
 * constructor, stores a clone of the context, and sets creating or editing mode. Overloads without
 * a context pass a fresh empty AdminObjectContext. The String overloads mirror the Class overloads
 * but resolve the name with Class.forName first.
 */
package oracle.sysman.emSDK.admObj;

/**
 * This is the factory for AdminObjects
 */
public class AdminObjectFactory 
{

   public static AdminObject 
   getObjectForCreate(Class admObjClass) throws AdminObjectException
   {
      return getObjectForCreate(admObjClass, new AdminObjectContext());
   }

   public static AdminObject 
   getObjectForCreate(Class admObjClass, AdminObjectContext context)
      throws AdminObjectException
   {      
      AdminObject obj = _instantiate(admObjClass);
      // setContext copies the context's table, so later puts on the caller's context are not seen
      // by the object, though the stored values themselves are shared.
      obj.setContext(context);
      // The object stays uninitialized until commit, and initialize() throws IllegalStateException
      // while it is in this mode.
      obj.setCreating(true);
      return obj;
   }

   
   public static AdminObject 
   getObjectForCreateLike(Class admObjClass, AdminObject copyObj)
      throws AdminObjectException
   {
      return getObjectForCreateLike(admObjClass, new AdminObjectContext(), copyObj);
   }

   public static AdminObject 
   getObjectForCreateLike(Class admObjClass, AdminObjectContext context, 
                          AdminObject copyObj) throws AdminObjectException
  {
     AdminObject obj = _instantiate(admObjClass);
     obj.setContext(context);
     obj.setCreating(true);
     // Replaces the new object's current attributes with a clone of copyObj's current attributes,
     // so copyObj's current attributes must be non-null.
     obj.initializeCreating(copyObj);
     return obj;
  }

   public static AdminObject 
   getExistingObject(Class admObjClass, String objectName)
      throws AdminObjectException
   {
      return getExistingObject(admObjClass, objectName, new AdminObjectContext());
   }

   public static AdminObject 
   getExistingObject(Class admObjClass, String objectName, AdminObjectContext context)
      throws AdminObjectException
   {
      // init defaults to true here, so the returned object already holds original attributes.
      return getExistingObject(admObjClass, objectName, context, true);      
   }

   public static AdminObject 
   getExistingObject(Class admObjClass, String objectName, AdminObjectContext context,
                     boolean init) throws AdminObjectException
   {
      AdminObject obj = _instantiate(admObjClass);
      // setName writes into the current attributes, so the class's constructor must install an
      // Attributes object; otherwise this throws NullPointerException.
      obj.setName(objectName);
      obj.setContext(context);
      obj.setCreating(false);
      // With init false, the object stays uninitialized with null original attributes, so revert
      // leaves the current attributes as they are.
      if (init)
      {
         obj.initialize();
      }
      return obj;
   }
   
   public static AdminObject 
   getObjectForCreate(String className) 
      throws AdminObjectException
   {
      return getObjectForCreate(className, new AdminObjectContext());
   }

   public static AdminObject 
   getObjectForCreate(String className, AdminObjectContext context)
      throws AdminObjectException
   {      
      AdminObject obj = _instantiate(className);
      obj.setContext(context);
      obj.setCreating(true);
      return obj;
   }

   
   public static AdminObject 
   getObjectForCreateLike(String className, AdminObject copyObj)
      throws AdminObjectException
   {
      return getObjectForCreateLike(className, new AdminObjectContext(), copyObj);
   }

   public static AdminObject 
   getObjectForCreateLike(String className, AdminObjectContext context, 
                          AdminObject copyObj) throws AdminObjectException
  {
     AdminObject obj = _instantiate(className);
     obj.setContext(context);
     obj.setCreating(true);
     obj.initializeCreating(copyObj);
     return obj;
  }

   public static AdminObject 
   getExistingObject(String className, String objectName)
      throws AdminObjectException
   {
      return getExistingObject(className, objectName, new AdminObjectContext());
   }

   public static AdminObject 
   getExistingObject(String className, String objectName, AdminObjectContext context)
      throws AdminObjectException
   {
      return getExistingObject(className, objectName, context, true);      
   }

   public static AdminObject 
   getExistingObject(String className, String objectName, AdminObjectContext context,
                     boolean init) throws AdminObjectException
   {
      AdminObject obj = _instantiate(className);
      obj.setName(objectName);
      obj.setContext(context);
      obj.setCreating(false);
      if (init)
      {
         obj.initialize();
      }
      return obj;
   }

   private static AdminObject _instantiate(String className) 
      throws AdminObjectException
   {
      AdminObject obj = null;      
      try 
      {
         // A name that can't be found is turned into an AdminObjectException below. A class that
         // is found but is not an AdminObject fails the cast with an unchecked ClassCastException.
         Class admObjClass = Class.forName(className);
         obj = _instantiate(admObjClass);
      }
      catch (ClassNotFoundException e)
      {
         throw new AdminObjectException("Class not found " + className +
                                        ": " + e.getMessage());
      } 
      return obj;
   }

   private static final AdminObject 
   _instantiate(Class admObjClass) throws AdminObjectException
   {
      AdminObject obj = null;      
      try 
      {
         // Needs an accessible no-argument constructor; an abstract class or interface raises
         // InstantiationException, which is wrapped below with the class name.
         obj = (AdminObject)admObjClass.newInstance();
      }
      catch (InstantiationException e)
      {
         throw new AdminObjectException("Can't instantiate class " + 
                                         admObjClass.getName() + ": " + 
                                         e.getMessage());
      }
      catch (IllegalAccessException e)
      {
         throw new AdminObjectException("Illegal access: " + e.getMessage());
      } 
      return obj;
   }
}
