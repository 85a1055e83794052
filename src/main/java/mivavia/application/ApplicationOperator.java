package mivavia.application;

import mava.manager.BasicTemporalOperator;

/**
 * Base class of the operators handled by the ApplicationManager.
 */

public class ApplicationOperator extends BasicTemporalOperator {

	/**
	   * Constructor without parameters.
	   */
  public ApplicationOperator() {
  }
  
  /**
   * Both names must point to ApplicationManager; the class name is fully qualified.
   */
  public String getManagerName() {
    return "ApplicationManager";
  }

  public String getManagerClassName() {
    return "mivavia.application.ApplicationManager";
  }

}
