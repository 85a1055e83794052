package mivavia.interaction;

import mava.manager.BasicOperator;

/**
 * This Operator defines an connection for an interaction
 * 
 */


public class InteractionOperator extends BasicOperator {

	/**
	 * Default inherits this, so both operator kinds are handled by InteractionManager.
	 */
	public String getManagerClassName() {
		return "mivavia.interaction.InteractionManager";
	}

}
