package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuDiffSubobjectId class encapsulates the identifying information
 * for a single subobject.
 */

public class VbzuDiffSubobjectId
   implements Serializable
{
   static final long serialVersionUID = 1761550939671219472L;

   /**
    * Shared instance used as the ID of entries built without one; as a non-final public field it
    * can be reassigned.
    */
   public static VbzuDiffSubobjectId EMPTY_ID =
      new VbzuDiffSubobjectId("");

   //**************************************************************************
   //*
   //*                          Member Fields
   //*
   //**************************************************************************

   /** Name of subobject. */
   private String     m_name;
   /** Position of object; -1 if not set. */
   private int        m_position;
   /**
    * Body of subobject. Use a body of a subobject if the subobject can not
    * be simply defined as a name.
    */
   private VbzuDiffValue  m_body;

   /**************************************************************************
    * This constructor creates a simple non-hierarchical subobject ID.
    *
    *************************************************************************
    */
   public VbzuDiffSubobjectId(String name)
   {
      m_name = name;
      // -1 means the position is unset.
      m_position = -1;
      m_body = null;
   }

   /**************************************************************************
    * This constructor creates a simple non-hierarchical subobject ID whose
    * position is set.
    *
    *************************************************************************
    */
   public VbzuDiffSubobjectId(String name, int position)
   {
      m_name = name;
      m_position = position;
      m_body = null;
   }

   /**************************************************************************
    * This constructor creates a hierarchical subobject ID.
    *
    *************************************************************************
    */
   public VbzuDiffSubobjectId(String name, VbzuDiffValue body)
   {
      m_name = name;
      m_position = -1;
      m_body = body;
   }

   /**************************************************************************
    * This method returns the name of the subobject.
    *
    *************************************************************************
    */
   public String getName()
   {
      return m_name;
   }

   /**************************************************************************
    * This method returns the position of the subobject.
    *
    *************************************************************************
    */
   public int getPosition()
   {
      return m_position;
   }

   /**************************************************************************
    * This method returns the body of the subobject.
    *
    *************************************************************************
    */
   public VbzuDiffValue getBody()
   {
      return m_body;
   }

   /**************************************************************************
    * This method sets the body object.
    *
    *************************************************************************
    */
   void setBody(VbzuDiffValue body)
   {
      // Package-private so deserialization can rewrap the body of an existing ID in place.
      m_body = body;
   }

   /**************************************************************************
    * This method returns this object as a string.
    *
    *************************************************************************
    */
   public String toString()
   {
      // When a body is present it is the printed form; the name is shown only for simple IDs.
      if (m_body != null)
         return m_body.toString();
      else
         return m_name;
   }

   /**************************************************************************
    * This method tells whether the input object is an equal subobject ID.
    *
    *************************************************************************
    */
   public boolean equals(Object input)
   {
      if (input instanceof VbzuDiffSubobjectId)
         return (compareTo((VbzuDiffSubobjectId) input) == 0);
      else
         return false;
   }

   /**************************************************************************
    * This method returns a hash code consistent with equals.
    *
    *************************************************************************
    */
   public int hashCode()
   {
      // Equal IDs may differ in name, position or body, so all IDs share one
      // hash code.
      return 0;
   }

   /**************************************************************************
    * This method compares this object to the input object.
    *
    * Requires: input - The input object to be compared.
    * Returns:  The comparison status.
    *
    *************************************************************************
    */
   public int compareTo(VbzuDiffSubobjectId input)
   {
      // A null argument sorts before this ID.
      if (input == null)
         return 1;

      //****************************************
      //* Compare bodies first, as needed.
      //****************************************
      VbzuDiffValue inputBody = input.getBody();
      // Bodies are compared only when both sides have one, by string form; names and positions are
      // then ignored.
      if ((m_body != null) && (inputBody != null))
      {
         //*************************************
         //* Compare the string forms of the bodies.
         //*************************************
         String thisBody = m_body.toString();
         String insideBody = inputBody.toString();
         return (thisBody.compareTo(insideBody));
      }

      //****************************************
      //* Compare the identifiers.
      //****************************************
      if (m_position == input.getPosition())
      {
         //*************************************
         //* Compare the identifier names.
         //*************************************
         return (m_name.compareTo(input.getName()));
      }

      //****************************************
      //* They have different positions.
      //****************************************
      else
      {
         //*************************************
         //* If either position is unset, only equal names match;
         //* any other names compare as greater.
         //*************************************
         if (m_position == -1 || input.getPosition() == -1)
         {
            // With one position unset, names decide equality only; unequal names always give 1, so
            // this result is not antisymmetric.
            if (m_name.compareTo(input.getName()) == 0)
               return (0);
            return (1);
         }
         else
         {
            //***************************************
            //* Both positions are set.  Compare numerically.
            //***************************************
            if (m_position < input.getPosition())
            {
               // Both positions are set, so position decides before name; for example position 2
               // sorts before position 5 whatever the names.
               return (-1);
            }
            else
            if (m_position > input.getPosition())
            {
               return (1);
            }
            else
            {
               //***************************************
               //* Compare the names.
               //***************************************
               return (m_name.compareTo(input.getName()));
            }
         }
      }
   }
}
