/*
 * Builds sorted lists of grants from SQL queries run against the live database and against a
 * stored plan, and reconciles the two. A caller fills one list with initFromDB and another with
 * initFromPlan, then calls merge on the database list, which marks which grants the plan also
 * holds and adds plan-only grants; getMergedGrants wraps this sequence. danglingGrants uses merged
 * lists to find database grants that the plan lacks for a user, role or schema object. Every query
 * comes from one shared statement list looked up by name.
 */
package oracle.sysman.vbz.vbzu;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbzuGrants extends VxxSortedList
{
   static final long serialVersionUID = 8886229368323072664L;

   /**
    * Shared by all instances; statements are fetched by name, so each name used below must exist
    * in it.
    */
   private static VbzuGrantsSQLList sqlList = new VbzuGrantsSQLList();

   /**
    * The qualifier says which role the named object plays in the fetched grants: grantee, grantor
    * or the object granted on. UNSPECIFIED also tells initFromPlanForStmt not to bind a qualifier.
    */
   public final static int VBZU_GRANTS_QUALIFIER_UNSPECIFIED  = 0;
   public final static int VBZU_GRANTS_QUALIFIER_AS_GRANTEE   = 1;
   public final static int VBZU_GRANTS_QUALIFIER_AS_GRANTOR   = 2;
   public final static int VBZU_GRANTS_QUALIFIER_AS_OBJECT    = 3;

   public VbzuGrants (int capacity)
   {
      super(capacity);
   }

   /**
    * The mask is ignored; ordering and key lookups depend only on VbzuGrantId.compareTo.
    */
   public int compareWithMask(Object o1, Object o2, int mask)
   {
      VbzuGrant g1 = (VbzuGrant) o1;
      VbzuGrant g2 = (VbzuGrant) o2;
      return (g1.getGrantId().compareTo(g2.getGrantId()));
   }

   /**
    * Rejects anything that is not a VbzuGrant, because compareWithMask and the other methods cast
    * elements to it.
    */
   public void checkInstanceOf (Object inObject)
      throws ClassCastException
   {
      if (!(inObject instanceof VbzuGrant)) throw new ClassCastException();
   }

   /**
    * Returns true as soon as one check finds a database grant that the plan lacks, and || skips
    * the remaining queries. A user is checked as object grantee, system grantee, role grantee and
    * object grantor. A role is checked as object grantee, role grantor, system grantee and role
    * grantee. Any other schema type is checked only as the object of object grants, and every
    * remaining type gives false without running a query.
    */
   public static boolean danglingGrants(VdbAutoCommitSession ses,
         VdbAutoCommitSession sesdb, VbzuDBObjectId objId, int planId,
         int planQualifier)
      throws VdbSQLException, VdbLostConnectionException
   {
      boolean rtn = false;

      int type = objId.getType();
      if (type == VxxTypeConstants.VXX_TYPE_USER)
      {
         rtn = checkForDanglers(ses, sesdb, objId, planId, planQualifier,
               VbzuGrantId.VBZU_GRANT_TYPE_OBJECT, VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM, VBZU_GRANTS_QUALIFIER_AS_OBJECT)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_ROLE, VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_OBJECT, VBZU_GRANTS_QUALIFIER_AS_GRANTOR);
      }
      else if (type == VxxTypeConstants.VXX_TYPE_ROLE)
      {
         rtn = checkForDanglers(ses, sesdb, objId, planId, planQualifier,
               VbzuGrantId.VBZU_GRANT_TYPE_OBJECT, VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_ROLE, VBZU_GRANTS_QUALIFIER_AS_GRANTOR)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM, VBZU_GRANTS_QUALIFIER_AS_OBJECT)
            || checkForDanglers(ses, sesdb, objId, planId, planQualifier,
                  VbzuGrantId.VBZU_GRANT_TYPE_ROLE, VBZU_GRANTS_QUALIFIER_AS_GRANTEE);
      }
      else if (VxxTypeConstants.isSchemaType(type))
      {
         rtn = checkForDanglers(ses, sesdb, objId, planId, planQualifier,
               VbzuGrantId.VBZU_GRANT_TYPE_OBJECT, VBZU_GRANTS_QUALIFIER_AS_OBJECT);
      }
      return (rtn);
   }

   /**
    * Loads the merged list for one grant type and qualifier and looks for any element whose plan
    * flag is false, meaning merge found that grant only in the database.
    */
   private static boolean checkForDanglers(VdbAutoCommitSession ses,
         VdbAutoCommitSession sesdb, VbzuDBObjectId objId, int planId,
         int planQualifier, int grantType, int qualifier)
      throws VdbSQLException, VdbLostConnectionException
   {
      VbzuGrants grants = getMergedGrants(ses, sesdb, objId, planId,
            planQualifier, grantType, qualifier);
      for (int i = 0; i < grants.getSize(); i++)
      {
         if (! ((VbzuGrant) grants.elementAt(i)).getPlanGrantFlag())
            return (true);
      }
      return (false);
   }

   /**
    * Returns an empty list for types that do not take part in grants. Otherwise the DB list is
    * loaded first so that merge runs on it and takes plan data from the plan list; the plan list
    * is loaded without a schema map.
    */
   public static VbzuGrants getMergedGrants(VdbAutoCommitSession ses,
         VdbAutoCommitSession sesdb, VbzuDBObjectId objId, int planId,
         int planQualifier, int grantType, int qualifier)
         throws VdbSQLException, VdbLostConnectionException
   {
      VbzuGrants rtn = new VbzuGrants(0);

      if (VbzuGrant.participatesInGrants(objId.getType()))
      {
         rtn.initFromDB(ses, objId, grantType, qualifier);
         VbzuGrants planGrants = new VbzuGrants(0);
         planGrants.initFromPlan(sesdb, planId, planQualifier, null, grantType, qualifier);
         rtn.merge(planGrants);
      }

      return rtn;
   }

   /**
    * Picks a query by grant type and qualifier, binds the object name (and the owner, for grants
    * made on the object) in the order the statement expects, and adds one DB-side grant per row. A
    * combination with no query only writes trace lines and leaves the list unchanged.
    */
   public void initFromDB(VdbAutoCommitSession ses, VbzuDBObjectId objId,
         int grantType, int qualifier)
         throws VdbSQLException, VdbLostConnectionException
   {
      // get the actual grants from the database

      if (!VbzuGrant.participatesInGrants(objId.getType())) return;

      VdbStatement stmt = null;

      String ownerName = objId.getSchema();
      String objectName = objId.getName();
      VdbParamList params = new VdbParamList();
      params.addItem(objectName);

      // System grants ignore the qualifier and bind only the object name.
      if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM)
      {
          stmt =
              ses.createStatement(sqlList.getSQLItem("DBSystemGrants").getStatement());
          stmt.bindParameter(objectName);
      }
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_OBJECT)
      {
          String stmtName;

          // The statement variant depends on the session's database product version; versions
          // below the literal get the V7 query.
          if (ses.compareDatabaseProductVersionTo("8.0") >= 0)
              stmtName = "DBObjectGrants";
          else
              stmtName = "DBObjectGrantsV7";

          // Name and owner are bound twice, alternating, so the query takes four parameters in
          // that order.
          stmt = ses.createStatement(sqlList.getSQLItem(stmtName).getStatement());
          stmt.bindParameter(objectName);
          stmt.bindParameter(ownerName);
          stmt.bindParameter(objectName);
          stmt.bindParameter(ownerName);
      }
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
      {
          String stmtName;

          if (ses.compareDatabaseProductVersionTo("8.0") >= 0)
              stmtName = "DBObjectGrantsAsGrantee";
          else
              stmtName = "DBObjectGrantsAsGranteeV7";

          stmt = ses.createStatement(sqlList.getSQLItem(stmtName).getStatement());
          stmt.bindParameter(objectName);
          stmt.bindParameter(objectName);
      }
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTOR)
      {
          String stmtName;

          if (ses.compareDatabaseProductVersionTo("8.0") >= 0)
              stmtName = "DBObjectGrantsAsGrantor";
          else
              stmtName = "DBObjectGrantsAsGrantorV7";

          stmt = ses.createStatement(sqlList.getSQLItem(stmtName).getStatement());
          stmt.bindParameter(objectName);
          stmt.bindParameter(objectName);
      }
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_ROLE &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
      {
          stmt =
              ses.createStatement(sqlList.getSQLItem("DBRoleGrantsAsGrantee").getStatement());
          stmt.bindParameter(objectName);
      }
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_ROLE &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTOR)
      {
          stmt =
              ses.createStatement(sqlList.getSQLItem("DBRoleGrantsAsGrantor").getStatement());
          stmt.bindParameter(objectName);
      }
      else
      {
          VxxtTRACE.out("***bad grant type for: " + ownerName + "." + objectName);
          stmt = null;
      }

      if (stmt == null)
          VxxtTRACE.out("***no SQL derived for: " + ownerName + "." + objectName);
      else
      {
          // The finally block closes the statement even when execution or row reading throws.
          try
          {
              // now run the query and get the results
              VdbResultSet rs = ses.executeQuery(stmt);

              // Columns 1 to 11 are grant name, grantee, grantor, owner, object name, column,
              // admin and defr text, then the grantee, grantor and object type codes.
              while (rs.next())
              {
                  String grantName = rs.getString(1);
                  String grantee = rs.getString(2);
                  String grantor = rs.getString(3);
                  String owner = rs.getString(4);
                  String tname = rs.getString(5);
                  String colName = rs.getString(6);
                  String admin = rs.getString(7);
                  String defr = rs.getString(8);
                  int granteeType = rs.getInt(9);
                  // PUBLIC comes back with the user type; treat it as type 16
                  if (grantee.equals("PUBLIC") &&
                      granteeType == VxxTypeConstants.VXX_TYPE_ROLE)
                  {
                     // Only a PUBLIC grantee that the row reports with the role type is switched;
                     // every other grantee keeps the type from the row.
                     granteeType = VxxTypeConstants.VXX_TYPE_USER;
                  }
                  int grantorType = rs.getInt(10);
                  int objType = rs.getInt(11);

                  // Null grantor, owner, object and column values become empty strings, so these
                  // fields of DB-loaded ids are never null and compare as empty text.
                  if (grantor == null) grantor = "";
                  if (owner == null) owner = "";
                  if (tname == null) tname = "";
                  if (colName == null) colName = "";

                  // Grantor and grantee ids carry an empty schema; only the object id has an
                  // owner.
                  VbzuDBObjectId grantId = new VbzuDBObjectId(grantorType, "", grantor);
                  VbzuDBObjectId granteeId = new VbzuDBObjectId(granteeType, "", grantee);
                  VbzuDBObjectId objectId = new VbzuDBObjectId(objType, owner, tname);
                  VbzuGrantId incomingGrantId = new VbzuGrantId(grantType, grantName, granteeId,
                        grantId, objectId, colName);

                  // The grant type comes from the argument, not the row. "YES" in column 7 sets
                  // both WGO flags, and "YES" in column 8 sets both default flags.
                  VbzuGrant incomingGrant = new VbzuGrant(incomingGrantId, true,
                        admin.equals("YES"), defr.equals("YES"));
                  insertElement(incomingGrant);
              }
          }
          finally
          {
              stmt.close();
          }
      }
   }

   /**
    * Makes the same choice of query as initFromDB but on the plan session, with no version
    * variants and no binding here; binding and row handling happen in initFromPlanForStmt. An
    * unmatched combination leaves stmt null, which that method only traces.
    */
   public void initFromPlan(VdbAutoCommitSession ses, int planId,
         int planQualifier, VbzuSchemaMap map, int grantType, int qualifier)
      throws VdbSQLException, VdbLostConnectionException
   {
      // get the grants from the plan

      VdbStatement stmt = null;

      // As in initFromDB, system grants use one statement whatever the qualifier.
      if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanSystemGrants").getStatement());
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_OBJECT)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanObjectGrants").getStatement());
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanObjectGrantsAsGrantee").getStatement());
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_OBJECT &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTOR)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanObjectGrantsAsGrantor").getStatement());
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_ROLE &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTEE)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanRoleGrantsAsGrantee").getStatement());
      else if (grantType == VbzuGrantId.VBZU_GRANT_TYPE_ROLE &&
              qualifier == VBZU_GRANTS_QUALIFIER_AS_GRANTOR)
          stmt =
              ses.createStatement(sqlList.getSQLItem("PlanRoleGrantsAsGrantor").getStatement());

      // It is planQualifier, not the grant qualifier, that is passed on and decides the extra
      // binds.
      initFromPlanForStmt(stmt, ses, planId, planQualifier, map);
   }

   /**
    * Here qualifier is the plan qualifier. planId and the qualifier are bound in pairs twice, so a
    * statement takes two parameters when the qualifier is UNSPECIFIED and four otherwise; for
    * example, planId 7 with qualifier 2 binds 7, 2, 7, 2.
    */
   private void initFromPlanForStmt(VdbStatement stmt, VdbAutoCommitSession ses,
         int planId, int qualifier, VbzuSchemaMap map)
         throws VdbSQLException, VdbLostConnectionException
   {
      if (stmt == null)
          VxxtTRACE.out("***no SQL derived for: " + qualifier);
      else
      {
          stmt.bindParameter(planId);
          if (qualifier != VBZU_GRANTS_QUALIFIER_UNSPECIFIED)
              stmt.bindParameter(qualifier);
          stmt.bindParameter(planId);
          if (qualifier != VBZU_GRANTS_QUALIFIER_UNSPECIFIED)
              stmt.bindParameter(qualifier);

          try
          {
              // run the query and get the results
              VdbResultSet rs = ses.executeQuery(stmt);

              while (rs.next())
              {
                  String grantName = rs.getString(1);
                  String grantee = rs.getString(2);
                  String grantor = rs.getString(3);
                  String owner = rs.getString(4);
                  String tname = rs.getString(5);
                  String colName = rs.getString(6);
                  String admin = rs.getString(7);
                  String defr = rs.getString(8);
                  int granteeType = rs.getInt(9);
                  int grantorType = rs.getInt(10);
                  int objType = rs.getInt(11);

                  // When a schema map is given, the grantor, owner and grantee names are mapped;
                  // object and column names are not.
                  if (grantor == null)
                      grantor = "";
                  else if (map != null)
                      grantor = map.applyMap(grantor);
                  if (owner == null)
                      owner = "";
                  else if (map != null)
                      owner = map.applyMap(owner);
                  if (map != null)
                      grantee = map.applyMap(grantee);
                  if (tname == null) tname = "";
                  if (colName == null) colName = "";

                  VbzuDBObjectId grantId = new VbzuDBObjectId(grantorType, "", grantor);
                  VbzuDBObjectId granteeId = new VbzuDBObjectId(granteeType, "", grantee);
                  // the plan marks system privileges with -2 and roles with -1
                  int type;
                  // The grant type comes from each row's object type code rather than from the
                  // caller's choice, so one statement can yield mixed types; system and role rows
                  // get an object id of type -1.
                  if (objType == -2)
                  {
                      type = VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM;
                      objType = -1;
                  }
                  else if (objType == -1)
                  {
                      type = VbzuGrantId.VBZU_GRANT_TYPE_ROLE;
                      objType = -1;
                  }
                  else
                      type = VbzuGrantId.VBZU_GRANT_TYPE_OBJECT;
                  VbzuDBObjectId objId = new VbzuDBObjectId(objType, owner, tname);
                  VbzuGrantId incomingGrantId = new VbzuGrantId(type,
                        grantName, granteeId, grantId, objId, colName);

                  // Plan rows become plan-side grants, with the DB flag false.
                  VbzuGrant incomingGrant = new VbzuGrant(incomingGrantId, false,
                        admin.equals("YES"), defr.equals("YES"));
                  insertElement(incomingGrant);
              }
          }
          finally
          {
              stmt.close();
          }
      }
   }

   /**
    * Fills this list from several plan queries in turn. Objects other than users and roles get the
    * grants made on them. Users and roles get their system, role and object grants as grantee,
    * plus object grants as grantor for a user, or role grants as grantor for a role.
    */
   public void initAllFromPlan(VdbAutoCommitSession ses, int planId,
         int qualifier, VbzuSchemaMap map, int objectType)
         throws VdbSQLException, VdbLostConnectionException
   {
      if (objectType != VxxTypeConstants.VXX_TYPE_USER &&
            objectType != VxxTypeConstants.VXX_TYPE_ROLE)
      {
         initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_OBJECT,
            VBZU_GRANTS_QUALIFIER_AS_OBJECT);
      }
      else
      {
         initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_SYSTEM,
            VBZU_GRANTS_QUALIFIER_UNSPECIFIED);
         initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_ROLE,
            VBZU_GRANTS_QUALIFIER_AS_GRANTEE);
         initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_OBJECT,
            VBZU_GRANTS_QUALIFIER_AS_GRANTEE);
         if (objectType == VxxTypeConstants.VXX_TYPE_USER)
         {
            initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_OBJECT,
                  VBZU_GRANTS_QUALIFIER_AS_GRANTOR);
         }
         else
         {
            initFromPlan(ses, planId, qualifier, map, VbzuGrantId.VBZU_GRANT_TYPE_ROLE,
                  VBZU_GRANTS_QUALIFIER_AS_GRANTOR);
         }
      }
   }

   /**
    * Loads every grant in the plan with no plan qualifier and no schema map, so planId is bound
    * twice, then writes the list to the trace.
    */
   public void getEveryGrantFromPlan(VdbAutoCommitSession sesdb, int planId)
      throws VdbSQLException, VdbLostConnectionException
   {
      VdbStatement stmt =
          sesdb.createStatement(sqlList.getSQLItem("EveryPlanGrant").getStatement());
      initFromPlanForStmt(stmt, sesdb, planId, VBZU_GRANTS_QUALIFIER_UNSPECIFIED, null);
      dump();
   }

   /**
    * Expects this list to hold DB-side grants and planGrants to hold plan-side ones. Example: a DB
    * grant with WGO true, matched by a plan grant with WGO false, ends with DB WGO true and plan
    * WGO false, so updateNeeded reports it once its state is INCLUDED_CURRENT.
    */
   public void merge(VbzuGrants planGrants)
   {
      // update grants that exist in both plan and DB
      for (int i = 0; i < getSize(); i++)
      {
         VbzuGrant dbGrant = (VbzuGrant) elementAt(i);
         int index = planGrants.searchByKey(dbGrant);
         // A grant missing from the plan is left DB-only, which is what makes checkForDanglers
         // return true.
         if (index == -1)
            dbGrant.setPlanGrantFlag(false);
         else
         {
            // extract data about grant from plan
            VbzuGrant planGrant = (VbzuGrant) planGrants.elementAt(index);
            dbGrant.setPlanGrantFlag(true);
            dbGrant.setPlanDefaultFlag(planGrant.getPlanDefaultFlag());
            dbGrant.setPlanWGOFlag(planGrant.getPlanWGOFlag());
         }
      }

      // merge in those grants from plan that are not in DB
      VbzuGrants diff = new VbzuGrants(0);
      // diff is filled from planGrants against this list, and each grant it holds is then treated
      // as plan-only and added here.
      planGrants.diff(this, diff);
      for (int i = 0; i < diff.getSize(); i++)
      {
         VbzuGrant dbGrant = (VbzuGrant) diff.elementAt(i);
         // for grants that are only in the plan, set the flags to indicate
         // the grant is NOT in the database and is only in the plan
         dbGrant.setDBGrantFlag(false);
         dbGrant.setPlanGrantFlag(true);
         // copy the DB flags into the plan flags
         dbGrant.setPlanDefaultFlag(dbGrant.getDBDefaultFlag());
         dbGrant.setPlanWGOFlag(dbGrant.getDBWGOFlag());
         insertElement(dbGrant);
      }
   }

   /**
    * Any exception raised while tracing is caught and its stack trace written, so dumping never
    * throws to the caller.
    */
   public void dump()
   {
      try
      {
         for (int i = 0; i < getSize(); i++)
             VxxtTRACE.out(((VbzuGrant) elementAt(i)).toString());
      }
      catch (Exception e)
      {
         VxxtTRACE.stackTrace(e);
      }
   }

   /**
    * Reads the inherited element count directly.
    */
   public int getSize()
   {
      return elementCount;
   }
}
