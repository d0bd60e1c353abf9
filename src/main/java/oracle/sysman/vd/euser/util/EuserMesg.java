/*
 * Prints a localized command-line usage screen for one command. It collects message fragments into
 * a Vector and then prints each one on its own line. usageErrorRoutine chooses the fragments: two
 * header fragments around the command name, the login block, an optional common block, and then
 * one command block. That block is chosen by upper-casing the command and, for SEARCH, the search
 * type. Each fragment has an int id held in the protected static fields; getErrorMessage maps the
 * id to a private getter through a switch on literal values. Each getter reads one string from the
 * MessageBundle built in the constructor, the only instance state, shared by every getter.
 */
package oracle.sysman.vd.euser.util;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * <p>This class defines routines used to display the command line usage information.
 * <p>All usage errors, or syntax problems invoke the main 'usageErrorRoutine' that builds, then
 * displays the help message.
 * <p>The mechanism is very straight forward.   A vector is initialized, then loaded with the
 * message fragements used to construct the final help message.  Finally, that vector is processed
 * and display to the user.</p>
 *
 * The task, the server, port, database information and user specific information tasks are common
 * across increasing set of command line parameters.  Rather than maintain this by the commands,
 * generic methods are used. 
 */
public class EuserMesg
{

   /**
    * Bundle that every private getter reads from. It starts null and is assigned only in the
    * constructor within this class. Any instance made through that constructor therefore has it
    * ready before usageErrorRoutine or getErrorMessage can run. A subclass that replaced it would
    * change the text behind every id at once.
    */
   protected MessageBundle m_msgBundle = null;

   /**
    * Command segment header - showing command
    */
   protected static int  EUSERCMDLINEUTIL_HEADER_MESSAGE1                      = 1000;
   /**
    * Command segment header - showing command fragment
    */
   protected static int  EUSERCMDLINEUTIL_HEADER_MESSAGE2                      = 1001;
   /**
    * Command segment header - commands login
    */

   protected static int  EUSERCMDLINEUTIL_LOGIN_AUTHENTICATIONMODE             = 1100;
   /**
    * Command segment - indicating LDAP server
    */
   protected static int  EUSERCMDLINEUTIL_LOGIN_LDAPSERVER                     = 1101;
   /**
    * Command segment - indicating port
    */
   protected static int  EUSERCMDLINEUTIL_LOGIN_LDAPPORT                       = 1102;
   /**
    * Command segment - indicating bind credentials and wallet
    */
   protected static int  EUSERCMDLINEUTIL_LOGIN_BINDDN                         = 1103;
   /**
    * The switch in getErrorMessage repeats each of these ids as a literal case label. It cannot
    * use the fields, because a static field that is not final is not a compile-time constant and
    * so cannot be a case label. If a value here changes and its case does not, getErrorMessage
    * returns null for the new value, and that null prints as the text null.
    */
   protected static int  EUSERCMDLINEUTIL_LOGIN_BINDPASSWORD                   = 1104;
   protected static int  EUSERCMDLINEUTIL_LOGIN_WALLETLOCATION                 = 1105;
   /**
    * usageErrorRoutine appends the login ids 1100 through 1106 unconditionally and in numeric
    * order, right after the two header fragments and the command name. Every usage screen
    * therefore carries these seven lines, whatever the command, search type and flags are, and the
    * first ten printed lines always have the same layout.
    */
   protected static int  EUSERCMDLINEUTIL_LOGIN_WALLETPASSWORD                 = 1106;

   /**
    * Command segment header - common tasks 
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_DN                            = 1150;
   /**
    * Common ids run from 1150 to 1171 with no gaps, and usageErrorRoutine can emit all twenty-two
    * of them. The printed order comes from its addElement sequence, not from these numbers. For
    * example, OBJECTTYPE is the second common id but the eleventh common fragment printed, after
    * DN, DOMAINNAME, DOMAINDN, CONTEXT, USERDN, DBROLEDN, DBDN, TARGET, VALUE and LEVEL.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_OBJECTTYPE                    = 1151;
   /**
    * FIRSTNAME opens the second group of eleven common fragments, printed only when includeCommon
    * is true and skipUserFields is false. The other ten in that group are LASTNAME, USERID,
    * PASSWORD, WALLETCHECK, SEARCHBASE, USERIDATTRIBUTE, WALLETPASSWORD, ROOTPASSWORD, WALLETDIR
    * and ADMINTYPE. All eleven drop out together when the caller asks to skip user fields.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_FIRSTNAME                     = 1152;
   protected static int  EUSERCMDLINEUTIL_COMMON_LASTNAME                      = 1153;
   protected static int  EUSERCMDLINEUTIL_COMMON_USERID                        = 1154;
   protected static int  EUSERCMDLINEUTIL_COMMON_PASSWORD                      = 1155;
   protected static int  EUSERCMDLINEUTIL_COMMON_WALLETCHECK                   = 1156;
   /**
    * CONTEXT belongs to the first common group, with DN, DOMAINNAME, DOMAINDN, USERDN, DBROLEDN,
    * DBDN, TARGET, VALUE, LEVEL and OBJECTTYPE. It still prints when skipUserFields is true, as
    * long as includeCommon is true.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_CONTEXT                       = 1157;
   protected static int  EUSERCMDLINEUTIL_COMMON_USERDN                        = 1158;
   protected static int  EUSERCMDLINEUTIL_COMMON_DOMAINDN                      = 1159;
   /**
    * ADMINTYPE's number lies among the first-group ids, yet usageErrorRoutine prints it last of
    * all the common fragments, inside the block guarded by skipUserFields. With skipUserFields
    * true it is absent even though its neighbours 1159 and 1161 still print.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_ADMINTYPE                     = 1160;
   protected static int  EUSERCMDLINEUTIL_COMMON_DBROLEDN                      = 1161;
   protected static int  EUSERCMDLINEUTIL_COMMON_DBDN                          = 1162;
   protected static int  EUSERCMDLINEUTIL_COMMON_WALLETPASSWORD                = 1163;
   protected static int  EUSERCMDLINEUTIL_COMMON_ROOTPASSWORD                  = 1164;
   protected static int  EUSERCMDLINEUTIL_COMMON_TARGET                        = 1165;
   protected static int  EUSERCMDLINEUTIL_COMMON_VALUE                         = 1166;
   protected static int  EUSERCMDLINEUTIL_COMMON_LEVEL                         = 1167;
   /**
    * DOMAINNAME is numbered 1168 but is the second common fragment printed, directly after DN and
    * before DOMAINDN. Moving it to match its number would change the visible layout of every
    * screen built with includeCommon true.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_DOMAINNAME                    = 1168;
   protected static int  EUSERCMDLINEUTIL_COMMON_SEARCHBASE                    = 1169;
   protected static int  EUSERCMDLINEUTIL_COMMON_USERIDATTRIBUTE               = 1170;
   /**
    * WALLETDIR is the highest common id. Its getter reads bundle key 6171, following the pattern
    * every getter here keeps: the key is the id plus 5000, written as a string. So 1171 becomes
    * "6171", and a new id added in this scheme would need a bundle entry at its own id plus 5000.
    */
   protected static int  EUSERCMDLINEUTIL_COMMON_WALLETDIR                     = 1171;

   /**
    * Command segment header - create user  
    */
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_DN                        = 1200;
   /**
    * Per-command blocks start at a multiple of ten and step by one, ending with an EXAMPLE id.
    * When the upper-cased command equals CREATEUSER, usageErrorRoutine appends 1200 through 1206
    * in that order, after the login fragments and any common fragments. At seven ids this is the
    * largest per-command block.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_FIRSTNAME                 = 1201;
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_LASTNAME                  = 1202;
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_USERID                    = 1203;
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_PASSWORD                  = 1204;
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_WALLETCHECK               = 1205;
   /**
    * Every per-command block ends with its EXAMPLE id. For any non-search command, the example is
    * therefore the last fragment printed before the trailing blank output.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEUSER_EXAMPLE                   = 1206;

   /**
    * Command segment header - delete user  
    */
   protected static int  EUSERCMDLINEUTIL_DELETEUSER_DN                        = 1210;
   /**
    * DELETEUSER has only two fragments. A deleteUser screen with includeCommon false is the three
    * header entries, seven login lines and these two, twelve lines in all.
    */
   protected static int  EUSERCMDLINEUTIL_DELETEUSER_EXAMPLE                   = 1211;

   /**
    * Command segment header - create wallet  
    */
   protected static int  EUSERCMDLINEUTIL_CREATEWALLET_DN                      = 1220;
   /**
    * CREATEWALLET has wallet-password, root-password and wallet-directory fragments, and so do the
    * common ids 1163, 1164 and 1171. They are separate ids with separate bundle keys. Both sets
    * print on one screen when includeCommon is true and skipUserFields is false, giving 3 + 7 + 22
    * + 5 = 37 lines for createWallet.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEWALLET_WALLETPASSWORD          = 1221;
   protected static int  EUSERCMDLINEUTIL_CREATEWALLET_ROOTPASSWORD            = 1222;
   protected static int  EUSERCMDLINEUTIL_CREATEWALLET_WALLETDIR               = 1223;
   protected static int  EUSERCMDLINEUTIL_CREATEWALLET_EXAMPLE                 = 1224;

   /**
    * Command segment header - create domain task
    */
   protected static int  EUSERCMDLINEUTIL_CREATEDOMAIN_DN                      = 1230;
   /**
    * CREATEDOMAIN and DELETEDOMAIN use the same three-slot layout at bases 1230 and 1240.
    * usageErrorRoutine appends both in DN, CONTEXT, EXAMPLE order, so either command adds exactly
    * three lines.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEDOMAIN_CONTEXT                 = 1231;
   protected static int  EUSERCMDLINEUTIL_CREATEDOMAIN_EXAMPLE                 = 1232;

   /**
    * Command segment header - delete domain task
    */
   protected static int  EUSERCMDLINEUTIL_DELETEDOMAIN_DN                      = 1240;
   protected static int  EUSERCMDLINEUTIL_DELETEDOMAIN_CONTEXT                 = 1241;
   protected static int  EUSERCMDLINEUTIL_DELETEDOMAIN_EXAMPLE                 = 1242;

