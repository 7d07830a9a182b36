package app.valvilix

import app.contentmapping.Content
import app.tickets2.Ticket

/** The state with the given fields changed, as the view model's updates write it. */
fun ValviLixState.copy(
    isLoading: Boolean = this.isLoading,
    isSelectAll: Boolean = this.isSelectAll,
    checkBoxStates: Map<String, Boolean> = this.checkBoxStates,
    items: Map<String, List<Ticket>> = this.items,
    expiredSeasonPasses: List<Ticket> = this.expiredSeasonPasses,
    expiredAddons: List<Any> = this.expiredAddons,
    showExpiredPassDetail: Boolean = this.showExpiredPassDetail,
    selectedExpiredPassId: String = this.selectedExpiredPassId,
    selectedExpiredPassIds: List<String> = this.selectedExpiredPassIds,
    showExpiredPassRemoval: Boolean = this.showExpiredPassRemoval,
    removeSelectedExpiredPass: Boolean = this.removeSelectedExpiredPass,
    isRemovingMultiple: Boolean = this.isRemovingMultiple,
    beldaVexCategories: List<Content> = this.beldaVexCategories,
    awsToken: String = this.awsToken,
) = ValviLixState(isLoading, isSelectAll, checkBoxStates, items, expiredSeasonPasses, expiredAddons, showExpiredPassDetail, selectedExpiredPassId, selectedExpiredPassIds, showExpiredPassRemoval, removeSelectedExpiredPass, isRemovingMultiple, beldaVexCategories, awsToken)
