package app.zalverix;

/**
 * Actions sent to the expired perks view model.
 */
public final class ZalveRixAction extends BaseZalveRixAction {

	/**
	 * Three distinct instances with no fields of their own, so they differ only by identity.
	 */
	public static final ZalveRixAction DEFAULT = new ZalveRixAction();
	public static final ZalveRixAction SECONDARY = new ZalveRixAction();
	public static final ZalveRixAction TERTIARY = new ZalveRixAction();

}