   /**
    * Command segment header - create role task
    */
   protected static int  EUSERCMDLINEUTIL_CREATEROLE_CONTEXT                   = 1250;
   /**
    * The role blocks at 1250 and 1260 begin with CONTEXT rather than DN. Both are appended as
    * CONTEXT, DOMAINNAME, ROLENAME, EXAMPLE, four lines each.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEROLE_DOMAINNAME                = 1251;
   protected static int  EUSERCMDLINEUTIL_CREATEROLE_ROLENAME                  = 1252;
   protected static int  EUSERCMDLINEUTIL_CREATEROLE_EXAMPLE                   = 1253;

   /**
    * Command segment header - delete role task
    */
   protected static int  EUSERCMDLINEUTIL_DELETEROLE_CONTEXT                   = 1260;
   protected static int  EUSERCMDLINEUTIL_DELETEROLE_DOMAINNAME                = 1261;
   protected static int  EUSERCMDLINEUTIL_DELETEROLE_ROLENAME                  = 1262;
   protected static int  EUSERCMDLINEUTIL_DELETEROLE_EXAMPLE                   = 1263;

   /**
    * Command segment header - grantEnterpriseRole task
    */
   protected static int  EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_CONTEXT          = 1270;
   /**
    * Grant and revoke use the same five-slot layout at bases 1270 and 1280. usageErrorRoutine
    * appends both blocks in the same order, with USERDN just before EXAMPLE. A grantEnterpriseRole
    * screen with includeCommon false is 3 + 7 + 5 = 15 lines.
    */
   protected static int  EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_DOMAINNAME       = 1271;
   protected static int  EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_ROLENAME         = 1272;
   protected static int  EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_USERDN           = 1273;
   protected static int  EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_EXAMPLE          = 1274;

   /**
    * Command segment header - revoke enterprise role task
    */
   protected static int  EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_CONTEXT         = 1280;
   protected static int  EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_DOMAINNAME      = 1281;
   protected static int  EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_ROLENAME        = 1282;
   protected static int  EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_USERDN          = 1283;
   protected static int  EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_EXAMPLE         = 1284;

   /**
    * Command segment header - add global roles 
    */
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_CONTEXT                = 1290;
   /**
    * The global-role blocks hold six ids each, at 1290 to 1295 and 1300 to 1305. Only CREATEUSER's
    * seven is larger. DATABASENAME and GLOBALROLENAME come after ROLENAME in both blocks.
    */
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_DOMAINNAME             = 1291;
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_ROLENAME               = 1292;
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_DATABASENAME           = 1293;
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_GLOBALROLENAME         = 1294;
   protected static int  EUSERCMDLINEUTIL_ADDGLOBALROLE_EXAMPLE                = 1295; 

   /**
    * Command segment header - remove global role task
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_CONTEXT             = 1300;
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DOMAINNAME          = 1301;
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_ROLENAME            = 1302;
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DATABASENAME        = 1303;
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_GLOBALROLENAME      = 1304;
   protected static int  EUSERCMDLINEUTIL_REMOVEGLOBALROLE_EXAMPLE             = 1305;

   /**
    * Command segment header - add context administrator task
    */
   protected static int  EUSERCMDLINEUTIL_ADDCONTEXTADMIN_DN                   = 1310;
   /**
    * Four ids, appended as DN, USERDN, ADMINTYPE, EXAMPLE. This ADMINTYPE is a different id from
    * the common ADMINTYPE 1160, so it prints for this command even when skipUserFields hides the
    * common one.
    */
   protected static int  EUSERCMDLINEUTIL_ADDCONTEXTADMIN_USERDN               = 1311;
   protected static int  EUSERCMDLINEUTIL_ADDCONTEXTADMIN_ADMINTYPE            = 1312;
   protected static int  EUSERCMDLINEUTIL_ADDCONTEXTADMIN_EXAMPLE              = 1313;

   /**
    * Command segment header - remove context administrator task
    */
   protected static int  EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_DN                = 1320;
   protected static int  EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_USERDN            = 1321;
   protected static int  EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_ADMINTYPE         = 1322;
   protected static int  EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_EXAMPLE           = 1323;

   /**
    * Command segment header - add password accessible domain
    */
   protected static int  EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DN       = 1330;
   /**
    * The password-accessible-domain blocks at 1330 and 1340 hold three ids each. The DOMAINDN id
    * here is distinct from the common DOMAINDN id 1159 and has its own bundle key, 6331.
    */
   protected static int  EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DOMAINDN = 1331;
   protected static int  EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_EXAMPLE  = 1332;

   /**
    * Command segment header - remove password accessible domain
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DN        = 1340;
   protected static int  EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DOMAINDN  = 1341;
   protected static int  EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_EXAMPLE   = 1342;

   /**
    * Command segment header - add domain administrator
    */
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINADMIN_CONTEXT               = 1350;
   /**
    * usageErrorRoutine selects this block by the full word ADDDOMAINADMINISTRATOR, and the 1360
    * block by REMOVEDOMAINADMINISTRATOR. Both add CONTEXT, DOMAINNAME, USERDN and EXAMPLE in that
    * order.
    */
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINADMIN_DOMAINNAME            = 1351;
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINADMIN_USERDN                = 1352;
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINADMIN_EXAMPLE               = 1353;

   /**
    * Command segment header - remove domain administrator
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_CONTEXT             = 1360;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_DOMAINNAME          = 1361;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_USERDN              = 1362;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_EXAMPLE             = 1363;

   /**
    * Command segment heading - add domain database
    */
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DN                 = 1370;
   /**
    * In both domain-database blocks, DBDN is printed second and DOMAINNAME third, which is also
    * their numeric order. The blocks at 1370 and 1380 differ only in base and in the command word
    * that selects them.
    */
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DBDN               = 1371;
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DOMAINNAME          = 1372;
   protected static int  EUSERCMDLINEUTIL_ADDDOMAINDATABASE_EXAMPLE             = 1373;

   /**
    * Command segment heading  - remove domain database
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DN               = 1380;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DBDN             = 1381;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DOMAINNAME        = 1382;
   protected static int  EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_EXAMPLE           = 1383;

   /**
    * Command segment heading  - add database administrator
    */
   protected static int  EUSERCMDLINEUTIL_ADDDATABASEADMIN_CONTEXT              = 1390;
   /**
    * Selected by the word ADDDATABASEADMINISTRATOR; the 1400 block is selected by
    * REMOVEDATABASEADMINISTRATOR. The ids at 1400 continue the ten-step numbering directly after
    * the 1390 block, with no gap.
    */
   protected static int  EUSERCMDLINEUTIL_ADDDATABASEADMIN_DATABASENAME         = 1391;
   protected static int  EUSERCMDLINEUTIL_ADDDATABASEADMIN_USERDN               = 1392;
   protected static int  EUSERCMDLINEUTIL_ADDDATABASEADMIN_EXAMPLE              = 1393;

   /**
    * Command segment heading  - remove database administrator
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_CONTEXT              = 1400;
   protected static int  EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_DATABASENAME         = 1401;
   protected static int  EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_USERDN               = 1402;
   protected static int  EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_EXAMPLE              = 1403;

   /**
    * Command segment heading  - create mapping
    */
   protected static int  EUSERCMDLINEUTIL_CREATEMAPPING_DN                      = 1410;
   /**
    * TARGET, VALUE and LEVEL repeat the topics of common ids 1165 to 1167. With includeCommon
    * true, a createMapping screen shows both the common versions and these command versions, each
    * read from its own key.
    */
   protected static int  EUSERCMDLINEUTIL_CREATEMAPPING_TARGET                  = 1411;
   protected static int  EUSERCMDLINEUTIL_CREATEMAPPING_VALUE                   = 1412;
   protected static int  EUSERCMDLINEUTIL_CREATEMAPPING_LEVEL                   = 1413;
   protected static int  EUSERCMDLINEUTIL_CREATEMAPPING_EXAMPLE                 = 1414;

   /**
    * Command segment heading  - remove mapping
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEMAPPING_DN                      = 1420;
   /**
    * REMOVEMAPPING has only DN and EXAMPLE, so it adds two lines, as DELETEUSER does.
    */
   protected static int  EUSERCMDLINEUTIL_REMOVEMAPPING_EXAMPLE                 = 1421;

