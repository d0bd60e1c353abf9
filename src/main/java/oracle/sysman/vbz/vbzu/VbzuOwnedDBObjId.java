package oracle.sysman.vbz.vbzu;

public class VbzuOwnedDBObjId extends VbzuDBObjectId
{
   /**
    * Compared by reference in compareTo. Only this exact instance acts as the wildcard, not an
    * equal id built separately.
    */
   public static final VbzuDBObjectId ANY_OWNER =
      new VbzuDBObjectId(-1, "ANY STRING", "ANY STRING");

   VbzuDBObjectId m_owner;

   /**
    * VbzuOwnedDBObjId constructor
    */
   public VbzuOwnedDBObjId(int type, String schema, String name,
			   VbzuDBObjectId owner)
   {
      super(type, schema, name);
      m_owner = owner;
   }

   /**
    * VbzuOwnedDBObjId constructor
    */
   public VbzuOwnedDBObjId(int type, String schema, String name,
			   String other, VbzuDBObjectId owner)
   {
      super(type, schema, name);
      setOther(other);
      m_owner = owner;
   }

   /**
    * VbzuOwnedDBObjId constructor
    */
   public VbzuOwnedDBObjId(int type, String name, VbzuDBObjectId owner)
   {
      super(type, name);
      m_owner = owner;
   }


   /**
    * Compares this VbzuOwnedDBObjId and the other object
    */
   public int compareTo(VbzuComparableObject obj)
   {
      // The cast below throws ClassCastException if obj is another VbzuComparableObject type. A
      // null obj reaches super.compareTo first.
      int cmpr = super.compareTo(obj);
      VbzuOwnedDBObjId ownerobj = (VbzuOwnedDBObjId)obj;

      if ( ownerobj == null )
      {
          // Makes null sort before this object. The owner check is then skipped because cmpr is no
          // longer 0.
          cmpr = 1 ;                // make up a compare result
      }

      if (cmpr == 0)
      {
          // ANY_OWNER on either side matches any owner
          if (   (m_owner != ANY_OWNER)
              && (ownerobj.getOwner() != ANY_OWNER))
          {
              // Throws NullPointerException if m_owner is null and the other side's owner is not
              // ANY_OWNER.
              cmpr = m_owner.compareTo(ownerobj.getOwner());
          }
      }
      return cmpr ;
   }

   /**
    * Returns a String which encodes this object
    */
   public String toString()
   {
      return (super.toString() + " owned by " + m_owner);
   }

   /**
    * Returns the owner id.
    */
   public VbzuDBObjectId getOwner()
   {
      return m_owner;
   }

   /**
    * Set the owner id.
    */
   public void setOwner( VbzuDBObjectId inOwner )
   {
     m_owner = inOwner;
   }

}
