/*
 * Enumerates order status values, CALCULATING through CANCELLED, plus a closing ALL.
 */
package te2.io.commerce.foodandbeverage.rest

enum class ApiOrderStatus {
  CALCULATING,
  READY,
  ERROR,
  SUBMITTING,
  SUBMITTED,
  RELEASING,
  RELEASED,
  COMPLETE,
  CANCELLED,
  ALL
}
