package oracle.sysman.emSDK.database;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;

/**
 *  OracleRoleItem object represents an Oracle role item.
 * It contains all the attributes of an Oracle role item.
 *
 */
public final class OracleRoleItem implements java.io.Serializable
{
	/**The name*/
        private String name;

        /** The boolean value isDefault*/
        private boolean	isDefault;

        /** The boolean value is Admin*/
        private boolean	isAdmin;

	/** The constructor with non arguments*/
        public OracleRoleItem () {}

	/** The constructor with arguments. It initialize the name, isDefault and the isAdmin values
	 * @param name The string name value
	 * @param isDefault The boolean value (true or false) isDefault
	 * @param isAdmin The boolean value (true or false) isAdmin
	 */
        public OracleRoleItem (String name, boolean isDefault, boolean isAdmin)
        {
                this.name = name;
                this.isDefault = isDefault;
                this.isAdmin = isAdmin;
        }

	/** It return the name for this role
	 * @return name The	string value for name
	 */
        public String getName()
        {
                return name;
        }

	/** It sets a name for the variable name
	 * @param name The string value for name
	 */
        public void setName(String name)
        {
                this.name = name;
        }

	/** It returns a boolean value (true or false) if th isDefault is set
	 * @return true or false depending on the isDefault value
	 */
        public boolean isDefault()
        {
                return isDefault;
        }

	/**It sets the boolean value (true or false) for the variable isDefault
	 * @param isDefault The boolean value (true or false)
	 */
        public void setDefault(boolean isDefault)
        {
                this.isDefault = isDefault;
        }

	/** It returns a boolean value (true or false) if th isAdmin is set
	 * @return The boolean true or false depending on the value of isAdmin
	 */
         public boolean isAdmin()
        {
                return isAdmin;
        }

	/**It sets the boolean value (true or false) for the variable isAdmin
	 * @param admin The boolean value (true or false)
	 */
         public void setAdmin(boolean admin)
        {
               isAdmin = admin;
        }

	/** It returns a VboyRole Items
	 * @return A VBOY role item base in the name, isDefault value and the isAdmin value
	 */
         VboyRoleItem toVboyRoleItem()
	{
       		 // The three values are copied into a new server-side role item; the name reference is
       		 // passed as is and may be null.
       		 return new VboyRoleItem(name, isDefault, isAdmin);
	}

	/**It copies the name, isDefault and isAdmin values from a VBOY role item
	 * @param role The VBOY Role Item
	 */
         void fromVboyRoleItem(VboyRoleItem role)
	{
        	// Overwrites all three fields from the server item. A null role throws
        	// NullPointerException before any field changes.
        	name = role.name;
        	isDefault = role.isDefault;
        	isAdmin = role.isAdmin;
	}
}
