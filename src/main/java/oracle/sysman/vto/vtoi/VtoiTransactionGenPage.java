/*
 * Shows one transaction as a page of labelled values and fills them from that transaction. The
 * constructor or setObject supplies the transaction. onCreatePage builds every widget once.
 * initializePage then loads the transaction and copies its values into the widgets, so it relies
 * on onCreatePage having run first. All placement goes through addComponent, which turns a flat
 * argument list into GridBagConstraints for a parent that uses GridBagLayout.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiTransaction;
import oracle.sysman.vbo.vboi.VboiTransactionHelper;
import oracle.sysman.vto.VtoDBPropertyPage;

public class VtoiTransactionGenPage extends VtoDBPropertyPage
{
	/**
	 * Shared by every instance. All page text, including the page title, is looked up from it by
	 * key with getMessage(key, false).
	 */
	private static MessageBundle    msgBundle = new MessageBundle("Vtoi");
	private ImageBundle             m_imgBundle;

	private boolean			m_keydown = false;

	private LWLabel			localIDLabel;
	private LWLabel			localIDValueLabel;
	private LWLabel			globalIDLabel;
	private LWLabel			globalIDValueLabel;
	private LWLabel			stateLabel;
	private LWLabel			stateValueLabel;
	private LWLabel			adviceLabel;
	private LWLabel			adviceValueLabel;
	private LWLabel			failTimeLabel;
	private LWLabel			failTimeValueLabel;
	private LWLabel			retryTimeLabel;
	private LWLabel			retryTimeValueLabel;
	private LWLabel			forceTimeLabel;
	private LWLabel			forceTimeValueLabel;

	private LWTextArea		commentTextArea;

	private VboiTransaction	obj;

	public VtoiTransactionGenPage(VboiTransaction tr)
	{
		// The title is resolved before obj is assigned, so it does not depend on the transaction.
		super(msgBundle.getMessage("3005", false));
		obj = tr;
	}

	/**
	 * Creates the image bundle on the first call from getImageLoader() and reuses it on later
	 * calls.
	 */
	private ImageBundle getImgBundle()
	{
		if (m_imgBundle == null)
		{
			m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
		}
		return m_imgBundle;
	}

	/**
	 * Replaces the transaction through narrow. The widgets keep the old values until
	 * initializePage runs again.
	 */
	public void setObject(VboObject o)
	{
		obj = VboiTransactionHelper.narrow(o);
	}

	protected VboObject getObject()
	{
		return obj;
	}

	protected void onCreatePage()
	{
		setLayout(new GridBagLayout());

		String localIDLabelStr = msgBundle.getMessage("3016", false);
		localIDLabel = new LWLabel(localIDLabelStr);
		// Each row is a name label followed by a value label. The name has gridwidth 1 and no
		// weight. The value has gridwidth 0 (REMAINDER), which ends the row, and weightx 1.0,
		// which gives it the spare width. gridx and gridy of -1 (RELATIVE) place components in the
		// order they are added.
		addComponent(this, localIDLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		localIDValueLabel = new LWLabel();
		addComponent(this, localIDValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String globalIDLabelStr = msgBundle.getMessage("3017", false);
		globalIDLabel = new LWLabel(globalIDLabelStr);
		addComponent(this, globalIDLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		globalIDValueLabel = new LWLabel();
		addComponent(this, globalIDValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String stateLabelStr = msgBundle.getMessage("3018", false);
		stateLabel = new LWLabel(stateLabelStr);
		addComponent(this, stateLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		stateValueLabel = new LWLabel();
		addComponent(this, stateValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String adviceLabelStr = msgBundle.getMessage("3019", false);
		adviceLabel = new LWLabel(adviceLabelStr);
		addComponent(this, adviceLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		adviceValueLabel = new LWLabel();
		addComponent(this, adviceValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		// A titled group box with its own GridBagLayout, added to the page as one full-width row.
		// The three time rows below go into this box, not the page.
		EwtContainer ttcont = new EwtContainer();
		ttcont.setLayout(new GridBagLayout());
		ttcont.setBorderPainter(UIManager.createGroupBoxPainter(msgBundle.getMessage("3020", false)));
		addComponent(this, ttcont, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String failTimeLabelStr = msgBundle.getMessage("3021", false);
		failTimeLabel = new LWLabel(failTimeLabelStr);
		addComponent(ttcont, failTimeLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		failTimeValueLabel = new LWLabel();
		addComponent(ttcont, failTimeValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String retryTimeLabelStr = msgBundle.getMessage("3022", false);
		retryTimeLabel = new LWLabel(retryTimeLabelStr);
		addComponent(ttcont, retryTimeLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		retryTimeValueLabel = new LWLabel();
		addComponent(ttcont, retryTimeValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		String forceTimeLabelStr = msgBundle.getMessage("3023", false);
		forceTimeLabel = new LWLabel(forceTimeLabelStr);
		addComponent(ttcont, forceTimeLabel, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);
		forceTimeValueLabel = new LWLabel();
		addComponent(ttcont, forceTimeValueLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

		// This second group box is the only component with weighty 1.0, so it takes all leftover
		// page height. The comment area fills it in both directions.
		EwtContainer tcomp = new EwtContainer();
		tcomp.setLayout(new GridBagLayout());
		tcomp.setBorderPainter(UIManager.createGroupBoxPainter(msgBundle.getMessage("3024", false)));
		addComponent(this, tcomp, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 1.0);

		commentTextArea = new LWTextArea();
		addComponent(tcomp, commentTextArea, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1.0, 1.0);
	}

	/**
	 * The parent must already have a GridBagLayout, or the cast fails. Constraints are set on the
	 * layout before the component is added.
	 */
	private	void addComponent(Container parent, Component comp, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
	{
		GridBagLayout gbl;
		GridBagConstraints gbc;

		gbl = (GridBagLayout)parent.getLayout();
		// A fresh constraints object per call keeps settings from one component out of the next.
		gbc = new GridBagConstraints();

		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.gridheight = gridheight;
		gbc.gridwidth = gridwidth;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		gbc.weightx = weightx;
		gbc.weighty = weighty;

		gbl.setConstraints(comp, gbc);

		parent.add(comp);
	}

	protected void initializePage()
	{
		try
		{
			// Loads the transaction before any getter is read. If init or a getter throws, the
			// remaining setText calls are skipped and those widgets keep their earlier text.
			obj.init(1);

			localIDValueLabel.setText(obj.getLocalID());
			globalIDValueLabel.setText(obj.getGlobalID());
			stateValueLabel.setText(obj.getState());
			adviceValueLabel.setText(obj.getAdvice());
			failTimeValueLabel.setText(obj.getFailTime());
			retryTimeValueLabel.setText(obj.getRetryTime());
			forceTimeValueLabel.setText(obj.getForceTime());

			commentTextArea.setText(obj.getComment());
		}
		catch (VboInitFailureException ex)
		{
			ex.printStackTrace();
		}
		catch (VboInsufficientInitException ex)
		{
			ex.printStackTrace();
		}
		// Runs after the try, so help is set even when loading fails.
		setHelpBook("master");
		setHelpTopic("VtoiTransactionGenPage");
	}
}
