package oracle.ops.wizardext;

public interface Progressor {

	/**
	 * Starts the progressor by displaying the dialog to the user. 
	 */
	public void startProgressor();

	/**
	 * Sets a list of steps that will have to be conducted.
	 * steps[0] denotes the first step, steps[1] denotes the
	 * second step and so forth.
	 */
	public void setSteps(String[] steps);

	/** 
	 * Sets the maximum value of total progress at ending point. To be used
	 * in case of intermediate progress updates for the
 	 * current step being conducted. 
	 *
	 * @param total is an int that gives maximum value of total amount.
	 */
	public void setTotal(int total);

	/**
	 * Part of Progressor interface, for use in case of intermediate progress updates for the
	 * current step being conducted. This method does not automatically display any completion
	 * message. endProgressor() would still have to be invoked (by user if necessary).
	 */
	public void updateProgress(int unit );

	/**
	 * Moves the pointer and "checks" the previous step.
	 * Equivalent to <code>progressToNextStep()</code>
	 */
	public void nextStep();


	/**
	 * Moves the pointer for the important bullet arrow to the next step
	 * and sets the current step to the next step.
	 * Steps must be set first, and steps should be conducted in order starting
	 * from the first step in the steps array.
	 */
	public void progressToNextStep(  );

	/**
	 * This will mark (check) off an entire step. It will change the pointer
	 * to a check mark for this step. This is not to be used if steps processed
	 * in increments. Typically used for steps that are processed in one sweep.
	 */
	public void setProgressorDone();

	/**
	 * Ends the progressor. If the progessor contains operation completion
	 * text, this text will be displayed and the window may only be closed when the
	 * user presses the acknowledgment button.
	 *
	 * It is the responsibility of the user of the progressor to initially establish the 
	 * steps properly and make this invocation as soon as desired.
	 */
	public void endProgressor();

	/**
	 * Waits until the user has acknowledged completion and the progressor is no
	 * longer visible.
	 */
	public void waitForFinalAck();


}
