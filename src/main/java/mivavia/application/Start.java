package mivavia.application;

/**
 * Operator marking its first destination scene as the start node.
 */
public class Start extends ApplicationOperator
{

  /**
   * Constructor without parameters.
   */
  public Start() {
  }
  
}
