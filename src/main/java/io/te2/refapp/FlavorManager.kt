/*
 * Maps the build's flavor string, BuildConfig.FLAVOR, to a client group and to a single Flavor
 * constant, and answers whether the running build targets a given one. Both getters read the
 * flavor again on every access. VenueIds holds fixed venue ID strings.
 */
package io.te2.refapp

object FlavorManager {

    enum class Client(val value: String) {
        CEDARFAIR("cedarfair"),
        MERLIN("merlin"),
        VIDANTA("vidanta"),
        VRTP("vrtp"),
        ALTERRA("alterra"),
        TE2("TE2")
    }

    enum class Flavor(val value: String) {
        VIDANTA("vidanta"),
        HAPPYLAND("happyland"),
        HAPPYTHEMEPARK("happyThemePark"),
        LEGOLAND_CALI("legolandCali"),
        LEGOLAND_FLOR("legolandFlorida"),
        LEGOLAND_WIND("legolandWind"),
        CF_KBF("knottsBerry"),
        CF_CP("cedarPoint"),
        CF_CW("canadasWonderland"),
        CF_CGA("greatAmerica"),
        CF_CA("carowinds"),
        CF_KI("kingsIsland"),
        CF_KD("kingsDominion"),
        CF_WOF("worldsOfFun"),
        CF_VF("valleyFair"),
        CF_DP("dorneyPark"),
        CF_MA("michigansAdventure"),
        VRTP("vrtp"),
        ALT_DVR("deerValley")
    }

    /**
     * Matches the flavor against each branch by exact, case-sensitive equality. The first branch
     * covers eleven flavors and the second covers three. For example, "vrtp" gives Client.VRTP. A
     * flavor that matches nothing falls to the else branch and yields Client.TE2, the same result
     * as the branch just before it.
     */
    val client: Client
        get() {
            val currentFlavor = BuildConfig.FLAVOR
            return if (currentFlavor == Flavor.CF_KBF.value ||
                    currentFlavor == Flavor.CF_CP.value ||
                    currentFlavor == Flavor.CF_CW.value ||
                    currentFlavor == Flavor.CF_CGA.value ||
                    currentFlavor == Flavor.CF_CA.value ||
                    currentFlavor == Flavor.CF_KI.value ||
                    currentFlavor == Flavor.CF_KD.value ||
                    currentFlavor == Flavor.CF_WOF.value ||
                    currentFlavor == Flavor.CF_VF.value ||
                    currentFlavor == Flavor.CF_DP.value ||
                    currentFlavor == Flavor.CF_MA.value) {
                Client.CEDARFAIR
            } else if (currentFlavor == Flavor.LEGOLAND_CALI.value ||
                    currentFlavor == Flavor.LEGOLAND_FLOR.value ||
                    currentFlavor == Flavor.LEGOLAND_WIND.value) {
                Client.MERLIN
            } else if (currentFlavor == Flavor.VIDANTA.value) {
                Client.VIDANTA
            } else if (currentFlavor == Flavor.VRTP.value) {
                Client.VRTP
            } else if (currentFlavor == Flavor.ALT_DVR.value) {
                Client.ALTERRA
            } else if (currentFlavor == Flavor.HAPPYLAND.value ||
                    currentFlavor == Flavor.HAPPYTHEMEPARK.value){
                Client.TE2
            }
            else {
                Client.TE2
            }
        }

    /**
     * Unlike client, this match ignores case. first throws NoSuchElementException when no Flavor
     * value matches, so isTargetFlavor throws on an unlisted flavor instead of returning false.
     */
    private val flavor: Flavor
        get() {
            val currentFlavor = BuildConfig.FLAVOR
            return Flavor.values().toList()
                    .first { it.value.equals(currentFlavor, ignoreCase = true) }
        }

    /**
     * Compares by enum identity after the flavor-to-client mapping, so a build with any of the
     * eleven first-branch flavors matches the same client.
     */
    fun isTargetClient(target: Client): Boolean {
        return target == client
    }

    fun isTargetFlavor(target: Flavor): Boolean {
        return target == flavor
    }

    /**
     * Each constant's value is the same as its name; for example, VRTP_AOS is "VRTP_AOS".
     */
    object VenueIds {
        object GV {
            const val GV_ACA = "GV_ACA"
            const val GV_NV = "GV_NV"
            const val GV_PP = "GV_PP"
            const val GV_RM = "GV_RM"
        }

        object VRTP {
            const val VRTP_AOS = "VRTP_AOS"
            const val VRTP_MW = "VRTP_MW"
            const val VRTP_PC = "VRTP_PC"
            const val VRTP_SW = "VRTP_SW"
            const val VRTP_WW = "VRTP_WW"
        }
    }
}
