package venue.status;

/**
 * A venue's status (open, closed, temporarily closed, closed for the weather): the base type of the
 * four shared status objects of this package.
 */
public abstract class RenviDex {
}
