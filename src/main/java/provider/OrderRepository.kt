package provider

/** The order side of the repositories that DelegateHolder stands for. */
interface OrderRepository
