/*
 * Groups a versioned workspace's general attributes (name, desc, parentWkspc, parentSp, owner,
 * timeCreated, limitAccess, limitMode, oneWriter and usernames) into a plain CORBA struct whose
 * fields are public and set directly or through the full constructor.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA class for representing a versioned workspace's general information.
 */
public final class VerWkspcGeneralInfo implements IDLEntity
{
    public String   name          = null;
    public String   desc          = null;
    public String   parentWkspc   = null;
    public String   parentSp      = null;
    public String   owner         = null;
    /**
     * Kept as text rather than a date type, so its format is whatever the code filling it
     * produces.
     */
    public String   timeCreated   = null;
    /**
     * The only non-String field; it defaults to false.
     */
    public boolean  limitAccess   = false;
    public String   limitMode     = null;
    public String   oneWriter     = null;
    public String[] usernames     = null;

    /**
     * Leaves every reference field null and limitAccess false until a caller assigns them.
     */
    public VerWkspcGeneralInfo()
    {
    }


    public VerWkspcGeneralInfo(String   name,
                               String   desc,
                               String   parentWkspc,
                               String   parentSp,
                               String   owner,
                               String   timeCreated,
                               boolean  limitAccess,
                               String   limitMode,
                               String   oneWriter,
                               String[] usernames)
    {
        this.name          = name;
        this.desc          = desc;
        this.parentWkspc   = parentWkspc;
        this.parentSp      = parentSp;
        this.owner         = owner;
        this.timeCreated   = timeCreated;
        this.limitAccess   = limitAccess;
        this.limitMode     = limitMode;
        this.oneWriter     = oneWriter;
        this.usernames     = usernames;
    }
}
