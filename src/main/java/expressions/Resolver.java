package expressions;

/**
 * Resolves the expressions in a layout's values.
 */
public class Resolver {
}
