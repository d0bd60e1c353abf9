package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.Action;
import oracle.sysman.emSDK.repository.repmgr.DropAction;

/**
	Example code on how to use java.lang package to enable runtime class activation. <BR>
	The underlying sequence is (via example):<BR>
	<CODE>
	Class inst = Class.forName("oracle.sysman.vbo.vboe.repmgr.MyCreateAndDropAction");
	Class [] faces = inst.getInterfaces();
	</CODE>
	... and there you get your interfaces (that can be tested further for specifying interfaces).
*/
class 
JavaActionClassActivator
{
  /** Stop external instantiation */
  private JavaActionClassActivator()
  {
  }
  
  /**
   * Instantiates the class named by pack and returns it only if that class itself directly
   * declares clsAction among its interfaces. Interfaces inherited from a superclass or a
   * superinterface are not seen by getInterfaces, so such a class is rejected.
   */
  public static 
  Action 
  prepare(String pack, Class clsAction) 
  throws  ClassNotFoundException
         ,InstantiationException
         ,IllegalAccessException 
         ,ClassCastException 
  
  {
      Action act = null;
      Object obj = null;
    // Get the classname and initialize it:
    try {
       // Needs a public no-argument constructor; a class that does not implement Action fails here
       // with ClassCastException before the interface check.
       act = (Action) Class.forName(pack).newInstance();
    } catch (ClassNotFoundException cnfe)
    {
       // Rethrow:
       throw cnfe;
    } catch (InstantiationException ie)
    {
       // Rethrow:
       throw ie;
    } catch (IllegalAccessException iae)
    {
       // Rethrow:
       throw iae;
    }

   Class [] faces = act.getClass().getInterfaces();

   boolean fCorrectInstance = false;

   for (int i = 0; i < faces.length; i++)
   {
      // Compares by name, so an interface of the same name loaded by another class loader still
      // matches.
      if (faces[i].getName().equals(clsAction.getName()))
      {
         fCorrectInstance = true;
         break;
      }
   }
   
   // A class that instantiates but lacks the interface is reported as ClassCastException, naming
   // both classes.
   if (!fCorrectInstance)
   {
      ClassCastException cce = 
          new ClassCastException(pack +
                                 " not of type " +
                                 clsAction.getName());
      throw cce;
                             
   }
   else
   {
   }
   
   return act;
   
  }
  
  public static void
  main(String args[])
  {
    try 
    {
       // MyCreateAndDropAction declares DropAction directly, so this call passes the check.
       prepare(MyCreateAndDropAction.class.getName()
               ,DropAction.class);
       System.out.println("Succeeded!!!");
    }
    catch (Exception e)
    {
       System.out.println(e);
    }
  }

}
