package catalog

/** The product-upgrades service's answer: each of the account's passes (by barcode) with the upgrades it can take. */
class UpgradeResponse(val upgrades: List<PassUpgrade>)

class PassUpgrade(val barcode: String, val upgradeIds: List<String>, val isUpgradeable: Boolean)
