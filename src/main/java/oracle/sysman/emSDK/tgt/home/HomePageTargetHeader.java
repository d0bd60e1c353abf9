/*
 * Holds one target's header data (name, type, host, display name, status) in the session cache for
 * five minutes. It is stored under a single fixed key, so each session keeps at most one header,
 * and a new one replaces the old. Readers compare the cached header with the wanted target using
 * equals before reusing it.
 */
package oracle.sysman.emSDK.tgt.home;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Caches the target header data in the session
 */

class HomePageTargetHeader 
{
    public String _name;
    public String _type;
    // Display data
    public String _hostName;
    public String _displayName;
    public int _currentStatus;
    
    private static final String HOME_PAGE_TARGET_HEADER_ID = "HOME_PAGE_TARGET_HEADER_ID";
    
    public boolean equals( String name, String type)
    {
        // Only the stored fields are upper-cased, so the header matches only when the caller
        // passes the name and type already in upper case.
        if (_name.toUpperCase().compareTo(name) != 0) return false;
        if (_type.toUpperCase().compareTo(type) != 0) return false;        
        return true;
    }    
    
   
    public static void setCachedTargetHeader(PageInfo pageInfo, HomePageTargetHeader targetHeader)
    {
        ServletContext  svltctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();   
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( svltctx,
            "oracle.sysman.emSDK.svc.cache.CacheManager" );

        // Cache expires in 5 minutes
        cacheMgr.setCachedObject(session,
             HOME_PAGE_TARGET_HEADER_ID, targetHeader, 
             (long)5 * 60 * 1000);
        
    }
    
    public static HomePageTargetHeader getCachedTargetHeader(PageInfo pageInfo)
    {
        ServletContext  svltctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();   
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( svltctx,
            "oracle.sysman.emSDK.svc.cache.CacheManager" );

        HomePageTargetHeader targetHeader 
            = (HomePageTargetHeader)cacheMgr.getCachedObject(session,
             HOME_PAGE_TARGET_HEADER_ID);
       return targetHeader;
    }
    
}
