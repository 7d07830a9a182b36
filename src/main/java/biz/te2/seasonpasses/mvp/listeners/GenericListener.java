package biz.te2.seasonpasses.mvp.listeners;

/**
 * Interface used for a means of pushing latency-heavy data to a presenter from the presenters
 * respective interactor in an efficient way.
 */
public interface GenericListener<T> {

  /**
   * The success function called once a T Item is fetched.
   */
  void success(T item);

  /**
   * The fail function called if an error occurs fetching the T item.
   */
  void fail(String error);
}
