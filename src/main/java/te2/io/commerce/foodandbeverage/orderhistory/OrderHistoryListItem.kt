/*
 * Open, empty base type so info entries and item entries share one list.
 */
package te2.io.commerce.foodandbeverage.orderhistory

open class OrderHistoryListItem {
}
