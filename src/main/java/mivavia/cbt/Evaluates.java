/*
 * Evaluation operator that adds nothing beyond its inherited manager binding.
 */
package mivavia.cbt;

public class Evaluates  extends CBTEvaluationOperator
{
    public Evaluates()
    {
        
    }
}
