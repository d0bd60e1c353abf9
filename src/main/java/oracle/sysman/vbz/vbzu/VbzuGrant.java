/*
 * Holds one grant as seen from two sides, the live database and the plan. Each side has its own
 * WGO and default flags, and two flags say on which side the grant exists. A grant is built from
 * one side with both flag pairs equal and no desired state; VbzuGrants.merge then fills in the
 * plan-side flags and presence flags. Once a caller sets a desired state, deleteNeeded,
 * insertNeeded and updateNeeded read the state and flags to say which change applies.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

import oracle.sysman.vxx.VxxTypeConstants;

public class VbzuGrant implements Serializable
{
   /**
    * True when the grant was read from the database or set so by merge; the constructor starts it
    * as the opposite of the plan flag.
    */
   private boolean _DBGrantFlag;
   private boolean _PlanGrantFlag;

   // identifies the grant; the list is sorted on this
   private VbzuGrantId _grantId;

   // "data" attributes
   private boolean _DBWGOFlag;
   private boolean _DBDefaultFlag;
   private boolean _planWGOFlag;
   private boolean _planDefaultFlag;

   /**
    * Holds one of the VBZU_GRANT_STATE values below. Only EXCLUDED and INCLUDED_CURRENT drive the
    * three ...Needed checks, so REFRESHABLE and GONE_FROM_DB make all of them return false.
    */
   private int _desiredState;
   final public static int VBZU_GRANT_STATE_NOT_SET = 0;
   final public static int VBZU_GRANT_STATE_EXCLUDED = 1;
   final public static int VBZU_GRANT_STATE_INCLUDED_CURRENT = 2;
   final public static int VBZU_GRANT_STATE_INCLUDED_REFRESHABLE = 3;
   final public static int VBZU_GRANT_STATE_INCLUDED_GONE_FROM_DB = 4;
   /**
    * Number of state values, one more than the highest state code.
    */
   final public static int VBZU_GRANT_STATE_COUNT = 5;

   /**
    * The side flags start exclusive: isDBGrant true gives DB flag true and plan flag false. Both
    * WGO flags take inWGO and both default flags take isDefault, so a new grant never looks as if
    * it needs an update.
    */
   public VbzuGrant(VbzuGrantId newGrantId, boolean isDBGrant, boolean inWGO,
         boolean isDefault)
   {
      _DBGrantFlag = isDBGrant;
      _PlanGrantFlag = ! isDBGrant;
      _grantId = newGrantId;
      _DBWGOFlag = _planWGOFlag = inWGO;
      _DBDefaultFlag = _planDefaultFlag = isDefault;
      _desiredState = VBZU_GRANT_STATE_NOT_SET;
   }

   /**
    * Copies every field; the grant id object is shared by reference rather than duplicated.
    */
   public VbzuGrant(VbzuGrant copyFrom)
   {
      _DBGrantFlag = copyFrom._DBGrantFlag;
      _PlanGrantFlag = copyFrom._PlanGrantFlag;
      _grantId = copyFrom._grantId;
      _DBWGOFlag = copyFrom._DBWGOFlag;
      _DBDefaultFlag = copyFrom._DBDefaultFlag;
      _planWGOFlag = copyFrom._planWGOFlag;
      _planDefaultFlag = copyFrom._planDefaultFlag;
      _desiredState = copyFrom._desiredState;
   }

   /**
    * True for exactly nine object types; VbzuGrants uses it to skip loading and merging grants for
    * every other type.
    */
   public static boolean participatesInGrants(int objType)
   {
      boolean participates;

      switch (objType)
      {
         case VxxTypeConstants.VXX_TYPE_FUNCTION:
         case VxxTypeConstants.VXX_TYPE_PACKAGE:
         case VxxTypeConstants.VXX_TYPE_PROCEDURE:
         case VxxTypeConstants.VXX_TYPE_ROLE:
         case VxxTypeConstants.VXX_TYPE_SEQUENCE:
         case VxxTypeConstants.VXX_TYPE_TABLE:
         case VxxTypeConstants.VXX_TYPE_USER:
         case VxxTypeConstants.VXX_TYPE_VIEW:
         case VxxTypeConstants.VXX_TYPE_SNAPSHOT:
            participates = true;
            break;
         default:
            participates = false;
      }

      return participates;
   }

   /**
    * Fields appear in this order: id, DB WGO, DB default, plan WGO, plan default, plan flag, DB
    * flag.
    */
   public String toString()
   {
      return "<" + _grantId + "," + _DBWGOFlag + "," + _DBDefaultFlag + "," +
         _planWGOFlag + "," + _planDefaultFlag + "," +
         _PlanGrantFlag + "," + _DBGrantFlag + ">";
   }

   public boolean grantChangeRequested()
   {
      return _desiredState != VBZU_GRANT_STATE_NOT_SET;
   }

   public boolean deleteNeeded()
   {
      return _desiredState == VBZU_GRANT_STATE_EXCLUDED;
   }

   public boolean insertNeeded()
   {
      // True when the grant should be included but is absent from the plan, whatever the DB flag
      // says.
      return _desiredState == VBZU_GRANT_STATE_INCLUDED_CURRENT && !_PlanGrantFlag;
   }

   public boolean updateNeeded()
   {
      // Example: with DB WGO true, plan WGO false and state INCLUDED_CURRENT this is true; with
      // matching flags or any other state it is false.
      return _desiredState == VBZU_GRANT_STATE_INCLUDED_CURRENT &&
         (_DBWGOFlag != _planWGOFlag || _DBDefaultFlag != _planDefaultFlag);
   }

   public int getDesiredState()
   {
      return _desiredState;
   }

   public void setDesiredState(int newDesiredState)
   {
      _desiredState = newDesiredState;
   }

   public void setDBGrantFlag(boolean newVal)
   {
      _DBGrantFlag = newVal;
   }

   public void setPlanGrantFlag(boolean newVal)
   {
      _PlanGrantFlag = newVal;
   }

   public void setPlanWGOFlag(boolean newVal)
   {
      _planWGOFlag = newVal;
   }

   public void setDBWGOFlag(boolean newVal)
   {
      _DBWGOFlag = newVal;
   }

   public void setPlanDefaultFlag(boolean newVal)
   {
      _planDefaultFlag = newVal;
   }

   public boolean getDBGrantFlag()
   {
      return _DBGrantFlag;
   }

   public boolean getPlanGrantFlag()
   {
      return _PlanGrantFlag;
   }

   public VbzuGrantId getGrantId()
   {
      return _grantId;
   }

   public boolean getDBWGOFlag()
   {
      return _DBWGOFlag;
   }

   public boolean getDBDefaultFlag()
   {
      return _DBDefaultFlag;
   }

   public boolean getPlanWGOFlag()
   {
      return _planWGOFlag;
   }

   public boolean getPlanDefaultFlag()
   {
      return _planDefaultFlag;
   }
}