   /**
    * Command segment heading  - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_COMMON_DN                      = 1430;
   /**
    * The 1430 group serves SEARCH in two ways. Ids 1430 to 1432 form the fallback block used when
    * the search type matches none of the named types. The hint, 1433, is appended after whichever
    * search block was chosen.
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_COMMON_OBJECTTYPE              = 1431;
   protected static int  EUSERCMDLINEUTIL_SEARCH_COMMON_EXAMPLE                 = 1432;
   protected static int  EUSERCMDLINEUTIL_SEARCH_COMMON_HINT                    = 1433;

   /**
    * Schema Mapping - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_DN               = 1435;
   /**
    * Named search types are spaced five apart from 1435 on, each with DN, OBJECTTYPE and EXAMPLE
    * slots. usageErrorRoutine picks one by comparing the upper-cased search type with the type
    * word, for example SCHEMAMAPPING for this group.
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_OBJECTTYPE       = 1436;
   protected static int  EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_EXAMPLE          = 1437;

   /**
    * Enterprise Role Search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_DN              = 1440;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_OBJECTTYPE      = 1441;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_EXAMPLE         = 1442;

   /**
    * Domain - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAIN_DN                      = 1445;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAIN_OBJECTTYPE              = 1446;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAIN_EXAMPLE                 = 1447;

   /**
    * Database - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASE_DN                    = 1450;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASE_OBJECTTYPE            = 1451;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASE_EXAMPLE               = 1452;

   /**
    * Domain Database - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_DN                   = 1455;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_OBJECTTYPE           = 1456;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_EXAMPLE              = 1457;

   /**
    * Context - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_CONTEXT_OBJECTTYPE             = 1460;
   /**
    * The CONTEXT search type has no DN slot. Its block is only 1460 and 1461, so a context search
    * screen is one line shorter than a screen for any other named type.
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_CONTEXT_EXAMPLE                = 1461;

   /**
    * User - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_USER_DN                        = 1465;
   protected static int  EUSERCMDLINEUTIL_SEARCH_USER_OBJECTTYPE                = 1466;
   protected static int  EUSERCMDLINEUTIL_SEARCH_USER_EXAMPLE                   = 1467;

   /**
    * Full Context Admin- search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_DN           = 1470;
   protected static int  EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_OBJECTTYPE   = 1471;
   protected static int  EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_EXAMPLE      = 1472;

   /**
    * Directory User Admin - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_DN          = 1475;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_OBJECTTYPE  = 1476;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_EXAMPLE     = 1477;

   /**
    * ONetAdmin  - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_DN          = 1480;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_OBJECTTYPE  = 1481;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_EXAMPLE     = 1482;

   /**
    * DatabaseSecurityAdmin - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_DN          = 1485;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_OBJECTTYPE  = 1486;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_EXAMPLE     = 1487;

   /**
    * DatabaseRegisteringAdmin - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_DN          = 1490;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_OBJECTTYPE  = 1491;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_EXAMPLE     = 1492;

   /**
    * Database admin - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_DN           = 1495;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_OBJECTTYPE   = 1496;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_EXAMPLE      = 1497;

   /**
    * Domain admin - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_DN             = 1500;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_OBJECTTYPE     = 1501;
   protected static int  EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_EXAMPLE        = 1502;

   /**
    * Enterprise role user - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_DN              = 1505;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_OBJECTTYPE      = 1506;
   protected static int  EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_EXAMPLE         = 1507;

   /**
    * GlobalRole - search
    */
   protected static int  EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_DN                      = 1510;
   protected static int  EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_OBJECTTYPE              = 1511;
   protected static int  EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_EXAMPLE                 = 1512;

   /**
    * set oracle context task
    */
   protected static int  EUSERCMDLINEUTIL_SETORACLECONTEXT_DN                       = 1520;
   protected static int  EUSERCMDLINEUTIL_SETORACLECONTEXT_SEARCHBASE               = 1521;
   protected static int  EUSERCMDLINEUTIL_SETORACLECONTEXT_USERIDATTRIBUTE          = 1522;
   protected static int  EUSERCMDLINEUTIL_SETORACLECONTEXT_EXAMPLE                  = 1523;

   /**
    * set user password task
    */
   protected static int  EUSERCMDLINEUTIL_SETUSERPASSWORD_DN                         = 1530;
   /**
    * SETUSERPASSWORD holds the highest ids, 1530 to 1533. Its cases are the last ones before
    * default in getErrorMessage, and it adds DN, USERID, PASSWORD and EXAMPLE in that order.
    */
   protected static int  EUSERCMDLINEUTIL_SETUSERPASSWORD_USERID                     = 1531;
   protected static int  EUSERCMDLINEUTIL_SETUSERPASSWORD_PASSWORD                   = 1532;
   protected static int  EUSERCMDLINEUTIL_SETUSERPASSWORD_EXAMPLE                    = 1533;

   /**
    * Creates the bundle with base name Esmt and then sets its package, before any getter can run.
    * Every lookup in this class goes through the instance built here, so an object is ready to
    * print usage as soon as this constructor returns.
    */
   public EuserMesg()
   {
      m_msgBundle = new MessageBundle("Esmt");
      m_msgBundle.setPackage("oracle.sysman.resources");
   }

