package app.valvilix

/** The state with the given fields changed, as the view model's updates write it. */
fun ValviLixState.copy(
    isLoading: Boolean = this.isLoading,
    isSelectAll: Boolean = this.isSelectAll,
    checkBoxStates: Map<*, *> = this.checkBoxStates,
    items: Map<*, *> = this.items,
    expiredSeasonPasses: List<*> = this.expiredSeasonPasses,
    expiredAddons: List<*> = this.expiredAddons,
    showExpiredPassDetail: Boolean = this.showExpiredPassDetail,
    selectedExpiredPassId: String = this.selectedExpiredPassId,
    selectedExpiredPassIds: List<*> = this.selectedExpiredPassIds,
    showExpiredPassRemoval: Boolean = this.showExpiredPassRemoval,
    removeSelectedExpiredPass: Boolean = this.removeSelectedExpiredPass,
    isRemovingMultiple: Boolean = this.isRemovingMultiple,
    beldaVexCategories: List<*> = this.beldaVexCategories,
    awsToken: String = this.awsToken,
) = ValviLixState(isLoading, isSelectAll, checkBoxStates, items, expiredSeasonPasses, expiredAddons, showExpiredPassDetail, selectedExpiredPassId, selectedExpiredPassIds, showExpiredPassRemoval, removeSelectedExpiredPass, isRemovingMultiple, beldaVexCategories, awsToken)
