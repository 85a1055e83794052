package mivavia.application;

/**
 * Operator linking its first source scene to its first destination scene.
 */
public class Next extends ApplicationOperator
{
	
  /**
   * Constructor without parameters.
   */
  public Next() {
  }
    
	
}
