/*
 * Feeds a three-column grid with the users assigned to a consumer group: user, admin option and
 * initial-group flag. populate works together with an available-users data source. It moves each
 * group member found there out of that source and into this list, so a user appears in only one of
 * the two. addRow and removeRow keep the vector and the grid row notifications in step.
 */
package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

class VtoiUsersAssignedDataSource extends VtxGridAndColHeadDataSource
{
	private static MessageBundle msgBundle = new MessageBundle("Vtoi");

	private String columnNames[];
	private Vector userList = null;
	private VtoiResourceSQLList w_sql = new VtoiResourceSQLList();

	VtoiUsersAssignedDataSource(NullOneDDataSource headerDataSource)
	{
		super(headerDataSource);
	}

	protected void createHeaderArray()
	{
		columnNames = new String[3];
		columnNames[0] = msgBundle.getMessage("4057", false);
		columnNames[1] = msgBundle.getMessage("4066", false);
		columnNames[2] = msgBundle.getMessage("4058", false);
	}

	void populate(VboiResourceConsumerGroup group, VtoiAvailableUsersDataSource avail_users_ds)
	{
		group.getName();

		// Clears the grid rows first, using the old count, before the list is replaced.
		removeRows(0, getRowCount());

		userList = new Vector();

		try
    	{
			VboiResourceConsumerGroupMember[] members = group.getMembers();

			// move each group member out of the available users list
			for (int i = 0; i < members.length; i++)
			{
				// findUser returns -1 when the user is absent, and such members are skipped.
				int row = avail_users_ds.findUser(members[i].userId);

				if (row != -1)
				{
					VtoiConsumerGroupMember v_members = avail_users_ds.getUserAt(row);

					// The same member object is taken out of the available source and reused here.
					// Its two flags are overwritten from the group's data.
					avail_users_ds.removeRow(row);
					v_members.initialGroup = new Boolean(members[i].isInitialGroupOfUser);
					v_members.adminOption = new Boolean(members[i].adminOption);

					userList.addElement(v_members);
				}
			}
    	}
    	catch (VboInsufficientInitException ex)
    	{
			ex.printStackTrace();
    	}
		// If getMembers throws, only the users moved before the failure are shown.
		addRows(0, userList.size());
	}

	void addRow(VtoiConsumerGroupMember member)
	{
		// Appends at the end, so the new row index is the old size; for example, with 3 users the
		// new row is 3.
		int row = userList.size();
		userList.addElement(member);
		addRows(row, 1);
	}

	void removeRow(int row)
	{
		// The vector is changed before the grid is told, so the grid sees the new contents.
		userList.removeElementAt(row);
		removeRows(row, 1);
	}

	public VtoiConsumerGroupMember getUserAt(int row)
	{
		return (VtoiConsumerGroupMember)userList.elementAt(row);
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public int getRowCount()
	{
		return userList == null ? 0 : userList.size();
	}

	public Object getData(int column, int row)
	{
		VtoiConsumerGroupMember userMember = (VtoiConsumerGroupMember)userList.elementAt(row);

		switch(column)
		{
		case 0:
			return userMember.user;
		case 1:
			// A missing flag becomes false on first read and is stored, so later reads return the
			// same value.
			if (userMember.adminOption == null)
			{
				userMember.adminOption = new Boolean(false);
			}
			return userMember.adminOption;
		case 2:
			if (userMember.initialGroup == null)
			{
				userMember.initialGroup = new Boolean(false);
			}
			return userMember.initialGroup;
		}
		return null;
	}

	/**
	 * The user column cannot be changed. Columns 1 and 2 expect a Boolean.
	 */
	public void setData(int column, int row, Object data)
	{
		VtoiConsumerGroupMember userMember = (VtoiConsumerGroupMember)userList.elementAt(row);

		switch(column)
		{
		case 0:
			break;
		case 1:
			userMember.adminOption = (Boolean)data;
			break;
		case 2:
			userMember.initialGroup = (Boolean)data;
			break;
		}
	}

	public int getItemCount()
	{
		return columnNames.length;
	}

	public Object getData(int n)
	{
		return columnNames[n];
	}

	public void setData(int n, Object value)
	{
	}
}
