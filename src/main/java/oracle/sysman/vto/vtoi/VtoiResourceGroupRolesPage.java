package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupHelper;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Property page that moves roles between an "available" list and an "assigned" list and mirrors
 * each move on the consumer group through addMember and removeMember. Both lists are compared
 * without regard to case.
 */
public class VtoiResourceGroupRolesPage extends VtoDBPropertyPage implements
		FocusListener, ActionListener, ItemListener {
	private static oracle.sysman.emSDK.common.nls.MessageBundle msgBundle = new oracle.sysman.emSDK.common.nls.MessageBundle(
			"Vtoi");

	private java.awt.Image yesGif;
	private java.awt.Image noGif;
	private java.awt.GridBagConstraints c;
	private GridBagLayout gridbag = null;
	private VxxnImage m_imgBundle = null;
	private ImageBundle m_vtxImgBundle = null; // Vtx image bundle
	private boolean m_keydown = false;
	private boolean isCreating = true;
	private LWList availableRolesList = null;
	private LWList rolesAssignedList = null;
	private PushButton upButton = null;
	private PushButton downButton = null;
	private String activePlan = null;
	private LWLabel rolesAssignedLabel;
	private VtoiResourceSQLList sqlList;

	private VboiResourceConsumerGroup obj;

	public VtoiResourceGroupRolesPage(VboiResourceConsumerGroup obj) {
		super(msgBundle.getMessage("4060", false));
		this.obj = obj;
		this.sqlList = new VtoiResourceSQLList();
	}

	/**
	 * Creates the bundle once, on first use, and reuses it afterwards.
	 */
	private ImageBundle getVtxImgBundle() {
		if (m_vtxImgBundle == null) {
			m_vtxImgBundle = new ImageBundle(getImageLoader(), "Vtx");
		}
		return m_vtxImgBundle;
	}

	/**
	 * This method sets the object this property page is holding the property
	 * information for.
	 * 
	 * @param object
	 *            oracle.sysman.vbo.VboObject This parameter is used to specify
	 *            the object which this property page is holding the property
	 *            information for.
	 */
	public void setObject(VboObject object) {
		// Narrows the object to a consumer group, because all later calls need that type.
		this.obj = VboiResourceConsumerGroupHelper.narrow(object);
	}

	/**
	 * This method retrieves the object this property page is holding the
	 * property information for.
	 * 
	 * @return oracle.sysman.vbo.VboObject This method returns the object which
	 *         this property page is holding the property information for.
	 */
	protected VboObject getObject() {
		return this.obj;
	}

	/**
	 * Do any work that is required to create the UI.
	 * 
	 * This method is called before initializePage() is called and is required
	 * to create the visual components of the Page. Common messages and images
	 * should be initialized here, but the contents of lists or update of data
	 * should be handled in the initializePage() method
	 */
	protected void onCreatePage() {

		// initialize any images being used on the Page

		yesGif = this.getVtxImgBundle().getImage("1000");
		noGif = null;

		// check if the object being used is currently in a creation state.

		isCreating = this.obj.isCreating();

		// == Work out where the GUI elements go == //
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();

		setLayout(gridbag);

		// we'll need a container to hold all our components..
		EwtContainer thePage = new EwtContainer();
		thePage.setLayout(new GridBagLayout());

		String availableListLabel = msgBundle.getMessage("4124", false);
		LWLabel availableRolesLabel = new LWLabel(availableListLabel);
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component ends its row and the
		// page stacks into a single column.
		addComponent(thePage, availableRolesLabel, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 5,
						2, 5), 0, 0, 1.0, 0.0);

		availableRolesList = new LWList();
		AccessibleUtils.setLabeledBy(availableRolesList, availableRolesLabel);
		availableRolesList.addActionListener(this);
		addComponent(thePage, availableRolesList, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 5,
						5, 5), 0, 0, 1.0, 0.5);

		ImageBundle vtxImgBundle = this.getVtxImgBundle();

		Image upGif = vtxImgBundle.getImage("1002");
		Image downGif = vtxImgBundle.getImage("1003");

		// 16 is passed to ImageStrip together with the arrow image.
		ImageStrip upStrip = new ImageStrip(upGif, 16);
		ImageStrip downStrip = new ImageStrip(downGif, 16);

		upButton = new PushButton(upStrip);
		downButton = new PushButton(downStrip);

		upButton.addActionListener(this);
		downButton.addActionListener(this);

		// place the buttons under the first list
		addComponent(thePage, downButton, GridBagConstraints.EAST,
				GridBagConstraints.NONE, 1, 1, -1, -1,
				new Insets(0, 5, 0, 10), 0, 0, 0.5, 0.0);

		addComponent(thePage, upButton, GridBagConstraints.WEST,
				GridBagConstraints.NONE, 1, 0, -1, -1,
				new Insets(0, 10, 0, 5), 0, 0, 0.5, 0.0);

		// label for the second list, its text is set in initializePage()
		rolesAssignedLabel = new LWLabel("");
		addComponent(thePage, rolesAssignedLabel, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 5,
						2, 5), 0, 0, 1.0, 0.0);

		// add the second list
		rolesAssignedList = new LWList();
		AccessibleUtils.setLabeledBy(rolesAssignedList, rolesAssignedLabel);
		rolesAssignedList.addActionListener(this);
		addComponent(thePage, rolesAssignedList, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 5,
						5, 5), 0, 0, 1.0, 0.5);

		// finally add the container to the page
		addComponent(this, thePage, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 5,
						5, 5), 0, 0, 1.0, 1.0);

	}

	/**
	 * Applies one GridBagConstraints to component. The container must already use a GridBagLayout,
	 * otherwise the cast throws ClassCastException.
	 */
	private void addComponent(Container container, Component component,
			int where, int align, int gridheight, int gridwidth, int gridx,
			int gridy, Insets insets, int ipadx, int ipady, double weightx,
			double weighty) {
		GridBagLayout gridbag = (GridBagLayout) container.getLayout();
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = where;
		gc.fill = align;
		gc.gridheight = gridheight;
		gc.gridwidth = gridwidth;
		gc.gridx = gridx;
		gc.gridy = gridy;
		gc.insets = insets;
		gc.ipadx = ipadx;
		gc.ipady = ipady;
		gc.weightx = weightx;
		gc.weighty = weighty;
		gridbag.setConstraints(component, gc);
		container.add(component);
	}

	/**
	 * Clears the list and refills it from the RoleList query. If the connection or the SQL fails,
	 * an alert is shown and the list stays empty.
	 */
	protected void initializeAvailableRolesList() {
		// remove all the items from the available roles list
		for (int i = availableRolesList.getItemCount() - 1; i >= 0; i--)
			availableRolesList.delItem(i);

		// repopulate it
		try {

			VdbStringResultSet rs = new VdbStringResultSet(obj
					.executeQuery(this.sqlList.getSQLItem("RoleList")
							.getStatement()));

			int rsSize = rs.getNumRows();

			for (int i = 0; i < rsSize; i++) {
				availableRolesList.addItem(rs.getItem(i, 0));
			}

		} catch (VdbLostConnectionException e) {
			showAlert(e.reason, 2, 1);
		} catch (VdbSQLException e) {
			showAlert(e.reason, 2, 1);
		}

	}

	/**
	 * Returns the first index whose text matches role, ignoring case, or -1 if none matches. For
	 * example, "dba" matches an item "DBA".
	 */
	protected int findRole(LWList rolesList, String role) {
		int size = rolesList.getItemCount();

		for (int i = 0; i < size; i++) {
			if (rolesList.getItem(i).equalsIgnoreCase(role))
				return i;
		}

		return -1;
	}

	/**
	 * Locate the correct item in the lists and set in the assigned roles first
	 * and then remove from the available roles list This assumes that the
	 * available roles list has already been initialized
	 */
	protected void initializeRolesAssigned(
			VboiResourceConsumerGroup consumerGroup) {
		// remove all items from the assigned roles list first
		for (int i = rolesAssignedList.getItemCount() - 1; i >= 0; i--)
			rolesAssignedList.delItem(i);

		// repopulate it by looking up the item in the available roles list and
		// removing it from available roles
		VboiResourceConsumerGroupMember[] members = null;
		try {
			// If the members are not initialised, members stays null and the assigned list is left
			// empty.
			members = consumerGroup.getMembers();
		} catch (VboInsufficientInitException e) {
			e.printStackTrace();
		}

		if (members != null) {
			for (int i = 0; i < members.length; i++) {
				int index = findRole(availableRolesList, members[i].userId);
				// Only roles found in the available list are moved, so a role can never end up in
				// both lists.
				if (index != -1) {
					availableRolesList.delItem(index);
					rolesAssignedList.addItem(members[i].userId);
				}
			}
		}
	}

	/**
	 * Update the contents of the Page with the currently set data included in
	 * referenced VboObject. This method is called after onCreatePage () and
	 * populates the GUI with any currently set data (like a list) based on the
	 * VboObject which this page references.
	 */
	protected void initializePage() {
		// Message 4062 takes the group name as argument {0}.
		String rolesAssignedLabelText = MessageFormat.format(msgBundle
				.getMessage("4062", false), new Object[] { obj.getName() });

		rolesAssignedLabel.setText(rolesAssignedLabelText);
		// The result is not used. isCreating was already stored in onCreatePage.
		obj.isCreating();

		// This must come before initializeRolesAssigned, which removes assigned roles from this
		// list.
		initializeAvailableRolesList();

		try {
			// Both init levels must succeed before the members are read. If either throws, the
			// assigned list is not refilled and the available list keeps every role.
			obj.init(1);
			obj.init(2);
			initializeRolesAssigned(obj);
		} catch (VboInitFailureException e) {
			e.printStackTrace();
		}

		setHelpBook("master"); // set name of help book
		setHelpTopic("VtoiResourceGroupUsersPage"); // set help topic

	}

	public void focusGained(FocusEvent fe) {

		// not used

	}

	/**
	 * Losing focus always marks the page modified, even when nothing changed.
	 */
	public void focusLost(FocusEvent fe) {
		// mark the page as modified
		this.setModified(true, true);

	}

	public void itemStateChanged(ItemEvent ice) {

		// mark the page as modified
		this.setModified(true, true);

	}

	/**
	 * Moves the selected assigned roles back to the available list. When removeMember fails, the
	 * stack trace is printed but the lists are still updated, so the screen can differ from the
	 * group object.
	 */
	private void onPressedUpButton() {
		String[] selectedRoles = rolesAssignedList.getSelectedItems();
		if (selectedRoles == null)
			return;
		for (int i = 0; i < selectedRoles.length; i++) {

			try {
				obj.removeMember(selectedRoles[i]);
			} catch (VboInsufficientInitException e) {
				e.printStackTrace();
			}

			rolesAssignedList.remove(selectedRoles[i]);
			availableRolesList.addItem(selectedRoles[i]);

		}

		setModified(true, true);
	}

	/**
	 * Moves the selected available roles to the assigned list, adding each as a member built with
	 * both flags false. As in the up case, a failed addMember still updates the lists.
	 */
	private void onPressedDownButton() {
		String[] selectedRoles = availableRolesList.getSelectedItems();
		// A null selection returns early without marking the page modified. Only a non-null
		// selection sets the modified flag.
		if (selectedRoles == null)
			return;

		for (int i = 0; i < selectedRoles.length; i++) {
			VboiResourceConsumerGroupMember member = new VboiResourceConsumerGroupMember(
					selectedRoles[i], false, false);

			try {
				obj.addMember(member);
			} catch (VboInsufficientInitException e) {
				e.printStackTrace();
			}

			rolesAssignedList.addItem(selectedRoles[i]);
			availableRolesList.remove(selectedRoles[i]);
		}

		setModified(true, true);
	}

	// Called when a button is pressed or a list item is activated.
	public void actionPerformed(ActionEvent evt) {

		Object src = evt.getSource();

		if (src == upButton) {

			onPressedUpButton();

		} else if (src == downButton) {

			onPressedDownButton();

		} else if (src == rolesAssignedList) {
			// Activating an item in a list acts like the matching arrow button: assigned moves up
			// to available, and available moves down to assigned.
			onPressedUpButton();
		} else if (src == availableRolesList) {
			onPressedDownButton();
		}

	}
}