   /**
    * Handler routine to display the usage information.
    * @param command
    * @param searchType
    * @param includeCommon
    * @param skipUserFields
    */
   public void usageErrorRoutine(String command, String searchType, boolean includeCommon,
         boolean skipUserFields)
   {
      // Fragments are gathered first and printed only at the end, so the screen shows them in
      // exactly the order of the addElement calls below. Worked count: command createUser,
      // includeCommon true and skipUserFields false give 3 header entries, 7 login, 11 plus 11
      // common and 7 CREATEUSER entries. That is 39 lines before the trailing blank output.
      Vector vector = new Vector();
      // Holds each element in turn during the print loop; it is unused before that loop.
      String message = null;

      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_HEADER_MESSAGE1));
      // The command is stored as the caller spelled it, so createUser prints as createUser even
      // though matching below uses the upper-cased form. A null command would be stored as a null
      // element. The first toUpperCase call below would then throw NullPointerException before
      // anything prints, so callers must pass a non-null command.
      vector.addElement(command);
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_HEADER_MESSAGE2));

      // The seven login fragments are added whatever the flags, command or search type are.
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_AUTHENTICATIONMODE));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_LDAPSERVER));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_LDAPPORT));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_BINDDN));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_BINDPASSWORD));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_WALLETLOCATION));
      vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_LOGIN_WALLETPASSWORD));

      // With includeCommon false, both common groups are skipped and skipUserFields has no effect.
      // The screen then goes straight from the login block to the command block, if there is one.
      if (includeCommon)
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_DOMAINDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_DBROLEDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_DBDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_TARGET));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_VALUE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_LEVEL));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_OBJECTTYPE));

         // The user-field group is nested inside the common block, so skipUserFields can only
         // narrow that block, never add lines. With includeCommon true it chooses between 11 and
         // 22 common lines.
         if (skipUserFields == false)
         {
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_FIRSTNAME));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_LASTNAME));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_USERID));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_PASSWORD));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_WALLETCHECK));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_SEARCHBASE));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_USERIDATTRIBUTE));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_WALLETPASSWORD));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_ROOTPASSWORD));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_WALLETDIR));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_COMMON_ADMINTYPE));
         }
      }

      // Each test upper-cases the command, so createuser, CreateUser and CREATEUSER all select
      // this block. The tests are separate ifs rather than else-if, but each compares with a
      // different word, so at most one block runs. An unknown command adds nothing here, and its
      // screen ends after the login and common fragments.
      if (command.toUpperCase().equals("CREATEUSER"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_FIRSTNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_LASTNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_USERID));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_PASSWORD));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_WALLETCHECK));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEUSER_EXAMPLE));
      }

      if (command.toUpperCase().equals("DELETEUSER"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEUSER_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEUSER_EXAMPLE));
      }

      // CREATEWALLET appends its own wallet fragments even when the common group has already added
      // the wallet password, root password and wallet directory lines.
      if (command.toUpperCase().equals("CREATEWALLET"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEWALLET_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEWALLET_WALLETPASSWORD));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEWALLET_ROOTPASSWORD));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEWALLET_WALLETDIR));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEWALLET_EXAMPLE));
      }

      if (command.toUpperCase().equals("CREATEDOMAIN"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEDOMAIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEDOMAIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEDOMAIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("DELETEDOMAIN"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEDOMAIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEDOMAIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEDOMAIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("CREATEROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEROLE_EXAMPLE));
      }

      if (command.toUpperCase().equals("DELETEROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_DELETEROLE_EXAMPLE));
      }

      // Matching uses equals, not a prefix or substring test. Only the exact word, in any letter
      // case, selects this block.
      if (command.toUpperCase().equals("GRANTENTERPRISEROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_EXAMPLE));
      }

      if (command.toUpperCase().equals("REVOKEENTERPRISEROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_EXAMPLE));
      }

      if (command.toUpperCase().equals("ADDGLOBALROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_DATABASENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_GLOBALROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDGLOBALROLE_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEGLOBALROLE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_ROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DATABASENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_GLOBALROLENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEGLOBALROLE_EXAMPLE));
      }

      // The word tested here is ADDCONTEXTADMINISTRATOR, while the ids it appends use the shorter
      // ADDCONTEXTADMIN prefix. Only this string literal decides which command selects them;
      // renaming the fields would not change that.
      if (command.toUpperCase().equals("ADDCONTEXTADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDCONTEXTADMIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDCONTEXTADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDCONTEXTADMIN_ADMINTYPE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDCONTEXTADMIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVECONTEXTADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_ADMINTYPE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("ADDPASSWORDACCESSIBLEDOMAIN"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DOMAINDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEPASSWORDACCESSIBLEDOMAIN"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DOMAINDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("ADDDOMAINADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINADMIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINADMIN_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINADMIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEDOMAINADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_EXAMPLE));
      }
      if (command.toUpperCase().equals("ADDDOMAINDATABASE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DBDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDOMAINDATABASE_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEDOMAINDATABASE"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DBDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DOMAINNAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_EXAMPLE));
      }

      if (command.toUpperCase().equals("ADDDATABASEADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDATABASEADMIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDATABASEADMIN_DATABASENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDATABASEADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_ADDDATABASEADMIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEDATABASEADMINISTRATOR"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_CONTEXT));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_DATABASENAME));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_USERDN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_EXAMPLE));
      }

      if (command.toUpperCase().equals("CREATEMAPPING"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEMAPPING_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEMAPPING_TARGET));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEMAPPING_VALUE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEMAPPING_LEVEL));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_CREATEMAPPING_EXAMPLE));
      }

      if (command.toUpperCase().equals("REMOVEMAPPING"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEMAPPING_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_REMOVEMAPPING_EXAMPLE));
      }

      // The SEARCHBASE and USERIDATTRIBUTE fragments of SETORACLECONTEXT print in addition to the
      // common 1169 and 1170 when the user-field group is on. The screen then carries both forms.
      if (command.toUpperCase().equals("SETORACLECONTEXT"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETORACLECONTEXT_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETORACLECONTEXT_SEARCHBASE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETORACLECONTEXT_USERIDATTRIBUTE));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETORACLECONTEXT_EXAMPLE));
      }

      if (command.toUpperCase().equals("SETUSERPASSWORD"))
      {
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETUSERPASSWORD_DN));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETUSERPASSWORD_USERID));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETUSERPASSWORD_PASSWORD));
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SETUSERPASSWORD_EXAMPLE));
      }

      // searchType is read only inside this block. For every other command it is ignored and may
      // be null.
      if (command.toUpperCase().equals("SEARCH"))
      {
         // String.valueOf turns a null searchType into the text null. That matches no named type,
         // so a null search type falls through to the generic SEARCH_COMMON block instead of
         // throwing NullPointerException.
         if (String.valueOf(searchType).toUpperCase().equals("SCHEMAMAPPING"))
         {
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_DN));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_OBJECTTYPE));
            vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_EXAMPLE));
         }
         else
            if (String.valueOf(searchType).toUpperCase().equals("ENTERPRISEROLE"))
            {
               // Each else branch upper-cases the search type again and compares it with the next
               // type word. The first match wins and later words are not tested, so the order of
               // these branches decides nothing as long as no two words are equal.
               vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_DN));
               vector
                     .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_OBJECTTYPE));
               vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_EXAMPLE));
            }
            else
               if (String.valueOf(searchType).toUpperCase().equals("DOMAIN"))
               {
                  vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAIN_DN));
                  vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAIN_OBJECTTYPE));
                  vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAIN_EXAMPLE));
               }
               else
                  if (String.valueOf(searchType).toUpperCase().equals("DATABASE"))
                  {
                     vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASE_DN));
                     vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASE_OBJECTTYPE));
                     vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASE_EXAMPLE));
                  }
                  else
                     if (String.valueOf(searchType).toUpperCase().equals("DOMAINDATABASE"))
                     {
                        vector
                              .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_DN));
                        vector
                              .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_OBJECTTYPE));
                        vector
                              .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_EXAMPLE));
                     }
                     else
                        if (String.valueOf(searchType).toUpperCase().equals("CONTEXT"))
                        {
                           // The CONTEXT type adds only two fragments. A search with type context
                           // and includeCommon false gives 10 general lines, 2 context lines and
                           // the hint, 13 in all.
                           vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_CONTEXT_OBJECTTYPE));
                           vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_CONTEXT_EXAMPLE));
                        }
                        else
                           if (String.valueOf(searchType).toUpperCase().equals("USER"))
                           {
                              // USER is matched as a whole word, so a search type such as USERS
                              // falls to the generic block rather than this one.
                              vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_USER_DN));
                              vector
                                    .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_USER_OBJECTTYPE));
                              vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_USER_EXAMPLE));
                           }
                           else
                              if (String.valueOf(searchType).toUpperCase().equals(
                                    "FULLCONTEXTADMINISTRATOR"))
                              {
                                 vector
                                       .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_DN));
                                 vector
                                       .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_OBJECTTYPE));
                                 vector
                                       .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_EXAMPLE));

                              }
                              else
                                 if (String.valueOf(searchType).toUpperCase().equals(
                                       "DIRECTORYUSERADMINISTRATOR"))
                                 {
                                    vector
                                          .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_DN));
                                    vector
                                          .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_OBJECTTYPE));
                                    vector
                                          .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_EXAMPLE));

                                 }
                                 else
                                    if (String.valueOf(searchType).toUpperCase().equals(
                                          "ORACLENETADMINISTRATOR"))
                                    {
                                       vector
                                             .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_DN));
                                       vector
                                             .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_OBJECTTYPE));
                                       vector
                                             .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_EXAMPLE));

                                    }
                                    else
                                       if (String.valueOf(searchType).toUpperCase().equals(
                                             "DATABASESECURITYADMINISTRATOR"))
                                       {
                                          vector
                                                .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_DN));
                                          vector
                                                .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_OBJECTTYPE));
                                          vector
                                                .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_EXAMPLE));

                                       }
                                       else
                                          if (String.valueOf(searchType).toUpperCase().equals(
                                                "DATABASEREGISTRATIONADMINISTRATOR"))
                                          {
                                             vector
                                                   .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_DN));
                                             vector
                                                   .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_OBJECTTYPE));
                                             vector
                                                   .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_EXAMPLE));

                                          }
                                          else
                                             if (String.valueOf(searchType).toUpperCase().equals(
                                                   "DATABASEADMINISTRATOR"))
                                             {
                                                vector
                                                      .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_DN));
                                                vector
                                                      .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_OBJECTTYPE));
                                                vector
                                                      .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_EXAMPLE));

                                             }
                                             else
                                                if (String.valueOf(searchType).toUpperCase().equals(
                                                      "DOMAINADMINISTRATOR"))
                                                {
                                                   vector
                                                         .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_DN));
                                                   vector
                                                         .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_OBJECTTYPE));
                                                   vector
                                                         .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_EXAMPLE));

                                                }
                                                else
                                                   if (String.valueOf(searchType).toUpperCase()
                                                         .equals("ENTERPRISEROLEUSER"))
                                                   {
                                                      vector
                                                            .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_DN));
                                                      vector
                                                            .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_OBJECTTYPE));
                                                      vector
                                                            .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_EXAMPLE));
                                                   }
                                                   else
                                                      if (String.valueOf(searchType).toUpperCase()
                                                            .equals("GLOBALROLE"))
                                                      {
                                                         vector
                                                               .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_DN));
                                                         vector
                                                               .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_OBJECTTYPE));
                                                         vector
                                                               .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_EXAMPLE));
                                                      }
                                                      else
                                                      {
                                                         // Fallback for a null, empty or unrecognized type.
                                                         // Search type foo with includeCommon false gives 10
                                                         // general lines, these three and the hint, 14 lines
                                                         // in all.
                                                         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_COMMON_DN));
                                                         vector
                                                               .addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_COMMON_OBJECTTYPE));
                                                         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_COMMON_EXAMPLE));
                                                      }

         // Added after whichever search branch ran, so every SEARCH screen ends with the hint.
         vector.addElement(getErrorMessage(EUSERCMDLINEUTIL_SEARCH_COMMON_HINT));

      }

      // A Vector enumeration returns elements in insertion order, and that is what fixes the
      // printed order.
      Enumeration enumeration = vector.elements();

      while (enumeration.hasMoreElements())
      {

         // The cast holds because only Strings or null are ever added: the command argument and
         // getErrorMessage results. A null element, from an id that getErrorMessage does not
         // handle, casts to null and prints as the text null.
         message = (String) enumeration.nextElement();
         System.out.println(message);
      }

      // println of a string holding one newline writes two line breaks, the embedded one and
      // println's own, leaving a blank line after the last fragment.
      System.out.println("\n");
   }

   /**
    * Handler method to retrieve individual error messages.   As the names
    * indicate, it invokes specific handler for each message.
    * @param messageId
    * @return String containing a message.
    */
   public String getErrorMessage(int messageId)
   {
      // message stays null when no case matches. That null is what the method returns for an id
      // outside the listed cases, such as 0 or 1107.
      String message = null;

      // Each case calls one private getter and does nothing else. For example, 1206 leads to
      // getErrorMessage_CREATEUSER_EXAMPLE and from there to bundle key "6206". With the fields at
      // their current values, every id declared above has a case.
      switch (messageId)
      {
      // 1000 is requested before the command name and 1001 after it, so these two cases frame the
      // command on every screen.
      case 1000:
         message = getErrorMessage_HEADER_MESSAGE1();
         break;

      case 1001:
         message = getErrorMessage_HEADER_MESSAGE2();
         break;

      case 1100:
         message = getErrorMessage_LOGIN_AUTHENTICATIONMODE();
         break;

      case 1101:
         message = getErrorMessage_LOGIN_LDAPSERVER();
         break;

      case 1102:
         message = getErrorMessage_LOGIN_LDAPPORT();
         break;

      case 1103:
         message = getErrorMessage_LOGIN_BINDDN();
         break;

      case 1104:
         message = getErrorMessage_LOGIN_BINDPASSWORD();
         break;

      case 1105:
         message = getErrorMessage_LOGIN_WALLETLOCATION();
         break;

      case 1106:
         message = getErrorMessage_LOGIN_WALLETPASSWORD();
         break;

      // The common cases run from 1150 to 1171 in numeric order here, unlike the order in which
      // usageErrorRoutine requests them. The order of cases has no effect on which getter runs.
      case 1150:
         message = getErrorMessage_COMMON_DN();
         break;

      case 1151:
         message = getErrorMessage_COMMON_OBJECTTYPE();
         break;

      case 1152:
         message = getErrorMessage_COMMON_FIRSTNAME();
         break;

      case 1153:
         message = getErrorMessage_COMMON_LASTNAME();
         break;

      case 1154:
         message = getErrorMessage_COMMON_USERID();
         break;

      case 1155:
         message = getErrorMessage_COMMON_PASSWORD();
         break;

      case 1156:
         message = getErrorMessage_COMMON_WALLETCHECK();
         break;

      case 1157:
         message = getErrorMessage_COMMON_CONTEXT();
         break;

      case 1158:
         message = getErrorMessage_COMMON_USERDN();
         break;

      case 1159:
         message = getErrorMessage_COMMON_DOMAINDN();
         break;

      case 1160:
         message = getErrorMessage_COMMON_ADMINTYPE();
         break;

      case 1161:
         message = getErrorMessage_COMMON_DBROLEDN();
         break;

      case 1162:
         message = getErrorMessage_COMMON_DBDN();
         break;

      case 1163:
         message = getErrorMessage_COMMON_WALLETPASSWORD();
         break;

      case 1164:
         message = getErrorMessage_COMMON_ROOTPASSWORD();
         break;

      case 1165:
         message = getErrorMessage_COMMON_TARGET();
         break;

      case 1166:
         message = getErrorMessage_COMMON_VALUE();
         break;

      case 1167:
         message = getErrorMessage_COMMON_LEVEL();
         break;

      case 1168:
         message = getErrorMessage_COMMON_DOMAINNAME();
         break;

      case 1169:
         message = getErrorMessage_COMMON_SEARCHBASE();
         break;

      case 1170:
         message = getErrorMessage_COMMON_USERIDATTRIBUTE();
         break;

      case 1171:
         message = getErrorMessage_COMMON_WALLETDIR();
         break;

      // From 1200 on, the cases follow the per-command blocks. The numbers between one block's
      // EXAMPLE and the next base, for example 1207 to 1209, have no case and fall to default.
      case 1200:
         message = getErrorMessage_CREATEUSER_DN();
         break;

      case 1201:
         message = getErrorMessage_CREATEUSER_FIRSTNAME();
         break;

      case 1202:
         message = getErrorMessage_CREATEUSER_LASTNAME();
         break;

      case 1203:
         message = getErrorMessage_CREATEUSER_USERID();
         break;

      case 1204:
         message = getErrorMessage_CREATEUSER_PASSWORD();
         break;

      case 1205:
         message = getErrorMessage_CREATEUSER_WALLETCHECK();
         break;

      case 1206:
         message = getErrorMessage_CREATEUSER_EXAMPLE();
         break;

      case 1210:
         message = getErrorMessage_DELETEUSER_DN();
         break;

      case 1211:
         message = getErrorMessage_DELETEUSER_EXAMPLE();
         break;

      case 1220:
         message = getErrorMessage_CREATEWALLET_DN();
         break;

      case 1221:
         message = getErrorMessage_CREATEWALLET_WALLETPASSWORD();
         break;

      case 1222:
         message = getErrorMessage_CREATEWALLET_ROOTPASSWORD();
         break;

      case 1223:
         message = getErrorMessage_CREATEWALLET_WALLETDIR();
         break;

      case 1224:
         message = getErrorMessage_CREATEWALLET_EXAMPLE();
         break;

      case 1230:
         message = getErrorMessage_CREATEDOMAIN_DN();
         break;

      case 1231:
         message = getErrorMessage_CREATEDOMAIN_CONTEXT();
         break;

      case 1232:
         message = getErrorMessage_CREATEDOMAIN_EXAMPLE();
         break;

      case 1240:
         message = getErrorMessage_DELETEDOMAIN_DN();
         break;

      case 1241:
         message = getErrorMessage_DELETEDOMAIN_CONTEXT();
         break;

      case 1242:
         message = getErrorMessage_DELETEDOMAIN_EXAMPLE();
         break;

      case 1250:
         message = getErrorMessage_CREATEROLE_CONTEXT();
         break;

      case 1251:
         message = getErrorMessage_CREATEROLE_DOMAINNAME();
         break;

      case 1252:
         message = getErrorMessage_CREATEROLE_ROLENAME();
         break;

      case 1253:
         message = getErrorMessage_CREATEROLE_EXAMPLE();
         break;

      case 1260:
         message = getErrorMessage_DELETEROLE_CONTEXT();
         break;

      case 1261:
         message = getErrorMessage_DELETEROLE_DOMAINNAME();
         break;

      case 1262:
         message = getErrorMessage_DELETEROLE_ROLENAME();
         break;

      case 1263:
         message = getErrorMessage_DELETEROLE_EXAMPLE();
         break;

      case 1270:
         message = getErrorMessage_GRANTENTERPRISEROLE_CONTEXT();
         break;

      case 1271:
         message = getErrorMessage_GRANTENTERPRISEROLE_DOMAINNAME();
         break;

      case 1272:
         message = getErrorMessage_GRANTENTERPRISEROLE_ROLENAME();
         break;

      case 1273:
         message = getErrorMessage_GRANTENTERPRISEROLE_USERDN();
         break;

      case 1274:
         message = getErrorMessage_GRANTENTERPRISEROLE_EXAMPLE();
         break;

      case 1280:
         message = getErrorMessage_REVOKEENTERPRISEROLE_CONTEXT();
         break;

      case 1281:
         message = getErrorMessage_REVOKEENTERPRISEROLE_DOMAINNAME();
         break;

      case 1282:
         message = getErrorMessage_REVOKEENTERPRISEROLE_ROLENAME();
         break;

      case 1283:
         message = getErrorMessage_REVOKEENTERPRISEROLE_USERDN();
         break;

      case 1284:
         message = getErrorMessage_REVOKEENTERPRISEROLE_EXAMPLE();
         break;

      case 1290:
         message = getErrorMessage_ADDGLOBALROLE_CONTEXT();
         break;

      case 1291:
         message = getErrorMessage_ADDGLOBALROLE_DOMAINNAME();
         break;

      case 1292:
         message = getErrorMessage_ADDGLOBALROLE_ROLENAME();
         break;

      case 1293:
         message = getErrorMessage_ADDGLOBALROLE_DATABASENAME();
         break;

      case 1294:
         message = getErrorMessage_ADDGLOBALROLE_GLOBALROLENAME();
         break;
         
      case 1295:
         message = getErrorMessage_ADDGLOBALROLE_EXAMPLE();
         break;

      case 1300:
         message = getErrorMessage_REMOVEGLOBALROLE_CONTEXT();
         break;

      case 1301:
         message = getErrorMessage_REMOVEGLOBALROLE_DOMAINNAME();
         break;

      case 1302:
         message = getErrorMessage_REMOVEGLOBALROLE_ROLENAME();
         break;

      case 1303:
         message = getErrorMessage_REMOVEGLOBALROLE_DATABASENAME();
         break;

      case 1304:
         message = getErrorMessage_REMOVEGLOBALROLE_GLOBALROLENAME();
         break;
         
      case 1305:
         message = getErrorMessage_REMOVEGLOBALROLE_EXAMPLE();
         break;

      case 1310:
         message = getErrorMessage_ADDCONTEXTADMIN_DN();
         break;

      case 1311:
         message = getErrorMessage_ADDCONTEXTADMIN_USERDN();
         break;

      case 1312:
         message = getErrorMessage_ADDCONTEXTADMIN_ADMINTYPE();
         break;

      case 1313:
         message = getErrorMessage_ADDCONTEXTADMIN_EXAMPLE();
         break;

      case 1320:
         message = getErrorMessage_REMOVECONTEXTADMIN_DN();
         break;

      case 1321:
         message = getErrorMessage_REMOVECONTEXTADMIN_USERDN();
         break;

      case 1322:
         message = getErrorMessage_REMOVECONTEXTADMIN_ADMINTYPE();
         break;

      case 1323:
         message = getErrorMessage_REMOVECONTEXTADMIN_EXAMPLE();
         break;

      case 1330:
         message = getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_DN();
         break;

      case 1331:
         message = getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_DOMAINDN();
         break;

      case 1332:
         message = getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_EXAMPLE();
         break;

      case 1340:
         message = getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_DN();
         break;

      case 1341:
         message = getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_DOMAINDN();
         break;

      case 1342:
         message = getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_EXAMPLE();
         break;

      case 1350:
         message = getErrorMessage_ADDDOMAINADMIN_CONTEXT();
         break;

      case 1351:
         message = getErrorMessage_ADDDOMAINADMIN_DOMAINNAME();
         break;

      case 1352:
         message = getErrorMessage_ADDDOMAINADMIN_USERDN();
         break;

      case 1353:
         message = getErrorMessage_ADDDOMAINADMIN_EXAMPLE();
         break;

      case 1360:
         message = getErrorMessage_REMOVEDOMAINADMIN_CONTEXT();
         break;

      case 1361:
         message = getErrorMessage_REMOVEDOMAINADMIN_DOMAINNAME();
         break;

      case 1362:
         message = getErrorMessage_REMOVEDOMAINADMIN_USERDN();
         break;

      case 1363:
         message = getErrorMessage_REMOVEDOMAINADMIN_EXAMPLE();
         break;

      case 1370:
         message = getErrorMessage_ADDDOMAINDATABASE_DN();
         break;

      case 1371:
         message = getErrorMessage_ADDDOMAINDATABASE_DBDN();
         break;

      case 1372:
         message = getErrorMessage_ADDDOMAINDATABASE_DOMAINNAME();
         break;

      case 1373:
         message = getErrorMessage_ADDDOMAINDATABASE_EXAMPLE();
         break;

      case 1380:
         message = getErrorMessage_REMOVEDOMAINDATABASE_DN();
         break;

      case 1381:
         message = getErrorMessage_REMOVEDOMAINDATABASE_DBDN();
         break;

      case 1382:
         message = getErrorMessage_REMOVEDOMAINDATABASE_DOMAINNAME();
         break;

      case 1383:
         message = getErrorMessage_REMOVEDOMAINDATABASE_EXAMPLE();
         break;

      case 1390:
         message = getErrorMessage_ADDDATABASEADMIN_CONTEXT();
         break;

      case 1391:
         message = getErrorMessage_ADDDATABASEADMIN_DATABASENAME();
         break;

      case 1392:
         message = getErrorMessage_ADDDATABASEADMIN_USERDN();
         break;

      case 1393:
         message = getErrorMessage_ADDDATABASEADMIN_EXAMPLE();
         break;

      case 1400:
         message = getErrorMessage_REMOVEDATABASEADMIN_CONTEXT();
         break;

      case 1401:
         message = getErrorMessage_REMOVEDATABASEADMIN_DATABASENAME();
         break;

      case 1402:
         message = getErrorMessage_REMOVEDATABASEADMIN_USERDN();
         break;

      case 1403:
         message = getErrorMessage_REMOVEDATABASEADMIN_EXAMPLE();
         break;

      case 1410:
         message = getErrorMessage_CREATEMAPPING_DN();
         break;

      case 1411:
         message = getErrorMessage_CREATEMAPPING_TARGET();
         break;

      case 1412:
         message = getErrorMessage_CREATEMAPPING_VALUE();
         break;

      case 1413:
         message = getErrorMessage_CREATEMAPPING_LEVEL();
         break;

      case 1414:
         message = getErrorMessage_CREATEMAPPING_EXAMPLE();
         break;

      case 1420:
         message = getErrorMessage_REMOVEMAPPING_DN();
         break;

      case 1421:
         message = getErrorMessage_REMOVEMAPPING_EXAMPLE();
         break;

      // Search cases are spaced by five. Numbers between groups, such as 1434, have no case and
      // return null.
      case 1430:
         message = getErrorMessage_SEARCH_COMMON_DN();
         break;

      case 1431:
         message = getErrorMessage_SEARCH_COMMON_OBJECTTYPE();
         break;

      case 1432:
         message = getErrorMessage_SEARCH_COMMON_EXAMPLE();
         break;

      case 1433:
         message = getErrorMessage_SEARCH_COMMON_HINT();
         break;

      case 1435:
         message = getErrorMessage_SEARCH_SCHEMAMAPPING_DN();
         break;

      case 1436:
         message = getErrorMessage_SEARCH_SCHEMAMAPPING_OBJECTTYPE();
         break;

      case 1437:
         message = getErrorMessage_SEARCH_SCHEMAMAPPING_EXAMPLE();
         break;

      case 1440:
         message = getErrorMessage_SEARCH_ENTERPRISEROLE_DN();
         break;

      case 1441:
         message = getErrorMessage_SEARCH_ENTERPRISEROLE_OBJECTTYPE();
         break;

      case 1442:
         message = getErrorMessage_SEARCH_ENTERPRISEROLE_EXAMPLE();
         break;

      case 1445:
         message = getErrorMessage_SEARCH_DOMAIN_DN();
         break;

      case 1446:
         message = getErrorMessage_SEARCH_DOMAIN_OBJECTTYPE();
         break;

      case 1447:
         message = getErrorMessage_SEARCH_DOMAIN_EXAMPLE();
         break;

      case 1450:
         message = getErrorMessage_SEARCH_DATABASE_DN();
         break;

      case 1451:
         message = getErrorMessage_SEARCH_DATABASE_OBJECTTYPE();
         break;

      case 1452:
         message = getErrorMessage_SEARCH_DATABASE_EXAMPLE();
         break;

      case 1455:
         message = getErrorMessage_SEARCH_DOMAINDATABASE_DN();
         break;

      case 1456:
         message = getErrorMessage_SEARCH_DOMAINDATABASE_OBJECTTYPE();
         break;

      case 1457:
         message = getErrorMessage_SEARCH_DOMAINDATABASE_EXAMPLE();
         break;

      case 1460:
         message = getErrorMessage_SEARCH_CONTEXT_OBJECTTYPE();
         break;

      case 1461:
         message = getErrorMessage_SEARCH_CONTEXT_EXAMPLE();
         break;

      case 1465:
         message = getErrorMessage_SEARCH_USER_DN();
         break;

      case 1466:
         message = getErrorMessage_SEARCH_USER_OBJECTTYPE();
         break;

      case 1467:
         message = getErrorMessage_SEARCH_USER_EXAMPLE();
         break;

      case 1470:
         message = getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_DN();
         break;

      case 1471:
         message = getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_OBJECTTYPE();
         break;

      case 1472:
         message = getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_EXAMPLE();
         break;

      case 1475:
         message = getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_DN();
         break;

      case 1476:
         message = getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_OBJECTTYPE();
         break;

      case 1477:
         message = getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_EXAMPLE();
         break;

      case 1480:
         message = getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_DN();
         break;

      case 1481:
         message = getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_OBJECTTYPE();
         break;

      case 1482:
         message = getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_EXAMPLE();
         break;

      case 1485:
         message = getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_DN();
         break;

      case 1486:
         message = getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_OBJECTTYPE();
         break;

      case 1487:
         message = getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_EXAMPLE();
         break;

      case 1490:
         message = getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_DN();
         break;

      case 1491:
         message = getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_OBJECTTYPE();
         break;

      case 1492:
         message = getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_EXAMPLE();
         break;

      case 1495:
         message = getErrorMessage_SEARCH_DATABASEADMINISTRATOR_DN();
         break;

      case 1496:
         message = getErrorMessage_SEARCH_DATABASEADMINISTRATOR_OBJECTTYPE();
         break;

      case 1497:
         message = getErrorMessage_SEARCH_DATABASEADMINISTRATOR_EXAMPLE();
         break;

      case 1500:
         message = getErrorMessage_SEARCH_DOMAINADMINISTRATOR_DN();
         break;

      case 1501:
         message = getErrorMessage_SEARCH_DOMAINADMINISTRATOR_OBJECTTYPE();
         break;

      case 1502:
         message = getErrorMessage_SEARCH_DOMAINADMINISTRATOR_EXAMPLE();
         break;

      case 1505:
         message = getErrorMessage_SEARCH_ENTERPRISEROLEUSER_DN();
         break;

      case 1506:
         message = getErrorMessage_SEARCH_ENTERPRISEROLEUSER_OBJECTTYPE();
         break;

      case 1507:
         message = getErrorMessage_SEARCH_ENTERPRISEROLEUSER_EXAMPLE();
         break;

      case 1510:
         message = getErrorMessage_SEARCH_GLOBALROLE_DN();
         break;

      case 1511:
         message = getErrorMessage_SEARCH_GLOBALROLE_OBJECTTYPE();
         break;

      case 1512:
         message = getErrorMessage_SEARCH_GLOBALROLE_EXAMPLE();
         break;

      // Cases 1520 to 1523 map to getters whose keys follow the id plus 5000 rule, even though
      // those getters are declared out of id order further down.
      case 1520:
         message = getErrorMessage_SETORACLECONTEXT_DN();
         break;

      case 1521:
         message = getErrorMessage_SETORACLECONTEXT_SEARCHBASE();
         break;

      case 1522:
         message = getErrorMessage_SETORACLECONTEXT_USERIDATTRIBUTE();
         break;

      case 1523:
         message = getErrorMessage_SETORACLECONTEXT_EXAMPLE();
         break;

      case 1530:
         message = getErrorMessage_SETUSERPASSWORD_DN();
         break;

      case 1531:
         message = getErrorMessage_SETUSERPASSWORD_USERID();
         break;

      case 1532:
         message = getErrorMessage_SETUSERPASSWORD_PASSWORD();
         break;

      case 1533:
         message = getErrorMessage_SETUSERPASSWORD_EXAMPLE();
         break;

      // Any id without a case, including negative numbers, ends here without touching the bundle.
      default:
         break;
      }

      // The method has one exit. The result is whatever the selected getter returned, passed on
      // unchanged, or null from default.
      return message;
   }// end of getErrorMessage

   /**
    * Each getter below makes one bundle call with a fixed key and the same false second argument,
    * and returns the result unchanged. The key is the id plus 5000: SETUSERPASSWORD_DN is 1530, so
    * it reads "6530".
    */
   private String getErrorMessage_SETUSERPASSWORD_DN()
   {
      return m_msgBundle.getMessage("6530", false);
   }

   private String getErrorMessage_SETUSERPASSWORD_USERID()
   {
      return m_msgBundle.getMessage("6531", false);
   }

   private String getErrorMessage_SETUSERPASSWORD_PASSWORD()
   {
      return m_msgBundle.getMessage("6532", false);
   }

   private String getErrorMessage_SETUSERPASSWORD_EXAMPLE()
   {
      return m_msgBundle.getMessage("6533", false);
   }

   /**
    * The getters are not declared in id order. COMMON_SEARCHBASE sits among the SETUSERPASSWORD
    * and SETORACLECONTEXT getters but reads key 6169 to match id 1169; only the key decides which
    * text comes back.
    */
   private String getErrorMessage_COMMON_SEARCHBASE()
   {
      return m_msgBundle.getMessage("6169", false);
   }

   private String getErrorMessage_COMMON_USERIDATTRIBUTE()
   {
      return m_msgBundle.getMessage("6170", false);
   }

   private String getErrorMessage_SETORACLECONTEXT_DN()
   {
      return m_msgBundle.getMessage("6520", false);
   }

   /**
    * USERIDATTRIBUTE is declared before SEARCHBASE here, yet it reads 6522 while SEARCHBASE reads
    * 6521, which matches ids 1522 and 1521.
    */
   private String getErrorMessage_SETORACLECONTEXT_USERIDATTRIBUTE()
   {
      return m_msgBundle.getMessage("6522", false);
   }

   private String getErrorMessage_SETORACLECONTEXT_SEARCHBASE()
   {
      return m_msgBundle.getMessage("6521", false);
   }

   private String getErrorMessage_SETORACLECONTEXT_EXAMPLE()
   {
      return m_msgBundle.getMessage("6523", false);
   }

   /**
    * Within this class, the ENTERPRISEROLEUSER search getters, keys 6505 to 6507, are reached only
    * through cases 1505 to 1507, when the search type is ENTERPRISEROLEUSER.
    */
   private String getErrorMessage_SEARCH_ENTERPRISEROLEUSER_DN()
   {
      return m_msgBundle.getMessage("6505", false);
   }

   private String getErrorMessage_SEARCH_ENTERPRISEROLEUSER_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6506", false);
   }

   private String getErrorMessage_SEARCH_ENTERPRISEROLEUSER_EXAMPLE()
   {
      return m_msgBundle.getMessage("6507", false);
   }

   /**
    * The generic search getters supply the fallback branch of usageErrorRoutine: keys 6430 to 6432
    * for an unmatched type.
    */
   private String getErrorMessage_SEARCH_COMMON_DN()
   {
      return m_msgBundle.getMessage("6430", false);
   }

   private String getErrorMessage_SEARCH_COMMON_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6431", false);
   }

   private String getErrorMessage_SEARCH_COMMON_EXAMPLE()
   {
      return m_msgBundle.getMessage("6432", false);
   }

   /**
    * Supplies the hint, key 6433, requested once per SEARCH screen whatever the search type.
    */
   private String getErrorMessage_SEARCH_COMMON_HINT()
   {
      return m_msgBundle.getMessage("6433", false);
   }

   private String getErrorMessage_SEARCH_GLOBALROLE_DN()
   {
      return m_msgBundle.getMessage("6510", false);
   }

   private String getErrorMessage_SEARCH_GLOBALROLE_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6511", false);
   }

   private String getErrorMessage_SEARCH_GLOBALROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6512", false);
   }

   /**
    * The schema-mapping search fragments, keys 6435 to 6437, are used when the upper-cased search
    * type equals SCHEMAMAPPING, the first type tested.
    */
   private String getErrorMessage_SEARCH_SCHEMAMAPPING_DN()
   {
      return m_msgBundle.getMessage("6435", false);
   }

   private String getErrorMessage_SEARCH_SCHEMAMAPPING_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6436", false);
   }

   private String getErrorMessage_SEARCH_SCHEMAMAPPING_EXAMPLE()
   {
      return m_msgBundle.getMessage("6437", false);
   }

   private String getErrorMessage_SEARCH_ENTERPRISEROLE_DN()
   {
      return m_msgBundle.getMessage("6440", false);
   }

   private String getErrorMessage_SEARCH_ENTERPRISEROLE_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6441", false);
   }

   private String getErrorMessage_SEARCH_ENTERPRISEROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6442", false);
   }

   private String getErrorMessage_SEARCH_DOMAIN_DN()
   {
      return m_msgBundle.getMessage("6445", false);
   }

   private String getErrorMessage_SEARCH_DOMAIN_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6446", false);
   }

   private String getErrorMessage_SEARCH_DOMAIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6447", false);
   }

   private String getErrorMessage_SEARCH_DATABASE_DN()
   {
      return m_msgBundle.getMessage("6450", false);
   }

   private String getErrorMessage_SEARCH_DATABASE_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6451", false);
   }

   private String getErrorMessage_SEARCH_DATABASE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6452", false);
   }

   private String getErrorMessage_SEARCH_DOMAINDATABASE_DN()
   {
      return m_msgBundle.getMessage("6455", false);
   }

   private String getErrorMessage_SEARCH_DOMAINDATABASE_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6456", false);
   }

   private String getErrorMessage_SEARCH_DOMAINDATABASE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6457", false);
   }

   /**
    * The context search type has only two getters, keys 6460 and 6461, matching its two cases 1460
    * and 1461.
    */
   private String getErrorMessage_SEARCH_CONTEXT_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6460", false);
   }

   private String getErrorMessage_SEARCH_CONTEXT_EXAMPLE()
   {
      return m_msgBundle.getMessage("6461", false);
   }

   private String getErrorMessage_SEARCH_USER_DN()
   {
      return m_msgBundle.getMessage("6465", false);
   }

   private String getErrorMessage_SEARCH_USER_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6466", false);
   }

   private String getErrorMessage_SEARCH_USER_EXAMPLE()
   {
      return m_msgBundle.getMessage("6467", false);
   }

   /**
    * From here to the domain-administrator getters, the administrator search types use keys 6470
    * to 6502, five apart per type and three keys each.
    */
   private String getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6470", false);
   }

   private String getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6471", false);
   }

   private String getErrorMessage_SEARCH_FULLCONTEXTADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6472", false);
   }

   private String getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6475", false);
   }

   private String getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6476", false);
   }

   private String getErrorMessage_SEARCH_DIRECTORYUSERADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6477", false);
   }

   private String getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6480", false);
   }

   private String getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6481", false);
   }

   private String getErrorMessage_SEARCH_ORACLENETADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6482", false);
   }

   private String getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6485", false);
   }

   private String getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6486", false);
   }

   private String getErrorMessage_SEARCH_DATABASESECURITYADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6487", false);
   }

   private String getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6490", false);
   }

   private String getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6491", false);
   }

   private String getErrorMessage_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6492", false);
   }

   private String getErrorMessage_SEARCH_DATABASEADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6495", false);
   }

   private String getErrorMessage_SEARCH_DATABASEADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6496", false);
   }

   private String getErrorMessage_SEARCH_DATABASEADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6497", false);
   }

   private String getErrorMessage_SEARCH_DOMAINADMINISTRATOR_DN()
   {
      return m_msgBundle.getMessage("6500", false);
   }

   private String getErrorMessage_SEARCH_DOMAINADMINISTRATOR_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6501", false);
   }

   private String getErrorMessage_SEARCH_DOMAINADMINISTRATOR_EXAMPLE()
   {
      return m_msgBundle.getMessage("6502", false);
   }

   /**
    * The domain-database getters use keys 6370 to 6373 for ADDDOMAINDATABASE and 6380 to 6383 for
    * REMOVEDOMAINDATABASE. Each DBDN key is one above its DN key.
    */
   private String getErrorMessage_ADDDOMAINDATABASE_DN()
   {
      return m_msgBundle.getMessage("6370", false);
   }

   private String getErrorMessage_ADDDOMAINDATABASE_DBDN()
   {
      return m_msgBundle.getMessage("6371", false);
   }

   private String getErrorMessage_ADDDOMAINDATABASE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6372", false);
   }

   private String getErrorMessage_ADDDOMAINDATABASE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6373", false);
   }

   private String getErrorMessage_REMOVEDOMAINDATABASE_DN()
   {
      return m_msgBundle.getMessage("6380", false);
   }

   private String getErrorMessage_REMOVEDOMAINDATABASE_DBDN()
   {
      return m_msgBundle.getMessage("6381", false);
   }

   private String getErrorMessage_REMOVEDOMAINDATABASE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6382", false);
   }

   private String getErrorMessage_REMOVEDOMAINDATABASE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6383", false);
   }

   /**
    * The database-administrator getters read 6390 to 6393 for the add block and 6400 to 6403 for
    * the remove block, the same four-slot layout.
    */
   private String getErrorMessage_ADDDATABASEADMIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6390", false);
   }

   private String getErrorMessage_ADDDATABASEADMIN_DATABASENAME()
   {
      return m_msgBundle.getMessage("6391", false);
   }

   private String getErrorMessage_ADDDATABASEADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6392", false);
   }

   private String getErrorMessage_ADDDATABASEADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6393", false);
   }

   private String getErrorMessage_REMOVEDATABASEADMIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6400", false);
   }

   private String getErrorMessage_REMOVEDATABASEADMIN_DATABASENAME()
   {
      return m_msgBundle.getMessage("6401", false);
   }

   private String getErrorMessage_REMOVEDATABASEADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6402", false);
   }

   private String getErrorMessage_REMOVEDATABASEADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6403", false);
   }

   /**
    * REMOVEMAPPING's two getters, keys 6420 and 6421, are declared before CREATEMAPPING's five.
    * Declaration order has no effect on lookup.
    */
   private String getErrorMessage_REMOVEMAPPING_DN()
   {
      return m_msgBundle.getMessage("6420", false);
   }

   private String getErrorMessage_REMOVEMAPPING_EXAMPLE()
   {
      return m_msgBundle.getMessage("6421", false);
   }

   private String getErrorMessage_CREATEMAPPING_DN()
   {
      return m_msgBundle.getMessage("6410", false);
   }

   private String getErrorMessage_CREATEMAPPING_TARGET()
   {
      return m_msgBundle.getMessage("6411", false);
   }

   private String getErrorMessage_CREATEMAPPING_VALUE()
   {
      return m_msgBundle.getMessage("6412", false);
   }

   private String getErrorMessage_CREATEMAPPING_LEVEL()
   {
      return m_msgBundle.getMessage("6413", false);
   }

   private String getErrorMessage_CREATEMAPPING_EXAMPLE()
   {
      return m_msgBundle.getMessage("6414", false);
   }

   /**
    * The password-accessible-domain getters read 6330 to 6332 and 6340 to 6342, reached through
    * cases 1330 to 1332 and 1340 to 1342.
    */
   private String getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_DN()
   {
      return m_msgBundle.getMessage("6330", false);
   }

   private String getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_DOMAINDN()
   {
      return m_msgBundle.getMessage("6331", false);
   }

   private String getErrorMessage_ADDPASSWORDACCESSIBLEDOMAIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6332", false);
   }

   private String getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_DN()
   {
      return m_msgBundle.getMessage("6340", false);
   }

   private String getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_DOMAINDN()
   {
      return m_msgBundle.getMessage("6341", false);
   }

   private String getErrorMessage_REMOVEPASSWORDACCESSIBLEDOMAIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6342", false);
   }

   private String getErrorMessage_ADDDOMAINADMIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6350", false);
   }

   private String getErrorMessage_ADDDOMAINADMIN_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6351", false);
   }

   private String getErrorMessage_ADDDOMAINADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6352", false);
   }

   private String getErrorMessage_ADDDOMAINADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6353", false);
   }

   private String getErrorMessage_REMOVEDOMAINADMIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6360", false);
   }

   private String getErrorMessage_REMOVEDOMAINADMIN_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6361", false);
   }

   private String getErrorMessage_REMOVEDOMAINADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6362", false);
   }

   private String getErrorMessage_REMOVEDOMAINADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6363", false);
   }

   /**
    * The global-role getters read 6290 to 6295 for the add block; the remove block below reads
    * 6300 to 6305.
    */
   private String getErrorMessage_ADDGLOBALROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6290", false);
   }

   private String getErrorMessage_ADDGLOBALROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6291", false);
   }

   private String getErrorMessage_ADDGLOBALROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6292", false);
   }

   private String getErrorMessage_ADDGLOBALROLE_DATABASENAME()
   {
      return m_msgBundle.getMessage("6293", false);
   }

   private String getErrorMessage_ADDGLOBALROLE_GLOBALROLENAME()
   {
      return m_msgBundle.getMessage("6294", false);
   }

   private String getErrorMessage_ADDGLOBALROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6295", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6300", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6301", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6302", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_DATABASENAME()
   {
      return m_msgBundle.getMessage("6303", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_GLOBALROLENAME()
   {
      return m_msgBundle.getMessage("6304", false);
   }

   private String getErrorMessage_REMOVEGLOBALROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6305", false);
   }

   /**
    * The context-administrator getters read 6310 to 6313 and 6320 to 6323. Their ADMINTYPE keys,
    * 6312 and 6322, are separate from the common 6160.
    */
   private String getErrorMessage_ADDCONTEXTADMIN_DN()
   {
      return m_msgBundle.getMessage("6310", false);
   }

   private String getErrorMessage_ADDCONTEXTADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6311", false);
   }

   private String getErrorMessage_ADDCONTEXTADMIN_ADMINTYPE()
   {
      return m_msgBundle.getMessage("6312", false);
   }

   private String getErrorMessage_ADDCONTEXTADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6313", false);
   }

   private String getErrorMessage_REMOVECONTEXTADMIN_DN()
   {
      return m_msgBundle.getMessage("6320", false);
   }

   private String getErrorMessage_REMOVECONTEXTADMIN_USERDN()
   {
      return m_msgBundle.getMessage("6321", false);
   }

   private String getErrorMessage_REMOVECONTEXTADMIN_ADMINTYPE()
   {
      return m_msgBundle.getMessage("6322", false);
   }

   private String getErrorMessage_REMOVECONTEXTADMIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6323", false);
   }

   /**
    * The role getters read 6250 to 6253 for CREATEROLE and 6260 to 6263 for DELETEROLE.
    */
   private String getErrorMessage_CREATEROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6250", false);
   }

   private String getErrorMessage_CREATEROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6251", false);
   }

   private String getErrorMessage_CREATEROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6252", false);
   }

   private String getErrorMessage_CREATEROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6253", false);
   }

   private String getErrorMessage_DELETEROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6260", false);
   }

   private String getErrorMessage_DELETEROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6261", false);
   }

   private String getErrorMessage_DELETEROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6262", false);
   }

   private String getErrorMessage_DELETEROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6263", false);
   }

   /**
    * The grant getters read 6270 to 6274, and the revoke getters below read 6280 to 6284.
    */
   private String getErrorMessage_GRANTENTERPRISEROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6270", false);
   }

   private String getErrorMessage_GRANTENTERPRISEROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6271", false);
   }

   private String getErrorMessage_GRANTENTERPRISEROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6272", false);
   }

   private String getErrorMessage_GRANTENTERPRISEROLE_USERDN()
   {
      return m_msgBundle.getMessage("6273", false);
   }

   private String getErrorMessage_GRANTENTERPRISEROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6274", false);
   }

   private String getErrorMessage_REVOKEENTERPRISEROLE_CONTEXT()
   {
      return m_msgBundle.getMessage("6280", false);
   }

   private String getErrorMessage_REVOKEENTERPRISEROLE_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6281", false);
   }

   private String getErrorMessage_REVOKEENTERPRISEROLE_ROLENAME()
   {
      return m_msgBundle.getMessage("6282", false);
   }

   private String getErrorMessage_REVOKEENTERPRISEROLE_USERDN()
   {
      return m_msgBundle.getMessage("6283", false);
   }

   private String getErrorMessage_REVOKEENTERPRISEROLE_EXAMPLE()
   {
      return m_msgBundle.getMessage("6284", false);
   }

   /**
    * The domain getters read 6230 to 6232 for CREATEDOMAIN and 6240 to 6242 for DELETEDOMAIN.
    */
   private String getErrorMessage_CREATEDOMAIN_DN()
   {
      return m_msgBundle.getMessage("6230", false);
   }

   private String getErrorMessage_CREATEDOMAIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6231", false);
   }

   private String getErrorMessage_CREATEDOMAIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6232", false);
   }

   private String getErrorMessage_DELETEDOMAIN_DN()
   {
      return m_msgBundle.getMessage("6240", false);
   }

   private String getErrorMessage_DELETEDOMAIN_CONTEXT()
   {
      return m_msgBundle.getMessage("6241", false);
   }

   private String getErrorMessage_DELETEDOMAIN_EXAMPLE()
   {
      return m_msgBundle.getMessage("6242", false);
   }

   /**
    * The wallet getters read 6220 to 6224. These keys differ from the common wallet keys 6163,
    * 6164 and 6171, although the topics overlap.
    */
   private String getErrorMessage_CREATEWALLET_DN()
   {
      return m_msgBundle.getMessage("6220", false);
   }

   private String getErrorMessage_CREATEWALLET_WALLETPASSWORD()
   {
      return m_msgBundle.getMessage("6221", false);
   }

   private String getErrorMessage_CREATEWALLET_ROOTPASSWORD()
   {
      return m_msgBundle.getMessage("6222", false);
   }

   private String getErrorMessage_CREATEWALLET_WALLETDIR()
   {
      return m_msgBundle.getMessage("6223", false);
   }

   private String getErrorMessage_CREATEWALLET_EXAMPLE()
   {
      return m_msgBundle.getMessage("6224", false);
   }

   /**
    * The CREATEUSER getters read 6200 to 6206, in the same order usageErrorRoutine requests them
    * for that command.
    */
   private String getErrorMessage_CREATEUSER_DN()
   {
      return m_msgBundle.getMessage("6200", false);
   }

   private String getErrorMessage_CREATEUSER_FIRSTNAME()
   {
      return m_msgBundle.getMessage("6201", false);
   }

   private String getErrorMessage_CREATEUSER_LASTNAME()
   {
      return m_msgBundle.getMessage("6202", false);
   }

   private String getErrorMessage_CREATEUSER_USERID()
   {
      return m_msgBundle.getMessage("6203", false);
   }

   private String getErrorMessage_CREATEUSER_PASSWORD()
   {
      return m_msgBundle.getMessage("6204", false);
   }

   private String getErrorMessage_CREATEUSER_WALLETCHECK()
   {
      return m_msgBundle.getMessage("6205", false);
   }

   private String getErrorMessage_CREATEUSER_EXAMPLE()
   {
      return m_msgBundle.getMessage("6206", false);
   }

   private String getErrorMessage_DELETEUSER_DN()
   {
      return m_msgBundle.getMessage("6210", false);
   }

   private String getErrorMessage_DELETEUSER_EXAMPLE()
   {
      return m_msgBundle.getMessage("6211", false);
   }

   /**
    * The common getters are declared roughly in id order. COMMON_DN reads 6150 and is the first
    * common fragment printed whenever includeCommon is true.
    */
   private String getErrorMessage_COMMON_DN()
   {
      return m_msgBundle.getMessage("6150", false);
   }

   private String getErrorMessage_COMMON_OBJECTTYPE()
   {
      return m_msgBundle.getMessage("6151", false);
   }

   private String getErrorMessage_COMMON_FIRSTNAME()
   {
      return m_msgBundle.getMessage("6152", false);
   }

   private String getErrorMessage_COMMON_LASTNAME()
   {
      return m_msgBundle.getMessage("6153", false);
   }

   private String getErrorMessage_COMMON_USERID()
   {
      return m_msgBundle.getMessage("6154", false);
   }

   private String getErrorMessage_COMMON_PASSWORD()
   {
      return m_msgBundle.getMessage("6155", false);
   }

   private String getErrorMessage_COMMON_WALLETCHECK()
   {
      return m_msgBundle.getMessage("6156", false);
   }

   private String getErrorMessage_COMMON_CONTEXT()
   {
      return m_msgBundle.getMessage("6157", false);
   }

   private String getErrorMessage_COMMON_USERDN()
   {
      return m_msgBundle.getMessage("6158", false);
   }

   private String getErrorMessage_COMMON_DOMAINDN()
   {
      return m_msgBundle.getMessage("6159", false);
   }

   private String getErrorMessage_COMMON_ADMINTYPE()
   {
      return m_msgBundle.getMessage("6160", false);
   }

   private String getErrorMessage_COMMON_DBROLEDN()
   {
      return m_msgBundle.getMessage("6161", false);
   }

   private String getErrorMessage_COMMON_DBDN()
   {
      return m_msgBundle.getMessage("6162", false);
   }

   private String getErrorMessage_COMMON_WALLETPASSWORD()
   {
      return m_msgBundle.getMessage("6163", false);
   }

   private String getErrorMessage_COMMON_ROOTPASSWORD()
   {
      return m_msgBundle.getMessage("6164", false);
   }

   /**
    * WALLETDIR is declared between ROOTPASSWORD and TARGET, but it reads 6171 because its id is
    * 1171. Keys 6165 to 6170 belong to the getters around it.
    */
   private String getErrorMessage_COMMON_WALLETDIR()
   {
      return m_msgBundle.getMessage("6171", false);
   }

   private String getErrorMessage_COMMON_TARGET()
   {
      return m_msgBundle.getMessage("6165", false);
   }

   private String getErrorMessage_COMMON_VALUE()
   {
      return m_msgBundle.getMessage("6166", false);
   }

   private String getErrorMessage_COMMON_LEVEL()
   {
      return m_msgBundle.getMessage("6167", false);
   }

   private String getErrorMessage_COMMON_DOMAINNAME()
   {
      return m_msgBundle.getMessage("6168", false);
   }

   /**
    * The two header getters read 6000 and 6001, the keys printed on every screen around the
    * command name.
    */
   private String getErrorMessage_HEADER_MESSAGE1()
   {
      return m_msgBundle.getMessage("6000", false);
   }

   private String getErrorMessage_HEADER_MESSAGE2()
   {
      return m_msgBundle.getMessage("6001", false);
   }

   /**
    * The login getters read 6100 to 6106. All seven run on every call to usageErrorRoutine.
    */
   private String getErrorMessage_LOGIN_AUTHENTICATIONMODE()
   {
      return m_msgBundle.getMessage("6100", false);
   }

   private String getErrorMessage_LOGIN_LDAPSERVER()
   {
      return m_msgBundle.getMessage("6101", false);
   }

   private String getErrorMessage_LOGIN_LDAPPORT()
   {
      return m_msgBundle.getMessage("6102", false);
   }

   private String getErrorMessage_LOGIN_BINDDN()
   {
      return m_msgBundle.getMessage("6103", false);
   }

   private String getErrorMessage_LOGIN_BINDPASSWORD()
   {
      return m_msgBundle.getMessage("6104", false);
   }

   private String getErrorMessage_LOGIN_WALLETLOCATION()
   {
      return m_msgBundle.getMessage("6105", false);
   }

   /**
    * This is the last getter. Like the others, it passes false and returns the bundle result
    * directly, with no caching, so each screen looks every fragment up again.
    */
   private String getErrorMessage_LOGIN_WALLETPASSWORD()
   {
      return m_msgBundle.getMessage("6106", false);
   }

}
