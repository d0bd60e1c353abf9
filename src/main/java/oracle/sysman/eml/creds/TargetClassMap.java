/*
 * Picks a TargetImpl class for a target type from a fixed type-to-class-name table and builds it
 * by reflection, passing the request and user name to its constructor. Types not in the table use
 * DefaultTarget, and a failure to load or construct the class yields null.
 */
package oracle.sysman.eml.creds;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/** 
 * A class which creates a TargetImpl object for the type of target specified
 */

public class TargetClassMap
{
    /**
     * A single shared table, filled once when the class loads and only read afterwards.
     */
    private static TargetClassHashMap tMap = new TargetClassHashMap();

    static public TargetImpl getTargetImpl(String type, HttpServletRequest req, String username)
    {
        return tMap.getTargetImpl(type, req, username);
    }

    static private class TargetClassHashMap extends HashMap
    {
        private String DEFAULT = "default";

        public TargetClassHashMap()
        {
            put(DEFAULT, "oracle.sysman.eml.creds.DefaultTarget");
            put("oracle_database", "oracle.sysman.eml.creds.DatabaseTarget");
            put("host","oracle.sysman.eml.creds.HostTarget");
            put("rac_database", "oracle.sysman.eml.creds.DatabaseTarget");
            put("cluster","oracle.sysman.eml.creds.HostTarget");
            put("osm_instance","oracle.sysman.eml.creds.ASMTarget");
            put("oracle_ias","oracle.sysman.eml.creds.IASTarget");
            put("oracle_home","oracle.sysman.eml.creds.OracleHomeTarget");
        }
        
        /* Instantiate the TargetImpl class registered for the target type, or the default one */
        public TargetImpl getTargetImpl(String type, HttpServletRequest req, String username)
        {
            // A null or unregistered type falls back to the DEFAULT entry; for example
            // "oracle_listener" would get DefaultTarget.
            String name = (String)this.get(type);
            if(name == null) name = (String)this.get(DEFAULT);
            try
            {
                // getConstructor finds only a public constructor taking exactly
                // (HttpServletRequest, String).
                Class[] classes = 
                {
                    Class.forName( "javax.servlet.http.HttpServletRequest" ), 
                        Class.forName( "java.lang.String" )
                };
                Object[] args = { req, username };
                // Each call creates a fresh instance; a registered class that is not a TargetImpl
                // throws ClassCastException, which is not caught here.
                return ( (TargetImpl) Class.forName( name )
                         .getConstructor(
                         classes ).newInstance( args ) );
            }
            catch (ClassNotFoundException e) { return null; }
            catch (InstantiationException e) { return null; }
            catch (IllegalAccessException e) { return null; }
            catch (NoSuchMethodException e) { return null; }
            catch (InvocationTargetException e) { return null; }
        }
        
    }
}
