/*
 * Supplies the fixed folder children shown under one tablespace node: a datafiles folder always,
 * plus a rollback segments folder unless the tablespace is an undo tablespace. populateItemList
 * adds the folders by label and storage-folder type. internal_createStaticItem then turns each
 * type into a tree parent node that pairs a grid proxy with a child data source, both scoped to
 * the tablespace name.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypes;

public class VttgOneTablespaceSource extends VttDbStaticItemSource {
	private static MessageBundle m_msgBundle =
			MessageBundle.getMessageBundle("Vttg");

	private String m_tablespace;
	private boolean isUndo;

	VttgOneTablespaceSource(DataDrivenTree tree, VdbIDLSession session,
			String tablespace, boolean isUndoTs) {

		super(tree, session);
		m_tablespace = tablespace;
		isUndo = isUndoTs;
		// Turning sorting off keeps the folders in the order populateItemList adds them, datafiles
		// first.
		setSorted(false);

		ImageBundle img = new ImageBundle(tree.getImageLoader(), "Vta");

		// Datafiles folder, Rollback Segments folder
		setImageList(new Image[] { img.getImage("2000"), img.getImage("2213") });

	}

	/**
	 * Index 0 of the image list holds the datafiles icon. When not undo, index 0 is returned for
	 * every position. When undo, only the datafiles folder exists, so position is 0 there as well.
	 */
	protected Image getImage(int position) {

		// for undo tbs we will use this source
		// and we only want to show datafiles folder

		Image[] imageList = getImageList();
		// at position 0, it'll be the Datafiles icon
		int icon_position = 0;

		if (isUndo) {
			icon_position = position;
		}

		return imageList[icon_position];
	}

	protected void populateItemList() {

		addItem(m_msgBundle.getMessage("3023", false),
				VxxTypes.getStorageFolder("oracle_sysman_datafile"));

		// for normal tablespace this source is used to produce two folders
		// datafiles and rollback segments
		// for Undo tablespace we don't want to show rollback segments

		if (!isUndo) {
			addItem(m_msgBundle.getMessage("3024", false),
					VxxTypes
					.getStorageFolder("oracle_sysman_rollbackSegment"));
		}

	}

	/**
	 * Recognizes three folder types, each paired with its own proxy and child source; the datafile
	 * and rollback segment pairs are scoped to this tablespace and share the session.
	 */
	protected DTreeItem internal_createStaticItem(String label, String nodeType) {
		VttGridProxy proxy = null;
		TreeDataSource source = null;

		if (nodeType.equals(VxxTypes
				.getStorageFolder("oracle_sysman_datafile"))) {
			proxy = new VttgDatafilesProxy(getTree(), m_tablespace,
					getSession());
			source = new VttgTablespaceDatafilesSource(getTree(), getSession(),
					m_tablespace);
		} else if (nodeType.equals(VxxTypes
				.getStorageFolder("oracle_sysman_rollbackSegment"))) {
			proxy = new VttgRollbackSegmentsProxy(getTree(), m_tablespace,
					getSession());
			source = new VttgTablespaceRollbackSegmentsSource(getTree(),
					getSession(), m_tablespace);
		} else if (nodeType.equals(VxxTypes
				.getStorageFolder("oracle_sysman_smuSegment"))) {
			proxy = new VttgSMUSegmentsProxy(getTree(), m_tablespace);
			source = new SMUSegmentSource(getTree());
		} else {
			// Any other type yields null, so no node is built for it.
			return null;
		}

		// The parent node receives the child source, the proxy, the folder type and the session.
		return new VtaEmTreeSQLParentNode(source, proxy, nodeType, getSession());
	}
}
